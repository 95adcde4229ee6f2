/*
 * Turns a product's SKU type and SKU value lists into one SkuModel for a picker. Only the first
 * SKU type's name list is used, paired by index with skuValueList, so entry i of each list
 * describes the same SKU. Each buildSkuModel variant fills one SkuBean per pair, takes its price
 * from getPrice and the price range from getMinAndMaxPrice, and marks the bean whose stock id
 * matches the caller's id. The built model is cached in skuModel and shared by both variants.
 */
package com.dallera.common.model;

import android.text.TextUtils;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.bean.SkuBean;
import com.dallera.common.data.NetConfig;

import java.util.ArrayList;
import java.util.Date;

import top.talrator.utils.DateUtils;

public class GoodsSkuList extends HttpResultModel {
    public ArrayList<SkuTypeListEntity> skuTypeList;
    public ArrayList<SkuValueListEntity> skuValueList;

    /**
     * Cache filled by the first successful buildSkuModel call; whichever overload runs first
     * decides its content, and later calls of either get this same object whatever their
     * arguments.
     */
    private SkuModel skuModel;

    public SkuModel buildSkuModel(String selectedId){
        if (skuModel != null) {
            return skuModel;
        }
        // A null result is not cached, so a later call can still build once the lists are filled.
        if (skuTypeList == null || skuTypeList.isEmpty() || skuValueList == null) {
            return null;
        }
        ArrayList<SkuTypeListEntity.SkuNameListEntity> list = skuTypeList.get(0).skuNameList;
        int size = list.size();
        // Lists of unequal length would break the index pairing below, so no model is built; three
        // names against two values returns null.
        if (skuValueList.size() != size || size == 0) {
            return null;
        }
        skuModel = new SkuModel();
        skuModel.items = new ArrayList<>();
        // Starts from the first SKU's image and the full price range; a selected SKU replaces both
        // below.
        skuModel.defaultPic = NetConfig.getHttpImgUrl(list.get(0).skuImg);
        skuModel.defaultPrice = getMinAndMaxPrice();
        int index = 0;
        for(SkuTypeListEntity.SkuNameListEntity entity : list){
            SkuBean bean = new SkuBean();
            SkuValueListEntity valueListEntity = skuValueList.get(index);
            bean.text = entity.skuName;
            bean.skuId = valueListEntity.stockId;
            // The name's skuId is matched against combinaId; a null skuId becomes the text "null"
            // through concatenation, and no match gives an empty price.
            bean.price = getPrice(entity.skuId + "");
            bean.imgUrl = NetConfig.getHttpImgUrl(entity.skuImg);
            bean.maxNum = valueListEntity.stock;
            //把额外的属性放进去
            bean.vipCommission = valueListEntity.vipCommission;
            bean.commodityId = entity.commodityId;

            //可能是限时购
            if (valueListEntity.isBegin()) {
                bean.isLimitTimeBuy = true;
                bean.originPrice = valueListEntity.originalPrice;
                bean.maxLimitBuyNum = valueListEntity.flashLimitedCount;
            } else
                bean.isLimitTimeBuy  = false;

            skuModel.items.add(bean);
            // The stock id must equal selectedId exactly. Only that SKU is marked selected and
            // sets the defaults.
            if (selectedId != null && selectedId.equals(bean.skuId)) {
                // If several stock ids equal selectedId, each is marked selected and the last
                // one's values remain as the model defaults.
                bean.selected = true;
                skuModel.defaultPic = bean.imgUrl;
                skuModel.originPrice.set(bean.originPrice);
                skuModel.defaultPrice = bean.price;
                skuModel.defaultSelectHint = "已选择: " + bean.text;
                skuModel.defaultSkuBean = bean;

                if (bean.isLimitTimeBuy) {
                    // For a selection that is not a flash sale, the model's maxLimitBuyNum is left
                    // untouched.
                    skuModel.maxLimitBuyNum = bean.maxLimitBuyNum;
                }
            }
            index++;
        }
        return skuModel;
    }

