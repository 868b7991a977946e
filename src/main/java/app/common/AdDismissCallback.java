/*
 * Passed to the ad request as its start listener; its onFinish has the owning AdPopup become ready
 * one second later.
 */
package app.common;

import listener.RequestListener;

@SuppressWarnings("ConstantConditions")
class AdDismissCallback implements RequestListener {
    final AdPopup popup;

    AdDismissCallback(AdPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onFinish() {
        popup.scheduleReady();
    }
}
