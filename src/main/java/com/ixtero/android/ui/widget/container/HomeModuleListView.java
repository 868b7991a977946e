/*
 * Shows home modules as a vertical list. Each row has an optional title, a banner image or a lead
 * video, and a nested HomeAppListHView fed with the module's apps. bindItem first resets each row
 * to the banner layout: banner ratio, a -35 dp list margin, a visible background and no video. It
 * then switches the row to the video layout when the first app has both a video URL and a
 * thumbnail. Tapping the banner opens the first app's detail page. After the view is attached, it
 * looks for the enclosing StateNestedScrollView and connects its scrolling to RecyclerVideoManager
 * for pausing and autoplay.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import app.ui.binding.ModuleItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ModuleAppListInfo;
import com.ixtero.android.ui.widget.StateNestedScrollView;
import com.ixtero.framework.base.BaseApplication;

import app.common.AppRouter;
import app.common.RecyclerVideoManager;

import app.ui.detailtabs.HomeFragment2;

import app.util.ImageLoader;

import app.util.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 首页 游戏列表模块，如热门更新等
 */
public class HomeModuleListView extends ItemCollectionView<ModuleAppListInfo, BindingViewHolder<ModuleItemBinding>> {

    public HomeModuleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeModuleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindBanner();
    }

    /**
     * Static because it uses only its arguments. It does nothing when the module is null or has no
     * apps.
     */
    private static void onBannerClick(View view, int position, ModuleAppListInfo item) {
        //点击bannerImage打开第一个游戏的详情
        if(item != null && item.getAppInfos() != null && !item.getAppInfos().isEmpty()) {
            AppInfo first = item.getAppInfos().get(0);
            AppRouter.openGameDetailByName(first.getAppId(), first.getAppName());
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindBanner() {
        // Registered after the base constructor has run, and connects taps on the iv_banner view
        // of any row to onBannerClick.
        itemAdapter.setChildClickListener(R.id.iv_banner, HomeModuleListView::onBannerClick);
    }

    @Override
    protected BaseRecyclerAdapter<ModuleAppListInfo, BindingViewHolder<ModuleItemBinding>> createAdapter() {
        return new BindingAdapter<ModuleAppListInfo, ModuleItemBinding>() {
            @Override
            public void bindItem(ModuleItemBinding moduleItemBinding, ModuleAppListInfo item, int position) {

                if(item != null) {
                    // An empty or null title hides the title view instead of showing blank space.
                    if(!TextUtils.isEmpty(item.getTitle())) {
                        moduleItemBinding.titleText.setText(item.getTitle());
                        moduleItemBinding.titleText.setVisibility(View.VISIBLE);//游戏模块标题如（热门更新）
                    } else {
                        moduleItemBinding.titleText.setVisibility(View.GONE);
                    }

                    //设置bannerImage
                    if(!TextUtils.isEmpty(item.getBannerImg())) {
                        // Sets the banner proportion before the image loads. The video branch
                        // further down can replace this ratio for the same row.
                        moduleItemBinding.bannerRatioView.setRatio(2.58F);//图片比例
                        //加载bannerImage
                        RequestBuilder requestOptions = (RequestBuilder)Glide.with(BaseApplication.getContext()).load(item.getBannerImg()).diskCacheStrategy(DiskCacheStrategy.DATA);
                        requestOptions = (RequestBuilder)requestOptions.placeholder(R.drawable.app_img_default_icon);
                        requestOptions.into(moduleItemBinding.bannerImage);
                        moduleItemBinding.bannerImage.setVisibility(View.VISIBLE);
                    } else {
                        moduleItemBinding.bannerImage.setVisibility(View.GONE);
                    }
                    //Banner游戏列表View设置为同一个数据源
                    moduleItemBinding.appListView.setHasBanner(!TextUtils.isEmpty(item.getBannerImg()));
                    moduleItemBinding.appListView.setDatas(item.getAppInfos());
                    moduleItemBinding.contentBackground.setVisibility(View.VISIBLE);//显示背景

                    // The LayoutParams object is changed in place and applied only at the end, so
                    // the video branch can override the -35 dp top margin before setLayoutParams
                    // runs.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)moduleItemBinding.appListView.getLayoutParams();
                    layoutParams.topMargin = AppUtils.dp2px(-35.0F);//设置列表上边距

                    moduleItemBinding.videoLayout.setVisibility(View.GONE);//默认不显示视频框

                    //先清空视频
                    moduleItemBinding.videoPlayer.setUpLazy(null, true, null, null,  null);

                    // Only the first app decides the video layout, and both its video URL and its
                    // thumbnail must be non-empty.
                    if(item.getAppInfos() != null && !item.getAppInfos().isEmpty()){
                        AppInfo single = item.getAppInfos().get(0);
                        //设置视频
                        if (!TextUtils.isEmpty(single.getVideoUrl()) && !TextUtils.isEmpty(single.getVideoThumbnail())) {
                            moduleItemBinding.bannerRatioView.setRatio(1.7777778F);//图片比例，长宽比为1.7777778:1
                            // In video mode the list sits directly below the player, without the
                            // negative overlap used in banner mode.
                            layoutParams.topMargin = 0;//列表上边距归零
                            moduleItemBinding.videoLayout.setVisibility(View.VISIBLE);
                            moduleItemBinding.bannerImage.setVisibility(View.GONE);

                            moduleItemBinding.contentBackground.setVisibility(View.GONE);

                            moduleItemBinding.videoPlayer.setUpLazy(single.getVideoUrl(), true, null, null, single.getAppName());
                            moduleItemBinding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
                            moduleItemBinding.videoPlayer.getBackButton().setVisibility(View.GONE);//不显示返回按钮
                            // Stores this row's adapter position on the player.
                            moduleItemBinding.videoPlayer.setPlayPosition(position);//设置position

                            //设置缩略图
                            ImageLoader.load(getContext(), single.getVideoThumbnail(), (ImageView) moduleItemBinding.videoPlayer.getThumbImageView());
                        }
                    }
                    // Applying the params last lays the list out with whichever top margin the
                    // branches above chose.
                    moduleItemBinding.appListView.setLayoutParams(layoutParams);
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, ModuleAppListInfo item) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //监听外层滚动，进行相应的视频暂停、播放
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = getParent();
                StateNestedScrollView stateNestedScrollView = null;

                while (parent != null) {
                    if (parent instanceof StateNestedScrollView) {
                        stateNestedScrollView = (StateNestedScrollView) parent;
                        break;
                    }
                    parent = parent.getParent();
                }

                if (stateNestedScrollView != null) {
                    int left = 0;
                    // The visible rectangle runs from HomeFragment2.headerBottom down to the
                    // scroll view's height, across its full width. For example, width 1080, height
                    // 1920 and headerBottom 300 give Rect(0, 300, 1080, 1920).
                    int top = HomeFragment2.headerBottom;//tab上面一层
                    int right = left + stateNestedScrollView.getWidth();
                    int bottom = stateNestedScrollView.getHeight();
                    Rect rect = new Rect(left, top, right, bottom);
                    RecyclerVideoManager.getInstance().setVisibleRect(HomeModuleListView.this, rect);
                    stateNestedScrollView.setScrollListener(new StateNestedScrollView.ScrollListener() {
                        @Override
                        public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
                            // The delta is oldY - newY. For example, old 500 and new 620 give
                            // -120, and scrolling back from 620 to 500 gives +120.
                            RecyclerVideoManager.getInstance().pauseOnScroll(HomeModuleListView.this, oldY - newY);//在scroll的时候触发
                        }

                        @Override
                        public void onScrollStateChanged(StateNestedScrollView.ScrollState scrollState) {
                            // Only the IDLE state triggers autoplay, and every other scroll state
                            // is ignored here.
                            if (scrollState == StateNestedScrollView.ScrollState.IDLE) {
                                //当滑动停止了时会自动播放视频
                                RecyclerVideoManager.getInstance().autoPlay(HomeModuleListView.this);//在滑动停止的时候触发
                            }
                        }
                    });
                }
            }
        }, 50);
    }
}
