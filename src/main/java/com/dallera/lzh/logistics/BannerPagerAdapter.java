/*
 * Supplies banner pages to a ViewPager. Each page is a full-size ImageView that loads its banner
 * image from an absolute URL and reports clicks to an optional listener. Pages removed by
 * destroyItem are kept in a SparseArray keyed by position. instantiateItem reuses a kept view
 * before building a new one, so each position's ImageView and its click listener are created once
 * and then moved between containers.
 */
package com.dallera.lzh.logistics;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter{

    private Context context;
    /**
     * Holds the size last read by getCount. destroyItem uses it to key the view cache, so it
     * relies on the pager having called getCount first.
     */
    private int count;

    private ArrayList<FourSightDataBannerModel.Banner> banners;
    /**
     * Holds detached page views by position. No shown code removes entries, so a cached view keeps
     * its loaded image and the position captured by its click listener.
     */
    private SparseArray<View> views = new SparseArray();

    public BannerPagerAdapter(ArrayList<FourSightDataBannerModel.Banner> banners, Context context){

        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getCount() {
        count = banners.size();
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = views.get(position);
        if (null != view) {
            // A cached view may still have a parent. It is detached first because adding a view
            // that already has a parent throws an exception.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);
            return view;
        }

        ImageView imageView = new ImageView(context);

        // The listener field is read at click time, so setting it after pages exist still takes
        // effect. Clicks made before a listener is set are ignored.
        imageView.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             if (BannerPagerAdapter.this.listener == null) {
                                                 return;
                                             }
                                             BannerPagerAdapter.this.listener.onBannerClick(banners.get(position), position);
                                         }
                                     }
        );

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageLoader.load(imageView, LinkRouter.toAbsoluteUrl(banners.get(position).img),
                750, 310, 4,6);

        container.addView(imageView);
        return imageView;
    }


    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {

        // 缓存已销毁的页面，供 instantiateItem 复用
        View view = (View) object;
        container.removeView(view);
        // The remainder keeps the key within 0..count-1. Because count equals banners.size() and
        // pager positions stay below it, a position such as 2 of 5 is stored under 2.
        views.put(position % count, view);
    }

    public interface OnBannerClickListener {
        void onBannerClick(FourSightDataBannerModel.Banner banner, int position);
    }
    public OnBannerClickListener listener;

    /**
     * Replaces any earlier listener. Existing pages use the new one on their next click.
     */
    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
