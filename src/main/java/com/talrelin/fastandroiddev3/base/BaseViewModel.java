package com.talrelin.fastandroiddev3.base;

import android.databinding.BaseObservable;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.glide.ImageLoader;

import top.talrator.utils.BindingAdapters;

/**
 * Common base of the beans and view models that layouts bind, with the image helpers their
 * binding classes call. Sizes are design pixels (750 wide).
 */
public class BaseViewModel extends BaseObservable {

    public static int getHeight(int design) {
        return BindingAdapters.px(design);
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader.load(view, url);
    }

    public static void loadImageWithSize(ImageView view, String url, int width, int height) {
        ImageLoader.load(view, url, width, height);
    }

    public static void loadCircle(ImageView view, String url, int width, int height, int mode) {
        ImageLoader.loadCircle(view, url, width, height);
    }

    public static void loadWithCorner(ImageView view, String url, int width, int height, int corner, int mode) {
        ImageLoader.load(view, url, width, height, corner, mode);
    }

    public static void setSrc(ImageView view, int res) {
        view.setImageResource(res);
    }

    public static void loadCircle(ImageView view, String url, int mode) {
        ImageLoader.loadCircle(view, url, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
    }

    /** Where the item stands in its list, for the click tracking codes; not a JSON field (beans that get it from JSON declare their own). */
    public transient int position;

}
