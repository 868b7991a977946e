/*
 * Cancels a task by sending one cmd 809 block with the task id to the main API URL. onSuccessCode
 * marks success on an 809 reply and returns true for every cmd, handled or not.
 */
package app.request;

import com.ixtero.android.common.base.JsonResponseHandler;
import com.ixtero.android.common.base.RequestParams;

import java.util.ArrayList;

import api.ApiUrls;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public class TaskRequest extends JsonResponseHandler {

    /**
     * 任务URL
     */
    class TaskUrl extends RequestParams {

        @Override
        public String getBaseUrl() {
            return ApiUrls.getApiUrl();
        }
    }

    @Override
    protected boolean onSuccessCode(int cmd, String data, String message) {
        // Any other cmd leaves success as it was.
        if (cmd == 809) {
            setSuccess(true);
        }
        return true;
    }

    public TaskRequest cancelTask(String taskId) {
        ArrayList arrayList = new ArrayList<>();
        SimpleArrayMap param = new ArrayMap<>();
        param.put("cmd", 809);
        param.put("taskid", taskId);
        arrayList.add(param);
        request(new TaskUrl(), arrayList);
        return this;
    }
}
