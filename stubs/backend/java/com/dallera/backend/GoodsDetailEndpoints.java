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
                    "createTime", Store.time(Store.now(), "yyyy-MM-dd HH:mm"), "enable", "1"));
            POSTED.put(store.materials.get(store.materials.size() - 1), Store.now());
            return null;
        });
        on("/zzh/material/getAllRingMaterialList.do", r -> materials(r, null, null));
        on("/zzh/material/getListByUser.do", r -> materials(r, "userId", r.need("userId")));
        on("/zzh/material/getListByCommodity.do", r -> materials(r, "commodityId", r.need("commodityId")));
    }

    /** When each material was posted (ms). */
    private static final Map<Map<String, Object>, Long> POSTED = java.util.Collections.synchronizedMap(new java.util.IdentityHashMap<>());

    /** A page (from 1, rows long) of the materials, newest first, whose field equals value (null: all). */
    private static Map<String, Object> materials(Backend.Req r, String field, String value) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : Backend.store().materials) if (field == null || value.equals(m.get(field))) all.add(0, m);
        // A material passes review (type 1, shareable) the catalogue's materialReviewMillis after it was posted.
        for (Map<String, Object> m : all) {
            if (POSTED.containsKey(m) && Store.now() - POSTED.get(m) >= Long.parseLong(Backend.store().trade("materialReviewMillis"))) m.put("type", 1);
        }
        int rows = (int) r.num("rows", 10), from = (int) Math.max(0, (r.num("page", 1) - 1) * rows);
        return obj("zzhRingMaterialInfos", all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
    }

    /** The detail: one SKU type whose names and values follow the goods' SKUs; price is the lowest one now. */
    private static Map<String, Object> detail(Goods goods, Backend.Req r) {
        User user = r.user();
        long now = Store.now();
        List<Map<String, Object>> names = new ArrayList<>(), values = new ArrayList<>();
        BigDecimal min = null, max = null, flashMin = null, flashMax = null;
        String original = null;
        long flashStart = 0, flashEnd = 0;
        int stock = 0;
        for (Sku sku : goods.skus) {
            boolean flash = sku.flashPrice != null && sku.flashStartTime <= now && now < sku.flashEndTime;
            BigDecimal price = new BigDecimal(sku.currentPrice(now));
            if (sku.flashPrice != null && now < sku.flashEndTime) {
                // A flash sale running or to come: the page counts down to its end or start.
                BigDecimal f = new BigDecimal(sku.flashPrice);
                if (flashMin == null || f.compareTo(flashMin) < 0) flashMin = f;
                if (flashMax == null || f.compareTo(flashMax) > 0) flashMax = f;
                flashStart = sku.flashStartTime;
                flashEnd = sku.flashEndTime;
            }
            if (min == null || price.compareTo(min) < 0) original = flash ? sku.price : sku.originalPrice;
            if (min == null || price.compareTo(min) < 0) min = price;
            if (max == null || price.compareTo(max) > 0) max = price;
            stock += sku.stock;
            names.add(obj("skuId", sku.skuId, "skuTypeId", "1", "skuName", sku.skuName, "skuImg", sku.skuImg == null ? goods.mainImg : sku.skuImg,
                    "commodityId", String.valueOf(goods.commodityId)));
            values.add(obj("stock", sku.stock, "stockId", sku.skuId, "combinaId", sku.skuId, "combinaName", sku.skuName,
                    "price", sku.currentPrice(now), "originalPrice", flash ? sku.price : sku.originalPrice, "flashSale", flash ? 1 : 0,
                    "flashStartTime", sku.flashStartTime, "flashEndTime", sku.flashEndTime, "commodityId", goods.commodityId,
                    "commission", share(price, "shareRate"), "vipCommission", share(price, "selfBuyRate"), "zzhPv", points(price)));
        }
        List<String> banners = new ArrayList<>();
        banners.add(goods.commodityBanner);
        banners.add(goods.mainImg);
        Map<String, Object> commodity = obj("commodityId", goods.commodityId, "commodityTitle", goods.commodityTitle,
                "commoditySubtitle", goods.commoditySubName, "source", goods.source, "thirdId", goods.thirdId, "bannerImgs", banners, "bannerImg", goods.mainImg,
                "price", min == null ? 0 : min.doubleValue(), "enable", 1, "stock", stock, "sellerId", Backend.store().sellerOf(goods.brandId).get("sellerId").getAsInt(), "brandId", goods.brandId,
                "brand", Backend.store().brand(goods.brandId), "skuTypeList", java.util.Collections.singletonList(
                        obj("skuTypeId", 1, "skuTypeName", "规格", "skuNameList", names)), "skuValueList", values);
        List<Map<String, Object>> comments = ContentEndpoints.belonging("commodity", goods.commodityId);
        commodity.putAll(obj("originalPrice", original, "comment", (long) comments.size(), "flashSale", flashMin == null ? 0 : 1, "flashStartTime", flashStart,
                "flashEndTime", flashEnd, "flashMinPrice", flashMin == null ? null : Store.money(flashMin), "flashMaxPrice", flashMax == null ? null : Store.money(flashMax),
                "commodityDetail", Backend.store().catalogue.goodsDetails.has("" + goods.commodityId) ? Backend.store().catalogue.goodsDetails.get("" + goods.commodityId).getAsString() : null));
        // Recommended: the brand's other goods first, then the rest of the catalogue.
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (int sameBrand = 1; sameBrand >= 0; sameBrand--) {
            for (Goods g : Backend.store().catalogue.goods) {
                if (g == goods || g.skus.isEmpty() || (g.brandId == goods.brandId ? 1 : 0) != sameBrand) continue;
                recommend.add(obj("commodityId", g.commodityId, "commodityTitle", g.commodityTitle, "bannerImg", g.mainImg,
                        "price", Float.parseFloat(BrandEndpoints.cheapest(g).currentPrice(now))));
            }
        }
        // The inviter a buyer sees: the user's shop, else the catalogue's first shop.
        Long parent = user == null ? null : AccountEndpoints.state().parents.get(user.userId);
        User inviter = Backend.store().user(parent != null ? parent : Backend.store().catalogue.shops.get(0).get("userId").getAsLong());
        if (min == null) min = max = BigDecimal.ZERO;
        BigDecimal save = new BigDecimal(share(min, "selfBuyRate"));
        return obj("commodity", commodity, "comments", comments, "recommendList", recommend, "isFlollower", user != null && user.shop ? "1" : "0",
                "isDistribution", 0, "commission", share(min, "shareRate"), "maxCommission", share(max, "shareRate"),
                "vipCommission", share(min, "selfBuyRate"), "maxVipCommission", share(max, "selfBuyRate"), "zzhPv", points(min),
                "shopKPrice", Store.money(min.subtract(save)), "savePrice", Store.money(save.multiply(new BigDecimal(Backend.store().trade("buysPerYear")))),
                "nickname", inviter.nickname, "headurl", inviter.headurl,
                "toGiftUrl", r.base() + Backend.store().catalogue.settings.get("shopGiftUrl").getAsString());
    }

    /** A shop owner earns the catalogue's shareRate of the price when a shared goods sells, and saves its selfBuyRate buying it; a point per yuan. */
    private static String share(BigDecimal price, String rate) {
        return Store.money(price.multiply(new BigDecimal(Backend.store().trade(rate))));
    }

    private static String points(BigDecimal price) {
        return price.setScale(0, java.math.RoundingMode.DOWN).toPlainString();
    }
}
