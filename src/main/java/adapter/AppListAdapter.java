/*
 * Binds app entries into list rows with an icon, name, tags, category, server info, a discount
 * badge, a download button, a divider and an optional video player. The display flags are plain
 * fields set through the setters and read only inside bindItem, so a change applies to rows bound
 * after it. Most view states bindItem touches are set in both branches of their condition, so an
 * earlier bind of the same row views leaves nothing behind.
 */
package adapter;

import app.ui.binding.AppHItemBinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ServerInfo;

import app.util.ImageLoader;

public class AppListAdapter extends BindingAdapter<AppInfo, AppHItemBinding> {

    /**
     * Only 0 and 2 are tested. Mode 0 passes 14 to the icon load instead of 10, and mode 2 turns
     * on the row number.
     */
    private int     displayMode   = 0;
    private boolean showIcon      = true;
    private boolean showVideo     = false;
    /**
     * In display mode 2, this makes the shown number start at 4 instead of 1.
     */
    private boolean showNumber    = false;
    private boolean showDivider = true;
    private boolean highlightFirst;

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public AppListAdapter setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;

        return this;
    }

    @Override
    public void bindItem(AppHItemBinding binder, AppInfo data, int position) {
        if (data == null) return;
        // A row counts as having video only when both the video URL and the thumbnail are
        // non-empty; this affects both the player and the first-row highlight.
        boolean hasVideo = !TextUtils.isEmpty(data.getVideoUrl()) && !TextUtils.isEmpty(data.getVideoThumbnail());
        binder.tvNumber.setVisibility(View.GONE);
        if (displayMode == 2) {
            binder.tvNumber.setVisibility(View.VISIBLE);
            int num = 1;
            if (showNumber) {
                num = 4;
            }
            // Position 0 shows "1", or "4" when showNumber is set.
            binder.tvNumber.setText(String.valueOf(position + num));
        }

        ImageLoader.load(getContext(), data.getIcon(), binder.ivIcon, displayMode == 0 ? 14 : 10);
        binder.tvName.setText(data.getAppName());
        // The first row gets the alternate name color only when highlighting is on and that row
        // has no video.
        if (highlightFirst && position == 0 && !hasVideo) {
            binder.tvName.setTextColor(getContext().getResources().getColor(com.ixtero.android.R.color.common_white));
        } else {
            binder.tvName.setTextColor(getContext().getResources().getColor(com.ixtero.android.R.color.common_w1));
        }

        binder.tagsView.setTags(data.getTagList(), true);
        binder.tvClassName.setText(data.getClassName());
        binder.tvServer.setText("");
        binder.tvServerTime.setText("");
        // A value of 1 replaces the server name and time with a fixed label. Otherwise both come
        // from the new-server info and stay empty when that info is null.
        if (data.getIsDynamic() == 1) {
            binder.tvServer.setText("动态开服");
        } else {
            ServerInfo serverInfo = data.getNewServer();
            if (serverInfo != null) {
                binder.tvServer.setText(serverInfo.getServerName());
                String serverTime = serverInfo.getServerTime();
                if (!TextUtils.isEmpty(serverTime)) {
                    // Turns the month and day markers into a dot and a space, so "3月5日 10:00"
                    // becomes "3.5  10:00".
                    serverTime = serverTime.replace("月", ".").replace("日", " ");
                }

                binder.tvServerTime.setText(serverTime);
            }
        }

        if (data.getDiscountShow() == 1) {
            binder.tvDiscount.setVisibility(View.VISIBLE);
            binder.tvDiscount.setText(data.getDiscount());
        } else {
            binder.tvDiscount.setVisibility(View.GONE);
        }

        // When the flag is off, the button becomes invisible but keeps its space. When it is on,
        // the entity is stored as the button tag before refresh.
        if (showIcon) {
            binder.btnDownload.setTag(data);
            binder.btnDownload.refresh();
        } else {
            binder.btnDownload.setVisibility(View.INVISIBLE);
        }

        // The divider is hidden only on the last row, and only when dividers are turned off.
        if (!showDivider && position == getItemCount() - 1) {
            binder.divider.setVisibility(View.INVISIBLE);
        } else {
            binder.divider.setVisibility(View.VISIBLE);
        }

        /*----------------------------------video---------------------------------*/
        if (showVideo) {
            binder.videoContainer.setVisibility(View.VISIBLE);
            binder.videoPlayer.setPlayPosition(position);
            if (hasVideo) {
                binder.videoPlayer.setUpLazy(data.getVideoUrl(), true, null, null, data.getAppName());
                ImageLoader.load(getContext(), data.getVideoThumbnail(), (ImageView) binder.videoPlayer.getThumbImageView());
            } else {
                // Without video, the player is set up with a null URL so the previous row's video
                // does not stay attached.
                binder.videoContainer.setVisibility(View.GONE);
                binder.videoPlayer.setUpLazy(null, true, null, null, null);
            }
        } else {
            binder.videoContainer.setVisibility(View.GONE);
        }
    }

    public AppListAdapter setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    public AppListAdapter setHighlightFirst(boolean highlightFirst) {
        this.highlightFirst = highlightFirst;
        return this;
    }

    public AppListAdapter setShowDivider(boolean show) {
        this.showDivider = show;

        return this;
    }
}
