/*
 * Routes taps on a brand or goods listing. A goods item opens through the link dispatcher, with
 * tracking parameters built from the page name and the item's position. A brand item opens one of
 * two ways: a named brand is sent as a link, and an entry with a null name opens a list page
 * carrying a converted copy of the held brands. The class also gives the layout a visibility rule
 * and a number formatter.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.model.DiscoverCategoryModelNew;
import com.dallera.lzh.bean.DiscoveryGoods;
import com.dallera.lzh.model.DiscoveryCategoryModel;
import com.dallera.lzh.ui2.activity.DiscoveryCategoryModelBrandsList;

import java.util.ArrayList;

public class BrandRouter {

    private Activity activity;
    private String pageName;
    /**
     * Only the three-argument constructor sets this list. With the two-argument constructor it
     * stays null, and the list path of openBrand does nothing.
     */
    private ArrayList<DiscoveryCategoryModel.BrandsEntity> brands;

    public BrandRouter(String pageName, Activity activity) {
        this.activity = activity;
        this.pageName = pageName;
    }

    public BrandRouter(String pageName, Activity activity, ArrayList<DiscoveryCategoryModel.BrandsEntity> brands) {
        this.brands = brands;
        this.activity = activity;
        this.pageName = pageName;
    }

    /**
     * Sends a link of type 3 with the commodity id. The tracking source is the fixed code, a dot
     * and the item position, so position 4 ends in ".4"; pageName becomes the tracking id.
     */
    public void openGoods(DiscoveryGoods item) {

        Link link = new Link();
        link.setLinkType(3);
        link.setLinkId(item.commodityId);

        com.dallera.lzh.util.LinkRouter.dispatchLinkForActivity(
                new TrackParams().appendFrom("h0938." + item.position).setType("h0938").setId(pageName),
                activity,
                link
        );
    }

    /**
     * A null brandName selects the list page; any other value opens that single brand by id.
     */
    public void openBrand(DiscoveryCategoryModel.BrandsEntity item) {
        //品牌点击事件
        if (item.brandName == null) {

            Bundle bundle = new Bundle();

            // Without a held list, nothing is opened.
            if (brands == null) return;

            int size = brands.size();

            // The list page is handed DiscoverCategoryModelNew entries, so each held brand is
            // copied field by field. Only id, image, name and since are carried over; any other
            // fields stay at their defaults.
            ArrayList<DiscoverCategoryModelNew.BrandsEntity> temp = new ArrayList<>();

            for (int i = 0; i < size; i++) {

                DiscoverCategoryModelNew.BrandsEntity tempBrand = new DiscoverCategoryModelNew.BrandsEntity();
                tempBrand.brandId = brands.get(i).brandId;
                tempBrand.brandImg = brands.get(i).brandImg;
                tempBrand.brandName = brands.get(i).brandName;
                tempBrand.since = brands.get(i).since;

                temp.add(tempBrand);
            }

            bundle.putParcelableArrayList(com.dallera.lzh.util.LinkRouter.DISCOVER_BRAND_KEY, temp);
            com.dallera.lzh.util.LinkRouter.startPage(activity, DiscoveryCategoryModelBrandsList.class, bundle);

        } else {

            Link link = new Link();
            // The numeric id becomes a string, so brandId 57 becomes "57".
            link.setLinkId(item.brandId + "");
            link.setLinkType(2);

            com.dallera.lzh.util.LinkRouter.dispatchLinkForActivity(
                    new TrackParams().appendFrom("h0938").setType("h0938").setId(pageName),
                    activity,
                    link
            );
        }
    }

    /**
     * Lets a row show one of two views: position 1 shows for a named brand and position 2 for a
     * null-named entry. A named item asked about position 2 gets GONE, and so does any other
     * position.
     */
    public int getBrandVisibility(DiscoveryCategoryModel.BrandsEntity item, int position) {
        if (item.brandName != null && position == 1) {

            return View.VISIBLE;

        } else if (item.brandName == null && position == 2) {

            return View.VISIBLE;

        }

        return View.GONE;
    }

    public String formatString(String value) {
        // Appending "" makes the result a String, and turns a null result into the text "null".
        return com.dallera.lzh.util.LinkRouter.trimTrailingZero(value) + "";
    }
}
