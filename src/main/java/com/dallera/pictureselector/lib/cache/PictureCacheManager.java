package com.dallera.pictureselector.lib.cache;

import android.content.Context;

import java.io.File;

/** The folder where cropped or compressed copies are kept (camera shots go to CameraLauncher's own). */
public class PictureCacheManager {

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    public static void clearCache(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
