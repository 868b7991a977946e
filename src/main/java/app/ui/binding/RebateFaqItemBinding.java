/*
 * Binds one question-and-answer row of a rebate FAQ list: the question text and the LinearLayout
 * holding it, an expand icon, and the answer text. The inflate overloads build app_item_rebate_faq
 * and hand its root to bind. bind resolves the four children in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

public final class RebateFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private RebateFaqItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull LinearLayout layoutQuestion, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.layoutQuestion = layoutQuestion;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebateFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens through addView below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.app_item_rebate_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateFaqItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layout_question;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast is the last check that can
      // fail.
      return new RebateFaqItemBinding((LinearLayout) rootView, ivExpand, layoutQuestion, tvAnswer,
          tvQuestion);
    }
    // For example, with iv_expand and layout_question found but tv_answer absent, id is
    // R.id.tv_answer here. tv_question is never looked up, and the message names tv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
