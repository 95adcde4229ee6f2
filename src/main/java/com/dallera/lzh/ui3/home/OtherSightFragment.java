/*
 * Shows a two-column paged grid of commodities for one tag, with three header views above it: a
 * banner pager with a blurred background, a row of tag labels, and a section with a brand strip
 * and a list of flows. initView builds the helpers first and then adds the headers in that order.
 * requestPage stores the page in the static currentPage and asks ShopService for that page with
 * tagId. onDataLoaded lets the base class handle the page and then refills each header's list and
 * adapter from the same model. The router, the brand presenter and the flow presenter are each
 * given index 2.
 */
package com.dallera.lzh.ui3.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.talrelin.fastandroiddev3.base.BaseListFragment;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.bean.Link;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.common.util.ViewUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.binding.FourSightBannerBinding;
import com.dallera.lzh.binding.ListBinding4;
import com.dallera.lzh.binding.PlaceTasteBinding;
import com.dallera.lzh.binding.RecyclerBinding3;
import com.dallera.lzh.logistics.BannerPagerAdapter;
import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.model.OtherSightModel;
import com.dallera.lzh.presenter.GoodsLinkRouter;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.presenter.SightPresenter;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;

/**
 * Type arguments are the root binding, the grid item type and the response model that each page
 * request returns.
 */
public class OtherSightFragment extends BaseListFragment<ListBinding4,CommonCommodity,OtherSightModel> {

    /**
     * Created on the first getBindingInfo call and reused afterwards, so later calls keep the same
     * router and its recorded index.
     */
    private GoodsLinkRouter linkRouter;
    private Context hostContext;
    /**
     * The brand, flow and label lists are cleared and refilled in place, because their adapters
     * hold these same list objects.
     */
    private ArrayList<IndexFragmentTopModel.RrecommendBrands> brandList;
    private ArrayList<FlowModel.FlowsEntity> flowList;
    private ArrayList<FourSightDataBannerModel.Tags> labelList;


    private BaseRecyclerAdapter<IndexFragmentTopModel.RrecommendBrands> brandAdapter;
    private BaseRecyclerAdapter<FlowModel.FlowsEntity> flowAdapter;
    private BaseRecyclerAdapter<FourSightDataBannerModel.Tags> labelAdapter;

    private PlaceTasteBinding headBinding;
    private RecyclerBinding3 labelBinding;
    private FourSightBannerBinding bannerBinding;
    /**
     * Static, so every instance shares it and it holds the page of the most recent request from
     * any of them.
     */
    public static int currentPage;
    /**
     * onPageSelected reads this list by pager position, so it must hold the same banners as the
     * pager's adapter.
     */
    private ArrayList<FourSightDataBannerModel.Banner> bannerList;

    private SightPresenter brandHelper;
    private FlowPresenter flowHelper;

    /**
     * Null when the arguments have no "tagId" key.
     */
    private String tagId;

    @Override
    public BindingInfo getBindingInfo() {
        // Two columns for the commodity grid.
        getRecyclerView().setGridLayout(2, null);
        // Each item binds as variable 3, and the router is added as variable 4.
        BindingInfo config = BindingInfo.create(R.layout.item_common_commodity, 3);
        if(linkRouter == null){
            linkRouter = new GoodsLinkRouter(getActivity());
            linkRouter.recordIndex(2);
        }
        config.addVariable(4, linkRouter);
        return config;
    }

    @Override
    public retrofit2.Call<OtherSightModel> requestPage(int page) {
        currentPage = page;
        // If tagId is null, the concatenation sends the text "null".
        return ApiManager.create(ShopService.class).getOtherFiveScene("" + tagId, page);
    }

    @Override
    public boolean parseArguments() {
        Bundle bundle = getArguments();
        // With no arguments, returns true without running the base parsing.
        if (bundle == null) {
            return true;
        }
        // tagId is only overwritten when the key exists, so an earlier value survives a bundle
        // without it.
        if(bundle.containsKey("tagId")){
            tagId = bundle.getString("tagId");
        }
        return super.parseArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_sight;
    }

    @Override
    public void initView() {
        // Must run first, because the header setup uses hostContext, labelList and both
        // presenters.
        initHelpers();
        initSections();
    }

    private void initHelpers(){
        // The inherited context is copied here and used for every header inflation and adapter.
        hostContext = context;
        labelList = new ArrayList<>();
        brandHelper = new SightPresenter(activity);
        brandHelper.setTabIndex(2);

        flowHelper = new FlowPresenter(activity);
        flowHelper.setTabIndex(2);
    }

