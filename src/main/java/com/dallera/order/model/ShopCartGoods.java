/*
 * One shop or region group in the cart, holding its totals, promotion info, valid and invalid
 * goods and promotion groups. The nested CartGoodsListEntity is a single cart line. It carries the
 * quantity helpers and the checks that choose visibility and icons for list rows.
 */
package com.dallera.order.model;

import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.R;
import com.dallera.common.model.HttpListModel;
import com.dallera.order.bean.PromotionBean;

import java.util.ArrayList;

public class ShopCartGoods extends HttpListModel<ShopCartGoods.CartGoodsListEntity>{

    public float selectCount;
    public float real;
    public float original;
    public float discount;
    public PromotionBean.PromotionInfoBean promotionInfo;
    public ArrayList<CartGoodsListEntity> cartGoodsList;
    public ArrayList<CartGoodsListEntity> invalidGoodsList;
    public int selected;
    public String shopName;
    public String sTip;
    public boolean isHaveGoods = false;
    public long brandId;
    public int shopId;

    public String regionId;
    public int regionType;
    public ArrayList<PromotionBean> promotionList;

    /**
     * 此门店是否被选中
     * @return
     */
    public boolean isSelected(){
        // Selected only when selected is exactly 1; the int is turned into text before the
        // comparison.
        return "1".equals(selected + "");
    }

    @Override
    public ArrayList<CartGoodsListEntity> getList() {
        // Mutates cartGoodsList. Invalid goods are first removed by equals and then appended, so
        // they end up last and repeated calls add no duplicates. For example, [A, B] with invalid
        // [B, C] becomes [A, B, C]. A null cartGoodsList is replaced by an empty one.
        if(cartGoodsList == null){
            cartGoodsList = new ArrayList<>();
        }
        if(invalidGoodsList != null){
            cartGoodsList.removeAll(invalidGoodsList);
            cartGoodsList.addAll(invalidGoodsList);
        }
        return cartGoodsList;
    }

    public static class CartGoodsListEntity extends BaseViewModel{

        public String goodsId;
        public String goodsName;
        public String selected;
        public int buyCount;
        public String goodsImg;
        public String skuCombinaName;
        public String skuDesc;
        public String currentPrice;
        public String price;

        public ArrayList<String> activityTagList;
        public String errMsg;
        public int errType;
        public String skuId;
        /**
         * 最小购买量
         */
        public String minSelect;
        /**
         * 最大购买量
         */
        public String maxSelect;

        /**
         * 限购量
         */
        public int limitNum;

        /**
         * 限购类型
         */
        public String limitType;

        /**
         * 限购活动信息提示
         */
        public String limitMsg;

        /**
         * 赠品信息
         */
        public String giftList;

        /**
         * 限时购显示
         */
        public int limitBuyVisible(boolean isPromotion) {
            //限时购实现
            if (activityTagList != null) {
                // Visible only when the tag list holds the limited-time-sale tag; a null list
                // means gone.
                if (activityTagList.contains("限时购")) {
                    return View.VISIBLE;
                }
            }
            return View.GONE;
        }

        public boolean isSelected(){
            return "1".equals(selected);
        }

        public CartGoodsListEntity addNum() {
            // A negative count restarts at 1, otherwise it grows by one: -2 gives 1, 0 gives 1, 2
            // gives 3.
            if (buyCount < 0) {
                buyCount = 1;
            } else {
                buyCount++;
            }
            return this;
        }

        public CartGoodsListEntity deleteNum() {
            buyCount--;
            return this;
        }

        public boolean isOutDate() {
            // Out of date only when errType is non-zero and errMsg has text; either one alone is
            // not enough.
            return errType != 0 && !StringUtils.isEmpty(errMsg);
        }

        public int isNoNum(){
            // A buyCount of 1 or less, such as 1 or 0, picks icon_no_num_cart_down; 2 and above
            // pick shopping_cart_down.
            return buyCount <= 1 ? R.mipmap.icon_no_num_cart_down : R.mipmap.shopping_cart_down;
        }
    }
}
