package com.talrelin.fastandroiddev3.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talrelin.fastandroiddev3.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import top.talrator.glide.BitmapCallback;

/**
 * Loads images into views with Glide. A view may carry a placeholder drawable id in its tag
 * R.string.glide_tag_placeholder; it is shown while loading and when loading fails.
 */
public class ImageLoader {

    /**
     * Decides for the urls it accepts whether the device is offline.
     */
    public abstract static class LoadPolicy {
        public abstract boolean accept(String url);

        public abstract boolean isOffline();
    }

    private static DrawableRequestBuilder<String> request(ImageView view, String url) {
        DrawableRequestBuilder<String> builder = Glide.with(view.getContext()).load(url);
        Object placeholder = view.getTag(R.string.glide_tag_placeholder);
        if (placeholder instanceof Integer) {
            builder = builder.placeholder((Integer) placeholder).error((Integer) placeholder);
        }
        return builder;
    }

    public static void load(ImageView view, String url) {
        request(view, url).into(view);
    }

    public static void load(ImageView view, String url, int width, int height) {
        request(view, url).override(width, height).centerCrop().into(view);
    }

    /**
     * Cropped to width x height, with corners of the given radius, inset by margin.
     */
    public static void load(ImageView view, String url, int width, int height, int radius, int margin) {
        BitmapPool pool = Glide.get(view.getContext()).getBitmapPool();
        request(view, url).override(width, height)
                .bitmapTransform(new CenterCrop(pool), new RoundedCornersTransformation(pool, radius, margin))
                .into(view);
    }

    public static void load(ImageView view, String url, int radius, int margin, DiskCacheStrategy strategy) {
        BitmapPool pool = Glide.get(view.getContext()).getBitmapPool();
        request(view, url).diskCacheStrategy(strategy)
                .bitmapTransform(new CenterCrop(pool), new RoundedCornersTransformation(pool, radius, margin))
                .into(view);
    }

    /**
     * Scaled to fit within width x height, keeping its proportions.
     */
    public static void loadFit(ImageView view, String url, int width, int height) {
        request(view, url).override(width, height).fitCenter().into(view);
    }

    public static void loadCircle(ImageView view, String url, int width, int height) {
        request(view, url).override(width, height)
                .bitmapTransform(new CropCircleTransformation(Glide.get(view.getContext()).getBitmapPool()))
                .into(view);
    }

    /**
     * Loads the image as a bitmap (of its own size when width or height is 0) and hands it to the
     * callback, null on failure.
     */
    public static void loadBitmap(Context context, String url, int width, int height, final BitmapCallback callback) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                callback.onBitmapReady(resource);
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                callback.onBitmapReady(null);
            }
        };
        if (width > 0 && height > 0) {
            Glide.with(context).load(url).asBitmap().override(width, height).into(target);
        } else {
            Glide.with(context).load(url).asBitmap().into(target);
        }
    }
}
