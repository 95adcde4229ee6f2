/*
 * Retrofit interface covering the shopping cart, promotion add-ons, recommendations and order
 * confirm, cancel and detail requests. Each method yields a Call that the caller must execute or
 * enqueue. Most methods form-encode their parameters, while getShopCart, getCartNumber and
 * clearInvalidGoods post without a body. Most cart-changing calls answer with the whole
 * ShopCartModel rather than a bare status, so the cart can be redrawn from the response.
 */
package com.dallera.order.api;

import com.dallera.common.model.GoodsSkuList;
import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.common.model.HttpResultModel;
import com.dallera.order.bean.CartGoodsNumber;
import com.dallera.order.model.GoPromotionGoodsModel;
import com.dallera.order.model.NewMyOrderDetailModel;
import com.dallera.order.model.PromotionCartAddModel;
import com.dallera.order.model.ShopCartModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 购物车
 */
public interface ShopCartApi {

    /**
     * The form field pageIndex selects which page of recommendations the server returns.
     */
    @POST(value = "/commodity/like/queryFiveAddList.do")
    @FormUrlEncoded
    Call<GuessYouLikeModel> getGuessYouLike(@Field(value = "pageIndex") int pageIndex);

    @POST(value = "/cart/list.do")
    Call<ShopCartModel> getShopCart();

    /**
     * isCheck is sent as an int here but as a String in checkAllCart; both become plain text in
     * the form body.
     */
    @POST(value = "/cart/checkRegion.do")
    @FormUrlEncoded
    Call<ShopCartModel> checkRegion(@Field(value = "isCheck") int isCheck, @Field(value = "regionId") String regionId);

    @POST(value = "/commodity/sku/list.do")
    @FormUrlEncoded
    Call<GoodsSkuList> getSkuList(@Field(value = "commodityId") long commodityId);

    /**
     * @param promotionId
     * @param pageIndex
     * @return
     */
    @POST(value = "/cart/promotion.do")
    @FormUrlEncoded
    Call<GoPromotionGoodsModel> getPromotionGoods(@Field(value = "promotionId") long promotionId, @Field(value = "pageIndex") int pageIndex);

    /**
     * 加入购物车
     *
     * @param promotionId
     * @param commodityId
     * @param skuId
     * @param num
     * @return
     */
    @POST(value = "/cart/promotionAdd.do")
    @FormUrlEncoded
    Call<PromotionCartAddModel> addPromotionToCart(@Field(value = "promotionId") long promotionId, @Field(value = "commodityId") String commodityId,
                                                  @Field(value = "skuId") String skuId,@Field(value = "num")int num);

    @POST(value = "/cart/checkAll.do")
    @FormUrlEncoded
    Call<ShopCartModel> checkAllCart(@Field(value = "isCheck") String isCheck);

    /**
     * Returns only a status result, not updated order data.
     */
    @POST(value = "/order/comfirm.do")
    @FormUrlEncoded
    Call<HttpResultModel> confirmOrder(@Field(value = "orderId") String orderId, @Field(value = "preStateId") int preStateId);

    /**
     * commodityId plus skuId identify a cart line; the same pair is sent by delete, update, check
     * and moveToCollect.
     */
    @POST(value = "/cart/add.do")
    @FormUrlEncoded
    Call<ShopCartModel> addToCart(@Field(value = "commodityId") String commodityId, @Field(value = "num") int num, @Field(value = "skuId") String skuId);

    @POST(value = "/cart/del.do")
    @FormUrlEncoded
    Call<ShopCartModel> deleteFromCart(@Field(value = "commodityId") String commodityId, @Field(value = "skuId") String skuId);

    @POST(value = "/cart/checkCommodity.do")
    @FormUrlEncoded
    Call<ShopCartModel>checkCommodity(@Field(value = "commodityId") String commodityId,@Field(value = "skuId")String skuId,@Field(value = "isCheck")int isCheck);

    /**
     * Posts no body; the count comes back as a string in CartGoodsNumber.num.
     */
    @POST(value = "/cart/num.do")
    Call<CartGoodsNumber> getCartNumber();

    @POST(value = "/order/cancel.do")
    @FormUrlEncoded
    Call<HttpResultModel> cancelOrder(@Field(value = "orderId") String orderId);

    @POST(value = "/cart/update.do")
    @FormUrlEncoded
    Call<ShopCartModel> updateCartNum(@Field(value = "commodityId") String commodityId,
                                     @Field(value = "num") int num, @Field(value = "skuId") String skuId);

    @POST(value = "/cart/moveToCollect.do")
    @FormUrlEncoded
    Call<ShopCartModel> moveToCollect(@Field(value = "commodityId") String commodityId, @Field(value = "skuId") String skuId);

    @POST(value = "/cart/clearInvalid.do")
    Call<ShopCartModel> clearInvalidGoods();

    /**
     * The Java parameter is called orderId but is sent under the form name parentOrderId.
     */
    @POST(value = "/order/cart/cancle.do")
    @FormUrlEncoded
    Call<HttpResultModel> cancelParentOrderCart(@Field(value = "parentOrderId") String orderId);

    @FormUrlEncoded
    @POST(value = "/order/parent/view.do")
    Call<NewMyOrderDetailModel> getParentOrderDetail(@Field(value = "parentOrderId") String parentOrderId);

    /**
     * Although it shares a result type with getParentOrderDetail, this call sends a single orderId
     * instead of a parent id.
     */
    @FormUrlEncoded
    @POST(value = "/order/crowdfunding/view.do")
    Call<NewMyOrderDetailModel> getOrderDetail(@Field(value = "orderId") String orderId);

    /**
     * goodsList goes out as one form field named batchList, so its string format must be built by
     * the caller.
     */
    @POST(value = "/cart/batchDel.do")
    @FormUrlEncoded
    Call<ShopCartModel> batchDeleteCart(@Field(value = "batchList") String goodsList);

    @FormUrlEncoded
    @POST(value = "/cart/batchMoveToCollect.do")
    Call<ShopCartModel> batchMoveToCollect(@Field(value = "batchList") String goodsList);
}
