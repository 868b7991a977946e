/*
 * Lists apps under a selectable class and also loads the list of classes. The constructor queues
 * an extra request 10003 for the classes, and its first success calls clearRequests so later loads
 * fetch only apps. classId picks the command: empty means 10107 with no class parameters, and set
 * means 10103 with classid, typeId 0 and the sort. setClassId and setSortType change that state
 * and then call refresh. A show-class broadcast passes the class id from its extras to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.AppUtils;
import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ClassInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import callback.ListCallback;
import net.RequestBuilder;

public class ClassListPresenter extends BaseListPresenter<ClassListPresenter.ClassListView, AppInfo> {

    /**
     * Only read in setClassId and never changed in this class, so clearing the class always
     * re-queues the class-list request.
     */
    private boolean loadAllWhenEmpty = true;

    public interface ClassListView extends BaseListPresenter.ListView<AppInfo> {
        void showClasses(ArrayList<ClassInfo> classes);
        void setClassId(String classId);
    }

    private String classId;
    /**
     * Starts at 1. Any value of zero or below leaves the sort parameter out.
     */
    private int sortType = 1;

    public ClassListPresenter(ClassListView view, String classId) {
        super(view);

        // A null or empty id leaves classId null, which selects the unfiltered command 10107.
        if(!TextUtils.isEmpty(classId)) {
            this.classId = classId;
        }
        addRequest(10003, new RequestBuilder().put("cmd", 10003)
                .put("type", 0).build(), new ListCallback<ClassInfo>() {

            @Override
            public void onError(String message) {
                // Null tells the view the class list could not be loaded.
                view.showClasses(null);
            }

            @Override
            public void onSuccess(ArrayList<ClassInfo> list, String message) {
                view.showClasses(list);
                // Classes load once: later pages don't ask for 10003 again.
                clearRequests();
            }
        });
    }

    @Override
    protected int getCmd() {
        // Example: with classId null or "" this returns 10107 and customizeParams adds nothing;
        // with classId "5" it returns 10103 and the params carry classid "5".
        return TextUtils.isEmpty(classId) ? 10107 : 10103;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        if(!TextUtils.isEmpty(classId)) {
            params.put("classid", classId);
            params.put("typeId", 0);
            // Sort is sent only together with a class id.
            if(sortType > 0) {
                params.put("sort", sortType);
            }
        }
        return params;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // super.onReceive is not called here, so only the show-class action is handled. The view
        // must still be alive before it is called.
        if(TextUtils.equals(actionShowClass, intent.getAction()) && AppUtils.isAlive(view)) {
            String classId = intent.getStringExtra("classId");
            view.setClassId(classId);
        }
    }

    public void setClassId(String classId) {
        // Stored before refresh so that getCmd and customizeParams read the new value.
        this.classId = classId;
        // Clearing the class re-queues the class-list request for the next load. Setting a class
        // drops any extra request still queued.
        if(TextUtils.isEmpty(classId) && loadAllWhenEmpty) {
            addRequest(10003, new RequestBuilder().put("cmd", 10003)
                    .put("type", 0).build(), new ListCallback<ClassInfo>() {

                @Override
                public void onError(String message) {
                    view.showClasses(null);
                }

                @Override
                public void onSuccess(ArrayList<ClassInfo> list, String message) {
                    view.showClasses(list);
                    clearRequests();
                }
            });
        } else {
            clearRequests();
        }
        // Reloads with the command and params that the new classId selects.
        refresh();
    }

    public void setSortType(int sortType) {
        // Has an effect only while a class is set, because customizeParams ignores the sort
        // otherwise.
        this.sortType = sortType;
        refresh();
    }

    public String getClassId() {
        return classId;
    }

    public int getSortType() {
        return sortType;
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        actions.add(actionShowClass);
    }

    private static final String actionShowClass = "com.ixtero.android.HOME_GAME_HUB_SHOW_CLASS";
}
