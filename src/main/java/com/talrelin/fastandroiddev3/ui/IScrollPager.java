/*
 * Turns a list of urls into image pages, adds a row of dots drawn at the bottom centre, and can
 * turn the pages on a timer. The url list is owned here: updateUrls replaces it, tells the adapter
 * and redraws the dots, and the adapter builds each page from it. Touch events are passed straight
 * through to the inner IViewPager's listeners. Config holds the image and dot sizes, which are
 * read each time a page or a dot is built.
 */
package com.talrelin.fastandroiddev3.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import top.talrator.utils.BindingAdapters;

/**
 * Banner: a pager of images loaded from urls with a row of dots marking the current one. Sizes
 * are design pixels (750 wide).
 */
public class IScrollPager extends FrameLayout {
    /**
     * The inner pager reports touches; its listener fields are set by the setters below.
     */
    private final IViewPager pager;
    private final LinearLayout indicator;
    private final Config config = new Config();
    /**
     * The adapter and the dots read this list directly, so it must change only through updateUrls.
     */
    private final List<String> urls = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public IScrollPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new IViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The page must be added to the container before it is returned, or the pager
                // shows nothing.
                container.addView(image);
                // Without a size set in the config the image is loaded at its own size.
                if (config.imageWidth > 0 && config.imageHeight > 0) {
                    ImageLoader.load(image, urls.get(position), config.imageWidth, config.imageHeight);
                } else {
                    ImageLoader.load(image, urls.get(position));
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is fixed when the page is built; getItemPosition rebuilding
                        // pages keeps it current after updates.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager destroy and rebuild every page on
                // notifyDataSetChanged, so a new url list replaces the old images.
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dots are redrawn on every page change so the highlight follows the current
                // page.
                showIndicator();
            }
        });
    }

    public Config getConfig() {
        return config;
    }

    public void updateUrls(List<String> list) {
        // The list is copied rather than kept, and null clears the banner.
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    private void showIndicator() {
        // All dots are rebuilt each time, one per url; an empty list leaves no dots.
        indicator.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white, the others white at alpha 0x80.
            shape.setColor(i == pager.getCurrentItem() ? 0xffffffff : 0x80ffffff);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    BindingAdapters.px(config.indicatorWidth), BindingAdapters.px(config.indicatorHeight));
            params.setMargins(BindingAdapters.px(config.indicatorMargin), 0, 0, BindingAdapters.px(config.indicatorMargin));
            indicator.addView(dot, params);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setPagerListener(PagerListener listener) {
        pager.pagerListener = listener;
    }

    public void setTouchUpListener(IViewPager.TouchUpListener listener) {
        pager.touchUpListener = listener;
    }

    public class Config {
        /**
         * An image width or height of 0, the default, means pages load images at their own size.
         */
        int imageWidth, imageHeight, indicatorWidth = 18, indicatorHeight = 14, indicatorMargin = 10;

        public Config setImageSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public Config setIndicatorSize(int width, int height) {
            indicatorWidth = width;
            indicatorHeight = height;
            return this;
        }

        public Config setIndicatorMargin(int margin) {
            indicatorMargin = margin;
            return this;
        }

        public Config setUrl(List<String> list) {
            updateUrls(list);
            return this;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Told when a finger touches the banner. */
    public interface PagerListener {
        void onTouchDown();
    }

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // With fewer than two urls no page turns, but the loop keeps posting; e.g. with 3
            // urls, item 2 moves to (2 + 1) % 3 = 0.
            if (urls.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            postDelayed(this, 3000);
        }
    };

    /** Starts turning the pages every 3 seconds. */
    public IScrollPager setup() {
        // Removing first means repeated setup calls still run a single loop.
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, 3000);
        return this;
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScroll);
    }

    public void setUrl(List<String> list) {
        updateUrls(list);
    }
}
