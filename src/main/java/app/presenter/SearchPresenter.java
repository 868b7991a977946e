/*
 * Searches apps by keyword as a paged list with command 10004, keeps a search history in
 * AppConfig2, and loads a hot app list with a separate request. search stores the keyword that
 * customizeParams reads, records it in the history and refreshes; the history and hot list are
 * shown through their own view callbacks.
 */
package app.presenter;

import android.text.TextUtils;

import app.common.AppConfig;
import app.common.AppConfig2;
import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import request.CommentPraiseRequest;
import callback.ListResponseCallback;
import listener.RequestStartListener;
import net.RequestBuilder;
import net.RequestManager;

public class SearchPresenter extends BaseListPresenter<SearchPresenter.SearchView, AppInfo> {

    private String keyword;

    public SearchPresenter(SearchView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("keyword", keyword);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10004;
    }

    /**
     * Moves the keyword to the front without duplicates, then trims the list; with history [a, b,
     * c], saving "b" gives [b, a, c], and an 11th entry is cut back to 10, or to 12 when
     * isWhitelistedGame is true.
     */
    public void saveSearchHistory(String keyword) {
        List<String> tags = AppConfig2.getInstance().getSearchHistory();
        if (tags == null) {
            tags = new ArrayList<String>();
        }
        tags.remove(keyword);
        tags.add(0, keyword);

        final int maxCount =
                AppConfig.getInstance().isWhitelistedGame()
                        ? 12
                        : 10;

        if (tags.size() > maxCount) {
            // Trimming keeps the newest entries, since new keywords are inserted at index 0.
            tags = tags.subList(0, maxCount);
        }
        AppConfig2.getInstance().setSearchHistory(tags);
    }

    public void loadSearchHistory() {
        List<String> tags = AppConfig2.getInstance().getSearchHistory();
        // If AppConfig2 returns null, showHistory receives null.
        view.showHistory(tags);
    }

    public void loadHotApps() {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .addParams(new RequestBuilder()
                        .put("cmd", 10005)
                        .build())
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        // showEmpty is called when the request starts, before any result arrives.
                        view.showEmpty();
                    }
                })
                .addCallback(10005, new ListResponseCallback<AppInfo>() {
                    @Override
                    public void onFailure(String message) {
                        // A failure is shown as a null result list, so showAppResults must handle
                        // null.
                        view.showAppResults(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<AppInfo> data, String message) {
                        view.showAppResults(data);
                    }
                })
                .build());
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Only a non-empty keyword is saved and triggers a request. The view is told to start
        // refreshing before the reload.
        if (!TextUtils.isEmpty(this.keyword)) {
            saveSearchHistory(keyword);
            view.onRefreshStart();
            refresh();
        }
    }

    public interface SearchView extends BaseListPresenter.ListView<AppInfo> {
        void showAppResults(List<AppInfo> appList);
        void showEmpty();
        void showHistory(List<String> histories);
    }

}
