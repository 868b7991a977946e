/*
 * Shows a vertical list of CouponInfo coupons on the same row binding as GameCoupon2View, with a
 * rounded option button made once per view holder and a two-size price. bindItem fills the price,
 * name, end time and second description. A tap on the button sends the coupon id, turned into a
 * string, to the single registered listener. bindItem never changes the button's text or enabled
 * state, so those keep the values from the layout.
 */
package com.ixtero.android.ui.widget.container;

import app.ui.binding.GameCoupon2ItemBinding;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.CouponInfo;

import decoration.SpaceItemDecoration;

public class GameCouponView extends ItemCollectionView<CouponInfo, BindingViewHolder<GameCoupon2ItemBinding>> {
    /**
     * Null until setOnOptionClickListener is called; button taps are ignored while it is null.
     */
    private OptionClickListener optionClickListener;

    public GameCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<CouponInfo, BindingViewHolder<GameCoupon2ItemBinding>> createAdapter() {
        return new BindingAdapter<CouponInfo, GameCoupon2ItemBinding>() {
            @Override
            public BindingViewHolder<GameCoupon2ItemBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                // The background is independent of the item, so it is set once when the holder is
                // created: a 12dp-radius GradientDrawable in a fixed color.
                BindingViewHolder<GameCoupon2ItemBinding> viewHolder = super.onCreateViewHolder(context, parent, viewType);

                //背景色
                viewHolder.getBinding().tvOption.setBackground(createRoundedBackground(Color.parseColor("#FFB800"), AppUtils.dp2px(12)));

                return viewHolder;
            }

            @Override
            public void bindItem(GameCoupon2ItemBinding binding, CouponInfo item, int position) {
                if (item == null) {
                    return;
                }

                // For example, money 120 renders as ¥120 in white, with the sign at 17dp and the
                // digits at 33dp.
                binding.tvMoney.setText(createPriceText(item.getMoney(), R.color.common_white));
                binding.tvName.setText(item.getCouponName());
                // The end time is shown after a fixed label; a null value prints as the text null.
                binding.tvTime.setText(String.format("领取期限：%s", item.getEndTime()));
                binding.tvDescribe.setText(item.getDesc2());

                // The listener field is read when tapped, so setting it after binding still works.
                // String.valueOf turns the id into text, e.g. 42 becomes "42".
                binding.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (optionClickListener != null) {
                            optionClickListener.onOptionClick(String.valueOf(item.getCouponId()));
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Passes vertical orientation, 10dp in pixels and a transparent color to the decoration.
        return new SpaceItemDecoration(OrientationHelper.VERTICAL,
                AppUtils.dp2px(10),
                ContextCompat.getColor(getContext(), R.color.common_transparent));
    }

    /**
     * The body is empty, so row taps outside the button have no effect.
     */
    @Override
    public void onItemClick(int position, CouponInfo itemData) {

    }

    public void setOnOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * 创建圆角背景
     */
    private Drawable createRoundedBackground(int color, int radius) {
        // The radius is in pixels; the caller converts 12dp with dp2px.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(radius); // 圆角半径
        backgroundDrawable.setColor(color); // 背景颜色

        return backgroundDrawable;
    }

    /**
     * 红包金额
     */
    private SpannableString createPriceText(int money, int colorResId) {
        // The sign is one character, so the spans split at index 1: the range 0 to 1 gets 17dp and
        // the range from 1 to the end gets 33dp, for any digit count.
        String priceText = "" + "¥" + money;

        // 创建一个 SpannableString
        SpannableString spannableString = new SpannableString(priceText);

        // 设置"¥"字符的样式
        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(
                null,
                Typeface.BOLD,
                AppUtils.dp2px(17),
                getResources().getColorStateList(colorResId), null);
        spannableString.setSpan(textAppearanceSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置后续字符的样式
        TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(
                null,
                Typeface.BOLD,
                AppUtils.dp2px(33),
                getResources().getColorStateList(colorResId), null);
        spannableString.setSpan(textAppearanceSpan2, 1, priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        return spannableString;
    }


    /**
     * Receives the coupon id already turned into a string by the click handler in bindItem.
     */
    public interface OptionClickListener {
        void onOptionClick(String couponId);
    }
}
