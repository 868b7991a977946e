/*
 * Binds a layout with a LinearLayout root holding a nested LinearLayout and two text views. Both
 * inflate overloads end in bind, which finds the three children in order and throws naming the
 * first one absent. A constructed binding therefore has all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

public final class ViewHeaderTimeLimitDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDiscountDesc;

  /**
   * Private, so instances come only from this class's bind, which passes only views it has found.
   */
  private ViewHeaderTimeLimitDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvCountDown,
      @NonNull TextView tvDiscountDesc) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCountDown = tvCountDown;
    this.tvDiscountDesc = tvDiscountDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderTimeLimitDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderTimeLimitDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides addView separately; passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.app_view_header_time_limit_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderTimeLimitDiscountBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // If ll_content and tv_count_down are found but tv_discount_desc is not, id holds
    // R.id.tv_discount_desc when the break fires, and that resource name ends up in the exception.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      // Unlike llContent, the root is not looked up: it is the passed view cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new ViewHeaderTimeLimitDiscountBinding((LinearLayout) rootView, llContent, tvCountDown,
          tvDiscountDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
