/*
 * Wires a layout's two mapped views, an OthersPlayingView and a status TextView, into the data
 * binding framework. executeBindings only clears the dirty flag and sets no view values, so the
 * flag just records whether a rebind is still pending since markDirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixtero.android.ui.widget.container.OthersPlayingView;

public class OthersPlayingBinding extends OthersPlayingViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, so a new instance reports pending bindings until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public OthersPlayingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
       // Asks mapBindings to collect two views from the roots; index 1 becomes the
       // OthersPlayingView and index 0 the TextView.
       this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, sViewsWithIds));
    }
    private OthersPlayingBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (OthersPlayingView) bindings[1]
            , (TextView) bindings[0]
            );
        this.othersPlayingView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
