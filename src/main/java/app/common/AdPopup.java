/*
 * Queue entry for the home-screen ad. Showing it sends a request with cmd 10008: the response
 * callback loads the banner, and the start listener schedules readiness. The image callback sets
 * the HomePopDialog held here, and that dialog drives isShowing.
 */
package app.common;

import app.dialog.HomePopDialog;
import net.RequestManager;
import net.RequestBuilder;
import request.CommentPraiseRequest;

import com.ixtero.android.ui.activity.MainActivity;


@SuppressWarnings("ConstantConditions")
class AdPopup extends PopupQueue.Popup {
    final PopupQueue queue;
    HomePopDialog dialog;

    AdPopup(PopupQueue queue) {
        this.queue = queue;
    }

    @Override
    boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    boolean isExclusive() {
        // Not exclusive, so on a forced restart after a finished round the queue drops this popup
        // without showing it.
        return false;
    }

    @Override
    void show(MainActivity activity) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder().put("cmd", 10008).build())
                .setStartListener(new AdDismissCallback(this))
                .addCallback(10008, new AdRequestCallback(this, activity))
                .build());
    }

}
