/*
 * Shows new-server modules, where each row has an optional rounded label, an optional left divider
 * line and a nested gameListView. That nested list receives the module's app list together with
 * whether it should show opening-time badges. The label's rounded background is built in code with
 * createRoundedDrawable and dpToPx.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.NewGameModuleItemBinding;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.NewGameModuleListInfo;

import java.util.List;

/**
 * 首页 最新开服模块
 */
public class HomeNewGameModuleView extends ItemCollectionView<NewGameModuleListInfo, BindingViewHolder<NewGameModuleItemBinding>>{
    public HomeNewGameModuleView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HomeNewGameModuleView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<NewGameModuleListInfo, BindingViewHolder<NewGameModuleItemBinding>> createAdapter() {
        return new BindingAdapter<NewGameModuleListInfo, NewGameModuleItemBinding>() {
            @Override
            public void bindItem(NewGameModuleItemBinding newGameModuleItemBinding, NewGameModuleListInfo item, int position) {
                if(item != null) {
                    String label = item.getLabel();
                    // An empty label clears both the text and the background, so a recycled row
                    // does not keep an old pill.
                    if(!TextUtils.isEmpty(label)) {
                        newGameModuleItemBinding.labelText.setText(label);//今日新服、五月新服
                        TextView textView = newGameModuleItemBinding.labelText;
                        //圆角背景
                        GradientDrawable drawable = createRoundedDrawable(getResources().getColor(R.color.status_bar_top), dpToPx(14f));
                        textView.setBackground(drawable);
                    } else {
                        newGameModuleItemBinding.labelText.setText(null);
                        newGameModuleItemBinding.labelText.setBackground(null);
                    }
                    newGameModuleItemBinding.leftLineView.setVisibility(item.isNeedLeftLine()? View.VISIBLE: View.GONE);//竖分割线,判断是否需要显示
                    List<AppInfo> list = item.getAppInfoList();
                    // A null app list leaves the nested list as it was last bound. The open-time
                    // flag is set before setDatas, so bindings for the new data read the current
                    // flag.
                    if(list != null) {
                        newGameModuleItemBinding.gameListView.setNeedOpenTimeLabel(item.isNeedOpenTimeLabel());
                        newGameModuleItemBinding.gameListView.setDatas(list);
                    }
                }

            }
        };
    }

    //创建带圆角的Drawable
    private GradientDrawable createRoundedDrawable(int backgroundColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(backgroundColor);
        return drawable;
    }

    //dp转换为px
    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 14 dp at density 2.75 gives 38.5 + 0.5 = 39.0,
        // which is cast to 39.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The body is empty, and taps are handled by the rows of the nested game list.
     */
    @Override
    public void onItemClick(int position, NewGameModuleListInfo item) {
    }
}
