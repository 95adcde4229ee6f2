package com.dallera.pictureselector.album;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dallera.pictureselector.lib.config.SelectorConfig;
import com.dallera.pictureselector.lib.entity.Media;

import java.util.List;

/**
 * Opens the system picker for pictures (and videos when the config allows), several at a time.
 * The picks come back to the fragment's onActivityResult with REQUEST_CODE (see
 * PictureSelector.obtainMultipleResult); the caller adds them to what it already holds.
 */
public class AlbumLauncher {

    public static final int REQUEST_CODE = 908;

    public static void start(Fragment fragment, SelectorConfig config, List<Media> selected) {
        int already = selected == null ? 0 : selected.size();
        if (already >= config.maxSelectNum) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(config.allowVideo ? "*/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxSelectNum - already > 1);
        if (config.allowVideo) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }
}