    private void initSections(){
        // The headers are added in this order, so they appear above the grid in this order.
        initBanner();
        initLabels();
        initHeadAndFlows();
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onDataLoaded(OtherSightModel model) {
        // The base class handles the page items first. A null model then stops the header updates.
        super.onDataLoaded(model);

        if(model == null){
            return;
        }

        // Each bind step returns early when its own data is missing, so that header keeps its
        // previous content.
        bindBanners(model.banners);
        bindTags(model);
        bindBrands(model);
        bindFlows(model);
    }

    private String firstBannerUrl;
    private void initBanner() {
        bannerList = new ArrayList<>();
        bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(hostContext), R.layout.view_four_sight_banner, null, false);
        // When the page changes, the background is reloaded as a blurred copy of the newly
        // selected banner, at the same size and blur as the first one.
        bannerBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // blurred copy of the selected banner as the background
                Glide.with(hostContext)
                        .load(LinkRouter.toAbsoluteUrl(bannerList.get(position).img))
                        .override(750, 310)
                        .centerCrop()
                        .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(OtherSightFragment.this.context, Glide.get(OtherSightFragment.this.context).getBitmapPool(), 14)})
                        .into(bannerBinding.blurBackground);
            }
        });
        bannerBinding.titleLayout.setVisibility(View.VISIBLE);
        // Keeps up to six pages on each side of the current one alive in the pager.
        bannerBinding.bannerPager.setOffscreenPageLimit(6);
        bannerBinding.bannerPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.distance));
        binding.recyclerView.addHeaderView(bannerBinding.getRoot());
    }

    private void initLabels(){
        // Only inflated and added here. bindTags sets its layout manager and adapter, because the
        // layout depends on how many tags arrive.
        labelBinding = DataBindingUtil.inflate(LayoutInflater.from(hostContext), R.layout.view_other_sight_label, null, false);
        binding.recyclerView.addHeaderView(labelBinding.getRoot());
    }

    private void initHeadAndFlows() {
        flowList = new ArrayList<>();
        brandList = new ArrayList<>();

        headBinding = DataBindingUtil.inflate(LayoutInflater.from(hostContext), R.layout.view_four_sight_head_brand_and_flow, null, false);
        // The brand presenter is bound to the head view and is also added as variable 4 for brand
        // and label items.
        headBinding.setBannerPresenter(brandHelper);

        // Flow items map to type model - 20 and anything else maps to -10. getLayoutId adds
        // 20 back. For example, model 3 gives type -17, which maps to the big picture without
        // title. Model 2 gives three pictures, and 4 or any other value gives the big picture.
        final BindingInfo.ViewTypeHandler fpst = new BindingInfo.ViewTypeHandler() {
            @Override
            public <T> int getItemType(T t) {
                if (t instanceof FlowModel.FlowsEntity) {
                    // For example, a flow with model 2 gives type -18. getLayoutId adds 20 back to
                    // choose the three-picture layout.
                    return ((FlowModel.FlowsEntity) t).model - 20;
                }
                return -10;
            }

            @Override
            public int getLayoutId(int i) {
                switch ((i + 20)) {
                    case 2:
                        return R.layout.index_three_picture;
                    case 3:
                        return R.layout.index_big_picture_no_title;
                    case 4:
                        return R.layout.index_big_picture;
                    default:
                        return R.layout.index_big_picture;
                }
            }
        };

        // The big-picture layout is the default. The view type handler replaces it for each item.
        final BindingInfo config = BindingInfo.create(R.layout.index_big_picture, 3);
        config.addVariable(4, flowHelper);
        config.setViewTypeHandler(fpst);
        // The adapter keeps flowList, which bindFlows refills before calling notifyDataSetChanged.
        flowAdapter = new BaseRecyclerAdapter<>(hostContext, flowList, config);

        LinearLayoutManager manager = new LinearLayoutManager(hostContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        headBinding.flowRecycler.setLayoutManager(manager);
        headBinding.flowRecycler.setAdapter(flowAdapter);

        // Brands scroll horizontally inside the head header.
        LinearLayoutManager manager1 = new LinearLayoutManager(hostContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        BindingInfo config1 = BindingInfo.create(R.layout.item_four_sight_head_brand, 3);
        config1.addVariable(4, brandHelper);
        headBinding.tasteRecycler.setLayoutManager(manager1);
        brandAdapter = new BaseRecyclerAdapter<>(hostContext, brandList, config1);
        headBinding.tasteRecycler.setAdapter(brandAdapter);
        binding.recyclerView.addHeaderView(headBinding.getRoot());
    }

    private void bindBanners(ArrayList<FourSightDataBannerModel.Banner> banners){
        // A null or empty list leaves the current banners and the pager unchanged.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        bannerList.clear();
        bannerList.addAll(banners);
        // The background starts from banner 0, because no page-selected event has fired yet for
        // the new adapter.
        firstBannerUrl = LinkRouter.toAbsoluteUrl(bannerList.get(0).img);
        // blurred copy of the first banner as the background until the page changes
        Glide.with(hostContext)
                .load(firstBannerUrl)
                .override(750, 310)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, Glide.get(context).getBitmapPool(), 14)})
                .into(bannerBinding.blurBackground);
        // Looping and auto-scroll every 2000 only when there is more than one banner. A single
        // banner stays still.
        if (bannerList.size() > 1) {
            bannerBinding.bannerPager.loopEnabled = true;
            bannerBinding.bannerPager.setAutoScroll(true, 2000);
        } else {
            bannerBinding.bannerPager.loopEnabled = false;
            bannerBinding.bannerPager.setAutoScroll(false, 2000);
        }
        // A new adapter is built on each load, so the pager always matches the refilled
        // bannerList.
        BannerPagerAdapter adapter = new BannerPagerAdapter(bannerList, hostContext);
        adapter.setOnBannerClickListener(bannerClickListener);
        bannerBinding.bannerPager.setAdapter(adapter);
    }

    private void bindTags(OtherSightModel model){
        // No tags, or an empty list, keeps the previous labels.
        if (labelList == null || model.tags == null || model.tags.size() < 1) {
            return;
        }
        labelList.clear();
        labelList.addAll(model.tags);
        // For example, 3 tags give a grid with 3 columns, so they fill one row. 5 tags switch to a
        // horizontal scrolling list with a different item layout.
        if (labelList.size() <= 4) {
            GridLayoutManager manager = new GridLayoutManager(activity, labelList.size());
            labelBinding.recyclerView.setLayoutManager(manager);
            BindingInfo labelConfig = BindingInfo.create(R.layout.item_grid_view_other_sight_label, 3);
            labelConfig.addVariable(4, brandHelper);
            setLabelAdapter(labelConfig, manager);
        } else {
            BindingInfo labelConfig = BindingInfo.create(R.layout.item_view_other_sight_label, 3);
            labelConfig.addVariable(4, brandHelper);
            LinearLayoutManager manager = new LinearLayoutManager(hostContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            setLabelAdapter(labelConfig, manager);
        }
    }

    private void setLabelAdapter(BindingInfo multiTypeSupport, RecyclerView.LayoutManager layoutManager){
        labelBinding.recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made on each call, over the shared labelList.
        labelAdapter = new BaseRecyclerAdapter<FourSightDataBannerModel.Tags>(
                hostContext, labelList, multiTypeSupport);
        labelBinding.recyclerView.setAdapter(labelAdapter);
    }

    private void bindBrands(OtherSightModel model){
        // Runs before the brand checks, so the flow layout is shown whenever the page has items,
        // even with no brands. Nothing here hides it again.
        if (model.getList().size() != 0) {
            ViewUtils.showView(headBinding.flowLayout);
        }
        if (model.brands == null || brandList == null || model.brands.size() == 0) {
            return;
        }
        // The presenter gets the full brand list, even when the strip below shows only part of it.
        brandHelper.setBrands(model.brands);
        ViewUtils.showViews(headBinding.divider,headBinding.titleText);
        brandList.clear();

        // at most ten brands, followed by an empty entry
        if (model.brands.size() > 10) {
            ArrayList<IndexFragmentTopModel.RrecommendBrands> shortBrands = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                shortBrands.add(model.brands.get(i));
            }
            shortBrands.add(new IndexFragmentTopModel.RrecommendBrands());
            brandList.addAll(shortBrands);
        } else {
            brandList.addAll(model.brands);
        }
        brandAdapter.notifyDataSetChanged();
    }

    private void bindFlows(OtherSightModel model){
        if (model.flows == null || flowList == null || model.flows.size() == 0) {
            return;
        }
        // The divider and subtitle are only shown once there are flows.
        ViewUtils.showViews(headBinding.bottomDivider,headBinding.subtitleText);
        flowList.clear();
        flowList.addAll(model.flows);
        flowAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a banner into a Link and sends it to LinkRouter, with tracking built from the clicked
     * position.
     */
    public BannerPagerAdapter.OnBannerClickListener bannerClickListener = new BannerPagerAdapter.OnBannerClickListener() {
        @Override
        public void onBannerClick(FourSightDataBannerModel.Banner banner, int i) {

            if (banner == null) {
                return;
            }

            FourSightDataBannerModel.Banner clickedBanner = banner;
            Link link = new Link();
            Link shareInfo = null;
            // Share data is only parsed when linkJson is present and is not the literal text
            // "null".
            if (clickedBanner.linkJson != null && !clickedBanner.linkJson.equals("null")) {
                shareInfo = (Link) GsonUtils.fromJson(clickedBanner.linkJson, Link.class);
            }
            if (shareInfo != null) {
                link.shareImg = shareInfo.shareImg;
                link.shareTitle = shareInfo.shareTitle;
                // The share content comes from the parsed shareDetail field.
                link.shareContent = shareInfo.shareDetail;
                link.shareUrl = shareInfo.shareUrl;
            }
            link.setLinkType(clickedBanner.linkType);
            link.setLinkId(clickedBanner.linkId);
            // For example, position 2 gives the tracking value "x4019.p2000.2".
            String track = "x4019.p2000." + i;
            TrackParams trackParams = new TrackParams()
                    .appendFrom(track)
                    .setType("x4019");
            com.dallera.lzh.util.LinkRouter.dispatchLinkForActivity(trackParams, getActivity(), link);
        }
    };
}
