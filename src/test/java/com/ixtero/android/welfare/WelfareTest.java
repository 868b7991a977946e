/*
 * Checks the welfare tab fragment, a game's welfare pager, and a welfare's detail and apply
 * screens, with and without a logged-in user. Activities are built straight from Intents carrying
 * app_id, key_tab_index or welfare_id. The apply form is reached by clicking the detail's apply
 * button and building the Intent that click started. pickFirst works the form's pick lists: it
 * clicks an anchor until a new popup appears, lays out the list inside it and clicks its first
 * row. Each step waits on text, visibility or isFinishing before asserting.
 */
package com.ixtero.android.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.mine.MineTestSupport;
import com.ixtero.android.ui.activity.GameWelfareActivity;
import com.ixtero.android.ui.activity.GameWelfareApplyActivity;
import com.ixtero.android.ui.activity.GameWelfareDetailActivity;
import com.ixtero.android.ui.activity.RebateHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.ui.detailtabs.WelfareFragment;

/** The welfare tab, a game's welfare and its detail, and applying (with the refusal). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class WelfareTest extends MineTestSupport {

    @Test
    public void welfareTabShowsEntrancesAndCards() {
        View root = host(WelfareFragment.newInstance()).findViewById(android.R.id.content);
        // Both an entrance text and a card text are required, so the wait ends only once both
        // parts of the tab are filled.
        waitUntil(() -> texts(root).contains("充值满额即可申请返利") && texts(root).contains("新游预约"));
        RecyclerView cards = root.findViewById(R.id.welfare_recycler_view);
        // Exactly two welfare cards are expected.
        assertEquals(2, cards.getAdapter().getItemCount());
    }

    @Test
    public void gameWelfareListsActivitiesAndRebatesAndOpensTheDetail() {
        // Opens on key_tab_index 1, whose page must list this welfare. Page 0 is selected
        // afterwards and must list the activity checked below.
        GameWelfareActivity activity = Robolectric.buildActivity(GameWelfareActivity.class,
                new Intent().putExtra("app_id", "1").putExtra("key_tab_index", 1)).setup().visible().get();
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> allRowTexts(root).contains("星海单日充值返利"));
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        waitUntil(() -> allRowTexts(root).contains("开服冲级赛"));
        assertTrue(texts(activity.findViewById(R.id.layout_tab)).contains("独家活动"));

        // No login in this test: the detail's apply button must start something other than the
        // apply form.
        GameWelfareDetailActivity detail = openDetail();
        // Intents recorded earlier are cleared, so the one read next comes from this click.
        shadowOf(detail).clearNextStartedActivities();
        detail.findViewById(R.id.btn_apply).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertFalse(GameWelfareApplyActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void aDetailThatFailsToLoadOffersARetry() {
        // Welfare id 999 is expected to fail to load and to show the retry text.
        GameWelfareDetailActivity detail = Robolectric.buildActivity(GameWelfareDetailActivity.class,
                new Intent().putExtra("welfare_id", "999")).setup().visible().get();
        View root = detail.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("加载失败，点击重试"));
        // Clicking the failure text must start a new load at once, which shows as the loading
        // text.
        clickText(root, "加载失败，点击重试");
        assertTrue(texts(root).contains("加载中..."));
    }

    /**
     * Builds the detail for welfare id 1 and returns once its title is shown. Both the logged-out
     * apply check and openApply start here.
     */
    private GameWelfareDetailActivity openDetail() {
        GameWelfareDetailActivity detail = Robolectric.buildActivity(GameWelfareDetailActivity.class,
                new Intent().putExtra("welfare_id", "1")).setup().visible().get();
        waitUntil(() -> texts(detail.findViewById(android.R.id.content)).contains("星海单日充值返利"));
        return detail;
    }

    /**
     * Clicks apply on a loaded detail, asserts that the started Intent targets the apply form, and
     * builds the form from it. Returns once the role chooser is visible. Callers log in first,
     * because a logged-out click starts a different screen.
     */
    private GameWelfareApplyActivity openApply() {
        GameWelfareDetailActivity detail = openDetail();
        detail.findViewById(R.id.btn_apply).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameWelfareApplyActivity.class.getName(), next.getComponent().getClassName());
        GameWelfareApplyActivity apply = Robolectric.buildActivity(GameWelfareApplyActivity.class, next).setup().visible().get();
        waitUntil(() -> apply.findViewById(R.id.tv_choose_role).getVisibility() == View.VISIBLE);
        return apply;
    }

    private static void pickFirst(View anchor) {
        // the choices load in the background: tap until this anchor's pick list opens
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil(() -> {
            anchor.performClick();
            // Compared by identity: any popup other than the one seen before counts as this
            // anchor's list, so an older popup is never picked again.
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        // The popup content is either the list itself or a view group holding it.
        RecyclerView list = content instanceof RecyclerView ? (RecyclerView) content : findList(content);
        // The list is measured at exactly 1000 px wide and up to 2000 px high and laid out by
        // hand, so that row 0 has a holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * RecyclerView met, or null when a group holds none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            RecyclerView r = findList(g.getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void applyWithRoleAndDateIsSubmitted() {
        login(PHONE);
        GameWelfareApplyActivity apply = openApply();
        // Picking the first role must fill both the role name and the server name fields.
        pickFirst(apply.findViewById(R.id.tv_choose_role));
        assertEquals("星际旅人", ((EditText) apply.findViewById(R.id.et_role_name)).getText().toString());
        assertEquals("双线1服", ((EditText) apply.findViewById(R.id.et_server_name)).getText().toString());
        // Picking the first recharge date must fill the matching content, which has to mention
        // 100.
        pickFirst(apply.findViewById(R.id.tv_recharge_date));
        assertTrue(((TextView) apply.findViewById(R.id.tv_match_content)).getText().toString().contains("100"));
        // A complete form is accepted: it finishes and toasts success.
        apply.findViewById(R.id.btn_apply).performClick();
        waitUntil(apply::isFinishing);
        assertTrue(toasted("申请成功"));

        // Even after the form has finished, its title-bar text button must still open the rebate
        // history screen.
        apply.findViewById(R.id.tv_title_text_btn).performClick();
        assertEquals(RebateHistoryActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyWithoutARoleIsRefused() {
        login(PHONE);
        GameWelfareApplyActivity apply = openApply();
        // With no role chosen, apply is refused with a toast asking for server and role, and the
        // form stays open.
        apply.findViewById(R.id.btn_apply).performClick();
        assertTrue(toasted("请输入区服角色"));
        assertFalse(apply.isFinishing());
    }
}
