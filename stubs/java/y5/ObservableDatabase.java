// Stand-in for the obfuscated database library's base (y5.ObservableDatabase): holds the context that
// subclasses open their SQLite helper with.
package y5;

import android.content.Context;

public abstract class ObservableDatabase<T> {
    private final Context context;

    protected ObservableDatabase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
