/*
 * Shows one order's detail as a list page. parseArguments reads the order id and parent flag from
 * the intent extras, and requestPage uses them to pick the parent-order or normal detail request.
 * initView inflates the address and status headers and the money and time footers.
 * updateOrderDetail fills those views from the response, toggles action-bar buttons and starts a
 * payment or group countdown, and each row's nested goods list is bound through bindListener.
 * initView must run first, because updateOrderDetail skips all page-specific work while those
 * bindings are null.
 */
package com.dallera.order.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;
import top.talrator.utils.DateUtils;
import com.dallera.common.bean.Item;
import com.dallera.common.bean.Order;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.CountdownManager;
import com.dallera.order.action.OrderActionHelper;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.binding.BaseOrderDetailBinding;
import com.dallera.order.binding.NewMyOrderBaseBinding;
import com.dallera.order.binding.OrderDetailView;
import com.dallera.order.binding.OrderItemBaseBinding;
import com.dallera.order.binding.OrderPriceBaseBinding;
import com.dallera.order.binding.OrderTimeBindingBase;
import com.dallera.order.bean.NewMyOrderBean;
import com.dallera.order.model.NewMyOrderDetailModel;
import com.dallera.order.viewmodel.CountdownViewModel;

import java.util.ArrayList;

import retrofit2.Call;

public class NewOrderDetailActivity extends BaseListActivity {

    /**
     * Set only in parseArguments, and passed as the sole argument to whichever detail request
     * requestPage picks.
     */
    private String orderId;
    /**
     * Inflated with no parent in initView so it can be handed to the adapter as a header. It is
     * nulled in onDestroy.
     */
    private ViewDataBinding addressBinding;
    private OrderDetailView statusBinding;
    private OrderTimeBindingBase timeBinding;
    /**
     * Created on the first copy tap and reused afterwards, so repeated taps reshow one toast
     * instead of stacking new ones.
     */
    private Toast copyToast;
    private OrderPriceBaseBinding moneyBinding;
    /**
     * The included action bar; its receive, pay and delete buttons are hidden or shown by the
     * result handling and the countdown listener.
     */
    public OrderItemBaseBinding mainBinding;
    /**
     * Action helper shared by the goods rows and the action bar; onDestroy cancels its pending
     * request.
     */
    private OrderActionHelper goodsAdapter;
    /**
     * Static, so it is shared by all instances. Each instance keeps its own copy in
     * parentDetail to decide which API requestPage uses.
     */
    public static boolean isParent;
    /**
     * Copied from the static flag in parseArguments, so a later change to isParent by another page
     * does not switch this page's request.
     */
    public boolean parentDetail;
    /**
     * Filled only for old orders; the string concatenation turns a null id into the text "null".
     */
    public String sellerId;
    public String stateName;
    public Order order;
    /**
     * First goods item of the first row of the latest result; it keeps its earlier value when that
     * result has no goods.
     */
    public Item firstItem;
    /**
     * Replaced by bindAddressAndStatus on every bound result; the countdown listener compares
     * against it by identity.
     */
    public CountdownViewModel statusViewModel;

