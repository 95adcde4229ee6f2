/*
 * Builds the discovery home screen: a search bar with a cart badge and a hot-search hint, three
 * header sections, a two-column paged "guess you like" grid and a fixed-height footer. The headers
 * are a five-column category icon grid, a horizontal strip of city shops, and recommended activity
 * rows, each with its own horizontal goods strip. Page 1 is never fetched through the call
 * requestPage returns. Instead requestPage starts loadDiscoveryData, whose async response is
 * stored in discovery and fills every header and the first grid page. Once discovery is set, later
 * pages go to the recommend endpoint. One DiscoveryClickHandler is shared by the page binding, the
 * header adapters and the item bindings.
 */
package com.dallera.lzh.ui2.fragment;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.api.DiscoveryApi;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.model.DiscoveryViewModel;
import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.lzh.R;
import com.dallera.lzh.api.StartupDataLoader;
import com.dallera.lzh.binding.ActivityItemBaseBinding;
import com.dallera.lzh.binding.LineListBaseBinding;
import com.dallera.lzh.binding.RecyclerBinding;
import com.dallera.lzh.binding.TopSearchBaseBinding;
import com.dallera.lzh.presenter.DiscoveryClickHandler;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.CityShopAdapter;
import com.dallera.lzh.utils.DealFragmentPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发现 fragment
 */
public class DiscoveryFragment extends BaseListFragment<TopSearchBaseBinding, GuessYouLikeModel.CommoditysEntity, GuessYouLikeModel> {

    /**
     * Full city-shop list from the latest response, replaced in bindCityShops and also handed to
     * CityShopAdapter; cityShopList holds only the shops actually displayed.
     */
    public ArrayList<DiscoveryViewModel.CityShop> cityShops = new ArrayList<>();
    /**
     * Last non-null header response. While it is set, requestPage sends every page except 1 to
     * getRecommendList.
     */
    public DiscoveryViewModel discovery;

    CityShopAdapter cityShopAdapter;
    private DiscoveryClickHandler mGuessYouLikeBinder;

    /**
     * Backing list of the icon grid: the server icons followed by one extra "全部" entry.
     */
    private ArrayList<NewDiscoverySort> sortList;
    private BaseRecyclerAdapter<NewDiscoverySort> sortAdapter;

    /**
     * At most seven shops shown in the horizontal strip; a new list is created in each initView.
     */
    private ArrayList<DiscoveryViewModel.CityShop> cityShopList;

