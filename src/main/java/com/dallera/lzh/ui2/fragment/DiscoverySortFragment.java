/*
 * Shows a paged two-column goods grid for one discovery sort, which arrives in the arguments as a
 * NewDiscoverySort under "key". Each page is searched by the sort's link type, id and name. A
 * header above the grid holds a banner image and a horizontal brand strip, and onDataLoaded
 * refreshes both from every page-1 response. On the first page-1 response only, onDataLoaded turns
 * the response's categories into DiscoveryCategoryFragment tabs and hands them to the
 * GoodsTabActivity host. initView also sets that host's title, link id, share title and visited
 * tab from the sort. requestPage records the page number so that onDataLoaded can tell which page
 * has arrived.
 */
package com.dallera.lzh.ui2.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.lzh.R;
import com.dallera.lzh.api.DiscoveryApi;
import com.dallera.lzh.bean.DiscoveryGoods;
import com.dallera.lzh.binding.ImageRecyclerBinding;
import com.dallera.lzh.model.DiscoveryCategoryModel;
import com.dallera.lzh.model.DiscoveryCategoryModel.BrandsEntity;
import com.dallera.lzh.model.DiscoveryCategoryModel.Category;
import com.dallera.lzh.presenter.BrandRouter;
import com.dallera.lzh.ui2.activity.GoodsTabActivity;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 发现分类fragment
 */
public class DiscoverySortFragment extends BaseListFragment<ImageRecyclerBinding, DiscoveryGoods, DiscoveryCategoryModel> {

