/*
 * Shows local download tasks instead of fetching pages from a server. loadPage and refresh both
 * read every task from DownloadManager, sort them by progress and wrap them as a single page,
 * inside a Runnable handed to post. They differ only in which view callback receives the result.
 * The page number passed to loadPage is not used.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseTaskListPresenter;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.data.entity.CommonListInfo;
import b6.DownloadTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadListPresenter extends BaseTaskListPresenter<DownloadListPresenter.DownloadListView, DownloadTask> {
    public interface DownloadListView extends BaseTaskListPresenter.TaskListView<DownloadTask> {
    }

    public DownloadListPresenter(DownloadListView view) {
        super(view);
    }

    @Override
    public void loadPage(int page) {
        post(new Runnable() {
            @Override
            public void run() {
                CommonListInfo<DownloadTask> listinfo = new CommonListInfo<>();
                ArrayList<DownloadTask> tasks = DownloadManager.getAllTasks();
                sortTasks(tasks);

                listinfo.setList(tasks);

                // The page is always 1 and the page size is the task count, so the whole list is
                // one page.
                listinfo.setPage(1);
                listinfo.setPageSize(tasks.size());
                // The flag is true when getHasNext is 0. hasNext is not set here, so its value
                // comes from CommonListInfo's default.
                view.onLoadMoreSuccess(listinfo, listinfo.getHasNext() == 0);
            }
        });
    }

    @Override
    public void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                CommonListInfo<DownloadTask> listinfo = new CommonListInfo<>();
                ArrayList<DownloadTask> tasks = DownloadManager.getAllTasks();
                sortTasks(tasks);

                listinfo.setList(tasks);

                listinfo.setPage(1);
                listinfo.setPageSize(tasks.size());
                view.onRefreshSuccess(listinfo, listinfo.getHasNext() == 0);
            }
        });
    }

    /**
     * Sorts in place by descending percent: a task at 30 comes before one at 10, and equal
     * percents keep their order because Collections.sort is stable. Null and empty lists are left
     * alone. Every task needs a non-null getProgressInfo.
     */
    public void sortTasks(List<DownloadTask> taskList) {
        if(taskList != null && taskList.size() > 0) {
            // Returning 1 when o1 has the lower percent puts higher percents first.
            Collections.sort(taskList, (o1, o2) -> {
                if (o1.getProgressInfo().getPercent() < o2.getProgressInfo().getPercent()) {
                    return 1;
                } else if(o1.getProgressInfo().getPercent() == o2.getProgressInfo().getPercent()){
                    return 0;
                }
                return -1;
            });
        }
    }
}
