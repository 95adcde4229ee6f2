/*
 * Startup and session loaders that each enqueue one asynchronous Retrofit call through ApiManager
 * and store the result in shared caches. CacheStore holds the WeChat public number, chat
 * credentials, splash info and cart count, and PrefsStore holds the recommended brand. The
 * chat-account loader also logs in to customer-service chat and the Tencent IM SDK, then posts a
 * StubModel event and notifies any registered connection listener. loadStartPage hands the model
 * to a worker thread, which downloads the splash image only when nothing is cached or the startId
 * changed. Every failure callback is empty, so earlier cached values stay in place.
 */
package com.dallera.lzh.api;

import android.view.View;
import android.widget.TextView;

import com.example.interfacemodel.callback.CallbackRegistry;
import com.example.tengxunim.manager.LoginManager;
import com.talrelin.fastandroiddev3.base.utils.FileUtils;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.net.FileDownloader;
import com.dallera.common.api.StartPageApi;
import com.dallera.common.bean.HuanXinAccount;
import com.dallera.common.bean.WeChatAccount;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.model.RecommendBrand;
import com.dallera.common.model.StartPageModel;
import com.dallera.huanxin.kefu.KefuChat;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.promotion.StubModel;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.PrefsStore;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.bean.CartGoodsNumber;
import com.tencent.imsdk.TIMCallBack;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;

/**
 * Holds no state of its own. All methods are static and communicate through CacheStore,
 * PrefsStore, CallbackRegistry, LoginManager and the callbacks passed in.
 */
public class StartupDataLoader {
    /**
     * Creates a chat client for the "kefu" channel with the app key from LinkRouter and gives it
     * the chat credentials from the server. It then logs in with the user name and password held
     * by UserSession, so two credential pairs from different sources are used.
     */
    private static void startKefuChat(final String accountName, final String accountPwd) {
        KefuChat chat = KefuChat.create("kefu", LinkRouter.getAppKey(), AppApplication.getInstance());
        chat.setCredentials(accountName, accountPwd);
        chat.login(UserSession.getUserName(), UserSession.getPassword());
    }
    /**
     * 加载微信相关
     */
    public static void loadWeChatAccount(){
        ApiManager.enqueue(new Callback<WeChatAccount>() {
            @Override
            public void onResponse(Call<WeChatAccount> call, Response<WeChatAccount> response) {
                // response is null-checked before body() is read. Retrofit returns a null body for
                // unsuccessful responses, and that ends the callback without touching the cache.
                WeChatAccount model = null;
                if (response != null) {
                    model = response.body();
                }
                if (model == null) return;

                // Only the public number is cached, under the key WeChatAccount, replacing any
                // earlier value.
                CacheStore.put("WeChatAccount", model.weChatPublicNumber);
            }

            @Override
            public void onFailure(Call<WeChatAccount> call, Throwable t) {

            }
        }, ApiManager.create(ShopService.class).getWeChatAccount());
    }

    public static void loadHuanXinAccount(){
        ApiManager.enqueue(new Callback<HuanXinAccount>() {
            @Override
            public void onResponse(Call<HuanXinAccount> call, Response<HuanXinAccount> response) {
                HuanXinAccount model = null;
                if (response != null) {
                    model = response.body();
                }
                // Both the chat user name and password must be non-empty. identifier and userSig
                // are not checked and are cached even when empty.
                if (model == null || StringUtils.isEmpty(model.easePassword) || StringUtils.isEmpty(model.easeUserName)) return;
                // The credentials are cached before any login is attempted, so they persist even
                // if both logins below fail.
                CacheStore.put("huanxin_id", model.easeUserName);
                CacheStore.put("huanxin_pw", model.easePassword);
                CacheStore.put("yun_identifier", model.identifier);
                CacheStore.put("yun_userSig", model.userSig);
                // These static fields mirror the credentials in memory alongside the cached
                // copies.
                CallbackRegistry.currentUser = model.easeUserName;
                CallbackRegistry.chatPassword = model.easePassword;
                // login2 is called right after startKefuChat returns, and the IM login does not
                // depend on the chat login's result.
                startKefuChat(model.easeUserName, model.easePassword);
                LoginManager.login2(model.identifier, model.userSig, new TIMCallBack() {
                    // IM login errors are ignored, so LoginManager.loggedIn keeps its previous
                    // value.
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess() {
                        // The flag is set first, so handlers of the StubModel event and the
                        // connection listener already see the logged-in state.
                        LoginManager.loggedIn = true;
                        de.greenrobot.event.EventBus.getDefault().post(new StubModel());
                        // The listener is optional; without one, only the event bus is notified.
                        if (null != CallbackRegistry.connectionListener) {
                            CallbackRegistry.connectionListener.onConnectionChanged(true);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<HuanXinAccount> call, Throwable t) {

            }
        }, ApiManager.create(ShopService.class).getHuanXinAccount());
    }

    /**
     * 推荐品牌
     */
    public static void loadRecommendBrand() {
        ApiManager.enqueue(new Callback<RecommendBrand>() {
            @Override
            public void onResponse(Call<RecommendBrand> call, Response<RecommendBrand> response) {
                RecommendBrand model = null;
                if (response != null) {
                    model = response.body();
                }
                // Both the body and its brand must be present; otherwise the stored ids stay
                // unchanged.
                if (model == null || model.brand == null)
                    return;

                // The brand id and its city id are written as two separate int preferences.
                PrefsStore.getDefault().putInt("brand_recommend_id", model.brand.brandId);
                PrefsStore.getDefault().putInt("brand_recommend_cityId", model.brand.cityId);
            }

            @Override
            public void onFailure(Call<RecommendBrand> call, Throwable t) {

            }
        }, ApiManager.create(ShopService.class).getRecommendBrand());
    }

    /**
     * 启动页
     */
    public static void loadStartPage() {
        ApiManager.enqueue(new Callback<StartPageModel>() {
            @Override
            public void onResponse(Call<StartPageModel> call, Response<StartPageModel> response) {
                StartPageModel model = null;
                if (response != null) {
                    model = response.body();
                }
                // A null body skips caching. Otherwise cacheStartPage moves the comparison and any
                // file work off this callback onto a ThreadUtils worker.
                if (model == null) return;

                //启动页缓存
                cacheStartPage(model);
            }

            @Override
            public void onFailure(Call<StartPageModel> call, Throwable t) {

            }
        }, ApiManager.create(StartPageApi.class).getStartPage());
    }

    /**
     * Downloads the splash image from the absolute form of info.startImg. On success it rewrites
     * startImg to the local file's path and stores the whole model as JSON under splash_info, so
     * the entry written here points at the local file.
     */
    private static void downloadStartImage(final StartPageModel info) {
        final FileDownloader downloader = FileDownloader.download(LinkRouter.toAbsoluteUrl(info.startImg), null);
        downloader.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response object is not inspected; the path comes from the downloader's file.
                File file = downloader.getFile();
                info.startImg = file.getAbsolutePath();
                // cache file
                CacheStore.put("splash_info", GsonUtils.toJson(info, StartPageModel.class));
            }

            // A failed download writes nothing, so splash_info stays empty and the next
            // loadStartPage finds no cache and downloads again.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Runs on a worker thread, where it reads splash_info, parses it into a StartPageModel and
     * decides whether to download.
     */
    private static void cacheStartPage(final StartPageModel startPage) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                StartPageModel cached = (StartPageModel) GsonUtils.fromJson(CacheStore.get("splash_info"), StartPageModel.class);
                // Example: with nothing cached, the image is downloaded. With cached startId 3 and
                // new startId 4, the file for 3 is deleted and 4 is downloaded. Equal startIds do
                // nothing, even if the image URL differs.
                if (cached == null) {
                    // add image
                    downloadStartImage(startPage);
                } else if (cached.startId != startPage.startId) {
                    // remove old
                    FileUtils.deleteFile(cached.startImg);
                    // The old file and the cache entry are removed before the new download starts,
                    // so if that download fails nothing stale stays cached.
                    CacheStore.remove("splash_info");

                    // add new
                    downloadStartImage(startPage);
                }
            }
        });
    }

