/*
 * Gives typed access to the views of the feedback screen layout, including a nested title-bar
 * binding. The inflate overloads inflate R.layout.app_activity_feedback and pass the root to bind.
 * bind finds seven required children in order; for the title bar it binds the found view through
 * TitleBarBinding.bind. On the first absent id it throws with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaButton;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaButton submitButton;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText contentEdit;

  /**
   * Holds a nested binding, not a view, so its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView uploadList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView photoTag;

  private FeedbackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton submitButton, @NonNull EditText contactEdit,
      @NonNull EditText contentEdit, @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView uploadList, @NonNull ScrollView scrollView,
      @NonNull TextView photoTag) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.titleBar = titleBar;
    this.uploadList = uploadList;
    this.scrollView = scrollView;
    this.photoTag = photoTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's LinearLayout, which
    // bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id names the first view
    // that was not found.
    missingId: {
      id = R.id.btn_submit;
      AlphaButton submitButton = (AlphaButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText contactEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText contentEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // Looked up as a plain View with no cast, because it is only passed on to
      // TitleBarBinding.bind.
      View layout_titlebar = ViewBindings.findChildViewById(rootView, id);
      // Checked before TitleBarBinding.bind runs, so an absent title bar is reported under
      // R.id.layout_titlebar rather than failing inside the nested bind.
      if (layout_titlebar == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(layout_titlebar);

      id = R.id.rv_upload;
      // Fifth lookup. If it is absent, the four views before it were found, and scrollview and
      // tv_photo_tag are never searched.
      RecyclerView uploadList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (uploadList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_photo_tag;
      TextView photoTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photoTag == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FeedbackActivityBinding((LinearLayout) rootView, submitButton, contactEdit,
          contentEdit, titleBar, uploadList, scrollView, photoTag);
    }
    // The resource name, not the raw int, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
