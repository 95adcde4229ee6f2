/*
 * Builds the whole screen in code: a vertical column with an app bar holding a label, a tab row,
 * and a pager that fills the remaining height. onCreate first lets the subclass fill mFragments
 * and mTitles, then gives the pager an adapter that reads both lists, links the tabs to it, and
 * only then calls initViews. The pager's view id is saved and reused so the adapter can match
 * fragments restored after recreation. The remaining methods style the tabs and pager and show or
 * hide one reused loading dialog.
 */
package com.talrelin.fastandroiddev.base;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrelin.fastandroiddev3.R;
import com.talrelin.fastandroiddev3.ui.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Older tab screen: a header, a row of tabs with the titles of mTitles and a pager of the
 * fragments of mFragments, both filled by the subclass.
 */
public abstract class BaseTabActivity extends AppCompatActivity {
    public Context mContext;
    /**
     * getPageTitle reads this list by pager position, so it needs at least as many entries as
     * mFragments.
     */
    public final List<CharSequence> mTitles = new ArrayList<>();
    public final List<Fragment> mFragments = new ArrayList<>();
    public ViewPager mViewPager;
    private LinearLayout root;
    private TabLayout tabLayout;
    private ProgressDialog loading;
    /**
     * Key in the saved state that holds the pager's view id.
     */
    private static final String STATE_PAGER_ID = "base_tab_pager_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // title bar: appBar holding the label
        AppBarLayout appBar = new AppBarLayout(this);
        appBar.setId(R.id.appBar);
        TextView label = new TextView(this);
        label.setId(R.id.label);
        appBar.addView(label);
        root.addView(appBar);
        tabLayout = new TabLayout(this);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager = new ViewPager(this);
        // FragmentPagerAdapter names its fragments with the pager's id, so a new generated id
        // after recreation would stop the restored fragments from being found.
        int pagerId = savedInstanceState != null ? savedInstanceState.getInt(STATE_PAGER_ID, View.NO_ID) : View.NO_ID;
        mViewPager.setId(pagerId != View.NO_ID ? pagerId : View.generateViewId());
        // Height 0 with weight 1 makes the pager take whatever height the app bar and tabs leave.
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Binding has to follow setContentView so the views already exist.
        ButterKnife.bind(this);
        // Both lists must be filled before setAdapter, because the adapter reads their size as
        // soon as it is attached.
        initFragments();
        initTabTitles();
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        // Builds one tab per adapter page from getPageTitle, so it must follow setAdapter.
        tabLayout.setupWithViewPager(mViewPager);
        // Runs last, when the pager, tabs and fragments are all in place.
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPager != null) {
            outState.putInt(STATE_PAGER_ID, mViewPager.getId());
        }
    }

    public abstract void initFragments();

    public abstract void initTabTitles();

    public void initViews() {
    }

    /** A view above the tabs. */
    public void addHeaderView(View view) {
        // Index 0 puts the view above the app bar; each later call lands above the one before it.
        root.addView(view, 0);
    }

    public void setTabHeight(int height) {
        // Changing the height on the existing params does nothing visible until requestLayout.
        tabLayout.getLayoutParams().height = height;
        tabLayout.requestLayout();
    }

    public void setTabBackground(int colorRes) {
        tabLayout.setBackgroundResource(colorRes);
    }

    public void setIndicatorColor(int colorRes) {
        // Takes a color resource id, not a color value; getColor resolves it.
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(colorRes));
    }

    public void setTabTextColor(int normalRes, int selectedRes) {
        tabLayout.setTabTextColors(getResources().getColor(normalRes), getResources().getColor(selectedRes));
    }

    public void setPageBackground(int colorRes) {
        mViewPager.setBackgroundResource(colorRes);
    }

    public void showLoading(String message) {
        // The dialog is made on the first call and reused afterwards.
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog from staying attached to a finished
        // activity.
        dismissLoading();
        super.onDestroy();
    }

    public void backPress() {
        finish();
    }

    public void setCurrentPage(int page) {
        // Pages count from 0, in the order of mFragments.
        mViewPager.setCurrentItem(page);
    }
}
