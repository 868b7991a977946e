/*
 * Gives typed references to the eight views of the app_item_my_coupon layout under a
 * ConstraintLayout root. inflate inflates that layout without letting the inflater attach it, adds
 * it to the parent if asked, and hands it to bind. bind looks up the eight ids in order and
 * constructs the binding once all are present. If an id is missing, bind stops at the first one
 * and throws a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.autofit.AutoFitTextView;
import com.ixtero.android.ui.widget.button.AlphaButton;

public final class MyCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCouponState;

  /**
   * Declared as AlphaButton, so the view at R.id.tv_button must be that class or a subclass.
   */
  @NonNull
  public final AlphaButton tvButton;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  /**
   * tvMDesc and tvMoney are both AutoFitTextView, found at R.id.tv_m_desc and R.id.tv_money.
   */
  @NonNull
  public final AutoFitTextView tvMDesc;

  @NonNull
  public final AutoFitTextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private MyCouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgCouponState, @NonNull AlphaButton tvButton,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull AutoFitTextView tvMDesc,
      @NonNull AutoFitTextView tvMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgCouponState = imgCouponState;
    this.tvButton = tvButton;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvMDesc = tvMDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params; the add, when requested, happens below.
    View root = inflater.inflate(R.layout.app_item_my_coupon, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // Any break from this block leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_coupon_state;
      ImageView imgCouponState = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponState == null) {
        break missingId;
      }

      id = R.id.tv_button;
      AlphaButton tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_m_desc;
      AutoFitTextView tvMDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AutoFitTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are passed by position; tvMDesc and tvMoney share a type, and so do tvContent1
      // and tvContent2, so swapping either pair would compile but bind the wrong view.
      return new MyCouponItemBinding((ConstraintLayout) rootView, imageView, imgCouponState,
          tvButton, tvContent1, tvContent2, tvMDesc, tvMoney, tvTitle);
    }
    // For example, if only R.id.tv_money is absent, the five lookups before it succeed, id was
    // last set to tv_money, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