    public boolean viewsBound = false;    //各个子View只能绑定到唯一的父View中一次

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order_detail;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        // Assumes the binding created from getLayoutId is a BaseOrderDetailBinding.
        return ((BaseOrderDetailBinding) binding).recyclerView;
    }

    @Override
    public BindingInfo getBindingInfo() {
        // Every row uses item_order_detail with the order bean variable; bindListener then fills
        // each row's own goods list.
        return BindingInfo
                .create(R.layout.item_order_detail, BindingVariables.orderBean)
                .setOnBindListener(bindListener);
    }

    private BindingInfo.OnBindListener bindListener =
            new BindingInfo.OnBindListener() {

                @Override
                public <T> void onBind(T item, int position, ViewDataBinding binding) {
                    // Only rows whose binding and item both have the expected types get a goods
                    // list; other rows keep only the default binding.
                    if (binding instanceof NewMyOrderBaseBinding
                            && item instanceof NewMyOrderBean) {
                        bindGoodsList((NewMyOrderBaseBinding) binding, ((NewMyOrderBean) item).getList());
                    }
                }
            };

    /**
     * 绑定订单下的商品列表
     */
    private void bindGoodsList(NewMyOrderBaseBinding binding,
                               ArrayList<Item> list) {
        // A missing binding or goods list leaves the row's inner list untouched.
        if (binding == null || list == null) return;
        // Created lazily and then shared by every row, so all goods items talk to one helper.
        if (goodsAdapter == null) {
            goodsAdapter = new OrderActionHelper(this);
        }
        BindingInfo goodsInfo =
                BindingInfo.create(R.layout.item_goods_list, BindingVariables.goods)
                        .addVariable(BindingVariables.actionHelper, goodsAdapter);

        binding.recyclerList.setData(goodsInfo, list);
        binding.recyclerList.setHasFixedSize(true);
    }

    @Override
    public Call<NewMyOrderDetailModel> requestPage(int page) {
        // Both endpoints take the same order id; only parentDetail decides which one is called.
        return parentDetail ? ApiManager.create(ShopCartApi.class).getParentOrderDetail(orderId)
                : ApiManager.create(ShopCartApi.class).getOrderDetail(orderId);
    }

    /**
     * @return true 表示缺少订单参数
     */
    @Override
    public boolean parseArguments() {
        Bundle bundle = getIntent().getExtras();
        // Per the method's contract, true means the order argument is missing.
        if (bundle == null) return true;

        if (bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
            // getBoolean yields false when the key is absent, so the normal detail request is the
            // default.
            isParent = bundle.getBoolean("isParent");
            parentDetail = isParent;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void initView() {
        // The detail page is a single response, so pull-to-refresh and paging are switched off.
        enableRefresh = false;
        enableLoadMore = false;
        ((BaseOrderDetailBinding) binding).titleBar.getViewModel().rightViewVisibility.set(View.GONE);


        // Inflated with a null parent and without attaching, so each root can be added to the
        // adapter exactly once later on.
        addressBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_order_detail_address, null, false);
        statusBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_order_detail_status, null, false);
        timeBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_order_detail_time, null, false);
        moneyBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_order_detail_money, null, false);
        if(timeBinding != null && timeBinding.tvNumber != null){
            timeBinding.tvNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies whatever text the number view currently shows, i.e. what setOrder
                    // bound there.
                    String strAgentId = timeBinding.tvNumber.getText().toString();
                    ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(strAgentId);
                    if (copyToast == null) {
                        copyToast = Toast.makeText(getApplicationContext(), "订单编号已复制", Toast.LENGTH_LONG);
                    }
                    // Gravity is set on every tap, so the reused toast always appears centred.
                    copyToast.setGravity(Gravity.CENTER, 0, 0);
                    copyToast.show();
                }
            });
        }
        mainBinding = ((BaseOrderDetailBinding) binding).includeActionBar;

        // Address goes above status in the header order; the footers are only added after a result
        // arrives, in attachViews.
        adapter.addView(addressBinding.getRoot());
        adapter.addView(statusBinding.getRoot());
    }

    @Override
    public boolean handleResult(ListModel data) {
        // Casts on the assumption that the list model is the type requested in requestPage.
        return updateOrderDetail((NewMyOrderDetailModel) data);
    }

    public boolean updateOrderDetail(NewMyOrderDetailModel obj) {
        // Before initView has inflated the headers, only the base list handling runs.
        if (binding == null
                || addressBinding == null || statusBinding == null) {
            return super.handleResult(obj);
        }
        // For old orders the order itself acts as parentOrder, so the later steps that read
        // parentOrder still get data.
        if (obj != null && obj.isOldOrder()) {
            obj.parentOrder = obj.order;
            sellerId = obj.parentOrder.getSellerId() + "";
            stateName = obj.parentOrder.getStateName() + "";
            // A cancelled or closed state name hides the whole action bar.
            if (stateName.equals("已取消") || stateName.equals("交易关闭")) {
                if(mainBinding != null && mainBinding.getRoot() != null){
                    mainBinding.getRoot().setVisibility(View.GONE);
                }
            }
        }

        if (obj != null) {
            order = obj.order;
        }

        // receiveText shows only when afterSale is 1; 0, any other value or a missing order hides
        // it, e.g. afterSale 2 gives GONE.
        if (obj != null && ((BaseOrderDetailBinding) binding).includeActionBar != null
                && ((BaseOrderDetailBinding) binding).includeActionBar.receiveText != null) {
            if (obj != null && obj.order != null
                    && obj.order.afterSale != 0) {
                if (obj.order.afterSale == 1) {
                    ((BaseOrderDetailBinding) binding).includeActionBar.receiveText.setVisibility(View.VISIBLE);
                } else {
                    ((BaseOrderDetailBinding) binding).includeActionBar.receiveText.setVisibility(View.GONE);
                }
            } else {
                ((BaseOrderDetailBinding) binding).includeActionBar.receiveText.setVisibility(View.GONE);
            }
        }

        // This must run before startCountdown, which needs the status view model created here and
        // returns early without it.
        bindAddressAndStatus(obj);

        startCountdown(obj);

        loadFirstItem(obj);

        // The base handling still runs afterwards so the order rows themselves are shown.
        return super.handleResult(obj);
    }

    private void loadFirstItem(NewMyOrderDetailModel obj){
        if (obj == null || obj.getList() == null || obj.getList().isEmpty()
                || obj.getList().get(0) == null)
            return;
        // Assumes the first row is a NewMyOrderBean; only its first goods entry is kept.
        ArrayList<Item> goods = ((NewMyOrderBean) obj.getList().get(0)).getList();
        if (goods == null || goods.isEmpty()) return;
        this.firstItem = (Item) goods.get(0);
    }
    /**
     * 判断当前订单是否为拼团订单
     *
     * @param order - 订单信息
     * @return 是否需要显示拼团倒计时
     */
    private boolean isGroupStreamOrder(Order order) {
        // Needs the group info object, order class 2 and state 20 all at once; a null order gives
        // false.
        return order != null
                && order.groupStreamInfo != null
                && order.getOrderClassic() == 2
                && 20 == order.getStateId();
    }

    private void bindAddressAndStatus(NewMyOrderDetailModel obj) {
        // Without an address or parent order nothing is bound and the footers stay unattached.
        if (obj == null || obj.orderAddress == null
                || obj.parentOrder == null) {
            return;
        }

        addressBinding.setVariable(BindingVariables.address, obj.orderAddress);

        // A fresh model per result, so the listener registered for an earlier result no longer
        // matches it.
        statusViewModel = new CountdownViewModel();
        statusViewModel.minuteText.set(obj.parentOrder.getStateName());
        statusBinding.setViewModel(statusViewModel);
        if (statusBinding != null && obj.parentOrder.getWarehouse() != null) {
            // Warehouse names longer than 14 characters are cut, e.g. a 20-character name shows
            // its first 14 characters followed by "···".
            if ((obj.parentOrder.getWarehouse() + "").length() > 14) {
                statusBinding.labelView.setText((obj.parentOrder.getWarehouse() + "").substring(0, 14) + "···");
            } else {
                statusBinding.labelView.setText(obj.parentOrder.getWarehouse() + "");
            }
        } else {
            // INVISIBLE rather than GONE, so the label still keeps its space in the layout.
            statusBinding.labelView.setVisibility(View.INVISIBLE);
        }
        statusBinding.setOrder(obj.parentOrder);


        timeBinding.setOrder(obj.parentOrder);

        moneyBinding.setOrder(obj.parentOrder);

        mainBinding.setOrder(obj.parentOrder);
        // Replaces the helper, so the action bar gets a new one while goods rows bound earlier
        // keep the previous one.
        goodsAdapter = new OrderActionHelper(this);
        mainBinding.setActionHelper(goodsAdapter);

        attachViews();
    }

    private void attachViews() {
        // A view can have only one parent, so a later result must not add the footers a second
        // time.
        if (viewsBound) return;

        viewsBound = true;

        // Money is added before time, so it sits above it at the bottom.
        adapter.addFooterView(moneyBinding.getRoot());
        adapter.addFooterView(timeBinding.getRoot());
    }

    private void startCountdown(NewMyOrderDetailModel obj) {
        if (obj == null || obj.order == null) return;

        boolean isGroupStream = isGroupStreamOrder(obj.order);
        // Remaining time in seconds; it stays 0 for orders that need no countdown.
        long timeout = 0L;

        if (isGroupStream) {  //拼团订单
            // 服务器返回的时间是毫秒的时间戳,需要转换成秒
            timeout = obj.order.groupStreamInfo.timeout / 1000L
                    - DateUtils.getCurrentTimeSeconds();
        } else {  //普通订单
            // Only state 10 counts down to the off time, which is already in seconds; every other
            // state keeps timeout at 0.
            if (obj.parentOrder.getStateId() == 10) {
                timeout = obj.parentOrder.getOffTime()
                        - DateUtils.getCurrentTimeSeconds();
            }
        }
        // Less than one second left, or no status model, means no countdown and the default status
        // text stays.
        if (timeout < 1 || statusViewModel == null) return;


        statusViewModel.secondText.set(isGroupStream ? "好友筹时间剩余" : "支付时间剩余");
        statusViewModel.running.set(true);

        // hourValue holds whole hours and minuteValue the minutes within the hour.
        // For example, 3725 s gives hour 1, minute 2, second 5.
        statusViewModel.hourValue.set((int) timeout / 3600);
        // Casting before dividing works on the int value of timeout; 3725 s gives a minute value
        // of 2.
        statusViewModel.minuteValue.set((int) (timeout % 3600) / 60);
        statusViewModel.secondValue.set((int) timeout % 60);

        //开始倒计时
        CountdownManager.getInstance().register(statusBinding, statusViewModel)
                .listener = new ThreadUtils.OnFinishListener() {
            @Override
            public <T> void onFinish(T params) {
                // Identity check, so a finish callback for any other model leaves the buttons
                // alone.
                if (params == statusViewModel) {//支付倒计时结束
                    if (mainBinding != null) {
                        //隐藏支付按钮
                        mainBinding.payText.setVisibility(View.GONE);
                        //隐藏更多按钮
                        mainBinding.deleteText.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and drops the request still held by the helper, so it does not complete after
        // the page is destroyed.
        if(this.goodsAdapter != null){
            if(this.goodsAdapter.request != null){
                this.goodsAdapter.request.cancel();
            }
            this.goodsAdapter.request = null;
        }
        mainBinding = null;
        addressBinding = null;
        // Clears the process-wide countdown manager that startCountdown registered this page's
        // status view with.
        CountdownManager.getInstance().clear();
    }

    /** What the page last did for the user; 1 once customer service was asked for. */
    public int state;

    /**
     * Only stores the value; nothing in this class reads it back.
     */
    public void updateState(int state) {
        this.state = state;
    }
}
