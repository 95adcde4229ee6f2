/*
 * Carries banners and tags for one screen. Only banners serve as the HttpListModel list, while
 * tags are read straight from their field. A banner's link is described by an int linkType
 * together with a linkJson string and a linkId.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

public class FourSightDataBannerModel extends HttpListModel<FourSightDataBannerModel.Banner> {

    public ArrayList<Banner> banners;
    public ArrayList<Tags> tags;

    @Override
    public ArrayList<Banner> getList() {
        return banners;
    }

    public static class Banner extends BaseViewModel {
        public String img;
        public int bannerId;
        public int linkType;
        public String linkJson;
        public String linkId;
    }

    public static class Tags extends BaseViewModel {
        public String tagImg;
        public String tagName;
        public int tagId;
        public String mainImg;
    }
}
