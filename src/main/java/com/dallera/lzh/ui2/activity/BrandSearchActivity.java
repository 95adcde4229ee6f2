/*
 * Searches brands as the user types and shows the matches in the list. Brands come from a
 * ProviderDataAccess query on a background task, not from the network. initView switches off the
 * base list's paging, refresh and automatic loading, and requestPage returns no call, so the list
 * changes only through searchBrands. Each text change replaces the list content, and an empty box
 * clears it.
 */
package com.dallera.lzh.ui2.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.bean.Brand;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.common.model.BrandListModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.SearchListBinding;
import com.dallera.lzh.presenter.BrandSearchPresenter;

import java.util.ArrayList;

import retrofit2.Call;

public class BrandSearchActivity extends BaseListActivity<SearchListBinding, Brand, BrandListModel> {

    private BrandSearchPresenter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_search;
    }

    @Override
    public Call<BrandListModel> requestPage(int page) {

        // No paged request exists for this screen; results come only from the local provider query
        // in searchBrands.
        return null;
    }

    @Override
    public BindingInfo getBindingInfo() {

        return BindingInfo.create(R.layout.suggest_list_item, 35)
                .addVariable(4, new BrandSearchPresenter(this));
    }

    @Override
    public IRecyclerView getRecyclerView() {

        return binding.list;
    }

    @Override
    public void initView() {

        // autoLoad and showLoading are turned off, and the list is marked as having no more pages
        // and no refresh, because its content comes only from searchBrands.
        autoLoad = false;

        iRecyclerView.onLoadComplete(true, false, true);
        iRecyclerView.setCanRefresh(false);
        iRecyclerView.setHasMore(false);
        showLoading = false;

        // This presenter is bound to the screen as its handler; getBindingInfo builds a separate
        // BrandSearchPresenter for the list items.
        adapter = new BrandSearchPresenter(this);
        binding.setHandler(adapter);

        binding.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the full box text instead of the Editable change, so every keystroke
                // queries the whole current keyword.
                String keyword = binding.searchBox.getText().toString();
                searchBrands(keyword);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    private void searchBrands(final String keyword) {

        if (!StringUtils.isEmpty(keyword)) {

            // Each keystroke starts a new task; none is cancelled, and each one rewrites the list
            // when it finishes.
            new BaseAsyncTask<Integer, Integer, Integer>() {

                private ArrayList<Brand> brands;

                @Override
                protected Integer doInBackground(Integer... params) {
                    brands = ProviderDataAccess.queryBrandsByName(keyword);
                    // An early return still leads to onPostExecute, which clears the list, so a
                    // keyword with no matches leaves the list empty.
                    if (brands == null || brands.isEmpty() || isViewNotReady()) {
                        return null;
                    }
                    return super.doInBackground(params);
                }

                @Override
                protected void onPostExecute(Integer result) {
                    // Checked again on the main thread because the activity or the list may have
                    // been torn down while the query ran.
                    if (!isActivityDestroyed() && !isViewNotReady()) {
                        iRecyclerView.adapter.data.clear();
                        if (brands != null) {
                            iRecyclerView.adapter.data.addAll(brands);
                        }
                        iRecyclerView.adapter.notifyDataSetChanged();
                    }
                }
            }.execute();
        } else if (!isViewNotReady()){
            // An empty keyword clears the list directly without starting a background query.
            iRecyclerView.adapter.data.clear();
            iRecyclerView.adapter.notifyDataSetChanged();
        }
    }

    /**
     * True when the list, its adapter or the adapter's data is missing; every access to
     * adapter.data above is behind this check.
     */
    private boolean isViewNotReady() {
        return iRecyclerView == null || iRecyclerView.adapter == null || iRecyclerView.adapter.data == null
                || iRecyclerView.adapter == null;
    }
}
