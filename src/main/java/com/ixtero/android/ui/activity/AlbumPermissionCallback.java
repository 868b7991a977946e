/*
 * Handles the storage-permission answer for the photo picker's album option. When permission is
 * granted it opens an image picker over the external MediaStore images with request code 2, which
 * SendCommentActivity.onActivityResult treats as an album pick; when permission is denied it shows
 * a toast.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;

import app.dialog.PhotoPickerDialog;

import app.common.PermissionManager;

final class AlbumPermissionCallback implements PermissionManager.PermissionCallback {
    final SendCommentActivity activity;
    final PhotoPickerDialog dialog;

    AlbumPermissionCallback(final SendCommentActivity activity, final PhotoPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean hasPermission) {
        if (hasPermission) {
            try {
                Intent openAlbumIntent = new Intent(
                        Intent.ACTION_PICK, null);
                openAlbumIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                // Request code 2 must stay in step with the album branch of
                // SendCommentActivity.onActivityResult.
                activity.startActivityForResult(openAlbumIntent, 2);
                // The dialog closes only after the launch succeeds; if it throws, the exception is
                // just logged and the dialog stays open.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast("未得到相关权限，无法打开相册！");
        }
    }
}
