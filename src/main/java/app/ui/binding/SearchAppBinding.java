/*
 * Gives typed access to the search screen's eleven child views: back button, search field and
 * icon, history, recommendation and no-result sections, the scrolling home area, the title bar,
 * two RecyclerViews and a recommendation tips text. The inflate overloads inflate
 * app_activity_search_app and pass the root to bind, which looks the children up in a fixed order.
 * bind builds the binding only when all are found. The first missing child stops the lookups and
 * raises an exception naming its id. The binding stores only these final view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaImageButton;
import com.ixtero.android.ui.widget.button.AlphaImageView;

/** Views of app_activity_search_app (SearchAppActivity): search bar, history, recommendations, and the list frame of BaseListActivity. */
public final class SearchAppBinding implements ViewBinding {
  /**
   * Screen root; bind requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AlphaImageButton, so btn_back must be that widget or a subclass.
   */
  @NonNull
  public final AlphaImageButton btnBack;

  @NonNull
  public final EditText etSearch;

  /**
   * The search icon is typed AlphaImageView, a different type from btnBack's, so iv_search must
   * match it.
   */
  @NonNull
  public final AlphaImageView ivSearch;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final LinearLayout layoutRecommend;

  /**
   * Typed NestedScrollView, so layout_search_home must be that androidx class or a subclass.
   */
  @NonNull
  public final NestedScrollView layoutSearchHome;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Bound to R.id.tv_no_recommend_data_tips, whose name differs from this field's.
   */
  @NonNull
  public final TextView tvRecommendTips;

  /**
   * Private; only bind constructs it, after checking all eleven views.
   */
  private SearchAppBinding(@NonNull LinearLayout rootView, @NonNull AlphaImageButton btnBack, @NonNull EditText etSearch, @NonNull AlphaImageView ivSearch, @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutNoResult, @NonNull LinearLayout layoutRecommend, @NonNull NestedScrollView layoutSearchHome, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvRecommend, @NonNull TextView tvRecommendTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutHistory = layoutHistory;
    this.layoutNoResult = layoutNoResult;
    this.layoutRecommend = layoutRecommend;
    this.layoutSearchHome = layoutSearchHome;
    this.layoutTitle = layoutTitle;
    this.rvHistory = rvHistory;
    this.rvRecommend = rvRecommend;
    this.tvRecommendTips = tvRecommendTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.app_activity_search_app, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAppBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception names the absent view.
    int id;
    // Each break leads straight out to the exception; success returns from within the block.
    missingId: {
      id = R.id.btn_back;
      AlphaImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AlphaImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_no_result;
      LinearLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_search_home;
      NestedScrollView layoutSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHome == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_no_recommend_data_tips;
      TextView tvRecommendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTips == null) {
        break missingId;
      }

      // All eleven views were found, but the cast of the root can still throw ClassCastException.
      return new SearchAppBinding((LinearLayout) rootView, btnBack, etSearch, ivSearch, layoutHistory, layoutNoResult, layoutRecommend, layoutSearchHome, layoutTitle, rvHistory, rvRecommend, tvRecommendTips);
    }
    // For example, if everything up to layout_title exists but rv_history is absent, the message
    // names rv_history, and rv_recommend and tv_no_recommend_data_tips are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
