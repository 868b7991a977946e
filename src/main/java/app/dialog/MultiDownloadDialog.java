/*
 * Dialog offering two download buttons for the same app, one normal and one speed download. Both
 * buttons receive the `AppInfo` as their tag. Any further download handling belongs to
 * `BigMagicButton`.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.ui.widget.button.BigMagicButton;

public class MultiDownloadDialog extends BaseDialog {

    private AppInfo appInfo;
    private BigMagicButton normalButton;
    private BigMagicButton speedButton;

    public MultiDownloadDialog(Context context, AppInfo appInfo) {
        super(context);
        this.appInfo = appInfo;
    }

    @Override
    protected View createContentView() {
        // Called from the base constructor, so it uses only the base `context`.
        return View.inflate(context, R.layout.app_dialog_game_multi_download, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalButton = findViewById(R.id.big_magic_btn_normal);
        speedButton = findViewById(R.id.big_magic_btn_speed);
        // `appInfo` is set after the base constructor but before `onCreate`, so the tag is never
        // the unassigned null.
        normalButton.setTag(appInfo);
        normalButton.setIsShowChoiceDialog(false);
        normalButton.setIsSpeedDownload(false);

        //极速下载专用
        speedButton.setTag(appInfo);
        // The two buttons are configured identically except for this flag, which selects speed
        // download.
        speedButton.setIsShowChoiceDialog(false);
        speedButton.setIsSpeedDownload(true);
    }
}
