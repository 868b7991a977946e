/*
 * Binds the home main screen: a title bar with search and download entries, a header row, an
 * indicator strip, a ViewPager and a background view. inflate builds the tree from the fragment
 * layout, and bind resolves ten children by id in a fixed order before the private constructor
 * stores them. Every field is final and set once, so a binding reflects exactly one inflated tree;
 * inflating again yields a new, separate binding. A missing child aborts binding with a
 * NullPointerException that names the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AlphaImageView, so the layout must declare that class under iv_download. If it
   * declares a plain ImageView, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaImageView downloadIcon;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Holds the view with id layout_entrances; the field name does not match the id, so look for
   * layout_entrances when changing the layout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * A nested ConstraintLayout found by layout_title_bar; it is separate from the root, which is
   * also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView downloadNumText;

  @NonNull
  public final TextView searchTipText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as plain View, so any view class under view_white_bg is accepted and bind makes no cast
   * for it.
   */
  @NonNull
  public final View whiteBgView;

  private HomeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaImageView downloadIcon, @NonNull ImageView searchIcon,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout indicatorLayout,
      @NonNull LinearLayout searchLayout, @NonNull ConstraintLayout titleBarLayout,
      @NonNull TextView downloadNumText, @NonNull TextView searchTipText,
      @NonNull ViewPager viewPager, @NonNull View whiteBgView) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.searchIcon = searchIcon;
    this.headerLayout = headerLayout;
    this.indicatorLayout = indicatorLayout;
    this.searchLayout = searchLayout;
    this.titleBarLayout = titleBarLayout;
    this.downloadNumText = downloadNumText;
    this.searchTipText = searchTipText;
    this.viewPager = viewPager;
    this.whiteBgView = whiteBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only takes layout params from the parent.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it can still be read after a break. It
    // always holds the id of the lookup that failed.
    int id;
    missingId: {
      // The order of these ten lookups decides which id is reported when several are missing. For
      // example, if iv_search and view_pager are both absent, only iv_search is named.
      id = R.id.iv_download;
      AlphaImageView downloadIcon = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.layout_entrances;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout titleBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_download_num;
      TextView downloadNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadNumText == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView searchTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTipText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View whiteBgView = ViewBindings.findChildViewById(rootView, id);
      if (whiteBgView == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The arguments must stay in the
      // constructor's parameter order, since several share the same type and a swap would still
      // compile.
      return new HomeMainBinding((ConstraintLayout) rootView, downloadIcon, searchIcon,
          headerLayout, indicatorLayout, searchLayout, titleBarLayout, downloadNumText,
          searchTipText, viewPager, whiteBgView);
    }
    // getResourceName turns the int id into a readable package:type/entry name. For example, if
    // view_pager is missing the message ends in id/view_pager. Every failed lookup breaks out of
    // the block to reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
