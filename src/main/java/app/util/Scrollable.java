package app.util;

/**
 * A page that tells its host whether its content can still scroll up (HomeFragment2 asks the page
 * on screen), and that may take the back key first (GameWebActivity asks its H5Fragment).
 */
public interface Scrollable {
    default boolean canScrollUp() {
        return false;
    }

    /** Returns true when the page handled the back key itself. */
    default boolean handleBackPressed() {
        return false;
    }
}
