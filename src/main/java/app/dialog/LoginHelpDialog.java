/*
 * Help dialog for login problems, offering password recovery, customer service and a close button.
 * Views are bound in `onCreate`, and one `onClick` dispatches by view id. Only the close button
 * dismisses the dialog; the other two actions leave it open behind whatever they launch.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.common.AppRouter;

import com.ixtero.android.R;
import com.ixtero.android.ui.activity.FindPwdActivity;
import com.ixtero.android.ui.widget.button.AlphaImageButton;
import com.ixtero.android.ui.widget.button.AlphaTextView;

public class LoginHelpDialog extends com.ixtero.android.common.base.BaseDialog implements View.OnClickListener {

    private final Context context;

    public LoginHelpDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
    }


    /**
     * Window attributes are set before the layout is attached; the view lookups only work after
     * `setContentView`.
     */
    private void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // Wraps the content and centres it; the display metrics are read but not used in sizing.
        getWindow().setAttributes(params);
        setContentView(R.layout.app_dialog_login_help);
        findPwdView = findViewById(R.id.tv_find_pwd);
        callHelpView = findViewById(R.id.tv_call_help);
        closeButton = findViewById(R.id.iv_close);
        findPwdView.setOnClickListener(this);
        callHelpView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    AlphaTextView findPwdView;
    AlphaTextView callHelpView;
    AlphaImageButton closeButton;


    /**
     * Each case ends in `break`, so a tap triggers exactly one action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                dismiss();
                break;
            }
            // Opens the service centre without dismissing the dialog.
            case R.id.tv_call_help: {
                AppRouter.openServiceCenter();
                break;
            }
            // Starts `FindPwdActivity` from the stored context and leaves the dialog open.
            case R.id.tv_find_pwd: {
                if (context != null) {
                    context.startActivity(new Intent(context, FindPwdActivity.class));
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
