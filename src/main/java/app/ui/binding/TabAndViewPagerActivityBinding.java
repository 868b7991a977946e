/*
 * Binds the app_activity_tab_and_viewpager layout: a LinearLayout root holding a TabLayout, a
 * ViewPager and an included title bar. inflate inflates the layout and passes the root to bind.
 * bind finds layout_tab, then the title bar include, which it wraps in a TitleBarBinding, then
 * view_pager. It constructs the binding only when all three are found; a missing id ends bind with
 * a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixtero.android.R;

public final class TabAndViewPagerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout layoutTab;

  /**
   * Nested binding for the include at R.id.layout_titlebar, the same id the charge screen uses for
   * its title bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  private TabAndViewPagerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout layoutTab, @NonNull TitleBarBinding titleBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAndViewPagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAndViewPagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_tab_and_viewpager, parent, false);
    // Attaching needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAndViewPagerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_tab;
      // TabLayout comes from the Material Components library; the view at R.id.layout_tab must be
      // of that class.
      TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Built before view_pager is checked, so a missing view_pager still throws after this title
      // bar binding was made.
      TitleBarBinding titleBar = TitleBarBinding.bind(layoutTitlebar);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabAndViewPagerActivityBinding((LinearLayout) rootView, layoutTab, titleBar,
          viewPager);
    }
    // If only view_pager is missing, id was last set to R.id.view_pager, and that resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
