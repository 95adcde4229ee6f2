/*
 * Checks and requests runtime permissions on behalf of the activity given at construction. Each
 * has method is true only when every listed permission is granted, and each request method asks
 * through the support library with one fixed request code.
 */
package com.talrelin.fastandroiddev3.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and requests for one activity.
 */
public class PermissionUtils {

    /**
     * Shared by every request here, so the activity's result callback gets the same code whichever
     * permission was asked for.
     */
    private static final int REQUEST_CODE = 0x11;
    private final Activity activity;

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    private boolean has(String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void request(String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /** Calling a phone number. */
    public boolean hasPermission() {
        return has(Manifest.permission.CALL_PHONE);
    }

    public void requestPermission() {
        request(Manifest.permission.CALL_PHONE);
    }

    public boolean hasLocationPermission() {
        // Both coarse and fine location must be granted for true.
        return has(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean hasStoragePermission() {
        return has(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestStoragePermission() {
        request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean hasCameraPermission() {
        return has(Manifest.permission.CAMERA);
    }

    public void requestCameraPermission() {
        request(Manifest.permission.CAMERA);
    }
}
