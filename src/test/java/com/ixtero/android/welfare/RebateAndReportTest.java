/*
 * Drives the rebate and discount-report screens under Robolectric with the app's own application
 * class, and checks what each screen shows and which activity it starts next. Screens are chained
 * by hand: a click only records the next Intent on the current activity's shadow, and the test
 * builds the next activity from that Intent. Each step waits on a visible text or on isFinishing
 * before asserting, since lists and results are not there right after setup. The logged-out case
 * works only because no login call comes before that activity is built.
 */
package com.ixtero.android.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.mine.MineTestSupport;
import com.ixtero.android.ui.activity.ApplyDetailActivity;
import com.ixtero.android.ui.activity.ApplyRebateActivity;
import com.ixtero.android.ui.activity.RebateActivity;
import com.ixtero.android.ui.activity.RebateHistoryActivity;
import com.ixtero.android.ui.activity.ReportDiscountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PhotoPickerDialog;

/** Rebates (list 10601, apply 10602, history 10603, detail) and reporting a discount (10019). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class RebateAndReportTest extends MineTestSupport {

    @Test
    public void loggedOutRebateListAsksToLogIn() {
        RebateActivity activity = Robolectric.buildActivity(RebateActivity.class).setup().visible().get();
        // With no login, the rebate screen must show the log-in prompt. The text is searched
        // across the whole content view, not inside a list row.
        waitUntil(() -> texts(activity.findViewById(android.R.id.content)).contains("请登录后查看返利信息"));
    }

    @Test
    public void rebateIsAppliedForAndShowsInTheHistory() {
        login(PHONE);
        RebateActivity activity = Robolectric.buildActivity(RebateActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> rowTexts(list).contains("满 100 返 10"));
        // The apply button is clicked inside the row that carries this rebate title, so that row
        // has to be bound first, which is why the wait above comes first.
        clickRow(list, "满 100 返 10", R.id.btn_apply);
        // Robolectric does not launch the started activity. getNextStartedActivity only hands back
        // the Intent the click sent, and the form is built from that Intent below so it gets the
        // same extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyRebateActivity.class.getName(), next.getComponent().getClassName());

        ApplyRebateActivity apply = Robolectric.buildActivity(ApplyRebateActivity.class, next).setup().visible().get();
        ((EditText) apply.findViewById(R.id.et_server)).setText("双线1服");
        ((EditText) apply.findViewById(R.id.et_role_name)).setText("星际旅人");
        ((EditText) apply.findViewById(R.id.et_role_id)).setText("10001");
        apply.findViewById(R.id.btn_submit).performClick();
        // Success of the submit is judged by the form finishing itself.
        waitUntil(apply::isFinishing);

        // The history screen is built without an Intent, so the record it lists is not handed over
        // from the apply form.
        RebateHistoryActivity history = Robolectric.buildActivity(RebateHistoryActivity.class).setup().visible().get();
        RecyclerView records = history.findViewById(R.id.recycler_view);
        waitUntil(() -> rowTexts(records).contains("角色名称：星际旅人"));
        assertTrue(rowTexts(records).contains("充值后次日即可申请返利，审核通过后通过游戏邮件发放。"));   // the tips of 10603
        clickRow(records, "角色名称：星际旅人", 0);
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        // Built with setup() only, because the check reads a TextView's text and needs no visible
        // window.
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, detailIntent).setup().get();
        // The role id typed into the form, 10001, must come back on the detail screen. This closes
        // the loop from apply to history to detail.
        assertEquals("10001", ((TextView) detail.findViewById(R.id.tv_role_id)).getText().toString());
    }

    @Test
    public void discountIsReportedAndTheAddTileOpensThePicker() {
        login(PHONE);
        // The report screen is given the extra toappid with the value 1.
        ReportDiscountActivity activity = Robolectric.buildActivity(ReportDiscountActivity.class,
                new Intent().putExtra("toappid", "1")).setup().visible().get();
        RecyclerView images = activity.findViewById(R.id.rv_images);
        // findViewHolderForAdapterPosition returns null without a layout pass. So the image list
        // is measured at exactly 800 px wide and up to 800 px high, then laid out by hand.
        images.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        images.layout(0, 0, 800, images.getMeasuredHeight());
        // With no image chosen yet, position 0 is expected to be the add tile, and clicking its
        // picture must open the photo picker dialog.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoPickerDialog);
        // The picker is dismissed so that the text entry and submit below act on the activity
        // rather than on the dialog.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) activity.findViewById(R.id.et_content)).setText("别的平台 0.01 折");
        // Text alone, with no screenshot, is enough for the report to go through: the screen
        // finishes and the success toast shows.
        activity.findViewById(R.id.tv_commit).performClick();
        waitUntil(activity::isFinishing);
        assertTrue(toasted("提交成功"));
    }
}
