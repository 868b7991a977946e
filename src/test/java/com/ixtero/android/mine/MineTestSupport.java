package com.ixtero.android.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.ixtero.android.BackendTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import account.LoginState;
import app.core.ActivityTracker;

/** Shared steps of the mine/welfare tests: log-in through the stand-in, hosting a fragment, reading screen texts. */
public abstract class MineTestSupport extends BackendTestBase {

    public static final String PHONE = "13800005678";

    @Before
    public void track() {
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        LoginState.logout();
    }

    /** Shows the fragment in a plain host activity. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Texts of every row of the list, each scrolled into view first (list headers may fill the screen). */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = row(list, i);
            if (row != null) {
                out.addAll(texts(row.itemView));
            }
        }
        return out;
    }

    /** The holder of one row, scrolled into view. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 400), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the first row whose texts contain the text (or its child view with childId, if not 0). */
    public static void clickRow(RecyclerView list, String text, int childId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(list, i);
            List<String> t = holder == null ? new ArrayList<>() : texts(holder.itemView);
            if (t.contains(text)) {
                (childId == 0 ? holder.itemView : holder.itemView.findViewById(childId)).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Row texts of every list under the view. */
    public static List<String> allRowTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof RecyclerView) {
            out.addAll(rowTexts((RecyclerView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(allRowTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
