package app.navigation;

import android.view.View;

/**
 * One item of the home page strip (HomeFragment2): a title that can be resized, recoloured and
 * bolded, with an optional bubble.
 */
public interface NavigationItem {
    NavigationItem setTitle(String title);

    View getView();

    void setTextColor(int color);

    void setTextSize(int unit, float size);

    void setFakeBoldText(boolean bold);

    void setBubbleVisibility(int visibility);
}
