/*
 * Declares an abstract data-binding class for the others-playing layout, with an OthersPlayingView
 * and a status TextView as final fields. Unlike the other bindings in this package, it extends
 * ViewDataBinding, and its static methods return what ViewDataBinding.n or ViewDataBinding.g
 * produce, cast to this type. The non-deprecated overloads pass f_2.d() as the binding component
 * and forward to the deprecated ones that take it explicitly.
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
import com.ixtero.android.ui.widget.container.OthersPlayingView;

public abstract class OthersPlayingViewBinding extends ViewDataBinding {
  @NonNull
  public final OthersPlayingView othersPlayingView;

  @NonNull
  public final TextView statusText;

  /**
   * Protected, so only subclasses create instances. It forwards the component, root and local
   * field count to ViewDataBinding before storing the two view references.
   */
  protected OthersPlayingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OthersPlayingView othersPlayingView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.othersPlayingView = othersPlayingView;
    this.statusText = statusText;
  }

  @NonNull
  public static OthersPlayingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with f_2.d() as the component, so both paths inflate the
    // same layout.
    return inflate(inflater, f_2.d());
  }

  @Deprecated
  @NonNull
  public static OthersPlayingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding.n returns an object that is not an
    // OthersPlayingViewBinding.
    return (OthersPlayingViewBinding) ViewDataBinding.n(inflater, R.layout.app_view_others_playing, null, false, _bindingComponent);
  }

  @NonNull
  public static OthersPlayingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, f_2.d());
  }

  @Deprecated
  @NonNull
  public static OthersPlayingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Unlike the view-binding classes here, the attachToRoot flag is passed straight through
    // rather than being handled with a separate addView.
    return (OthersPlayingViewBinding) ViewDataBinding.n(inflater, R.layout.app_view_others_playing, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static OthersPlayingViewBinding bind(@NonNull View view) {
    return bind(view, f_2.d());
  }

  @Deprecated
  public static OthersPlayingViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Uses the same layout id as inflate, so bind and inflate agree on which layout this binding
    // stands for.
    return (OthersPlayingViewBinding) ViewDataBinding.g(_bindingComponent, view, R.layout.app_view_others_playing);
  }
}
