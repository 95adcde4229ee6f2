/*
 * Shows the items of data as ViewPager pages. setupViews builds an adapter that inflates and binds
 * one page per item with the subclass's BindingInfo, attaches it to the subclass's pager, then
 * runs initView. Subclasses fill data and call notifyDataChanged, which rebuilds every page.
 */
package com.talrelin.fastandroiddev3.base;

import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Activity with a ViewPager whose pages are the items of data, each bound as getBindingInfo()
 * says.
 */
public abstract class BasePagerActivity<B extends ViewDataBinding, T> extends BaseActivity<B> {
    public final List<T> data = new ArrayList<>();
    public PagerAdapter pagerAdapter;

    @Override
    void setupViews() {
        final BindingInfo info = getBindingInfo();
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ViewDataBinding page = info.createBinding(container, 0);
                info.bind(page, data.get(position), position);
                container.addView(page.getRoot());
                // The root view is also the page key, so isViewFromObject compares by identity and
                // destroyItem casts the key back to a View.
                return page.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all
                // pages, so edited items are redrawn.
                return POSITION_NONE;
            }
        };
        // Set before initView, so subclass setup finds the pager already holding its adapter.
        getViewPager().setAdapter(pagerAdapter);
        initView();
    }

    public abstract ViewPager getViewPager();

    public abstract BindingInfo getBindingInfo();

    public void notifyDataChanged() {
        pagerAdapter.notifyDataSetChanged();
    }

    public <M> void sendRequest(Callback<M> callback, Call<M> call) {
        ApiManager.enqueue(callback, call);
    }
}
