package com.example.tengxunim.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Small previews of local pictures, decoded at a reduced size.
 */
public class ThumbnailDecoder {
    private static final int MAX_SIZE = 200;

    /** The picture at path scaled down by powers of two until both sides fit MAX_SIZE pixels. */
    public static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
