/*
 * Pages the user's messages from UserService.getMessages into a recycler list, one item_mymsg row
 * per MsgListEntity. The base list fragment drives paging through requestPage. initView sets the
 * empty-state image and text, removes the cached show_red_point_me flag and tints the list
 * background.
 */
package com.dallera.lzh.ui2.fragment;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.binding.BaseMsgBinding;
import com.dallera.lzh.presenter.CommentReplyPresenter;
import com.dallera.lzh.model.MyMessageModel;
import com.dallera.lzh.model.New_MyMsgModel;

import retrofit2.Call;

public class MyMessageFragment extends BaseListFragment<BaseMsgBinding, New_MyMsgModel.MsgListEntity, MyMessageModel> {


    @Override
    public BindingInfo getBindingInfo() {
        // A new CommentReplyPresenter is built on each call from the application context and the
        // fragment's iRecyclerView, so getActivity() must not be null here.
        return BindingInfo.create(R.layout.item_mymsg, 3)
                .addVariable(4, new CommentReplyPresenter(this, getActivity().getApplicationContext(), iRecyclerView));
    }

    @Override
    public Call<MyMessageModel> requestPage(int nextPage) {
        return ApiManager.create(UserService.class).getMessages(nextPage);
    }

    @Override
    public void initView() {
        setEmptyImage(R.mipmap.no_data_my_message);
        setEmptyText("您还没有收到任何消息~");
        CacheStore.remove("show_red_point_me");
        // Both null checks let initView finish without a recycler view, skipping only the
        // background tint.
        if (getRecyclerView() != null && getRecyclerView().recyclerView != null) {
            getRecyclerView().recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f5f6f6));
        }
    }
}
