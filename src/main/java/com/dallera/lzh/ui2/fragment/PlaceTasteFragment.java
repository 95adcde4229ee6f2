/*
 * Shows a place-taste page for one tag: a blurred, auto-scrolling banner header, a header with
 * brands and flow features, and a two-column grid of commodities paged from ShopService. initView
 * creates the lists and presenters, then the banner header, then the brand and flow header.
 * requestPage records the page number, and handleResult passes each response to onDataLoaded. Only
 * the first page fills the headers, refilling the banner, brand and flow lists in place and
 * appending its commodities to the main list.
 */
package com.dallera.lzh.ui2.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.talrelin.fastandroiddev3.net.ApiManager;
import top.talrator.utils.GsonUtils;
import com.dallera.common.bean.Link;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.common.util.ViewUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.logistics.BannerPagerAdapter;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.binding.FourSightBannerBinding;
import com.dallera.lzh.binding.PlaceTasteBinding;
import com.dallera.lzh.binding.PlaceTasteBannerBinding;
import com.dallera.lzh.presenter.GoodsLinkRouter;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.presenter.SightPresenter;
import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.model.PlaceTasteDataModel;
import com.dallera.lzh.ui2.activity.PlaceTasteActivity;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.analytics.TrackParams;

import java.util.ArrayList;

import retrofit2.Call;

public class PlaceTasteFragment extends BaseListFragment {
    private Context context;
    /**
     * Page number last passed to requestPage; onDataLoaded reads it to decide whether to fill the
     * headers.
     */
    private int page;
    /**
     * Tag sent with every page request; it stays 0 unless the arguments carry a tagId.
     */
    private int tagId;

    // 品牌成员
    private ArrayList<IndexFragmentTopModel.RrecommendBrands> brands;
    private BaseRecyclerAdapter<IndexFragmentTopModel.RrecommendBrands> brandAdapter;

    // 好物特辑成员
    private ArrayList<FlowModel.FlowsEntity> flows;
    private BaseRecyclerAdapter<FlowModel.FlowsEntity> flowAdapter;

    // 好物推荐 Banner 成员
    private ArrayList<FourSightDataBannerModel.Banner> banners;
    private FourSightBannerBinding bannerBinding;

    // Presenters
    private FlowPresenter pictureAdapter;
    /**
     * Shared by the header binding, every brand row and bindData, which hands it the raw brand
     * list.
     */
    private SightPresenter brandHeadModel;
    /**
     * Grid item presenter, created on the first getBindingInfo call and reused afterwards.
     */
    private GoodsLinkRouter commodityAdapter;
    // Data model
    public PlaceTasteDataModel placeTasteData;

    private PlaceTasteBinding headBinding;

    @Override
    public boolean handleResult(ListModel item) {
        return onDataLoaded((PlaceTasteDataModel) item);
    }

    @SuppressWarnings("unused")
    @Override
    public boolean parseArguments() {
        // With no arguments it returns true at once and skips the base check; otherwise tagId is
        // read when present and the base class decides the result.
        Bundle bundle = getArguments();
        if (bundle == null)
            return true;
        if (bundle.containsKey("tagId")) {
            tagId = bundle.getInt("tagId");
        }
        return super.parseArguments();
    }

    @Override
    public void initView() {
        super.initView();
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_place_taste_city;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return ((PlaceTasteBannerBinding) binding).recyclerView;
    }

    @Override
    public BindingInfo getBindingInfo() {
        ((PlaceTasteBannerBinding) binding).recyclerView.setGridLayout(2, null);
        BindingInfo commodityConfig = BindingInfo.create(R.layout.item_common_commodity, 3);
        if (commodityAdapter == null) {
            commodityAdapter = new GoodsLinkRouter(getActivity());
            commodityAdapter.recordIndex(6);
        }
        commodityConfig.addVariable(4, commodityAdapter);
        return commodityConfig;
    }

    @Override
    public Call<PlaceTasteDataModel> requestPage(int nextPage) {
        // page is stored before the call is built, so it holds the number of the most recently
        // requested page.
        page = nextPage;
        return ApiManager.create(ShopService.class).getPlaceTaste(tagId, nextPage);
    }

    private void setupViews() {
        context = getContext();
        // The lists must exist before setupRecycler hands them to the brand and flow adapters.
        initLists();
        pictureAdapter = new FlowPresenter(getActivity());
        brandHeadModel = new SightPresenter(getActivity());

        pictureAdapter.setTabIndex(6);
        brandHeadModel.setTabIndex(6);
        // The presenters are created before this call because setupRecycler binds them into the
        // header and into the row configurations.
        setupRecycler();
    }

    private void initLists() {
        banners = new ArrayList<>();
        brands = new ArrayList<>();
        flows = new ArrayList<>();
    }

