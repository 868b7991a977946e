/*
 * Binds goods listings into cards with a game icon, a price, a title, either the server name or
 * the game tags, and HTML detail tips. The fixed backgrounds are built once per view holder in
 * onCreateViewHolder, so bindItem fills in only per-item content. The showServerName flag, chosen
 * at construction, decides whether a card can show the server line or the tag layout.
 */
package adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.binding.TradeRoleItemBinding;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.framework.base.BaseApplication;

public class GoodsInfoAdapter extends BindingAdapter<GoodsInfo, TradeRoleItemBinding> {
    /**
     * False with the no-argument constructor, so those cards show tags instead of the server name.
     */
    private boolean showServerName;

    public GoodsInfoAdapter() {
    }

    public GoodsInfoAdapter(boolean showServerName) {
        this.showServerName = showServerName;
    }

    /**
     * Builds a filled rounded rectangle. The corner value is a radius in pixels.
     */
    private Drawable createSolidBackground(int solidColor, int corner) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(corner);
        drawable.setColor(solidColor);
        return drawable;
    }

    /**
     * Builds an outline-only rounded rectangle with no fill color.
     */
    private Drawable createStrokeBackground(int strokeWidth, int strokeColor, int corner) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(corner);
        return drawable;
    }

    @Override
    protected BindingViewHolder<TradeRoleItemBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<TradeRoleItemBinding> holder = super.onCreateViewHolder(context, parent, viewType);
        // Styles at holder level: a white root, a 0.5dp gray rounded outline on the item layout,
        // and a yellow filled badge behind the price. All sizes are converted from dp to pixels.
        holder.getBinding().getRoot().setBackgroundColor(Color.parseColor("#ffffff"));
        holder.getBinding().layoutItemRootView.setBackground(createStrokeBackground(AppUtils.dp2px(0.5f),
                Color.parseColor("#6F6F6F"),
                AppUtils.dp2px(6f)));
        holder.getBinding().tvPrice.setBackground(createSolidBackground(Color.parseColor("#ffb800"), AppUtils.dp2px(4f)));
        return holder;
    }

    @Override
    public void bindItem(TradeRoleItemBinding binder, GoodsInfo data, int position) {
        if (data == null) return;
        // The icon loads only when both the app info and its icon URL exist. Otherwise any pending
        // request is cleared and the default icon is set directly.
        if (data.getAppInfo() != null && data.getAppInfo().getIcon() != null) {
            Glide.with(BaseApplication.getContext()).load(data.getAppInfo().getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(com.ixtero.android.R.drawable.app_img_default_icon)
                    .into(binder.ivIcon);
        } else {
            Glide.with(BaseApplication.getContext()).clear(binder.ivIcon);
            binder.ivIcon.setImageResource(com.ixtero.android.R.drawable.app_img_default_icon);
        }
        // A price of 30 renders as "¥30元".
        binder.tvPrice.setText(String.format("¥%d元", data.getGoodsPrice()));
        binder.tvTitle.setText(TextUtils.isEmpty(data.getGoodsTitle()) ? "" : data.getGoodsTitle());

        // In server mode the tags are always hidden, and the server line shows with its prefix
        // only for a non-empty name. Otherwise the server line is always hidden, and tags show
        // only for a non-empty list.
        if (showServerName) {
            binder.layoutTags.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getServerName())) {
                binder.tvServer.setText(String.format("区服%s", data.getServerName()));
                binder.tvServer.setVisibility(View.VISIBLE);
            } else {
                binder.tvServer.setVisibility(View.GONE);
            }
        } else {
            binder.tvServer.setVisibility(View.GONE);
            if (data.getAppInfo() != null && data.getAppInfo().getTagList() != null && data.getAppInfo().getTagList().size() > 0) {
                binder.layoutTags.setTags(data.getAppInfo().getTagList(), true);
                binder.layoutTags.setVisibility(View.VISIBLE);
            } else {
                binder.layoutTags.setVisibility(View.GONE);
            }
        }
        // A null or empty detail gives empty, hidden tips. Otherwise the detail is rendered from
        // HTML.
        binder.tvTips.setText(TextUtils.isEmpty(data.getDetail()) ? "" : Html.fromHtml(data.getDetail()));
        binder.tvTips.setVisibility(TextUtils.isEmpty(data.getDetail()) ? View.GONE : View.VISIBLE);
    }
}
