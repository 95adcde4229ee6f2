/*
 * Response for a product detail screen: the commodity plus comments, recommendations, the poster's
 * profile fields, and commission and price texts. Two outer methods classify the product by
 * commodity.source, and both return false when commodity is null. CommodityEntity extends
 * GoodsSkuList and adds many product fields, most with plain getters and setters. It also has a
 * private flashSale flag that is read only through isLimitTimeBuy.
 */
package com.dallera.common.model;

import com.dallera.common.bean.Brand;
import com.dallera.common.bean.Comment;
import com.dallera.common.bean.Commodity;

import java.util.ArrayList;

public class GoodsDetailModel extends HttpResultModel{

    public CommodityEntity commodity;
    public ArrayList<Comment> comments;
    public ArrayList<Commodity> recommendList;
    /**
     * Follow state is kept as a String, so callers compare text rather than test a boolean.
     */
    public String isFlollower;
    /**
     * headurl and nickname are top-level fields of this response, separate from the commodity and
     * brand data.
     */
    public String headurl;
    public String nickname;
    /**
     * Commission amounts arrive as text; parse them before any arithmetic.
     */
    public String commission;
    public String vipCommission;
    public String maxCommission;
    public String maxVipCommission;
    public String isBuyGifts;
    /**
     * shopKPrice and savePrice are text amounts, so any sum or difference must be computed after
     * parsing.
     */
    public String shopKPrice;
    public String savePrice;
    public String zzhPv;//哲酒吧pv
    public int isDistribution;//是否分销商品
    public String toGiftUrl;//跳转礼品系统卡包地址

    /**
     * True when source is 2 or 3; a null commodity gives false rather than throwing.
     */
    public boolean isTaoBaoGoods(){
        return commodity != null && (commodity.source == 2 || commodity.source == 3);
    }

    /**
     * True only for source 1. It never overlaps with the check above, and both are false for any
     * other source, such as 0.
     */
    public boolean isLZHOnly(){
        return commodity != null && commodity.source == 1;
    }

    /**
     * A plain class; its int isShow flag is read through showView.
     */
    public static class PersonInfo {

        /**
         * isShow : 1
         * person : 苹果
         * img : http://xxx
         * content : xxxxxx
         */

        public int isShow;
        public String person;
        public String img;
        public String content;

        /**
         * Only the exact value 1 counts as shown; 0, 2 or any other value hides it.
         */
        public boolean showView() {
            return isShow == 1;
        }
    }

    /**
     * Extends GoodsSkuList and adds flash-sale timing, price range text and product fields.
     */
    public static class CommodityEntity extends GoodsSkuList {

        /**
         * Private with no accessor except isLimitTimeBuy, which treats only 1 as a flash sale.
         */
        private int flashSale;
        /**
         * flashStartTime and flashEndTime are longs with no accessors; isLimitTimeBuy does not
         * check them, only flashSale.
         */
        public long flashStartTime;
        public long flashEndTime;
        /**
         * The price bounds arrive as text while price itself is a double.
         */
        public String maxPrice;
        public String flashMinPrice;
        public String flashMaxPrice;

        /**
         * commodityId : 2
         * commodityTitle : 全场满388打6折
         * originalPrice : 888.00
         * tagId : 0
         * userBrandId : 0
         * brandName : 2
         * price : 499
         * categoryId : 0
         * wareHouseId : 0
         * enable : 1
         * categoryType : 0
         * source : 2
         * postFee : 5
         * postageId : 2
         * type : 4
         * thirdId : 12073774889
         * province : 0
         * isClassic : 1
         */


        public ArrayList<String> bannerImgs;//商品轮播图片set
        public ArrayList<String> commodityTagList;//商品定制标签set
        /**
         * Holds a nested PersonInfo whose showView decides whether it is displayed.
         */
        public PersonInfo recommendJson ;// 存放推荐人json
        public String tagJson;//商品详情标签
        public int commodityId;
        public String commodityTitle;
        public String originalPrice;
        public String commoditySubtitle;
        public String commodityDesc;

        public int brandId;
        public int tagId;
        public int userBrandId;
        public String brandName;

        /**
         * price and postFee are doubles while originalPrice is a String, so comparing them needs
         * parsing.
         */
        public double price;
        public int categoryId;
        public int wareHouseId;
        /**
         * enable is an int flag; the sample shows 1.
         */
        public int enable;
        public int categoryType;
        /**
         * source drives the two outer classification methods: 1 matches one, 2 or 3 the other.
         */
        public int source;
        public double postFee;
        public int postageId;
        public int type;
        /**
         * Kept as a String; the sample value 12073774889 is larger than the int maximum
         * 2147483647, so an int field could not hold it.
         */
        public String thirdId;
        public int province;
        public int isClassic;

        public int commodityVersion;
        public int unCategoryId;

        public int isShowDetail;
        public String commodityDetail;
        public String bannerImg;
        public int stock;
        public int stockId;
        public int initialTradeNum;
        public int brandPartnerId;
        public int sellerId;

        /**
         * Separate from postFee; both are doubles with their own accessor pairs.
         */
        public double freightCost;

