/*
 * Dialog that shows a game's icon and name and offers to open the download manager. It is built
 * completely in the constructor, so `setData` can be called before `show`. The dialog cannot be
 * cancelled by back or outside taps, so only its two buttons close it.
 */
package app.dialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.binding.AutoDownloadTipDialogBinding;
import app.common.AppRouter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;

public class ImageTextDialog extends Dialog {
    private AutoDownloadTipDialogBinding binding;

    /**
     * Everything is set up here, because the binding must exist before `setData` can use it.
     */
    public ImageTextDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
        initView();
    }

    private void initView() {
        // With both cancel paths off, the dialog closes only through the close or download
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding = AutoDownloadTipDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Same orientation rule as `BaseDialog`: 80% of the screen width in portrait, 50% in
        // landscape, so 1080 px portrait gives 864 px.
        if (dm.widthPixels < dm.heightPixels) {
            params.width = (int) (dm.widthPixels * 0.8);
        }else{
            params.width = (int) (dm.widthPixels * 0.5);
        }
        // 设置窗口高度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 设置窗口位置
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Opens the download manager first, then closes this dialog.
        binding.gotoDownloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRouter.openDownloadManager();
                dismiss();
            }
        });

    }

    /**
     * Null or empty values become empty strings: the placeholder icon stays in place while
     * loading, and the name is cleared. `DiskCacheStrategy.DATA` caches only the downloaded source
     * data, not the resized result.
     */
    public void setData(String icon, String gameName) {
        Glide.with(getContext()).load(TextUtils.isEmpty(icon) ? "" : icon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into( binding.gameIcon);
        binding.gameNameText.setText(TextUtils.isEmpty(gameName)?"":gameName);
    }
}
