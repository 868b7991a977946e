/*
 * Gives typed references to the views of the app_activity_charge layout, so callers need no
 * findViewById calls. inflate inflates that layout and hands the new root to bind; bind can also
 * be called directly on a tree inflated elsewhere. bind looks up fifteen child views in a fixed
 * order and wraps the title bar include in its own TitleBarBinding. It calls the private
 * constructor only after every lookup succeeds, and the first id not found ends bind with an
 * exception naming that id. All fields are final and set once, so a binding stays tied to the one
 * view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaButton;

public final class ChargeActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtherAmount;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final LinearLayout layoutOtherAmount;

  @NonNull
  public final LinearLayout layoutRebate;

  /**
   * Not a view itself but the nested binding built from the included title bar view, so that
   * layout's children are reached through titleBar's own fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewChoose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvCoinTxt;

  @NonNull
  public final TextView tvExchangeDiscount;

  @NonNull
  public final TextView tvExchangeRatio;

  @NonNull
  public final TextView tvRebate;

  /**
   * Looked up at R.id.tv_submit and declared as AlphaButton, so the layout must put that class or
   * a subclass there; another class fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final AlphaButton tvSubmit;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument arrives here as
   * null.
   */
  private ChargeActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etOtherAmount,
      @NonNull ImageView ivGrade, @NonNull LinearLayout layoutOtherAmount,
      @NonNull LinearLayout layoutRebate, @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewChoose,
      @NonNull ScrollView scrollView, @NonNull TextView tvAccount, @NonNull TextView tvCoinBalance,
      @NonNull TextView tvCoinTxt, @NonNull TextView tvExchangeDiscount,
      @NonNull TextView tvExchangeRatio, @NonNull TextView tvRebate, @NonNull AlphaButton tvSubmit) {
    this.rootView = rootView;
    this.etOtherAmount = etOtherAmount;
    this.ivGrade = ivGrade;
    this.layoutOtherAmount = layoutOtherAmount;
    this.layoutRebate = layoutRebate;
    this.titleBar = titleBar;
    this.recycleView = recycleView;
    this.recycleViewChoose = recycleViewChoose;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinTxt = tvCoinTxt;
    this.tvExchangeDiscount = tvExchangeDiscount;
    this.tvExchangeRatio = tvExchangeRatio;
    this.tvRebate = tvRebate;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params; the single add happens below.
    View root = inflater.inflate(R.layout.app_activity_charge, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ChargeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.et_other_amount;
      EditText etOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAmount == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.layout_other_amount;
      LinearLayout layoutOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAmount == null) {
        break missingId;
      }

      id = R.id.layout_rebate;
      LinearLayout layoutRebate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRebate == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // Looked up as a plain View because the title bar is an include that has its own binding
      // class.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Runs only after the include was found; any check on the include's own children is left to
      // TitleBarBinding.bind.
      TitleBarBinding titleBar = TitleBarBinding.bind(layoutTitlebar);

      id = R.id.recycleview;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycleview_choose;
      RecyclerView recycleViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewChoose == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_txt;
      TextView tvCoinTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTxt == null) {
        break missingId;
      }

      id = R.id.tv_exchange_discount;
      TextView tvExchangeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_ratio;
      TextView tvExchangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRatio == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AlphaButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups returned views; the cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new ChargeActivityBinding((LinearLayout) rootView, etOtherAmount, ivGrade,
          layoutOtherAmount, layoutRebate, titleBar, recycleView, recycleViewChoose, scrollView,
          tvAccount, tvCoinBalance, tvCoinTxt, tvExchangeDiscount, tvExchangeRatio, tvRebate,
          tvSubmit);
    }
    // If, for example, R.id.tv_rebate is absent, it was the last value given to id, so its
    // resource name goes into the message; when several views are missing, only the first in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
