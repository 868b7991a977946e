/*
 * Concrete data-binding class that wires the views of a layout into ExclusiveActivityBinding's
 * fields and tracks whether a rebind is pending. The public constructor collects views into a
 * six-slot array through mapBindings, with sViewsWithIds naming three of them by plain id. The
 * private constructor passes those slots to the superclass. executeBindings evaluates no
 * expressions, so a binding pass only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtero.android.R;

public class GameDetailBindingImpl extends ExclusiveActivityBinding  {

    /**
     * Maps ids to slots of the bindings array: tv_name to 3, tv_desc to 4 and tv_more to 5. The
     * private constructor reads those slots back at the matching indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_more, 5);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;

    public GameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 6 is the length of the array that mapBindings fills; slots 0, 1 and 2 are not listed in
        // sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, null, sViewsWithIds));
    }
    private GameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.ixtero.android.ui.widget.button.AlphaConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tags on the inherited layout and tvRoot views and on mboundView1 after
        // mapping; setRootTag then ties the roots to this binding.
        this.layout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvRoot.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit rather than leaving zero, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first binding pass.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
