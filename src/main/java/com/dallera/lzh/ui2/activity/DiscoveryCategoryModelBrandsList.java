/*
 * Shows a brand list handed over in the intent, with no paging. parseArguments takes the
 * parcelable list stored under LinkRouter.DISCOVER_BRAND_KEY. initView turns off refresh and
 * load-more and copies that list straight into the adapter's data. requestPage returns null and
 * issues no request. Each row binds a new IdLinkRouter created for this activity.
 */
package com.dallera.lzh.ui2.activity;

import android.view.View;
import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.common.model.DiscoverCategoryModelNew;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.ListTitleBarBinding;
import com.dallera.lzh.presenter.IdLinkRouter;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 品牌列表页
 */
public class DiscoveryCategoryModelBrandsList extends BaseListActivity<ListTitleBarBinding, DiscoverCategoryModelNew.BrandsEntity, DiscoverCategoryModelNew> {


    /**
     * Filled only by parseArguments; it stays null when the key is absent.
     */
    private ArrayList<DiscoverCategoryModelNew.BrandsEntity> brandsList;


    @Override
    public BindingInfo getBindingInfo() {
        // A new IdLinkRouter is created on every call.
        return BindingInfo.create(R.layout.discover_brands_item, 35).addVariable(4, new IdLinkRouter(this));
    }

    @Override
    public void initView() {
        enableRefresh=false;
        // Loading is marked finished with no more pages before any item is added, and refresh and
        // load-more are switched off around it.
        iRecyclerView.onLoadComplete(true,false,true);
        iRecyclerView.setHasMore(false);
        iRecyclerView.setCanRefresh(false);
        enableLoadMore=false;
        // Items are appended only when the list has content and every iRecyclerView part exists.
        if (brandsList!=null&&!brandsList.isEmpty()&&!isViewDetached()){
            iRecyclerView.adapter.data.addAll(brandsList);
        }
        if(!isViewDetached())
            getEmptyView().setVisibility(View.VISIBLE);
    }

    /**
     * True when any iRecyclerView part that initView touches is still null.
     */
    private boolean isViewDetached() {
        // Checked in this order so each later check reads only parts already known to be non-null.
        if (iRecyclerView == null)return  true;
        if (iRecyclerView.adapter == null)return  true;
        if (iRecyclerView.adapter.data==null)return  true;
        if (getEmptyView()==null)return  true;
        return  false;
    }


    @Override
    public boolean parseArguments() {
        Bundle bundle= getIntent().getExtras();
        if(bundle==null){
            return true;
        }
        if (bundle.containsKey(LinkRouter.DISCOVER_BRAND_KEY)){
            // Once the key is present the result is false, even if the list read back is null.
            // initView then skips the append.
            brandsList=bundle.getParcelableArrayList(LinkRouter.DISCOVER_BRAND_KEY);
            return  false;
        }
        return true;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        // Null when the binding does not exist yet.
        return binding!=null? binding.list:null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_category_model_brands_list;
    }

    @Override
    public Call<DiscoverCategoryModelNew> requestPage(int page) {
        return null;
    }
}
