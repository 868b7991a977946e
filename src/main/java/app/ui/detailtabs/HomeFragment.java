/*
 * The home page. createView inflates the binding, and setupViews wires up pull-to-refresh, two
 * banners, the jump links and scroll forwarding to the parent HomeFragment2, then asks the
 * presenter for the whole page. The presenter calls back through the show* methods, each of which
 * fills its section or hides it when the data is empty, and onLoadComplete or onLoadFailed ends
 * the refresh spinner. The message marquee and module video playback are switched on and off
 * together through setMarqueeActive. That switch is driven by onResume, onPause, onHiddenChanged
 * and setUserVisibleHint, with the hidden flag tying these callbacks together. Login reloads the
 * played games and the entrances, and logout hides the played games section.
 */
package app.ui.detailtabs;

import app.common.AppConfig;
import app.common.AppRouter;
import app.common.RecyclerVideoManager;
import app.common.StateViewHelper;
import app.presenter.HomePresenter;
import app.ui.binding.HomeRecFragmentBinding;
import app.util.AppUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.BannerAdapter;
import com.ixtero.android.data.entity.BannerGameAdapter;
import com.ixtero.android.data.entity.BannerInfo;
import com.ixtero.android.data.entity.ClassInfo;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.HomeGameBannerInfo;
import com.ixtero.android.data.entity.MessageInfo;
import com.ixtero.android.data.entity.ModuleAppListInfo;
import com.ixtero.android.ui.widget.StateNestedScrollView;
import com.ixtero.android.ui.widget.container.HomePageEntryView;
import com.zhpan.bannerview.BannerViewPager;

import mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomePresenter.HomeView {
    /**
     * Set in createView. It is null before that, which is why setMarqueeActive and setMarinTop
     * check it: setUserVisibleHint can arrive before the view exists.
     */
    private HomeRecFragmentBinding binding;
    private BannerViewPager<BannerInfo> topBanner;
    /**
     * Holds the last non-empty list given to showBanners, and top-banner clicks index into it. An
     * empty update hides the banner but keeps the old list.
     */
    private List<BannerInfo> bannerItems;
    /**
     * Comes from the last game banner with items. It is sent as "class_id" by the more button and
     * stays null until such a banner arrives.
     */
    private String classId;
    private BannerViewPager<AppInfo> gameBanner;
    /**
     * Holds the last non-empty game banner list, and game-banner clicks index into it.
     */
    private List<AppInfo> appItems;
    /**
     * Created in setupViews, so showLoading, onLoadComplete and onLoadFailed rely on setup having
     * run.
     */
    private StateViewHelper pageHelper;
    /**
     * Mirrors the last onHiddenChanged value and starts out false, so onResume can tell whether
     * the fragment is hidden.
     */
    private boolean hidden;

    /**
     * Rounds to the nearest pixel. For example, at density 2.75, 9.5 dp gives 26.125, plus 0.5 is
     * 26.625, which truncates to 26.
     */
    private int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void setupViews() {
        // The state helper draws its loading and error states over the swipe-refresh layout.
        pageHelper = new StateViewHelper(binding.swipeRefreshLayout);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // Both values are pixels: the spinner travels from 0 to 250 px, and a pull of 100 px
        // starts a refresh.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        // Pull-to-refresh reloads the whole page through loadHome.
        binding.swipeRefreshLayout.setOnRefreshListener(this::reloadData);

        AppUtils.setText(binding.tvToGameHub, "\u901b\u901b\u6e38\u620f\u5927\u5385>>");
        binding.tvToGameHub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens main tab 1 with no arguments. The more button below opens the same tab but
                // passes a class id.
                AppRouter.openMainTab(1, null);
            }
        });
        binding.rePageEntry.setOnPageEntryRefreshListener(new HomePageEntryView.OnPageEntryRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh request from the entry view reloads only the entrances.
                presenter.loadEntrances();
            }
        });

        topBanner = binding.viewBanner;
        // When the game is whitelisted, the mask is hidden and the banner gets 8 dp side margins,
        // 10 dp top and bottom margins, and ratio "h,4:2". That ratio sets the height from the
        // width, so a 344 px wide banner is 172 px tall. The margins and ratio apply only when the
        // banner's params are ConstraintLayout params.
        if (AppConfig.getInstance().isWhitelistedGame()) {
            binding.viewMask.setVisibility(View.GONE);

            if (topBanner.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) topBanner.getLayoutParams();
                lp.leftMargin = lp.rightMargin = AppUtils.dp2px(8.0F);
                lp.topMargin = lp.bottomMargin = AppUtils.dp2px(10.0F);
                lp.dimensionRatio = "h,4:2";
                topBanner.setLayoutParams(lp);
            }
        }
        topBanner.registerLifecycleObserver(getLifecycle())
                .setAdapter(new BannerAdapter() {
                    @Override
                    protected void bindData(com.zhpan.bannerview.BaseViewHolder<BannerInfo> holder, BannerInfo data, int position, int pageSize) {
                        // The whitelist is checked on every bind. When whitelisted, Glide loads
                        // the image center-cropped with 10 dp rounded corners; otherwise the stock
                        // BannerAdapter binding is used.
                        if (AppConfig.getInstance().isWhitelistedGame()) {
                            ImageView imageView = (ImageView) holder.findViewById(R.id.banner_image);
                            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                                    .load(data.getImageUrl())
                                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.dp2px(10.0F))))
                                    .into(imageView);
                        } else {
                            super.bindData(holder, data, position, pageSize);
                        }
                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        // Nothing happens until the first non-empty showBanners. The position is
                        // expected to fall within the list that was passed to refreshData together
                        // with bannerItems.
                        if (bannerItems != null) {
                            AppRouter.handleJump(bannerItems.get(position).getJumpData());
                        }
                    }
                })
                .create();

        gameBanner = binding.discountBanner;
        gameBanner
                .registerLifecycleObserver(getLifecycle())
                .setAdapter(new BannerGameAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        if (appItems != null) {
                            // Null entries are skipped. Otherwise the game detail opens by id and
                            // name.
                            AppInfo app = appItems.get(position);
                            if (app != null) {
                                AppRouter.openGameDetailByName(app.getAppId(), app.getAppName());
                            }
                        }
                    }
                })
                .create();

        binding.tvDiscountMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // classId may still be null here if no game banner has arrived yet.
                args.putString("class_id", classId);
                AppRouter.openMainTab(1, args);
            }
        });

        // The parent is read once during setup. It must be a HomeFragment2 or null, or the cast
        // throws.
        HomeFragment2 parent = (HomeFragment2) getParentFragment();
        binding.viewScroll.setScrollListener(new StateNestedScrollView.ScrollListener() {
            @Override
            public void onScrollStateChanged(StateNestedScrollView.ScrollState scrollState) {

            }

            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // The vertical offset y is passed to the parent's fade, except when the game is
                // whitelisted.
                if (parent != null && !AppConfig.getInstance().isWhitelistedGame()) {
                    parent.updateScrollFade(y);
                }
            }
        });

        // The first load comes last, after both banners are created, so the show* callbacks find
        // them ready.
        presenter.loadHome();
    }

    private void reloadData() {
        presenter.loadHome();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Pausing stops the marquee and pauses any playing module video. Resuming restarts the marquee
     * and posts autoplay so it runs after the module list has laid out.
     */
    private void setMarqueeActive(boolean active) {
        if (binding == null) return;
        if (!active) {
            binding.vfRollMsg.stopFlipping();
            RecyclerVideoManager.getInstance().pauseIfPlaying(binding.collectionGameModule);
        } else {
            binding.vfRollMsg.startFlipping();

            binding.collectionGameModule.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerVideoManager.getInstance().autoPlay(binding.collectionGameModule);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the marquee and video whenever the fragment pauses, whether or not it is hidden.
        setMarqueeActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // hidden comes from onHiddenChanged, so a hidden fragment does not restart the marquee or video here.
        if (!hidden) {
            setMarqueeActive(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupViews();
    }

    /**
     * Pager adapters call this, possibly before createView; the null binding guard in
     * setMarqueeActive covers that case.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        setMarqueeActive(visible);
    }

    @Override
    public void onLoginSuccess() {
        // The isAlive check skips the reload when the fragment is no longer usable.
        if (!AppUtils.isAlive(this)) return;
        presenter.loadAppList();
        presenter.loadEntrances();
    }

    @Override
    protected View createView() {
        binding = HomeRecFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showEntrances(ArrayList<EntranceInfo> items) {
        // Null or empty items hide the entry view; otherwise they replace its data.
        if (items != null && items.size() > 0) {
            binding.rePageEntry.setDatas(items);
            binding.rePageEntry.setVisibility(View.VISIBLE);
        } else {
            binding.rePageEntry.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (!AppUtils.isAlive(this)) return;
        // Hides the played games section; it returns only when showApps later gets a non-empty
        // list.
        binding.clGamePlayed.setVisibility(View.GONE);
    }

    @Override
    public void showModules(ArrayList<ModuleAppListInfo> items) {
        if (items != null && items.size() > 0) {
            binding.collectionGameModule.setDatas(items);
            binding.collectionGameModule.setVisibility(View.VISIBLE);

            // Autoplay is posted so it runs after the new modules are laid out.
            binding.collectionGameModule.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerVideoManager.getInstance().autoPlay(binding.collectionGameModule);
                }
            });
        } else {
            binding.collectionGameModule.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadComplete() {
        // Clears the loading state and stops the pull spinner once the presenter reports the load
        // is done.
        pageHelper.reset();
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showBanners(ArrayList<BannerInfo> items) {
        // An empty list hides the top banner but leaves bannerItems unchanged.
        if (items != null && items.size() > 0) {

            this.bannerItems = items;
            topBanner.setVisibility(View.VISIBLE);
            topBanner.refreshData(items);
        } else {
            topBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessages(ArrayList<MessageInfo> items) {
        // The old views are removed and flipping is stopped before the list is rebuilt. Items with
        // empty content are skipped, and the section is shown only if at least one view was added.
        // For example, three messages with one empty give two flipping views, while an empty list
        // hides the section.
        binding.vfRollMsg.removeAllViews();
        binding.vfRollMsg.stopFlipping();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                MessageInfo item = items.get(i);
                if (!TextUtils.isEmpty(item.getContent())) {
                    TextView textView = new TextView(binding.clRollMsg.getContext());
                    textView.setMaxLines(1);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    // Horizontal padding is 9.5 dp and vertical padding is 8.5 dp, converted by
                    // dpToPx.
                    textView.setPadding(dpToPx(9.5f), dpToPx(8.5f), dpToPx(9.5f), dpToPx(8.5f));
                    textView.setTextColor(getResources().getColor(R.color.common_w5));
                    textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    textView.setText(item.getContent());
                    binding.vfRollMsg.addView(textView);

                }
            }

            if (binding.vfRollMsg.getChildCount() > 0) {
                binding.clRollMsg.setVisibility(View.VISIBLE);
                binding.vfRollMsg.startFlipping();
                return;
            }
        }
        binding.clRollMsg.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        // Stops the spinner and shows the error state, whose retry runs loadHome again.
        binding.swipeRefreshLayout.setRefreshing(false);
        pageHelper.showErrorState(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadHome();
            }
        });
    }

    @Override
    public void showClasses(ArrayList<ClassInfo> items) {
        if (items != null && items.size() > 0) {
            binding.collectionSpecialClass.setDatas(items);
            binding.collectionSpecialClass.setVisibility(View.VISIBLE);
        } else {
            binding.collectionSpecialClass.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHomeGameBanner(HomeGameBannerInfo item) {
        // The list must be non-null and non-empty. classId and appItems are stored for the more
        // button and the click handler before the banner is refreshed.
        if (item != null && item.getList() != null && item.getList().size() > 0) {

            this.classId = item.getClassId();
            this.appItems = item.getList();
            binding.discountBannerLayout.setVisibility(View.VISIBLE);
            binding.tvDiscountTitleName.setText(item.getTitle());

            gameBanner.refreshData(item.getList());
        } else {
            binding.discountBannerLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Does nothing before the view exists. clBanner's params must be LinearLayout.LayoutParams, or
     * the cast throws.
     */
    public void setMarinTop(int topMargin) {
        if (binding != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.clBanner.getLayoutParams();
            params.topMargin = topMargin;
            binding.clBanner.setLayoutParams(params);
        }
    }

    @Override
    public void showLoading() {
        pageHelper.showLoadingState();
    }

    @Override
    public void showApps(List<AppInfo> items) {
        // Null or empty items hide the played games section.
        if (items != null && items.size() > 0) {
            binding.reGamePlayed.setDatas(items);
            binding.clGamePlayed.setVisibility(View.VISIBLE);
        } else {
            binding.clGamePlayed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored first so a later onResume leaves a hidden fragment paused.
        this.hidden = hidden;
        setMarqueeActive(!hidden);
    }
}
