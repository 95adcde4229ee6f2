/*
 * Shows a paged list in an IRecyclerView. onCreateView inflates getLayoutId, attaches the adapter
 * over dataList and an empty view, connects page requests to loadData, and starts the first
 * refresh. Answers reach callback, where Gson parses the body as getModelClass(). A
 * ListDataModel's rows then replace dataList on page 1 or extend it on later pages. The page goes
 * to the recycler view before the onSuccess hook runs. A failure ends the loading state marked as
 * an error.
 */
package com.talrelin.fastandroiddev.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev.model.ListDataModel;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.talrelin.fastandroiddev3.R;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Older list fragment, paged as the older BaseListActivity: loadData() asks for page pageNo,
 * answering to callback.
 */
public abstract class BaseListFragment<T> extends Fragment {
    /**
     * Assigned in onCreateView and null before it.
     */
    public IRecyclerView recyclerView;
    /**
     * The adapter is built over this same list object, so it is only changed in place.
     */
    public final List<T> dataList = new ArrayList<>();
    public final Handler handler = new Handler();
    public int pageNo = 1;
    private View emptyView;

    public final ResponseCallback callback = new ResponseCallback() {
        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(String body, String url) {
            // A fragment with no activity ignores the answer.
            if (getActivity() == null) {
                return;
            }
            Object model = new Gson().fromJson(body, getModelClass());
            // A model that is not a ListDataModel gives a null page, which is still passed to
            // onPageLoaded.
            List<T> page = model instanceof ListDataModel ? ((ListDataModel<T>) model).getData() : null;
            // Page 1 replaces the rows and later pages append. For example, 20 rows and then page
            // 2 with 20 rows leaves 40.
            if (pageNo == 1) {
                dataList.clear();
            }
            if (page != null) {
                dataList.addAll(page);
            }
            recyclerView.onPageLoaded(page);
            // The hook runs after the page is listed, so it already sees this page in dataList.
            BaseListFragment.this.onSuccess(model, url);
        }

        @Override
        public void onFailure(int code, String message, String url) {
            if (getActivity() != null) {
                // The first argument tells the view whether the failed load was page 1.
                recyclerView.onLoadComplete(pageNo == 1, true, false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        recyclerView = (IRecyclerView) root.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(buildAdapter(getActivity(), dataList));
        // The empty view takes its layout params from root and is added as root's last child. This
        // only works if the layout's root is a ViewGroup.
        emptyView = inflater.inflate(R.layout.fastandroiddev3_view_empty, (ViewGroup) root, false);
        ((ViewGroup) root).addView(emptyView);
        recyclerView.setEmptyView(emptyView);
        recyclerView.dataListener = new IRecyclerView.DataListener(recyclerView) {
            @Override
            public void requestPage(int page) {
                // pageNo is set before loadData, which reads it. When no request is sent, onFailed
                // ends the loading state.
                pageNo = page;
                if (!loadData()) {
                    onFailed();
                }
            }
        };
        initView();
        recyclerView.refresh();
        return root;
    }

    public abstract int getLayoutId();

    public abstract Class getModelClass();

    public abstract CommonAdapter<T> buildAdapter(Context context, List<T> list);

    /** Sends the request for page pageNo; false when none was sent. */
    public abstract boolean loadData();

    public void initView() {
    }

    public void onSuccess(Object data, String msg) {
    }

    public Object getHttpTag() {
        return this;
    }

    /**
     * Throws when position is outside dataList.
     */
    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * emptyView exists only after onCreateView, so call this after the view is created.
     */
    public void setEmptyText(String text) {
        IRecyclerView.setEmptyText(emptyView, text);
    }

    public void setEmptyImage(int res) {
        IRecyclerView.setEmptyImage(emptyView, res);
    }
}
