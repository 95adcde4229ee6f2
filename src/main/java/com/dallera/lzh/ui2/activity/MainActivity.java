package com.dallera.lzh.ui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dallera.common.bean.Link;
import com.dallera.common.callback.CountHolder;
import com.dallera.common.callback.EmptyHolder;
import com.dallera.common.callback.NamedCount;
import com.dallera.common.callback.OrderInfo;
import com.dallera.lzh.R;
import com.dallera.lzh.cache.StoreTabCache;
import com.dallera.lzh.binding.MainActivityBinding;
import com.dallera.lzh.event.AppExitEvent;
import com.dallera.lzh.promotion.PromotionDialogHelper;
import com.dallera.lzh.ui.widget.ITab;
import com.dallera.lzh.ui2.fragment.MeFragment;
import com.dallera.lzh.ui2.viewmodel.TextVisibilityViewModel;
import com.dallera.lzh.ui3.home.IndexTabsFragment;
import com.dallera.lzh.ui3.shop.ShopActivity;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.order.activity.NewBuyCartActivity;

import de.greenrobot.event.EventBus;
import top.talrator.ibase.base.BaseActivity;

/**
 * Main shell: four tabs (0 home, 1 store, 2 cart, 3 me) over one fragment container. The tab comes
 * from the "tabId" extra, on create and on every new intent. The store tab opens the store page.
 * On create it asks for the promotion popup (shown once per promotion).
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

    public int getCurrentTab() {
        return currentTab;
    }

    private void selectTab(int index) {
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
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
