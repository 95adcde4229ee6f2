/*
 * Drives a product detail screen: init builds one RecyclerView whose rows are views appended
 * through mainAdapter.addView, adds the banner first, then sends independent requests for the
 * detail, coupons and promotions. When the detail succeeds, bindDetail binds the bottom bar stub
 * and appends every other section in a fixed order; the coupon and promotion rows are inflated
 * early so their own callbacks can show or hide them. Click handlers guard with isNotReady and
 * mostly delegate to purchasePresenter. A Handler ticks the flash-sale countdown once per second,
 * stopped in onPause. release nulls the shared fragment, binding and adapter so later callbacks
 * skip their work.
 */
package com.dallera.lzh.presenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hhl.library.FlowTagLayout;
import com.talrelin.fastandroiddev3.IApplication;
import top.talrator.utils.LogUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.IScrollPager;
import com.dallera.common.bean.Brand;
import com.dallera.common.bean.Comment;
import com.dallera.common.bean.Commodity;
import com.dallera.common.bean.SkuBean;
import com.dallera.common.model.GetCouponModel;
import com.dallera.common.model.GoodsDetailModel;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.model.SkuModel;
import com.dallera.lzh.R;
import com.dallera.lzh.api.GoodsApi;
import com.dallera.lzh.api.StartupDataLoader;
import com.dallera.lzh.binding.BaseCommentBinding;
import com.dallera.lzh.binding.BottomBarBinding;
import com.dallera.lzh.binding.BrandDataBinding;
import com.dallera.lzh.binding.DividerBinding;
import com.dallera.lzh.binding.GoodsDetailInfoBinding;
import com.dallera.lzh.binding.GoodsInfoBinding;
import com.dallera.lzh.binding.ListBinding2;
import com.dallera.lzh.binding.ListBinding3;
import com.dallera.lzh.binding.PersonInfoBinding;
import com.dallera.lzh.binding.ProductButtonDataBinding;
import com.dallera.lzh.binding.ProductInfoBinding;
import com.dallera.lzh.binding.ProductItemBinding2;
import com.dallera.lzh.binding.ProductItemDataBinding;
import com.dallera.lzh.binding.RecyclerLayoutBinding;
import com.dallera.lzh.binding.ScrollPagerBinding2;
import com.dallera.lzh.binding.SingleViewBaseBinding;
import com.dallera.lzh.binding.TextPairBinding;
import com.dallera.lzh.binding.ViewModelListBinding;
import com.dallera.lzh.goodsdetail.GoodsDetailSkuHelper;
import com.dallera.lzh.kotlin.LimitTimeBuy;
import com.dallera.lzh.logistics.TagListAdapter;
import com.dallera.lzh.model.GoodsPromotionModel;
import com.dallera.lzh.tracking.GoodsDetailTracker;
import com.dallera.lzh.ui2.activity.ActivityBigPic;
import com.dallera.lzh.ui2.fragment.GoodsDetailFragment;
import com.dallera.lzh.ui3.shop.ShopActivity;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.CollectHelper;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.model.ShopCartGoods;
import com.dallera.order.model.ShopCartModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import top.talrator.utils.AndroidUtils;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商品详情页面的整体展示逻辑控制和数据处理<br>
 */
public class GoodsDetailPresenter{

    //整个页面的UI更新关系统一管理, 其他的逻辑控制另抽出Presenter去处理
    public GoodsDetailModel detailModel;//用于整个页面的数据绑定
    /**
     * Owning fragment; supplies context, activity and binding. release sets it to null, and most
     * callbacks and isNotReady check it before touching the UI.
     */
    public GoodsDetailFragment fragment;
    /**
     * The fragment's binding, holding the main list, the scroll-to-top image, the root layout that
     * popups anchor to, and the two bottom bar stubs.
     */
    public BottomBarBinding contentBinding;
    /**
     * Created with no data and no item binding, so every row on the page exists only because some
     * method called addView; row order is the order of those calls.
     */
    public BaseRecyclerAdapter mainAdapter;

    /**
     * Assigned at the end of init's setup; isNotReady reports not ready while it is null, so
     * purchase actions do nothing before then.
     */
    private GoodsDetailSkuHelper purchasePresenter;//用于销售处理
    public SkuBean selectedSku;
    /**
     * Kept as the same list instance for the whole screen: loadCoupons and reloadCoupons clear and
     * refill it in place, and the popup adapter is built over it.
     */
    private List<GetCouponModel.CouponEntity> coupons = new ArrayList<>();

    public GoodsDetailInfoBinding infoBinding;
    /**
     * Inflated in addSkuSelectView; its model is set only when the goods can be bought.
     */
    public TextPairBinding skuBinding;

    /**
     * Set in setupBanner, which init runs before loadGoodsDetail, so bindBanners can push URLs
     * into it.
     */
    private IScrollPager bannerPager;
    /**
     * Only set when the bottom bar binding with an icon view is bound; refreshLikeIcon does
     * nothing while it is null.
     */
    private ImageView likeIcon;
    private ProductItemDataBinding commentsBinding;

    /**
     * Boxed id; stays null when the no-arg constructor or a null fragment is used.
     */
    private Long goodsId;

    //列表累计滚动距离
    private float scrollY = 0;

    //优惠券领取
    private BaseRecyclerAdapter couponAdapter;
    private LayoutInflater inflater;
    /**
     * Size of the last non-null coupon list loaded by loadCoupons.
     */
    private int couponCount;
    /**
     * Inflated only after a non-empty coupon list arrives; showCouponPopup returns early while it
     * is null.
     */
    private RecyclerLayoutBinding couponPopupBinding;
    private GoodsInfoBinding couponBinding;
    /**
     * Created on first showCouponPopup and reused afterwards.
     */
    private PopupWindow couponPopup;

    //优惠活动
    private List<GoodsPromotionModel.Promotion> promotions = new ArrayList<>();
    /**
     * Replaced by a new PopupWindow on every showPromotionPopup call.
     */
    private PopupWindow promotionPopup;

    //商品详情轮播图显示
    private ArrayList<String> bannerUrls;

    //滚动距离超过阈值时显示置顶按钮
    private int screenWidth = 0;
    /**
     * Distance that must be scrolled before the scroll-to-top image shows; set in init from the
     * screen width.
     */
    private float scrollThreshold = 0;
    /**
     * Set by scrollToTop and cleared by the smooth scroller after it computes the first target
     * offset.
     */
    private boolean scrollToTopPending;

