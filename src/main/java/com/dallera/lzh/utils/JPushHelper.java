/*
 * Connects the app to the JPush SDK: it counts unread pushes on the launcher badge, opens screens
 * for tapped notifications, switches push delivery on or off, and keeps the JPush alias and tag in
 * step with the logged-in user and app version. initPush runs SDK setup, stops push again if the
 * cached "push_disabled" flag is "true", then syncs tags. syncAliasAndTags skips the SDK call when
 * the cached version and user already match. tagAliasCallback either records the synced pair or
 * schedules another sync a minute later through retrySync. saveDealMessageFromIntent reuses
 * handleNotificationOpened and prepends deal messages to a list cached in preferences.
 */
package com.dallera.lzh.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;
import com.talrelin.fastandroiddev3.text.TextEncoder;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.PushModel;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.bean.DealMessageItem;
import com.dallera.lzh.model.DealFragmentModelS;
import com.dallera.lzh.service.InitService;
import com.dallera.lzh.ui2.activity.MyMsgActivity;
import com.dallera.lzh.ui3.message.TradingDetailActivity;
import com.dallera.lzh.util.H5Urls;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import top.talrator.utils.LogUtils;

public class JPushHelper {

    /**
     * Adds one to the unread count stored under "count_push_unread" and mirrors the new total on
     * the launcher badge; for example, a stored 4 becomes 5 and the badge shows 5.
     */
    public static void onPushMessageReceived(Context context, String extra) {
        int oldPushCount = StringUtils.toInt(CacheStore.get("count_push_unread"));
        CacheStore.put("count_push_unread", oldPushCount + 1);
        ShortcutBadger.applyCount(context, oldPushCount + 1);

        PushModel pushModel = GsonUtils.fromJson(extra, PushModel.class);
        // Every push except link type 12 with linkId "calendar" sets the red-point flag and
        // broadcasts "show_red_point"; an extra that fails to parse (null model) also gets the red
        // point.
        if (pushModel != null
                && pushModel.linkType == 12
                && "calendar".equals(pushModel.linkId)) {
            // calendar pushes don't show the red point.
        } else {
            CacheStore.put("show_red_point_me", true);
            Intent intent = new Intent("show_red_point");
            AppApplication.getInstance().sendBroadcast(intent);
        }
    }

