/*
 * Shows a full-width share sheet pinned to the bottom of the screen. It offers a one-row grid of
 * share channels and an optional QR code image, and passes the chosen channel's content to
 * ShareHelper. The public constructors chain into the private one, which sizes the window and sets
 * the layout; they then fix the option ids 1 to 4 and call initViews, which binds views, builds
 * the adapter and fills it. Tapping an option dispatches on its share id, and only a successful
 * share notifies the callback, may send a request, and closes the dialog. Long-pressing the QR
 * image saves its current picture to the gallery, or to a file if that fails.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import adapter.ShareOptionAdapter;
import app.common.TaskRunner;
import app.config.AppConstants;
import app.request.TaskRequest;
import app.tools.BitmapSaver;
import app.tools.FileUtils;
import util.ToastUtils;
import app.util.ShareHelper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.ShareInfo;
import com.ixtero.android.data.entity.ShareOptionInfo;
import com.ixtero.framework.base.BaseApplication;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog
        implements BaseRecyclerAdapter.ItemListener<ShareOptionInfo> {

    /**
     * Kept for the window metrics in the constructor and for the content resolver and broadcast in
     * saveQrCodeToGallery.
     */
    private Activity activity;
    private ShareInfo shareInfo;

    /**
     * Set only by the four-argument constructor, after the options and views already exist; with
     * the two-argument constructor both stay 0, so onItem never sends the promo request.
     */
    private int sourceType;
    private int promoId;

    // 分享功能列表
    private List<Integer> shareOptionIds;

    // 分享功能数据与UI管理
    private ShareOptionAdapter adapter;

    /**
     * Package-private with no setter in this class; when it is null, onItem still shares and
     * dismisses but reports nothing.
     */
    ShareCallback listener;
    public interface ShareCallback {
        void onShare(int shareId, ShareOptionInfo shareOptionInfo);
    }

    /**
     * Bound by id in initViews from the layout that the private constructor sets.
     */
    View qrCodeLayout;
    ImageView qrCodeImage;
    RecyclerView recyclerView;
    Button cancelButton;


    /**
     * Wired to the cancel button in initViews; it only closes the dialog.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Hands TaskRunner.runAsync a task that builds a TaskRequest and calls cancelTask with the
     * promo id as a string; the result handler ignores the returned value.
     */
    private void sendShareRequest(final String promoId) {
        TaskRunner.runAsync(new TaskRunner.Task<TaskRequest>() {
            @Override
            protected TaskRequest call() {
                return new TaskRequest().cancelTask(promoId);
            }
        }, new TaskRunner.ResultCallback<TaskRequest>() {
            @Override
            protected void onResult(TaskRequest result) {

            }
        });
    }


    /**
     * Must run before initViews, because findViewById only finds views after setContentView has
     * attached the layout.
     */
    private ShareDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_share);
        Window window = getWindow();
        // The attributes are edited and then written back with setAttributes; the width comes from
        // the activity's display, so the sheet spans the screen and wraps its content height at
        // the bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        lp.width = metrics.widthPixels;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * 构造函数
     * @param activity 活动实例
     * @param shareInfo 分享内容
     */
    public ShareDialog(Activity activity, ShareInfo shareInfo) {
        // 指定弹出框风格
        this(activity, R.style.AppTheme_Dialog);
        // Assigned before initViews, which reads shareInfo.getQrUrl() and would otherwise see
        // null.
        this.shareInfo = shareInfo;
        // 设置默认的分享选择
        shareOptionIds = new ArrayList<>();
        // The list order is the display order, and each id must match a case in
        // populateShareOptions and onItem; its size of 4 also becomes the grid's span count.
        shareOptionIds.add(1);
        shareOptionIds.add(2);
        shareOptionIds.add(3);
        shareOptionIds.add(4);

        // 初始化界面布局
        initViews();
    }

    public ShareDialog(Activity activity, ShareInfo shareInfo, int sourceType, int promoId) {
        this(activity, shareInfo);
        this.sourceType = sourceType;
        this.promoId = promoId;
    }

    // 填充分享功能数据
    private void populateShareOptions() {
        // With no ids, the adapter is never given a list.
        if(shareOptionIds == null || shareOptionIds.size() == 0) {
            return;
        }
        // Builds one ShareOptionInfo per id in list order; an id outside 1 to 4 matches no case
        // and is dropped, so the list can be shorter than shareOptionIds.
        List<ShareOptionInfo> datas = new ArrayList<>();
        for(int index = 0; index < shareOptionIds.size(); ++index) {
            int shareOption = shareOptionIds.get(index);
            switch (shareOption) {
                // The id stored here is the value that onItem switches on, so the two switches
                // must stay in step.
                case 1: {
                    ShareOptionInfo odo = new ShareOptionInfo();
                    odo.setShareId(1);
                    odo.setShareName("微信");
                    odo.setShareIconId(R.drawable.app_ic_share_weixin);
                    datas.add(odo);
                } break;
                case 2: {
                    ShareOptionInfo odo = new ShareOptionInfo();
                    odo.setShareId(2);
                    odo.setShareName("朋友圈");
                    odo.setShareIconId(R.drawable.app_ic_share_weixin_circle);
                    datas.add(odo);
                } break;
                case 3: {
                    ShareOptionInfo odo = new ShareOptionInfo();
                    odo.setShareId(3);
                    odo.setShareName("QQ");
                    odo.setShareIconId(R.drawable.app_ic_share_qq);
                    datas.add(odo);
                } break;
                case 4: {
                    ShareOptionInfo odo = new ShareOptionInfo();
                    odo.setShareId(4);
                    odo.setShareName("QQ空间");
                    odo.setShareIconId(R.drawable.app_ic_share_qzone);
                    datas.add(odo);
                } break;
            }
        }
        // Hands the built options to the adapter for display.
        adapter.submitList(datas);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        ShareDialog dialog = this;
        // These lookups rely on the content view set in the private constructor.
        qrCodeLayout = findViewById(R.id.layout_qr_code);
        qrCodeImage = findViewById(R.id.iv_qr_code);
        recyclerView = findViewById(R.id.recycler_view);
        cancelButton = findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(v -> dialog.onCancelClick(v));

        // One column per option id, so the four default options sit side by side in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), shareOptionIds.size());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given the same span count, which comes from the layout manager.
        adapter = new ShareOptionAdapter(getContext(), layoutManager.getSpanCount());
        // Item clicks come back to onItem in this dialog.
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Must come after the adapter is created, since populateShareOptions calls
        // adapter.submitList.
        populateShareOptions();

        // TextUtils.isEmpty treats null and "" alike, so the QR section shows only when there is a
        // non-empty URL.
        qrCodeLayout.setVisibility(TextUtils.isEmpty(shareInfo.getQrUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(shareInfo.getQrUrl())) {
            // Loads through the application instance rather than the activity, caches the fetched
            // data on disk, and shows the default image until the load completes.
            Glide.with(BaseApplication.getInstance())
                    .load(shareInfo.getQrUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_image)
                    .into(qrCodeImage);
        }
        // A long press saves whatever the image view draws at that moment, including the
        // placeholder; returning false leaves the event unconsumed.
        qrCodeImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveQrCodeToGallery(qrCodeImage);
                return false;
            }
        });
    }

    /**
     * 重载Dialog类的setContentView方法,采用布局方式填充Dialog
     * @param layoutResID 布局资源id
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflates with a null parent, so the root's layout_* attributes are not resolved against
        // a container; the window sizing from the constructor decides the size.
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View contentView = layoutInflater.inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    /**
     * 功能选项点击事件回调函数,分享成功后回调上层并关闭对话框
     * @param position 点击位置
     * @param data 分享渠道数据源
     */
    @Override
    public void onItem(int position, ShareOptionInfo data) {
        // A null item is ignored, and the dialog stays open.
        if(data == null) {
            return;
        }
        // Stays false for an id with no case, so an unknown option does nothing and the dialog
        // stays open.
        boolean shareStatus = false;
        // Each channel gets the same title, intro, image and URL from shareInfo, with null as the
        // last argument.
        switch (data.getShareId()) {
            case 1: {
                shareStatus = ShareHelper.shareToWechat(shareInfo.getTitle(),
                                                         shareInfo.getIntro(),
                                                         shareInfo.getImg(),
                                                         shareInfo.getUrl(),
                                                         null);
            } break;
            case 2: {
                shareStatus = ShareHelper.shareToWechatMoments(shareInfo.getTitle(),
                                                               shareInfo.getIntro(),
                                                               shareInfo.getImg(),
                                                               shareInfo.getUrl(),
                                                               null);
            } break;
            case 3: {
                shareStatus = ShareHelper.shareToQQ(shareInfo.getTitle(),
                                                     shareInfo.getIntro(),
                                                     shareInfo.getImg(),
                                                     shareInfo.getUrl(),
                                                     null);
            } break;
            case 4: {
                shareStatus = ShareHelper.shareToQZone(shareInfo.getTitle(),
                                                        shareInfo.getIntro(),
                                                        shareInfo.getImg(),
                                                        shareInfo.getUrl(),
                                                        null);
            } break;
        }
        // The listener's first argument is the share id, not the adapter position.
        if(!shareStatus)
            return;
        // 回调上层
        if(listener != null)
            listener.onShare(data.getShareId(), data);
        // For example, sourceType 1 with promoId 42 sends "42"; a promoId of 0 or less sends
        // nothing.
        if (sourceType == 1 && promoId > 0) {
            sendShareRequest(promoId + "");
        }
        // Reached only after a successful share, so after a failed share the user can pick another
        // channel.
        dismiss();
    }


    /**
     * Captures the view through its drawing cache; destroying the cache first keeps a bitmap from
     * an earlier long press from being reused.
     */
    public void saveQrCodeToGallery(View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        // insertImage returns a content URI string, or null when it fails; on success a media-scan
        // broadcast is sent for that URI.
        String imageUrl = android.provider.MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", "");
        String tips = "";
        if (!TextUtils.isEmpty(imageUrl)) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUrl)));
            tips = "已保存二维码图片,该图片保存在系统图库中";
        } else {
            // Fallback path: the file is named by the current time in milliseconds plus ".jpg"
            // under AppConstants.IMAGE_DIR, and is created before the bitmap is written as JPEG.
            String filepath = AppConstants.IMAGE_DIR + System.currentTimeMillis() + ".jpg";
            FileUtils.createFile(filepath);
            boolean saveOK = BitmapSaver.save(bitmap, filepath, Bitmap.CompressFormat.JPEG);
            if (saveOK) {
                tips = "已保存二维码图片为" + filepath;
            } else {
                tips = "保存失败，请重试";
            }
        }
        // A toast is shown in each of the three outcomes: saved to the gallery, saved to a file
        // path, or failed.
        ToastUtils.show(tips);
    }

}
