/*
 * Wraps a fragment to open media paths in the system viewer, and turns the Intents returned by
 * AlbumLauncher and CameraLauncher into Media lists. preview, previewMedia and openVideo all go
 * through view. It parses a path holding "://" as a uri; otherwise it wraps the file in a content
 * uri under the package's ".fileprovider" authority, granting the viewer read access.
 * obtainMultipleResult tries ClipData, then the single data uri, then CameraLauncher's last output
 * file.
 */
package com.dallera.pictureselector.lib;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.dallera.pictureselector.camera.CameraLauncher;
import com.dallera.pictureselector.lib.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Shows picked media with the system viewers, and turns picker results into Media. */
public class PictureSelector {

    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /** Shows the picture at position of list. */
    public void preview(int position, List<Media> list) {
        // A null list or an out-of-range position shows nothing instead of throwing.
        if (list != null && position >= 0 && position < list.size()) {
            view(list.get(position).path, "image/*");
        }
    }

    public void previewMedia(String path) {
        view(path, "video/*");
    }

    public void openVideo(String path) {
        view(path, "video/*");
    }

    private void view(String path, String type) {
        if (path == null) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".fileprovider", new File(path));
        fragment.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * The media an AlbumLauncher or CameraLauncher result brings back: the picked items, or the
     * camera shot when the result carries none.
     */
    public static List<Media> obtainMultipleResult(Context context, Intent data) {
        List<Media> result = new ArrayList<>();
        // A multiple pick comes back as ClipData and a single pick only as getData. The camera
        // writes to its EXTRA_OUTPUT file and may return no uri, so that file is the last resort.
        // It is used only if it exists as a regular file.
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(toMedia(context, clip.getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            result.add(toMedia(context, data.getData()));
        } else if (CameraLauncher.getOutputPath() != null && new File(CameraLauncher.getOutputPath()).isFile()) {
            result.add(new Media(CameraLauncher.getOutputPath(), "image/jpeg"));
        }
        return result;
    }

    private static Media toMedia(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String path = uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            path = uri.toString();
            // For a content uri the path begins as the uri string. It is replaced by the DATA
            // column only when the query returns a row with a non-null value.
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        // The MIME type comes from the resolver.
        return new Media(path, resolver.getType(uri));
    }
}
