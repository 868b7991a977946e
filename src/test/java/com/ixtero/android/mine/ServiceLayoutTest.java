/*
 * Follows a user's path from the Mine tab to the service centre and its FAQ, using the UserView
 * helpers at the UserView.SCREEN size and without logging in. It taps "我的" then "联系我们", waits for
 * the hotline, and checks the call and copy buttons. It then opens "常见问题", expands one answer by
 * tapping its question, and opens the contact dialog from the FAQ title icon.
 */
package com.ixtero.android.mine;

import static com.ixtero.android.UserView.next;
import static com.ixtero.android.UserView.seen;
import static com.ixtero.android.UserView.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.ServiceCenterActivity;
import com.ixtero.android.ui.activity.ServiceFaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The service centre as a user sees it: its buttons and rows, an FAQ answer opened by a tap, the contact dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = UserView.SCREEN)
public class ServiceLayoutTest extends MineTestSupport {

    @Test
    public void faqAnswerOpensFromTheServiceCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main, "我的");
        tap(main, "联系我们");
        ServiceCenterActivity centre = next(main, ServiceCenterActivity.class);
        // The decor view is searched so texts anywhere in the window are found, not only in the
        // content frame.
        View root = centre.getWindow().getDecorView();
        waitUntil(() -> shows(root, "400-000-0000"));
        seen(root, "拨打电话");
        seen(root, "复制微信号");
        tap(root, "常见问题");

        ServiceFaqActivity faq = next(centre, ServiceFaqActivity.class);
        RecyclerView list = faq.findViewById(R.id.recycler_view);
        waitUntil(() -> shows(list, "忘记密码怎么办？"));
        View row = findText(list, "忘记密码怎么办？");
        // The answer view sits two parents up from the question text, in the same row. It is
        // looked up before the tap so seen can check that the tap reveals it.
        TextView answer = ((View) row.getParent().getParent()).findViewById(R.id.tv_answer);
        tap(list, "忘记密码怎么办？");
        seen(answer);
        // Being visible is not enough; the answer must also carry text.
        assertTrue(answer.getText().length() > 0);

        tap(faq.findViewById(R.id.iv_title_service));
        // The dialog opened by the title icon is taken as the latest dialog shown.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        seen(dialog, "联系QQ客服");
        seen(dialog, "关闭");
    }
}