    /**
     * At most ten activity rows shown under the recommend header.
     */
    private ArrayList<DiscoveryViewModel.ActivitysEntity> activityList;
    private BaseRecyclerAdapter<DiscoveryViewModel.ActivitysEntity> activityAdapter;
    /**
     * Running sum of vertical scroll deltas, used to show or hide the back-to-top icon.
     */
    private float ry;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_mvvm;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.list;
    }

    @Override
    public BindingInfo getBindingInfo() {
        // No binding info can be built until the view binding and its list exist.
        if (binding == null || binding.list == null) {
            return null;
        }
        if (mGuessYouLikeBinder == null) {
            mGuessYouLikeBinder = new DiscoveryClickHandler(this);
        }
        // Sets the two-column grid each time the binding info is requested.
        binding.list.setGridLayout(2, null);
        return BindingInfo.create(R.layout.item_discovery_guess_your_like, 14)
                .addVariable(4, mGuessYouLikeBinder);
    }

    @Override
    public Call<GuessYouLikeModel> requestPage(int i) {
        // After the header data has loaded, page i asks the recommend endpoint for page i + 1; for
        // example, list page 2 requests getRecommendList(3, 2).
        if (discovery != null && i != 1) { //绑定你喜欢
            return ApiManager.create(DiscoveryApi.class).getRecommendList(i + 1, 2);
        }

        // Covers page 1, and any page requested before discovery exists; if the cart badge view is
        // missing, nothing is loaded at all.
        if (binding == null || binding.searchBar == null || binding.searchBar.cartBadge == null) {
            return null;
        }

        StartupDataLoader.bindCartBadge(binding.searchBar.cartBadge);

        // Page 1 reaches the list asynchronously: bindRecommendGoods pushes it into the recycler's
        // data listener, so there is no call to return here.
        loadDiscoveryData();
        return null;
    }

    @Override
    public void initView() {

        if (mGuessYouLikeBinder == null) {
            mGuessYouLikeBinder = new DiscoveryClickHandler(this);
        }
        // Created before the adapters below so that CityShopAdapter and bindCityShops share this
        // instance.
        cityShopList = new ArrayList<>();
        binding.setHandler(mGuessYouLikeBinder);
        //发现页回到顶部
        if (binding != null && binding.iconView != null) {
            binding.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iRecyclerView != null && iRecyclerView.recyclerView != null) {
                        LinkRouter.scrollToTop(iRecyclerView.recyclerView);
                    }
                }
            });
        }
        //发现页回到顶部
        if (binding != null && iRecyclerView != null && iRecyclerView.recyclerView != null) {
            iRecyclerView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    ry += dy; //用来控制回到顶部按钮的显示与隐藏
                    if (binding != null && binding.iconView != null) {
                        LinkRouter.toggleBackToTopButton(recyclerView, ry, binding.iconView);
                    }
                }
            });
        }

        // The footer's placeholder height is 88 dp converted to pixels; at a density of 3.0 that
        // is 264 px.
        float x = getResources().getDisplayMetrics().density;
        int footerHeight = (int) (88 * x);

        // Inflated with no parent, so layout params are set by hand to stretch it across the list
        // width.
        View footer = LayoutInflater.from(context).inflate(R.layout.item_discovery_bottom, null, false);
        footer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        iRecyclerView.addFooterView(footer); //底部

        iRecyclerView.setFooterHintHeight(footerHeight); //占位高度

        // The first header is the category icon grid, laid out five per row.
        RecyclerBinding recyclerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_fragment_discovery_category, null, false);
        iRecyclerView.addHeaderView(recyclerBinding.getRoot());
        recyclerBinding.recycler.setLayoutManager(new GridLayoutManager(context, 5));
        sortList = new ArrayList<>();
        BindingInfo presenterBuilder = BindingInfo.create(R.layout.item_discovery_category_mvvm, 3)
                .addVariable(4, mGuessYouLikeBinder);
        // bindSortIcons refills sortList and then notifies this adapter.
        sortAdapter = new BaseRecyclerAdapter<>(context, sortList, presenterBuilder);
        recyclerBinding.recycler.setAdapter(sortAdapter);

        View v = LayoutInflater.from(context).inflate(R.layout.view_discover_city_food_new, null, false);
        iRecyclerView.addHeaderView(v.getRootView());
        RecyclerView cityFoods = v.findViewById(R.id.list);
        cityFoods.setLayoutManager(IRecyclerView.getHorizontalLayoutManager(context));

        // The adapter receives both the displayed list and the full cityShops list, along with
        // this fragment.
        cityShopAdapter = new CityShopAdapter(cityShopList, context, getActivity(), cityShops, this);
        cityFoods.setAdapter(cityShopAdapter);

        // 精品推荐
        LineListBaseBinding lineListBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_discovery_recommend_goods, null, false);
        iRecyclerView.addHeaderView(lineListBaseBinding.getRoot());
        lineListBaseBinding.list.setLayoutManager(IRecyclerView.getVerticalLayoutManager(context));

        activityList = new ArrayList<>();
        BindingInfo presenterBuilderB
                = BindingInfo
                .create(R.layout.item_discovery_recommend_goods, 3)
                .addVariable(4, mGuessYouLikeBinder)
                .setOnBindListener(new BindingInfo.OnBindListener() {
                    @Override
                    public <T> void onBind(T data, int position, ViewDataBinding binding) {
                        if (data instanceof DiscoveryViewModel.ActivitysEntity
                                && binding instanceof ActivityItemBaseBinding) {
                            bindActivityGoods((DiscoveryViewModel.ActivitysEntity) data,
                                    (ActivityItemBaseBinding)binding);
                        }
                    }
                });
        activityAdapter = new BaseRecyclerAdapter<>(context, activityList, presenterBuilderB);
        lineListBaseBinding.list.setAdapter(activityAdapter);

        // The hint comes from shared preferences; it is left unset if the text is empty or the
        // search bar views are absent.
        String hotSearch = getHotSearchText();
        if (TextUtils.isEmpty(hotSearch)) {
            return;
        }
        if (binding == null || binding.searchBar == null || binding.searchBar.hotSearchView == null) {
            return;
        }
        binding.searchBar.hotSearchView.setText(hotSearch);
    }

    /**
     * 加载顶部数据
     */
    private void loadDiscoveryData() {
        // Fetches the header view model; a failure is only printed, and nothing is bound.
        ApiManager.enqueue(new Callback<DiscoveryViewModel>() {
            @Override
            public void onFailure(Call<DiscoveryViewModel> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<DiscoveryViewModel> call, Response<DiscoveryViewModel> r) {
                // A null response or body also writes null to discovery, so later page requests
                // take the page-1 path in requestPage again.
                discovery = r == null ? null : r.body();
                if (discovery == null) {
                    return;
                }
                bindViewModel();
            }
        }, ApiManager.create(DiscoveryApi.class).getDiscoveryView());
    }

    /**
     * 绑定顶部logic
     */
    private void bindViewModel() {
        if (discovery == null || binding == null) {
            return;
        }
        // Each section checks its own data and skips itself when that data is missing or empty.
        // Recommended goods come last because they feed the paged grid.
        bindSortIcons();
        bindCityShops();
        bindActivities();
        bindRecommendGoods();
    }

    /**
     * 绑定为你推荐
     */
    private boolean bindRecommendGoods() {

        // If there is no recycler or no recommend list, the grid is left untouched and false is
        // returned.
        if (iRecyclerView == null || discovery.commodityRecommend == null) {
            return false;
        }
        if (discovery.commodityRecommend.isEmpty()) {
            // An empty recommend list is reported straight to the recycler as a finished load.
            iRecyclerView.onLoadComplete(true, true, true);
            return true;
        }

        // Wraps the recommend list in a GuessYouLikeModel so it enters the grid through the same
        // data listener as a fetched page.
        GuessYouLikeModel model = new GuessYouLikeModel();
        model.commoditys = discovery.commodityRecommend;
        iRecyclerView.dataListener.onSuccess(model);
        // Marks more pages as available, so the next request goes through getRecommendList.
        iRecyclerView.setHasMore(true);
        return true;
    }

    //绑定商品区域  根据后台返回的数据进行绑定
    private boolean bindActivities() {

        if (activityList == null || activityAdapter == null || discovery.activitys == null || discovery.activitys.isEmpty()) {
            return false;
        }

        activityList.clear();
        // Caps the section at ten rows: for example, 12 activities yields the first 10, while 7
        // yields all 7.
        if (discovery.activitys.size() < 10) {
            activityList.addAll(discovery.activitys);
        } else {
            List<DiscoveryViewModel.ActivitysEntity> cShops = discovery.activitys.subList(0, 10);
            activityList.addAll(cShops);
        }
        activityAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * 绑定城市的商店
     */
    private boolean bindCityShops() {

        if (cityShopList == null || cityShopAdapter == null || discovery.cityShops == null || discovery.cityShops.isEmpty()) {
            return false;
        }

        // The previous list object is emptied first; the field is then pointed at the response's
        // own list.
        cityShops.clear();
        cityShops = discovery.cityShops;
        cityShopList.clear();
        int size = cityShops.size();

        // Shows at most seven shops: 9 shops gives indices 0 to 6, and 4 shops gives all four.
        if (cityShops.size() > 7) {
            for (int i = 0; i < 7; i++) {
                cityShopList.add(discovery.cityShops.get(i));
            }
        } else {
            for (int i = 0; i < size; i++) {
                cityShopList.add(discovery.cityShops.get(i));
            }
        }

        cityShopAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * 绑定全部分类标签
     */
    private boolean bindSortIcons() {

        if (sortList == null || sortAdapter == null || discovery.icons == null || discovery.icons.isEmpty()) {
            return false;
        }

        sortList.clear();
        // A blank entry with only linkName set is appended after the server icons, so 9 icons fill
        // 10 cells.
        NewDiscoverySort discoverySort = new NewDiscoverySort();
        sortList.addAll(discovery.icons);
        discoverySort.linkName = "全部";
        sortList.add(discoverySort);
        sortAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cart badge is refreshed on every resume, once the handler exists, meaning initView
        // has already run.
        if (binding == null || binding.searchBar.cartBadge == null) {
            return;
        }

        final TextView cartBadge = binding.searchBar.cartBadge;
        if (mGuessYouLikeBinder != null) {
            DiscoveryClickHandler.updateCartBadge(cartBadge);
        }
    }

    //刷新热搜的文字
    private String getHotSearchText() {
        SharedPreferences preferences = DealFragmentPrefs.getPrefs();
        String defaultText = "发现中国好东西";
        // Both branches return the stored text, or the default text when nothing is stored under
        // "goodsHotSearch".
        String hotSearch = preferences.getString("goodsHotSearch", defaultText);
        if (!hotSearch.equals(defaultText)) {
            return hotSearch;
        }

        return defaultText;
    }

    /**
     * Rows with no activity, no goods or no binding are left as they are.
     */
    private void bindActivityGoods(DiscoveryViewModel.ActivitysEntity e, ActivityItemBaseBinding ab) {
        if (e == null || e.commoditys == null || e.commoditys.isEmpty() || ab == null) {
            return;
        }
        RecyclerView list = ab.list;
        list.setLayoutManager(IRecyclerView.getHorizontalLayoutManager(context));

        ArrayList<GuessYouLikeModel.CommoditysEntity> commodities = new ArrayList<>();
        commodities.addAll(e.commoditys);
        GuessYouLikeModel.CommoditysEntity empty = new GuessYouLikeModel.CommoditysEntity();
        commodities.add(empty); //右侧占位

        // Each row gets its own BindingInfo, which adds the activity entity as variable 28 so
        // every goods cell can also reach its parent activity.
        BindingInfo presenterBuilderBB
                = BindingInfo
                .create(R.layout.item_discovery_recommend_good, 14)
                .addVariable(4, mGuessYouLikeBinder)
                .addVariable(28, e);

        // This local adapter shadows the activityAdapter field; a new one is created for every row
        // bind.
        BaseRecyclerAdapter<GuessYouLikeModel.CommoditysEntity>
                activityAdapter = new BaseRecyclerAdapter<>(context, commodities, presenterBuilderBB);
        list.setAdapter(activityAdapter);
    }
}