    //限时折扣时间显示
    private Handler countdownHandler;
    /**
     * Null when the goods has no flash sale; otherwise refreshed once per tick until it reports
     * finished.
     */
    private LimitTimeBuy limitTimeCountdown;
    /**
     * Title text of one bottom bar variant; refreshHintView passes it to
     * StartupDataLoader.bindCartBadge.
     */
    private TextView flashHintView;

    //分享赚文字显示
    public ObservableField<String> commissionText = new ObservableField<>("");
    public ObservableField<String> pointsText = new ObservableField<>("");
    public ObservableField<String> shareMoneyText = new ObservableField<>("");
    public ObservableField<String> saveMoneyText = new ObservableField<>("");
    public ObservableField<String> inviteNameText = new ObservableField<>("");

    //邀请人头像,名称显示
    public ObservableField<String> inviteAvatarUrl = new ObservableField<>("");

    //分享界面显示判断
    public ObservableInt shareViewVisible = new ObservableInt(View.GONE);
    /**
     * Invite row starts hidden; bindGoodsInfo shows it only for non-followers.
     */
    public ObservableInt inviteViewVisible = new ObservableInt(View.GONE);

    //优惠活动数据绑定
    private ListBinding3 salesBinding;


    /**
     * Leaves every field at its default.
     */
    public GoodsDetailPresenter() {}

    /**
     * With a null fragment nothing is stored, goodsId included; init must be called after
     * construction to build anything.
     */
    public GoodsDetailPresenter(GoodsDetailFragment fragment, long goodsId){
        if(fragment == null) return;
        this.goodsId = goodsId;
        this.fragment = fragment;
    }


