/*
 * Requests groups of runtime permissions (storage, camera, calendar and a phone group) from the
 * top activity and reports the outcome through a PermissionCallback. requestPermissions picks the
 * group by code and answers true at once when every permission in it is already held. Otherwise it
 * stores the callback under the request code, registers itself as the activity's result callback,
 * and either shows an explanation dialog or calls the system request. onRequestPermissionsResult
 * splits granted from denied, offers a settings dialog when a denied permission will no longer be
 * explained, and hands the stored callback one flag. Below Android M every check passes, so
 * callbacks get true without a prompt.
 */
package app.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixtero.android.common.base.BaseActivity;
import com.ixtero.framework.base.BaseApplication;

import app.core.ActivityTracker;
import app.config.AppConstants;
import app.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PermissionManager implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static PermissionManager instance;
    /**
     * Both maps are keyed by request code. A new request with the same code replaces an entry that
     * has not yet received a result.
     */
    private HashMap<Integer, String[]> pendingPermissions = new HashMap<>();
    private HashMap<Integer, PermissionCallback> pendingCallbacks = new HashMap<>();

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                instance = new PermissionManager();
            }
        }
        return instance;
    }

    /**
     * 电话权限
     */
    public static final String[] phonePermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 存储卡权限
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 相机权限
     */
    public static final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * 日历权限
     */
    public static final String[] calendarPermissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    /**
     * Each code selects a permission group in requestPermissions and is also passed as the system
     * requestCode, which ties a result back to its stored callback.
     */
    private static final int PERMISSION_REQUEST_CODE_PHONE = 0x0001;
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 0x0002;
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 0x0003;
    private static final int PERMISSION_REQUEST_CODE_CALENDAR = 0x0004;

    /**
     * 构造权限说明信息
     *
     * @param deniedPermissions 未授予的权限
     */
    private String buildRationaleMessage(List<String> deniedPermissions) {
        // For two permissions, this gives a header line and then "1、label" and "2、label" on
        // separate lines, with no trailing newline. For one permission it gives a single sentence.
        // The list must not be empty, because the single case reads index 0.
        StringBuilder sb = new StringBuilder();
        if (deniedPermissions.size() > 1) {
            sb.append("使用此功能需要以下权限:");
            sb.append("\n");
            for (int i = 0; i < deniedPermissions.size(); i++) {
                String deniedPermission = deniedPermissions.get(i);
                sb.append((i + 1));
                sb.append("、");
                sb.append(getPermissionLabel(deniedPermission));
                if (i < deniedPermissions.size() - 1) {
                    sb.append("\n");
                }
            }
        } else {
            sb.append("使用此功能需开启");
            sb.append(getPermissionLabel(deniedPermissions.get(0)));
            sb.append("权限!");
        }
        return sb.toString();
    }

    /**
     * 判断是否有权限
     */
    public static boolean checkPermissions(String... permissions) {
        // Runtime permissions start at Android M; on earlier versions they are granted at install,
        // so the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false at the first permission not granted. An empty array passes.
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(BaseApplication.getContext(),
                    permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否有存储空间权限
     */
    public static boolean hasStoragePermission() {
        return PermissionManager.checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * The "later" button reports a denial without making any system request.
     */
    private static void onLaterClickedStorage(PermissionCallback callback, View view) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    private static void requestPermissionsFromDialog(BaseActivity activity, String[] permissions, int requestCode, View v) {
        // Uses the same request code, so the result returns to onRequestPermissionsResult and
        // reaches the stored callback.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    private static void onLaterClickedOther(PermissionCallback callback, View view) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    private static void requestPermissionsFromOtherDialog(BaseActivity activity, String[] permissions, int requestCode, View v) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 权限授予后的处理
     */
    private void onPermissionGranted(int requestCode, String permission) {
        // Only a granted WRITE_EXTERNAL_STORAGE triggers the hook; other grants do nothing here.
        if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AppConstants.onStoragePermissionGranted();
        }
    }

    /**
     * 获取权限名称
     */
    private String getPermissionLabel(String permission) {
        // Permissions not listed, such as READ_PHONE_STATE, get an empty label.
        String label = "";
        // The switch on String compares with equals, so any string that equals a Manifest constant
        // matches.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                label = "读写手机存储";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                label = "读取手机存储";
                break;
            case Manifest.permission.CAMERA:
                label = "相机";
                break;
            case Manifest.permission.READ_CALENDAR:
                label = "获取日历信息";
                break;
            case Manifest.permission.WRITE_CALENDAR:
                label = "访问和设置日历行程事件";
                break;
        }
        return label;
    }

    /**
     * 请求必要权限
     *
     * @param type     类型
     * @param callback 回调
     */
    private void requestPermissions(int type, PermissionCallback callback) {
        // An unknown type leaves this empty array, which checkPermissions accepts, so the callback
        // gets true.
        String[] permissions = new String[0];
        switch (type) {
            case PERMISSION_REQUEST_CODE_PHONE:
                permissions = phonePermissions;
                break;
            case PERMISSION_REQUEST_CODE_STORAGE:
                permissions = storagePermissions;
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                permissions = cameraPermissions;
                break;
            case PERMISSION_REQUEST_CODE_CALENDAR:
                permissions = calendarPermissions;
                break;
        }
        // Already-held permissions skip any dialog and store no callback.
        if (PermissionManager.checkPermissions(permissions)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        boolean showRationale = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingPermissions.put(type, permissions);
            pendingCallbacks.put(type, callback);
            // The top activity must be a BaseActivity. setPermissionResultCallback routes the
            // system result to this object's onRequestPermissionsResult.
            BaseActivity context = (BaseActivity) ActivityTracker.getInstance().getCurrentActivity();
            context.setPermissionResultCallback(this);
            // The phone group never gets an explanation dialog and is requested directly.
            if (type != PERMISSION_REQUEST_CODE_PHONE) {
                for (String permission : permissions) {
                    // One permission the system still wants explained is enough to show the
                    // dialog.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityTracker.getInstance().getCurrentActivity(), permission)) {
                        showRationale = true;
                        break;
                    }
                }
                if (showRationale) {
                    // permissions is reassigned in the switch, so it is not effectively final.
                    // This copy lets the lambdas below capture it.
                    String[] requestedPermissions = permissions;
                    if (type == PERMISSION_REQUEST_CODE_STORAGE) {
                        MessageDialog dialog = new MessageDialog(context, buildRationaleMessage(Arrays.asList(requestedPermissions)));
                        dialog.setTitleText("需要权限");
                        dialog.setGravity(Gravity.LEFT);
                        dialog.setCancelButton("稍后处理", v -> onLaterClickedStorage(callback, v));
                        dialog.setConfirmButton("马上开启", v -> requestPermissionsFromDialog(context, requestedPermissions, type, v));
                        dialog.show();
                    } else if (type == PERMISSION_REQUEST_CODE_CAMERA || type == PERMISSION_REQUEST_CODE_CALENDAR) {
                        MessageDialog dialog = new MessageDialog(context, buildRationaleMessage(Arrays.asList(requestedPermissions)));
                        dialog.setTitleText("需要权限");
                        dialog.setGravity(Gravity.LEFT);
                        dialog.setCancelButton("稍后处理", v -> onLaterClickedOther(callback, v));
                        dialog.setConfirmButton("马上开启", v -> requestPermissionsFromOtherDialog(context, requestedPermissions, type, v));
                        dialog.show();
                    }
                } else {
                    // With nothing to explain, the system dialog is shown directly; a permission
                    // already refused with "don't ask again" gets an immediate denial.
                    ActivityCompat.requestPermissions(context, permissions, type);
                }
            } else {
                ActivityCompat.requestPermissions(context, permissions, type);
            }
        }
    }

    /**
     * 显示设置界面
     *
     * @param deniedPermissions 未授予的权限
     */
    private void showSettingsDialog(List<String> deniedPermissions) {
        MessageDialog dialog = new MessageDialog(ActivityTracker.getInstance().getCurrentActivity(), buildRationaleMessage(deniedPermissions));
        dialog.setTitleText("需要权限");
        dialog.setCancelText("稍后再说");
        dialog.setConfirmButton("马上开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:<name>" URI opens this app's own details page in system settings.
                Uri uri = Uri.fromParts("package", BaseApplication.getContext().getPackageName(), null);
                intent.setData(uri);
                BaseApplication.getContext().startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<>();
        List<String> permissions2 = new ArrayList<>();

        // permissions and grantResults are parallel arrays: index i in one matches index i in the
        // other.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                permissions2.add(permission);

                // The grant hook runs for each granted permission, before any denial handling.
                onPermissionGranted(requestCode, permission);
            } else {
                deniedPermissions.add(permission);
            }
        }

        // The phone group never leads to the settings dialog.
        if (requestCode != PERMISSION_REQUEST_CODE_PHONE) {
            if (deniedPermissions.size() > 0) {
                // 任一被拒权限不再显示说明时，引导到设置界面
                boolean permanentDenied = false;
                for (String permission : deniedPermissions) {
                    // After a denial, false here means the system will not ask again, so only the
                    // settings page can still grant it.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ActivityTracker.getInstance().getCurrentActivity(), permission)) {
                        permanentDenied = true;
                        break;
                    }
                }
                if (permanentDenied) {
                    showSettingsDialog(deniedPermissions);
                }
            }
        }

        // remove ensures the callback fires once per request code.
        PermissionCallback callback = pendingCallbacks.remove(requestCode);
        if (callback != null) {
            // Empty arrays, which the system sends when the request is interrupted, count as not
            // granted. For example, results [GRANTED, DENIED] give false.
            callback.onResult(permissions.length > 0 && deniedPermissions.size() == 0);
        }
    }

    /**
     * 请求存储卡权限
     */
    public void requestStoragePermission(PermissionCallback callback) {
        requestPermissions(PERMISSION_REQUEST_CODE_STORAGE, callback);
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission(PermissionCallback callback) {
        requestPermissions(PERMISSION_REQUEST_CODE_CAMERA, callback);
    }

    /**
     * Camera and calendar share the same rationale dialog path.
     */
    public void requestCalendarPermission(PermissionCallback callback) {
        requestPermissions(PERMISSION_REQUEST_CODE_CALENDAR, callback);
    }

    /**
     * 请求权限回调接口
     */
    public interface PermissionCallback {
        /**
         * granted is true only when every permission in the group is held.
         */
        void onResult(boolean granted);
    }
}