    /**
     * Picks a screen from msgType: 1 and 2 open TradingDetailActivity with an earnings URL, 4
     * opens it with the order-detail URL, and 3 opens MyMsgActivity on tab 2. Any other type,
     * including a missing one (-1), opens nothing. Malformed JSON is logged. Both cases return
     * false, and true is returned only after startActivity.
     */
    public static boolean openMessageTarget(Context context, String extra) {
        if (extra == null) return false;

        try {
            if (TextUtils.isEmpty(extra)) return false;

            JSONObject jsonObject = new JSONObject(extra);
            int type = jsonObject.optInt("msgType", -1);
			// optString gives an empty string when orderId is absent, so the URLs are still built
			// without one.
			String orderId = jsonObject.optString("orderId");
            Intent intent = null;
            switch (type){
                case 1:
                case 2:
                    String url = H5Urls.earningsDetailUrl(jsonObject.optString("shopUserId"), orderId);
                    intent = new Intent(context, TradingDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);

                    break;
                case 4:
                    intent = new Intent(context, TradingDetailActivity.class);
                    String url1 = H5Urls.orderDetailUrl(orderId);
                    // The bundle variable declared in case 1/2 is in scope here but not assigned
                    // on this path, so it must be assigned before use.
                    bundle = new Bundle();
                    bundle.putString("url", url1);
                    intent.putExtras(bundle);
                    break;
                case 3:
                    intent = new Intent(context, MyMsgActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("TAB", 2);
                    intent.putExtras(bundle3);
                    break;
            }

            if (intent != null){
                context.startActivity(intent);
                return true;
            }
        } catch (JSONException e) {
            LogUtils.INSTANCE.log(e);
        }
        return false;
    }

    /**
     * On the thread ThreadUtils.execute uses, this reports the open to JPush by message id, parses
     * the extra into a PushModel, and copies its link fields into a Link passed to
     * callback.onResult. A null bundle or an extra that fails to parse ends without calling the
     * callback, so the caller gets no signal.
     */
    public static void handleNotificationOpened(final Bundle bundle, final ThreadUtils.Callback callback) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {

                if (bundle == null)
                    return;

                String msg_id = bundle.getString("cn.jpush.android.MSG_ID");
                JPushInterface.reportNotificationOpened(AppApplication.getInstance(), msg_id);

                String extra = bundle.getString("cn.jpush.android.EXTRA");

                PushModel pushModel = GsonUtils.fromJson(extra, PushModel.class);
                if (pushModel == null) return;

                Link link = new Link();
                link.setLinkJson(pushModel.linkJson);
                link.setLinkId(pushModel.linkId);
                link.setLinkType(pushModel.linkType);
                link.type = pushModel.type;

                if (callback != null) {
                    callback.onResult(link);
                }
            }
        });
    }

    /**
     * Resuming also installs a default notification builder with the app's status-bar icon, while
     * stopping leaves the builder alone. In both cases the current registration id is then cached
     * as "push_id".
     */
    public static void setPushEnabled(final boolean enabled) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    JPushInterface.resumePush(AppApplication.getInstance());

                    BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(AppApplication.getInstance());
                    builder.statusBarDrawable = R.mipmap.jpush_notification_icon;
                    JPushInterface.setDefaultPushNotificationBuilder(builder);
                } else {
                    JPushInterface.stopPush(AppApplication.getInstance());
                }
                CacheStore.put("push_id", JPushInterface.getRegistrationID(AppApplication.getInstance()));
            }
        });
    }

    public static void initPush() {
        // initJPush resumes push; it is stopped again when the user disabled it, then tags sync.
        if (Boolean.TRUE.equals(new Task().initJPush())) {
            // Only a cached "push_disabled" of exactly "true" reaches this line; initJPush has
            // already resumed push, so any other value leaves push on. initJPush runs here
            // directly on the caller's thread.
            setPushEnabled(false);
        }
        syncTagsAsync();
    }

    /**
     * Both background hooks route to initJPush, so the same work runs whichever one BaseAsyncTask
     * invokes.
     */
    private static class Task extends BaseAsyncTask<Integer, Integer, Boolean> {

        @Override
        protected Boolean runTask(Integer... params) {
            return initJPush(params);
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            return initJPush(params);
        }

        /**
         * Starts InitService, where any exception is only printed so setup carries on. It then
         * initializes the SDK with debug mode off and its crash handler stopped, and resumes push.
         * The return value is the user's disabled flag, not a success flag.
         */
        protected Boolean initJPush(Integer... params) {
            try {
                AppApplication.getInstance().startService(new Intent(AppApplication.getInstance(), InitService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
            JPushInterface.setDebugMode(false);
            JPushInterface.init(AppApplication.getInstance());
            JPushInterface.stopCrashHandler(AppApplication.getInstance());
            JPushInterface.resumePush(AppApplication.getInstance());
            return "true".equals(CacheStore.get("push_disabled"));
        }

        @Override
        protected void onPostExecute(Boolean isDisabled) {
            super.onPostExecute(isDisabled);
            syncTagsAsync();
            setPushEnabled(isDisabled != null && !isDisabled);
        }
    }

    /**
     * Code 0 stores the synced version and user so the next sync is skipped. Any other code,
     * including 6002, starts another sync through syncTagsAsync 60 s later.
     */
    private static final TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int resultCode, String alias, Set tags) {
            switch (resultCode) {
                case 0:
                {
                    Log.i("AppLink", "Set tag and alias success");
                    saveTagsVersion();
                    break;
                }
                case 6002:
                {
                    Log.i("AppLink", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // retrySync only requeues syncTagsAsync, so the retry reads version and user
                    // afresh and may skip the SDK call if they now match the cache; retries repeat
                    // every 60 s for as long as the SDK reports a nonzero code.
                    new Handler(Looper.getMainLooper()).postDelayed(retrySync, 60 * 1000);
                    break;
                }
                default:
                {
                    Log.e("AppLink", "Failed with errorCode = " + resultCode);
                    new Handler(Looper.getMainLooper()).postDelayed(retrySync, 60 * 1000);
                    break;
                }
            }
        }
    };

    private static final Runnable retrySync = new Runnable() {
        @Override
        public void run() {
            syncTagsAsync();
        }
    };

    /**
     * The alias is the encoded user id, or the encoded empty string when logged out, and the tags
     * are a one-element set holding the version name. For example, with "2.1" and encode("42")
     * both cached, nothing is sent; after a switch to user 43 the encoded ids differ and
     * setAliasAndTags is called.
     */
    private static void syncAliasAndTags() {
        String tagsVersion = CacheStore.get("jiguang_tags_version");
        String version = MapNavigation.getVersionName(AppApplication.getInstance());
        String userId = TextEncoder.encode(UserSession.isLoggedIn() ? UserSession.getUser().userId+"" : "");
        String cachedUserId = CacheStore.get("jiguang_tags_userId");

        // A null version name ends the sync without contacting the SDK.
        if ( version == null || userId == null) return;
        // The comparison works because saveTagsVersion stores the encoded id too; changing one
        // encoding without the other would force a sync every time.
        if (version.equals(tagsVersion) && userId.equals(cachedUserId)) {
            //do not need sync tags.
        } else {
            Set<String> versionTag = new HashSet<>();
            versionTag.add(version);
            JPushInterface.setAliasAndTags(AppApplication.getInstance(), userId, versionTag, tagAliasCallback);
        }
    }

    public static void syncTagsAsync() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                syncAliasAndTags();
            }
        });
    }

    /**
     * Records the version and user read when the callback fires, not the pair that was sent, so a
     * user change in between leaves the newer pair cached.
     */
    private static void saveTagsVersion() {
        CacheStore.put("jiguang_tags_version", MapNavigation.getVersionName(AppApplication.getInstance()));
        CacheStore.put("jiguang_tags_userId", TextEncoder.encode(UserSession.isLoggedIn() ? UserSession.getUser().userId + "" : ""));
    }

    public static void saveDealMessageFromIntent(Intent intent) {

        final Bundle bundle = intent == null ? null : intent.getExtras();

        if (bundle == null)
            return;

        handleNotificationOpened(bundle, new ThreadUtils.Callback() {
            @Override
            public void onResult(Object t) {

                if ( !(t instanceof Link)) return;
                Link link = (Link) t;

                // Only link type 17 counts as a deal message; other types are ignored here, after
                // handleNotificationOpened has already reported the open.
                if (link.getLinkType() != 17)
                    return;

                AppApplication.isDeal = true;

                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String alert = bundle.getString("cn.jpush.android.ALERT");
                // The timestamp is taken when the opened notification is handled here.
                String pushTime = LinkRouter.currentDateTime();
                DealMessageItem item = new DealMessageItem();

                item.msgTitle = title;
                item.msgContent = alert;
                item.linkId  = link.getLinkId();
                item.pushTimeStr = pushTime;
                item.token = UserSession.getToken();

                SharedPreferences preferences = DealFragmentPrefs.getPrefs();
                String cacheDeal = preferences.getString("deal_data1", null);
                DealFragmentModelS model = GsonUtils.fromJson(cacheDeal, DealFragmentModelS.class);
                // If nothing is cached, or the cache fails to parse, a new list is started holding
                // just this item.
                if (model == null){
                    model = new DealFragmentModelS();
                    model.tags = new ArrayList<>();
                    model.tags.add(0, item);
                    preferences.edit().putString("deal_data1", GsonUtils.toJson(model, DealFragmentModelS.class)).apply();
                } else {
                    ArrayList<DealMessageItem> list = model.tags;
                    if (list != null){
                        // Inserting at index 0 keeps the cached list newest first.
                        list.add(0, item);
                    }
                    // A fresh model holding only tags is written, so no other field of the cached
                    // model is saved back.
                    DealFragmentModelS model1 = new DealFragmentModelS();
                    model1.tags = list;
                    preferences.edit().putString("deal_data1", GsonUtils.toJson(model1, DealFragmentModelS.class)).apply();
                }
            }
        });
    }
}
