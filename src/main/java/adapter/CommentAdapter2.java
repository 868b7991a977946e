/*
 * Binds comment entries into rows that show the commented app's icon and name, the creation time,
 * HTML-rendered content, an image grid and a praise count. The constructor registers a click
 * handler for the app icon view. The handler opens the game detail page for the comment's app and
 * does nothing when the comment or its app info is null.
 */
package adapter;

import binding.CommentItemBinding;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.framework.base.BaseApplication;

import app.common.AppRouter;

public class CommentAdapter2 extends BindingAdapter<CommentInfo, CommentItemBinding> {

    public CommentAdapter2() {
        setChildClickListener(com.ixtero.android.R.id.iv_app_icon, CommentAdapter2::onAppIconClick);
    }

    private static void onAppIconClick(View view, int position, CommentInfo data) {
        if (data != null) {
            AppInfo tmp = data.getAppInfo();
            if (tmp != null)
                AppRouter.openGameDetailByName(tmp.getAppId(), tmp.getAppName());
        }
    }

    @Override
    public void bindItem(CommentItemBinding binder, CommentInfo data, int pos) {
        if (data != null) {
            AppInfo tmpAppInfo = data.getAppInfo();
            // The app icon and name are bound when app info is present and cleared otherwise.
            if (tmpAppInfo != null) {
                // The icon loads as a circle-cropped bitmap, with the default icon used both as
                // placeholder and on error.
                Glide.with(BaseApplication.getContext()).asBitmap().load(tmpAppInfo.getIcon())
                        .placeholder(com.ixtero.android.R.drawable.app_img_default_icon)
                        .error(com.ixtero.android.R.drawable.app_img_default_icon)
                        .circleCrop()
                        .into(binder.ivAppIcon);

                binder.tvAppName.setText(tmpAppInfo.getAppName());
            } else {
                binder.tvAppName.setText("");
                // The Glide request is cleared first so that a load started for an earlier item
                // cannot later replace the default icon set on the next line.
                Glide.with(BaseApplication.getContext()).clear(binder.ivAppIcon);
                binder.ivAppIcon.setImageResource(com.ixtero.android.R.drawable.app_img_default_icon);
            }

            binder.tvTime.setText(data.getCreateTime());
            // Content is parsed as HTML when non-empty and cleared otherwise.
            if (!TextUtils.isEmpty(data.getContent())) {
                binder.tvContent.setText(Html.fromHtml(data.getContent()));
            } else {
                binder.tvContent.setText("");
            }

            // The grid is shown only for a non-null, non-empty image list.
            if (data.getImageList() != null && data.getImageList().size() > 0) {
                binder.imageGrid.setVisibility(View.VISIBLE);
                binder.imageGrid.setImagesData(data.getImageList());
            } else {
                binder.imageGrid.setVisibility(View.GONE);
            }

            // The count is wrapped in full-width parentheses, so 12 shows as （12）.
            binder.tvPraise.setText("（" + data.getPraiseNum() + "）");
        }
    }
}
