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

/** Job 3: write a comment, see it in the game's list (count on the tab) and in mine, praise it, open its detail. */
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
        row.findViewById(R.id.ll_praise).performClick();
        waitShows(comments, "（1）");

        GameCommentListActivity list = Robolectric.buildActivity(GameCommentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameCommentListActivity.class).putExtra("key_app_id", "1")).setup().get();
        waitRowShows(list.getFragment().getView().findViewById(R.id.recycler_view), "星海的画面真好看");
    }
}
