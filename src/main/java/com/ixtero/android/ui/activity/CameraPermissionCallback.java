/*
 * Handles the camera-permission answer for the photo picker. When permission is granted it builds
 * a timestamped JPEG path under AppConstants.IMAGE_DIR and stores it in the activity's imagePath
 * field, because the camera returns no path and onActivityResult reads that field for request code
 * 1. It then launches the capture intent with an output URI. On any failure it clears imagePath,
 * closes the dialog and shows a toast.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.dialog.PhotoPickerDialog;

import java.io.File;

import app.config.AppConstants;

import app.common.PermissionManager;

final class CameraPermissionCallback implements PermissionManager.PermissionCallback {
    final SendCommentActivity activity;
    final PhotoPickerDialog dialog;

    CameraPermissionCallback(final SendCommentActivity activity, final PhotoPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean hasPermission) {
        if (!hasPermission) {
            // As with the album, the picker dialog stays open so the user can choose again.
            activity.showToast("未得到相关权限，无法打开相机！");
            return;
        }
        try {
            // Example: a clock of 1700000000000 gives IMAGE_DIR + "img_1700000000000.jpg".
            activity.imagePath = AppConstants.IMAGE_DIR + "img_"
                    + System.currentTimeMillis() + ".jpg";
            File file = new File(activity.imagePath);
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(activity.imagePath)));
            Uri cameraUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".fileprovider", file);
            } else {
                cameraUri = Uri.fromFile(file);
            }
            // An Intent keeps one value per extra key, so this replaces the file URI put above.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // 开启一个带有返回值的Activity，请求码为1
            activity.startActivityForResult(intent, 1);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the path means a stale value cannot be added later by onActivityResult.
            activity.imagePath = null;
            dialog.dismiss();
            activity.showToast("无法打开相机");
        }
    }
}
