/*
 * Robolectric tests that start from a game's detail screen and follow what a tap opens. The first
 * two tests log in, open the detail with openDetail, tap a text and pick up each started screen
 * with next(); waitShows, waitRowShows and waitUntil poll because the screens fill in from
 * asynchronous replies. The rebate test carries one role name from the apply form into the history
 * list. The third test loads a screen, recreates it with turned and counts the pages that show
 * afterwards.
 */
package com.ixtero.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.ApplyRebateActivity;
import com.ixtero.android.ui.activity.GameCommentListActivity;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.RebateActivity;
import com.ixtero.android.ui.activity.RebateHistoryActivity;
import com.ixtero.android.ui.activity.ReportDiscountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The detail's top-up rebates lead to the rebate list to apply; a lower discount is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class DetailScreensTest extends DetailTestSupport {

    @Test
    public void theRebatesLeadToTheRebateListWhereOneIsAppliedFor() {
        // Applying for a rebate and reporting a discount are done as a logged-in user, so each
        // test registers under its own name first.
        registerAndLogIn("rebateuser1");
        // openDetail returns only after the game's name has been filled in, so the rebate texts
        // below are looked for on a loaded screen.
        View detail = openDetail("1", 0).findViewById(android.R.id.content);
        // Both rebate lines must show before the tap; on a timeout the failure lists every text
        // that did show.
        waitShows(detail, "单日充值满 100 元返 10 元", "单日充值满 500 元返 80 元");
        clickText(detail, "单日充值满 500 元返 80 元");
        RebateActivity rebates = next(RebateActivity.class);
        RecyclerView list = rebates.findViewById(R.id.recycler_view);
        // waitRowShows scrolls through every row, because rows below a tall header may never be
        // laid out and so would not be found.
        waitRowShows(list, "满 100 返 10");
        // findText returns the view that holds the text, which can sit deep inside the row.
        View row = findText(list, "满 100 返 10");
        // Climbing until the parent is the list itself gives the whole row, so btn_apply is taken
        // from the row showing "满 100 返 10" and not from another row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_apply).performClick();

        // The apply form needs a server, a role name and a role id; the role name is what the
        // history row is checked for at the end.
        ApplyRebateActivity apply = next(ApplyRebateActivity.class);
        ((EditText) apply.findViewById(R.id.et_server)).setText("双线1服");
        ((EditText) apply.findViewById(R.id.et_role_name)).setText("星际旅人");
        ((EditText) apply.findViewById(R.id.et_role_id)).setText("10001");
        apply.findViewById(R.id.btn_submit).performClick();
        // The apply screen finishing is the sign that the submit went through.
        waitUntil(apply::isFinishing);

        // The history is opened from the rebate list's title icon; that screen is still up because
        // only the apply screen finished.
        rebates.findViewById(R.id.iv_title_apply_record).performClick();
        RebateHistoryActivity history = next(RebateHistoryActivity.class);
        // Seeing the entered role name in a history row shows that the submitted application was
        // recorded.
        waitRowShows(history.findViewById(R.id.recycler_view), "角色名称：星际旅人");
    }

    @Test
    public void aLowerDiscountIsReportedForTheGame() {
        registerAndLogIn("reporter1");
        // The report screen is reached by the "上报折扣" text on the detail's content.
        clickText(openDetail("1", 0).findViewById(android.R.id.content), "上报折扣");
        ReportDiscountActivity report = next(ReportDiscountActivity.class);
        ((EditText) report.findViewById(R.id.et_content)).setText("别的平台 0.01 折");
        report.findViewById(R.id.tv_commit).performClick();
        // The report screen finishing and then the "提交成功" toast both mark a successful submit.
        waitUntil(report::isFinishing);
        assertTrue(toasted("提交成功"));
    }

    /** A turned screen (recreated from its saved state) shows one copy of its page, not the restored one and a new one. */
    @Test
    public void aTurnedScreenShowsOneCopyOfItsPage() {
        // Only the app id is passed, so the detail opens on its default tab.
        Intent game = new Intent().putExtra("key_app_id", "1");
        GameDetailActivity detail = turned(Robolectric.buildActivity(GameDetailActivity.class, game));
        // Two visible pages in fl_content would mean the page restored from saved state and a
        // freshly added one were both shown.
        assertEquals(1, shownPages(detail, R.id.fl_content));
        GameCommentListActivity comments = turned(Robolectric.buildActivity(GameCommentListActivity.class, game));
        // The comment list is checked by its fragment count alone, with no container filter.
        assertEquals(1, comments.getSupportFragmentManager().getFragments().size());
        MainActivity main = turned(Robolectric.buildActivity(MainActivity.class));
        assertEquals(1, shownPages(main, R.id.main_pager));
    }

    /** The screen once loaded, then turned. */
    private static <T extends FragmentActivity> T turned(ActivityController<T> screen) {
        // setup creates, starts and resumes the screen; waitForReplies lets its loads arrive
        // before the recreate, so the saved state holds the pages already added.
        screen.setup();
        waitForReplies();
        // recreate saves the state, destroys the screen and builds a new one from that state; get
        // returns the new instance.
        return screen.recreate().get();
    }

    /**
     * Counts fragments that sit in the given container and are visible; fragments in other
     * containers and hidden ones are skipped, so a restored page plus a new page both shown there
     * gives 2.
     */
    private static int shownPages(FragmentActivity activity, int containerId) {
        int shown = 0;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            shown += page.getId() == containerId && page.isVisible() ? 1 : 0;
        }
        return shown;
    }
}
