/*
 * Data binding implementation that maps four tagged views onto the base class fields and tracks
 * one dirty flag. Marking it dirty schedules a rebind, and executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtero.android.ui.widget.container.TradingView;

public class TradingBindingImpl extends TradingBindingBase  {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public TradingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a four-slot array; with sViewsWithIds null, views are located only by
        // their binding tags.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
    }
    private TradingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order comes from the layout's binding tags: slot 3 is the TradingView, 2 and 0 are
        // text views, 1 is the divider.
        super(bindingComponent, roots[0], 0
            , (TradingView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[0]
            , (View) bindings[1]
            );
        // Clears the tags that mapBindings read, after the views have been mapped.
        this.tradingView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(roots);
        markDirty();
    }

    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * Sets the flag under the same lock as the two methods below, then requests the rebind outside
     * that lock.
     */
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets dirtyFlags, so hasPendingBindings returns false until markDirty runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
