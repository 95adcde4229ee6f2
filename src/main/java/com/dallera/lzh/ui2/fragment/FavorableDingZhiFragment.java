/*
 * Shows a paged list of crowd-coupon items for one coupon, ten items per request. The coupon id
 * comes from the "couponId" argument and stays 0 when that key is absent. Each row is bound with a
 * shared DingZhiJumper.
 */
package com.dallera.lzh.ui2.fragment;

import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.bean.FavorableDingZhiBean;
import com.dallera.lzh.binding.BaseRecyclerBinding;
import com.dallera.lzh.model.FavorableDingZhiModel;
import com.dallera.lzh.presenter.DingZhiJumper;

import retrofit2.Call;

public class FavorableDingZhiFragment extends BaseListFragment<BaseRecyclerBinding, FavorableDingZhiBean, FavorableDingZhiModel> {

    private long couponId;
    private DingZhiJumper binder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorable_goods;
    }

    @Override
    public BindingInfo getBindingInfo() {
        // Binding info can only be built once the view binding and its recycler exist.
        if (binding == null || binding.recyclerView == null) {
            return null;
        }

        if (binder == null) {
            // Created once per fragment instance, since nothing here resets it.
            binder = new DingZhiJumper(getActivity(), 2);
        }
        return BindingInfo.create(R.layout.item_favorable_dingzhi, 3)
                .addVariable(4, binder);
    }

    @Override
    public Call<FavorableDingZhiModel> requestPage(int i) {
        // Requests page i of this coupon's list, ten items per page.
        return ApiManager.create(ShopService.class).getCrowdCouponList(i, couponId, 10);
    }

    @Override
    public IRecyclerView getRecyclerView() {
        if (binding != null) {
            return binding.recyclerView;
        }
        // Falls back to the base class's recycler until the binding has been set.
        return super.getRecyclerView();
    }

    @Override
    public boolean parseArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // With no bundle at all, returns true without asking the base class.
            return true;
        }
        if (bundle.containsKey("couponId")) {
            // A missing key leaves couponId at its default of 0, and the request is still made
            // with that value.
            couponId = bundle.getLong("couponId");
        }
        return super.parseArguments();
    }
}
