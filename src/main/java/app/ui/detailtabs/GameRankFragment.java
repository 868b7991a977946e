/*
 * Shows a ranked game list with a class selector above it and a podium header for the top three
 * apps. The presenter is built with a class id taken once from the arguments. Each refresh, and
 * the first load-more, first syncs the filter row with the presenter's class and sort. It then
 * moves the first three apps into the podium and hands the rest to the base list. Choosing a class
 * or a sort button only changes the presenter, which answers through these same callbacks.
 */
package app.ui.detailtabs;

import app.ui.binding.FragmentHomeGameHubBinding;
import app.ui.binding.GameListBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.common.base.AppListFragment;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ClassInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import app.presenter.ClassListPresenter;

import adapter.AppListAdapter;

import app.common.RecyclerVideoManager;
import app.util.ImageLoader;

import java.util.ArrayList;

public class GameRankFragment extends AppListFragment<ClassListPresenter> implements ClassListPresenter.ClassListView, View.OnClickListener {
    private FragmentHomeGameHubBinding headerBinding;
    private GameListBinding contentBinding;
    private AppInfo firstApp;
    private AppInfo secondApp;
    private AppInfo thirdApp;
    /**
     * Stays true until the first load-more result arrives; only that result has its top three
     * moved to the podium, while every refresh always does.
     */
    private boolean firstLoad = true;
    private AppListAdapter listConfig;

    /**
     * Callback for the class selector; the ranking entry added in showClasses carries a null id,
     * so choosing it clears the presenter's class.
     */
    private void selectClass(ClassInfo classInfo) {
        presenter.setClassId(classInfo.getClassId());
    }

    public static GameRankFragment newInstance() {
        return new GameRankFragment();
    }

    /**
     * Fills one podium slot; the type line joins the class name and second class name with a
     * middle dot, e.g. "RPG" and "Card" give "RPG·Card".
     */
    private void bindAppItem(AppInfo app, ImageView appIconView, TextView appNameView, TextView appTypeView) {
        ImageLoader.load(getContext(), app.getIcon(), appIconView, 9);
        appNameView.setText(app.getAppName());

        StringBuilder classNameText = new StringBuilder();
        if (!TextUtils.isEmpty(app.getClassName())) {
            classNameText.append(app.getClassName());
        }
        if (!TextUtils.isEmpty(app.getSecondClassName())) {
            classNameText.append("·").append(app.getSecondClassName());
        }
        appTypeView.setText(classNameText.toString());
    }

    private void initStatusBar() {
        ImmersionBar.with(this).titleBar(this.headerBinding.titlebar.getRoot()).statusBarDarkFont(true).init();
    }

    /**
     * With no list, or fewer than three apps, the podium is hidden, rank numbers are turned off
     * and the data is returned as is. For ten apps, indices 0 to 2 fill the podium and the
     * returned list holds the seven from index 3. The three app fields keep their last values when
     * the podium is hidden.
     */
    private CommonListInfo<AppInfo> processTopThreeItems(CommonListInfo<AppInfo> data) {
        if (data == null || data.getList() == null || data.getList().size() < 3) {
            this.contentBinding.rankHeader.getRoot().setVisibility(View.GONE);
            this.listConfig.setShowNumber(false);
            return data;
        }

        this.listConfig.setShowNumber(true);
        this.contentBinding.rankHeader.getRoot().setVisibility(View.VISIBLE);
        this.firstApp = data.getList().get(0);
        this.contentBinding.rankHeader.firstBadge.setTag(this.firstApp);
        this.contentBinding.rankHeader.firstBadge.startAnimation();
        AppInfo appInfo = this.firstApp;
        bindAppItem(appInfo, this.contentBinding.rankHeader.firstIcon, this.contentBinding.rankHeader.firstName, this.contentBinding.rankHeader.firstType);
        this.secondApp = data.getList().get(1);
        this.contentBinding.rankHeader.secondBadge.setTag(this.secondApp);
        this.contentBinding.rankHeader.secondBadge.startAnimation();
        AppInfo appInfo2 = this.secondApp;
        bindAppItem(appInfo2, this.contentBinding.rankHeader.secondIcon, this.contentBinding.rankHeader.secondName, this.contentBinding.rankHeader.secondType);
        this.thirdApp = data.getList().get(2);
        this.contentBinding.rankHeader.thirdBadge.setTag(this.thirdApp);
        this.contentBinding.rankHeader.thirdBadge.startAnimation();
        AppInfo appInfo3 = this.thirdApp;
        bindAppItem(appInfo3, this.contentBinding.rankHeader.thirdIcon, this.contentBinding.rankHeader.thirdName, this.contentBinding.rankHeader.thirdType);

        // The top three are shown in the header, the list keeps the rest
        data.setList(data.getList().subList(3, data.getList().size()));
        return data;
    }

