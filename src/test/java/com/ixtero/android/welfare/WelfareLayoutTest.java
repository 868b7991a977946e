/*
 * Follows a logged-in user from the welfare tab of the main screen to a welfare card, then its
 * detail, then the apply form, under UserView's screen qualifiers. On the form it checks the hints
 * of the role name and recharge date fields and the apply text. So the visible hints are under
 * test, not only the view ids.
 */
package com.ixtero.android.welfare;

import static com.ixtero.android.UserView.next;
import static com.ixtero.android.UserView.seen;
import static com.ixtero.android.UserView.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.mine.MineTestSupport;
import com.ixtero.android.ui.activity.GameWelfareApplyActivity;
import com.ixtero.android.ui.activity.GameWelfareDetailActivity;
import com.ixtero.android.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A game welfare as a user sees it: from the welfare tab's card to its detail, whose apply button opens the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = UserView.SCREEN)
public class WelfareLayoutTest extends MineTestSupport {

    @Test
    public void welfareDetailApplyButtonOpensTheHintedForm() {
        login(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main, "福利");
        // The card is tapped only once its text shows in the main window.
        waitUntil(() -> shows(main.getWindow().getDecorView(), "充值返利"));
        tap(main, "充值返利");
        GameWelfareDetailActivity detail = next(main, GameWelfareDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> shows(root, "星海单日充值返利"));
        // The same apply text is looked for again on the form at the end.
        tap(root, "申请福利");

        GameWelfareApplyActivity apply = next(detail, GameWelfareApplyActivity.class);
        // The role field is looked up on every poll, so the wait ends as soon as the form is
        // shown.
        waitUntil(() -> apply.findViewById(R.id.et_role_name).isShown());   // the form shows once its data has loaded
        assertEquals("请输入角色名", ((EditText) seen(apply.findViewById(R.id.et_role_name))).getHint().toString());
        // The recharge date is a TextView picked from a list rather than typed, so it is cast to
        // TextView for its hint.
        assertEquals("请选择充值累计时间", ((android.widget.TextView) seen(apply.findViewById(R.id.tv_recharge_date))).getHint().toString());
        seen(apply.getWindow().getDecorView(), "申请福利");
    }
}
