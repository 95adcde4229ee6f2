/*
 * Whole cart response: totals and counts plus one ShopCartGoods per region, which getList flattens
 * into a single list.
 */
package com.dallera.order.model;

import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

public class ShopCartModel extends HttpListModel<ShopCartGoods.CartGoodsListEntity >{

    public int allSelected;
    public int selectNum;
    public int goodsNum;
    public String real;
    public String discount;
    public String price;
    public int resultNum;
    public String goodsIds;
    public ArrayList<ShopCartGoods> cartRegionList;

    @Override
    public ArrayList<ShopCartGoods.CartGoodsListEntity> getList() {
        // Returns a fresh empty list, not null, when there are no regions.
        if(cartRegionList == null || cartRegionList.isEmpty()){
            return new ArrayList<>();
        }else{
            ArrayList<ShopCartGoods.CartGoodsListEntity> selects = new ArrayList<>();
            ArrayList<ShopCartGoods.CartGoodsListEntity> invalid = new ArrayList<>();
            ShopCartGoods sGoods;

            for(int i = 0; i < cartRegionList.size(); i++){
                sGoods = cartRegionList.get(i);
                // A region's invalid goods are taken only when its cartGoodsList is non-null.
                if(sGoods != null && sGoods.cartGoodsList != null){

                    if(!sGoods.cartGoodsList.isEmpty()){
                        selects.addAll(sGoods.cartGoodsList);
                    }

                    if(sGoods.invalidGoodsList != null && !sGoods.invalidGoodsList.isEmpty()){
                        invalid.addAll(sGoods.invalidGoodsList);
                    }
                }
            }

            // 有效商品排在失效商品之前
            invalid.addAll(0, selects);
            // Valid goods of all regions come first, then the invalid ones: R1 with valid [a] and
            // invalid [x], plus R2 with valid [b], give [a, b, x].
            return invalid;
        }
    }
}
