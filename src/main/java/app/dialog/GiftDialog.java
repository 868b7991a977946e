/*
 * Dialog showing a gift code and its redemption instructions, built on `BaseDialog`. The code and
 * method are stored after the base constructor has inflated the content. They are bound in
 * `onCreate`, and the copy action is only enabled when a code exists.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

import com.ixtero.android.R;

import util.ToastUtils;

public class GiftDialog extends BaseDialog{

    private String code;
    private String method;
    private TextView copyView;
    private TextView codeView;
    private TextView methodView;

    /**
     * `code` and `method` are assigned after `super` has already called `createContentView`; this
     * works because they are only read in `onCreate`.
     */
    public GiftDialog(Context context, String code, String method) {
        super(context);
        this.code=code;
        this.method=method;
    }

    /**
     * Called from the base constructor, so it can only rely on the base `context` field.
     */
    @Override
    protected View createContentView() {
        View view=View.inflate(context, R.layout.app_dialog_game_gift,null);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeView =findViewById(R.id.tv_gift_code);
        copyView = findViewById(R.id.tv_copy);
        methodView=findViewById(R.id.tv_method);
        // With an empty code the text keeps the layout default and the copy view gets no click
        // handler.
        if(!TextUtils.isEmpty(code)){
            codeView.setText(code);
            // Copying puts the code on the clipboard, shows a toast and closes the dialog in one
            // tap.
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.copyToClipboard(code);
                    ToastUtils.show("已复制");
                    dismiss();
                }
            });
        }
        if(!TextUtils.isEmpty(method)){
            methodView.setText(method);
        }
    }
}
