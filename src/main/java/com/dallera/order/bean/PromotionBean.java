/*
 * Promotion group inside a cart: counts and prices, the promotion's info, and its valid and
 * invalid cart goods, reusing ShopCartGoods line entries.
 */
package com.dallera.order.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.order.model.ShopCartGoods;

import java.util.ArrayList;

public class PromotionBean extends BaseViewModel{

    public int selectCount;
    public float real;
    public float original;
    public float discount;
    public int addItemBtn;
    public PromotionInfoBean promotionInfo;
    public ArrayList<ShopCartGoods.CartGoodsListEntity> cartGoodsList;
    public ArrayList<ShopCartGoods.CartGoodsListEntity> invalidGoodsList;

    public static class PromotionInfoBean extends BaseViewModel{

        public long promotionId;
        public String promotionName;
        public float needMoney;
        public int isMaxPromotion;
        public String promotionDesc;
        public int promotionAble;
        public int postageFree;

        /**
         * Shows the promotion only when isMaxPromotion is exactly 1; 0 or any other value hides
         * it.
         */
        public boolean isShow() {
            return isMaxPromotion == 1;
        }
    }
}
