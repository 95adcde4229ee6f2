/*
 * Carries only a single Banner for a page; getList always returns null, so a caller must not
 * expect list items from it.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

/**
 * 出品味未开通城市页面
 */
public class PlaceTasteNotOnlineCityModel extends HttpListModel<CommonCommodity> {

    public Banner banner;

    @Override
    public ArrayList<CommonCommodity> getList() {
        return null;
    }

    public static class Banner {

        /**
         * The Banner's ids are held as long values alongside the image string.
         */
        public long bannerId;
        public String img;
        public long linkId;
    }
}
