package app.state;

import android.view.View;

/**
 * A content view that can be swapped for a state view (loading, empty, error).
 */
public interface StateView {

    /** Removes the state view and shows the content again. */
    void reset();

    /** Shows the given state view in place of the content. */
    void showState(View stateView);
}
