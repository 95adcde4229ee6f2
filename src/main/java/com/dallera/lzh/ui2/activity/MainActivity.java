package com.dallera.lzh.ui2.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.dallera.common.bean.Link;
import com.dallera.common.callback.CountHolder;
import com.dallera.common.callback.EmptyHolder;
import com.dallera.common.callback.FlagHolder;
import com.dallera.common.callback.NamedCount;
import com.dallera.common.callback.OrderInfo;
import com.dallera.common.callback.QuantityHolder;
import com.dallera.common.callback.TextHolder;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.StartupDataLoader;
import com.dallera.lzh.cache.StoreTabCache;
import com.dallera.lzh.binding.MainActivityBinding;
import com.dallera.lzh.event.AppExitEvent;
import com.dallera.lzh.event.TradeEvents;
import com.dallera.lzh.promotion.PlaceholderModel;
import com.dallera.lzh.promotion.PromotionDialogHelper;
import com.dallera.lzh.ui.widget.ITab;
import com.dallera.lzh.ui2.fragment.MeFragment;
import com.dallera.lzh.ui2.viewmodel.TextVisibilityViewModel;
import com.dallera.lzh.ui3.home.IndexTabsFragment;
import com.dallera.lzh.ui3.shop.ShopActivity;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.order.activity.NewBuyCartActivity;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import top.talrator.ibase.base.BaseActivity;
import top.talrator.ui.LoadingDialog;
import top.talrator.utils.AndroidUtils;

/**
 * Main shell: four tabs (0 home, 1 store, 2 cart, 3 me) over one fragment container. The tab comes
 * from the "tabId" extra, on create and on every new intent. The store tab opens the store page
 * (the login when signed out). On create it asks for the promotion popup (shown once per
 * promotion); on each resume it asks for the cart count (the badge over the cart tab) and shows
 * the me tab's red dot while a push is unread.
 */
public class MainActivity extends BaseActivity<MainActivityBinding> {

    /** Themed tab icons, filled by ThemeService in the old five-tab order: normal state. */
    public static boolean tabsReady;
    public static String[] tabTitles = new String[5];
    /** Selected state of the themed tab icons. */
    public static String[] tabIcons = new String[5];
    public static String sessionKey;

    /** Theme slot of each of the four tabs: album, explore, crowdfunding, user. */
    private static final int[] THEME_SLOTS = {0, 1, 2, 4};

    private final TextVisibilityViewModel tabModel = new TextVisibilityViewModel();
    private final Fragment[] fragments = new Fragment[4];
    private ITab[] tabs;
    private int currentTab = -1;
    private LoadingDialog loading;

