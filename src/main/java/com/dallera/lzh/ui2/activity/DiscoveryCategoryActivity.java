/*
 * Shows goods for one NewDiscoverySort in a two-column list, with a header image and a horizontal
 * brands row above it. parseArguments takes the sort from the "key" extra, and requestPage records
 * the page and queries DiscoveryApi with the sort's link type, id, name and page. onDataLoaded
 * fills the header only from page 1. One BrandRouter built with linkId serves both the goods rows
 * and the brand rows. Scrolling fades binding.container in step with the total vertical scroll.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.lzh.R;
import com.dallera.lzh.api.DiscoveryApi;
import com.dallera.lzh.bean.DiscoveryGoods;
import com.dallera.lzh.binding.HeaderListBinding;
import com.dallera.lzh.presenter.BrandRouter;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.model.DiscoveryCategoryModel;

import java.util.List;

import retrofit2.Call;

public class DiscoveryCategoryActivity extends BaseListActivity<HeaderListBinding, DiscoveryGoods, DiscoveryCategoryModel> {

    private ImageView headerImage;
    private RecyclerView brandsRecycler;
    private BrandRouter goodsHandler;

    private NewDiscoverySort sortInfo;
    private String linkId;
    private int pageIndex;
    private float scrollOffset;

    @Override
    public BindingInfo getBindingInfo() {
        // Created once and kept in the field. bindBrandsList reads the same field, so brand rows
        // get this handler only after getBindingInfo has run.
        if (goodsHandler == null) {
            goodsHandler = new BrandRouter(linkId, this);
        }
        return BindingInfo.create(R.layout.item_discovery_category_goods_mvvm, 3)
                .addVariable(4, goodsHandler);
    }

    private void bindBrandsList(RecyclerView recyclerView, List<DiscoveryCategoryModel.BrandsEntity> brands) {
        if (recyclerView == null) {
            return;
        }
        // Each call builds a new horizontal manager and adapter, which replace whatever the
        // recycler held before.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        BindingInfo helper = BindingInfo.create(R.layout.item_discovery_category_brand, 3)
                .addVariable(4, goodsHandler);

        recyclerView.setAdapter(new BaseRecyclerAdapter<>(context, brands, helper));
    }

    @Override
    public Call<DiscoveryCategoryModel> requestPage(int page) {
        // Stored before the sortInfo check, so onDataLoaded can tell which page answered even when
        // no request is made.
        this.pageIndex = page;

        // With no sort there is nothing to query, so no Call is returned.
        if (sortInfo == null) {
            return null;
        }
        return ApiManager.create(DiscoveryApi.class).searchDiscovery(sortInfo.linkType, sortInfo.linkId, sortInfo.linkName, page);
    }

    @Override
    public void initView() {
        iRecyclerView.setGridLayout(2, null);
        View header = LayoutInflater.from(context).inflate(R.layout.item_discovery_category_header, null, false);
        // The brands recycler id comes from com.dallera.order.R, not this module's R.
        brandsRecycler = (RecyclerView) header.findViewById(com.dallera.order.R.id.recyclerView);
        headerImage = (ImageView) header.findViewById(R.id.iv_head);
        headerImage.setTag(R.string.glide_tag_placeholder, R.mipmap.discovery_goods);

        iRecyclerView.addHeaderView(header);

        iRecyclerView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset sums every dy, with upward scrolls subtracting. For example, 300 px
                // down then 60 px up gives 240, so alpha is 240 / 1200 = 0.2, and 1200 px down
                // gives 1.
                scrollOffset = scrollOffset + dy;
                binding.container.setAlpha(scrollOffset / 1200);
            }
        });

        // sortInfo is set in parseArguments. Without it the title is left empty.
        binding.title.setText(sortInfo != null ? sortInfo.linkName : "");
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.list;
    }

    @Override
    public void onDataLoaded(DiscoveryCategoryModel object) {
        // The header is filled only from page 1, only for a non-null model, and not after
        // onDestroy has cleared headerImage.
        if(pageIndex != 1 || object == null || headerImage == null) return;

        String url = object.detail == null ? null : object.detail.img;
        if (url != null) {
            // A relative image path is made absolute before loading at 750 by 400. Without an
            // image, the header image is hidden instead.
            ImageLoader.load(headerImage, LinkRouter.toAbsoluteUrl(url), 750, 400);
            headerImage.setVisibility(View.VISIBLE);
        } else {
            headerImage.setVisibility(View.GONE);
        }
        bindBrandsList(brandsRecycler, object.brands);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after super.onDestroy so the header views and sort are not held
        // past destruction.
        headerImage = null;
        goodsHandler = null;
        sortInfo = null;
        brandsRecycler = null;
    }

    @Override
    public boolean parseArguments() {
        Bundle bundle = getIntent().getExtras();
        // Returns true when there are no extras or no "key" entry.
        if(bundle == null || !bundle.containsKey("key")){
            return true;
        }
        Object object = bundle.get("key");
        if (object instanceof NewDiscoverySort) {
            sortInfo = (NewDiscoverySort) object;
        }
        bundle.clear();
        linkId = sortInfo == null ? null : sortInfo.linkId;
        // The result is true when "key" held something other than a NewDiscoverySort, and false
        // once a sort was read.
        return sortInfo == null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_category_mvvm;
    }
}