    private NewDiscoverySort sort;
    private String linkId;
    private BrandRouter binder;
    private float y = 0;
    /**
     * Full brand list from the latest page-1 response; the same list object is passed to the
     * BrandRouter, so it sees every refill.
     */
    private ArrayList<BrandsEntity> brands = new ArrayList<>();
    private RecyclerView brandList;
    private ImageView image;
    /**
     * Stays true for the life of the fragment, because onDestroyView does not reset it, so the
     * category tabs are built only once.
     */
    private boolean categoriesBound;
    /**
     * Page number of the latest request; it is set even when no call is made.
     */
    private int page;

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
        if (binder == null) {
            binder = new BrandRouter(linkId, getActivity(), brands);
        }
        return BindingInfo.create(R.layout.item_discovery_category_goods_mvvm, 3)
                .addVariable(4, binder);
    }

    /**
     * 绑定品牌专区
     */
    private void bindBrands(RecyclerView recyclerView, List<BrandsEntity> brands) {

        // this.brands keeps the untruncated list, even when the strip below shows fewer brands.
        this.brands.clear();
        if (brands != null) {
            this.brands.addAll(brands);
        }

        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager layout = new LinearLayoutManager(context);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        layout.setOrientation(0);
        recyclerView.setLayoutManager(layout);
        BindingInfo presenterBuilder = BindingInfo.create(R.layout.item_discovery_category_brand, 3)
                .addVariable(4, binder);
        BrandsEntity entity = new BrandsEntity();
        List<BrandsEntity> list = new ArrayList<>();
        // More than ten brands are cut to the first ten plus one blank entry, and the list passed
        // in is changed in place; 15 brands become 11 cells, while 10 or fewer are shown
        // unchanged.
        if (brands != null && brands.size() > 10) {
            for (int i = 0; i < 10; i++) {
                list.add(brands.get(i));
            }
            brands.clear();
            brands.addAll(list);
            brands.add(entity);
        }
        BaseRecyclerAdapter<BrandsEntity> adapter
                = new BaseRecyclerAdapter<>(context, brands, presenterBuilder);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Call<DiscoveryCategoryModel> requestPage(int page) {
        this.page = page;
        if (sort == null) {
            return null;
        }
        // The sort's link type, id and name go to the search together with the page number.
        return ApiManager.create(DiscoveryApi.class)
                .searchDiscovery(sort.linkType, sort.linkId, sort.linkName, page);
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof GoodsTabActivity) {
            GoodsTabActivity gsa = (GoodsTabActivity) activity;
            // The host's title and share title both use the sort's name, and its link id and
            // visited tab both use the sort's link id.
            gsa.setTitleText(sort.linkName);
            gsa.addVisitedTab(sort.linkId);
            gsa.linkId = sort.linkId;
            gsa.shareTitle = sort.linkName;
        }

        iRecyclerView.setGridLayout(2, null);

        View header = LayoutInflater.from(context).inflate(R.layout.item_discovery_category_header, null, false);
        // The brand strip inside the header is found by an id from com.dallera.order.R.
        brandList = header.findViewById(com.dallera.order.R.id.recyclerView);
        image = header.findViewById(R.id.iv_head);
        // The banner view is tagged with a placeholder image under the glide placeholder key.
        image.setTag(R.string.glide_tag_placeholder, R.mipmap.discovery_goods);
        iRecyclerView.addHeaderView(header);

        //发现页回到顶部
        if (binding != null && binding.image != null) {
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iRecyclerView != null && iRecyclerView.recyclerView != null) {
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
                        LinkRouter.toggleBackToTopButton(recyclerView, y, binding.image);
                    }
                }
            });
        }
    }

    @Override
    public void onDataLoaded(DiscoveryCategoryModel data) {
        // Only a page-1 response updates the header, and the check relies on page still holding
        // the number of the request that produced this data.
        if (page != 1 || data == null) {
            return;
        }
        if (image == null) {
            return;
        }
        String imageUrl = data.detail == null ? null : data.detail.img;
        if (imageUrl != null) {
            GoodsTabActivity activity = (GoodsTabActivity) getActivity();
            activity.shareImage = imageUrl;

            // The banner URL is made absolute and loaded at 750 by 400, and its image is also
            // stored on the activity as the share image; with no image URL the banner is hidden.
            ImageLoader.load(image, LinkRouter.toAbsoluteUrl(imageUrl), 750, 400);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        // Brands are rebound on every page-1 load, but categories only on the first one.
        bindBrands(brandList, data.brands);
        if (!categoriesBound) {
            bindCategories(data.categorys);
            categoriesBound = true;
        }
    }

    //绑定筛选分类
    private void bindCategories(ArrayList<Category> categories) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof GoodsTabActivity)) {
            return;
        }
        GoodsTabActivity gsa = (GoodsTabActivity) activity;
        if (categories == null || categories.isEmpty()) {
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();
        DiscoveryCategoryFragment f;
        // Each category is stamped with this sort's link id and name as its tag fields, so the
        // child's filtered search stays within this sort.
        for (Category c : categories) {
            c.tagId = sort.linkId;
            c.tagName = sort.linkName;
            Bundle bundle = new Bundle();
            // Stored under "key", the key DiscoveryCategoryFragment.parseArguments reads from its
            // arguments.
            bundle.putSerializable("key", c);
            f = new DiscoveryCategoryFragment();
            f.setArguments(bundle);
            fragments.add(f);
            titles.add(c.categoryName);
        }

        // The tab titles follow the order of categoryName values in the response.
        gsa.updatePages(fragments, titles);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only references into the destroyed view are dropped; sort, page and categoriesBound
        // remain for the next view.
        image = null;
        binder = null;
        brandList = null;
    }

    @Override
    public boolean parseArguments() {
        // A view built again keeps the sort read the first time.
        if (sort != null) {
            return false;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("key")) {
                Object o = bundle.get("key");
                if (o instanceof NewDiscoverySort) {
                    sort = (NewDiscoverySort) o;
                }
                // The bundle is emptied once it has been read, so later calls rely on the cached
                // sort and the early return above.
                bundle.clear();
            } else {
                return true;
            }
        } else {
            return true;
        }
        linkId = sort.linkId;
        // Returns false once a sort has been parsed; the missing-bundle and missing-key paths
        // return true.
        return sort == null;
    }
}
