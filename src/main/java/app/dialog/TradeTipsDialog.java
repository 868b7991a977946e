/*
 * Shows trade notes as HTML in a WebView inside a BaseDialog. The constructor sets up the buttons
 * from role: role 1 gets an agree button that works only once the read checkbox is ticked, and any
 * other role gets only an acknowledge button. onCreate binds the views, sizes the window to 80% by
 * 70% of the screen, and loads the content. Back and outside touches cannot close the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.TextView;

import util.ToastUtils;
import app.util.AppUtils;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.InnerWebView;

/**
 * 交易须知提示弹出框
 */
public class TradeTipsDialog extends BaseDialog {

    private String content;
    private int role;
    /**
     * The value -1 means unset; onCreate applies the minimum height only when the value is
     * positive.
     */
    private int minContentHeight = -1;

    /**
     * Called only from the role-1 agree button, and only once the checkbox is ticked.
     */
    private TipsConfirmListener confirmListener2;
    public interface TipsConfirmListener {
        void onConfirm();
    }

    CheckBox readCheckBox;
    TextView tipsText;
    InnerWebView webView;

    public TradeTipsDialog(Context context, String content, int role) {
        super(context);
        this.content = content;
        this.role = role;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The confirm handler below dismisses the dialog itself, and only after the checkbox check
        // passes.
        setConfirmDismiss(false);
        if(role == 1) {
            setCancelText("放弃");
            setConfirmButton("同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // readCheckBox is bound in onCreate, and the click can only happen after the
                    // dialog is shown.
                    boolean isRead = readCheckBox.isChecked();
                    if(isRead) {
                        if(confirmListener2 != null)
                            confirmListener2.onConfirm();
                        dismiss();
                    } else {
                        ToastUtils.show("请先阅读买家须知并勾选");
                    }
                }
            });
        } else {
            // No confirm button is configured for this role, so the user can only acknowledge.
            setCancelText("知道了");
        }
    }

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.app_dialog_trade_tips, null);
    }

    /**
     * JavaScript is on and the layout is single-column, so the HTML wraps to the dialog width.
     */
    private void setupWebView() {
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true); // 图片自动加载
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readCheckBox = (CheckBox) findViewById(R.id.chb_is_read);
        tipsText = (TextView) findViewById(R.id.tv_check_tips);
        webView = (InnerWebView) findViewById(R.id.view_webview);

        // 调整对话框大小
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a 1080x1920 screen gives an 864x1344 dialog.
        int screenW = AppUtils.getScreenSize()[0];
        int screenH = AppUtils.getScreenSize()[1];
        lp.width = (int) (screenW * 0.8f);  // 修改宽度
        lp.height = (int) (screenH * 0.7f);  // 修改高度
        getWindow().setAttributes(lp);

        findViewById(R.id.layout_title).setBackground(null);
        // The checkbox row and the wording follow role: 1 gets the buyer wording and the checkbox,
        // any other role gets the seller wording.
        findViewById(R.id.ll_checkbox).setVisibility(role == 1 ? View.VISIBLE : View.GONE);
        tipsText.setText(String.format("我已阅读%s须知", role == 1 ? "买家" : "卖家"));

        // 加载HTML文本数据
        setupWebView();
        // Null or empty content leaves the WebView blank; the charset is given inside the MIME
        // string.
        if (!TextUtils.isEmpty(content))
            webView.loadData(content, "text/html; charset=UTF-8", null);

        if (minContentHeight > 0) {
            // minContentHeight is in dp and is converted to pixels here.
            webView.setMinimumHeight(AppUtils.dp2px(minContentHeight));
        }
    }

    /**
     * The listener is read when the button is clicked, so it can be set before or after the dialog
     * is shown.
     */
    public void setConfirmListener(TipsConfirmListener listener) {
        this.confirmListener2 = listener;
    }
}