    /**
     * Same build as the one-argument version, but it also copies combinaName, commission and
     * zzhPv, and when isDealer is set it puts a commission line on the model.
     */
    public SkuModel buildSkuModel(String selectedId, boolean isDealer ,String commissionMin,String commissionMax){
        if (skuModel != null) {
            return skuModel;
        }
        if (skuTypeList == null || skuTypeList.isEmpty() || skuValueList == null) {
            return null;
        }
        ArrayList<SkuTypeListEntity.SkuNameListEntity> list = skuTypeList.get(0).skuNameList;
        int size = list.size();
        if (skuValueList.size() != size || size == 0) {
            return null;
        }
        skuModel = new SkuModel();
        skuModel.items = new ArrayList<>();
        skuModel.defaultPic = NetConfig.getHttpImgUrl(list.get(0).skuImg);
        skuModel.defaultPrice = getMinAndMaxPrice();
        int index = 0;
        for(SkuTypeListEntity.SkuNameListEntity entity : list){
            SkuBean bean = new SkuBean();
            SkuValueListEntity valueListEntity = skuValueList.get(index);
            bean.text = entity.skuName;
            bean.combinaName = valueListEntity.combinaName;
            bean.skuId = valueListEntity.stockId;
            bean.price = getPrice(entity.skuId + "");
            bean.imgUrl = NetConfig.getHttpImgUrl(entity.skuImg);
            bean.maxNum = valueListEntity.stock;

            // Written on each pass with the same value, which has the same effect as setting it
            // once.
            skuModel.showVipCommission.set(isDealer);
            // The range text does not depend on the SKU, so every pass builds the same string; min
            // "1.5" and max "3" give "     佣金：￥1.5-3", while an empty or equal max gives only "
            // 佣金：￥1.5".
            if(isDealer && !TextUtils.isEmpty(commissionMin)){
                StringBuilder sb = new StringBuilder();
                sb.append("     佣金：￥");
                sb.append(commissionMin);
                if(!TextUtils.isEmpty(commissionMax) && !commissionMin.equals(commissionMax)){
                    sb.append("-");
                    sb.append(commissionMax);
                }
                skuModel.commission.set(sb.toString());
            }

            //把额外的属性放进去
            bean.vipCommission = valueListEntity.vipCommission;
            bean.commodityId = entity.commodityId;
            bean.commission = valueListEntity.commission;
            bean.zzhPv = valueListEntity.zzhPv;

            //可能是限时购
            if (valueListEntity.isBegin()) {
                bean.isLimitTimeBuy = true;
                bean.originPrice = valueListEntity.originalPrice;
                bean.maxLimitBuyNum = valueListEntity.flashLimitedCount;
            } else
                bean.isLimitTimeBuy  = false;

            skuModel.items.add(bean);
            if (selectedId != null && selectedId.equals(bean.skuId)) {
                bean.selected = true;
                skuModel.defaultPic = bean.imgUrl;
                skuModel.originPrice.set(bean.originPrice);
                // A selected SKU with its own vipCommission replaces the range text with that
                // single value.
                if(isDealer && !TextUtils.isEmpty(bean.vipCommission))
                    skuModel.commission.set("     佣金：￥" + bean.vipCommission);
                skuModel.defaultPrice = bean.price;
                // The hint uses combinaName here, not the display name used by the other overload.
                skuModel.defaultSelectHint = "已选择: " + bean.combinaName;
                skuModel.defaultSkuBean = bean;

                if (bean.isLimitTimeBuy) {
                    skuModel.maxLimitBuyNum = bean.maxLimitBuyNum;
                }
            }
            index++;
        }
        return skuModel;
    }

    /**
     * Scans every value's price as a double; prices "10", "8", "12" give "8.0-12.0", and all-equal
     * prices give one value such as "10.0", because double concatenation keeps the decimal part.
     * Returns null when there are no values.
     */
    private String getMinAndMaxPrice(){
        if(skuValueList != null && !skuValueList.isEmpty()){

            double minPrice = StringUtils.toDouble(skuValueList.get(0).getMinPrice());
            double maxPrice = minPrice;
            double temp;
            for(SkuValueListEntity entity : skuValueList){
                temp = StringUtils.toDouble(entity.getMinPrice());
                if(temp > maxPrice){
                    maxPrice = temp;
                }else if(temp < minPrice){
                    minPrice = temp;
                }
            }
            if(minPrice == maxPrice){
                return "" + minPrice;
            }
            return minPrice + "-" + maxPrice +"";
        }
        return null;
    }

    /**
     * Returns the price of the first value whose combinaId equals specialIds, skipping null
     * entries; gives an empty string when nothing matches or an input is missing.
     */
    private String getPrice(String specialIds){
        if(skuValueList == null || skuValueList.isEmpty() || specialIds == null){
            return "";
        }
        for(SkuValueListEntity entity : skuValueList){
            if(entity != null && specialIds.equals(entity.combinaId)){
                return entity.getMinPrice();
            }
        }
        return "";
    }

    /**
     * buildSkuModel reads only the first instance's skuNameList; each name's skuId ties it to a
     * value's combinaId.
     */
    public static class SkuTypeListEntity {

        public int skuTypeId;
        public String skuTypeName;
        public ArrayList<SkuNameListEntity> skuNameList;

        public static class SkuNameListEntity {

            public String skuId;
            public String skuTypeId;
            public String skuName;
            public String skuTypeUnit;
            public String skuImg;
            public String commodityId;
            public String skuTypeName;
        }
    }

    /**
     * One entry per SKU, read by index alongside the first type's name list; stockId is what
     * selection matches, and combinaId is what the price lookup matches.
     */
    public static class SkuValueListEntity {
        public int total;
        public int stock;
        public String stockId;
        public int flashSale;
        public int flashLimitedCount;
        @Deprecated
        private String flashPrice;
        /**
         * Window bounds are compared against Date.getTime(), so they are read as epoch
         * milliseconds.
         */
        public long flashStartTime;
        public long flashEndTime;
        private String originalPrice;
        private String price;
        public String vipCommission;
        public String commission;
        public String zzhPv;
        public String combinaId;
        public String combinaName;
        public String combinaImg;
        public int commodityId;

        /**
         * Fetches the current time through DateUtils; isBegin uses only its millisecond value.
         */
        private Date date(){
            return DateUtils.INSTANCE.getCurrentDate("yyyy/MM/dd HH:mm:ss");
        }

        // 限时购是否正在进行
        private boolean isBegin(){
            // Only flashSale equal to 1 counts; both window ends are inclusive, so a time equal to
            // flashEndTime still counts as running.
            if(flashSale != 1){
                return false;
            }
            long cur = date().getTime();
            return cur >= flashStartTime && cur <= flashEndTime;
        }

        /**
         * Returns the price field as it is; no minimum is computed here.
         */
        public String getMinPrice() {
            return price;
        }
    }
}
