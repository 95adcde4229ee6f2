/*
 * Paged two-column list of goods for one coupon. parseArguments reads couponId. requestPage calls
 * ShopService.getFavorableGoods with the page, couponId and a fixed 10. getBindingInfo sets the
 * grid and binds item_favorable_goods rows to one lazily created FavorableGoodsJumper.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.bean.FavorableGoodsBean;
import com.dallera.lzh.binding.BaseTitleListBinding;
import com.dallera.lzh.presenter.FavorableGoodsJumper;
import com.dallera.lzh.model.FavorableGoodsModel;

import retrofit2.Call;

/**
 * 优惠活动  商品列表
 */

public class FavorableGoodsActivity extends BaseListActivity<BaseTitleListBinding, FavorableGoodsBean, FavorableGoodsModel> {

    private FavorableGoodsJumper adapterHelper;
    /**
     * Stays 0 when the "couponId" extra is missing, and is then sent as 0.
     */
    private long couponId;

    @Override
    public BindingInfo getBindingInfo() {

        // Returns no adapter iRecyclerView until the binding and its list exist.
        if (binding == null || binding.recyclerView == null) {
            return null;
        }

        // Created once and reused by every row.
        if (adapterHelper == null) {
            adapterHelper = new FavorableGoodsJumper(this, 1);
        }
        // The two-column grid is set here, before the adapter iRecyclerView is returned.
        binding.recyclerView.setGridLayout(2, null);
        return BindingInfo.create(R.layout.item_favorable_goods, 3)
                .addVariable(4, adapterHelper);
    }

    @Override
    public Call<FavorableGoodsModel> requestPage(int page) {
        return ApiManager.create(ShopService.class).getFavorableGoods(page, couponId, 10);
    }

    @Override
    public boolean parseArguments() {

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // No extras yields true. Otherwise couponId is read and the super result is returned.
            return true;
        }

        if (bundle.containsKey("couponId")) {
            couponId = bundle.getLong("couponId");
        }
        return super.parseArguments();
    }

    @Override
    public void initView() {

    }

    @Override
    public IRecyclerView getRecyclerView() {
        // Uses the layout's recyclerView when bound, else the base class's.
        return binding != null ? binding.recyclerView : super.getRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorable_goods;
    }
}
