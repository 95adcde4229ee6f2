/*
 * Shows a shopping cart as the header of a two-column "guess you like" product list, fetching both
 * over Retrofit through ApiManager. initView must run first. It sets the application context, the
 * StateViewModel and the list fields that initHeadAdapter hands to its adapters, and later updates
 * change those same lists in place. Each cart response goes through bindShopCart, which refills
 * cartRegions. The region adapter's bind listener then builds nested adapters per region,
 * collecting selected goods into selectedGoods and invalid goods into invalidGoods as rows bind.
 * Cart counts are posted through EventBus as CountHolder events, and an EnabledHolder event
 * scrolls the list back to the top.
 */
package com.dallera.order.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.common.callback.CountHolder;
import com.dallera.common.callback.EnabledHolder;
import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.common.util.DensityUtils;
import com.dallera.common.util.ViewUtils;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.bean.PromotionBean;
import com.dallera.order.binding.OrderFragmentBinding;
import com.dallera.order.binding.OrderListBinding2;
import com.dallera.order.binding.PromotionBinding2;
import com.dallera.order.binding.ShopCartGoodsBindingBase;
import com.dallera.order.model.ShopCartGoods;
import com.dallera.order.model.ShopCartModel;
import com.dallera.order.viewmodel.StateViewModel;

import java.util.ArrayList;
import java.util.Collection;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseListFragment, typed with the list binding, the commodity row type and the page
 * model; binding, activity and iRecyclerView used below are inherited from it.
 */
public class NewBuyCartActivity extends BaseListFragment<OrderListBinding2, GuessYouLikeModel.CommoditysEntity, GuessYouLikeModel> {

    /**
     * Created lazily by whichever of getBindingInfo or initData runs first, so the product rows,
     * the cart header and the nested goods rows all share one ShopCartPresenter; set to null in
     * onDestroyView.
     */
    private ShopCartPresenter cartHandler;
    /**
     * One StateViewModel bound to the page and passed into every nested goods and promotion
     * adapter; showEmptyCart turns its progressVisible off.
     */
    public StateViewModel presenter;
    /**
     * Application context set in initData and used for inflation, layout managers, adapters and dp
     * conversion; it is null until initView has run.
     */
    private Context context;
    /**
     * Header binding holding the region list, the invalid-goods list, the empty-state stub, the
     * title and the divider; it is null before initHeadAdapter and after onDestroyView, which is
     * why most methods check it.
     */
    public OrderFragmentBinding headBinding;
    /**
     * Backing list of regionAdapter, which was built on this exact instance, so while the adapter
     * lives it must be cleared and refilled rather than replaced.
     */
    public ArrayList<ShopCartGoods> cartRegions;
    public ArrayList<ShopCartGoods.CartGoodsListEntity> cartGoodsEntities;
    /**
     * selectedGoods is cleared by bindShopCart and refilled by the goods-row bind listeners;
     * invalidGoods backs invalidGoodsAdapter and is rebuilt on each pass over the regions.
     */
    public ArrayList<ShopCartGoods.CartGoodsListEntity> selectedGoods, tempGoods, promotionGoods, invalidGoods;
    private LinearLayoutManager goodsLayoutManager;
    public com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<ShopCartGoods> regionAdapter;
    public com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<ShopCartGoods.CartGoodsListEntity> invalidGoodsAdapter;
    /**
     * Size of the last non-empty region list; the region bind listener compares the position
     * against regionCount - 1 to know it has reached the last region.
     */
    private int regionCount;

    @Override
    public com.talrelin.fastandroiddev3.irecyclerview.BindingInfo getBindingInfo() {

        // Same lazy creation as in initData, so the presenter is made once and reused by the
        // other.
        if (cartHandler == null) cartHandler = new ShopCartPresenter(this);
        // Each recommended product row binds its item to the commodity variable and gets the cart
        // presenter as its handler.
        com.talrelin.fastandroiddev3.irecyclerview.BindingInfo config =
                com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_guess_your_like, BindingVariables.commodity);

