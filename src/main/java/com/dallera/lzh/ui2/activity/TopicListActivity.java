/*
 * Shows a paged list of topics. The base list activity asks requestPage for each page's call,
 * getBindingInfo for how each row is bound, and getRecyclerView for where the rows go. One
 * presenter is shared by every row as a bound variable, and each item is stamped with its row
 * position when it is bound.
 */
package com.dallera.lzh.ui2.activity;

import android.databinding.ViewDataBinding;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.TopicApi;
import com.dallera.lzh.binding.TitleListBinding3;
import com.dallera.lzh.model.TopicListModel;
import com.dallera.lzh.presenter.TopicListPresenter;

import retrofit2.Call;

public class TopicListActivity extends BaseListActivity<TitleListBinding3, TopicListModel.TopicListBean,TopicListModel> {

    private TopicListPresenter adapter;

    @Override
    public BindingInfo getBindingInfo() {

        // Lazy creation keeps a single presenter across repeated getBindingInfo calls, so every
        // row binds the same instance.
        if (adapter == null) {
            adapter = new TopicListPresenter(this);
        }

        // item layout with its item variable id, plus the presenter bound as variable 4
        BindingInfo recyclerAdapter = BindingInfo.create(R.layout.item_topic_list, 3).addVariable(4, adapter);
        // The position is written into the bean on every bind, so an item shown in a recycled row
        // holds its current index; the cast assumes every item is a TopicListBean.
        recyclerAdapter.setOnBindListener(new BindingInfo.OnBindListener() {
            @Override
            public <T> void onBind(T item, int position, ViewDataBinding binding) {
                ((TopicListModel.TopicListBean) item).position = position;

            }
        });
        return recyclerAdapter;

    }

    @Override
    public Call<TopicListModel> requestPage(int page) {
        // A new Retrofit call is built for each page number; nothing is sent until the caller
        // enqueues or executes it.
        return ApiManager.create(TopicApi.class).getTopicList(page);
    }

    @Override
    public IRecyclerView getRecyclerView() {

        // Falls back to iRecyclerView when no layout binding exists.
        if (binding != null) {
            return (((TitleListBinding3)binding).recyclerView);
        }else {
            return iRecyclerView;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }
}
