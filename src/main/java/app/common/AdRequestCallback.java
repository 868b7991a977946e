/*
 * Handles the response to the ad request. It parses the data string as JSON, reads the banner URL
 * from "url" and the jump target from "actobj", then hands both to Glide through AdImageCallback.
 * Its popup and activity fields are what the image callback uses to build and store the dialog.
 */
package app.common;

import android.text.TextUtils;

import callback.ResponseCallback;

import com.bumptech.glide.Glide;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.framework.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ConstantConditions")
class AdRequestCallback extends ResponseCallback<String> {
    final AdPopup popup;
    final MainActivity activity;

    AdRequestCallback(AdPopup popup, MainActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        // If the body is empty, the JSON is bad or the url is empty, no image is loaded. Readiness
        // then has to come from another path, such as checkShow's four-second timeout.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String bannerUrl = jsonObject.optString("url");
                JumpInfo jumpInfo = JumpInfo.objectFromData(jsonObject.optString("actobj"));
                if (!TextUtils.isEmpty(bannerUrl)) {
                    Glide.with(BaseApplication.getInstance()).load(bannerUrl).into(new AdImageCallback(this, jumpInfo));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
