/*
 * Bottom sheet with take-photo, album and cancel options that forwards each tap to a listener set
 * by the caller. The constructor inflates the layout, wires all three buttons to onClick, and
 * sizes the window to the display width at the bottom.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixtero.android.R;

public class PhotoPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Each listener may be null; tapping a button whose listener is unset does nothing.
     */
    private View.OnClickListener takePhotoListener, albumListener, cancelListener;

    public PhotoPickerDialog(Activity activity) {
        this(activity, R.style.AppTheme_Dialog);
    }

    public PhotoPickerDialog(Activity activity, int themeResId) {
        super(activity, themeResId);

        // An outside tap cancels the dialog.
        setCanceledOnTouchOutside(true);

        // 设置对话框的显示视图
        setContentView(R.layout.app_dialog_modify_user_photo);

        findViewById(R.id.app_tv_take_photo).setOnClickListener(this);
        findViewById(R.id.app_tv_album).setOnClickListener(this);
        findViewById(R.id.app_tv_cancel).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The width is the activity display's pixel width, read once here.
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        params.width = outMetrics.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setAlbumListener(View.OnClickListener albumListener) {
        this.albumListener = albumListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setTakePhotoListener(View.OnClickListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    @Override
    public void onClick(View v) {
        // onClick never dismisses the dialog, so each listener has to close it if needed.
        switch (v.getId()) {
            case R.id.app_tv_album:
                if (albumListener == null) return;
                albumListener.onClick(v);
                break;
            case R.id.app_tv_cancel:
                if (cancelListener == null) return;
                cancelListener.onClick(v);
                break;
            case R.id.app_tv_take_photo:
                if (takePhotoListener == null) return;
                takePhotoListener.onClick(v);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to Dialog.onCreate; all setup happens in the constructor.
        super.onCreate(savedInstanceState);
    }
}
