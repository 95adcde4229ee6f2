/*
 * Shows all city entries from DiscoveryApi in a two-column grid. The whole list arrives in the
 * first request, and any later page request just marks loading as complete.
 */
package com.dallera.lzh.ui2.activity;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.DiscoveryApi;
import com.dallera.lzh.binding.BaseListBinding;
import com.dallera.lzh.presenter.DiscoveryClickHandler;
import com.dallera.lzh.model.CityRoomModel;

import retrofit2.Call;

public class CityImpressionAllActivity extends BaseListActivity<BaseListBinding, CityRoomModel.CityShopNew, CityRoomModel> {

    private boolean requested = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_impression_all;
    }

    @Override
    public Call<CityRoomModel> requestPage(int page) {

        // everything comes with the first request
        if (requested) {
            // Once the single request has been made, every later page request ends the load and
            // returns no call, so no second page is ever fetched.
            iRecyclerView.onLoadComplete(true, false, true);
            return null;
        }

        requested = true;
        return ApiManager.create(DiscoveryApi.class).getCityRoom();
    }

    @Override
    public void initView() {

        // Two columns per row.
        iRecyclerView.setGridLayout(2, null);
    }

    @Override
    public IRecyclerView getRecyclerView() {

        // Returns null while the binding is not yet available.
        if (binding != null) {
            return binding.recyclerView;
        }

        return null;
    }

    @Override
    public BindingInfo getBindingInfo() {

        return BindingInfo.create(R.layout.activity_city_impression_item, 3)
                .addVariable(4, new DiscoveryClickHandler(this));
    }
}
