/*
 * Shows a paged two-column grid of goods for one category, which arrives in the arguments as a
 * Category stored under "key". parseArguments reads that category once and caches it in a field.
 * requestPage then sends the category's tag and category fields, with the page number, to the
 * filtered discovery search. getBindingInfo binds each row to a BrandRouter built from categoryId.
 * initView reports the tab as visited to a GoodsTabActivity host and wires a back-to-top button
 * whose visibility follows the accumulated scroll offset.
 */
package com.dallera.lzh.ui2.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.DiscoveryApi;
import com.dallera.lzh.bean.DiscoveryGoods;
import com.dallera.lzh.binding.ImageRecyclerBinding;
import com.dallera.lzh.model.DiscoveryCategoryModel;
import com.dallera.lzh.model.DiscoveryCategoryModel.Category;
import com.dallera.lzh.presenter.BrandRouter;
import com.dallera.lzh.ui2.activity.GoodsTabActivity;
import com.dallera.lzh.util.LinkRouter;

import retrofit2.Call;

/**
 * 发现搜索商品fragment
 */
public class DiscoveryCategoryFragment extends BaseListFragment<ImageRecyclerBinding, DiscoveryGoods, DiscoveryCategoryModel> {

    private String categoryId;
    private Category category;
    private BrandRouter binder;
    /**
     * Running sum of vertical scroll deltas, in pixels, added up by the scroll listener in
     * initView and handed to LinkRouter.toggleBackToTopButton.
     */
    private float y;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_category;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.list;
    }

    @Override
    public BindingInfo getBindingInfo() {
        // Created on first use for each view, because onDestroyView sets binder back to null; the
        // router takes the current activity and the category id read in parseArguments.
        if (binder == null) {
            binder = new BrandRouter(categoryId, getActivity());
        }
        // Each row binds its DiscoveryGoods item under variable 3 and this shared router under
        // variable 4.
        return BindingInfo.create(R.layout.item_discovery_category_goods_mvvm, 3)
                .addVariable(4, binder);
    }

    @Override
    public Call<DiscoveryCategoryModel> requestPage(int page) {

        // With no parsed category there is nothing to search, so no call is returned.
        if (category == null) {
            return null;
        }

        return ApiManager.create(DiscoveryApi.class)
                .searchDiscoveryByFilter(category.tagId, category.tagName, category.categoryId, category.categoryName, page);
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        // Only a GoodsTabActivity host is told that this category's tab has been visited; any
        // other host skips the step.
        if (activity instanceof GoodsTabActivity) {
            ((GoodsTabActivity)activity).addVisitedTab(category.categoryId);
        }

        // Two goods per row.
        iRecyclerView.setGridLayout(2, null);

        //发现页回到顶部
        if (binding != null && binding.image != null) {
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iRecyclerView != null && iRecyclerView.recyclerView != null) {
                        // Tapping the button scrolls the inner RecyclerView back to its first
                        // position.
                        LinkRouter.scrollToTop(iRecyclerView.recyclerView);
                    }
                }
            });
        }
        //发现页回到顶部
        if (iRecyclerView != null && iRecyclerView.recyclerView != null) {
            iRecyclerView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    y += dy; //用来控制回到顶部按钮的显示与隐藏
                    if (binding != null && binding.image != null) {
                        // Hands the running offset to the router, which decides whether the button
                        // shows, so it reflects total scroll distance and not just the last delta.
                        LinkRouter.toggleBackToTopButton(recyclerView, y, binding.image);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder is rebuilt lazily. category, read once from the arguments, is kept for the
        // next view.
        binder = null;
    }

    @Override
    public boolean parseArguments() {
        // A view built again keeps the category read the first time.
        if (category != null) {
            return false;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("key")) {
                Object o = bundle.get("key");
                if (o instanceof Category) {
                    category = (Category) o;
                }
                // The bundle is emptied once it has been read, so later calls depend on the cached
                // category and the early return above rather than on the arguments.
                bundle.clear();
            } else{
                return true;
            }
        } else{
            return true;
        }

        // categoryId feeds the BrandRouter created in getBindingInfo.
        categoryId = category.categoryId;
        // Returns false once a category has been parsed, the same value as the cached path above;
        // the missing-bundle and missing-key paths return true.
        return category == null;
    }
}
