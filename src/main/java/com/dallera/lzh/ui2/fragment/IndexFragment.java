/*
 * Builds a home-screen list: header sections inflated from separate layouts sit above a two-column
 * commodity grid that the base list fragment fills from requestPage. initView sets up helpers and
 * calls initViews, which creates the presenter and the list buffers, adds the headers in a fixed
 * order and starts loadIndexData. Its response fills each section and then refreshFlows, which
 * loads the article rows using pageIndex and flowId. Adapters wrap the buffer lists, which are
 * refilled in place before notifyDataSetChanged. Scroll listeners shrink the search bar, toggle
 * the back-to-top image and may start the brand animation.
 */
package com.dallera.lzh.ui2.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.IScrollPager;
import com.talrelin.fastandroiddev3.ui.IViewPager;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.dallera.common.api.FlowApi;
import com.dallera.common.bean.Banner;
import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.common.model.IndexSelectGoodModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.ActionBaseBinding;
import com.dallera.lzh.binding.BaseListBinding2;
import com.dallera.lzh.binding.DetailBaseBinding;
import com.dallera.lzh.binding.EmptyBaseBinding;
import com.dallera.lzh.binding.FlowBaseBinding;
import com.dallera.lzh.binding.FragmentIndexHeadBrandBinding;
import com.dallera.lzh.binding.IndexBindingBase;
import com.dallera.lzh.binding.IndexTopBinding;
import com.dallera.lzh.binding.IndexTopBindingBase;
import com.dallera.lzh.binding.ItemIndexHeadMajorSuitBinding;
import com.dallera.lzh.binding.ListBaseBinding;
import com.dallera.lzh.binding.ListPageBinding3;
import com.dallera.lzh.binding.ScrollPagerBinding4;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.presenter.GoodsLinkRouter;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.presenter.HeaderPresenter;
import com.dallera.lzh.utils.CallbackHolder;
import com.dallera.lzh.utils.DealFragmentPrefs;
import com.dallera.lzh.utils.ShakeDetector;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndexFragment extends BaseListFragment<IndexBindingBase, CommonCommodity, com.dallera.common.model.IndexSelectGoodModel> implements View.OnClickListener{



	/**
	 * Cached in initViews and used to inflate every header and to build its layout managers and
	 * adapters.
	 */
	private Context context;
	/**
	 * Taken from the fragment layout in setupHeadBinding; the scroll listener in initView resizes
	 * its topBar and searchBar and fades its logo.
	 */
	private ActionBaseBinding headerBinding;
	/**
	 * Banner header; its scrollPager is kept in bannerPager so updateBannerImages can swap the
	 * URLs later.
	 */
	private ScrollPagerBinding4 bannerBinding;
	private IndexTopBinding labelHeadBinding;
	private BaseListBinding2 newCommoditiesBinding;
	private IndexTopBindingBase bargainBinding;
	private FlowBaseBinding videoBinding;
	private FragmentIndexHeadBrandBinding brandHeadBinding;
	private ListBaseBinding topicBinding;
	private DetailBaseBinding goodTextReadBinding;
	private EmptyBaseBinding selectGoodsBinding;

	/**
	 * Wraps the newCommodities list itself, so applyNewCommodities refills that list and then
	 * calls notifyDataSetChanged instead of creating a new adapter.
	 */
	private BaseRecyclerAdapter<IndexFragmentTopModel.NewCommodities> newCommoditiesAdapter;
	private FlowPresenter presenter;
	private BaseRecyclerAdapter<IndexFragmentTopModel.TopicBean> topicAdapter;
	private BaseRecyclerAdapter<FlowModel.FlowsEntity> flowAdapter;
	/**
	 * Replaced by a new router on every getBindingInfo call that gets past the null guard.
	 */
	private GoodsLinkRouter commodityListener;

	private ArrayList<Banner> banners;
	private ArrayList<IndexFragmentTopModel.NewCommodities> newCommodities;
	/**
	 * After applyRecommendBrands this holds the server list followed by three rebuilt copies of
	 * its first three entries; onClick only reads indices 0 to 2.
	 */
	private ArrayList<IndexFragmentTopModel.RrecommendBrands> brands;
	private ArrayList<FlowModel.FlowsEntity> flows;
	private ArrayList<IndexFragmentTopModel.TopicBean> topics;

	/**
	 * Set by applyFlows: true only when a page after the first comes back with no flows.
	 */
	private boolean noMoreData;
	/**
	 * pageIndex is the flow page sent to getFlows; refreshFlows sets it to 0 and loadMore adds 1.
	 * scrollOffset is half the summed vertical scroll, kept at 0 or above, and drives the header
	 * collapse over the range 0 to 80.
	 */
	private int pageIndex, scrollOffset;
	/**
	 * Filled from flow.flowTypeId by applyFlow and sent with every getFlows request.
	 */
	public long flowId;
	/**
	 * updateAnimation starts the rock animation only while animationPending is true and
	 * animationCycles is at most 1; the delayed restart adds 1 to the count and sets the flag
	 * again.
	 */
	public int animationCycles;
	public boolean animationPending;
	/**
	 * True while the list has a laid-out view at adapter position 7, as checked on each
	 * scroll-state change.
	 */
	public boolean flowHeaderVisible;

	/**
	 * Sum of every dy seen by the listener in bindListeners, passed to toggleBackToTopButton.
	 */
	private float totalScrollY;
	private IScrollPager bannerPager;
	/**
	 * Created in initView and unregistered in onDestroyView.
	 */
	private ShakeDetector headerHelper;
	private CallbackHolder footerHelper;
	/**
	 * Used only by updateAnimation to restart the rock animation 5000 ms later.
	 */
	public Handler handler;
	private ShakeDetector.ShakeListener headerHelperCallback;
	private CallbackHolder.Callback footerHelperCallback;
	private IScrollPager.PagerListener bannerTouchListener;

	/**
	 * Static, so this flag is shared by all instances and is set from onResume() and onPause().
	 */
	public static boolean isResumed = true;



	/**
	 * The layout's binding supplies header, list and image, which the rest of the class reads.
	 */
	@Override
	public int getLayoutId(){
		return R.layout.fragment_index;
	}

	@Override
	public void initView(){
		// Must run first because the following steps use binding and iRecyclerView.
		super.initView();
		// The footer is added before any header is set up.
		addFooterHint();
		headerHelper = new ShakeDetector(getContext());
		headerHelper.setShakeListener(headerHelperCallback);
		footerHelper = new CallbackHolder();
		footerHelper.setListener(footerHelperCallback);
		// Clears the base class's load-more flag; requestPage only builds a request for page 1 in
		// any case.
		loadMoreEnabled = false;
		// initViews comes before bindListeners because bindListeners calls presenter.trackPage
		// only when initViews has already created the presenter.
		initViews();
		bindListeners();

		// Collapses the header bar as the list scrolls: full size at offset 0, scaled between 1
		// and 80, fixed compact size above 80.
		iRecyclerView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy){
				super.onScrolled(recyclerView, dx, dy);
				// Integer division truncates toward zero, so dy of 5 adds 2 and dy of -5 subtracts
				// 2; the header moves at half the scroll speed.
				scrollOffset += dy/2;
				if(headerBinding == null){
					return;
				}
				// Once the list cannot scroll up any further, the offset is reset so drift from
				// the truncated halves cannot leave the header part-collapsed at the top.
				if(!recyclerView.canScrollVertically(-1)){
					scrollOffset = 0;
					headerBinding.headerLogo.setAlpha(1F);
				}
				// Expanded state: bar height 174 units, search bar right margin 30 and bottom
				// margin 20, logo fully opaque.
				if(scrollOffset <= 0){
					scrollOffset = 0;
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerBinding.topBar.getLayoutParams();
					layoutParams.height = BaseViewModel.getHeight(174);
					headerBinding.topBar.setLayoutParams(layoutParams);

					RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) headerBinding.searchBar.getLayoutParams();
					layoutParams2.setMargins(0, 0, BaseViewModel.getHeight(30), BaseViewModel.getHeight(20));
					headerBinding.searchBar.setLayoutParams(layoutParams2);

					headerBinding.headerLogo.setAlpha(1F);
					headerBinding.headerLogo.setVisibility(View.VISIBLE);
				}else if(scrollOffset > 0 && scrollOffset <= 80){
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerBinding.topBar.getLayoutParams();
					layoutParams.height = BaseViewModel.getHeight(174 - scrollOffset);

					RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) headerBinding.searchBar.getLayoutParams();
					layoutParams2.setMargins(0, 0, BaseViewModel.getHeight((int) (30 + scrollOffset * 2.5)), BaseViewModel.getHeight(15));
					headerBinding.searchBar.setLayoutParams(layoutParams2);

					headerBinding.topBar.setLayoutParams(layoutParams);

					float alpha = scrollOffset *1F/80;
					headerBinding.headerLogo.setAlpha(1-alpha);
					headerBinding.headerLogo.setVisibility(View.VISIBLE);
				}else{
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerBinding.topBar.getLayoutParams();
					layoutParams.height = BaseViewModel.getHeight(94);
					headerBinding.topBar.setLayoutParams(layoutParams);

					RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) headerBinding.searchBar.getLayoutParams();
					layoutParams2.setMargins(0, 0, BaseViewModel.getHeight(256),  BaseViewModel.getHeight(15));
					headerBinding.searchBar.setLayoutParams(layoutParams2);

					headerBinding.headerLogo.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onRefresh(){
		// Index sections are reloaded only when the list reports it is refreshing; the base class
		// handles the rest of the refresh afterwards.
		if(binding.list.refreshing){
			loadIndexData();
		}
		super.onRefresh();
	}

	@Override
	public IRecyclerView getRecyclerView(){
		return binding.list;
	}

	@Override
	public BindingInfo getBindingInfo(){
		// Returns null while the layout binding is not ready. Each call creates a new
		// GoodsLinkRouter.
		if(binding == null || binding.list == null){
			return null;
		}
		commodityListener = new GoodsLinkRouter(getActivity());
		commodityListener.recordIndex(1);
		// Switches the list to a two-column grid each time the binding info is built.
		binding.list.setGridLayout(2, null);
		// The router goes into binding variable id 4, the same id the header item bindings use for
		// the presenter.
		return BindingInfo.create(R.layout.item_common_commodity, 3).addVariable(4, commodityListener);
	}

	/**
	 * 只加载第一页,每页50条
	 */
	@Override
	public Call<IndexSelectGoodModel> requestPage(int page){
		// Returns no request while the list adapter or its data is not ready.
		if(this.iRecyclerView == null || this.iRecyclerView.adapter == null || this.iRecyclerView.adapter.data == null){
			return null;
		}
		// Only page 1 gets a request; every other page returns null.
		if(page == 1){
			return ApiManager.create(FlowApi.class).getSelectGoods(page, 50);
		}
		return null;
	}
	@Override
	public void onResume(){
		super.onResume();
		isResumed = true;
		// presenter and headerBinding exist only after initViews, so a resume before that skips
		// the header update.
		if(presenter!=null&&headerBinding!=null){
			HeaderPresenter.bindView(headerBinding.messageView);
			// The red point shows only when the cached value is exactly "true"; a missing value
			// compares as false.
			setRedPointVisible("true".equals(CacheStore.get("show_red_point_me")));
		}
	}

	@Override
	public void onPause(){
		super.onPause();
		isResumed = false;

	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// Releases the ShakeDetector created in initView.
		headerHelper.unregister();
	}

	private void addFooterHint(){
		// Converts 88 dp to pixels with the screen density; at density 2.0 this gives 176.
		int hintHeight = (int) (88 * getResources().getDisplayMetrics().density);
		// 自定义的footer
		View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_discovery_bottom, null, false);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		footerView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
		iRecyclerView.addFooterView(footerView);
		iRecyclerView.setFooterHintHeight(hintHeight);
	}

	@Override
	public void onClick(View v){
		// Does nothing until at least three brands are loaded, which also keeps the get(2) below
		// in range.
		if(brands == null || brands.size() < 3){
			return ;
		}
		// The front and back views of each brand card map to the same brand: first to index 0,
		// second to 1, third to 2.
		switch(v.getId()){
			case R.id.rl_first_brand_front:
			case R.id.rl_first_brand_back:
				presenter.onBrandClick(brands.get(0));
				break;
			case R.id.rl_second_brand_front:
			case R.id.rl_second_brand_back:
				presenter.onBrandClick(brands.get(1));
				break;
			case R.id.rl_third_brand_front:
			case R.id.rl_third_brand_back:
				presenter.onBrandClick(brands.get(2));
				break;

		}
	}

	public void setRedPointVisible(boolean show){
		// No-op until the header binding exists.
		if(headerBinding == null || headerBinding.redPoint == null){
			return;
		}
		MapNavigation.setVisible(headerBinding.redPoint, show);
	}

	private void bindListeners(){
		// The image works as a back-to-top button that scrolls the inner RecyclerView to the top.
		if(binding != null && binding.image != null){
			binding.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(iRecyclerView == null || iRecyclerView.recyclerView == null){
						return;
					}
					LinkRouter.scrollToTop(iRecyclerView.recyclerView);
				}
			});
		}
		// Second scroll listener that keeps the running scroll total used to decide whether the
		// back-to-top image is shown.
		if(binding != null && iRecyclerView != null && iRecyclerView.recyclerView != null) {
			iRecyclerView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					totalScrollY += dy;
					if (binding != null && binding.image != null)
						LinkRouter.toggleBackToTopButton(recyclerView, totalScrollY, binding.image);
				}
			});
		}
		// Page tracking runs only when initViews created the presenter.
		if(presenter != null){
			presenter.trackPage();
		}

	}

	private void initViews(){
		// Without the layout binding no presenter, buffers or headers are created and nothing is
		// loaded.
		if(binding == null){
			return;
		}
		context = getContext();
		// activity is inherited from the base class.
		activity = getActivity();
		presenter = new FlowPresenter(getActivity(), this);
		// Tab index 1 is passed to the presenter.
		presenter.setTabIndex(1);


		// The buffers must exist before the setup calls, because the adapters built there wrap
		// these same list objects.
		newCommodities = new ArrayList<IndexFragmentTopModel.NewCommodities>();
		topics = new ArrayList<IndexFragmentTopModel.TopicBean>();
		flows = new ArrayList<FlowModel.FlowsEntity>();
		brands = new ArrayList<IndexFragmentTopModel.RrecommendBrands>();

		// Each setup call adds its header in turn, so this call order fixes the on-screen order of
		// the sections above the grid.
		setupHeadBinding();
		setupBanner();
		setupLabelHead();
		setupNewCommodities();
		setupBargain();
		setupVideo();
		setupTopic();
		setupBrand();
		setupGoodTextRead();
		setupSelectGoods();

		// Runs after every header exists, so the response can fill any section it touches.
		loadIndexData();

	}

	/*
	* 加载首页数据
	* */
	private void loadIndexData(){
		// Fetches every header section in one request; failures are ignored and the sections keep
		// what they showed before.
		Call<IndexFragmentTopModel> indexCall = ApiManager.create(FlowApi.class).getIndexTop();
		ApiManager.enqueue(new Callback<IndexFragmentTopModel>(){
			@Override
			public void onResponse(Call<IndexFragmentTopModel> call,
				Response<IndexFragmentTopModel> response){
				// An empty response leaves every section unchanged.
				if(response == null || response.body() == null){
					return;
				}
				// applyFlow runs before refreshFlows in the steps below, so flowId is already set
				// when the flow request is built.
				IndexFragmentTopModel indexPageTop = response.body();

				/*
				* 热门搜索词
				* */
				if(headerBinding != null && headerBinding.searchHint != null){
					// The hint comes from stored preferences, not from this response.
					headerBinding.searchHint.setText(getHotSearchWord());
				}
				/*
				*  首页轮播图数据
				* */
				applyBanners(indexPageTop);
				/*
				* 首页标签数据
				* */
				applyLabels(indexPageTop);
				/**
				 * 新品上架
				*/
				applyNewCommodities(indexPageTop);
				/**
				 * 马上疯抢
				 */
				applyMiddleCategories(indexPageTop);

				/**
				 * 视频
				*/
				applyFlow(indexPageTop);

				/**
				 * 好文阅读
				 */
				refreshFlows();
				/**
				 * 今日话题
				 */
				applyTopics(indexPageTop);
				/**
				 * 热门品牌
				 */
				applyRecommendBrands(indexPageTop);

				/**
				 * Index Calendar animation start
				 */
				if(headerBinding != null){
					((AnimationDrawable) headerBinding.calendarImage.getDrawable()).start();
				}
			}
			@Override
			public void onFailure(Call<IndexFragmentTopModel> call,
				Throwable t){
			}
		}, indexCall);
	}

	private void loadFlows(){
		// Requests five flows for the current pageIndex and flowId.
		Call<FlowModel> flowCall = ApiManager.create(FlowApi.class).getFlows(pageIndex, flowId, 5);
		ApiManager.enqueue(new Callback<FlowModel>(){
			@Override
			public void onResponse(Call<FlowModel> call,
				Response<FlowModel> response){
				// A missing body leaves the flow list and noMoreData unchanged.
				if(response == null || response.body() == null){
					return;
				}
				FlowModel flowModel = response.body();
				/*
				* 加载好文阅读数据
				* */
				applyFlows(flowModel);
			}
			@Override
			public void onFailure(Call<FlowModel> call,
				Throwable t){
			}
		}, flowCall);
	}


	private void refreshFlows(){
		// Restarts flow paging at page 0 before loading.
		pageIndex = 0;
		loadFlows();
	}



	private void setupHeadBinding(){
		// The header comes from the fragment layout itself and is not added to the list as a
		// header view.
		headerBinding = binding.header;
		headerBinding.setPresenter(presenter);
		// Sets the calendar drawable that loadIndexData starts as an AnimationDrawable once data
		// arrive.
		headerBinding.calendarImage.setImageResource(R.drawable.calendar_anim);
		// Each scroll-state change checks whether the rock animation should start.
		binding.list.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState){
				super.onScrollStateChanged(recyclerView, newState);
				updateAnimation(recyclerView);
			}
		});
	}

	private void setupBanner(){
		bannerBinding = (ScrollPagerBinding4) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.fragment_index_hread_banner, null, false);
		bannerPager = bannerBinding.scrollPager;
		// Passes on whatever bannerTouchListener holds when this runs.
		bannerPager.setPagerListener(bannerTouchListener);
		ArrayList<String> arrayList = new ArrayList<String>();

		// Image size 750x340 and indicator size 18x14 with margin 10; the URL list starts empty
		// until updateBannerImages supplies images.
		bannerPager.getConfig().setImageSize(750, 340).setIndicatorSize(18, 14).setIndicatorMargin(10).setUrl(arrayList);

		binding.list.addHeaderView(bannerBinding.getRoot());

		// When a touch on the banner ends, list refresh is turned back on.
		bannerPager.setTouchUpListener(new IViewPager.TouchUpListener() {
			@Override
			public void onTouchUp() {

				if(iRecyclerView == null)return;
				iRecyclerView.setCanRefresh(true);
			}

		});

	}

	private void setupLabelHead(){
		labelHeadBinding = (IndexTopBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.index_fragment_page_label_head, null, false);
		// The presenter is bound as the view model for the label header.
		labelHeadBinding.setViewModel(presenter);
		binding.list.addHeaderView(labelHeadBinding.getRoot());

	}

	private void setupNewCommodities() {
		newCommoditiesBinding = (BaseListBinding2) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.fragment_index_head_new_commodities, null, false);
		// Item rows bind the item to variable 3 and the presenter to variable 4.
		BindingInfo builder = BindingInfo.create(R.layout.item_index_fragment_head_major_suit, 3);
		builder.setOnBindListener(new BindingInfo.OnBindListener() {
			@Override
			public <T> void onBind(T item, int position, ViewDataBinding binding) {
				ItemIndexHeadMajorSuitBinding iBinding = (ItemIndexHeadMajorSuitBinding) binding;
				// Strikes through the old price; setFlags replaces the paint's whole flag set
				// rather than adding to it.
				iBinding.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			}
		});
		builder.addVariable(4, presenter);

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		// Horizontal row of new commodities inside a vertical list header.
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		newCommoditiesBinding.list.setLayoutManager(layoutManager);
		// The adapter reads newCommodities directly, so that list must stay the same object.
		newCommoditiesAdapter = new BaseRecyclerAdapter<IndexFragmentTopModel.NewCommodities>(context, newCommodities, builder);
		newCommoditiesBinding.list.setAdapter(newCommoditiesAdapter);

		binding.list.addHeaderView(newCommoditiesBinding.getRoot());

	}

	private void setupBargain(){
		bargainBinding = (IndexTopBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.fragment_index_head_bargain, null, false);
		// The bargain section reads its data later through setTopModel in applyMiddleCategories.
		bargainBinding.setPresenter(presenter);
		binding.list.addHeaderView(bargainBinding.getRoot());

	}

	private void setupVideo(){
		videoBinding = (FlowBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.fragment_index_head_play_video, null, false);
		// The video section gets its flow later through setFlow in applyFlow.
		videoBinding.setPresenter(presenter);
		binding.list.addHeaderView(videoBinding.getRoot());

	}

	private void setupBrand(){
		brandHeadBinding = (FragmentIndexHeadBrandBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.fragment_index_head_brand, null, false);

		// The presenter goes into binding variable 4.
		brandHeadBinding.setVariable(4, presenter);
		binding.list.addHeaderView(brandHeadBinding.getRoot());

		// The rock drawable is started as an AnimationDrawable by updateAnimation.
		brandHeadBinding.rockImage.setImageResource(R.drawable.rock_drawable);

		brandHeadBinding.firstBrandFront.setTag("true");
		brandHeadBinding.secondBrandFront.setTag("true");

		// All six card views share this fragment's onClick, which maps each one to a brand index.
		brandHeadBinding.thirdBrandFront.setOnClickListener(this);
		brandHeadBinding.thirdBrandBack.setOnClickListener(this);
		brandHeadBinding.secondBrandBack.setOnClickListener(this);
		brandHeadBinding.firstBrandBack.setOnClickListener(this);
		brandHeadBinding.secondBrandFront.setOnClickListener(this);
		brandHeadBinding.firstBrandFront.setOnClickListener(this);


	}

	private void setupTopic() {
		topicBinding = (ListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.fragment_index_head_topic, null, false);
		BindingInfo builder = BindingInfo.create(R.layout.item_view_index_topic, 3);
		builder.addVariable(4, presenter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// Topics scroll horizontally; applyTopics fills the topics list this adapter wraps.
		topicBinding.recyclerView.setLayoutManager(layoutManager);
		topicAdapter = new BaseRecyclerAdapter<IndexFragmentTopModel.TopicBean>(context, topics, builder);
		topicBinding.recyclerView.setAdapter(topicAdapter);
		// Unlike the other sections, this header is added through iRecyclerView.
		iRecyclerView.addHeaderView(topicBinding.getRoot());

	}

	private void setupGoodTextRead(){
		goodTextReadBinding = (DetailBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.fragment_index_head_good_text_read, null, false);
		goodTextReadBinding.setPresenter(presenter);
		BindingInfo builder = BindingInfo.create(R.layout.index_big_picture, 3);
		builder.addVariable(4, presenter);
		builder.setOnBindListener(new BindingInfo.OnBindListener() {
			@Override
			public <T> void onBind(T item, int position, ViewDataBinding binding) {
				// Only rows bound with ListPageBinding3 that carry a flow entity get a title and a
				// commodity row.
				if(!(binding instanceof ListPageBinding3) || !(item instanceof FlowModel.FlowsEntity)){
					return;
				}
				FlowModel.FlowsEntity flows = (FlowModel.FlowsEntity) item;
				bindFlowItem(flows, (ListPageBinding3) binding);
			}
		});
		builder.setViewTypeHandler(new BindingInfo.ViewTypeHandler() {
			@Override
			public <T> int getItemType(T item) {
				// The flow's model minus 20 is the view type; any other item type gets -10.
				return item instanceof FlowModel.FlowsEntity ? ((FlowModel.FlowsEntity) item).model - 20 : -10;
			}

			@Override
			public int getLayoutId(int type) {
				// the item type is the flow model minus 20
				switch (type + 20) {
					case 2:
						return R.layout.index_three_picture;
					case 3:
						return R.layout.index_big_picture_no_title;
					case 4:
						return R.layout.index_big_picture;
				}
				return R.layout.index_big_picture;
			}
		});
		// Wraps the flows list that applyFlows refills.
		flowAdapter = new BaseRecyclerAdapter<FlowModel.FlowsEntity>(context, flows, builder);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		goodTextReadBinding.recyclerView.setLayoutManager(layoutManager);
		goodTextReadBinding.recyclerView.setAdapter(flowAdapter);
		binding.list.addHeaderView(goodTextReadBinding.getRoot());

	}

	/**
	 * 精选购
	 */
	private void setupSelectGoods(){
		// Static section with no data; it sits last among the headers, just above the commodity
		// grid.
		selectGoodsBinding = (EmptyBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.fragment_index_head_select_goods, null, false);
		binding.list.addHeaderView(selectGoodsBinding.getRoot());
	}

	private void applyBanners(IndexFragmentTopModel model) {
		// A new list replaces the old one on every response.
		banners = new ArrayList<Banner>();
		// With no banners, updateBannerImages is not called, so the pager keeps the URLs it
		// already has.
		if(model.banner == null || model.banner.isEmpty()){

		}else {
			banners.addAll(model.banner);
			updateBannerImages();
		}
	}

	private void updateBannerImages() {
		if(banners == null || banners.isEmpty()) {

		}

		else{
			ArrayList<String> bannerImages = new ArrayList<String>();
			for(Banner banner : banners) {
				// Each banner image path is made absolute before it goes to the pager.
				bannerImages.add(LinkRouter.toAbsoluteUrl(banner.getImg()));
			}
			bannerPager.updateUrls(bannerImages);
		}
	}

	private void applyLabels(IndexFragmentTopModel model) {
		if(model == null) {
			return;
		}

		labelHeadBinding.setBanner(model.bannerActivity);
		// The label background shows only when there are more than three categories; with three or
		// fewer it is hidden and no model is bound.
		if(model.categorys == null || model.categorys.size() <= 3) {
			labelHeadBinding.bgLayout.setVisibility(View.GONE);
		}
		else {
			labelHeadBinding.setTopModel(model);
		}
	}
	private void applyNewCommodities(IndexFragmentTopModel model) {
		// The list is cleared first, so a response without new commodities leaves it empty.
		newCommodities.clear();
		if(model.newCommodities == null) {

		}
		else {
			newCommoditiesBinding.container.setVisibility(View.VISIBLE);
			newCommodities.addAll(model.newCommodities);
			// Gives the presenter the last index: 6 items give 5.
			presenter.pageIndex = newCommodities.size() -1;
			newCommoditiesAdapter.notifyDataSetChanged();
		}
	}

	private void applyMiddleCategories(IndexFragmentTopModel model) {
		// Needs at least two middle categories; otherwise the bargain background is hidden.
		if(model.middleCategories == null || model.middleCategories.size() < 2) {
			bargainBinding.backgroundLayout.setVisibility(View.GONE);
		}
		else {
			// Only the first two entries get a position, 0 and 1, before the model is bound.
			model.middleCategories.get(0).position = 0;
			model.middleCategories.get(1).position = 1;
			bargainBinding.setTopModel(model);
		}
	}

	private void applyFlow(IndexFragmentTopModel model) {
		if(model.flow == null) {
			return;
		}
		// Stored for the flow requests made by loadFlows.
		flowId = StringUtils.toLong(model.flow.flowTypeId);
		videoBinding.setFlow(model.flow);
	}

	private void applyTopics(IndexFragmentTopModel model) {
		if(model == null) {
			return;
		}
		// Hidden first, then shown again only when there are topics.
		setTopicVisible(false);
		if (model.todayTopic == null || model.todayTopic.isEmpty()) {
			topicBinding.getRoot().setVisibility(View.GONE);
		} else {
			setTopicVisible(true);
			if(topicBinding == null || topicAdapter == null) {
				return;
			}
			ArrayList<IndexFragmentTopModel.TopicBean> todayTopic = model.todayTopic;

			// Four or fewer topics are copied in full.
			if(todayTopic != null && todayTopic.size() <= 4){
				topics.clear();
				topics.addAll(model.todayTopic);
				if(topicBinding != null && topicBinding.container != null){
					topicBinding.container.setVisibility(View.INVISIBLE);
				}
			}

			// only the first four topics are shown
			if (todayTopic != null && todayTopic.size() > 4) {
				topicBinding.container.setVisibility(View.INVISIBLE);
				topics.clear();
				for (int i = 0; i < 4; i++) {
					topics.add(todayTopic.get(i));
				}
			}
			// In both cases the container is set to INVISIBLE and the adapter is refreshed from
			// topics.
			topicAdapter.notifyDataSetChanged();
		}
	}

	private void applyRecommendBrands(IndexFragmentTopModel model) {
		// Cleared first, so fewer than three brands leaves the list empty and onClick then ignores
		// taps.
		brands.clear();
		if((model.recommendBrands == null || model.recommendBrands.size() < 3)) {
		}
		else {
			model.recommendBrands.size();
			brands.addAll(model.recommendBrands);

			// Appends copies of the first three brands with brandLogo taken from brandLogoImg;
			// five server brands give eight entries, indices 5 to 7 being the copies.
			for(int i = 0; i < 3; i++){
				IndexFragmentTopModel.RrecommendBrands brand = new IndexFragmentTopModel.RrecommendBrands();
				brand.brandId = brands.get(i).brandId;
				brand.brandLogo = brands.get(i).brandLogoImg;
				brand.brandName = brands.get(i).brandName;
				brand.since = brands.get(i).since;
				brands.add(brand);
			}
			if(brandHeadBinding != null&&brandHeadBinding.textFour!=null) {
				// Fills the three cards from indices 0 to 2, each since value prefixed with "始于",
				// and loads each logo at 100x100.
				brandHeadBinding.textFour.setText(brands.get(0).brandName);
				brandHeadBinding.textThree.setText("始于"+brands.get(0).since);
				ImageLoader.load(brandHeadBinding.imageTwo, LinkRouter.toAbsoluteUrl(brands.get(0).brandLogoImg), 100, 100);
				brandHeadBinding.textNine.setText(brands.get(1).brandName);
				brandHeadBinding.textEight.setText("始于"+brands.get(1).since);
				ImageLoader.load(brandHeadBinding.imageFour, LinkRouter.toAbsoluteUrl(brands.get(1).brandLogoImg), 100, 100);
				brandHeadBinding.textThirteen.setText(brands.get(2).brandName);
				brandHeadBinding.textTwelve.setText("始于"+brands.get(2).since);
				ImageLoader.load(brandHeadBinding.imageSix, LinkRouter.toAbsoluteUrl(brands.get(2).brandLogoImg), 100, 100);
			}
		}
	}

	private void bindFlowItem(FlowModel.FlowsEntity flows, ListPageBinding3 binding) {
		// Flows without commodities are skipped, so their title is not set either.
		if(this.binding == null || flows.commodity == null || flows.commodity.isEmpty()){
			return;
		}
		binding.titleText.setText(flows.flowTitle);
		bindFlowCommodities(flows, binding.list);
	}

	private void bindFlowCommodities(FlowModel.FlowsEntity flows, RecyclerView recyclerView) {


		ArrayList commodity;
		if(flows == null){
			commodity = null;
		}else{
			commodity = flows.commodity;
		}
		if(commodity == null || commodity.isEmpty() || recyclerView == null){
			return;
		}
		// Every bind builds a new layout manager and adapter, so a recycled row always shows the
		// commodities of its current flow.
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(manager);
		// Rows bind the commodity to variable 14, the presenter to 4 and the parent flow to 37.
		BindingInfo builder = BindingInfo.create(R.layout.item_index_temai, 14)
				.addVariable(4, presenter)
				.addVariable(37, flows);
		BaseRecyclerAdapter<Object> adapter = new BaseRecyclerAdapter<Object>(context, commodity, builder);
		recyclerView.setAdapter(adapter);
	}

	private void applyFlows(FlowModel model) {
		// A null list is an error-free end of data only after the first page: pageIndex above 0
		// sets noMoreData and shows a toast, while page 0 stays silent.
		if(model.flows == null) {
			noMoreData = pageIndex > 0;
			if(noMoreData){
				ToastUtils.show("没有更多数据了!");
			}
			return;
		}
		noMoreData = false;
		// Each page replaces the shown flows instead of adding to them.
		flows.clear();
		flows.addAll(model.flows);
		flowAdapter.notifyDataSetChanged();
	}
	public void loadMore(){
		// Moves to the next flow page, scrolls adapter position 8 near the top, then requests it.
		pageIndex += 1;
		scrollToItem((LinearLayoutManager)binding.list.recyclerView.getLayoutManager(), binding.list.recyclerView, 8);
		loadFlows();
	}

	private String getHotSearchWord() {
		SharedPreferences sharedPreferences = DealFragmentPrefs.getPrefs();
		// Falls back to the default phrase when the preference key is missing; either way the
		// stored or default text is returned.
		String searchWord = sharedPreferences.getString("goodsHotSearch","发现中国好东西");
		if(!searchWord.equals("发现中国好东西")) {
			return searchWord;
		} else {
			return "发现中国好东西";
		}
	}

	private void setTopicVisible(boolean visible) {
		// Safe to call before setupTopic; it returns without effect.
		View topicView = topicBinding == null ? null : topicBinding.getRoot();
		if(topicView == null) {
			return;
		}
		topicView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void scrollToItem(LinearLayoutManager lm, RecyclerView recyclerView, int position){
		// Only works when the target position is currently laid out; otherwise nothing scrolls.
		View targetView = recyclerView.getLayoutManager().findViewByPosition(position);
		if(targetView == null){
			return;
		}
		// Leaves position 8 just under the header: with a top of 500 and getHeight(86) of 129, the
		// list scrolls by 371.
		int dst = targetView.getTop() - BaseViewModel.getHeight(86);
		recyclerView.scrollBy(0, dst);
	}

	private void updateAnimation(RecyclerView rv) {
		if(rv == null){
			return;
		}
		// Position 7 is checked on each scroll-state change.
		View view = rv.getLayoutManager().findViewByPosition(7);

		if(view != null){
			flowHeaderVisible = true;
			// Starting from 0 cycles, this allows at most two gated starts; each one posts a
			// restart that raises the count to 1 and then 2.
			if(!animationPending || !(animationCycles <= 1)){
				return;
			}
			animationPending = false;
			((AnimationDrawable)brandHeadBinding.rockImage.getDrawable()).start();
			// After 5000 ms the animation restarts and the gate is opened again for the next
			// scroll-state change.
			handler.postDelayed(new Runnable(){
				@Override
				public void run(){
					animationCycles += 1;
					animationPending = true;
					((AnimationDrawable)brandHeadBinding.rockImage.getDrawable()).start();
				}
			}, 5000);
		}else{
			flowHeaderVisible = false;
		}
	}

}
