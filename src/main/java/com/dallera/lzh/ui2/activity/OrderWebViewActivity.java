/*
 * Handles order and shopping pages inside a web view. interceptUrl is final and returns true on
 * every path, routing each navigation by its path: confirm pages with an address, service,
 * collection toggles, cart, payment, login, then handleTemplateUrl, and finally appendAppFlag. An
 * activity whose entry url is a confirm page registers on EventBus in init. It then loads any
 * ImageUrlHolder url posted by another page's confirm navigation. Payment goes through one reused
 * PaymentDialog, and closing or leaving it finishes the activity after notifying earlier pages
 * through ActivityMessenger by simple class name.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import top.talrator.utils.LogUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.event.ActivityMessenger;
import com.dallera.common.callback.QuantityHolder;
import com.dallera.common.ui.PaymentDialog;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.promotion.ImageUrlHolder;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.ui.activity.MyOrderActivity;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

public abstract class OrderWebViewActivity<T extends ViewDataBinding> extends BaseWebViewActivity<T> {

    /**
     * Receives true when the collection url ends in "1".
     */
    public abstract void setCollected(boolean collected);

    /**
     * Called only when the service url carries a non-empty sellerId.
     */
    public abstract void onServiceRequested();
    public abstract void updateTitle(String url);

    private void appendAppFlag(String url){

        if (url.contains("?")) {
            url += "&isApp=1";
        } else {
            url += "?isApp=1";
        }
        updateTitle(url);
    }

    /**
     * Chooses by the simple class name of this activity. For GoodsDetailActivity it removes and
     * then posts code 1, and for WebViewForDingZhi it posts code 1.
     */
    private void openPreviousPage() {

        String className = getPageClassName();
        if (className == null) {
            return;
        }

        if (className.startsWith("GoodsDetailActivity")) {

            ActivityMessenger.remove(GoodsDetailActivity.class, 1);
            ActivityMessenger.post(GoodsDetailActivity.class, 1);
        } else if (className.startsWith("WebViewForDingZhi")) {

            ActivityMessenger.post(WebViewForDingZhi.class, 1);
        }
    }

    /**
     * Both checks are independent. WebViewForDingZhi receives code 2 and WebViewForCarPay receives
     * code 1.
     */
    private void setResultForPayment(){

        String className = getPageClassName();
        if (className == null) {
            return;
        }

        if (className.startsWith("WebViewForDingZhi")) {
            ActivityMessenger.post(WebViewForDingZhi.class, 2);
        }

        if (className.startsWith("WebViewForCarPay")) {
            ActivityMessenger.post(WebViewForCarPay.class, 1);
        }
    }

    /**
     * Returns the text after the last dot, for example "a.b.PayPage" gives "PayPage". It returns
     * null when there is no dot or the name ends with one. A nested class keeps its outer prefix,
     * as in "Outer$Inner".
     */
    private String getPageClassName(){
        String className = getClass().getName();
        if (className == null) {
            return null;
        }
        int begin = className.lastIndexOf(".") + 1;
        if (begin < className.length() && begin >= 1) {
            return className.substring(begin);
        }

        return null;
    }

    @Override
    protected void onDestroy() {
        // The dialog is released after the base has destroyed the WebView.
        super.onDestroy();

        PaymentDialog dialog = this.orderDialog;
        if (dialog != null){
            dialog.release();
        }
    }

    /**
     * Last hook before the default appendAppFlag; returning true consumes the url.
     */
    protected boolean handleTemplateUrl(String url, String subUrl){

        return false;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url) {
        return false;
    }

    public void onCartOpened(String url){}
    public PaymentDialog orderDialog;

    /**
     * The dialog is created once and reused. Each call sets the deadline, price and orderId from
     * the url's query and then sets a fresh dismiss callback after show2. "findOrder" opens
     * MyOrderActivity on page 0, and both that choice and dismissal notify earlier pages and
     * finish this activity.
     */
    private void showOrderDialog(String url) {

       if (orderDialog == null) {
           orderDialog = new PaymentDialog(this) {

               @Override
               public void findOrder() {

                   Bundle bundle = new Bundle();
                   bundle.putInt("page", 0);
                   LinkRouter.startPage(activity, MyOrderActivity.class, bundle);
                   openPreviousPage();
                   finish();
               }

               @Override
               public void orderAgain() {

                   QuantityHolder info = new QuantityHolder();
                   EventBus.getDefault().post(info);
               }
           };
       }

        HashMap<String, String> map = StringUtils.parseQuery(url);

        orderDialog.setDeadline(StringUtils.toLong(map.get("deadline")))
                .setPrice(StringUtils.toDouble(map.get("price")))
                .setOrderId(map.get("orderId"))
                .show2()
                .setCallback(new PaymentDialog.DismissCallback() {
                    @Override
                    public void onDismiss() {
                        openPreviousPage();
                        finish();
                    }
                });
    }

    @Override
    public void init() {

        super.init();

        // Registers only when the entry url is a confirm page. The base onDestroy unregisters.
        if (isConfirmPage(StringUtils.getPathAndQuery(url))) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Ignores holders whose url fails isUrl, and loads the url only when this activity's entry
     * page is a confirm page.
     */
    public void onEvent(ImageUrlHolder holder) {
        if (holder == null || !UserUtils.isUrl(holder.imageUrl)) {
            return;
        }

        if (isConfirmPage(StringUtils.getPathAndQuery(url))){

            WebView webView = getWebView();
            if (webView != null) {
                webView.loadUrl(holder.imageUrl);
            }
        }
    }

    private boolean isConfirmPage(String subUrl){
        // Two of the three prefixes require a "?" right after the page name.
        return subUrl != null && (subUrl.startsWith("/commodity/commodity_confirm.html?")
                || subUrl.startsWith("/module/cartConfirm.html")
                || subUrl.startsWith("/assets/templates/confirm.html?"));
    }

    @Override
    public final boolean interceptUrl(WebView view, String url) {

        String subUrl = StringUtils.getPathAndQuery(url);
        // A url with no parsable path still gets the flag and is consumed.
        if (subUrl == null) {

            appendAppFlag(url);
            return true;
        } else if (isConfirmPage(subUrl) && subUrl.contains("addressId=")) {

            ImageUrlHolder holder = new ImageUrlHolder();
            holder.imageUrl = url + "&isApp=1";
            EventBus.getDefault().post(holder);
            setResultForPayment();
            return true;
        } else if (subUrl.startsWith("/assets/templates/service.html")) {

            HashMap<String, String> maps = StringUtils.parseQuery(url);
            String id = maps.get("sellerId");
            if (!TextUtils.isEmpty(id)){
                onServiceRequested();
            }

            return true;
        } else if (subUrl.startsWith("/commodity/commodity_gocol.html?isCollection=")) {

            // The state is read from the url's last character: "...isCollection=1" gives true and
            // "...isCollection=0" gives false.
            boolean isCollection = url.endsWith("1");
            setCollected(isCollection);
            return true;
        } else if (subUrl.startsWith("/assets/templates/crowdfunding_gocol.html?isCollection=")){

            boolean isCollection = url.endsWith("1");
            setCollected(isCollection);
            return true;
        } else if (subUrl.startsWith("/module/shoppingCart.html")) {

            onCartOpened(url);

            LinkRouter.openShoppingCart(activity);
            return true;
        } else if (subUrl.startsWith("/commodity/epay.html") ||
                subUrl.startsWith("/assets/templates/epay.html")) {

            showOrderDialog(url);
            return true;
        } else if (subUrl.startsWith("/assets/templates/logreg-login.html")) {

            // A logged-in user is logged out with a toast, and the login page opens in every case.
            // A confirm-page activity also finishes itself.
            if (UserSession.isLoggedIn()){

                UserSession.logout();
                ToastUtils.show("登录过期,请重新登录!");
                LogUtils.logWithTag("===login===", "need logout by web...");
            }
            UserSession.toLogin((Context) activity);

            //if is from confirm page, just finish current page
            if (isConfirmPage(StringUtils.getPathAndQuery(this.url))) {
                finish();
            }
            return true;
        }

        if (handleTemplateUrl(url, subUrl)) {
            return true;
        }

        appendAppFlag(url);
        return true;
    }
}
