package top.talrator.ibase.base;

import android.support.v4.app.h;
import android.support.v4.app.m;
import android.support.v4.app.q;

import java.util.ArrayList;

public class TabPagerAdapter extends q {

    private ArrayList<h> fragments;
    private ArrayList<CharSequence> titles;

    public TabPagerAdapter(m fm, ArrayList<h> fragments, ArrayList<CharSequence> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public h a(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int b() {
        return this.fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        // Titles wrap around: with 3 fragments and 2 titles, position 2 gets title 0. An empty
        // titles list throws ArithmeticException.
        return this.titles.get(position % this.titles.size());
    }
}
