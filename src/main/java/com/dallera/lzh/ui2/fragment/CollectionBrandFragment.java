/*
 * Lists the user's collected brands in a two-column grid, fetching each page from
 * UserService.getCollectBrands and binding every CollectionItem to item_collect_brand_mvvm with a
 * CollectionItemPresenter as its handler. When the list is empty, the brand-collection text and
 * logo image are shown instead.
 */
package com.dallera.lzh.ui2.fragment;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.binding.RecyclerViewBaseBinding;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.model.CollectionBrandModel;
import com.dallera.lzh.presenter.CollectionItemPresenter;

import retrofit2.Call;

public class CollectionBrandFragment extends BaseListFragment<RecyclerViewBaseBinding, CollectionItem
        , CollectionBrandModel>{

    @Override
    public BindingInfo getBindingInfo() {
        return BindingInfo.create(R.layout.item_collect_brand_mvvm, 3)
                .addVariable(4, new CollectionItemPresenter(2, getActivity()));
    }

    @Override
    public Call<CollectionBrandModel> requestPage(int page) {
        // Returns a Retrofit Call without running it; the page number is passed through unchanged.
        return ApiManager.create(UserService.class).getCollectBrands(2, page);
    }

    @Override
    public void initView() {
        iRecyclerView.setGridLayout(2, null);
        setEmptyText(R.string.collect_brand);
        setEmptyImage(R.mipmap.image_logo_loding);
    }
}
