/*
 * Paged list of custom items for one coupon. parseArguments reads couponId. requestPage calls
 * ShopService.getFavorableDingZhi with the page, couponId and a fixed 10. Each row binds
 * item_favorable_dingzhi with one lazily created DingZhiJumper. It inflates the same
 * activity_favorable_goods layout as FavorableGoodsActivity.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.bean.FavorableDingZhiBean;
import com.dallera.lzh.binding.BaseTitleListBinding;
import com.dallera.lzh.presenter.DingZhiJumper;
import com.dallera.lzh.model.FavorableDingZhiModel;

import retrofit2.Call;

/**
 * 优惠活动  定制列表
 */

public class FavorableDingZhiActivity extends BaseListActivity<BaseTitleListBinding, FavorableDingZhiBean, FavorableDingZhiModel> {

    private long couponId;
    private DingZhiJumper adapterHelper;

    @Override
    public BindingInfo getBindingInfo() {

        // Returns no adapter iRecyclerView until the binding and its list exist.
        if (binding == null || binding.recyclerView == null) {
            return null;
        }

        // Created once so every row shares the same jumper.
        if (adapterHelper == null) {
            adapterHelper = new DingZhiJumper(this, 1);
        }

        return BindingInfo.create(R.layout.item_favorable_dingzhi, 3)
                .addVariable(4, adapterHelper);
    }

    @Override
    public Call<FavorableDingZhiModel> requestPage(int page) {
        // couponId is 0 here when the intent lacked the key.
        return ApiManager.create(ShopService.class).getFavorableDingZhi(page, couponId, 10);
    }

    @Override
    public boolean parseArguments() {

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // No extras yields true. Otherwise the super result is returned after couponId is
            // read.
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
        // Falls back to the base class when the binding is not yet set.
        return binding != null ? binding.recyclerView : super.getRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorable_goods;
    }
}
