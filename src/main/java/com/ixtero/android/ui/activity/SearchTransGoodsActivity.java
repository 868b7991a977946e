/*
 * Search screen for trade goods: it shows the saved keyword history as tags until a search runs,
 * then swaps to the result list provided by BaseListActivity. The history list is read from
 * AppConfig2 when the activity is constructed and kept index-aligned with tagList, which initViews
 * builds from it. A search from the search icon or a tag moves the keyword to the front of both
 * lists, writes the history back to AppConfig2 and calls GoodsSearchPresenter.search. The keyboard
 * search action searches without saving. The refresh callbacks keep the result area visible once a
 * search has started.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppConfig2;
import app.common.AppRouter;
import app.presenter.GoodsSearchPresenter;
import app.ui.binding.SearchTransGoodsBinding;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.TagInfo;

import adapter.GoodsInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchTransGoodsActivity extends BaseListActivity<GoodsSearchPresenter, GoodsInfo> implements GoodsSearchPresenter.GoodsSearchView, View.OnClickListener {
    private SearchTransGoodsBinding binding;
    List<String> searchHistory;
    List<TagInfo> tagList;//标签列表

    public SearchTransGoodsActivity() {
        // Read in the constructor, so the history is loaded once per activity instance;
        // saveSearchKeyword edits this field and then writes it back.
        searchHistory = AppConfig2.getInstance().getTransSearchHistory();
        // tagList must hold one TagInfo per history entry, at the same index; it is filled in
        // initViews.
        tagList = new ArrayList<>(searchHistory.size());
    }

    @Override
    protected View createContentView() {
        binding = SearchTransGoodsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected GoodsInfoAdapter createAdapter() {
        return new GoodsInfoAdapter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box returns to the history; results only come back through another
                // search.
                if (TextUtils.isEmpty(s)) {
                    binding.layoutSearchHome.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Unlike the search icon, the keyboard action does not save the keyword to
                        // history.
                        presenter.search(binding.etSearch.getText().toString());
                        break;
                }
                return false;
            }
        });
        binding.tagLayout.setOnTagClickListener(this::onTagClicked);

        binding.layoutSearchHome.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        //初始化搜索历史
        tagList.clear();
        for (String kw : searchHistory) {
            tagList.add(buildTag(kw));
        }
        binding.tagLayout.setTags(tagList, true);
        binding.btnBack.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();

        binding.layoutSearchHome.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<GoodsInfo> data, boolean succeed) {
        super.onRefreshSuccess(data, succeed);
        // Every finished search, with or without items, keeps the result area shown instead of the
        // history.
        binding.layoutSearchHome.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // Non-empty results scroll back to the top, so a new search never opens partway down.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            manager.scrollToPositionWithOffset(0, 0);
            manager.setStackFromEnd(false);
        }
    }

    @Override
    public void onRefreshEmpty() {
        super.onRefreshEmpty();

        binding.layoutSearchHome.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public GoodsSearchPresenter createPresenter() {
        return new GoodsSearchPresenter(this);
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {
        if (data != null) {
            AppRouter.openTradeDetail(data.getId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                hideKeyboard();
                onBackPressed();
                break;
            case R.id.iv_search:
                // Focus and the keyboard are dropped before the keyword is saved and searched.
                binding.etSearch.clearFocus();
                hideKeyboard();
                String searchText = binding.etSearch.getText().toString();
                saveSearchKeyword(searchText);
                presenter.search(searchText);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.layoutTitle).init();
    }

    /** Nothing is searched until a keyword is entered: the page opens on the history. */
    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return "暂无相关内容";
    }

    private void onTagClicked(TagInfo tagInfo) {
        binding.etSearch.setText(tagInfo.getTag());
        // Goes through the search icon's click handler, so a tag search also moves that keyword to
        // the front of history.
        binding.ivSearch.performClick();
    }

    /**
     * 存储搜索记录
     */
    private void saveSearchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        boolean exists = false;
        // A repeated keyword moves to the front of both lists; for example, history [a, b, c]
        // searched with c becomes [c, a, b], and c's tag moves the same way.
        for (int i = 0; i < searchHistory.size(); i++) {
            if (keyword.equals(searchHistory.get(i))) {
                exists = true;
                searchHistory.remove(i);
                searchHistory.add(0, keyword);
                TagInfo ti = tagList.remove(i);
                tagList.add(0, ti);
                break;
            }
        }

        if (!exists) {
            // History is capped at 10: with 10 entries, the oldest one at the end is dropped from
            // both lists before the new one goes in front, leaving 10.
            if (searchHistory.size() >= 10) {
                int index = searchHistory.size() - 1;
                searchHistory.remove(index);
                tagList.remove(index);
            }
            searchHistory.add(0, keyword);
            tagList.add(0, buildTag(keyword));
        }

        // The whole list is saved back, and the tags are redrawn in the new order.
        AppConfig2.getInstance().setTransSearchHistory(searchHistory);
        binding.tagLayout.setTags(tagList, true);
    }

    private TagInfo buildTag(String tagText) {
        TagInfo tag = new TagInfo();
        tag.setTag(tagText);
        // Every history tag uses the same light grey fill and grey text colors.
        tag.setColor("#F4F4F4");
        tag.setTextColor("#999999");
        return tag;
    }

}