        return config.addVariable(BindingVariables.handler, cartHandler);
    }

    @Override
    public Call<GuessYouLikeModel> requestPage(int page) {

        // Loading the first page also refreshes the cart, so a full reload keeps the header and
        // the products in step; later pages only fetch recommendations.
        if (page == 1) requestShopCart();
        ShopCartApi api = ApiManager.create(ShopCartApi.class);
        // The call is returned without being enqueued here.
        return api.getGuessYouLike(page);
    }

    @Override
    public void initView() {
        // Order matters: initData sets context, presenter and goodsLayoutManager, initLists
        // creates invalidGoods and the final cartRegions instance, and initHeadAdapter hands all
        // of them to its adapters.
        initData();
        initLists();
        initHeadAdapter();
        // Enlarges the select-all checkbox's touch area by 40 dp above, 150 dp below, 50 dp on the
        // left and 120 dp on the right.
        expandTouchArea(binding.selectAllCheckBox, 40f, 150f, 50f, 120f);
    }

    private void initData() {

        // The application context, not the activity, is kept in the field.
        context = activity.getApplication();
        // Needed for onEvent to receive EnabledHolder posts; balanced by the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        initLayoutManager();                            //初始化GoodsLayoutManager

        if (cartHandler == null) cartHandler = new ShopCartPresenter(this);
        presenter = new StateViewModel();
        binding.setViewModel(presenter);
        binding.setHandler(cartHandler);
        // initLists replaces this list again before any adapter is given it.
        cartRegions = new ArrayList<>();
        // Recommendations show in two columns, with pull-to-refresh and load-more both turned off
        // on the recycler.
        iRecyclerView.setGridLayout(2, null);
        iRecyclerView.setCanRefresh(false);
        iRecyclerView.setLoadMoreEnabled(false);
        cartGoodsEntities = new ArrayList<>();

    }

    /**
     * Creates fresh lists; initHeadAdapter must run after this, because invalidGoodsAdapter and
     * regionAdapter keep these exact instances.
     */
    public void initLists() {

        selectedGoods = new ArrayList<>();                          //选中的商品信息
        cartRegions = new ArrayList<>();
        tempGoods = new ArrayList<>();
        promotionGoods = new ArrayList<>();
        invalidGoods = new ArrayList<>();                           //失效商品

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_buy_cart;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.orderRecycler;
    }

    @Override
    public void onLoadSuccess(ArrayList<GuessYouLikeModel.CommoditysEntity> list) {
        // The base class handles the rows first. The header container is then shown for a
        // non-empty page and made INVISIBLE, still taking its space, for an empty or null one.
        super.onLoadSuccess(list);

        if (null != list && !list.isEmpty()) {
            setEmptyVisible(true);
        }else{
            setEmptyVisible(false);
        }
    }

    private void setEmptyVisible(boolean visible){

        // Does nothing before the header is inflated or after onDestroyView cleared it.
        if (headBinding != null && headBinding.container  != null){
            headBinding.container.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }


    /*------------------------------------------
     |          获取购物车(底部还有猜你喜欢)     |
     |------------------------------------------*/

    /**
     *  获取购物车
     */
    private void requestShopCart() {

        // Every outcome ends in bindShopCart. A successful call passes its body; a null response,
        // a failed call, or a false result from ApiManager.enqueue passes null, and each of these
        // shows the empty cart.
        Call<ShopCartModel> call = ApiManager.create(ShopCartApi.class).getShopCart();
        Callback<ShopCartModel> callback = new Callback<ShopCartModel>() {

            @Override
            public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, which then takes the
                // empty-cart branch too.
                ShopCartModel cartModel = response == null ? null : response.body();
                bindShopCart(cartModel);
            }

            @Override
            public void onFailure(Call<ShopCartModel> call, Throwable t) {
                bindShopCart((ShopCartModel) null);
            }
        };

        // On a false result the empty cart is bound right away.
        boolean apiResult = ApiManager.enqueue(callback, call);
        if (!apiResult) bindShopCart((ShopCartModel) null);
    }

    /**
     *  dispatch购物车数据内部区域商品
     */
    public void bindShopCart(ShopCartModel cartModel) {
        // The region list is made visible first in all cases, even when the empty branch below
        // hides it again in showEmptyCart.
        if (headBinding != null && headBinding.recyclerView != null) ViewUtils.showView(headBinding.recyclerView);
        // A null model or region list, or lists already cleared by onDestroyView, all land here.
        // After onDestroyView, cartRegions and regionAdapter are null, so only showEmptyCart runs,
        // and it returns at once because headBinding is null too.
        if (cartModel == null || cartModel.cartRegionList == null || selectedGoods == null || cartRegions == null) {
            if (cartRegions != null) cartRegions.clear();
            if (regionAdapter != null) regionAdapter.notifyDataSetChanged();
            showEmptyCart();
            return;
        }
        if (binding != null && binding.bottomBar != null) ViewUtils.showView(binding.bottomBar);
        // Cleared before the refill because the goods bind listeners add to it again as rows bind
        // from the new data.
        selectedGoods.clear();

        cartRegions.clear();
        // Refilled in place because regionAdapter holds this instance.
        cartRegions.addAll(cartModel.cartRegionList);
        regionAdapter.notifyDataSetChanged();

        // Emptied now and rebuilt by the region bind listener, which also notifies this adapter
        // when it reaches the last region.
        invalidGoods.clear();
        invalidGoodsAdapter.notifyDataSetChanged();

        // An empty region list from the server still shows the empty cart, after both adapters
        // were cleared.
        if (cartRegions == null || cartRegions.isEmpty()) {
            showEmptyCart();
            return;
        }
        // Read by the region bind listener, which runs on the layout pass after the notify above.
        regionCount = cartRegions.size();
        updateCartCount(cartModel);
        if (cartHandler != null) cartHandler.setTotalPrice(cartModel.real);
        // The title button reflects whether anything is selected. With selectNum 3 it gets white
        // text on color_CE0410 and is clickable; with 0 it gets color_999999 on color_f5f6f6 and
        // ignores taps.
        binding.titleText.setTextColor(getResources().getColor(cartModel.selectNum > 0 ? R.color.white : R.color.color_999999));
        // 设置背景
        binding.titleText
                .setBackgroundColor(getResources().getColor(cartModel.selectNum > 0 ? R.color.color_CE0410 : R.color.color_f5f6f6));
        // 设置可点击状态
        binding.titleText.setClickable(cartModel.selectNum > 0);
        // The presenter receives the new model for its selection state after the count and total
        // price are set.
        if (cartHandler != null) cartHandler.updateSelectState(cartModel);

    }

    /**
     *  初始化购物车adapter
     */
    private void initHeadAdapter() {

        // Inflated without a parent, then added as a header view of orderRecycler at the end of
        // this method.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_new_buy_cart_head, null, false);
        headBinding.setVariable(BindingVariables.presenter, cartHandler);
        // Must come after headBinding exists, since it wires headBinding.orderList.
        initGoodsAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        com.talrelin.fastandroiddev3.irecyclerview.BindingInfo regionConfig =
                com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_buy_card_store, BindingVariables.model);
        regionConfig.setOnBindListener(new com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.OnBindListener() {
            @Override
            public <T> void onBind(T item, int position, ViewDataBinding binding) {

                // Binding position 0 starts a new pass, so invalidGoods is emptied and then
                // refilled region by region until the last position notifies its adapter.
                if (position == 0 && invalidGoods != null) invalidGoods.clear();
                ShopCartGoods region = (ShopCartGoods) item;
                if (region == null) return;
                // Types 1 and 2 use bindStoreGoods, which also gathers invalid goods from their
                // promotions; type 3 uses bindRegionGoods with the promotion bar. Any other type
                // binds nothing, but the last-position step below still runs.
                switch (region.regionType) {

                    case 1:         //自营
                        ShopCartGoodsBindingBase bindingBase1 = (ShopCartGoodsBindingBase) binding;
                        bindingBase1.goodsImage.setImageResource(R.drawable.icon_cart_self_support);
                        bindingBase1.deleteIcon.setVisibility(View.GONE);
                        bindStoreGoods(position, region, bindingBase1);
                        addInvalidGoods(region);
                        break;
                    case 2:                //店铺
                        ShopCartGoodsBindingBase bindingBase2 = (ShopCartGoodsBindingBase) binding;
                        bindingBase2.goodsImage.setImageResource(R.drawable.icon_cart_store);
                        bindingBase2.deleteIcon.setImageResource(R.drawable.icon_right_go);
                        bindingBase2.deleteIcon.setVisibility(View.VISIBLE);
                        bindStoreGoods(position, region, bindingBase2);
                        // Only store regions make the shop row clickable.
                        bindingBase2.shopLayout.setClickable(true);
                        addInvalidGoods(region);
                        break;
                    case 3:          //跨境
                        ShopCartGoodsBindingBase bindingBase3 = (ShopCartGoodsBindingBase) binding;
                        bindingBase3.goodsImage.setImageResource(R.drawable.icon_cart_cross_store);
                        bindRegionGoods(position, region, bindingBase3);
                        bindingBase3.deleteIcon.setVisibility(View.GONE);
                        bindingBase3.promotionList.setViewModel(presenter);
                        // Same null guard as in addInvalidGoods, written inline.
                        if (region.invalidGoodsList != null) addUniqueInvalidGoods(region.invalidGoodsList);
                        break;

                }

                //到头部和失效的adapter
                if (position == regionCount - 1) {

                    // For example, with three regions regionCount is 3, so binding position 2
                    // refreshes the invalid list. The header title and divider show only if
                    // something was collected.
                    if (invalidGoodsAdapter != null) {

                        invalidGoodsAdapter.notifyDataSetChanged();
                        headBinding.titleText.setVisibility(invalidGoods.size() > 0 ? View.VISIBLE : View.GONE);
                        headBinding.divider.setVisibility(invalidGoods.size() > 0 ? View.VISIBLE : View.GONE);
                    }

                }

            }
        });
        regionConfig.addVariable(BindingVariables.handler, cartHandler);
        regionConfig.addVariable(BindingVariables.regionModel, presenter);
        // Regions stack vertically inside the header's own recycler, backed by cartRegions.
        headBinding.recyclerView.setLayoutManager(layoutManager);
        regionAdapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context, cartRegions, regionConfig);
        headBinding.recyclerView.setAdapter(regionAdapter);
        // The whole cart header scrolls as the first item of the recommendation list.
        binding.orderRecycler.addHeaderView(headBinding.getRoot());
    }

    private void initGoodsAdapter() {

        com.talrelin.fastandroiddev3.irecyclerview.BindingInfo goodsConfig =
                com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_buy_card_store_goods, BindingVariables.goods);
        goodsConfig.addVariable(BindingVariables.stateViewModel, presenter);
        goodsConfig.addVariable(BindingVariables.buyCartHandler, cartHandler);

        // invalidGoods is the adapter's live list, so later add and clear calls appear after
        // notifyDataSetChanged.
        headBinding.orderList.setLayoutManager(goodsLayoutManager);
        invalidGoodsAdapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context, invalidGoods, goodsConfig);
        headBinding.orderList.setAdapter(invalidGoodsAdapter);


    }

    /**
     * A region without an invalid list adds nothing.
     */
    private void addInvalidGoods(ShopCartGoods region) {
        if (region.invalidGoodsList == null) return;
        addUniqueInvalidGoods(region.invalidGoodsList);
    }

    /**
     * Duplicates are found with contains, which uses equals, so an entity reported by both a
     * region and one of its promotions appears once; the cost grows with the square of the list
     * length.
     */
    private void addUniqueInvalidGoods(Collection<? extends ShopCartGoods.CartGoodsListEntity> list) {
        for (ShopCartGoods.CartGoodsListEntity entity : list) {
            if (!invalidGoods.contains(entity)) invalidGoods.add(entity);
        }
    }

    /**
     * Called as each promotion row binds, so invalid goods inside a promotion join the list only
     * once that row has bound.
     */
    private void addInvalidPromotionGoods(PromotionBean promotionBean) {
        if (promotionBean.invalidGoodsList == null) return;
        addUniqueInvalidGoods(promotionBean.invalidGoodsList);
    }

    /**
     * 初始化LayoutManager
     */
    private void initLayoutManager() {
        // Kept in a field because initGoodsAdapter runs later and gives this manager to
        // headBinding.orderList.
        goodsLayoutManager = new LinearLayoutManager(context);
        goodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     *  绑定跨境专区
     */
    private void bindRegionGoods(int position, ShopCartGoods element, ShopCartGoodsBindingBase binding) {

        // A region with goods shows its container and promotion bar and lists its goods in
        // recyclerJoin; a region with none hides these. In both cases recyclerNoJoin is hidden,
        // because this path uses only the joined list.
        if (element.cartGoodsList != null && element.cartGoodsList.size() > 0) {

            ViewUtils.showViews(binding.container, binding.promotionList.getRoot());
            binding.promotionList.setPromotionInfo(element.promotionInfo);
            binding.promotionList.setListener(cartHandler);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerJoin.setLayoutManager(layoutManager);

            // Copy of the region's goods, so the nested adapter does not share the model's list.
            ArrayList<ShopCartGoods.CartGoodsListEntity> goods = new ArrayList<>();
            goods.addAll(element.cartGoodsList);

            com.talrelin.fastandroiddev3.irecyclerview.BindingInfo goodsConfig =
                    com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_buy_card_store_goods, BindingVariables.goods);

            goodsConfig.setOnBindListener(new com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.OnBindListener() {
                @Override
                public <T> void onBind(T item, int pos, ViewDataBinding databind) {
                    ShopCartGoods.CartGoodsListEntity goods = (ShopCartGoods.CartGoodsListEntity) item;
                    // Selected goods are recorded only as their rows bind, so selectedGoods holds
                    // the bound selected rows, deduplicated by equals.
                    if (goods.isSelected() && !selectedGoods.contains(goods)) selectedGoods.add(goods);
                }
            });

            goodsConfig.addVariable(BindingVariables.stateViewModel, presenter);
            goodsConfig.addVariable(BindingVariables.buyCartHandler, cartHandler);

            // A new adapter and layout manager are made each time a region row binds.
            com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter adapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context, goods, goodsConfig);
            binding.recyclerJoin.setAdapter(adapter);
            ViewUtils.showView(binding.recyclerJoin);

        } else {
            ViewUtils.hideViews(binding.container, null, binding.promotionList.getRoot(), binding.recyclerJoin);
        }
        ViewUtils.hideView(binding.recyclerNoJoin);
    }

    /**
     *  绑定店铺专区
     */
    private void bindStoreGoods(int position, ShopCartGoods element,
            ShopCartGoodsBindingBase binding) {

        // The promotion bar belongs to the type-3 path, so it is hidden here first.
        ViewUtils.hideView(binding.promotionList.getRoot());
        // Plain goods go to recyclerNoJoin; the promotions below go to recyclerJoin.
        bindCartGoods(position, element, binding);
        //绑定促销
        if (element.promotionList != null && element.promotionList.size() > 0) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerJoin.setLayoutManager(layoutManager);

            ArrayList<PromotionBean> promotions = new ArrayList<>();
            promotions.addAll(element.promotionList);

            //是否有促销
            int promotionSize = element.promotionList.size();
            // The container is shown as soon as one promotion holds goods; otherwise it stays as
            // bindCartGoods left it.
            for (int i = 0; i < promotionSize; i++) {
                if (element.promotionList.get(i).cartGoodsList != null
                        && element.promotionList.get(i).cartGoodsList.size() > 0) {
                    ViewUtils.showView(binding.container);
                    break;
                }
            }

            com.talrelin.fastandroiddev3.irecyclerview.BindingInfo promotionConfig =
                    com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_promotion, BindingVariables.model);

            promotionConfig.setOnBindListener(new com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.OnBindListener() {
                @Override
                public <T> void onBind(T item, int position, ViewDataBinding binding) {

                    // Each promotion row gets its own nested goods list and adds its invalid goods
                    // to the shared invalidGoods list.
                    PromotionBean model = (PromotionBean) item;
                    bindPromotionGoods(model.cartGoodsList, (PromotionBinding2) binding);
                    addInvalidPromotionGoods(model);

                }
            });

            promotionConfig.addVariable(BindingVariables.stateViewModel, presenter);
            promotionConfig.addVariable(BindingVariables.handler, cartHandler);
            com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter adapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context, promotions, promotionConfig);
            binding.recyclerJoin.setAdapter(adapter);
            ViewUtils.showView(binding.recyclerJoin);

        } else {
            ViewUtils.hideViews(binding.recyclerJoin, binding.promotionList.getRoot(), null, null);
        }

    }

    /**
     * 绑定购物车商品
     */
    private void bindCartGoods(int position, ShopCartGoods element,
            ShopCartGoodsBindingBase bindingBase) {

        // Store regions list their goods directly. Without goods, the container and the list are
        // hidden, which bindStoreGoods undoes for the container when a promotion holds goods.
        if (element.cartGoodsList != null && element.cartGoodsList.size() > 0) {

            ViewUtils.showView(bindingBase.container);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            bindingBase.recyclerNoJoin.setLayoutManager(layoutManager);

            com.talrelin.fastandroiddev3.irecyclerview.BindingInfo goodsConfig =
                    com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_buy_card_store_goods, BindingVariables.goods);
            goodsConfig.setOnBindListener(new com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.OnBindListener() {
                @Override
                public <T> void onBind(T item, int position, ViewDataBinding binding) {
                    ShopCartGoods.CartGoodsListEntity goods = (ShopCartGoods.CartGoodsListEntity) item;
                    if (goods.isSelected() && !selectedGoods.contains(goods)) selectedGoods.add(goods);
                }
            });
            goodsConfig.addVariable(BindingVariables.buyCartHandler, cartHandler);
            goodsConfig.addVariable(BindingVariables.stateViewModel, presenter);
            // Unlike in bindRegionGoods, the model's own list backs this adapter.
            ArrayList<ShopCartGoods.CartGoodsListEntity> goods = element.cartGoodsList;
            com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter adapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context, goods, goodsConfig);
            bindingBase.recyclerNoJoin.setAdapter(adapter);
            ViewUtils.showView(bindingBase.recyclerNoJoin);

        } else {
            ViewUtils.hideViews(bindingBase.container, null, bindingBase.recyclerNoJoin, null);
        }

    }

    /**
     *  绑定促销专区
     */
    public void bindPromotionGoods(ArrayList<ShopCartGoods.CartGoodsListEntity> goodsList, PromotionBinding2 binding) {

        // Same goods row layout and selection tracking as the region lists, applied to one
        // promotion's goods inside the promotion binding's list.
        com.talrelin.fastandroiddev3.irecyclerview.BindingInfo goodsConfig =
                com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_buy_card_store_goods, BindingVariables.goods);
        goodsConfig.setOnBindListener(new com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.OnBindListener() {
            @Override
            public <T> void onBind(T item, int position, ViewDataBinding binding) {
                ShopCartGoods.CartGoodsListEntity goods = (ShopCartGoods.CartGoodsListEntity) item;
                if (goods.isSelected() && !selectedGoods.contains(goods)) {
                    selectedGoods.add(goods);
                }
            }
        });
        goodsConfig.addVariable(BindingVariables.stateViewModel, presenter);
        goodsConfig.addVariable(BindingVariables.buyCartHandler, cartHandler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.promotionList.setLayoutManager(layoutManager);


        com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter adapter = new com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter<>(context, goodsList, goodsConfig);
        binding.promotionList.setAdapter(adapter);


    }

    /**
     *  更新购物车数量显示
     */
    public void updateCartCount(ShopCartModel cartModel) {

        // Nothing is posted when the header is gone, so no count update goes out after
        // onDestroyView.
        if (headBinding == null || headBinding.emptyStub == null) return;
        // Subscribers get the server's goodsNum, not the number of regions or of selected goods.
        CountHolder countHolder = new CountHolder(cartModel.goodsNum);
        EventBus.getDefault().post(countHolder);

        // The empty stub exists only after showEmptyCart inflated it. If it does, it is hidden and
        // the grey backgrounds return for the filled cart.
        if (!headBinding.emptyStub.isInflated()) return;
        ViewUtils.hideView(headBinding.emptyStub.getRoot());
        binding.rootLayout
                .setBackgroundColor(getResources().getColor(R.color.color_f5f6f6));
        headBinding.getRoot()
                .setBackgroundColor(getResources().getColor(R.color.color_f5f6f6));

    }

    /**
     *  购物车空
     */
    public void showEmptyCart() {
        // The stub is inflated on the first empty cart and reused after that.
        if (headBinding == null || headBinding.emptyStub == null) return;
        if (!headBinding.emptyStub.isInflated()) headBinding.emptyStub.getViewStub().inflate();
        ViewUtils.showView(headBinding.emptyStub.getRoot());
        ViewUtils.hideViews(headBinding.recyclerView, headBinding.titleText, null, null);
        ViewUtils.hideView(binding.bottomBar);
        binding.rootLayout
                .setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        headBinding.getRoot()
                .setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        // Progress is turned off and a count of 0 is posted, so subscribers see an empty cart even
        // when the server sent nothing.
        presenter.progressVisible.set(false);
        CountHolder countHolder = new CountHolder(0);
        EventBus.getDefault().post(countHolder);
    }

    /**
     * This EventBus calls public onEvent methods on registered subscribers by parameter type. An
     * EnabledHolder with enabled true scrolls the list back to the top; one with false does
     * nothing.
     */
    public void onEvent(EnabledHolder holder) {
        if (iRecyclerView == null) return;
        if (holder.enabled) iRecyclerView.recyclerView.scrollToPosition(0);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is fetched again every time the screen resumes, in addition to the first-page
        // request.
        requestShopCart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered along with the view, so events no longer reach a torn-down view.
        EventBus.getDefault().unregister(this);
        // Clearing and nulling these sends late cart responses into bindShopCart's empty branch,
        // where showEmptyCart returns early because headBinding is null.
        if (cartRegions != null) cartRegions.clear();
        if (regionAdapter != null) regionAdapter.notifyDataSetChanged();
        cartRegions = null;
        regionAdapter = null;
        headBinding = null;
        cartHandler = null;
    }

    /**
     *  扩大view的点击区域
     */
    public void expandTouchArea(final View view, final float topExtra,
            final float bottomExtra, final float leftExtra, final float rightExtra) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Runs on the parent's message queue, after the view has been laid out, so
                // getHitRect gives real bounds relative to the parent.
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                // Each edge moves outward by its dp amount converted with DensityUtils. For the
                // select-all box the top moves up by 40 dp's worth and the bottom down by 150.
                bounds.top -= DensityUtils.dpToPx(context, topExtra);
                bounds.bottom += DensityUtils.dpToPx(context, bottomExtra);
                bounds.left -= DensityUtils.dpToPx(context, leftExtra);
                bounds.right += DensityUtils.dpToPx(context, rightExtra);


                // Touches on the parent inside the grown rectangle are forwarded to the view; a
                // parent holds only one TouchDelegate, so a later call for a sibling would replace
                // this one.
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

}