    /**
     * A null or empty class id means the full ranking: the filter row is hidden and display mode 2
     * is used. With a class chosen, the row shows and mode 1 is used. Sort type 1 selects the
     * first button; any other type, such as 3, selects the second.
     */
    private void updateClassFilter() {
        if (TextUtils.isEmpty(this.presenter.getClassId())) {
            contentBinding.classFilterLayout.setVisibility(View.GONE);
            listConfig.setDisplayMode(2);
        } else {
            contentBinding.classFilterLayout.setVisibility(View.VISIBLE);
            listConfig.setDisplayMode(1);
            if (presenter.getSortType() == 1) {
                contentBinding.sortBtnFirst.setSelected(true);
                contentBinding.sortBtnSecond.setSelected(false);
            } else {
                contentBinding.sortBtnFirst.setSelected(false);
                contentBinding.sortBtnSecond.setSelected(true);
            }
        }
    }

    @Override
    public ClassListPresenter createPresenter() {
        // The id is consumed and the arguments cleared, so onHiddenChanged does not apply the same
        // id a second time.
        String classId = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            classId = arguments.getString("class_id");
            setArguments(null);
        }
        return new ClassListPresenter(this, classId);
    }

    @Override
    protected View createView() {
        headerBinding = FragmentHomeGameHubBinding.inflate(getLayoutInflater());
        return headerBinding.getRoot();
    }

    @Override
    public View createHeaderView() {
        // Inflates the list header with the sort buttons and podium; updateClassFilter uses
        // listConfig, so this relies on createAdapter having run already.
        contentBinding = GameListBinding.inflate(getLayoutInflater());
        contentBinding.sortBtnFirst.setOnClickListener(this);
        contentBinding.sortBtnSecond.setOnClickListener(this);
        contentBinding.rankHeader.secondLayout.setOnClickListener(this);
        contentBinding.rankHeader.firstLayout.setOnClickListener(this);
        contentBinding.rankHeader.thirdLayout.setOnClickListener(this);

        updateClassFilter();

        return contentBinding.getRoot();
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<AppInfo> result, boolean hasMore) {
        updateClassFilter();
        // Only the first page delivered through load-more is split into podium and list; later
        // pages are appended whole.
        if (firstLoad) {
            firstLoad = false;
            result = processTopThreeItems(result);
        }
        super.onLoadMoreSuccess(result, hasMore);
    }

    @Override
    public void showClasses(ArrayList<ClassInfo> classes) {
        // A null list leaves the selector as it was. Otherwise a null-id entry is inserted at
        // index 0 of the caller's own list, so the all-class ranking comes first. The current
        // class is selected before the callback is attached.
        if (classes != null) {
            ClassInfo allClass = new ClassInfo();
            allClass.setClassId(null);
            allClass.setClassName("排行");
            classes.add(0, allClass);
            headerBinding.viewSortType.setVisibility(View.VISIBLE);
            headerBinding.viewSortType.setDatas(classes);
            if (!TextUtils.isEmpty(this.presenter.getClassId())) {
                headerBinding.viewSortType.setSelectClassOnly(this.presenter.getClassId());
            }
            headerBinding.viewSortType.setSortTypeAction(this::selectClass);
        }
    }

    @Override
    public void onClick(View view) {
        // Sort values 3 and 1 are the ones updateClassFilter checks. All three podium branches
        // test secondApp, which processTopThreeItems sets together with the other two.
        if (view == contentBinding.sortBtnSecond) {
            presenter.setSortType(3);
        } else if (view == contentBinding.sortBtnFirst) {
            presenter.setSortType(1);
        } else if (view == contentBinding.rankHeader.secondLayout) {
            if (secondApp != null) {
                onItemClick(0, secondApp);
            }
        } else if (view == contentBinding.rankHeader.firstLayout) {
            if (secondApp != null) {
                onItemClick(0, firstApp);
            }
        } else if (view == contentBinding.rankHeader.thirdLayout) {
            if (secondApp != null) {
                onItemClick(0, thirdApp);
            }
        }
    }

    @Override
    public void setClassId(String classId) {
        if (!TextUtils.isEmpty(classId)) {
            headerBinding.viewSortType.setSelectClass(classId);
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        headerBinding.titlebar.tvTitlebarName.setVisibility(View.VISIBLE);
        headerBinding.titlebar.tvTitlebarName.setText("游戏大厅");
        initStatusBar();
    }

    @Override
    protected AppListAdapter createAdapter() {
        listConfig = super.createAdapter();

        return listConfig;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the status bar style is reapplied, and any class_id left in the
        // arguments is applied once before the arguments are cleared.
        if (!hidden) {
            initStatusBar();

            Bundle bundle = getArguments();
            if (bundle != null) {
                String classId = bundle.getString("class_id");
                setClassId(classId);
                setArguments(null);
            }
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<AppInfo> data, boolean isLimit) {
        // Every refresh splits off the top three and returns the list to the top; autoplay is
        // posted 500 ms later, giving the list time to lay out the new rows.
        updateClassFilter();
        data = processTopThreeItems(data);
        super.onRefreshSuccess(data, isLimit);
        recyclerView.scrollToPosition(0);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerVideoManager.getInstance().autoPlay(recyclerView);
            }
        }, 500);
    }
}
