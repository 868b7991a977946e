/*
 * Lists newly opened games. Each row shows the icon, name, tags, class, server name and time, an
 * optional discount badge, a download button tied to the AppInfo, and an optional opening-hour
 * badge. The badge depends on needOpenTimeLabel, which a parent sets through setNeedOpenTimeLabel.
 * Because the flag is read at bind time, a change only affects rows bound afterwards. Tapping a
 * row opens the game's detail page.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.ui.binding.NewGameItemBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ServerInfo;

import app.common.AppRouter;

import app.util.ImageLoader;

/**
 * 首页最新开服游戏列表
 */
public class HomeNewGameView extends ItemCollectionView<AppInfo, BindingViewHolder<NewGameItemBinding>>{
    public HomeNewGameView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HomeNewGameView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
    /**
     * Read in bindItem. It is false by default, so badges stay hidden until the setter passes
     * true.
     */
    private boolean needOpenTimeLabel;//是否显示开服时间标签

    @Override
    protected BaseRecyclerAdapter<AppInfo, BindingViewHolder<NewGameItemBinding>> createAdapter() {
        return new BindingAdapter<AppInfo, NewGameItemBinding>() {
            @Override
            public void bindItem(NewGameItemBinding newGameItemBinding, AppInfo item, int position) {
                if(item != null) {
                    ImageLoader.load(getContext(), item.getIcon(), newGameItemBinding.iconImage, 14);//加载游戏icon
                    newGameItemBinding.appNameText.setText(item.getAppName());
                    //设置tag数据
                    newGameItemBinding.tagView.setTags(item.getTagList(), true);
                    newGameItemBinding.classNameText.setText(item.getClassName());
                    // Both server texts are cleared first, so a recycled row shows no stale server
                    // when the item is dynamic or has no new server. A dynamic item also leaves
                    // the time empty.
                    newGameItemBinding.serverNameText.setText("");
                    newGameItemBinding.serverTimeText.setText("");
                    if(item.getIsDynamic() == 1){//动态开服需要特殊处理
                        newGameItemBinding.serverNameText.setText("动态开服");
                    }else{
                        ServerInfo serverInfo = item.getNewServer();
                        if(serverInfo != null) {
                            newGameItemBinding.serverNameText.setText(serverInfo.getServerName());
                            //12月10日 15:45:00
                            String serverTime = serverInfo.getServerTime();
                            //12.10 15:45:00
                            if(!TextUtils.isEmpty(serverTime)){
                                // Only the 月 and 日 characters are replaced, and the rest of the
                                // server's time string passes through unchanged.
                                serverTime = serverTime.replace("月",".");
                                serverTime = serverTime.replace("日"," ");
                            }
                            newGameItemBinding.serverTimeText.setText(serverTime);
                        }
                    }


                    //折扣显示
                    if(item.getDiscountShow() == 1){
                        newGameItemBinding.discountText.setVisibility(View.VISIBLE);
                        newGameItemBinding.discountText.setText(item.getDiscount());
                    }else{
                        newGameItemBinding.discountText.setVisibility(View.GONE);
                    }

                    //绑定下载按钮到相应的应用
                    newGameItemBinding.downloadButton.setTag(item);
                    newGameItemBinding.downloadButton.refresh();

                    // INVISIBLE keeps the divider's space on the last row, where GONE would remove
                    // it. For example, with 5 items position 4 hides it.
                    if(position == getItemCount() - 1) {
                        //最后一个不显示分割线
                        newGameItemBinding.dividerView.setVisibility(View.INVISIBLE);
                    } else {
                        newGameItemBinding.dividerView.setVisibility(View.VISIBLE);
                    }
                    // The badge needs both the flag and a non-empty openHour. If either is
                    // missing, the view is GONE.
                    if(needOpenTimeLabel && !TextUtils.isEmpty(item.getOpenHour())) {
                        newGameItemBinding.openTimeText.setText(item.getOpenHour());
                        newGameItemBinding.openTimeText.setBackground(getOpenTimeDrawable());
                        newGameItemBinding.openTimeText.setVisibility(View.VISIBLE);
                    } else {
                        newGameItemBinding.openTimeText.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        //点击跳转游戏详情
        if(item != null) {
            AppRouter.openGameDetailByName(item.getAppId(), item.getAppName());
        }
    }

    public void setNeedOpenTimeLabel(boolean needOpenTimeLabel) {
        this.needOpenTimeLabel = needOpenTimeLabel;
    }

    /**
     * Makes a new drawable on each call, with a red fill, 9 dp corners and a 0.5 dp white stroke.
     * At density 2.0 the stroke is (int)(1.0 + 0.5) = 1 px, and at density 1.0 it is also 1 px.
     */
    private GradientDrawable getOpenTimeDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dpToPx(9f));
        gradientDrawable.setColor(Color.parseColor("#FF0E00"));
        gradientDrawable.setStroke(dpToPx(0.5f), Color.parseColor("#ffffff"));
        return gradientDrawable;
    }

    private int dpToPx(float dp){
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
