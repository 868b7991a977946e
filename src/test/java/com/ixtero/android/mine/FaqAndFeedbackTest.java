/*
 * Checks the FAQ screen: general questions appear and another set's question does not, and the
 * title's service icon opens ServiceContactDialog. A feedback with contact and content is sent,
 * toasted and closes the screen. A feedback with a camera photo but too short a text is refused
 * with every dialog dismissed, and one with no content is refused at once.
 */
package com.ixtero.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.FeedbackActivity;
import com.ixtero.android.ui.activity.ServiceFaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConstants;
import app.dialog.ServiceContactDialog;

import java.io.File;
import java.nio.file.Files;

/** The FAQ (806 optype 0) with its contact dialog; feedback (10011), and an empty one refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class FaqAndFeedbackTest extends MineTestSupport {

    @Test
    public void faqListsTheGeneralQuestionsAndOpensTheContactDialog() {
        ServiceFaqActivity activity = Robolectric.buildActivity(ServiceFaqActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for one general question; the list of another set must not hold its own question.
        waitUntil(() -> texts(list).contains("忘记密码怎么办？"));
        assertTrue(texts(list).contains("如何下载游戏？"));
        assertFalse(texts(list).contains("返利多久到账？"));

        activity.findViewById(R.id.iv_title_service).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shown by the title icon must be the contact dialog type.
        assertTrue(dialog instanceof ServiceContactDialog);
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().visible().get();
        ((EditText) activity.findViewById(R.id.et_contact)).setText("13800005678");
        ((EditText) activity.findViewById(R.id.et_content)).setText("下载速度太慢了，请看看");
        activity.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after a successful send, so that is what is waited for.
        waitUntil(activity::isFinishing);
        assertTrue(toasted("提交成功，感谢您的反馈"));
    }

    /** With a photo, the progress shows for the upload and again for the send; a refusal leaves none of it up. */
    @Test
    public void aRefusedFeedbackWithAPhotoLeavesNoProgressUp() throws Exception {
        // Granting the camera permission lets the take-photo choice go straight to the camera
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().visible().get();
        RecyclerView images = activity.findViewById(R.id.rv_upload);
        // The first slot of the upload grid opens the photo source dialog.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.app_tv_take_photo).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes three bytes under the output Uri's last path segment in IMAGE_DIR, as the camera
        // would, so the photo file exists for upload.
        Files.write(new File(AppConstants.IMAGE_DIR, shot.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        // Hands RESULT_OK back to the activity for the camera request.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        ((EditText) activity.findViewById(R.id.et_contact)).setText("13800005678");
        ((EditText) activity.findViewById(R.id.et_content)).setText("太慢");
        // "太慢" has two characters, fewer than the 5 the refusal asks for.
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> toasted("反馈内容至少 5 个字"));
        // Every dialog shown in the test, the progress ones included, must be dismissed after the
        // refusal.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().visible().get();
        ((EditText) activity.findViewById(R.id.et_contact)).setText("13800005678");
        // Only the contact is filled, so the content check refuses the send.
        activity.findViewById(R.id.btn_submit).performClick();
        // Checked with no wait: the refusal comes as soon as the click returns.
        assertTrue(toasted("请输入反馈内容"));
        assertFalse(activity.isFinishing());
    }
}
