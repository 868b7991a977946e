package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l_2;
import androidx.fragment.app.q;

import java.util.List;

public class TabPagerAdapter extends q {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(l_2 fragmentManager, List<Fragment> fragments, int behavior) {
        // Without titles, every tab title is "".
        this(fragmentManager, fragments, (List<String>) null, behavior);
    }

    public TabPagerAdapter(l_2 fragmentManager, List<Fragment> fragments, List<String> titles) {
        // This overload fixes behavior to 1.
        this(fragmentManager, fragments, titles, 1);
    }

    public TabPagerAdapter(l_2 fragmentManager, List<Fragment> fragments, List<String> titles, int behavior) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * fragments must be non-null here, and the count is its size.
     */
    @Override
    public int f() {
        return fragments.size();
    }

    /**
     * A null title list or a position past its end yields "", so titles may be shorter than the
     * fragments.
     */
    @Override
    public CharSequence h(int position) {
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }

    @Override
    public Fragment w(int position) {
        return fragments.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

}
