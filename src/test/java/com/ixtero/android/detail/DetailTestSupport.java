package com.ixtero.android.detail;

import android.view.View;

import com.ixtero.android.BackendTestBase;

/** Screen helpers of the detail tests: waiting for texts and rows. */
abstract class DetailTestSupport extends BackendTestBase {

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
