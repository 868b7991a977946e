/*
 * Loads a paged list for an attached ListView. loadPage and refresh each build one request
 * carrying cmd, page, lastid and pagesize, adjustable through customizeParams, plus any
 * RequestItems queued by addRequest, and send it through RequestManager. The reply is parsed as
 * CommonListInfo of the item type taken from the subclass's generics, passed through processInfo,
 * kept as listInfo, whose lastId becomes the next page's cursor, and reported to the view. A
 * single loading flag shared by both methods lets only one request run at a time. Server messages
 * go to the onMessage hook only while a view is attached.
 */
package com.ixtero.android.common.base;

import android.text.TextUtils;

import com.ixtero.android.data.entity.CommonListInfo;

import request.CommentPraiseRequest;
import queue.RequestItem;
import callback.ResponseCallback;
import listener.MessageListener;
import listener.RequestStartListener;
import api.ApiUrls;
import net.RequestBuilder;
import net.RequestManager;

import mvp.BasePresenter2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class BaseListPresenter<V extends BaseListPresenter.ListView, M> extends BasePresenter2<V> {

    /**
     * Set before sending and cleared in every callback. While it is true, both loadPage and
     * refresh return at once, so an overlapping call is dropped rather than queued.
     */
    private boolean loading;

    /**
     * Cleared when a request starts and set only by onFailure; onError leaves it false.
     */
    private boolean hasError = false;

    /**
     * Queued extra requests go out with every later load until clearRequests drops them.
     */
    private ArrayList<RequestItem> requestList;

    /**
     * Holds the last processed response; its lastId is the cursor loadPage sends for pages after
     * the first.
     */
    private CommonListInfo<M> listInfo;

    /**
     * Stays null when the subclass gives fewer than two type arguments; getType then reports no
     * type arguments.
     */
    private Type itemType;

    /**
     * The same value is sent as the cmd parameter and used as the key for the response callback.
     */
    protected int getCmd() {
        return 0;
    }

    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        return params;
    }

    protected void onMessage(int cmd, JSONObject json) {

    }

    /**
     * Whatever this returns is stored and shown, and getHasNext is called on it, so it must not
     * return null.
     */
    protected CommonListInfo<M> processInfo(CommonListInfo<M> info) {
        return info;
    }

    public BaseListPresenter() {
        // With no view, every view notification below is skipped by its null check.
        this(null);
    }

    public BaseListPresenter(V view) {
        super(view);
        // The list item type is read from the subclass's second type argument
        Type genericType = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = null;
        if (genericType instanceof ParameterizedType) {
            parameterizedType = (ParameterizedType) genericType;
        }

        if (parameterizedType != null && parameterizedType.getActualTypeArguments().length > 1) {
            itemType = parameterizedType.getActualTypeArguments()[1];
        }
    }

    public int getPageSize() {
        return 10;
    }

    protected void addRequest(int cmd, LinkedHashMap<String, Object> params, ResponseCallback<?> callback) {
        if (requestList == null) {
            requestList = new ArrayList<>();
        }
        requestList.add(new RequestItem(cmd, params, callback));
    }

    protected void clearRequests() {
        if (requestList != null) {
            requestList.clear();
            requestList = null;
        }
    }

    protected String getApiPath() {
        return ApiUrls.getApiUrl();
    }

    public boolean hasError() {
        return hasError;
    }

    public void loadPage(final int page) {
        if (loading) {
            return;
        }

        loading = true;
        String lastId;
        // Example: page 3 with a stored lastId of "57" sends lastid 57, while page 1, no stored
        // info, or an empty lastId sends "0".
        if (page != 1 && listInfo != null && !TextUtils.isEmpty(listInfo.getLastId())) {
            lastId = listInfo.getLastId();
        } else {
            lastId = "0";
        }

        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .setUrl(getApiPath())
                .addParams(customizeParams(new RequestBuilder()
                        .put("cmd", getCmd())
                        .put("page", page)
                        .put("lastid", lastId)
                        .put("pagesize", getPageSize())
                        .build()))
                .requests(requestList)
                .addCallback(getCmd(), new ResponseCallback<CommonListInfo<M>>() {
                    @Override
                    protected Type getType() {
                        // Describes CommonListInfo<itemType> to the callback, giving the element
                        // type that erasure removes from M at runtime.
                        return new ParameterizedType() {
                            @Override
                            public Type[] getActualTypeArguments() {
                                return itemType != null ?
                                        new Type[]{itemType} :
                                        new Type[]{};
                            }

                            @Override
                            public Type getOwnerType() {
                                return null;
                            }

                            @Override
                            public Type getRawType() {
                                return CommonListInfo.class;
                            }
                        };
                    }

                    @Override
                    public void onSuccess(CommonListInfo<M> data, String message) {
                        if (view != null) {
                            if (data != null) {
                                data = processInfo(data);
                                // The stored info supplies the next cursor, and getHasNext() == 0
                                // becomes the view's no-more flag. Page 1 results are reported
                                // through onLoadMoreSuccess too.
                                listInfo = data;
                                ((ListView<M>) view).onLoadMoreSuccess(data, data.getHasNext() == 0);
                            } else {
                                ((ListView<M>) view).onLoadFailed(page);
                            }
                        }
                        // Cleared even when the view is detached, so later loads are not blocked.
                        loading = false;
                    }

                    @Override
                    public void onFailure(String message) {
                        // Only a failure marks hasError; onError below reports the same page
                        // failure without setting it.
                        hasError = true;
                        if (view != null) {
                            ((ListView<M>) view).onLoadFailed(page);
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) {
                            ((ListView<M>) view).onLoadFailed(page);
                        }
                        loading = false;
                    }
                })
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        hasError = false;
                        // Only a page-1 load tells the view a refresh is starting; refresh()
                        // itself never sends onRefreshStart.
                        if (page == 1) {
                            if (view != null) {
                                ((ListView) view).onRefreshStart();
                            }
                        }
                    }
                })
                .onMessage(new MessageListener() {
                    @Override
                    public void onMessage(int cmd, JSONObject json) {
                        if (view != null) {
                            // Server messages reach the subclass hook only while a view is
                            // attached.
                            BaseListPresenter.this.onMessage(cmd, json);
                        }
                    }
                })
                .build());
    }

    /**
     * Always asks for page 1 with lastid "0", whatever listInfo holds. A success goes to
     * onRefreshSuccess, and null data goes to onRefreshEmpty.
     */
    public void refresh() {
        if (loading) {
            return;
        }

        loading = true;
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .setUrl(getApiPath())
                .addParams(customizeParams(new RequestBuilder()
                        .put("cmd", getCmd())
                        .put("page", 1)
                        .put("lastid", "0")
                        .put("pagesize", getPageSize())
                        .build()))
                .requests(requestList)
                .addCallback(getCmd(), new ResponseCallback<CommonListInfo<M>>() {
                    @Override
                    protected Type getType() {
                        return new ParameterizedType() {
                            @Override
                            public Type[] getActualTypeArguments() {
                                return itemType != null ?
                                        new Type[]{itemType} :
                                        new Type[]{};
                            }

                            @Override
                            public Type getOwnerType() {
                                return null;
                            }

                            @Override
                            public Type getRawType() {
                                return CommonListInfo.class;
                            }
                        };
                    }

                    @Override
                    public void onSuccess(CommonListInfo<M> data, String message) {
                        if (view != null) {
                            if (data != null) {
                                data = processInfo(data);
                                listInfo = data;
                                ((ListView<M>) view).onRefreshSuccess(data, data.getHasNext() == 0);
                            } else {
                                ((ListView<M>) view).onRefreshEmpty();
                            }
                        }
                        loading = false;
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed refresh is reported as a page-1 load failure, while onError
                        // below reports onRefreshEmpty instead.
                        hasError = true;
                        if (view != null) {
                            ((ListView<M>) view).onLoadFailed(1);
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) {
                            ((ListView<M>) view).onRefreshEmpty();
                        }
                        loading = false;
                    }
                })
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        hasError = false;
                    }
                })
                .onMessage(new MessageListener() {
                    @Override
                    public void onMessage(int cmd, JSONObject json) {
                        if (view != null) {
                            BaseListPresenter.this.onMessage(cmd, json);
                        }
                    }
                })
                .build());
    }

    public void refreshDelayed(long delayMillis) {
        // Scheduled on RequestManager's handler with no cancellation here. When it fires, refresh
        // still checks the loading flag and is skipped if a load is running.
        RequestManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseListPresenter.this.refresh();
            }
        }, delayMillis);
    }

    /**
     * Callbacks the presenter sends back to its view.
     */
    public interface ListView<M> {

        void onRefreshStart();

        void onLoadFailed(int page);

        void onRefreshSuccess(CommonListInfo<M> info, boolean last);

        void onLoadMoreSuccess(CommonListInfo<M> info, boolean last);

        void onRefreshEmpty();

        void onItemClick(int position, M m);
    }
}