        public Brand brand;
        public int collect;
        /**
         * A boxed Long, so it stays null if never set, unlike the primitive collect.
         */
        public Long comment;

        public int isBackCrowd;

        /**
         * Plain accessor pair; the cost is neither rounded nor checked.
         */
        public double getFreightCost() {
            return freightCost;
        }

        public void setFreightCost(double freightCost) {
            this.freightCost = freightCost;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityTitle() {
            return commodityTitle;
        }

        public void setCommodityTitle(String commodityTitle) {
            this.commodityTitle = commodityTitle;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getCommoditySubtitle() {
            return commoditySubtitle;
        }

        public void setCommoditySubtitle(String commoditySubtitle) {
            this.commoditySubtitle = commoditySubtitle;
        }

        public String getCommodityDesc() {
            return commodityDesc;
        }

        public void setCommodityDesc(String commodityDesc) {
            this.commodityDesc = commodityDesc;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public int getUserBrandId() {
            return userBrandId;
        }

        public void setUserBrandId(int userBrandId) {
            this.userBrandId = userBrandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Stores the value as given, with no check against originalPrice or stock.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getWareHouseId() {
            return wareHouseId;
        }

        public void setWareHouseId(int wareHouseId) {
            this.wareHouseId = wareHouseId;
        }

        /**
         * Returns the raw enable flag; what its values mean is left to callers.
         */
        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public int getSource() {
            return source;
        }

        /**
         * Changing source changes what the outer classification methods return.
         */
        public void setSource(int source) {
            this.source = source;
        }

        public double getPostFee() {
            return postFee;
        }

        public void setPostFee(double postFee) {
            this.postFee = postFee;
        }

        public int getPostageId() {
            return postageId;
        }

        public void setPostageId(int postageId) {
            this.postageId = postageId;
        }

        public int getType() {
            return type;
        }

        /**
         * type is an int code, and this setter accepts any value without checking it.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        /**
         * isClassic stays an int; the sample shows 1, and no boolean helper wraps it.
         */
        public int getIsClassic() {
            return isClassic;
        }

        public void setIsClassic(int isClassic) {
            this.isClassic = isClassic;
        }

        public int getCommodityVersion() {
            return commodityVersion;
        }

        public void setCommodityVersion(int commodityVersion) {
            this.commodityVersion = commodityVersion;
        }

        public int getUnCategoryId() {
            return unCategoryId;
        }

        public void setUnCategoryId(int unCategoryId) {
            this.unCategoryId = unCategoryId;
        }


        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getCommodityDetail() {
            return commodityDetail;
        }

        public void setCommodityDetail(String commodityDetail) {
            this.commodityDetail = commodityDetail;
        }

        /**
         * isShowDetail is an int flag, not a boolean; callers decide which values mean show.
         */
        public int getIsShowDetail() {
            return isShowDetail;
        }

        public void setIsShowDetail(int isShowDetail) {
            this.isShowDetail = isShowDetail;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getStockId() {
            return stockId;
        }

        public void setStockId(int stockId) {
            this.stockId = stockId;
        }

        public int getInitialTradeNum() {
            return initialTradeNum;
        }

        public void setInitialTradeNum(int initialTradeNum) {
            this.initialTradeNum = initialTradeNum;
        }

        /**
         * isBackCrowd is an int flag with plain accessors and no derived helper.
         */
        public int getIsBackCrowd() {
            return isBackCrowd;
        }

        public void setIsBackCrowd(int isBackCrowd) {
            this.isBackCrowd = isBackCrowd;
        }

        public int getBrandPartnerId() {
            return brandPartnerId;
        }

        public void setBrandPartnerId(int brandPartnerId) {
            this.brandPartnerId = brandPartnerId;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }


        /**
         * collect is a primitive int, so a value that was never set reads as 0, unlike comment.
         */
        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public long getComment() {
            return comment;
        }

        /**
         * The primitive argument is autoboxed into the Long field.
         */
        public void setComment(long comment) {
            this.comment = comment;
        }

        public Brand getBrand() {
            return brand;
        }

        public void setBrand(Brand brand) {
            this.brand = brand;
        }

        /**
         * Returns the list itself, so changes the caller makes appear in this entity.
         */
        public ArrayList<String> getBannerImgs() {

            return bannerImgs;
        }

        public void setBannerImgs(ArrayList<String> bannerImgs) {
            this.bannerImgs = bannerImgs;
        }

        public ArrayList<String> getCommodityTagList() {
            return commodityTagList;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list appear here.
         */
        public void setCommodityTagList(ArrayList<String> commodityTagList) {
            this.commodityTagList = commodityTagList;
        }

        public PersonInfo getRecommendJson() {
            return recommendJson;
        }

        /**
         * Replacing recommendJson swaps the whole PersonInfo, including its isShow flag.
         */
        public void setRecommendJson(PersonInfo recommendJson) {
            this.recommendJson = recommendJson;
        }

        /**
         * 是否时限秒杀
         */
        public boolean isLimitTimeBuy(){
            // Only 1 means a timed flash sale; the default 0 and any other value give false.
            return flashSale == 1;
        }
    }
}
