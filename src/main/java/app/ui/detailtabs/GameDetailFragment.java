/*
 * Renders the game detail tab: screenshots with an optional leading video, summary, version notes,
 * activities, related apps and VIP cards. Data enters through updateDetail, which sets
 * detailLiveData. observeData watches that value with the view lifecycle, drops photos of type 1
 * and passes the rest to bindDetail, which fills each section. setupListeners runs from
 * onViewCreated after appId is read and creates the adapters that bindDetail later fills. The
 * view-lifecycle observer holds updates until the view is active. appInfo and relateApps keep the
 * last bound data for the show methods.
 */
package app.ui.detailtabs;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.AppAdapter;
import adapter.GameActivityAdapter;
import adapter.GameImageAdapter;
import mvp.BaseFragment;
import app.ui.binding.GameDetailBinding;
import app.common.AppRouter;
import decoration.SpaceItemDecoration;
import app.dialog.MessageDialog;
import app.core.ActivityTracker;
import app.presenter.PlaceholderPresenter;
import util.DeviceUtils;
import app.util.AppUtils;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.GameDetailActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.ui.widget.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailFragment extends BaseFragment<PlaceholderPresenter> implements PlaceholderPresenter.PlaceholderView, View.OnClickListener {

    private GameDetailBinding binding;
    private GameImageAdapter imageAdapter;
    private GameActivityAdapter activityAdapter;
    private AppAdapter relateAdapter;
    /**
     * Holds the latest detail. A value set before the observer is active is kept and delivered
     * once the view starts.
     */
    private androidx.lifecycle.MutableLiveData<GameDetailInfo> detailLiveData = new androidx.lifecycle.MutableLiveData<>();
    private AppInfo appInfo;
    private List<AppInfo> relateApps;
    private String appId;

    private void setupListeners() {
        imageAdapter = new GameImageAdapter();
        imageAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemListener<GameImageInfo>() {
            @Override
            public void onItem(int position, GameImageInfo info) {
                if (info == null)
                    return;

                List<GameImageInfo> images = imageAdapter.getItems();

                GameImageInfo firstImage = images.get(0);
                // A video URL on the first entry marks index 0 as the video; every other entry is
                // treated as a still image.
                boolean hasVideo = !TextUtils.isEmpty(firstImage.getVideoUrl());
                if (position == 0 && hasVideo) { // 点击第0个
                    // On any network other than Wi-Fi, a dialog asks before playing. Confirming
                    // opens the same player that the Wi-Fi path opens directly.
                    if (!"wifi".equalsIgnoreCase(DeviceUtils.getNetworkType())){
                        MessageDialog fd = new MessageDialog(ActivityTracker.getInstance().getCurrentActivity(), "检测到您在移动网络环境下，是否播放视频");
                        fd.setCancelText("关闭");
                        fd.setConfirmButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppRouter.openMp4Player(firstImage);
                            }
                        });
                        fd.show();
                    }else {
                        AppRouter.openMp4Player(firstImage);
                    }

                } else {
                    // 展示图片列表
                    images = hasVideo
                            ? images.subList(1, images.size()) : images;
                    // 第0个是视频时，减1
                    position = hasVideo ? position - 1 : position;
                    // Without the video entry the index shifts by one. For example, items [video,
                    // a, b] tapped at 2 preview [a, b] from index 1, which is b.
                    AppRouter.openImagePreview(images, position);
                }
            }
        });
        binding.imageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.imageList.setAdapter(imageAdapter);

        binding.activityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityAdapter = new GameActivityAdapter();
        activityAdapter.setItemClickListener((position, info) -> openActivityLink(position, info));
        binding.activityList.setAdapter(activityAdapter);

        relateAdapter = new AppAdapter();
        // Related apps are laid out three per row with spacing decoration.
        binding.relatedList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.relatedList.addItemDecoration(new SpaceItemDecoration());
        binding.relatedList.setAdapter(relateAdapter);

        // Nested scrolling is off and sizes are not fixed, so these lists size to their content
        // and leave scrolling to the surrounding layout.
        binding.activityList.setHasFixedSize(false);
        binding.activityList.setNestedScrollingEnabled(false);
        binding.relatedList.setHasFixedSize(false);
        binding.relatedList.setNestedScrollingEnabled(false);

        // 其他点击事件
        binding.activityEntry.setOnClickListener(this);
        binding.vipMoreButton.setOnClickListener(this);
    }

    /**
     * 点击打开活动链接
     */
    private static void openActivityLink(int position, GameDetailActivityInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.getUrl())) {
                AppRouter.openWebPageByUrl(info.getUrl());
            }
        }
    }

    public static GameDetailFragment newInstance(String appId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showActivities(List<GameDetailActivityInfo> activities) {
        // A null or empty list hides the whole section instead of showing an empty list.
        if (activities == null || activities.size() == 0) {
            binding.activitySection.setVisibility(View.GONE);
        } else {
            binding.activitySection.setVisibility(View.VISIBLE);
            activityAdapter.submitList(activities);

        }
    }

    /**
     * Reads the appInfo field, so it is valid only after bindDetail has set it.
     */
    private void showIntro() {
        if (TextUtils.isEmpty(appInfo.getGameIntroduction())){
            binding.introSection.setVisibility(View.GONE);
        }else {
            binding.introSection.setVisibility(View.VISIBLE);
            // 版本号 + 版本内容
            String versionName = TextUtils.isEmpty(appInfo.getVersionName()) ? "" :
                    "版本号：" + appInfo.getVersionName() + "\n";
            // For example, version "1.2" gives "版本号：1.2", a newline, "版本内容：", a newline, and then
            // the intro as plain text with HTML tags removed. Without a version name the first
            // line is left out.
            String intro = "版本内容：" + "\n" + Html.fromHtml("" + appInfo.getGameIntroduction()).toString();
            // 展示版本内容
            binding.introText.setText(versionName + intro);
        }
    }

    private void showSummary() {
        binding.summaryText.setOnExpandStateListener(new ExpandTextView.OnExpandStateListener() {
            @Override
            public void onHeightChanged(int i) {

            }

            @Override
            public void onExpandChanged(boolean flag, int i) {

            }
        });
        // Expansion is wired to the expand label and arrow from the binding before the text is
        // set.
        binding.summaryText.setExpandable(4, binding.expandLabel, binding.expandArrow);
        binding.summaryText.setText(Html.fromHtml(""+appInfo.getSummary()));
    }

    private void showRelatedApps() {
        if (relateApps != null && relateApps.size() > 0) {
            binding.relatedSection.setVisibility(View.VISIBLE);
            relateAdapter.submitList(relateApps);
        } else {
            binding.relatedSection.setVisibility(View.GONE);
        }
    }

    private void showImages(List<GameImageInfo> images) {
        // A null or empty list leaves the adapter's previous images in place rather than clearing
        // them.
        if (images != null && images.size() != 0) {
            imageAdapter.submitList(images);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must exist, so create this fragment through newInstance. bindDetail compares
        // incoming data against this appId.
        appId = getArguments().getString("appId");
        setupListeners();
    }

    @Override
    protected View createView() {
        binding = GameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void observeData() {
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and the
        // observer is removed along with it.
        detailLiveData.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<GameDetailInfo>() {
            @Override
            public void onChanged(GameDetailInfo gameDetailInfo) {
                List<GameImageInfo> photos = new ArrayList<>();
                // 跳过 type 为 1 的条目
                if (gameDetailInfo.getPhotoList() != null) {
                    int size = gameDetailInfo.getPhotoList().size();
                    for (int i = 0; i < size; i++) {
                        if (((GameImageInfo) gameDetailInfo.getPhotoList().get(i)).getType() !=  1) {
                            photos.add((GameImageInfo) gameDetailInfo.getPhotoList().get(i));
                        }
                    }
                }
                // The filtered photos go to bindDetail; the other lists pass through unchanged.
                bindDetail(gameDetailInfo.getApp(), gameDetailInfo.getRelateList(), gameDetailInfo.getActivityList(), photos);
            }
        });
    }

    @Override
    public PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity: // 进入活动页面
                AppRouter.openGameActs(appId);
                break;
            case R.id.btn_vip_view_more: // 展开VIP内容
                binding.vipMoreButton.setVisibility(View.GONE);
                // Lifting the height cap and turning off the bottom fade shows the full VIP
                // content. The button hides because the content is now fully shown.
                binding.vipContainer.setMaxHeight(Integer.MAX_VALUE);
                binding.vipContainer.setBottomFadeEnable(false);
                break;
        }
    }

    /**
     * 绑定 app 详情各个控件的内容
     */
    public void bindDetail(AppInfo app, List<AppInfo> relateApps, List<GameDetailActivityInfo> activities, List<GameImageInfo> images) {
        // Stops when the fragment is no longer alive, when app is null, or when app belongs to a
        // different appId, so such data never reaches the views.
        if (!AppUtils.isAlive(this)) return;

        this.appInfo = app;
        if(this.appInfo == null) return;

        // 只处理当前 appId 的数据
        if (!TextUtils.equals(appId, appInfo.getAppId()))
            return;

        // Stored before the show methods run, because showRelatedApps reads this field.
        this.relateApps = relateApps;

        showImages(images);
        showSummary();
        showIntro();
        showActivities(activities);
        showRelatedApps();

        // 显示VIP特权卡片内容
        if (appInfo.getVipList() == null || appInfo.getVipList().isEmpty()) {
            // A null or empty VIP list hides the card section.
            binding.vipSection.setVisibility(View.GONE);
        } else {
            binding.vipSection.setVisibility(View.VISIBLE);
            binding.vipCards.setDatas(appInfo.getVipList());
        }
    }

    public void updateDetail(GameDetailInfo detailInfo) {
        // setValue is LiveData's main-thread call, so invoke this method on the main thread.
        detailLiveData.setValue(detailInfo);
    }
}
