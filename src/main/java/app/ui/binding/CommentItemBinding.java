/*
 * Gives typed access to the sixteen views of the app_item_comment layout under a ConstraintLayout
 * root. inflate inflates that layout and hands the root to bind, which checks each id in a fixed
 * order. bind builds the binding only when all sixteen views are present; otherwise it throws for
 * the first one missing. The fields never change after construction, so one instance serves one
 * inflated item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.ExpandTextView;
import com.ixtero.android.ui.widget.gridpic.NineGridlayout;
import com.ixtero.android.ui.widget.roundimageview.RoundedImageView;

public final class CommentItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout because bind casts the
   * given root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivReply;

  /**
   * The field is spelled ivUserHead, while the local in bind is ivUserhead and the id is
   * iv_userhead; the constructor links them by position.
   */
  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlType;

  /**
   * Declared as the project's ExpandTextView, so the view at R.id.tv_content must be of that
   * class.
   */
  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvGreat;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Looked up last, so any other missing view is reported before this one.
   */
  @NonNull
  public final NineGridlayout viewNinePhoto;

  /**
   * Arguments are matched by position only, so the call in bind must list them in exactly this
   * order.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPraise,
      @NonNull ImageView ivReply, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayout llPraise, @NonNull LinearLayout llReply,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlType,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvGreat, @NonNull TextView tvMe,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvReply, @NonNull TextView tvShowAll,
      @NonNull TextView tvTime, @NonNull TextView tvUsername,
      @NonNull NineGridlayout viewNinePhoto) {
    this.rootView = rootView;
    this.ivPraise = ivPraise;
    this.ivReply = ivReply;
    this.ivUserHead = ivUserHead;
    this.llPraise = llPraise;
    this.llReply = llReply;
    this.relativeLayout = relativeLayout;
    this.rlType = rlType;
    this.tvContent = tvContent;
    this.tvGreat = tvGreat;
    this.tvMe = tvMe;
    this.tvPraiseNum = tvPraiseNum;
    this.tvReply = tvReply;
    this.tvShowAll = tvShowAll;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.viewNinePhoto = viewNinePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the item takes the parent's layout params but stays
    // detached from it.
    View root = inflater.inflate(R.layout.app_item_comment, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on an item view that already exists, as long as its root is a ConstraintLayout
   * containing every id below.
   */
  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // Breaking out of this block jumps to the resource name lookup below; the return inside the
    // block is the only normal exit.
    missingId: {
      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      // The local is named ivUserhead here; the constructor stores it in the ivUserHead field.
      RoundedImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_great;
      TextView tvGreat = ViewBindings.findChildViewById(rootView, id);
      if (tvGreat == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_nine_photo;
      NineGridlayout viewNinePhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewNinePhoto == null) {
        break missingId;
      }

      // Eleven arguments here share the TextView-family types, so swapping two of them would still
      // compile but bind the wrong views.
      return new CommentItemBinding((ConstraintLayout) rootView, ivPraise, ivReply, ivUserhead,
          llPraise, llReply, relativeLayout, rlType, tvContent, tvGreat, tvMe, tvPraiseNum, tvReply,
          tvShowAll, tvTime, tvUsername, viewNinePhoto);
    }
    // id holds the last value assigned before the break; for example, if iv_praise through
    // tv_show_all were all found but tv_time was not, it names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
