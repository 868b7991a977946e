package com.ixtero.android.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.ui.activity.GameDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screen helpers of the detail tests: opening the detail and the screens a tap starts, waiting for texts and rows. */
abstract class DetailTestSupport extends BackendTestBase {

    /** The detail of a game, as a tap on the game's row opens it, on the tab given; waits for the game's name. */
    static GameDetailActivity openDetail(String appId, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("key_app_id", appId).putExtra("key_tab_index", tab);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        waitUntil(() -> ((android.widget.TextView) detail.findViewById(com.ixtero.android.R.id.tv_app_name)).length() > 0);
        return detail;
    }

    /** The screen the last tap started (it must be of this type), set up as Android starts it. */
    static <T extends Activity> T next(Class<T> type) {
        return com.ixtero.android.UserView.next(RuntimeEnvironment.getApplication(), type);
    }

    /** Waits until every text shows under root; the failure names what did show. */
    static void waitShows(View root, String... wanted) {
        try {
            waitUntil(() -> {
                for (String w : wanted) {
                    if (!shows(root, w)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + java.util.Arrays.toString(wanted) + ", shown: " + texts(root));
        }
    }

    /** Waits until a row of the list shows the text, scrolling through the rows (rows below a full-height header are not laid out). */
    static void waitRowShows(androidx.recyclerview.widget.RecyclerView list, String text) {
        try {
            waitUntil(() -> {
                androidx.recyclerview.widget.RecyclerView.Adapter<?> a = list.getAdapter();
                for (int i = 0; a != null && i < a.getItemCount(); i++) {
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    if (shows(list, text)) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row shows " + text + ", shown: " + texts(list));
        }
    }
}
