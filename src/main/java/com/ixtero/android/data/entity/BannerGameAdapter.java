/*
 * Binds one AppInfo to each page of the discount game banner, using the generated view binding for
 * the page layout. Each bind overwrites every field of the reused page, including the badge's
 * visibility.
 */
package com.ixtero.android.data.entity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.ui.binding.GameListBannerItemBinding;

/**
 * Discount game banner pages: icon, name, class, discount badge, tags and players of one game.
 */
public class BannerGameAdapter extends BaseBannerAdapter<AppInfo> {

    @Override
    protected void bindData(BaseViewHolder<AppInfo> holder, AppInfo data, int position, int pageSize) {
        // A null item returns early, so the holder keeps whatever the previous bind put in it.
        if (data == null) {
            return;
        }
        // Binding is created over the recycled itemView each time instead of being cached on the
        // holder.
        GameListBannerItemBinding binding = GameListBannerItemBinding.bind(holder.itemView);
        Glide.with(binding.ivAppIcon.getContext()).load(data.getIcon()).into(binding.ivAppIcon);
        binding.tvAppName.setText(data.getAppName());
        binding.tvGameClassName.setText(data.getClassName());
        binding.tagsLayout.setTags(data.getTagList(), true);
        binding.tvPlayerNum.setText(data.getOnlineUserNum() + "人在玩");
        // The badge shows only when discountShow is 1 and there is discount text.
        binding.tvDiscount.setVisibility(View.GONE);
        // Hiding first matters because holders are reused. Without it, a game with no discount
        // would keep the badge of the game shown before. Example: discountShow 1 with an empty
        // discount string stays hidden.
        if (1 == data.getDiscountShow() && !TextUtils.isEmpty(data.getDiscount())) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(data.getDiscount());
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.app_item_banner_game_list;
    }
}