    private void setupBanner() {
        // 设置 Banner
        bannerBinding = (FourSightBannerBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_four_sight_banner, null, false);
        // 轮播效果
        bannerBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Each page change loads the selected banner's image into the background,
            // centre-cropped to 750 by 310 and blurred, reading it by position from the shared
            // banners list.
            public void onPageSelected(int position) {
                Glide.with(getContext())
                        .load(LinkRouter.toAbsoluteUrl(banners.get(position).img))
                        .override(750, 310)
                        .centerCrop()
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[] { new jp.wasabeef.glide.transformations.BlurTransformation(context, Glide.get(context).getBitmapPool(), 14) })
                        .into(bannerBinding.blurBackground);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        });
        bannerBinding.titleLayout.setVisibility(View.VISIBLE);
        bannerBinding.bannerPager.setOffscreenPageLimit(6);
        bannerBinding.bannerPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.distance));
        ((PlaceTasteBannerBinding) binding).recyclerView.addHeaderView(bannerBinding.getRoot());
    }

    private void setupRecycler() {
        // setupBanner runs first, so its header view is added before the brand and flow header.
        setupBanner();
        headBinding = (PlaceTasteBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_four_sight_head_brand_and_flow, null, false);
        headBinding.setBannerPresenter(brandHeadModel);

        // 配置 FlowSet adapter
        BindingInfo flowConfig = BindingInfo.create(R.layout.index_big_picture, 3);
        flowConfig.addVariable(4, pictureAdapter);
        flowConfig.setViewTypeHandler(new BindingInfo.ViewTypeHandler() {
            @Override
            public <T> int getItemType(T item) {
                // A flow's model minus 20 becomes its view type, and any other item gets -10;
                // getLayoutId adds the 20 back. Model 3 gives -17, back to 3, and the no-title
                // picture; model 2 gives the three-picture layout; a non-flow item's -10 becomes
                // 10 and takes the default.
                if (item instanceof FlowModel.FlowsEntity) {
                    return (((FlowModel.FlowsEntity)item).model) - 20;
                }
                return -10;
            }

            @Override
            public int getLayoutId(int type) {
                // Case 4 and the default share one layout, so every model other than 2 or 3 gets
                // the big picture.
                switch (type + 20) {
                    case 3:
                        return R.layout.index_big_picture_no_title;
                    case 2:
                        return R.layout.index_three_picture;
                    case 4:
                        return R.layout.index_big_picture;
                    default:
                        return R.layout.index_big_picture;
                }
            }
        });
        flowAdapter = new BaseRecyclerAdapter<>(context, flows, flowConfig);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        headBinding.flowRecycler.setLayoutManager(linearLayoutManager1);
        headBinding.flowRecycler.setAdapter(flowAdapter);

        BindingInfo headBrandConfig = BindingInfo.create(R.layout.item_four_sight_head_brand, 3);
        headBrandConfig.addVariable(4, brandHeadModel);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        headBinding.tasteRecycler.setLayoutManager(linearLayoutManager2);
        brandAdapter = new BaseRecyclerAdapter<>(context, brands, headBrandConfig);
        headBinding.tasteRecycler.setAdapter(brandAdapter);

        ((PlaceTasteBannerBinding) binding).recyclerView.addHeaderView(headBinding.getRoot());
    }

    public boolean onDataLoaded(PlaceTasteDataModel data) {
        // Only page 1 fills the headers and appends to the list here; for later pages this method
        // does nothing but return true.
        if (page == 1) {
            bindBanners(data.banners);
            bindData(data);
            fillRecommend(data);
        }
        return true;
    }

    private void fillRecommend(PlaceTasteDataModel data) {
        // A null recommendList takes the commodityInfoMoList reference itself; otherwise a
        // non-empty commodityInfoMoList is inserted at the front, so [a, b] with [x] becomes [x,
        // a, b].
        if (data.recommendList == null) {
            data.recommendList = data.commodityInfoMoList;
        } else {
            if (data.commodityInfoMoList != null && !data.commodityInfoMoList.isEmpty()) {
                data.recommendList.addAll(0, data.commodityInfoMoList);
            }
        }
    }


    private void setActivityTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PlaceTasteActivity) {
            PlaceTasteActivity placeTasteActivity = (PlaceTasteActivity) activity;
            // Stores the absolute URL form of the given string as the page title; any other host
            // activity is left as it is.
            placeTasteActivity.pageTitle = LinkRouter.toAbsoluteUrl(title);
        }
    }


    /**
     * 加载 HeadBanner 的 ViewPager
     *
     * @param banners 轮播图。
     */
    private void bindBanners(ArrayList<FourSightDataBannerModel.Banner> banners) {
        // A null or empty list leaves the earlier banners, background and pager as they were.
        if (banners ==null || banners.isEmpty()) {
            return;
        }

        // The list is refilled in place because the page-change listener reads this same list by
        // position.
        this.banners.clear();
        this.banners.addAll(banners);
        setActivityTitle(banners.get(0).img);
        // blurred copy of the first banner as the background until the page changes
        Glide.with(getContext())
                .load(LinkRouter.toAbsoluteUrl(banners.get(0).img))
                .override(750, 310)
                .centerCrop()
                .bitmapTransform(new com.bumptech.glide.load.Transformation[] { new jp.wasabeef.glide.transformations.BlurTransformation(context, Glide.get(context).getBitmapPool(), 14) })
                .into(bannerBinding.blurBackground);
        // Looping and auto-scroll with interval 2000 are turned on only for two or more banners; a
        // single banner stays still.
        if (this.banners.size() > 1) {
            bannerBinding.bannerPager.loopEnabled = true;
            bannerBinding.bannerPager.setAutoScroll(true, 2000);
        } else {
            bannerBinding.bannerPager.loopEnabled = false;
            bannerBinding.bannerPager.setAutoScroll(false, 2000);
        }

        BannerPagerAdapter adapter = new BannerPagerAdapter(this.banners, context);
        adapter.setOnBannerClickListener(bannerClickListener);
        bannerBinding.bannerPager.setAdapter(adapter);
    }

    public BannerPagerAdapter.OnBannerClickListener bannerClickListener = new BannerPagerAdapter.OnBannerClickListener() {
        @Override
        public void onBannerClick(FourSightDataBannerModel.Banner banner, int position) {
            // A null banner is ignored. Otherwise the banner's type and id go into a new Link,
            // along with the share fields when linkJson parses to a Link.
            if (banner == null)
                return;
            Link action = new Link();
            Link link = null;
            // The literal text "null" counts as missing JSON and is not parsed.
            if (banner.linkJson != null && !banner.linkJson.equals("null")) {
                link = (Link) GsonUtils.fromJson(banner.linkJson, Link.class);
            }
            if (link != null) {
                action.shareImg = link.shareImg;
                action.shareTitle = link.shareTitle;
                // shareContent is filled from the parsed link's shareDetail field.
                action.shareContent = link.shareDetail;
                action.shareUrl = link.shareUrl;
            }
            action.setLinkType(banner.linkType);
            action.setLinkId(banner.linkId);
            // The tracking source ends with the banner position, for example x4027.p2021.0 for the
            // first banner.
            LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("x4027.p2021." + position).setType("x4027"), getActivity(), action);
        }
    };


    // binding 数据
    private void bindData(PlaceTasteDataModel data) {
        // flows and brands are null only before initLists has run, so a response that arrives
        // earlier is dropped.
        if (data == null || flows == null || brands == null) {
            return;
        }

        placeTasteData = data;
        // brands
        brandHeadModel.setBrands(data.brands);
        // flows
        if (!data.getList()
                .isEmpty()) {
            // The flow section is shown when getList() is non-empty, while the subtitle and
            // divider need a non-empty flows list.
            ViewUtils.showView(headBinding.flowLayout);
        }
        if (data.flows != null && !data.flows.isEmpty()) {
            ViewUtils.showViews(headBinding.subtitleText, headBinding.bottomDivider);
            flows.clear();
            flows.addAll(data.flows);
        }
        setBrands(data);
        // Both header adapters are refreshed after refilling, even when setBrands or the flow step
        // changed nothing.
        brandAdapter.notifyDataSetChanged();
        flowAdapter.refresh();
        // 加载下面商品数据
        if (iRecyclerView != null && iRecyclerView.adapter != null && iRecyclerView.adapter.data != null) {
            iRecyclerView.adapter.data.addAll(data.getList());
            iRecyclerView.adapter.refresh();
        }
    }

    private void setBrands(PlaceTasteDataModel data) {
        if (data.brands != null && !data.brands.isEmpty()) {
            ViewUtils.showViews(headBinding.bottomDivider, headBinding.titleText);
            brands.clear();

            // More than ten brands are cut to the first ten plus one empty RrecommendBrands at the
            // end, so 15 brands become 11 rows; ten or fewer are kept whole.
            if (data.brands.size() > 10) {
                ArrayList<IndexFragmentTopModel.RrecommendBrands> list = new ArrayList<>();
                for (int i = 0;i < 10;++i) {
                    list.add(data.brands.get(i));
                }
                list.add(new IndexFragmentTopModel.RrecommendBrands());
                brands.addAll(list);
            } else {
                brands.addAll(data.brands);
            }
        }
    }
}
