/*
 * Runs one image pick on whatever activity is current. openPicker shows the choice dialog, and
 * each choice first asks for its permission before starting the album or the camera with its own
 * request code. The hosting page must forward onActivityResult here, where the request code tells
 * which source to read. For the camera, the path saved in cameraPath before launch is used,
 * because the capture intent writes to that file. A picked file that exists is then either handed
 * to the listener as a path or uploaded, in which case the listener receives the uploaded image's
 * big URL.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ixtero.android.data.entity.ImageInfo;

import java.io.File;

import app.config.AppConstants;
import app.core.ActivityTracker;
import app.dialog.PhotoPickerDialog;
import app.util.AppUtils;
import body.RequestBodies;
import callback.ResponseCallback;
import http.HttpMethod;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import util.ToastUtils;

/**
 * Picks one image for the current page: PhotoPickerDialog offers the camera or the album, the page
 * hands its onActivityResult here. With upload set, the image is first uploaded (cmd 10014) and
 * the listener gets its URL; otherwise it gets the local file path.
 */
public class ImagePickerHelper {

    /**
     * Request codes that tell album and camera results apart in onActivityResult; they must not
     * clash with other codes the host activity uses.
     */
    private static final int REQUEST_CAMERA = 0x701;
    private static final int REQUEST_ALBUM = 0x702;

    private final boolean upload;
    private final PickListener listener;
    private PhotoPickerDialog dialog;
    /**
     * Path of the file the camera was told to write. It is kept between launching the camera and
     * receiving its result, and each new capture replaces it.
     */
    private String cameraPath;

    public interface PickListener {
        void onPicked(String path);
    }

    public ImagePickerHelper(boolean upload, PickListener listener) {
        this.upload = upload;
        this.listener = listener;
    }

    public void openPicker() {
        // Without a current activity there is nothing to show the dialog on, so the call does
        // nothing.
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        dialog = new PhotoPickerDialog(activity);
        // The album and the camera ask through PermissionManager, as SendCommentActivity's picker does.
        dialog.setAlbumListener(v -> PermissionManager.getInstance().requestStoragePermission(granted -> {
            if (!granted) {
                ToastUtils.show("未得到相关权限，无法打开相册！");
                return;
            }
            // The dialog closes only after permission is granted; on refusal a toast is shown and
            // the dialog stays open.
            dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        }));
        dialog.setTakePhotoListener(v -> PermissionManager.getInstance().requestCameraPermission(granted -> {
            if (!granted) {
                ToastUtils.show("未得到相关权限，无法打开相机！");
                return;
            }
            dismiss();
            openCamera(activity);
        }));
        dialog.setCancelListener(v -> dismiss());
        dialog.show();
    }

    private void openCamera(Activity activity) {
        // A timestamped name under the image folder gives each capture its own file, and mkdirs
        // makes sure the folder exists before the camera writes to it.
        File file = new File(AppConstants.IMAGE_DIR, "photo_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        cameraPath = file.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are dropped silently.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_ALBUM && data != null) {
            path = AppUtils.getPathFromUri(data.getData());
        } else if (requestCode == REQUEST_CAMERA) {
            path = cameraPath;
        }
        // Returns when AppUtils can't turn the album URI into a path, when the camera wrote no
        // file, or when the request code isn't one of this helper's, since path then stays null.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        if (upload) {
            uploadImage(path);
        } else if (listener != null) {
            listener.onPicked(path);
        }
    }

    private void uploadImage(String path) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setMethod(HttpMethod.POST)
                .addParams(new RequestBuilder().put("cmd", 10014).build())
                .setBody(RequestBodies.of(path))
                .addCallback(10014, new ResponseCallback<ImageInfo>() {
                    @Override
                    public void onSuccess(ImageInfo data, String message) {
                        // A reply without a big image URL is treated as a failed upload and only
                        // shows a toast.
                        if (data == null || TextUtils.isEmpty(data.getBigImageUrl())) {
                            onFailure("上传图片异常");
                        } else if (listener != null) {
                            listener.onPicked(data.getBigImageUrl());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                    }
                }).build());
    }
}
