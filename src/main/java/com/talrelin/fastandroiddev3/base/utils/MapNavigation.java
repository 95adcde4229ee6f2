/*
 * Static helpers for screens. Several pass straight through to AndroidUtils, and the rest read
 * text and toggle views, start other apps from uris, and read package and device info. It also
 * plays one audio file at a time through a shared player that releaseAudio frees.
 */
package com.talrelin.fastandroiddev3.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

import top.talrator.utils.AndroidUtils;

/**
 * Device, screen, keyboard, app-info and map-app helpers.
 */
public class MapNavigation {

    /**
     * The one player that playAudio owns; null whenever nothing is loaded, and replaced by each
     * new playAudio call.
     */
    private static MediaPlayer player;

    public static int getScreenWidth(Context context) {
        return AndroidUtils.INSTANCE.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return AndroidUtils.INSTANCE.getScreenHeight(context);
    }

    public static boolean hideKeyboard(Activity activity) {
        return AndroidUtils.INSTANCE.hideKeyboard(activity);
    }

    public static String getMetaData(Context context, String key) {
        return AndroidUtils.INSTANCE.getMetaData(context, key);
    }

    /**
     * The trimmed text of the view, "" for none.
     */
    public static String getText(TextView view) {
        // A null view and null text both give "", so callers can compare without null checks.
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }

    public static void setPasswordVisible(boolean visible, EditText editText) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Swapping the transformation resets the cursor, so it is put back after the last
        // character.
        editText.setSelection(editText.getText().length());
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static String formatDecimal(double value) {
        // Always two decimals: 2 gives "2.00", and 1.125 gives "1.12" under DecimalFormat's
        // default half-even rounding.
        return new DecimalFormat("0.00").format(value);
    }

    public static void finishActivity(Activity activity) {
        if (activity == null) return;
        // The keyboard is hidden first, while the activity still has its focused window.
        hideKeyboard(activity);
        activity.finish();
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Activity activity, String phone) {
        openUri(activity, Uri.parse("tel:" + phone));
    }

    /**
     * Starts the app that handles the uri; false when none does.
     */
    public static boolean openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity checks for a handler first, so a missing app gives false instead of an
        // ActivityNotFoundException.
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) return false;
        activity.startActivity(intent);
        return true;
    }

    /**
     * Opens a map app on the destination; false when no map app is installed.
     */
    public static boolean navigate(double longitude, double latitude, String name, Activity activity) {
        // The geo uri takes latitude first, the reverse of this method's parameter order. For
        // 116.4, 39.9 and "Park" it is "geo:39.9,116.4?q=39.9,116.4(Park)", with the name encoded
        // so spaces or brackets in it stay in the label.
        return openUri(activity, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + ","
                + longitude + "(" + Uri.encode(name) + ")"));
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns "" rather than null when the package or its version name cannot be read.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when there is no connectivity service or no active network, as well as when the
        // active one is not connected.
        return info != null && info.isConnected();
    }

    public static Bitmap decodeBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * Plays one audio file at a time; a new call stops the one playing.
     */
    public static void playAudio(String path, MediaPlayer.OnCompletionListener listener) {
        // Frees any earlier clip, so only one plays.
        releaseAudio();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(listener);
            // prepare is synchronous, so the file is loaded on the calling thread before start.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // The half-built player is released so the field goes back to null.
            releaseAudio();
        }
    }

    public static void releaseAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Opens the system location settings, where locating can be turned on. */
    public static void open(Activity activity) {
        activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
