/*
 * Shows one typed game list with the same top-three podium as the ranking page, optionally built
 * for a given type and command. onCreate reads type and mainCmd from the arguments; createAdapter
 * uses the type as display mode, and createPresenter uses the command. Each refresh, and the first
 * load-more, moves the first three apps into the podium header and hands the rest to the base
 * list. Podium taps open those three apps.
 */
package app.ui.detailtabs;

import app.ui.binding.GameListBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtero.android.common.base.AppListFragment;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import app.presenter.TypedAppListPresenter;

import adapter.AppListAdapter;

import app.common.RecyclerVideoManager;
import app.util.ImageLoader;

public class TypedGameListFragment extends AppListFragment<TypedAppListPresenter> implements TypedAppListPresenter.TypedAppListView, View.OnClickListener {
    private GameListBinding binding;
    /**
     * -1 means no command, in which case createPresenter uses the presenter's one-argument
     * constructor.
     */
    private int mainCmd;
    /**
     * Display mode handed to the adapter, 2 unless the arguments give another.
     */
    private int listType;
    private boolean firstLoad = true;
    private AppListAdapter listConfig;
    private AppInfo firstApp;
    private AppInfo secondApp;
    private AppInfo thirdApp;

    public static TypedGameListFragment newInstance() {
        return new TypedGameListFragment();
    }

    public static TypedGameListFragment newInstanceWithArgs(int type, int mainCmd) {
        TypedGameListFragment f = new TypedGameListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("mainCmd", mainCmd);
        f.setArguments(args);
        return f;
    }

    /**
     * The dot is added only when a class name precedes it: "RPG" and "Card" give "RPG·Card", while
     * an empty class name and "Card" give "Card".
     */
    private void bindAppItem(AppInfo app, ImageView iconView, TextView nameView, TextView categoryView) {
        ImageLoader.load(getContext(), app.getIcon(), iconView, 9);
        nameView.setText(app.getAppName());
        StringBuilder categoryText = new StringBuilder();
        if (!TextUtils.isEmpty(app.getClassName())) {
            categoryText.append(app.getClassName());
        }
        if (!TextUtils.isEmpty(app.getSecondClassName())) {
            if (categoryText.length() > 0) {
                categoryText.append("·");
            }
            categoryText.append(app.getSecondClassName());
        }
        categoryView.setText(categoryText.toString());
    }

    /**
     * No list, or fewer than three apps, hides the podium, turns off numbering and returns the
     * data unchanged; e.g. two apps both stay in the list. Otherwise indices 0 to 2 fill the
     * podium and the list keeps everything from index 3.
     */
    private CommonListInfo<AppInfo> bindTopApps(CommonListInfo<AppInfo> list) {
        if (list == null || list.getList() == null || list.getList().size() < 3) {
            binding.rankHeader.getRoot().setVisibility(View.GONE);
            listConfig.setShowNumber(false);
            return list;
        }
        listConfig.setShowNumber(true);
        binding.rankHeader.getRoot().setVisibility(View.VISIBLE);
        this.firstApp = list.getList().get(0);
        binding.rankHeader.firstBadge.setTag(this.firstApp);
        binding.rankHeader.firstBadge.startAnimation();
        bindAppItem(this.firstApp, binding.rankHeader.firstIcon, binding.rankHeader.firstName, binding.rankHeader.firstType);
        this.secondApp = list.getList().get(1);
        binding.rankHeader.secondBadge.setTag(this.secondApp);
        binding.rankHeader.secondBadge.startAnimation();
        bindAppItem(this.secondApp, binding.rankHeader.secondIcon, binding.rankHeader.secondName, binding.rankHeader.secondType);
        this.thirdApp = list.getList().get(2);
        binding.rankHeader.thirdBadge.setTag(this.thirdApp);
        binding.rankHeader.thirdBadge.startAnimation();
        bindAppItem(this.thirdApp, binding.rankHeader.thirdIcon, binding.rankHeader.thirdName, binding.rankHeader.thirdType);
        // The top three are shown in the header, the list keeps the rest
        list.setList(list.getList().subList(3, list.getList().size()));
        return list;
    }

    @Override
    public View createHeaderView() {
        binding = GameListBinding.inflate(getLayoutInflater());
        binding.rankHeader.secondLayout.setOnClickListener(this);
        binding.rankHeader.firstLayout.setOnClickListener(this);
        binding.rankHeader.thirdLayout.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<AppInfo> result, boolean hasMore) {
        // Only the first load-more result is split; later pages are appended whole.
        if (this.firstLoad) {
            this.firstLoad = false;
            result = bindTopApps(result);
        }
        super.onLoadMoreSuccess(result, hasMore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so both are set ahead of the base class's creation work;
        // missing arguments give type 2 and mainCmd -1.
        this.listType = getArguments() != null ? getArguments().getInt("type", 2) : 2;
        this.mainCmd = getArguments() != null ? getArguments().getInt("mainCmd", -1) : -1;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // All three branches test secondApp, which bindTopApps sets together with the other two.
        if (view == binding.rankHeader.secondLayout) {
            if (this.secondApp != null) {
                onItemClick(0, this.secondApp);
            }
        } else if (view == binding.rankHeader.firstLayout) {
            if (this.secondApp != null) {
                onItemClick(0, this.firstApp);
            }
        } else if (view == binding.rankHeader.thirdLayout && this.secondApp != null) {
            onItemClick(0, this.thirdApp);
        }
    }

    @Override
    protected AppListAdapter createAdapter() {
        // Rows are built without video and in the display mode taken from listType.
        listConfig = new AppListAdapter().setShowVideo(false);
        listConfig.setDisplayMode(this.listType);
        return listConfig;
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<AppInfo> data, boolean isLimit) {
        // Every refresh splits off the top three, scrolls to the top and posts video autoplay 500
        // ms later.
        data = bindTopApps(data);
        super.onRefreshSuccess(data, isLimit);
        recyclerView.scrollToPosition(0);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerVideoManager.getInstance().autoPlay(recyclerView);
            }
        }, 500);
    }

    @Override
    public TypedAppListPresenter createPresenter() {
        if (mainCmd != -1) {
            return new TypedAppListPresenter(this, mainCmd);
        }
        return new TypedAppListPresenter(this);
    }
}
