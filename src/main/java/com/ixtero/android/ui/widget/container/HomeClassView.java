/*
 * Shows category chips in a vertical grid of four columns, coloring each chip's text and
 * background from the strings in its ClassInfo. Tapping a category switches to main tab 1 and then
 * sends a broadcast with the HOME_GAME_HUB_SHOW_CLASS action, carrying the chosen classId. Because
 * the two color steps are caught separately, a bad color string only leaves that one color
 * unchanged.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ClassItemBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.ClassInfo;

import app.common.AppRouter;

import tools.IntentUtil;

/**
 * 类别
 */
public class HomeClassView extends ItemCollectionView<ClassInfo, BindingViewHolder<ClassItemBinding>> {
    public HomeClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<ClassInfo, BindingViewHolder<ClassItemBinding>> createAdapter() {
        return new BindingAdapter<ClassInfo, ClassItemBinding>() {
            @Override
            public void bindItem(ClassItemBinding classItemBinding, ClassInfo item, int position) {
                if(item != null) {
                    classItemBinding.classNameText.setText(item.getClassName());
                    // Color.parseColor throws on a malformed string, and the catch keeps the bind
                    // from failing. Because the text color is wrapped on its own, an error here
                    // does not skip the background color below.
                    try {
                        classItemBinding.classNameText.setTextColor(Color.parseColor(item.getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The cast assumes classBackground's background is a GradientDrawable. A
                    // failed cast or a bad color is caught and logged like the text color.
                    try {
                        ((GradientDrawable)classItemBinding.classBackground.getBackground()).setColor(Color.parseColor(item.getBackgroundColor()));
                    } catch (Exception e) {
                        e.printStackTrace();//背景颜色
                    }
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Four columns filled row by row, so eight categories make two full rows and a ninth
        // starts a third row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, ClassInfo item) {
        if(item != null) {
            AppRouter.openMainTab(1, null);//打开游戏页
            //发送广播之后，会接受到这个广播 的页面跳转到相应的游戏页面去
            Intent intent = new Intent("com.ixtero.android.HOME_GAME_HUB_SHOW_CLASS");//发送广播“HOME_GAME_HUB_SHOW_CLASS”
            intent.putExtra("classId", item.getClassId());//要显示的分类id
            // The broadcast goes out after openMainTab has been called, and the classId extra
            // names the category to show.
            IntentUtil.sendBroadcast(intent);
        }
    }

}
