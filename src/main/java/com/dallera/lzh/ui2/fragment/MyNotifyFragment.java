/*
 * Pages push notifications from UserService.getNotifications into a recycler list of PushMessage
 * rows. Each row is bound through item_mynotify_mvvm to a PushMessagePresenter. initView sets the
 * empty state, removes the cached show_red_point_me flag and tints the background.
 */
package com.dallera.lzh.ui2.fragment;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.binding.RecyclerViewBaseBinding;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.PushMessage;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.presenter.PushMessagePresenter;
import com.dallera.lzh.model.MyNotifytionModel;

import retrofit2.Call;

public class MyNotifyFragment extends BaseListFragment<RecyclerViewBaseBinding, PushMessage, MyNotifytionModel> {


    @Override
    public BindingInfo getBindingInfo() {
        // A new PushMessagePresenter, holding this fragment, is created each time the base class
        // asks for the binding info.
        return BindingInfo.create(R.layout.item_mynotify_mvvm, 3)
                .addVariable(4, new PushMessagePresenter(this));
    }

    @Override
    public Call<MyNotifytionModel> requestPage(int nextPage) {
        // The second argument stays 5 for every request; only nextPage changes from one page to
        // the next.
        return ApiManager.create(UserService.class).getNotifications(nextPage, 5);
    }

    @Override
    public void initView() {
        setEmptyImage(R.mipmap.no_data_my_message);
        setEmptyText("您还没有收到任何消息~");
        CacheStore.remove("show_red_point_me");
        if (getRecyclerView() != null && getRecyclerView().recyclerView != null) {
            getRecyclerView().recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f5f6f6));
        }
    }

}
