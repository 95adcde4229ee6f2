/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for brands and
 * cities: a brand's page, goods and coupons, the hot cities, and the local tastes of a city (its brands,
 * each a tag whose page lists that brand and its goods).
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Store.Brand;
import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.Sku;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BrandEndpoints {

    private static Store store() {
        return Backend.store();
    }

    static void register() {
        on("/brand/view.do", r -> {
            Brand b = brand(r.need("brandId"));
            return obj("brand", obj("brandId", b.brandId, "brandName", b.brandName, "brandTitle", b.brandTitle, "brandDesc", b.brandDesc,
                    "brandLogoImg", b.brandLogoImg, "bigLogoImg", b.bigLogoImg, "since", b.since, "cityId", b.cityId, "provinceId", b.provinceId,
                    "collect", AccountEndpoints.collectors(2, b.brandId), "comment", ContentEndpoints.belonging("brand", b.brandId).size()));
        });
        on("/brand/commodity.do", r -> {
            Brand b = brand(r.need("brandId"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Goods g : goodsOf(b)) {
                Sku cheapest = cheapest(g);
                goods.add(obj("commodityId", g.commodityId, "commodityTitle", g.commodityTitle, "commoditySubtitle", g.commoditySubName,
                        "commodityImg", g.mainImg, "bannerImg", g.commodityBanner, "brandId", g.brandId,
                        "price", cheapest == null ? null : new BigDecimal(cheapest.currentPrice(Store.now())),
                        "commodityPrice", cheapest == null ? null : cheapest.currentPrice(Store.now()), "oldPrice", cheapest == null ? null : cheapest.originalPrice,
                        "activityTagList", g.activityTags(Store.now())));
            }
            return obj("commoditys", page(r, goods));
        });
        on("/brand/hotcity.do", r -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (JsonObject c : store().catalogue.cities) {
                if (c.has("hot") && c.get("hot").getAsInt() == 1) {
                    cities.add(obj("cityId", c.get("cityId").getAsInt(), "cityName", c.get("cityName").getAsString(), "pCityId", c.get("parentId").getAsInt()));
                }
            }
            return obj("citys", cities);
        });
        on("/localTaste/tags.do", r -> {
            long cityId = r.num("cityId", 0);
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Brand b : store().catalogue.brands) {
                if (b.cityId == cityId || b.provinceId == cityId) {
                    tags.add(obj("tagId", b.brandId, "tagName", b.brandName, "tagDesc", b.brandTitle, "isRecommend", b.recommend));
                }
            }
            return obj("tags", tags);
        });
        on("/localTaste/list.do", r -> {
            Brand b = brand(r.need("tagId"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Goods g : goodsOf(b)) {
                Sku cheapest = cheapest(g);
                goods.add(obj("commodityId", g.commodityId, "skuId", cheapest == null ? null : cheapest.skuId, "commodityTitle", g.commodityTitle,
                        "mainImg", g.mainImg, "bannerImg", g.commodityBanner, "price", cheapest == null ? null : cheapest.currentPrice(Store.now()), "activityTagList", g.activityTags(Store.now())));
            }
            // The brand strip goes with page 1 only.
            List<Map<String, Object>> brands = new ArrayList<>();
            if (r.num("pageIndex", 1) <= 1) {
                brands.add(obj("brandId", b.brandId, "brandName", b.brandName, "since", String.valueOf(b.since), "brandLogoImg", b.brandLogoImg,
                        "brandImg", b.bigLogoImg, "brandDesc", b.brandDesc));
            }
            return obj("brands", brands, "recommendList", page(r, goods));
        });
    }

    private static Brand brand(String brandId) {
        Brand b;
        try {
            b = store().brand(Long.parseLong(brandId));
        } catch (NumberFormatException e) {
            b = null;
        }
        if (b == null) throw new Fail("品牌不存在");
        return b;
    }

    private static List<Goods> goodsOf(Brand b) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : store().catalogue.goods) if (g.brandId == b.brandId) list.add(g);
        return list;
    }

    static Sku cheapest(Goods g) {
        Sku low = null;
        for (Sku s : g.skus) {
            if (low == null || new BigDecimal(s.currentPrice(Store.now())).compareTo(new BigDecimal(low.currentPrice(Store.now()))) < 0) low = s;
        }
        return low;
    }

    /** The page pageIndex (from 1) of pageNum entries (default 10). */
    static <T> List<T> page(Backend.Req r, List<T> all) {
        int size = (int) r.num("pageNum", 10), from = (int) Math.min(all.size(), (Math.max(1, r.num("pageIndex", 1)) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
