/*
 * Binds the app_view_top_up_rebate layout through the data binding library rather than plain view
 * binding. The class is abstract and extends ViewDataBinding. Each non-deprecated factory passes
 * the default component from DataBindingUtil on to an overload that takes an explicit component.
 * That overload delegates to ViewDataBinding's inflateInternal or bind, with this layout's
 * resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaConstraintLayout;
import com.ixtero.android.ui.widget.container.TopUpRebateView;

/**
 * Abstract, so callers get an instance only from these static factories.
 */
public abstract class TopUpRebateBinding extends ViewDataBinding {
    @NonNull
    public final AlphaConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final TopUpRebateView rebateView;

    @NonNull
    public final TextView tvRebateRate;

    @NonNull
    public final TextView tvRebateAmount;

    @NonNull
    public final TextView tvRebateHint;

    @NonNull
    public final View viewDivider;

    /**
     * The base constructor receives the binding component, the root view and the local field
     * count. The remaining arguments are stored as the typed, final child fields.
     */
    protected TopUpRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AlphaConstraintLayout rootLayout, ConstraintLayout layoutContent,
            TopUpRebateView rebateView, TextView tvRebateRate, TextView tvRebateAmount,
            TextView tvRebateHint, View viewDivider) {
        // The super call must come first in a Java constructor, so the base state exists before
        // any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutContent = layoutContent;
        this.rebateView = rebateView;
        this.tvRebateRate = tvRebateRate;
        this.tvRebateAmount = tvRebateAmount;
        this.tvRebateHint = tvRebateHint;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static TopUpRebateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The component is the default one, so a
        // component set through DataBindingUtil applies here too.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopUpRebateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Unlike the ViewBinding classes, parent and attach handling are both left to
        // inflateInternal, with the layout fixed to app_view_top_up_rebate.
        return ViewDataBinding.<TopUpRebateBinding>inflateInternal(inflater, R.layout.app_view_top_up_rebate, null, false, component);
    }

    @NonNull
    public static TopUpRebateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopUpRebateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<TopUpRebateBinding>inflateInternal(inflater, R.layout.app_view_top_up_rebate, parent, attachToParent, component);
    }

    @NonNull
    public static TopUpRebateBinding bind(@NonNull View view) {
        // Reuses the default component, so this and the deprecated overload behave alike when that
        // component is passed explicitly.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopUpRebateBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to TopUpRebateBinding. A view not inflated from
        // app_view_top_up_rebate yields a binding of another type, or an error, instead of this
        // one.
        return (TopUpRebateBinding) bind(component, view, R.layout.app_view_top_up_rebate);
    }
}
