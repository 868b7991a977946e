/*
 * Declares the typed view fields of a data-binding layout on top of ViewDataBinding. The class is
 * abstract, and every factory here casts whatever ViewDataBinding.n or ViewDataBinding.g returns
 * for R.layout.app_view_exclusive_activity. The non-deprecated overloads supply f_2.d() as the
 * component and forward to the deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaConstraintLayout;

public abstract class ExclusiveActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaConstraintLayout layout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Protected, so only subclasses build it. It passes the component, root and local field count up
   * to ViewDataBinding unchanged before storing the five child views.
   */
  protected ExclusiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaConstraintLayout layout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static ExclusiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null root and attachToRoot false.
    return inflate(inflater, f_2.d());
  }

  @NonNull
  public static ExclusiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, f_2.d());
  }

  @NonNull
  @Deprecated
  public static ExclusiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not an
    // ExclusiveActivityBinding.
    return (ExclusiveActivityBinding) ViewDataBinding.n(inflater, R.layout.app_view_exclusive_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExclusiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ExclusiveActivityBinding) ViewDataBinding.n(inflater, R.layout.app_view_exclusive_activity, null, false, component);
  }

  public static ExclusiveActivityBinding bind(@NonNull View view) {
    // Unlike the other view-binding classes, this bind carries no @NonNull annotation and does no
    // lookup of its own.
    return bind(view, f_2.d());
  }

  @Deprecated
  public static ExclusiveActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order differs from n: component comes first, then the view, then the layout id.
    return (ExclusiveActivityBinding)ViewDataBinding.g(component, view, R.layout.app_view_exclusive_activity);
  }
}
