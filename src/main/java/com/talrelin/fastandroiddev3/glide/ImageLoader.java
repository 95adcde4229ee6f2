package com.talrelin.fastandroiddev3.glide;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Loads images into ImageViews through Glide. Sizes are design pixels (750 wide), as in the
 * binding adapters.
 */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        request(view, url, 0, 0).into(view);
    }

    public static void load(ImageView view, String url, int width, int height) {
        request(view, url, width, height).into(view);
    }

    public static void load(ImageView view, String url, int width, int height, int corner, int mode) {
        BitmapPool pool = Glide.get(view.getContext()).getBitmapPool();
        request(view, url, width, height).bitmapTransform(new CenterCrop(pool),
                new RoundedCornersTransformation(pool, top.talrator.utils.BindingAdapters.px(corner), 0)).into(view);
    }

    public static void loadCircle(ImageView view, String url, int width, int height) {
        request(view, url, width, height).bitmapTransform(new CropCircleTransformation(Glide.get(view.getContext()).getBitmapPool())).into(view);
    }

    private static DrawableRequestBuilder<String> request(ImageView view, String url, int width, int height) {
        DrawableRequestBuilder<String> builder = Glide.with(view.getContext()).load(TextUtils.isEmpty(url) ? null : url);
        if (width > 0 && height > 0) {
            builder = builder.override(top.talrator.utils.BindingAdapters.px(width), top.talrator.utils.BindingAdapters.px(height));
        }
        return builder;
    }
}
