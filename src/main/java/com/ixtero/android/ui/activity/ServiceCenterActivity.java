/*
 * Shows the customer-service contact screen: phone, a QQ group, a WeChat QR code and id, an
 * enterprise WeChat link, FAQ, feedback and optional online chat. Contact data comes from the
 * static AppConfig2.serviceInfo. If that field is empty at start, the presenter is asked to load
 * it. onRequestFinish reads the same static field again rather than taking a result, so a loaded
 * value reaches this screen only through that shared field. A failed load shows an error state
 * that retries on tap.
 */
package com.ixtero.android.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.binding.ActivityServiceCenterBinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.ServiceInfo;

import app.presenter.ServiceCenterPresenter;

import app.tools.BitmapSaver;
import util.ToastUtils;

import app.service.CustomerServiceManager;

import app.common.AppConfig2;
import account.LoginState;

import app.common.StateViewHelper;

import app.util.AppUtils;

import app.tools.FileUtils;

import app.common.AppRouter;

import app.config.AppConstants;

public class ServiceCenterActivity extends BaseTitleActivity<ServiceCenterPresenter>
    implements ServiceCenterPresenter.ServiceCenterView, View.OnClickListener {
  /**
   * Package-private view binding, assigned in createContentView and used by every other method
   * here.
   */
  ActivityServiceCenterBinding binding;
  private StateViewHelper loadingHelper;

  @Override protected View createContentView() {
    binding = ActivityServiceCenterBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override public ServiceCenterPresenter createPresenter() {
    return new ServiceCenterPresenter(this);
  }

  private void initViews() {
    loadingHelper = new StateViewHelper(binding.layoutContent);
    // The online chat entry is shown, and given a click listener, only when CustomerServiceManager
    // reports it as enabled.
    binding.layoutOnlineCustomerService.setVisibility(
        CustomerServiceManager.getInstance().isEnabled() ? View.VISIBLE : View.GONE);
    ServiceInfo serviceInfo = AppConfig2.serviceInfo;
    if (serviceInfo != null) {
      bindServiceInfo(serviceInfo);
    } else {
      presenter.loadServiceInfo();
    }
    binding.btnCallServicePhone.setOnClickListener(this);
    binding.btnJoinQqGroup.setOnClickListener(this);
    binding.layoutFaq.setOnClickListener(this);
    binding.layoutFeedback.setOnClickListener(this);
    binding.btnCopyWechatInfo.setOnClickListener(this);

    binding.btnSaveWechatQrcodeImg.setOnClickListener(this);
    binding.btnCompanyServiceWechat.setOnClickListener(this);

    binding.layoutOnlineCustomerService.setOnClickListener(
        CustomerServiceManager.getInstance().isEnabled() ? this : null);
  }

  private void retryLoad(View v) {
    presenter.loadServiceInfo();
  }

  /**
   * The QR bitmap is taken from the view's drawing cache. The old cache is destroyed first so the
   * capture reflects the image now shown. The bitmap is saved through MediaStore first. If that
   * returns no URL, it is written as a JPEG under IMAGE_DIR named with the user id. The toast
   * reports which path succeeded, or failure.
   */
  private void saveQrcodeImage() {
    String key = LoginState.getUserId();
    binding.ivWechatQrcode.destroyDrawingCache();
    binding.ivWechatQrcode.setDrawingCacheEnabled(true);
    binding.ivWechatQrcode.buildDrawingCache();
    Bitmap b = binding.ivWechatQrcode.getDrawingCache();
    String url = MediaStore.Images.Media.insertImage(getContentResolver(), b, "qrcode_" + key,
        "wechat customer qrcode:" + key);
    String info = "";
    if (!TextUtils.isEmpty(url)) {
      // Asks the media scanner to index the newly inserted image so it appears in the gallery.
      sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));
      info = "已保存微信二维码到相册";
    } else {
      String path = AppConstants.IMAGE_DIR + "WechatQrcode_" + key + ".jpg";
      FileUtils.createFile(path);
      if (BitmapSaver.save(b, path, Bitmap.CompressFormat.JPEG)) {
        info = "已保存微信二维码保存到:" + path;
      } else {
        info = "保存失败，请重试";
      }
    }
    ToastUtils.show(info);
  }

  /**
   * A null argument leaves the views unchanged.
   */
  private void bindServiceInfo(ServiceInfo serviceInfo) {
    if (serviceInfo != null) {
      binding.tvPhoneOnline.setText(serviceInfo.getPhoneOnline());
      binding.tvPhoneTip.setText(serviceInfo.getPhoneTip());
      binding.tvPhone.setText(serviceInfo.getPhone());

      // The QQ group row is hidden when no group number is given.
      binding.layoutQqGroup.setVisibility(TextUtils.isEmpty(serviceInfo.getQqGroup()) ? View.GONE
          : View.VISIBLE);
      binding.tvQqGroupTip.setText("" + serviceInfo.getQqGroupTip());
      binding.tvQqGroup.setText("" + serviceInfo.getQqGroup());
      binding.tvQiWeiName.setText(serviceInfo.getQiWeiName());
      String qrUrl = serviceInfo.getWxUrl();
      boolean showWechat =
          !TextUtils.isEmpty(qrUrl) && qrUrl.startsWith("http");
      showWechat = showWechat && !TextUtils.isEmpty(serviceInfo.getWechat());
      binding.layoutWechat.setVisibility(showWechat ? View.VISIBLE : View.GONE);
      if (showWechat) {
        // The QR code loads with a placeholder, fits the view and caches the decoded resource on
        // disk.
        RequestBuilder<Drawable> builder = Glide.with(this)
            .load(qrUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.app_img_default_icon)
            .fitCenter();
        builder.into(binding.ivWechatQrcode);
        binding.tvWechatTip.setText(serviceInfo.getWechatTip());
        binding.tvWechat.setText(serviceInfo.getWechat());
      }
    }
  }

  @Override public void onClick(View v) {
    // serviceInfo is re-read on each click, so actions use whatever is stored at that moment. The
    // guarded actions do nothing while it is null.
    ServiceInfo serviceInfo = AppConfig2.serviceInfo;
    if (v.getId() == R.id.layout_online_customer_service) {
      // 聊天
      CustomerServiceManager.getInstance().openChat();
    } else if (v.getId() == R.id.btn_call_service_phone) {
      // 拨打电话
      if (serviceInfo != null) {
        AppUtils.callPhone(serviceInfo.getPhone());
      }
    } else if (v.getId() == R.id.btn_copy_wechat_info) {
      // 复制微信号
      if (serviceInfo != null) {
        AppUtils.copyToClipboard(serviceInfo.getWechat());
        ToastUtils.show("已复制微信号码");
      }
    } else if (v.getId() == R.id.btn_join_qq_group) {
      // 加入QQ群
      if (serviceInfo != null) {
        AppUtils.joinQQGroup(serviceInfo.getQqGroupKey(), serviceInfo.getQqGroup());
      }
    } else if (v.getId() == R.id.layout_feedback) {
      // 意见反馈
      AppRouter.openFeedback();
    } else if (v.getId() == R.id.layout_faq) {
      // 常见问题
      AppRouter.openServiceFaq();
    } else if (v.getId() == R.id.btn_save_wechat_qrcode_img) {
      saveQrcodeImage();
      // 保存二维码
    } else if (v.getId() == R.id.btn_company_service_wechat) {
      // 微信客服
      try {
        // Any exception here is caught and only logged, including a null serviceInfo or no app
        // able to open the link.
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse(serviceInfo.getQiWeiUrl()));
        // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("客服中心");
    initViews();
  }

  /**
   * Covers the content area with a loading indicator while the presenter fetches.
   */
  @Override public void onRequestStart() {
    loadingHelper.showLoadingStateWithTip("正在加载中...");
  }

  @Override public void onRequestFinish() {
    ServiceInfo serviceInfo = AppConfig2.serviceInfo;
    if (serviceInfo == null) {
      // On failure, tapping the error state calls retryLoad, which starts the same load again.
      loadingHelper.showErrorStateWithTip("加载失败，请点击屏幕重试", this::retryLoad);
    } else {
      loadingHelper.reset();
      bindServiceInfo(serviceInfo);
    }
  }
}
