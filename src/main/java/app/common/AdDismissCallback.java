package app.common;

import app.listener.RequestListener;

@SuppressWarnings("ConstantConditions")
class AdDismissCallback extends RequestListener {
    final AdPopup popup;

    AdDismissCallback(AdPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onFinished() {
        popup.scheduleReady();
    }
}
