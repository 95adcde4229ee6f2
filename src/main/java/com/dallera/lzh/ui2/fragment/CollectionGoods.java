/*
 * Unlike the other classes here, this is an activity: it lists the user's collected goods in a
 * two-column grid, fetching each page from UserService.getCollectGoods. Rows use the goods
 * collection layout with a CollectionItemPresenter built on the activity field, and an empty list
 * shows its own goods-specific empty image.
 */
package com.dallera.lzh.ui2.fragment;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.binding.RecyclerViewBaseBinding;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.model.CollectionGoodsModel;
import com.dallera.lzh.presenter.CollectionItemPresenter;

import retrofit2.Call;

public class CollectionGoods extends BaseListActivity<RecyclerViewBaseBinding, CollectionItem
        , CollectionGoodsModel>{

    @Override
    public BindingInfo getBindingInfo() {
        return BindingInfo.create(R.layout.item_collection_goods, 3)
                .addVariable(4, new CollectionItemPresenter(3, activity));
    }

    @Override
    public Call<CollectionGoodsModel> requestPage(int page) {
        return ApiManager.create(UserService.class).getCollectGoods(1, page);
    }

    @Override
    public void initView() {
        iRecyclerView.setGridLayout(2, null);
        setEmptyText(R.string.collect_commodity);
        setEmptyImage(R.drawable.icon_empty_collect_goods);
        // The activity sets its own title text, which the fragments in this package do not do.
        setTitleText("我的收藏");
    }
}
