/*
 * Paged list response for recommended goods: getList hands the commoditys array to the list base
 * class. Each entry offers small checks that views bind to for the flash-sale tag and for
 * combinations of source and from.
 */
package com.dallera.common.model;

import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.ArrayList;

public class GuessYouLikeModel extends HttpListModel<GuessYouLikeModel.CommoditysEntity> {
    public ArrayList<CommoditysEntity> commoditys;

    @Override
    public ArrayList<CommoditysEntity> getList() {
        return commoditys;
    }

    public static class CommoditysEntity extends BaseViewModel{
        public String skuId;
        public String commodityId;
        public String commodityName;
        public String price;
        public String commodityBanner;
        public String mainImg;
        public String commodityTitle;
        public String commoditySubName;
        public ArrayList<String> activityTagList;
        public int from; // from	int(1)	是	1商家2平台进货
        public int source;// source int(1) 商品来源 0：外部接入商品  1：自编商品

        public int limitBuyVisible(){ // 是否是限时购：是，显示“限时购”标签
            if(activityTagList != null && activityTagList.contains("限时购")) return View.VISIBLE;
            // INVISIBLE rather than GONE keeps the tag's space in the layout whether or not the
            // tag shows.
            return View.INVISIBLE;
        }
        public boolean isLzhOnly(){ // 自编商品, 商品来源 0：外部接入商品  1：自编商品
            return source == 1;
        }

        /**
         * True only for self-made goods with from equal to 1; isBusinessesGet is the same check
         * with from equal to 2, so both are false for external goods.
         */
        public boolean isVisibleLzhSelf(){
            return source == 1 && from == 1;
        }

        public boolean isBusinessesGet(){
            return source == 1 && from == 2;
        }
    }
}
