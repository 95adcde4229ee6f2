/*
 * Shows brands that match either a keyword or a since id passed in the intent, read once on a
 * background task from ProviderDataAccess with no paging. parseArguments picks the criterion, and
 * initView turns off the base list's own loading and starts queryBrands. onPostExecute appends the
 * results, or, when nothing is found, shows the inflated empty view and turns the container
 * background white.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.bean.Brand;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.common.model.BrandListModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.RecyclerTitleBarBinding;
import com.dallera.lzh.presenter.BrandSearchPresenter;

import java.util.ArrayList;

import retrofit2.Call;

public class BrandSearchResult extends BaseListActivity<RecyclerTitleBarBinding, Brand, BrandListModel> {

    private String keyword;
    /**
     * -1 means no since id; queryBrands uses the value only when it is above 0.
     */
    private int sinceId = -1;
    /**
     * Set on the background thread, then read and reset on the main thread in onPostExecute.
     */
    private boolean hasNoResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_search_result;
    }

    @Override
    public Call<BrandListModel> requestPage(int page) {

        return null;
    }

    @Override
    public BindingInfo getBindingInfo() {

        return BindingInfo.create(R.layout.search_result_list_item, 35)
                .addVariable(4, new BrandSearchPresenter(this));
    }

    @Override
    public boolean parseArguments() {

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return true;
        }

        // "since" is checked first, so it wins when both keys are present; either key gives false,
        // and missing extras or neither key give true.
        if (extras.containsKey("since")) {
            sinceId = extras.getInt("since");
            return false;
        }
        if (extras.containsKey("keyWord")) {
            keyword = extras.getString("keyWord");
            return false;
        }

        return true;
    }

    @Override
    public void initView() {

        // The base list's own loading, refresh and paging are turned off because the content comes
        // only from queryBrands.
        autoLoad = false;

        iRecyclerView.onLoadComplete(true, false, true);
        iRecyclerView.setHasMore(false);
        iRecyclerView.setCanRefresh(false);
        showLoading = false;

        queryBrands();
    }

    @Override
    public IRecyclerView getRecyclerView() {

        return binding.recyclerView;
    }

    @Override
    public View getEmptyView() {
        // The stub is inflated once and its view cached; later calls return that view, and null
        // comes back while the binding or stub is missing.
        if (emptyView == null && binding != null && binding.stub != null) {

            emptyView = binding.stub.getViewStub().inflate();

            setEmptyImage(R.drawable.nodata);
            setEmptyText("搜索不到任何结果\n试试推荐热词吧～");
        }

        return emptyView;
    }

    private void queryBrands() {

        new BaseAsyncTask<Integer, Integer, Integer>() {

            private ArrayList<Brand> loaded;

            @Override
            protected Integer doInBackground(Integer... params) {
                ArrayList<Brand> brands = null;
                // The keyword takes priority; with no keyword and no since id above 0, brands
                // stays null and the screen ends up in the no-result state.
                if (!StringUtils.isEmpty(keyword)) {
                    brands = ProviderDataAccess.queryBrandsByNameAndCity(keyword, -1);
                } else if (sinceId > 0){
                    brands = ProviderDataAccess.queryBrandsBySince(sinceId, -1);
                }

                if (brands != null && !brands.isEmpty() && !isViewNotReady()) {
                    loaded = brands;
                }

                // An empty list and a null list both count as no result, but only while the list
                // view is ready.
                if (brands != null && brands.isEmpty() && !isViewNotReady()) {
                    hasNoResult = true;
                }

                if (brands == null && !isViewNotReady()) {
                    hasNoResult = true;
                }

                return super.doInBackground();
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (!isViewNotReady()) {
                    if (loaded != null) {
                        iRecyclerView.adapter.data.addAll(loaded);
                    }
                    iRecyclerView.adapter.notifyDataSetChanged();
                }
                if (hasNoResult) {
                    // The flag is reset after the empty view is shown so the state does not carry
                    // over to a later run.
                    getEmptyView().setVisibility(View.VISIBLE);
                    if (binding != null && binding.container != null) {
                        binding.container.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    hasNoResult = false;
                }
            }
        }.execute();
    }

    /**
     * True when the list, its adapter or the adapter's data is missing; both the background step
     * and onPostExecute check it.
     */
    private boolean isViewNotReady() {
        return iRecyclerView == null || iRecyclerView.adapter == null || iRecyclerView.adapter.data == null
                || iRecyclerView.adapter == null;
    }
}
