package com.talrelin.fastandroiddev3.base;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;

import retrofit2.Call;

/**
 * Activity showing a paged list: getRecyclerView() shows the rows described by getBindingInfo(),
 * and requestPage(page) gives the call for each page, from page 1.
 */
public abstract class BaseListActivity<B extends ViewDataBinding, T, M extends ListModel<T>> extends BaseActivity<B> {
    public IRecyclerView iRecyclerView;
    public BaseRecyclerAdapter<T> adapter;
    public View emptyView;
    public boolean autoLoad = true;
    public boolean showLoading = true;
    public boolean showEmptyView = true;

    @Override
    void setupViews() {
        contentView = binding;
        iRecyclerView = getRecyclerView();
        adapter = buildAdapter();
        listView = iRecyclerView;
        listAdapter = adapter;
        new ListPager<T, M>(iRecyclerView, adapter) {
            @Override
            Call<M> call(int page) {
                pageInfo.page = page;
                return BaseListActivity.this.requestPage(page);
            }

            @Override
            boolean isDestroyed() {
                return isActivityDestroyed();
            }

            @Override
            boolean handleResult(M model) {
                return BaseListActivity.this.handleResult(model);
            }
        };
        initView();
        iRecyclerView.setCanRefresh(enableRefresh);
        iRecyclerView.setLoadMoreEnabled(enableLoadMore);
        if (showEmptyView) {
            iRecyclerView.setEmptyView(getEmptyView());
        }
        if (autoLoad) {
            iRecyclerView.refresh();
        }
    }

    /** The list of the plain list page (recycler_view_base); pages with their own layout override it. */
    public IRecyclerView getRecyclerView() {
        return ((com.talrelin.fastandroiddev3.binding.RecyclerViewBaseBinding) binding).recyclerView;
    }

    @Override
    public int getLayoutId() {
        return com.talrelin.fastandroiddev3.R.layout.recycler_view_base;
    }

    public BindingInfo getBindingInfo() {
        return null;
    }

    public BaseRecyclerAdapter<T> buildAdapter() {
        return new BaseRecyclerAdapter<>(this, null, getBindingInfo());
    }

    public abstract Call<M> requestPage(int page);

    /** An answer arrived; true lets its page into the list. */
    public boolean handleResult(M model) {
        onDataLoaded(model);
        return true;
    }

    public void onDataLoaded(M model) {
    }

    /** The list's empty view: by default fastandroiddev3_view_empty laid over the list. */
    public View getEmptyView() {
        if (emptyView == null && iRecyclerView != null) {
            emptyView = android.view.LayoutInflater.from(this).inflate(com.talrelin.fastandroiddev3.R.layout.fastandroiddev3_view_empty, iRecyclerView, false);
            iRecyclerView.addView(emptyView);
        }
        return emptyView;
    }

    public void setEmptyImage(int res) {
        IRecyclerView.setEmptyImage(getEmptyView(), res);
    }

    public void setEmptyText(String text) {
        IRecyclerView.setEmptyText(getEmptyView(), text);
    }

    /** The page asked for last, from 1. */
    public final PageInfo pageInfo = new PageInfo();

    public static class PageInfo {
        public int page;
    }

    /** Whether the list may be pulled to refresh and load more pages; a subclass may turn them off. */
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;

    /** The page binding, list and adapter under the names that subclasses hiding binding and adapter use. */
    public B contentView;
    public IRecyclerView listView;
    public BaseRecyclerAdapter<T> listAdapter;

    public void setEmptyText(int res) {
        setEmptyText(getString(res));
    }

    public final android.app.Activity activity = this;

    /** Shows the text in the plain list page's title bar (recycler_view_base), and as the window title. */
    public void setTitleText(String text) {
        setTitle(text);
        View bar = findViewById(com.talrelin.fastandroiddev3.R.id.title_bar);
        if (bar instanceof com.talrelin.fastandroiddev3.ui.CommonTitleBar) {
            bar.setVisibility(View.VISIBLE);
            ((com.talrelin.fastandroiddev3.ui.CommonTitleBar) bar).getViewModel().title.set(text);
        }
    }

    public <M> void sendRequest(retrofit2.Callback<M> callback, Call<M> call) {
        com.talrelin.fastandroiddev3.net.ApiManager.enqueue(callback, call);
    }
}
