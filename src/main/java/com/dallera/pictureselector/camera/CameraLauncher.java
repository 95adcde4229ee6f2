package com.dallera.pictureselector.camera;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opens the system camera for the fragment. mode 257 takes a picture; mode 259 offers a picture or a
 * video of at most maxDurationMs. The shot is written to the cache's camera folder (handed to the
 * camera as a FileProvider content uri), apart from PictureCacheManager's folder that a publish
 * empties before it uploads, and comes back to the fragment's onActivityResult with REQUEST_CODE
 * (see PictureSelector.obtainMultipleResult).
 */
public class CameraLauncher {

    public static final int REQUEST_CODE = 909;
    public static final int MODE_VIDEO_FLAG = 2;

    static String outputPath;

    public static void start(Fragment fragment, int maxDurationMs, int mode) {
        File dir = new File(fragment.getContext().getCacheDir(), "camera");
        dir.mkdirs();
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        outputPath = file.getAbsolutePath();
        Intent picture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".fileprovider", file));
        Intent intent = picture;
        if ((mode & MODE_VIDEO_FLAG) != 0) {
            Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationMs / 1000);
            intent = Intent.createChooser(picture, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{video});
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static String getOutputPath() {
        return outputPath;
    }
}
