package com.talrelin.fastandroiddev3.base;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;

import retrofit2.Call;

/**
 * Fragment showing a paged list, as BaseListActivity does. Wrong arguments load nothing.
 */
public abstract class BaseListFragment<B extends ViewDataBinding, T, M extends ListModel<T>> extends BaseFragment<B> {
    public IRecyclerView iRecyclerView;
    public BaseRecyclerAdapter<T> adapter;
    public View emptyView;
    public boolean autoLoad = true;
    public boolean showEmptyView = true;

    @Override
    void setupViews() {
        iRecyclerView = getRecyclerView();
        adapter = buildAdapter();
        new ListPager<T, M>(iRecyclerView, adapter) {
            @Override
            Call<M> call(int page) {
                if (page == 1) onRefresh();
                return BaseListFragment.this.requestPage(page);
            }

            @Override
            boolean isDestroyed() {
                return getActivity() == null || binding == null;
            }

            @Override
            boolean handleResult(M model) {
                return BaseListFragment.this.handleResult(model);
            }
        };
        boolean wrongArguments = parseArguments();
        initView();
        iRecyclerView.setLoadMoreEnabled(loadMoreEnabled);
        if (showEmptyView) {
            iRecyclerView.setEmptyView(getEmptyView());
        }
        if (autoLoad && !wrongArguments) {
            iRecyclerView.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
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
        return new BaseRecyclerAdapter<>(context, null, getBindingInfo());
    }

    public abstract Call<M> requestPage(int page);

    /** An answer arrived; true lets its page into the list. */
    public boolean handleResult(M model) {
        onDataLoaded(model);
        if (model != null) onLoadSuccess(model.getList());
        return true;
    }

    public void onDataLoaded(M model) {
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyImage(int res) {
        IRecyclerView.setEmptyImage(getEmptyView(), res);
    }

    public void setEmptyText(String text) {
        IRecyclerView.setEmptyText(getEmptyView(), text);
    }

    public boolean loadMoreEnabled = true;

    /** A view of the subclass's own shown beside the list (none by default). */
    public View getCustomView() {
        return null;
    }

    public void setEmptyText(int res) {
        setEmptyText(getString(res));
    }

    /** Page 1 is asked for again (the first load or a pull to refresh). */
    public void onRefresh() {
    }

    /** The items of a page that arrived. */
    public void onLoadSuccess(java.util.ArrayList<T> list) {
    }
}
