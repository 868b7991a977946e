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
     * Each call dismisses the held HUD, then builds a new non-cancellable one over the current
     * Activity and holds it. dismiss() reaches the latest.
     */
    public void show(String tips) {
        dismiss();
        dialog = ProgressHud.create(ActivityTracker.getInstance().getCurrentActivity()).
                setStyle(ProgressHud.Style.SPIN_INDETERMINATE).
                setLabel(tips).setCancellable(false);
        dialog.show();
    }

}
