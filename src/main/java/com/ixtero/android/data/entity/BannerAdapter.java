/*
 * Supplies banner pages from BannerInfo items. Each page inflates app_item_banner, and Glide loads
 * the item's image URL into it. The item's jump data is not read here.
 */
package com.ixtero.android.data.entity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Top banner pages: each page shows the banner's image in banner_image.
 */
public class BannerAdapter extends BaseBannerAdapter<BannerInfo> {

    @Override
    protected void bindData(BaseViewHolder<BannerInfo> holder, BannerInfo data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.banner_image);
        // Glide ties the load to the view's context. A later load into the same reused ImageView
        // replaces the earlier request.
        Glide.with(imageView.getContext()).load(data.getImageUrl()).into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.app_item_banner;
    }
}
