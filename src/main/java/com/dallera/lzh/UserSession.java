package com.dallera.lzh;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dallera.common.bean.UserInfo;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.service.InitService;
import com.google.gson.Gson;
import com.talrelin.fastandroiddev3.contentprovider.ContentStore;

/**
 * The user signed in on this device. The user record is kept as JSON in LinkRouter's per-user
 * store (ContentStore), where LocalDataMigrator moves the old default-preference entries, in the
 * group of user 0 (no user yet), so it outlives the process; a user counts as logged in while the
 * record has a token. Logout clears the record's session fields (see UserInfo.clear) and keeps the
 * rest, such as the located city.
 */
public class UserSession {
    private static final String KEY_USER = "user_info";
    private static final String GROUP = "0";
    private static UserInfo user;

    public static synchronized UserInfo getUser() {
        if (user == null) {
            String json = ContentStore.get(KEY_USER, GROUP);
            user = json == null ? null : new Gson().fromJson(json, UserInfo.class);
            if (user == null) {
                user = new UserInfo();
            }
        }
        return user;
    }

    /** Keeps the user of a successful login (or a changed profile) as the current user. */
    public static synchronized void save(UserInfo info) {
        user = info;
        ContentStore.put(KEY_USER, new Gson().toJson(info), GROUP);
    }

    public static boolean isLoggedIn() {
        return !getUser().isEmpty();
    }

    public static void logout() {
        UserInfo info = getUser();
        info.clear();
        save(info);
        // The requests' common token and Cookie held the old token: set them again from the cleared one.
        InitService.initHeaders();
    }

    /** Opens the login screen. */
    public static void toLogin(Context context) {
        // Named, not referenced, so this class does not depend on the login screen's classes.
        context.startActivity(new Intent().setClassName(context, "com.dallera.lzh.ui3.login.NewLoginActivity"));
    }

    /** Reports how a login attempt ended; code -1 is a cancelled login. */
    public static void notifyLoginResult(int code, String message, boolean cancelled) {
        Log.i("UserSession", "login result " + code + (cancelled ? " (cancelled) " : " ") + message);
    }

    public static String getToken() {
        return getUser().getToken();
    }

    public static long getUserId() {
        return getUser().userId;
    }

    public static String getNickName() {
        return getUser().nickname;
    }

    public static String getHeadUrl() {
        return getUser().headurl;
    }

    public static String getPhone() {
        return getUser().phone;
    }

    /** The name this user has towards the chat: the user id once logged in, else the guest name. */
    public static String getUserName() {
        return isLoggedIn() ? String.valueOf(getUserId()) : getGuestName();
    }

    /** The chat password of the signed-in user: the session token. */
    public static String getPassword() {
        return getToken();
    }

    /** The device's guest name, made once and kept by InitService. */
    public static String getGuestName() {
        return CacheStore.get("maidian_guest_name");
    }

    public static String getCity() {
        return getUser().getLocateCityName();
    }

    public static int getCityId() {
        return getUser().getLocateCityId();
    }

    public static void saveCity(int cityId, String cityName) {
        save(getUser().setLocateCityId(cityId).setLocateCityName(cityName));
    }

    public static void saveAge(String age) {
        save(getUser().setAge(age));
    }

    public static void setSex(int sex) {
        save(getUser().setSex(sex));
    }

    public static void setHeadUrl(String headUrl) {
        save(getUser().setHeadurl(headUrl));
    }

    public static void updateNickname(String nickname) {
        save(getUser().setNickname(nickname));
    }

    public static void updateHometown(int provinceId, int cityId) {
        save(getUser().setProvinceId(provinceId).setCityId(cityId));
    }
}
