/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) that the goods
 * detail page uses: the detail with its SKUs, the coupons that the goods can take, and the
 * materials that users publish about goods (upload and lists).
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.Sku;
import com.dallera.backend.Store.User;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GoodsDetailEndpoints {

    static void register() {
        on("/commodity/view.do", r -> detail(Backend.store().goods(r.num("commodityId", -1)), r));
        on("/commodity/view/coupon.do", r -> {
            Goods goods = Backend.store().goods(r.num("commodityId", -1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : Backend.store().catalogue.coupons) {
                long brandId = c.get("brandId").getAsLong();
                if ((brandId != 0 && brandId != goods.brandId) || c.get("validityTime").getAsLong() <= Store.now() || !CouponEndpoints.forGoods(c)) continue;
                list.add(obj("couponId", c.get("couponId").getAsLong(), "couponName", c.get("couponName").getAsString(),
                        "denomination", c.get("denomination").getAsString(), "atLeastStr", "满" + c.get("atLeast").getAsString() + "可用",
                        "remark", c.get("remark").getAsString(), "startTime", c.get("startTime").getAsString(),
                        "validityTime", c.get("validityTime").getAsString(), "isGet", r.user() != null && CouponEndpoints.owned(r.user().userId, c.get("couponId").getAsLong()) != null));
            }
            return obj("couponList", list);
        });
        // A shop owner's share of a goods: its page with the owner as the buyers' parent, and a poster of it.
        on("/zzh/user/shareDetail.do", r -> {
            User user = r.login();
            Goods goods = Backend.store().goods(r.num("commodityId", -1));
            String url = r.base() + "/commodity/commodity_detail.html?commodityId=" + goods.commodityId + "&parentUserId=" + user.userId;
            return obj("shareImg", java.util.Base64.getEncoder().encodeToString(ShopEndpoints.posterPng(url)), "shareImgUrl", url);
        });
        // A goods' promotions: the running marketing activities that list it.
        on("/commodity/promotion.do", r -> {
            Goods goods = Backend.store().goods(r.num("commodityId", -1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject m : Store.active(Backend.store().catalogue.marketing, null)) {
                if (!Backend.store().goodsOf(m).contains(goods)) continue;
                list.add(obj("promotionId", list.size() + 1, "promotionName", m.get("shareName").getAsString(), "promotionTypeTag", "活动",
                        "promotionDesc", m.get("shareName").getAsString(), "starttime", m.get("starttime").getAsString(),
                        "endtime", m.get("endtime").getAsString()));
            }
            return obj("promotionList", list);
        });
        on("/zzh/material/uploadRingMaterial.do", r -> {
            User user = r.login();
            if (r.str("text") == null || r.str("text").isEmpty()) throw new Fail("请输入发布内容");
            Store store = Backend.store();
            String id = String.valueOf(store.materials.size() + 1);
            List<String> images = new ArrayList<>();
            for (String part : r.files.keySet()) images.add("/img/material/" + id + "-" + images.size() + ".png");
            Goods goods = r.str("commodityId") == null ? null : store.goods(r.num("commodityId", -1));
            store.materials.add(obj("id", id, "userId", String.valueOf(user.userId), "nickName", user.nickname, "headUrl", user.headurl,
                    "commodityId", goods == null ? null : String.valueOf(goods.commodityId), "commodityTitle", goods == null ? null : goods.commodityTitle,
                    "commodityImgUrl", goods == null ? null : goods.mainImg, "text", r.str("text"), "imgUrlList", images, "type", 0,
                    "createTime", String.valueOf(Store.now()), "enable", "1"));
            return null;
        });
        on("/zzh/material/getAllRingMaterialList.do", r -> materials(r, null, null));
        on("/zzh/material/getListByUser.do", r -> materials(r, "userId", r.need("userId")));
        on("/zzh/material/getListByCommodity.do", r -> materials(r, "commodityId", r.need("commodityId")));
    }

    /** A page (from 1, rows long) of the materials, newest first, whose field equals value (null: all). */
    private static Map<String, Object> materials(Backend.Req r, String field, String value) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : Backend.store().materials) if (field == null || value.equals(m.get(field))) all.add(0, m);
        int rows = (int) r.num("rows", 10), from = (int) Math.max(0, (r.num("page", 1) - 1) * rows);
        return obj("zzhRingMaterialInfos", all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
    }

    /** The detail: one SKU type whose names and values follow the goods' SKUs; price is the lowest one now. */
    private static Map<String, Object> detail(Goods goods, Backend.Req r) {
        User user = r.user();
        long now = Store.now();
        List<Map<String, Object>> names = new ArrayList<>(), values = new ArrayList<>();
        BigDecimal min = null, max = null;
        int stock = 0;
        for (Sku sku : goods.skus) {
            boolean flash = sku.flashPrice != null && sku.flashStartTime <= now && now < sku.flashEndTime;
            BigDecimal price = new BigDecimal(sku.currentPrice(now));
            if (min == null || price.compareTo(min) < 0) min = price;
            if (max == null || price.compareTo(max) > 0) max = price;
            stock += sku.stock;
            names.add(obj("skuId", sku.skuId, "skuTypeId", "1", "skuName", sku.skuName, "skuImg", sku.skuImg == null ? goods.mainImg : sku.skuImg,
                    "commodityId", String.valueOf(goods.commodityId)));
            values.add(obj("stock", sku.stock, "stockId", sku.skuId, "combinaId", sku.skuId, "combinaName", sku.skuName,
                    "price", sku.currentPrice(now), "originalPrice", flash ? sku.price : sku.originalPrice, "flashSale", flash ? 1 : 0,
                    "flashStartTime", sku.flashStartTime, "flashEndTime", sku.flashEndTime, "commodityId", goods.commodityId,
                    "commission", share(price, SHARE_RATE), "vipCommission", share(price, SELF_BUY_RATE), "zzhPv", points(price)));
        }
        List<String> banners = new ArrayList<>();
        banners.add(goods.commodityBanner);
        banners.add(goods.mainImg);
        Map<String, Object> commodity = obj("commodityId", goods.commodityId, "commodityTitle", goods.commodityTitle,
                "commoditySubtitle", goods.commoditySubName, "source", goods.source, "thirdId", goods.thirdId, "bannerImgs", banners, "bannerImg", goods.mainImg,
                "price", min == null ? 0 : min.doubleValue(), "enable", 1, "stock", stock, "sellerId", 1, "brandId", goods.brandId,
                "brand", Backend.store().brand(goods.brandId), "skuTypeList", java.util.Collections.singletonList(
                        obj("skuTypeId", 1, "skuTypeName", "规格", "skuNameList", names)), "skuValueList", values);
        if (min == null) min = max = BigDecimal.ZERO;
        List<Map<String, Object>> comments = ContentEndpoints.belonging("commodity", goods.commodityId);
        commodity.put("comment", comments.size());
        return obj("commodity", commodity, "comments", comments, "isFlollower", user != null && user.shop ? "1" : "0",
                "isDistribution", 0, "commission", share(min, SHARE_RATE), "maxCommission", share(max, SHARE_RATE),
                "vipCommission", share(min, SELF_BUY_RATE), "maxVipCommission", share(max, SELF_BUY_RATE), "zzhPv", points(min),
                "toGiftUrl", r.base() + Backend.store().catalogue.settings.get("shopGiftUrl").getAsString());
    }

    /** A shop owner earns SHARE_RATE of the price when a shared goods sells, and saves SELF_BUY_RATE buying it; a point per yuan. */
    private static final BigDecimal SHARE_RATE = new BigDecimal("0.10"), SELF_BUY_RATE = new BigDecimal("0.05");

    private static String share(BigDecimal price, BigDecimal rate) {
        return Store.money(price.multiply(rate));
    }

    private static String points(BigDecimal price) {
        return price.setScale(0, java.math.RoundingMode.DOWN).toPlainString();
    }
}
