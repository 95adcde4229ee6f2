/*
 * Turns the list view's page requests into network calls. The constructor wires itself in as the
 * view's data listener, and requestPage builds the call for a page through the subclass and queues
 * it. The answer reaches onSuccess or onFailed only while the screen is alive and no newer page
 * was asked for since.
 */
package com.talrelin.fastandroiddev3.base;


import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.talrelin.fastandroiddev3.net.ApiManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feeds an IRecyclerView page by page from the calls of a list screen.
 */
abstract class ListPager<T, M extends ListModel<T>> extends IRecyclerView.DataListener<M> {

    ListPager(IRecyclerView view, BaseRecyclerAdapter<T> adapter) {
        super(view);
        view.setAdapter(adapter);
        view.dataListener = this;
    }

    abstract Call<M> call(int page);

    abstract boolean isDestroyed();

    abstract boolean handleResult(M model);

    /** The page asked for last; an answer to an earlier request (a next page overtaken by a refresh) is dropped. */
    private int lastPage;

    @Override
    public void requestPage(final int page) {
        // Set before the call is built, so a later request supersedes this one even if it fails at
        // once.
        lastPage = page;
        Call<M> call = call(page);
        // A subclass returns null when it cannot build the request; the view is told of the
        // failure straight away so it still hears back.
        if (call == null) {
            onFailed();
            return;
        }
        ApiManager.enqueue(new Callback<M>() {
            @Override
            public void onResponse(Call<M> call, Response<M> response) {
                if (isDestroyed() || page != lastPage) {
                    return;
                }
                M model = response.body();
                // handleResult decides whether the body counts as success; a null body reaches it
                // unchanged.
                if (handleResult(model)) {
                    onSuccess(model);
                } else {
                    onFailed();
                }
            }

            @Override
            public void onFailure(Call<M> call, Throwable t) {
                if (!isDestroyed() && page == lastPage) {
                    onFailed();
                }
            }
        }, call);
    }
}