    /** A push (show_red_point) puts the red dot on the me tab; a request sent offline shows the no-network hint. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            findViewById("show_red_point".equals(intent.getAction()) ? R.id.redPoint : R.id.net_error_hint).setVisibility(View.VISIBLE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        getBinding().setTabModel(tabModel);
        tabs = new ITab[]{(ITab) findViewById(R.id.flow), (ITab) findViewById(R.id.store),
                (ITab) findViewById(R.id.buyCart), (ITab) findViewById(R.id.wode)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        applyThemeIcons();
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, new IntentFilter("show_red_point"), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, new IntentFilter("show_red_point"));
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(getPackageName() + ".NetWorkError"));
        selectTab(getIntent().getIntExtra("tabId", 0));
        PromotionDialogHelper.show(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("tabId")) {
            selectTab(intent.getIntExtra("tabId", 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StartupDataLoader.fetchCartGoodsNumber(model -> {
            if (model != null) onEventMainThread(new CountHolder(StringUtils.normalizeCount(model.num)));
        });
        findViewById(R.id.redPoint).setVisibility("true".equals(CacheStore.get("show_red_point_me")) ? View.VISIBLE : View.GONE);
        if (AndroidUtils.INSTANCE.isNetworkConnected()) findViewById(R.id.net_error_hint).setVisibility(View.GONE);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void selectTab(int index) {
        if (index == 1 && !UserSession.isLoggedIn()) {
            UserSession.toLogin(this);
            return;
        }
        if (index == 1) {
            // The store page is the one the shop info names; without it, the spokesperson page.
            StoreTabCache.INSTANCE.load(info -> startActivity(new Intent(this, ShopActivity.class)
                    .putExtra("url", info == null ? null : info.storeUrl())));
            return;
        }
        if (index < 0 || index >= fragments.length) {
            index = 0;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fragment_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].checked = i == index;
            tabs[i].setChecked(i == index);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 2:
                return new NewBuyCartActivity();
            case 3:
                return new MeFragment();
            default:
                return new IndexTabsFragment();
        }
    }

    private void applyThemeIcons() {
        if (!tabsReady) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].normalIconUrl = tabTitles[THEME_SLOTS[i]];
            tabs[i].selectedIconUrl = tabIcons[THEME_SLOTS[i]];
            tabs[i].setChecked(i == currentTab);
        }
    }

    /** Cart count from the cart page: shown on the badge over the cart tab, hidden at 0. */
    public void onEventMainThread(CountHolder holder) {
        tabModel.getText().set(String.valueOf(holder.count));
        tabModel.bindTitleBar().set(holder.count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The theme's tab icons are ready. */
    public void onEventMainThread(EmptyHolder holder) {
        applyThemeIcons();
    }

    public void onEventMainThread(AppExitEvent event) {
        finish();
    }

    /** Logout: the badge hides and the tabs start again, from home, for the next user. */
    public void onEventMainThread(PlaceholderModel model) {
        onEventMainThread(new CountHolder(0));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) transaction.remove(fragments[i]);
            fragments[i] = null;
        }
        transaction.commitAllowingStateLoss();
        currentTab = -1;
        selectTab(0);
    }

    /** The cart's refresh (flag set): the cart tab loads again. The customer-service chat posts it unset: nothing here to redo. */
    public void onEventMainThread(FlagHolder holder) {
        NewBuyCartActivity cart = (NewBuyCartActivity) fragments[2];
        if (holder.flag && cart != null && cart.iRecyclerView != null) cart.iRecyclerView.refresh();
    }

    /** The trade SDK is set up before a Taobao page opens: loading until it is done. */
    public void onEventMainThread(TradeEvents.InitStart event) {
        if (loading == null) loading = new LoadingDialog(this, "加载中...");
        loading.show();
    }

    public void onEventMainThread(TradeEvents.InitFinish event) {
        if (loading != null) loading.dismiss();
    }

    /** An order's copy button: its id goes to the clipboard. */
    public void onEventMainThread(TextHolder holder) {
        AndroidUtils.INSTANCE.copyToClipboard(holder.text);
        ToastUtils.show("订单编号已复制");
    }

    /** "Order again" of an unpaid order that ran out: back to this screen's home tab to shop again. */
    public void onEventMainThread(QuantityHolder holder) {
        startActivity(new Intent(this, MainActivity.class).putExtra("tabId", 0));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (loading != null) loading.dismiss();
        PromotionDialogHelper.dismiss();
        super.onDestroy();
    }

    /** An order page's after-sale button: count 1 applies for after-sale, 0 picks the service first. */
    public void onEventMainThread(OrderInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("url", info.orderId);
        bundle.putString("sellerId", info.remark);
        LinkRouter.startPage(this, info.count == 1 ? WebViewApplyAfterSale.class : WebViewApplyRefund.class, bundle);
    }

    /** An order page's service button: seller "1" is the platform's customer service, others their merchant. */
    public void onEventMainThread(com.dallera.common.callback.ExtraData data) {
        if ("1".equals(data.tag)) LinkRouter.openKefuChatChecked(this, data.extras);
        else LinkRouter.openMerchantChat(data.tag, data.extras, this);
    }

    /** A link from the cart page (goods, or -1001 the cart's confirm page): opened by the link router. */
    public void onEventMainThread(NamedCount count) {
        Link link = new Link();
        link.setLinkId(count.name);
        link.setLinkType(count.count);
        LinkRouter.dispatchLink(this, link);
    }
}
