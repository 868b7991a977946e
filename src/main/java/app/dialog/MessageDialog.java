/*
 * Simple message dialog on `BaseDialog` with a single acknowledge button. The text may be plain or
 * rendered from HTML, and its alignment is configurable. `setHtml` and `setGravity` only take
 * effect when called before the dialog is first shown, because `onCreate` reads them once.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;

public class MessageDialog extends BaseDialog {
    private String message;
    private TextView messageView;
    /**
     * Separate from the base class's private `gravity`, which aligns the title; this one aligns
     * the message body and defaults to left.
     */
    private int gravity2=Gravity.LEFT;

    private boolean html=false;
    public MessageDialog(Context context, String message) {
        super(context);
        this.message=message;
        // With cancel text and no confirm text, the base builds one full-width button that
        // dismisses the dialog.
        setCancelText("知道了");
    }

    public void setHtml(boolean html){
        this.html=html;
    }

    public void setGravity(int g){
        gravity2=g;
    }

    @Override
    protected View createContentView() {
        View view=View.inflate(context,R.layout.app_dialog_message,null);
         return view;
    }

    /**
     * An empty message leaves the layout's default text, but gravity is always applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView=findViewById(R.id.tv_dialog_message);
        if(!TextUtils.isEmpty(message)){
            messageView.setText(html?Html.fromHtml(message):message);
        }
        messageView.setGravity(gravity2);
    }
}