    /**
     * Order matters here: contentBinding and inflater are read by every later step, the coupon and
     * promotion bindings must exist before their requests return, and mainAdapter must be created
     * before setupBanner adds the first row.
     */
    public void init() {
        contentBinding = fragment.binding;
        inflater = LayoutInflater.from(fragment.context);

        //优惠活动布局
        salesBinding = (ListBinding3)
                DataBindingUtil.inflate(inflater, R.layout.activity_goods_sales_promotion, null,false);
        // The coupon row binding; this presenter is set on it so its layout can call back, for
        // example to open the coupon popup.
        couponBinding = (GoodsInfoBinding)
                DataBindingUtil.inflate(inflater, R.layout.activity_goods_details_get_coupon, null, false);

        couponBinding.setGoodsInfo(this);

        screenWidth = MapNavigation.getScreenWidth(IApplication.getInstance());//获取屏幕宽度
        // For example, a 1080 px wide screen gives a threshold of 2160 px of scrolling.
        scrollThreshold = 2 * screenWidth;//滚动距离在2个屏幕宽度以上, 就显示置顶按钮

        // setupMainList creates mainAdapter, then setupBanner adds the banner as the first row.
        setupMainList();
        setupBanner();
        // The three requests do not depend on one another, so their callbacks can arrive in any
        // order.
        loadGoodsDetail(goodsId);
        loadCoupons();
        loadPromotions();


        // Every purchase action goes through this GoodsDetailTracker, which wraps a
        // GoodsDetailSkuHelper built around this presenter.
        this.purchasePresenter = new GoodsDetailTracker(new GoodsDetailSkuHelper(this), this);

        // Without the list or the scroll-to-top image there is nothing to attach the listener to.
        if(contentBinding.list == null || contentBinding.image == null) {
            return;
        }
        contentBinding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                if(contentBinding.image == null) return;
                // Shows the scroll-to-top image at or past the threshold, e.g. 2200 against 2160,
                // and hides it again after scrolling back below it.
                if(scrollY >= scrollThreshold){
                    contentBinding.image.setVisibility(View.VISIBLE);
                }else {
                    contentBinding.image.setVisibility(View.GONE);
                }
            }
        });
    }


    //获取优惠券领券信息
    private void loadCoupons(){
        // Skips the request when construction received no fragment, or after release.
        if(fragment == null) {
            return;
        }
        ApiManager.enqueue(new Callback<GetCouponModel>() {
            @Override
            public void onResponse(Call<GetCouponModel> call, Response<GetCouponModel> response) {
                // An empty response hides the coupon row entirely.
                if(response == null || response.body() == null) {
                    if(couponBinding != null && couponBinding.rootLayout != null) {
                        couponBinding.rootLayout.setVisibility(View.GONE);
                        couponBinding.getRoot().setVisibility(View.GONE);
                    }
                    return;
                }
                // A null coupon list leaves the previous coupons and the row's visibility
                // unchanged.
                if(response.body().couponList != null){
                    coupons.clear();
                    coupons.addAll(response.body().couponList);
                    couponCount = coupons.size();
                    if(couponBinding == null) return;
                    // With zero coupons the row keeps the visibility it was inflated with and no
                    // popup binding is made.
                    if(couponCount<= 0) {
                        return;
                    } else {
                        if(couponBinding.rootLayout != null){
                            couponBinding.rootLayout.setVisibility(View.VISIBLE);
                            couponBinding.getRoot().setVisibility(View.VISIBLE);
                        }
                        // For example, three coupons give "可用优惠券 (3张)".
                        couponBinding.priceText.setText("可用优惠券 (" + couponCount + "张)");
                        if(fragment == null) return;
                        // The popup binding is made here, so the coupon popup can only open after
                        // at least one coupon has arrived.
                        couponPopupBinding = (RecyclerLayoutBinding)
                                DataBindingUtil.inflate(inflater, R.layout.pop_get_coupon, null, false);
                        couponPopupBinding.setItem(GoodsDetailPresenter.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCouponModel> call, Throwable t) {

            }
        }, ApiManager.create(GoodsApi.class).getCoupons(goodsId));
    }



    //加载优惠活动界面
    private void loadPromotions() {
        if(fragment == null) {
            return;
        }
        ApiManager.enqueue(new Callback<GoodsPromotionModel>() {
            @Override
            public void onResponse(Call<GoodsPromotionModel> call, Response<GoodsPromotionModel> response) {
                // An empty response hides the promotion row.
                if(response == null || response.body() == null) {
                    if (salesBinding != null && salesBinding.rootLayout != null) {
                        salesBinding.rootLayout.setVisibility(View.GONE);
                        salesBinding.getRoot().setVisibility(View.GONE);
                    }
                    return;
                }

                if (salesBinding == null || fragment == null) {
                    return;
                }

                // Each promotion item layout also receives this presenter as a second variable so
                // its row can call back.
                BindingInfo saleBuilder = BindingInfo.create(R.layout.item_goods_detail_promotion, 3)
                        .addVariable(4, GoodsDetailPresenter.this);

                LinearLayoutManager manager = new LinearLayoutManager(fragment.context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);

                // The list is cleared before the null check, so a response with a null list
                // empties it but leaves the adapter and visibility untouched.
                promotions.clear();
                if(response.body().getList() == null){
                    return;
                }
                promotions.addAll(response.body().getList());
                if(fragment == null || fragment.context == null) {
                    return;
                }
                // The same promotions list is later given to the popup adapter in
                // setupPromotionList, so the row and the popup show the same data.
                BaseRecyclerAdapter promotionAdapter = new BaseRecyclerAdapter<>(
                        fragment.context, promotions, saleBuilder);

                salesBinding.list.setLayoutManager(manager);
                salesBinding.list.setAdapter(promotionAdapter);

                // The row is made visible only when at least one promotion arrived; with none it
                // keeps its inflated visibility.
                if(salesBinding == null || promotions.size() <= 0) return;
                if(salesBinding.rootLayout != null){
                    salesBinding.rootLayout.setVisibility(View.VISIBLE);
                    salesBinding.getRoot().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GoodsPromotionModel> call, Throwable t) {

            }
        }, ApiManager.create(GoodsApi.class).getPromotions(goodsId + ""));
    }


    //加载商品详情
    private void loadGoodsDetail(long goodsId) {
        // Needs the binding from init; after release the request is not sent.
        if(fragment == null || contentBinding == null) return;
        ApiManager.enqueue(new Callback<GoodsDetailModel>() {
            @Override
            public void onResponse(Call<GoodsDetailModel> call, Response<GoodsDetailModel> response) {
                // A null response or body leaves detailModel null, which isNotReady treats as not
                // ready.
                detailModel = response == null ? null : response.body();
                // Binds only when fragment, binding, model, commodity and purchasePresenter are
                // all present and the model reports success; any other case shows the server
                // error, or a generic message when there is no model, and closes the activity.
                if (!isNotReady() && detailModel.success()) {
                    bindDetail();
                } else if(fragment != null) {
                    ToastUtils.show(detailModel == null ? "发生未知错误" : detailModel.error);
                    fragment.activity.finish();
                }
            }

            @Override
            public void onFailure(Call<GoodsDetailModel> call, Throwable t) {
                // Any network failure also closes the screen, so it never stays open without data.
                if(fragment != null) {
                    ToastUtils.show("发生未知错误");
                    fragment.activity.finish();
                }
            }
        }, ApiManager.create(GoodsApi.class).getGoodsDetail(goodsId));

    }

    //绑定详情
    private void bindDetail() {
        // Guards against a detail response that arrives after release.
        if (fragment == null || contentBinding == null || detailModel == null){
            return;
        }

        // The bottom bar is bound first because binding it sets likeIcon, which refreshLikeIcon
        // reads on the next line.
        inflateStub(detailModel.isTaoBaoGoods());
        bindBanners();
        refreshLikeIcon();
        // The remaining rows are appended below the banner in this order: countdown, goods info,
        // coupon and promotion rows, SKU selector, owner, brand, comments, recommendations, and
        // the HTML detail last.
        setupCountdown();

        bindGoodsInfo();

        addPromotionViews();
        addSkuSelectView();

        addOwnerView();
        addBrandView();
        addComments();
        addRecommendList();

        addDetailWebView();
    }


    //设置限时折扣
    private void setupCountdown() {
        // Goods without a flash sale get no countdown row, and limitTimeCountdown is cleared so
        // countdownTick stops refreshing.
        if(detailModel == null || detailModel.commodity == null
                || !detailModel.commodity.isLimitTimeBuy()) {
            limitTimeCountdown = null;
            return;
        }
        // The times are divided from milliseconds to seconds with truncation, e.g. 90500 becomes
        // 90.
        long start = detailModel.commodity.flashStartTime/1000; //销售开始时间
        long end = detailModel.commodity.flashEndTime/1000;//销售结束时间

        // A sale whose end time has already passed adds no row and starts no timer.
        if(end <= DateUtils.INSTANCE.getCurrentTimeSeconds()) { //取消过期活动显示
            return;
        }

        String label = "￥" + detailModel.commodity.flashMinPrice;
        limitTimeCountdown = new LimitTimeBuy(start, end, label);

        // A sale that has started shows the progress layout; one still to come shows the preview
        // layout.
        int id = limitTimeCountdown.isStarted() ?
                R.layout.view_limit_time_buy_progress:
                R.layout.view_limit_time_buy_foretell;

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
        binding.setVariable(27, limitTimeCountdown);
        View view = binding.getRoot();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        // When the countdown finishes, every pending tick is removed so the handler stops posting.
        limitTimeCountdown.setListener(new LimitTimeBuy.OnFinishListener() {
            @Override
            public void onFinish() {
                LogUtils.logWithTag("===refresh===", "finished");
                if(countdownHandler != null) {
                    countdownHandler.removeCallbacksAndMessages(null);
                }
            }
        });
        mainAdapter.addView(view);

        //开启显示倒计时
        countdownHandler = new Handler();
        countdownHandler.post(countdownTick);
    }

    /**
     * Both rows are added even if their requests have not answered yet; their callbacks set the
     * visibility later.
     */
    private void addPromotionViews() {
        if(couponBinding != null && couponBinding.rootLayout != null) {
            mainAdapter.addView(couponBinding.getRoot());//优惠券
        }
        if(salesBinding != null) {
            mainAdapter.addView(salesBinding.getRoot());//优惠活动
        }

    }

    //添加详情界面的网页
    private void addDetailWebView() {
        // Nothing is added when the detail is not ready or the HTML detail is empty.
        if(isNotReady() || StringUtils.isEmpty(detailModel.commodity.commodityDetail)) return;
        DividerBinding hintBinding = (DividerBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_goods_detail_web_hint, null, false);

        WebView webView = new WebView(fragment.context);
        // On API 21 and later the WebView is allowed to load http resources inside the detail
        // HTML.
        if(Build.VERSION.SDK_INT>=21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = webView.getSettings();
        // Single-column layout with zoom disabled makes the HTML fit the row width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF-8");// 设置字符编码
        // The HTML string is passed as plain UTF-8 text, not as URI data or base64.
        webView.loadDataWithBaseURL(null, detailModel.commodity.commodityDetail,
                "text/html", "UTF-8", null);

        // A hint row followed by the web view become the last rows of the page.
        mainAdapter.addView(hintBinding.getRoot());
        mainAdapter.addView(webView);
    }

    //添加推荐商品部分
    @SuppressWarnings("unchecked")
    private void addRecommendList() {
        // Raw list so it can be handed to the untyped adapter below.
        ArrayList list = detailModel == null ? null : detailModel.recommendList;
        // A null or empty recommendation list adds no row.
        if(list == null || list.isEmpty()) return;

        ListBinding2 listBinding = (ListBinding2) DataBindingUtil.inflate(
                inflater, R.layout.view_goods_detail_suggest_list, null, false);

        // Each recommended item layout also receives this presenter so it can call back.
        BindingInfo recommendBuilder = BindingInfo.create(R.layout.item_goods_detail_suggest_goods, 14)
                .addVariable(4, this);
        BaseRecyclerAdapter recommendAdapter = new BaseRecyclerAdapter(fragment.activity, list, recommendBuilder);

        // Recommendations scroll horizontally inside one row of the vertical main list.
        listBinding.recyclerView.setLayoutManager(IRecyclerView.getHorizontalLayoutManager(fragment.context));
        listBinding.recyclerView.setAdapter(recommendAdapter);

        View view = listBinding.getRoot();
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        mainAdapter.addView(view);
    }

    //添加精选评论部分
    private void addComments() {
        // Without a ready detail, neither the summary nor the comment rows are added.
        if(isNotReady()) return ;
        addCommentSummary();

        ArrayList<Comment> comments = detailModel == null ? null : detailModel.comments;
        // At least one comment shows the comment rows; none shows the placeholder row.
        if(comments != null && !comments.isEmpty()) { //显示最新评论
            addHotComments(comments);
        }else {//显示空评论
            addNotHotCommentsPlaceholder();
        }
    }

    //添加精选评论摘要
    private void addCommentSummary() {
        // A null comment count skips the summary row, but the comments or placeholder below are
        // still added.
        if(detailModel.commodity == null || detailModel.commodity.comment == null) return;
        long count = detailModel.commodity.comment;
        commentsBinding = (ProductItemDataBinding)
                DataBindingUtil.inflate(inflater, R.layout.view_goods_detail_comments, null, false);
        commentsBinding.setItem(this);
        if(commentsBinding.containerLayout == null) return;
        commentsBinding.containerLayout.setVisibility(View.VISIBLE);
        // For example, a count of 0 shows "参与评论" and a count of 5 shows "查看评论".
        if(count > 0) {
            commentsBinding.titleText.setText("查看评论");
        } else {
            commentsBinding.titleText.setText("参与评论");
        }
        // The count is formatted by LinkRouter.formatLongCount before going into the label.
        commentsBinding.priceText.setText("评论（" + LinkRouter.formatLongCount(count) + "）");
        mainAdapter.addView(commentsBinding.getRoot());
    }



    /**
     * Adds a full-width placeholder row shown when there are no comments to display.
     */
    private void addNotHotCommentsPlaceholder() {
        SingleViewBaseBinding placeholderBinding = (SingleViewBaseBinding)
                DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_not_hot_comments, null, false);

        View view = placeholderBinding.getRoot();
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        mainAdapter.addView(view);//暂无评论
    }

    /**
     * count is the number of comments, with 0 for a null or empty list.
     */
    private void addHotComments(ArrayList<Comment> comments) {
        int count = comments == null || comments.isEmpty() ? 0 : comments.size();
        if(count < 0) return;
        // One CommentPresenter serves as listener for every comment row.
        CommentPresenter commentPresenter = new CommentPresenter(fragment);
        // At most the first two comments are shown: with 5 comments rows 0 and 1 are added; with 1
        // comment only row 0.
        for (int i = 0; i < 2 && i < count; i++) {
            BaseCommentBinding binding = (BaseCommentBinding)
                    DataBindingUtil.inflate(inflater, R.layout.item_unclick_commemt, null, false);
            binding.setListener(commentPresenter);
            binding.view1.setVisibility(View.VISIBLE);
            binding.viewLine3.setVisibility(View.VISIBLE);
            binding.setComment(comments.get(i));
            // The second row always hides its action text; the first hides it only when it is the
            // only row, so exactly one row in each case shows it.
            if(i == 1) binding.actionText.setVisibility(View.GONE);
            if(i == 0 && count == 1){
                binding.actionText.setVisibility(View.GONE);
            }
            mainAdapter.addView(binding.getRoot());//最多显示前两条评论
        }

        // The "more comments" button row is always added after the comment rows.
        ProductButtonDataBinding buttonBinding = (ProductButtonDataBinding)
                DataBindingUtil.inflate(inflater, R.layout.view_goods_detail_comments_button, null, false);
        buttonBinding.setItem(this);
        View buttonView = buttonBinding.getRoot();
        buttonView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        mainAdapter.addView(buttonView);//查看更多评论的按钮
    }


    //添加品牌部分
    private void addBrandView() {
        // No brand, or a detail that is not ready, adds no brand row.
        Brand b = isNotReady() ? null : detailModel.commodity.brand;
        if(b == null) return;
        BrandDataBinding brandBinding = (BrandDataBinding) DataBindingUtil.inflate(inflater, R.layout.view_goods_detail_brand, null, false);
        brandBinding.setBrand(b);
        brandBinding.setItem(this);

        View view = brandBinding.getRoot();
        // The row is given full width and wrap-content height.
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        mainAdapter.addView(view);
    }

    //添加店主推荐部分
    private void addOwnerView() {
        GoodsDetailModel.PersonInfo person = isNotReady() ? null : detailModel.commodity.recommendJson;
        // showView on the recommender info decides whether the owner row appears.
        if(person == null || !person.showView()) {
            return;
        }
        PersonInfoBinding binding = (PersonInfoBinding) DataBindingUtil.inflate(
                inflater, R.layout.view_goods_detail_owner, null, false);

        binding.setPersonInfo(person);
        mainAdapter.addView(binding.getRoot());
    }

    //点击"立即购买"触发事件
    public void onBuyNow(){
        // Buying requires a ready detail whose enable flag is exactly 1.
        if(isNotReady() || detailModel.commodity.enable != 1) {
            return;
        }
        if(purchasePresenter != null) purchasePresenter.buyGoods();
    }

    //商品是否可购买
    public boolean isPurchasable() {
        // Purchasable means enable is 1 and stock is above zero; stock 0 gives false even when
        // enabled.
        return !isNotReady() && detailModel.commodity.enable == 1
                && detailModel.commodity.stock > 0;
    }

    private void addSkuSelectView() {
        // Taobao goods get no SKU selector row.
        if (isNotReady() || detailModel.isTaoBaoGoods()) {
            return;
        }

        skuBinding = (TextPairBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_goods_detail_select, null, false);

        // When the goods cannot be bought, the binding gets no model, so its bound click handlers
        // have no presenter to call.
        if (isPurchasable()) {
            //可购买时才绑定选择规格的事件
            skuBinding.setModel(this);
        }
        SkuModel skuModel = detailModel == null || detailModel.commodity == null ? null :
                detailModel.commodity.buildSkuModel(null);
        // The row is hidden when the SKU model has exactly one item; with 0 items, 3 items, or no
        // model at all it is added.
        if (skuModel == null || skuModel.items == null || skuModel.items.size() != 1) {
            mainAdapter.addView(skuBinding.getRoot());//选择规格
        }
    }



    private void bindGoodsInfo() {
        infoBinding = (GoodsDetailInfoBinding) DataBindingUtil.inflate(
                inflater, R.layout.view_goods_detail_info, null, false);

        infoBinding.setDetailModel(detailModel);

        // Followers see commission and points texts; other viewers see plain button texts and the
        // inviter row.
        if(isFollower()) {
            shareViewVisible.set(View.VISIBLE);
            // For example, commission "5" with maxCommission "8" becomes "5-8"; an empty or equal
            // maximum keeps "5" and changes the share label instead.
            StringBuilder sb = new StringBuilder(detailModel.commission);
            if(!TextUtils.isEmpty(detailModel.maxCommission) &&
                    !detailModel.commission.equals(detailModel.maxCommission)) {
                sb.append("-").append(detailModel.maxCommission);
            } else {
                infoBinding.shareLabel.setText("奖：\uffe5");
            }
            // The same commission text feeds both commissionText and the formatted share text.
            commissionText.set(sb.toString());
            setShareMoneyText(sb.toString());

            // The VIP commission uses the same range rule, e.g. "3" and "6" become "3-6".
            sb = new StringBuilder(detailModel.vipCommission);
            if(!TextUtils.isEmpty(detailModel.maxVipCommission) &&
                    !detailModel.vipCommission.equals(detailModel.maxVipCommission)) {
                sb.append("-").append(detailModel.maxVipCommission);
            }
            setSaveMoneyText(sb.toString());
            setPointsText(detailModel.zzhPv);
        } else {
            shareViewVisible.set(View.GONE);
            // Non-followers get the plain "i want it" and "add to cart" resource strings for the
            // two buttons.
            shareMoneyText.set(AndroidUtils.INSTANCE.getStringResource(fragment.context, R.string.i_want_it));
            saveMoneyText.set(AndroidUtils.INSTANCE.getStringResource(fragment.context, R.string.add_to_cart));

            inviteViewVisible.set(View.VISIBLE);
            // The inviter's avatar path is made absolute before binding.
            inviteAvatarUrl.set(LinkRouter.toAbsoluteUrl(detailModel.headurl));
            // The inviter's nickname is inserted into the invite_user_name format string.
            inviteNameText.set(String.format(AndroidUtils.INSTANCE.getStringResource(fragment.context, R.string.invite_user_name), detailModel.nickname));

        }
        infoBinding.setPresenter(this);
        // The info row also shows a Commodity built only for the share display.
        infoBinding.setCommodity(buildShareCommodity());
        //商品标签
        bindTagLayout(infoBinding.tagLayout);

        mainAdapter.addView(infoBinding.getRoot());
    }

    /**
     * Inserts the given value into the share_make_money format string and publishes it to the
     * bound view.
     */
    public void setShareMoneyText(String string) {
        String text = String.format(
                AndroidUtils.INSTANCE.getStringResource(fragment.context, R.string.share_make_money),
                string);
        shareMoneyText.set(text);
    }

    /**
     * Inserts the given value into the buy_goods_get_points format string.
     */
    public void setPointsText(String string) {
        String text = String.format(
                AndroidUtils.INSTANCE.getStringResource(fragment.context, R.string.buy_goods_get_points),
                string);
        pointsText.set(text);
    }

    /**
     * Inserts the given value into the save_money_self_buy format string.
     */
    public void setSaveMoneyText(String string) {
        String text = String.format(
                AndroidUtils.INSTANCE.getStringResource(fragment.context, R.string.save_money_self_buy),
                string);
        saveMoneyText.set(text);
    }

    /**
     * Opens the gift URL in ShopActivity after marking it as opened from the app.
     */
    public void openGiftUrl() {
        String url = detailModel.toGiftUrl;
        // A value that UserUtils.isUrl rejects only shows an error toast.
        if(!UserUtils.isUrl(url)){
            ToastUtils.show(R.string.error_can_not_open);
            return;
        }

        // The flag is added once: a URL without "?" gets "?isApp=1", one with a query gets
        // "&isApp=1", and one already containing "isApp=1" is left as is.
        if(!url.contains("isApp=1")) {
            if(url.contains("?")) {
                url += "&isApp=1";
            } else {
                url += "?isApp=1";
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        Intent intent = new Intent(fragment.context, ShopActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }


    // 适配商品标签
    private void bindTagLayout(FlowTagLayout flowTagLayout) {
        // Returns early when the detail is not ready, leaving the tag layout as inflated.
        if(isNotReady()) return;
        // A null or empty tag list hides the tag layout.
        if(detailModel.commodity.getCommodityTagList() == null
                || detailModel.commodity.getCommodityTagList().isEmpty()) {
            flowTagLayout.setVisibility(View.GONE);
            return;
        }
        flowTagLayout.setVisibility(View.VISIBLE);
        TagListAdapter mTagListAdapter = new TagListAdapter(
                detailModel.commodity.getCommodityTagList(), fragment.activity);
        flowTagLayout.setAdapter(mTagListAdapter);
        // The adapter is told to redraw right after it is attached.
        mTagListAdapter.notifyDataSetChanged();
    }


    //构建分享信息部分
    private Commodity buildShareCommodity() {
        // This overload also takes the follower flag and the VIP commission range, so the default
        // price can depend on the viewer.
        SkuModel skuModel = detailModel == null || detailModel.commodity == null
                ? null : detailModel.commodity.buildSkuModel(null, isFollower(),
                detailModel.vipCommission, detailModel.maxVipCommission);

        Commodity c = new Commodity();
        // Taobao goods, or goods with no SKU model, show the commodity price turned into a string;
        // the rest show the SKU model's default price.
        c.maxAndMinPrice = (skuModel == null || detailModel.isTaoBaoGoods()) ?
                "" + detailModel.commodity.price : skuModel.defaultPrice;
        c.oldPrice = detailModel.commodity.originalPrice;
        c.commodityTitle = detailModel == null || detailModel.commodity == null ? null :
                detailModel.commodity.commodityTitle;
        c.isBackCrowd = detailModel.commodity.isBackCrowd;
        return c;
    }




    /**
     * The first call inflates the chosen stub and binds it through the inflate listener; a later
     * call binds the already inflated binding directly.
     */
    private void inflateStub(boolean isTaoBao) {
        ViewStubProxy stubProxy = isTaoBao ? contentBinding.taobaoStub : contentBinding.bottomStub;
        if(!stubProxy.isInflated()) {
            stubProxy.setOnInflateListener(createInflateListener(stubProxy));//绑定UI侦听器
            stubProxy.getViewStub().inflate();//加载正式的布局
        } else {
            bindStubBinding(stubProxy);//绑定数据
        }
    }


    //底部栏布局加载完成后的侦听器
    private ViewStub.OnInflateListener createInflateListener(final ViewStubProxy stubProxy) {
        // The proxy has created its binding by the time this listener runs, so bindStubBinding can
        // read it.
        return new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                bindStubBinding(stubProxy);
            }
        };
    }

    private void bindStubBinding(ViewStubProxy stubProxy) {
        ViewDataBinding binding = stubProxy == null ? null : stubProxy.getBinding();
        // The binding's type chooses the setup: one variant keeps its title text for the cart
        // badge, the other keeps its icon view for the like state; any other or null binding is
        // ignored.
        if(binding instanceof ProductInfoBinding) {
            ProductInfoBinding pb = (ProductInfoBinding) binding;
            pb.setGoodsInfo(this);
            flashHintView = pb.titleText;
            refreshHintView();
        } else if(binding instanceof ProductItemBinding2) {
            ProductItemBinding2 pb = (ProductItemBinding2) binding;
            pb.setModel(this);
            likeIcon = pb.iconView;
        }
    }

    /**
     * Restarts the countdown that onPause stopped and refreshes the cart badge, which may have
     * changed on another screen.
     */
    public void onResume() {
        if(countdownHandler != null) countdownHandler.post(countdownTick);
        refreshHintView();
    }

    /**
     * Removes every pending tick so the countdown does not run while the screen is paused.
     */
    public void onPause() {
        if(countdownHandler != null) {
            //清空所有handler里消息
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    //刷新购物车数量
    public void refreshHintView() {
        // Only the bottom bar variant that set flashHintView shows a cart badge.
        if(flashHintView != null){
            StartupDataLoader.bindCartBadge(flashHintView);
        }
    }

    //注销该实例以避免内存泄漏
    public void release() {
        // After this, callbacks that check fragment or call isNotReady skip their work.
        fragment = null;
        contentBinding = null;
        mainAdapter = null;
    }


    /**
     * Ticks the flash-sale countdown once per second.
     */
    private Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            if (countdownHandler == null) {
                return;
            }
            // Clearing the queue first keeps at most one tick pending, even when onResume posts
            // while a tick is already scheduled.
            countdownHandler.removeCallbacksAndMessages(null);
            // Rescheduling stops once the countdown reports finished or has been cleared.
            if (limitTimeCountdown != null && !limitTimeCountdown.getFinished()) {
                limitTimeCountdown.refresh();
                countdownHandler.postDelayed(this, 1000);
            }
        }
    };





    /**
     * Rebuilds bannerUrls from the commodity's banner images.
     */
    private void bindBanners() {
        if(bannerUrls == null){
            bannerUrls = new ArrayList<>();
        }
        ArrayList<String> urls = detailModel.commodity == null ? null : detailModel.commodity.bannerImgs;
        // A missing or empty image list leaves the banner with whatever URLs it already has.
        if(urls == null || urls.isEmpty())  return;
        bannerUrls.clear();
        for(String url: urls) {
            // Each path is made absolute, and the order is kept so click positions match.
            bannerUrls.add(LinkRouter.toAbsoluteUrl(url));
        }
        bannerPager.updateUrls(bannerUrls);
    }


    //自定义滑动效果
    private LinearSmoothScroller createSmoothScroller() {
        return new LinearSmoothScroller(fragment.context) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)
                        contentBinding.list.getLayoutManager();
                // The scroll direction comes from the main list's layout manager.
                return layoutManager.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State st, RecyclerView.SmoothScroller.Action action) {
                int deltaX = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
                int deltaY;
                // A scroll to the top aligns the target exactly and clears the flag, so the next
                // scroll gets the offset again.
                if(scrollToTopPending) {
                    deltaY = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
                    scrollToTopPending = false;
                } else {
                    //非回到顶部时，额外留出固定高度的偏移
                    deltaY = calculateDyToMakeVisible(targetView, getVerticalSnapPreference()) - BaseViewModel.getHeight(980);
                }
                // Duration follows the straight-line distance; for example dx 0 and dy -3000 give
                // a distance of 3000.
                int time = calculateTimeForDeceleration((int) Math.sqrt((double)
                        (deltaX * deltaX + deltaY * deltaY)));
                // A zero time means there is nothing left to scroll, so the action is not updated.
                if (time > 0) {
                    action.update(-deltaX, -deltaY, time, mDecelerateInterpolator);
                }
            }
        };
    }

    /**
     * Routes smoothScrollToPosition on the main list through the custom scroller above.
     */
    private LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(fragment.context) {
            @Override
            public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State st, int position) {
                LinearSmoothScroller scroller = createSmoothScroller();
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
    }

    private void setupMainList() {
        // No data list or item binding: every row comes from addView.
        mainAdapter = new BaseRecyclerAdapter<>(fragment.activity, null, null);
        contentBinding.list.setLayoutManager(createLayoutManager());
        contentBinding.list.setAdapter(mainAdapter);
    }

    //设置轮播图的布局
    private void setupBanner() {
        // The banner is the first row added to mainAdapter.
        ScrollPagerBinding2 bannerBinding = (ScrollPagerBinding2)
                DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_banner, null, false);
        bannerPager = bannerBinding.scrollPager;
        bannerPager.setOnItemClickListener(bannerClickListener);
        bannerBinding.setGoodsInfo(this);

        ArrayList<String> list = new ArrayList<>();
        // Starts with an empty URL list; bindBanners fills it once the detail loads.
        bannerPager.getConfig().setImageSize(750, 750).setIndicatorSize(18, 14).setIndicatorMargin(10).setUrl(list);
        mainAdapter.addView(bannerBinding.getRoot());
    }

    /**
     * Opens the tapped banner image full size in ActivityBigPic, with no transition animation.
     */
    private IScrollPager.OnItemClickListener bannerClickListener = new IScrollPager.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if(bannerUrls == null) return; //点击轮播图, 查看大图
            // Positions outside the URL list are ignored.
            if(position < 0 || position >= bannerUrls.size()) return;
            String url = bannerUrls.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            if(fragment == null) return;
            Intent intent = new Intent(fragment.context, ActivityBigPic.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            fragment.activity.overridePendingTransition(0, 0);
        }
    };

    /**
     * Shows the liked or unliked icon from the collected state LinkRouter.isCollected reports for
     * this commodity.
     */
    private void refreshLikeIcon() {
        if(isNotReady() || likeIcon == null) return;
        boolean isLike = LinkRouter.isCollected(1, detailModel.commodity.commodityId);
        likeIcon.setImageResource(isLike ? R.mipmap.icon_goods_like : R.mipmap.icon_goods_unlike);
    }


    /**
     * Shows the coupon list in a bottom popup; needs the popup binding made in loadCoupons.
     */
    private void showCouponPopup() {
        if(fragment == null || couponPopupBinding == null || fragment.context == null) return;
        if(couponPopup == null) {
            couponPopup = new PopupWindow(couponPopupBinding.getRoot(),
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            configurePopup(couponPopup);//设置弹框参数
        }
        // The window is dimmed to half opacity; the dismiss listener from configurePopup sets it
        // back to 1.
        setWindowAlpha(0.5f);
        if(fragment != null && fragment.binding != null) {
            if(couponPopup != null){
                couponPopup.showAtLocation(((BottomBarBinding) fragment.binding).rootLayout, Gravity.BOTTOM, 0, 0);
            }
        }

        RecyclerView mRecyclerView = couponPopupBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is rebuilt on every show, over the shared coupons list, with this presenter
        // given to each row so it can call receiveCoupon.
        BindingInfo addBuilder = BindingInfo.create(R.layout.item_get_coupon, 3);
        addBuilder.addVariable(4, this);
        couponAdapter = new BaseRecyclerAdapter<>(fragment.context, coupons, addBuilder);
        mRecyclerView.setAdapter(couponAdapter);
    }

    /**
     * alpha runs from 0 (transparent) to 1 (opaque) and applies to the whole activity window.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = fragment.activity.getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = alpha;
        fragment.activity.getWindow().setAttributes(lp);
    }


    /**
     * Claims one coupon; a null coupon or one already received sends no request.
     */
    public void receiveCoupon(final GetCouponModel.CouponEntity coupon) {
        if(coupon == null || coupon.isGet) {
            return;
        }
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                if(response == null || response.body() == null) return;
                // Only result code 538 marks the coupon received, and notifyChange refreshes its
                // row; either way the server's message is shown.
                if(response.body().result == 538){
                    coupon.isGet = true;
                    coupon.notifyChange();
                    ToastUtils.show(response.body().error);
                }else {
                    ToastUtils.show(response.body().error);
                }
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {

            }
        }, ApiManager.create(GoodsApi.class).receiveCoupon(coupon.couponId));
    }


    /**
     * Reloads the coupons and shows the popup once they arrive.
     */
    public void reloadCoupons() {
        if(fragment == null) {
            return;
        }
        ApiManager.enqueue(new Callback<GetCouponModel>() {
            @Override
            public void onResponse(Call<GetCouponModel> call, Response<GetCouponModel> response) {
                if(response == null || response.body() == null) return;
                if(response.body().couponList != null){
                    // The popup opens only when a non-null coupon list arrives; an empty response
                    // or a failure shows nothing.
                    if(coupons == null) return;
                    coupons.clear();
                    coupons.addAll(response.body().couponList);
                    showCouponPopup();
                }
            }

            @Override
            public void onFailure(Call<GetCouponModel> call, Throwable t) {

            }
        }, ApiManager.create(GoodsApi.class).getCoupons(goodsId));

        // The tracker is notified right away, before the reload answers.
        purchasePresenter.onShowCoupons();
    }


    public void dismissCouponPopup() {
        if(couponPopup != null) {
            couponPopup.dismiss();
        }
    }



    /**
     * Each call inflates a new layout and a new popup showing the same promotions list.
     */
    public void showPromotionPopup() { //设置弹出促销信息
        if(fragment == null || fragment.context == null) {
            return;
        }
        ViewModelListBinding promotionPop = (ViewModelListBinding)
                DataBindingUtil.inflate(inflater, R.layout.view_goods_promotion_list, null, false);
        promotionPop.setViewModel(this);
        promotionPopup = new PopupWindow(promotionPop.getRoot(),
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        configurePopup(promotionPopup);//设置弹框参数

        setupPromotionList(promotionPop.recyclerView);

        // Dims the window like the coupon popup; dismissal restores full opacity through
        // configurePopup.
        setWindowAlpha(0.5f);
        promotionPopup.showAtLocation(((BottomBarBinding) fragment.binding).rootLayout, Gravity.BOTTOM, 0, 0);
    }


    public void dismissPromotionPopup() { //商品促销信息弹框的关闭
        // Dismisses only while the fragment and its context are still present.
        if(promotionPopup != null && fragment != null && fragment.context != null)
            promotionPopup.dismiss();
    }


    /**
     * The flag makes the smooth scroller align the first row exactly instead of applying its usual
     * offset.
     */
    public void scrollToTop() {
        if(contentBinding == null || contentBinding.list == null) return;
        scrollToTopPending = true;
        contentBinding.list.smoothScrollToPosition(0);
    }


    /**
     * 选择sku
     * **/
    public void selectSku(int goodsId, int position) {
        // Opens the link for the given goods and position through purchasePresenter once the
        // detail is ready.
        if(isNotReady()) {
            return;
        }
        purchasePresenter.openLink(goodsId, position);
    }


    /**
     * Followers open sharing; other viewers open customer chat.
     */
    public void onShareOrChatClick() {
        if(isFollower()) {
            openShareFragment();
        } else {
            if(isNotReady()) return;
            onChatClick();
        }
    }

    public boolean isFollower() {
        // Only the exact string "1" counts as a follower; any other value, null included, gives
        // false.
        return "1".equals(detailModel.isFlollower);
    }

    public void onNotifyClick(){
        // Asks purchasePresenter to set a reminder once the detail is ready.
        if(isNotReady()) {
            return;
        }
        purchasePresenter.remindMe();
    }


    public void onCheckoutClick() {
        // Hands checkout to purchasePresenter once the detail is ready.
        if(isNotReady()) {
            return;
        }
        purchasePresenter.checkout();
    }

    public void onCartButtonClick() {
        // Opens the shopping cart through purchasePresenter.
        if(isNotReady()) {
            return;
        }
        purchasePresenter.openShoppingCart();
    }

    public void onGiftButtonClick() {
        // Calls purchasePresenter.openComments.
        if(isNotReady()) {
            return;
        }
        purchasePresenter.openComments();
    }

    /**
     * 点击了收藏
     */
    public void onFavoriteClick(){
        // Toggles the collected state for this commodity, then redraws the like icon when the
        // server answers.
        if(isNotReady()) {
            return;
        }
        CollectHelper.toggleCollect(1, detailModel.commodity.commodityId,
                new Callback<HttpResultModel>() {
                    @Override
                    public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                        refreshLikeIcon();
                    }

                    @Override
                    public void onFailure(Call<HttpResultModel> call, Throwable t) {
                    }
                });
        // The tracker is told about the click right away, before the toggle answers.
        purchasePresenter.onCollectClick();
    }

    public void openShareFragment(){
        if(isNotReady()) {
            return;
        }
        // Sharing runs only when the fragment has an activity event to forward it to.
        if(fragment.getActivityEvent() != null) {
            fragment.getActivityEvent().share();
        }
    }

    public void onServiceClick() {
        // Always opens the platform's customer service.
        if(isNotReady()) {
            return;
        }
        if(purchasePresenter != null) {
            purchasePresenter.openCustomerService(LinkRouter.PLATFORM_SERVICE);
        }
    }

    public void onChatClick() {
        if(isNotReady())
            return;
        if(detailModel == null || detailModel.commodity == null) {
            return;
        }
        // A seller id of 1 opens platform service; any other seller opens merchant service.
        if(detailModel.commodity.sellerId == 1) {
            purchasePresenter.openCustomerService(LinkRouter.PLATFORM_SERVICE);
        } else {
            purchasePresenter.openCustomerService(LinkRouter.MERCHANT_SERVICE);
        }
    }

    /**
     * 点击加入购物车
     */
    public void onAddCartClick() {
        // Followers buy directly; other viewers open the SKU picker, but only for goods that can
        // be bought.
        if(isFollower()) {
            onBuyNow();
        } else {
            if(isNotReady() || !isPurchasable()) return;
            // Goods with isDistribution equal to 3 cannot go into the cart and show an error
            // instead.
            if(detailModel.isDistribution == 3){
                ToastUtils.show(R.string.error_add_cart);
                return;
            }
            if(purchasePresenter != null) purchasePresenter.selectSku();
        }
    }


    public void addToCart(ShopCartGoods.CartGoodsListEntity goods) { //加入购物车获取数据
        // Adds the chosen SKU and count to the cart; a null item or a released presenter sends
        // nothing.
        if(goods == null || fragment == null) return;
        ApiManager.enqueue(new Callback<ShopCartModel>() {
            @Override
            public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
                ShopCartModel response2 = response == null ? null : response.body();
                if(response2 == null ||  fragment == null) {
                    return;
                }
                // The toast shows success or the server's error, and the cart badge is refreshed
                // in both cases.
                if(response2.success()){
                    ToastUtils.show("加入到购物车成功！");
                } else {
                    ToastUtils.show(response2.error);
                }
                refreshHintView();
            }

            @Override
            public void onFailure(Call<ShopCartModel> call, Throwable t) {
                // A failed request shows a generic error and still refreshes the badge.
                if(fragment == null) return;
                ToastUtils.show("发生未知错误");
                refreshHintView();
            }
        }, ApiManager.create(ShopCartApi.class)
                .addToCart(goods.goodsId, goods.buyCount, goods.skuId));
    }


    /**
     * Fills the promotion popup list, sharing the promotions list that loadPromotions filled.
     */
    private void setupPromotionList(RecyclerView downPromotionListView) { //促销信息弹框绑定促销数据
        LinearLayoutManager manager = new LinearLayoutManager(fragment.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        downPromotionListView.setLayoutManager(manager);

        BindingInfo addBuilder = BindingInfo.create(R.layout.item_goods_detail_promotion_detail, 3);
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<>(
                fragment.context, promotions, addBuilder);
        downPromotionListView.setAdapter(mAdapter);
    }


    //popup弹框设置
    private void configurePopup(PopupWindow popup) {
        // Makes the popup respond to touches inside and outside its content.
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        // Gives the popup an empty bitmap background.
        popup.setBackgroundDrawable(new BitmapDrawable(fragment.getResources(), (Bitmap) null));
        popup.setAnimationStyle(R.style.popwin_anim_style);
        // Every dismissal, whether by tap or by code, restores full window opacity.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }



    /**
     * True until the detail has loaded with a commodity and init has set purchasePresenter, and
     * again after release.
     */
    public boolean isNotReady() {
        return fragment == null || contentBinding == null || detailModel
                == null || detailModel.commodity == null || purchasePresenter == null;
    }

    /** The Taobao bottom bar's buy label: the item opens in the trade SDK. */
    public void onLabelClick() {
        // Opens the item through purchasePresenter.openThirdPartyItem only once the detail is
        // ready.
        if (!isNotReady()) purchasePresenter.openThirdPartyItem();
    }
}
