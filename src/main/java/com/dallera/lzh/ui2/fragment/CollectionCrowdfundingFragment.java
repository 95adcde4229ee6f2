/*
 * Lists the user's collected crowdfunding items in a two-column grid, fetching each page from
 * UserService.getCollectDingZhi and binding every CollectionItem to the shared goods layout. The
 * handler is a CollectionItemPresenter built with its own argument, and an empty list shows the
 * crowdfunding-collection text and logo image.
 */
package com.dallera.lzh.ui2.fragment;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.binding.RecyclerViewBaseBinding;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.model.CollectionDingZhiModel;
import com.dallera.lzh.presenter.CollectionItemPresenter;

import retrofit2.Call;

public class CollectionCrowdfundingFragment extends
        BaseListFragment<RecyclerViewBaseBinding, CollectionItem, CollectionDingZhiModel> {


    @Override
    public BindingInfo getBindingInfo() {
        return BindingInfo.create(R.layout.item_collection_goods, 3)
                .addVariable(4, new CollectionItemPresenter(4, getActivity()));
    }

    @Override
    public Call<CollectionDingZhiModel> requestPage(int page) {
        return ApiManager.create(UserService.class).getCollectDingZhi(4, page);
    }

    @Override
    public void initView() {
        // Two columns; the second argument is left null.
        iRecyclerView.setGridLayout(2, null);
        setEmptyText(R.string.collect_crowdfunding);
        setEmptyImage(R.mipmap.image_logo_loding);
    }
}
