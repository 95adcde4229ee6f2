/*
 * Gives a ViewPager its fragments from one list and its tab titles from a second list. The page
 * count comes from the fragment list alone.
 */
package top.talrator.ibase.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<CharSequence> titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<CharSequence> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap when there are fewer titles than fragments. With 5 fragments and 2 titles,
        // position 3 gets 3 % 2 = 1, the second title. An empty titles list throws
        // ArithmeticException.
        return this.titles.get(position % this.titles.size());
    }
}
