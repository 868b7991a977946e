/*
 * Exercises the message screens as a logged-in user, waiting on each asynchronous load with
 * waitUntil. Each badge test first fetches the unread counts from RedDotManager and waits for
 * them, so MyMsgActivity's tab badges already have a number to show. The notices test then clicks
 * the header row and fetches the counts again to see them fall to zero. The reply test switches to
 * a second phone number to post two replies to the first user's comment, then logs back in as
 * PHONE. The last test only checks which rows ServiceMsgActivity lists.
 */
package com.ixtero.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.MyMsgActivity;
import com.ixtero.android.ui.activity.ServiceMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.RedDotManager;
import net.RequestBuilder;

/** My messages (501 + 502, 10506), service messages (501 optype 1) and the red dots (10013) that clear once read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class MessagesTest extends MineTestSupport {

    @Test
    public void noticesShowWithABadgeThatClearsOnceRead() {
        login(PHONE);
        // fetchRedDotInfo answers asynchronously, so the count is polled; the badge check below
        // relies on it already being 2.
        RedDotManager.getInstance().fetchRedDotInfo();
        waitUntil(() -> RedDotManager.getInstance().getUnreadCount(8) == 2);

        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().visible().get();
        TabLayout tabs = activity.findViewById(R.id.layout_tab);
        assertEquals("通知消息", tabs.getTabAt(0).getText().toString());
        // The first tab's badge number mirrors the module-8 unread count awaited above.
        assertEquals(2, tabs.getTabAt(0).getBadge().getNumber());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // rowTexts scrolls each row into view, so a notice below a tall header is still found.
        waitUntil(() -> rowTexts(list).contains("欢迎加入"));
        // the header's state (502) comes in its own request; the header stores its time once read
        TextView state = activity.findViewById(R.id.tv_msg);
        waitUntil(() -> state.getText().toString().equals("系统维护通知"));

        // the header row opens the service messages and marks the notices read
        ((android.view.View) state.getParent()).performClick();
        assertEquals(ServiceMsgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The read state only reaches the manager through a fresh fetch, so the counts are fetched
        // again before waiting for zero.
        RedDotManager.getInstance().fetchRedDotInfo();
        waitUntil(() -> RedDotManager.getInstance().getUnreadCount(8) == 0);
        // The badge hides after the count drops, so it is polled separately.
        waitUntil(() -> !tabs.getTabAt(0).getBadge().isVisible());
    }

    @Test
    public void aReplyShowsABadgeThatClearsOnceTheInteractionTabIsRead() {
        login(PHONE);
        // call returns a "|"-separated string; field 1 is passed below as tocommentid, so the
        // replies target this comment.
        String mine = call(new RequestBuilder().put("toappid", "1").put("content", "这游戏真好玩啊"), 10202);
        // The replies come from a second account and are addressed to PHONE's comment.
        login("13800005679");
        call(new RequestBuilder().put("tocommentid", mine.split("\\|")[1]).put("content", "同意你的看法哈"), 10202);
        // a second reply: the tab reads the newest first and stores it as read
        call(new RequestBuilder().put("tocommentid", mine.split("\\|")[1]).put("content", "再顶一下这条"), 10202);
        // Back as the comment's author, whose module-9 count should include both replies.
        login(PHONE);
        RedDotManager.getInstance().fetchRedDotInfo();
        waitUntil(() -> RedDotManager.getInstance().getUnreadCount(9) == 2);

        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().visible().get();
        TabLayout tabs = activity.findViewById(R.id.layout_tab);
        assertEquals("互动消息", tabs.getTabAt(1).getText().toString());
        assertTrue(tabs.getTabAt(1).getBadge().isVisible());
        // Selecting the tab creates its page; per the checks below, this also clears the reply
        // badge.
        tabs.getTabAt(1).view.performClick();
        waitUntil(() -> {
            // ViewPager fragments are tagged "android:switcher:<pager id>:<position>", so position
            // 1 is the interaction page. It may be null, or have no view, until the pager builds
            // it.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
            return page != null && page.getView() != null
                    && rowTexts(page.getView().findViewById(R.id.recycler_view)).contains("回复你：同意你的看法哈");
        });
        waitUntil(() -> !tabs.getTabAt(1).getBadge().isVisible());
        // Once the badge is hidden, the manager's module-9 count must already be zero.
        assertEquals(0, RedDotManager.getInstance().getUnreadCount(9));
    }

    @Test
    public void serviceMessagesAreListed() {
        login(PHONE);
        ServiceMsgActivity activity = Robolectric.buildActivity(ServiceMsgActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> rowTexts(list).contains("您好，有任何问题请联系在线客服。"));
        // The header's maintenance notice must not leak into the service message list.
        assertTrue(!rowTexts(list).contains("系统维护通知"));
    }
}
