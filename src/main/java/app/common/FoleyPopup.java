package app.common;

import com.ixtero.android.ui.activity.MainActivity;

/**
 * The Foley pop-up's turn in PopupQueue, after the ad pop-up: FoleyPopupManager decides whether it
 * shows (whitelisted flavors, logged out, config present).
 */
class FoleyPopup extends PopupQueue.Popup {

    @Override
    void show(MainActivity activity) {
        FoleyPopupManager.getInstance().show(activity);
        scheduleReady();
    }

    @Override
    boolean isShowing() {
        FoleyPopupManager manager = FoleyPopupManager.getInstance();
        return manager.popupDialog != null && manager.popupDialog.isShowing();
    }

    @Override
    boolean isExclusive() {
        return false;
    }
}
