package app.common;

import com.ixtero.android.ui.widget.progressdialog.ProgressHud;

import app.core.ActivityTracker;

/**
 * 进度条弹窗管理
 */
public class ProgressDialogHelper {

    private static ProgressDialogHelper instance;

    private ProgressHud dialog;

    public static synchronized ProgressDialogHelper getInstance() {
        if (instance == null) {
            instance = new ProgressDialogHelper();
        }
        return instance;
    }

    /**
     * The reference is kept after dismiss, so repeat calls reach the same dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each call builds a new non-cancellable HUD over the current Activity and replaces the held
     * one without dismissing it. dismiss() reaches only the latest.
     */
    public void show(String tips) {
        dialog = ProgressHud.create(ActivityTracker.getInstance().getCurrentActivity()).
                setStyle(ProgressHud.Style.SPIN_INDETERMINATE).
                setLabel(tips).setCancellable(false);
        dialog.show();
    }

}
