/*
 * Walks a logged-in user from the main screen into a game's detail and on to the discount report,
 * through the UserView helpers tap, seen and next under its screen qualifiers. It checks the
 * report screen's title, its tip and the content field's hint. It then submits empty to get the
 * error tip, and submits again with text, expecting the screen to finish with a success toast.
 */
package com.ixtero.android.welfare;

import static com.ixtero.android.UserView.next;
import static com.ixtero.android.UserView.seen;
import static com.ixtero.android.UserView.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.mine.MineTestSupport;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.ReportDiscountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reporting a discount from the game detail as a user sees it: the tip, the hinted field, the error tip and submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = UserView.SCREEN)
public class ReportDiscountLayoutTest extends MineTestSupport {

    @Test
    public void emptyReportShowsTheErrorTipAndAFilledOneIsSent() {
        login(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        GameDetailActivity detail = UserView.gameDetail(main, "星海远征");
        View page = detail.getWindow().getDecorView();
        tap(page, "上报折扣");
        // The report screen is reached only from the tap on the detail page, not built directly
        // from an Intent.
        ReportDiscountActivity report = next(detail, ReportDiscountActivity.class);
        View root = report.getWindow().getDecorView();
        seen(root, "举报折扣");
        seen(root, "发现其他平台的折扣更低，可以向我们举报，并上传截图");
        EditText content = (EditText) seen(report.findViewById(R.id.et_content));
        assertEquals("请填写其他平台的名称和折扣", content.getHint().toString());

        // The first submit has neither text nor screenshot, so the screen must stay open and show
        // the tip asking for content or a screenshot.
        tap(root, "提交");
        seen(root, "请填写举报内容或上传截图");
        // Filling in only the text, with no screenshot, must be enough for the second submit to be
        // accepted.
        content.setText("别的平台 0.1 折");
        tap(root, "提交");
        waitUntil(report::isFinishing);
        assertTrue(toasted("提交成功"));
    }
}
