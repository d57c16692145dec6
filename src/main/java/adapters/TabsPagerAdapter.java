package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of the tab screens: one fragment and one title per page, both lists of the same length.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public TabsPagerAdapter(ArrayList<Fragment> fragments, ArrayList<String> titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