    /**
     * 购物车徽章
     */
    private static void setCartBadgeCount(TextView cartBadgeView, int count) {
        // A null view makes this a no-op.
        if (cartBadgeView == null)
            return;

        // Counts below 1, negatives included, hide the badge but keep its layout space, since
        // INVISIBLE is used rather than GONE.
        if (count < 1) {
            cartBadgeView.setVisibility(View.INVISIBLE);
        }
        else {
            cartBadgeView.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 150 shows "99+" and 42 shows "42".
            cartBadgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /**
     * 设置购物车徽章
     */
    public static void bindCartBadge(final TextView cartBadgeView) {
        // Logged-out users get a hidden badge at once, and no request is made.
        if (!UserSession.isLoggedIn()) {
            setCartBadgeCount(cartBadgeView, 0);
            return;
        }

        ApiManager.enqueue(new Callback<CartGoodsNumber>() {
            @Override
            public void onResponse(Call<CartGoodsNumber> call, Response<CartGoodsNumber> response) {
                CartGoodsNumber model = null;
                if (response != null) {
                    model = response.body();
                }
                // With no body, both the cache and the badge keep their previous state.
                if (model == null) return;

                // The raw num is cached before normalizing, so the cache holds the value the
                // server sent.
                CacheStore.put("shop_cart_goods_number", model.num);

                // The badge shows the normalized count rather than the raw value.
                final int count = StringUtils.normalizeCount(model.num);
                setCartBadgeCount(cartBadgeView, count);
            }

            @Override
            public void onFailure(Call<CartGoodsNumber> call, Throwable t) {
            }
        }, ApiManager.create(ShopCartApi.class).getCartNumber());
    }

    /**
     * 更新购物车数量
     */
    public static void refreshCartGoodsNumber() {
        // Sends the same request as fetchCartGoodsNumber with no callback, so it only refreshes
        // the cached cart count.
        fetchCartGoodsNumber((ThreadUtils.Callback<CartGoodsNumber>) null);
    }

    /**
     * 填充购物车数量
     */
    public static void fetchCartGoodsNumber(final ThreadUtils.Callback<CartGoodsNumber> callback) {
        // For logged-out users no request is made and the callback is never invoked.
        if (!UserSession.isLoggedIn())
            return;

        ApiManager.enqueue(new Callback<CartGoodsNumber>() {
            @Override
            public void onResponse(Call<CartGoodsNumber> call, Response<CartGoodsNumber> response) {
                CartGoodsNumber model = null;
                if (response != null) {
                    model = response.body();
                }
                // Unlike bindCartBadge, this still calls the callback when the body is null,
                // passing null, so callers must handle a null result.
                if (model != null) {
                    CacheStore.put("shop_cart_goods_number", model.num);
                }

                if (callback != null) {
                    callback.onResult(model);
                }
            }

            // On failure the callback is not invoked at all.
            @Override
            public void onFailure(Call<CartGoodsNumber> call, Throwable t) {
            }
        }, ApiManager.create(ShopCartApi.class).getCartNumber());
    }

}
