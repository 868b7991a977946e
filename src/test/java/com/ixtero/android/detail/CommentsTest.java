package com.ixtero.android.detail;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.CommentDetailActivity;
import com.ixtero.android.ui.activity.GameCommentListActivity;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.MyCommentsActivity;
import com.ixtero.android.ui.activity.SendCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.request.StateConstants;

/** Write a comment, see it in the game's list (count on the tab), in mine and in all comments, praise it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class CommentsTest extends DetailTestSupport {

    @Test
    public void writeListPraiseAndOpenAComment() {
        registerAndLogIn("commenter1");
        Intent send = new Intent(RuntimeEnvironment.getApplication(), SendCommentActivity.class)
                .putExtra(SendCommentActivity.APP_ID_KEY, "1").putExtra(SendCommentActivity.COMMENT_TYPE_KEY, StateConstants.MODE_ONE);
        SendCommentActivity sendScreen = Robolectric.buildActivity(SendCommentActivity.class, send).setup().get();
        ShadowToast.reset();
        ((EditText) sendScreen.findViewById(R.id.et_content)).setText("星海的画面真好看");
        sendScreen.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));

        MyCommentsActivity mine = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        waitShows(mine.findViewById(android.R.id.content), "星海的画面真好看");

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("key_app_id", "1").putExtra("key_tab_index", 1);
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class, detail).setup().get();
        View root = game.findViewById(android.R.id.content);
        waitShows(root, "评论(1)");
        androidx.recyclerview.widget.RecyclerView comments = game.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        waitRowShows(comments, "星海的画面真好看");
        View row = findText(comments, "星海的画面真好看");
        while (row.getParent() != comments) {
            row = (View) row.getParent();
        }
        View praise = row.findViewById(R.id.ll_praise);
        assertTrue(praise.getWidth() > 0 && praise.getHeight() > 0);   // a control a user can see and tap
        praise.performClick();
        waitShows(comments, "（1）");
        assertTrue(shows(row, "回复"));

        clickText(root, "全部评论");
        GameCommentListActivity list = next(GameCommentListActivity.class);
        waitRowShows(list.getFragment().getView().findViewById(R.id.recycler_view), "星海的画面真好看");
    }

    /** Once the tab has rows, a comment sent from its header shows at the top right after it is sent. */
    @Test
    public void aSecondCommentShowsAtTheTopOfTheTabOnceSent() {
        registerAndLogIn("commenter2");
        GameDetailActivity game = openDetail("1", 1);
        View tab = game.getSupportFragmentManager().getFragments().get(1).getView();
        androidx.recyclerview.widget.RecyclerView comments = tab.findViewById(R.id.recycler_view);
        send(tab, "第一条评论");
        waitRowShows(comments, "第一条评论");
        send(tab, "第二条评论");
        // Under the tab's header, the newest comment comes first (both have no praise).
        waitUntil(() -> {
            java.util.List<String> shown = texts(comments);
            return shown.contains("第二条评论") && shown.indexOf("第一条评论") > shown.indexOf("第二条评论");
        });
        // seen at the top of the tab: the header leaves the rows on screen
        comments.scrollToPosition(0);
        waitUntil(() -> findText(comments, "第二条评论") != null);
        assertTrue(topIn(comments, findText(comments, "第二条评论")) < comments.getHeight());
    }

    /** Where the view's top lies inside the list (a row below the list's height is off the screen). */
    private static int topIn(View list, View view) {
        int top = 0;
        for (View v = view; v != list; v = (View) v.getParent()) {
            top += v.getTop();
        }
        return top;
    }

    /** Writes a comment as a user does: the tab's header opens the comment page, which sends it and closes. */
    private static void send(View tab, String text) {
        waitShows(tab, "写写你对游戏的评价");
        clickText(tab, "写写你对游戏的评价");
        SendCommentActivity page = next(SendCommentActivity.class);
        ((EditText) page.findViewById(R.id.et_content)).setText(text);
        page.findViewById(R.id.btn_send).performClick();
        waitUntil(page::isFinishing);
    }
}
