/*
 * Retrofit builds an implementation of this interface. Each method returns an unsent Call for a
 * POST, and the reply is converted into the named model. Methods marked @FormUrlEncoded send their
 * @Field arguments as form fields, while the rest send no form fields. Each path begins with "/",
 * so Retrofit resolves it from the host root and ignores any path part of the base URL.
 * createOrder sends no items, so checkOrder has to come before it.
 */
package com.dallera.lzh.api;

import com.dallera.common.bean.HuanXinAccount;
import com.dallera.common.bean.MerchantIdentifier;
import com.dallera.common.bean.OrderCreateDetail;
import com.dallera.common.bean.WeChatAccount;
import com.dallera.common.model.BrandDetail;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.model.OrderDetail;
import com.dallera.common.model.RecommendBrand;
import com.dallera.lzh.kotlin.dataclass.CityTasteTag;
import com.dallera.lzh.model.BrandList;
import com.dallera.lzh.model.CommercialDetailConfirmCouponModel;
import com.dallera.lzh.model.CommercialDetailConfirmModel;
import com.dallera.lzh.model.FavorableDingZhiModel;
import com.dallera.lzh.model.FavorableGoodsModel;
import com.dallera.lzh.model.OtherSightModel;
import com.dallera.lzh.model.PlaceTasteDataModel;
import com.dallera.lzh.model.SightLabelGoodsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Shop-wide calls: accounts, brands, addresses, checkout, coupons' goods, scenes and feedback.
 */
public interface ShopService {

    @POST("/user/wechat/account.do")
    Call<WeChatAccount> getWeChatAccount();

    @POST("/user/im/account.do")
    Call<HuanXinAccount> getHuanXinAccount();

    @POST("/brand/recommend.do")
    Call<RecommendBrand> getRecommendBrand();

    /**
     * Brands changed since timeStamp (seconds); 0 gives all.
     */
    @FormUrlEncoded
    @POST("/brand/list.do")
    Call<BrandList> getBrandList(@Field("updateTime") long timeStamp, @Field("pageIndex") int pageIndex, @Field("pageNum") int pageNum);

    /**
     * brandId is a String here, unlike the long ids that the address and merchant calls take.
     */
    @FormUrlEncoded
    @POST("/brand/view.do")
    Call<BrandDetail> getBrandDetail(@Field("brandId") String brandId);

    /**
     * isdefault is sent as an int field. editAddress sends the same fields plus addressId to
     * choose the address it changes.
     */
    @FormUrlEncoded
    @POST("/user/address/add.do")
    Call<HttpResultModel> addAddress(@Field("consignee") String consignee, @Field("phone") String phone, @Field("address") String address,
                                     @Field("countryId") int countryId, @Field("provinceId") int provinceId, @Field("cityId") int cityId,
                                     @Field("regionId") int regionId, @Field("isdefault") int isdefault);

    /**
     * Every field is required on each edit, so a caller changing one value must resend all the
     * others.
     */
    @FormUrlEncoded
    @POST("/user/address/edit.do")
    Call<HttpResultModel> editAddress(@Field("consignee") String consignee, @Field("phone") String phone, @Field("address") String address,
                                      @Field("countryId") int countryId, @Field("provinceId") int provinceId, @Field("cityId") int cityId,
                                      @Field("regionId") int regionId, @Field("isdefault") int isdefault, @Field("addressId") long addressId);

    /**
     * item is one CommodityOrderCheckMessage as JSON; the server keeps this check for createOrder.
     */
    @FormUrlEncoded
    @POST("/order/check.do")
    Call<CommercialDetailConfirmModel> checkOrder(@Field("addressId") long addressId, @Field("item") String itemJson,
                                                  @Field("couponId") String couponId, @Field("platCouponId") String platCouponId);

    /**
     * Sends only the address, remark and pay type, with no items or coupons. A successful
     * checkOrder must come first.
     */
    @FormUrlEncoded
    @POST("/order/create.do")
    Call<OrderCreateDetail> createOrder(@Field("addressId") long addressId, @Field("remark") String remark, @Field("payType") int payType);

    /**
     * Sent with no fields, so nothing in this request chooses which order's coupons come back.
     */
    @POST("/order/check/coupon.do")
    Call<CommercialDetailConfirmCouponModel> getOrderCouponList();

    @POST("/order/check/platCoupon.do")
    Call<CommercialDetailConfirmCouponModel> getPlatformCouponList();

    /**
     * orderId is sent as a String as given, while addresses use long ids.
     */
    @FormUrlEncoded
    @POST("/order/view.do")
    Call<OrderDetail> getOrderDetail(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("/merchant/im.do")
    Call<MerchantIdentifier> getMerchantIdentifier(@Field("merchantId") long merchantId);

    /**
     * Same path and fields as getCouponCommodityList. Only the method name differs.
     */
    @FormUrlEncoded
    @POST("/coupon/commodity.do")
    Call<FavorableGoodsModel> getFavorableGoods(@Field("pageIndex") int page, @Field("couponId") long couponId, @Field("pageNum") int size);

    @FormUrlEncoded
    @POST("/coupon/commodity.do")
    Call<FavorableGoodsModel> getCouponCommodityList(@Field("pageIndex") int page, @Field("couponId") long couponId, @Field("pageNum") int size);

    /**
     * Same path and fields as getCrowdCouponList. Only the method name differs.
     */
    @FormUrlEncoded
    @POST("/coupon/crowdfunding.do")
    Call<FavorableDingZhiModel> getFavorableDingZhi(@Field("pageIndex") int page, @Field("couponId") long couponId, @Field("pageNum") int size);

    @FormUrlEncoded
    @POST("/coupon/crowdfunding.do")
    Call<FavorableDingZhiModel> getCrowdCouponList(@Field("pageIndex") int page, @Field("couponId") long couponId, @Field("pageNum") int size);

    @POST("/flow/types.do")
    Call<FlowModel> getFlowType();

    /**
     * cityId is an int and is sent as form text.
     */
    @FormUrlEncoded
    @POST("/localTaste/tags.do")
    Call<CityTasteTag> getLocalCityTags(@Field("cityId") int cityId);

    @FormUrlEncoded
    @POST("/localTaste/list.do")
    Call<PlaceTasteDataModel> getPlaceTaste(@Field("tagId") int tagId, @Field("pageIndex") int page);

    /**
     * Differs from getOtherFiveScene only by path. Both take a String tagId, while getPlaceTaste
     * and getSightZzhCommodity take an int.
     */
    @FormUrlEncoded
    @POST("/scene/three.do")
    Call<OtherSightModel> getOtherThreeScene(@Field("tagId") String tagId, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/scene/five.do")
    Call<OtherSightModel> getOtherFiveScene(@Field("tagId") String tagId, @Field("pageIndex") int page);

    /**
     * Unlike the two scene calls above, tagId here is an int.
     */
    @FormUrlEncoded
    @POST("/scene/commodity.do")
    Call<SightLabelGoodsModel> getSightZzhCommodity(@Field("tagId") int tagId, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/user/feedback.do")
    Call<HttpResultModel> sendFeedback(@Field("contact") String contact, @Field("suggestion") String suggestion);
}
