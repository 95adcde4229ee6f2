/*
 * Shows a fixed list of brands handed over in the intent as a two-column grid, with no network
 * paging. getExtraInfo takes the parcelable list stored under "list", and buildAdapter creates the
 * grid adapter. initView then switches off loading, refresh, load-more and the empty view before
 * refreshBrands copies the list into the adapter's data.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.SightMoreBrandBinding;
import com.dallera.lzh.model.SightMoreBrandModel;
import com.dallera.lzh.presenter.SightMoreBrandPresenter;

import java.util.ArrayList;

import retrofit2.Call;

/** 展示传入的品牌列表。*/
public class SightMoreBrandActivity extends BaseListActivity<SightMoreBrandBinding, IndexFragmentTopModel.RrecommendBrands, SightMoreBrandModel> {

    private ArrayList<IndexFragmentTopModel.RrecommendBrands> brandList;

    private SightMoreBrandPresenter adapter;

    @Override
    public BaseRecyclerAdapter buildAdapter() {
        binding.recyclerView.setGridLayout(2, null);
        // Keeps one presenter instance if buildAdapter runs more than once.
        if (null == adapter) {
            adapter = new SightMoreBrandPresenter(this);
        }
        final BaseRecyclerAdapter recyclerAdapter = BaseRecyclerAdapter.create(R.layout.item_sight_more_brand, 3);
        recyclerAdapter.addVariable(4, adapter);
        return recyclerAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sight_more_brand;
    }

    @Override
    public void initView() {
        showLoading = false;                 //不显示加载视图
        // Marks loading as finished at once, since this screen never requests a page.
        iRecyclerView.onLoadComplete(true, false, true);
        iRecyclerView.setHasMore(false);     //没有更多数据
        iRecyclerView.setCanRefresh(false);  //禁止刷新
        showEmptyView = false;               //不显示空布局
        refreshBrands();
    }

    @Override
    public boolean getExtraInfo() {
        final Intent intent = getIntent();//获取传递过来的列表。
        if (intent == null) return false;
        final Bundle bundle=intent.getExtras();
        brandList = bundle.getParcelableArrayList("list");
        return super.getExtraInfo();
    }

    public CommonTitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * No request is made; the rows come only from the intent list that refreshBrands adds.
     */
    @Override
    public Call<SightMoreBrandModel> requestPage(int page) {
        return null;
    }


    /**
     * Appends the passed brands to the adapter's existing data and redraws. It does nothing until
     * the recycler view, its adapter and the adapter's data all exist, which initView relies on.
     */
    private void refreshBrands() {
        if (iRecyclerView == null || iRecyclerView.adapter == null || iRecyclerView.adapter.data == null
                || iRecyclerView.adapter == null) {
            return;
        }
        iRecyclerView.adapter.data.addAll(brandList);
        iRecyclerView.adapter.notifyDataSetChanged();
    }
}
