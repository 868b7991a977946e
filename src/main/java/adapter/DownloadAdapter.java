/*
 * Shows each DownloadTask as a row with a circular icon, a name marked when it is the accelerated
 * build, a progress bar and percent, the file size, a state-driven action button and a status
 * line. The delete icon opens a confirmation dialog, and only its confirm button removes the task
 * through DownloadDialogs.delete. The button's state, read after refresh, decides what the status
 * line shows.
 */
package adapter;

import android.view.View;

import app.ui.binding.DownloadItemBinding;

import cache.CacheStrategy;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.download.DownloadDialogs;

import app.core.ActivityTracker;
import app.dialog.MessageDialog;
import b6.DownloadTask;

public class DownloadAdapter extends BindingAdapter<DownloadTask, DownloadItemBinding> {

    public DownloadAdapter() {
        setChildClickListener(com.ixtero.android.R.id.app_ib_delete, DownloadAdapter::showDeleteDialog);
    }

    private static void confirmDelete(DownloadTask item, View clickView) {
        // Runs only from the dialog's confirm button; the second argument to delete is always true
        // here.
        DownloadDialogs.delete(item, true);
    }

    private static void showDeleteDialog(View view, int position, DownloadTask task) {
        // The dialog is built on whatever activity ActivityTracker reports as current at tap time,
        // not on the adapter's own context.
        MessageDialog messageDialog = new MessageDialog(ActivityTracker.getInstance().getCurrentActivity(), "是否删除该游戏？");
        messageDialog.setCancelText("取消");
        messageDialog.setConfirmButton("确认", (clickView) -> confirmDelete(task, clickView));
        messageDialog.show();
    }

    @Override
    public void bindItem(DownloadItemBinding holder, DownloadTask item, int position) {
        if (null == item) {
            return;
        }
        // The root is re-tagged with the task key on every bind, so a recycled row's tag matches
        // the task it now shows.
        holder.getRoot().setTag(item.getKey());
        //判断是否为加速版
        boolean isAccelerate = "1".equals(item.getAccelerateFlag());
        String url = item.getIconUrl();
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(CacheStrategy.ICON)
                .placeholder(com.ixtero.android.R.drawable.app_img_default_icon)
                .circleCrop()
                .into(holder.iconImage);
        // When the accelerate flag equals "1" the name gets an accelerated-version suffix. Any
        // other value, including null, shows the plain name.
        holder.nameText.setText(isAccelerate ? item.getAppName() + "（加速版）" : item.getAppName());

        int progress = DownloadDialogs.getProgress(item);
        holder.downloadProgressBar.setProgress(progress);
        holder.progressText.setText(progress + "%");

        holder.fileSizeText.setText(DownloadDialogs.getSizeText(item));

        // The button gets the task as its tag and is refreshed before its state is read, so the
        // switch below sees this task's state and not the recycled row's old one.
        holder.magicButton.setIsShowChoiceDialog(false);
        holder.magicButton.setTag(item);
        holder.magicButton.refresh();
        int state = holder.magicButton.getState();
        // State 4 shows the state text from DownloadDialogs, and 8 shows a fixed "download
        // finished" text. State 5 and every other state hide the line.
        switch (state) {
            case 4:
                holder.speedText.setVisibility(View.VISIBLE);
                holder.speedText.setText(DownloadDialogs.getStateText(item));
                break;
            case 8:
                holder.speedText.setVisibility(View.VISIBLE);
                holder.speedText.setText("下载完成");
                break;
            case 5:
                holder.speedText.setVisibility(View.GONE);
                break;
            default:
                holder.speedText.setVisibility(View.GONE);
                break;
        }
    }
}
