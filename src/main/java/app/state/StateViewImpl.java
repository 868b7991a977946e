package app.state;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Puts the state view in the content view's place in its parent (same index and layout params)
 * and hides the content. A SwipeRefreshLayout lays out only its one target child, so when the
 * content sits in one, the refresh layout is the view that is swapped. A null root does nothing.
 */
public class StateViewImpl implements StateView {

    private final View contentView;

    private View currentState;

    public StateViewImpl(View rootView) {
        View view = rootView;
        while (view != null && view.getParent() instanceof SwipeRefreshLayout) {
            view = (View) view.getParent();
        }
        this.contentView = view;
    }

    @Override
    public void reset() {
        if (contentView == null) {
            return;
        }
        removeState();
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showState(View stateView) {
        if (contentView == null || stateView == null || !(contentView.getParent() instanceof ViewGroup)) {
            return;
        }
        if (stateView == currentState) {
            return;
        }
        removeState();
        if (stateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        parent.addView(stateView, index + 1, contentView.getLayoutParams());
        contentView.setVisibility(View.GONE);
        currentState = stateView;
    }

    private void removeState() {
        if (currentState != null && currentState.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentState.getParent()).removeView(currentState);
        }
        currentState = null;
    }
}
