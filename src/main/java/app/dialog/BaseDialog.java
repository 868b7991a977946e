/*
 * Common dialog shell with an optional title, a subclass-supplied content view and up to two
 * bottom buttons. The constructor calls `createContentView` at once, so every subclass must
 * override it. The setters only store values. `onCreate` then builds the window and reads those
 * values, so titles, button texts and colours must be set before the dialog is first shown. Each
 * button dismisses the dialog first when its dismiss flag is true, then calls its listener.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtero.android.R;

import base.BasePresenter;

/**
 * 通用dialog
 */
public class BaseDialog<P extends BasePresenter> extends com.ixtero.android.common.base.BaseDialog<P> {

    /**
     * Assigned before `createContentView` runs, so subclass overrides can inflate with it even
     * though their own fields are not set yet.
     */
    protected Context context;
    private TextView titleView;
    private Button confirmButton;
    private Button cancelButton;
    private RelativeLayout titleLayout;
    private LinearLayout bottomLayout;
    private WindowManager.LayoutParams params;

    private String title;
    private String confirmText;
    private int gravity = Gravity.CENTER;

    private String cancelText;
    //确定按钮是否关闭dialog
    private boolean confirmDismiss = true;
    //取消按钮是否关闭dialog
    private boolean cancelDismiss = true;
    private View defaultView;
    private int cancelTextColor = 0;
    private boolean useDefaultColor = true;
    private View firstSpace;
    private View contentView;


    private float textSize;

    public BaseDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
        // Runs during the base constructor, before any subclass field initializers or constructor
        // body, so overrides may only use `context` or the dialog itself.
        contentView = createContentView();
    }


    private View.OnClickListener confirmListener;

    // 子类提供内容布局
    protected View createContentView() {
        // Throwing null raises a `NullPointerException`, so constructing a subclass that does not
        // override this fails immediately.
        throw null;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setCancelText(String text) {
        this.cancelText = text;
    }

    /**
     * Clears `useDefaultColor`, so `initViews` applies this colour unless the single-button style
     * later replaces it.
     */
    public void setCancelTextColor(int color) {
        cancelTextColor = color;
        useDefaultColor = false;
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmText = text;
        this.confirmListener = listener;
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelListener = listener;
        cancelText = text;
    }

    private View.OnClickListener cancelListener;

    /**
     * Layout is built here, not in the constructor, which is why subclass `onCreate` overrides
     * call super first and only then look up their own views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void setConfirmDismiss(boolean isDismiss) {
        confirmDismiss = isDismiss;
    }


    /**
     * The title and each button are shown only when their text is non-empty, so a dialog with no
     * confirm text gets a single full-width cancel button.
     */
    private void initViews() {
        setContentView(R.layout.app_dialog_common);
        Window dialogWindow = getWindow();
        params = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Window width depends on orientation: portrait 1080 px wide gives 864 px (80%), landscape
        // 2400 px wide gives 1200 px (50%).
        if (dm.widthPixels < dm.heightPixels) {
            params.width = (int) (dm.widthPixels * 0.8);
        }else{
            params.width = (int) (dm.widthPixels * 0.5);
        }
        // 设置窗口高度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 设置窗口位置
        params.gravity = Gravity.CENTER;
        // Writing the attributes back applies the width, height and gravity to the window.
        dialogWindow.setAttributes(params);
        //设置布局
        titleLayout = findViewById(R.id.layout_title);
        titleView = findViewById(R.id.tv_title);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        bottomLayout = findViewById(R.id.layout_bottom_btn);
        firstSpace = findViewById(R.id.first_space);

        LinearLayout addView = findViewById(R.id.layout_addview);

        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setGravity(gravity);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // `textSize` starts at 0, so the button sizes are only overridden when a value above 1 dp
        // is present.
        if (textSize > 1) {
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        // The subclass view from `createContentView` takes precedence, and `defaultView` is used
        // only when that is null.
        if (contentView != null || defaultView != null) {
            addView.addView(contentView != null ? contentView : defaultView);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            bottomLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
            if (!useDefaultColor) {
                cancelButton.setTextColor(cancelTextColor);
            }
            // With no confirm button, the spacer is hidden and the cancel button takes the
            // one-button background. Its text colour is then reset to `common_w4`, overriding any
            // colour set through `setCancelTextColor`.
            if (TextUtils.isEmpty(confirmText)) {
                firstSpace.setVisibility(View.GONE);
                cancelButton.setBackgroundResource(R.drawable.app_selector_dialog_bottom_one_btn);
                cancelButton.setTextColor(getContext().getResources().getColor(R.color.common_w4));
            }
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses before calling the listener, so the listener runs on an already
                    // dismissed dialog.
                    if (cancelDismiss) {
                        dismiss();
                    }
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            });
        }
        // The click handler reads `confirmListener` at click time, so a listener replaced later
        // still receives clicks.
        if (!TextUtils.isEmpty(confirmText)) {
            bottomLayout.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmText);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDismiss) {
                        dismiss();
                    }
                    if (confirmListener != null) {
                        confirmListener.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * 更新确定按钮的点击事件，同时更新confirmText
     */
    public void updateConfirmButton(String content, View.OnClickListener listener) {
        // Works only after `onCreate` has assigned `confirmButton`. If the confirm text was empty
        // at build time, the button stays hidden, because this method changes neither visibility
        // nor the click handler.
        confirmText = content;
        confirmListener = listener;
        confirmButton.setText(content);
    }

}
