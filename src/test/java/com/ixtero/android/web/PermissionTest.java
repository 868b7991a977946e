/*
 * Checks the photo picker's runtime-permission handling on two pages. The test builds
 * SendCommentActivity, lays out its image list by hand and taps the first tile to get a
 * PhotoPickerDialog. Robolectric records the permission request the picker makes, and the test
 * hands a result back through onRequestPermissionsResult as the system would. A refusal must bring
 * a toast, start nothing and keep the picker open, and for the album it must also show a settings
 * prompt. Once storage is granted on the application, the album opens with ACTION_PICK and the
 * picker closes. FeedbackActivity's picker is checked against an empty result, as when the request
 * is interrupted.
 */
package com.ixtero.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.FeedbackActivity;
import com.ixtero.android.ui.activity.SendCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.dialog.MessageDialog;
import app.dialog.PhotoPickerDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class PermissionTest extends BackendTestBase {

    @Test
    public void albumPickerAsksForStorageDeniedShowsPromptGrantedOpensAlbum() {
        SendCommentActivity activity = sendCommentPage();

        // denied: the system is asked, the refusal brings the settings prompt and the page's toast
        PhotoPickerDialog picker = openPicker(activity);
        picker.findViewById(R.id.app_tv_album).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Both answers are denials, so no requested permission counts as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("未得到相关权限，无法打开相册！", ShadowToast.getTextOfLatestToast());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof MessageDialog && prompt.isShowing());
        String message = ((TextView) prompt.findViewById(R.id.tv_dialog_message)).getText().toString();
        // Passing the message as the assertion text shows the actual prompt on failure; only its
        // start is fixed.
        assertTrue(message, message.startsWith("使用此功能需要以下权限:\n1、读写手机存储"));
        assertTrue(picker.isShowing());
        prompt.dismiss();

        // granted: the album opens at once and the picker closes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both permissions already granted, this click must start the album directly.
        picker.findViewById(R.id.app_tv_album).performClick();
        // The album is started for a result, so it is read from the for-result queue; if none was
        // started this line fails with a NullPointerException.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertFalse(picker.isShowing());
    }

    @Test
    public void aRefusedOrInterruptedCameraRequestOpensNoCamera() {
        SendCommentActivity activity = sendCommentPage();
        PhotoPickerDialog picker = openPicker(activity);
        picker.findViewById(R.id.app_tv_take_photo).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Cleared before the answer, so only what the refusal starts is seen by the null check
        // below.
        shadowOf(activity).clearNextStartedActivities();
        // Sized from the request, so every permission the camera click asked for is denied,
        // whatever their number.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("未得到相关权限，无法打开相机！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(picker.isShowing());

        // the feedback page's picker, where the system interrupts the request (empty answers)
        ShadowToast.reset();
        // Built visible, so its list is laid out and position 0 has a holder without the manual
        // layout that openPicker needs.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().visible().get();
        RecyclerView images = feedback.findViewById(R.id.rv_upload);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.app_tv_take_photo).performClick();
        request = shadowOf(feedback).getLastRequestedPermission();
        shadowOf(feedback).clearNextStartedActivities();
        // Empty permission and result arrays must be read as a refusal, not as a grant.
        feedback.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertEquals("未得到相关权限，无法打开相机！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivityForResult());
    }

    private static SendCommentActivity sendCommentPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendCommentActivity.class);
        intent.putExtra(SendCommentActivity.APP_ID_KEY, "1");
        intent.putExtra(SendCommentActivity.COMMENT_TYPE_KEY, 1);
        return Robolectric.buildActivity(SendCommentActivity.class, intent).setup().get();
    }

    /** Taps the add tile of the page's image list (laid out by hand: the list is hidden on this page). */
    private static PhotoPickerDialog openPicker(SendCommentActivity activity) {
        RecyclerView images = activity.findViewById(R.id.rv_images);
        // An unspecified height lets the list measure to its full content, so laying it out at
        // that height binds the first tile's holder.
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        images.layout(0, 0, 1080, images.getMeasuredHeight());
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        return (PhotoPickerDialog) ShadowDialog.getLatestDialog();
    }
}
