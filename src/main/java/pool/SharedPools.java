package pool;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One RecyclerView view pool shared by the app's game lists.
 */
public class SharedPools {

    private static final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public static RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }
}
