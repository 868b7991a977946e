/*
 * Lets the user write a new review or a reply to an existing comment and submit it through
 * CommentSubmitPresenter. The intent supplies the app id, comment type, target comment id and
 * hint. The type decides the title, the button text and which views show. Images can be collected:
 * the pick dialog hands off to the camera or album permission callbacks, which launch an activity
 * with request code 1 or 2. onActivityResult then appends the resulting path to imagePaths, the
 * same list the adapter shows and the presenter receives. The presenter reports back through the
 * three onComment callbacks.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.AppActivitySendCommentBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.framework.base.BaseApplication;

import app.presenter.CommentSubmitPresenter;

import adapter.PickImageAdapter;

import app.dialog.HtmlDialog;
import app.dialog.PhotoPickerDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.PermissionManager;
import app.common.ProgressDialogHelper;

import app.util.AppUtils;

import app.request.StateConstants;

import decoration.SpaceItemDecoration;

import tools.IntentUtil;

/**
 * Any commentType other than StateConstants.MODE_ONE is handled as a reply.
 */
public class SendCommentActivity extends
    BaseTitleActivity<CommentSubmitPresenter> implements
    CommentSubmitPresenter.CommentSubmitView, View.OnClickListener {
  private String appId;

  public static String COMMENT_TYPE_KEY = "KEY_COMMENT_TYPE";
  public static String TO_COMMENT_ID_KEY = "KEY_TO_COMMENT_ID";
  public static String APP_ID_KEY = "KEY_APPID_ID";
  public static String HINT_KEY = "KEY_HINT_STR";
  private int commentType;
  private String toCommentId;
  private String hint;

  private PickImageAdapter adapter;
  private AppActivitySendCommentBinding binding;

  /**
   * This one list backs the adapter and is passed to submitComment, so additions in
   * onActivityResult appear in both.
   */
  private List<String> imagePaths = new ArrayList<>();

  @Override protected int getLayoutResId() {
    return R.layout.app_activity_send_comment;
  }


  /**
   * Called when the adapter's add tile is tapped; it opens the camera/album chooser.
   */
  private PickImageAdapter.OnAddClickListener pickListener =
      () -> onAddImageClick();

  /**
   * This field is package-private so CameraPermissionCallback can write the pending capture path,
   * which onActivityResult reads for request code 1.
   */
  String imagePath;

  @Override public void onCommentFailed() {
    ProgressDialogHelper.getInstance().dismiss();
  }

  @Override public void onCommentStart() {
    ProgressDialogHelper.getInstance().show("正在提交中...");
  }

  /**
   * The two broadcasts let other screens refresh the comment list and user info before this screen
   * closes.
   */
  @Override public void onCommentSuccess() {
    ProgressDialogHelper.getInstance().dismiss();
    showToast("发表成功");
    IntentUtil.sendBroadcast(new Intent("com.ixtero.android.SEND_COMMENT_SUCCESS"));
    IntentUtil.sendBroadcast(new Intent("com.ixtero.android.GET_MINE_INFO"));
    finish();
  }



  /**
   * A missing comment type defaults to -1.
   */
  @Override protected void readIntentArgs() {
    Intent intent = getIntent();
    if (intent != null) {
      appId = intent.getStringExtra(APP_ID_KEY);
      commentType = intent.getIntExtra(COMMENT_TYPE_KEY, -1);
      toCommentId = intent.getStringExtra(TO_COMMENT_ID_KEY);
      hint = intent.getStringExtra(HINT_KEY);
    }
  }

  @Override public CommentSubmitPresenter createPresenter() {
    return new CommentSubmitPresenter(this);
  }

  /**
   * This method dereferences binding, so it must run after createContentView has assigned it.
   */
  private void initViews() {
    GridLayoutManager layoutManager = new GridLayoutManager(BaseApplication.getContext(), 3);
    binding.rvImages.setLayoutManager(layoutManager);
    binding.rvImages.addItemDecoration(new SpaceItemDecoration(AppUtils.dp2px(5.0F), AppUtils.dp2px(5.0F)));
    adapter = new PickImageAdapter(this, pickListener);
    adapter.setImages(imagePaths);
    // The adapter is capped at 9 images.
    adapter.setMaxCount(9);
    binding.rvImages.setAdapter(adapter);
    if (commentType == StateConstants.MODE_ONE) {
      setTitleText("发布点评");
      binding.rvImages.setVisibility(View.GONE);
    } else {
      setTitleText("回复");
      binding.layoutExtra.setVisibility(View.GONE);
      binding.rvImages.setVisibility(View.GONE);
      binding.btnSend.setText("提交回复");
      // A reply needs a target comment id. Without one, the screen shows a toast and finishes,
      // although the rest of this method still runs.
      if (TextUtils.isEmpty(toCommentId)) {
        showToast("-----无回复对象-------");
        finish();
      }
    }
    if (!TextUtils.isEmpty(hint)) {
      binding.etContent.setHint(hint);
    }

    binding.tvExtra.setOnClickListener(this);
    binding.btnSend.setOnClickListener(this);
    binding.titlebar.tvTitleTextBtn.setOnClickListener(this);
    binding.tvT1.setOnClickListener(this);
    binding.tvT2.setOnClickListener(this);
    binding.tvT3.setOnClickListener(this);
    binding.tvT4.setOnClickListener(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  @Override protected View createContentView() {
    binding = AppActivitySendCommentBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  private void onAddImageClick() {
    showPickDialog();
  }

  private int getCursorPosition() {
    return binding.etContent.getSelectionStart();
  }

  /**
   * This inserts a tag label at the cursor with a trailing tab. If the cursor is not at the start,
   * a newline goes before it. Example: "abc" at position 0 inserts "abc\t"; at position 5 it
   * inserts "\nabc\t". Empty text inserts nothing.
   */
  private void insertText(String text) {
    if (!TextUtils.isEmpty(text)) {
      text = text + "\t";
      if (getCursorPosition() != 0) {
        text = "\n" + text;
      }
      binding.etContent.getText().insert(getCursorPosition(), text);
    }
  }

  /**
   * Shows a fixed multi-line notice in an HtmlDialog that a tap outside can close. It is opened
   * from the title-bar text button.
   */
  private void showTradeNotice() {
    String notice = "1、交易信息已通过蓝鲸游戏官方核验，无须担心购买角\n色被找回；\n2、支付后我们将给您一个新的游戏Fan账号，登录该账\n号即可看到所购角色，但不可在该角色交易前使用过的\n设备继续登录；\n3、因时间因素造成的角色数据变化（如排行榜），买家\n须接受；\n";
    if (!TextUtils.isEmpty(notice)) {
      HtmlDialog dialog = new HtmlDialog(this, notice);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
    }
  }

  @Override public void onClick(View v) {
    final int viewId = v.getId();
    switch (viewId) {
      case R.id.btn_send:
        String content = binding.etContent.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only content
        // still gets submitted.
        if (TextUtils.isEmpty(content)) {
          showToast("内容不可为空");
          return;
        }
        presenter.submitComment(appId, content, imagePaths, toCommentId);
        break;

      case R.id.tv_title_text_btn:
        showTradeNotice();
        break;

      // The four quick-phrase views insert their own label text into the editor.
      case R.id.tv_t1:
      case R.id.tv_t2:
      case R.id.tv_t3:
      case R.id.tv_t4:
        TextView tv = (TextView) v;
        if (tv.getText() != null) {
          insertText(tv.getText().toString());
        }
        break;
    }
  }

  /**
   * Each listener captures this dialog instance so the permission callbacks can dismiss it once
   * their activity launches.
   */
  private void showPickDialog() {
    final PhotoPickerDialog dialog = new PhotoPickerDialog(this);
    dialog.setTakePhotoListener(v -> requestCameraPermission(dialog, v));
    dialog.setAlbumListener(v -> requestAlbumPermission(dialog, v));
    dialog.setCancelListener(v -> dismissPickDialog(dialog, v));
    dialog.show();
  }
  private static void dismissPickDialog(PhotoPickerDialog dialog, View v){
    dialog.dismiss();
  }

  private void requestCameraPermission(PhotoPickerDialog dialog, View v) {
    PermissionManager.getInstance().requestCameraPermission(new CameraPermissionCallback(this, dialog));
  }


  private void requestAlbumPermission(PhotoPickerDialog dialog, View v) {
    PermissionManager.getInstance().requestStoragePermission(new AlbumPermissionCallback(this, dialog));
  }

  /**
   * Cancelled or failed results are ignored. Code 1 (camera) appends the path saved before launch.
   * Code 2 (album) resolves the returned Uri to a path. The adapter is refreshed only when a path
   * was added.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == 1) {
      // 拍照
      imagePaths.add(this.imagePath);
    } else if (requestCode == 2) {
      // 相册选取
      if (data != null) {
        String path = AppUtils.getPathFromUri(data.getData());
        imagePaths.add(path);
      } else {
        return;
      }
    } else {
      return;
    }
    adapter.notifyDataSetChanged();
  }
}
