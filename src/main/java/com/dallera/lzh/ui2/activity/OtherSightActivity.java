/*
 * Shows a two-column, paged grid of commodities for one scene, picked by the tagId extra. Three
 * header views sit above the grid: a banner pager with a blurred background, a row of tag labels,
 * and a block with recommended brands and a flow list. Each page is fetched through
 * ShopService.getOtherThreeScene. onDataLoaded hands the same page model to the four show methods,
 * which refill the lists that initView created. initView must therefore have run before the first
 * page arrives. The title-bar share button builds its texts from tagId and shares the first banner
 * image.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.common.util.ViewUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.binding.FourSightBannerBinding;
import com.dallera.lzh.binding.PlaceTasteBinding;
import com.dallera.lzh.binding.RecyclerBinding3;
import com.dallera.lzh.binding.TitleListBinding2;
import com.dallera.lzh.logistics.BannerPagerAdapter;
import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.model.OtherSightModel;
import com.dallera.lzh.presenter.GoodsLinkRouter;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.presenter.SightPresenter;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class OtherSightActivity extends BaseListActivity<TitleListBinding2, CommonCommodity, OtherSightModel>{

    /**
     * Read from the "tagId" extra in parseArguments. It feeds both the page request and the share
     * texts.
     */
    private String tagId;
    private String title;
    /**
     * Absolute URL of the first banner, set by showBanners and passed as the share image. It stays
     * null until a page with banners has loaded.
     */
    private String bannerImageUrl;

    /**
     * Application context set in initViews. It is used for header inflation, Glide loads and the
     * header list adapters.
     */
    private Context context;

    private FourSightBannerBinding bannerBinding;
    private RecyclerBinding3 labelBinding;
    private PlaceTasteBinding headBinding;

    /**
     * One SightPresenter shared by the head binding, each brand item and each tag item, so
     * setBrands on it reaches all of them.
     */
    private SightPresenter brandHeadAdapter;
    private FlowPresenter flowAdapter;
    private GoodsLinkRouter commodityAdapter;

    private com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<FourSightDataBannerModel.Tags> tagAdapter;
    private com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<IndexFragmentTopModel.RrecommendBrands> brandListAdapter;
    private com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<FlowModel.FlowsEntity> flowListAdapter;

    /**
     * These four lists back adapters built once; the show methods clear and refill them in place
     * so each adapter keeps the same list reference.
     */
    private ArrayList<FourSightDataBannerModel.Banner> banners;
    private ArrayList<FourSightDataBannerModel.Tags> tags;
    private ArrayList<IndexFragmentTopModel.RrecommendBrands> brands;//推荐品牌
    private ArrayList<FlowModel.FlowsEntity> flows;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_sight;
    }

    /**
     * Static, so it holds the page number of the latest requestPage call from any instance of this
     * activity.
     */
    public static  int currentPage;
    @Override
    public retrofit2.Call<OtherSightModel> requestPage(int page) {
        currentPage = page;
        // The string concatenation means a null tagId is sent as the text "null".
        return ApiManager.create(ShopService.class).getOtherThreeScene(tagId + "", page);
    }

    @Override
    public BindingInfo getBindingInfo() {

        // Switches the main recycler to a two-column grid before its item binding is returned.
        getRecyclerView().setGridLayout(2, null);
        final com.talrelin.fastandroiddev3.irecyclerview.BindingInfo adapter = com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_common_commodity, 3);

        // The GoodsLinkRouter is created once and reused if the base class asks for binding info
        // again.
        if(commodityAdapter == null){
            commodityAdapter = new GoodsLinkRouter(this);
            commodityAdapter.recordIndex(2);
        }
        adapter.addVariable(4, commodityAdapter);
        return adapter;
    }

    @Override
    public boolean parseArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // With no extras this returns true at once and skips super.parseArguments(). A missing key
            // leaves its field null.
            if (extras == null) return true;
            if (extras.containsKey("tagId")) tagId = extras.getString("tagId");
            if (extras.containsKey("title")) title = extras.getString("title");
        }
        return super.parseArguments();
    }

    @Override
    public void initView() {
        initViews();
        initLists();
        // Sets the right-hand title-bar text that the share click below responds to.
        binding.titleBar.getViewModel().rightTitle.set("分享");
        binding.titleBar.setClickEvent(new com.talrelin.fastandroiddev3.listener.TitleBarClickEvent() {
            @Override
            public void onRightClick(View view) {

                String [] arrays = getShareTexts();

                // arrays holds title, content and URL at indexes 0, 1 and 2, but shareWithOptions
                // takes the URL first, then the image, then title and content.
                CityTasteActivity.Companion.shareWithOptions(OtherSightActivity.this,arrays[2],bannerImageUrl,arrays[0],arrays[1]);
            }
        });
    }

    /**
     * Returns a three-element array: share title at 0, share content at 1 and the H5 scene page
     * URL at 2.
     */
    private String[] getShareTexts() {

        String [] arrays = new String [3];

        String shareUrl = NetConfig.H5Host() + "/module/scenePage.html?commonType=" + tagId;

        // A null tagId is switched as the empty string, so it falls to the default pair instead of
        // throwing. For example, tagId "3" picks the second pair, and its URL ends in
        // commonType=3.
        switch (tagId == null ? "" : tagId){
            case "2" :
                arrays[0] = "好雨知时节，当春乃养生";
                arrays[1] = "手把手教你关于二十四节气的花式养生方式！";
                break;
            case "3" :
                arrays[0] = "中国风礼物清单";
                arrays[1] = "件件都是顶尖买手的送礼心头好！";
                break;
            default:
                arrays[0] = "治愈酒馆";
                arrays[1] = "喝了这杯酒，忘掉你的前男友！";
                break;
        }

        arrays[2] = shareUrl;
        return arrays;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onDataLoaded(OtherSightModel model) {
        // super runs first so the base list handles the page and its commodities before the
        // headers are touched. A null model stops after that.
        super.onDataLoaded(model);
        if(model == null) return ;

        showBanners(model.banners);
        showTags(model);
        showBrands(model);
        showFlows(model);
    }

    private void initViews() {

        // Must run before initLists, since the header inflation and adapters there read context.
        // The two presenters built here are also bound into the head layout there.
        context = getApplicationContext();
        tags = new ArrayList<>();
        brandHeadAdapter = new SightPresenter(this);
        brandHeadAdapter.setTabIndex(2);

        flowAdapter = new FlowPresenter(this);
        flowAdapter.setTabIndex(2);

        binding.titleBar.getViewModel().title.set(title);
    }

    private void initLists() {
        // All three headers are built before any data comes, so the show methods only need to
        // refill lists and notify.
        initBanner();
        initLabel();
        initHeadAndFlow();
    }

    private void initBanner() {
        banners = new ArrayList<>();
        bannerBinding = (FourSightBannerBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_four_sight_banner, null, false);
        bannerBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // blurred copy of the selected banner as the header background
                Glide.with(context).load(LinkRouter.toAbsoluteUrl(banners.get(position).img))
                        .override(750, 310).centerCrop().bitmapTransform(new BlurTransformation( context, Glide.get(context).getBitmapPool(), 14))
                        .into(bannerBinding.blurBackground);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bannerBinding.titleLayout.setVisibility(View.VISIBLE);
        // Keeps up to six pages on each side alive, so swiping between banners does not rebuild
        // them.
        bannerBinding.bannerPager.setOffscreenPageLimit(6);
        bannerBinding.bannerPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.distance));
        binding.recyclerView.addHeaderView(bannerBinding.getRoot());
    }

    private void initLabel() {
        labelBinding = (RecyclerBinding3)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_other_sight_label, null, false);
        binding.recyclerView.addHeaderView(labelBinding.getRoot());
    }

    private void initHeadAndFlow() {

        flows = new ArrayList<>();
        brands = new ArrayList<>();

        headBinding = (PlaceTasteBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_four_sight_head_brand_and_flow, null, false);
        headBinding.setBannerPresenter(brandHeadAdapter);

        final com.talrelin.fastandroiddev3.irecyclerview.BindingInfo adapter = com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.index_big_picture, 3);
        adapter.addVariable(4, flowAdapter);

        // flow items pick their layout from the entity's model value
        adapter.setViewTypeHandler(new com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.ViewTypeHandler() {
            @Override
            public <T> int getItemType(T t) {
                if (t instanceof FlowModel.FlowsEntity){
                    // Example: a model value of 3 gives type -17, and getLayoutId(-17) switches on
                    // 3 and picks the no-title big picture layout.
                    return ((FlowModel.FlowsEntity) t).model - 20;
                }else
                    return -10;
            }
            @Override
            public int getLayoutId(int type) {
                // Model 2 gives the three-picture layout and model 3 the no-title big picture.
                // Model 4 and every other value give the plain big picture layout.
                switch (type + 20){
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
        });
        flowListAdapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context,flows,adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headBinding.flowRecycler.setLayoutManager(linearLayoutManager);
        headBinding.flowRecycler.setAdapter(flowListAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        com.talrelin.fastandroiddev3.irecyclerview.BindingInfo brandAdapter = com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_four_sight_head_brand, 3);
        // The brand row scrolls horizontally and binds each brand item to the shared
        // brandHeadAdapter.
        brandAdapter.addVariable(4, brandHeadAdapter);
        headBinding.tasteRecycler.setLayoutManager(linearLayoutManager1);
        brandListAdapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context,brands,brandAdapter);
        headBinding.tasteRecycler.setAdapter(brandListAdapter);
        binding.recyclerView.addHeaderView(headBinding.getRoot());
    }

    private void showBanners(ArrayList<FourSightDataBannerModel.Banner> list) {
        // A page without banners leaves the previous banners, background and adapter as they were.
        if(list == null || list.isEmpty()) return ;

        banners.clear();
        banners.addAll(list);

        // The first banner drives both the share image and the initial blurred background. Later
        // page selections replace the background.
        bannerImageUrl = LinkRouter.toAbsoluteUrl(banners.get(0).img);
        // blurred copy of the first banner as the background until the page changes
        Glide.with(context).load(bannerImageUrl)
                .override(750, 310).centerCrop().bitmapTransform(new BlurTransformation( context, Glide.get(context).getBitmapPool(), 14))
                .into(bannerBinding.blurBackground);

        // Looping and a 2000 ms auto-scroll are turned on only when there is more than one banner.
        // With one banner both are switched off.
        if (banners.size() > 1) {
            bannerBinding.bannerPager.loopEnabled = true;
            bannerBinding.bannerPager.setAutoScroll(true, 2 * 1000);
        } else {
            bannerBinding.bannerPager.loopEnabled = false;
            bannerBinding.bannerPager.setAutoScroll(false, 2 * 1000);
        }
        // A new pager adapter is made on every load that carries banners, over the shared banners
        // list.
        BannerPagerAdapter mAdapter = new BannerPagerAdapter(banners, context);
        mAdapter.setOnBannerClickListener(bannerClickListener);
        bannerBinding.bannerPager.setAdapter(mAdapter);
    }

    public BannerPagerAdapter.OnBannerClickListener bannerClickListener =
            new BannerPagerAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(FourSightDataBannerModel.Banner banner, int position) {
                    if(banner  == null) return ;
                    final Link model = new Link();
                    Link theModel = null;
                    // linkJson is parsed only when it is neither null nor the literal text "null";
                    // otherwise the Link keeps no share fields.
                    if(banner.linkJson != null && !banner.linkJson.equals("null")){
                        theModel = GsonUtils.fromJson(banner.linkJson, Link.class);
                    }
                    if(theModel != null){
                        model.shareImg = theModel.shareImg;
                        model.shareTitle = theModel.shareTitle;
                        // The parsed shareDetail field is copied into the Link's shareContent.
                        model.shareContent = theModel.shareDetail;
                        model.shareUrl = theModel.shareUrl;
                    }
                    model.setLinkType(banner.linkType);
                    model.setLinkId(banner.linkId);

                    // The banner position is appended to the tracking source, so a click on
                    // position 2 is tracked as "x4019.p2000.2".
                    TrackParams appendView = new TrackParams().appendFrom("x4019.p2000." + position).setType("x4019");
                    LinkRouter.dispatchLinkForActivity(appendView,OtherSightActivity.this,model);

                }
            };

    private void showTags(OtherSightModel model) {
        // Missing or empty tags keep the current label list and adapter.
        if(tags == null || model.tags == null || model.tags.size() < 1) return ;

        tags.clear();
        tags.addAll(model.tags);
        // Four tags or fewer fill one grid row with one column per tag, so 3 tags give 3 columns.
        // More tags go into a horizontal list that scrolls.
        if(tags.size() <= 4){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,tags.size());
            labelBinding.recyclerView.setLayoutManager(gridLayoutManager);
            final com.talrelin.fastandroiddev3.irecyclerview.BindingInfo adapter = com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_grid_view_other_sight_label, 3);
            adapter.addVariable(4, brandHeadAdapter);
            setTagAdapter(adapter,gridLayoutManager);
        }else{
            final com.talrelin.fastandroiddev3.irecyclerview.BindingInfo adapter = com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_view_other_sight_label, 3);
            adapter.addVariable(4, brandHeadAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            setTagAdapter(adapter,linearLayoutManager);
        }
    }

    private void setTagAdapter(com.talrelin.fastandroiddev3.irecyclerview.BindingInfo adapter, RecyclerView.LayoutManager layoutManager) {
        labelBinding.recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made over the shared tags list each time tags load, replacing the
        // previous one.
        tagAdapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context,tags,adapter);
        labelBinding.recyclerView.setAdapter(tagAdapter);
    }

    private void showBrands(OtherSightModel model) {

        // The flow layout is shown whenever the page has commodities, before and regardless of the
        // brand check below.
        if(model.getList().size() != 0)
            ViewUtils.showView(headBinding.flowLayout);


        if(model.brands == null || brands == null || model.brands.size() == 0) return;

        // The presenter gets the full brand list, while the row below shows at most ten of them.
        brandHeadAdapter.setBrands(model.brands);

        ViewUtils.showViews(headBinding.divider,headBinding.titleText);

        brands.clear();
        // More than ten brands are cut to the first ten, plus one empty RrecommendBrands at the
        // end. For example, 15 brands show as 11 items.
        if(model.brands.size() > 10){
            ArrayList<IndexFragmentTopModel.RrecommendBrands> list = new ArrayList<>();
            for(int i = 0; i < 10; i ++){
                list.add(model.brands.get(i));
            }
            list.add(new IndexFragmentTopModel.RrecommendBrands());
            brands.addAll(list);
        }else{
            brands.addAll(model.brands);
        }
        brandListAdapter.notifyDataSetChanged();
    }

    private void showFlows(OtherSightModel model){
        // Missing or empty flows leave the old flow list and the hidden divider and subtitle as
        // they were.
        if(model.flows == null || flows == null || model.flows.size() == 0) return;
        ViewUtils.showViews(headBinding.bottomDivider,headBinding.subtitleText);
        flows.clear();
        flows.addAll(model.flows);
        flowListAdapter.notifyDataSetChanged();
    }
}
