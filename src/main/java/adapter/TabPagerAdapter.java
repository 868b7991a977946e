/*
 * Serves a list of fragments to a ViewPager, with optional page titles. The two shorter
 * constructors both pass through to the four-argument one, and the form taking titles passes 1 as
 * the behavior. setFragments swaps the list that getCount and getItem read.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int behavior) {
        // The cast picks the four-argument constructor, with titles left null.
        this(fragmentManager, fragments, (List<String>) null, behavior);
    }

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        this(fragmentManager, fragments, titles, 1);
    }

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles, int behavior) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or short title list gives an empty title, e.g. three fragments with two titles
        // give "" at position 2.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Only replaces the list. The caller must notify the pager for it to pick up the new count.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

}
