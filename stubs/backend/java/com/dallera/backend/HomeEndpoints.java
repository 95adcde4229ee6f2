/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) that the home
 * tab uses besides the index data: the guess-you-like goods under the home sections, the scene
 * page of a category tab (its banners, the category's goods, its labels, their brands and the flows
 * that show them) and the goods of a scene label.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Store.Brand;
import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.Sku;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeEndpoints {
    private static final int PAGE_SIZE = 10;

    static void register() {
        on("/recommend/commodity/zzh/list.do", r -> {
            long now = Store.now();
            List<Goods> goods = new ArrayList<>(Backend.store().catalogue.goods);
            goods.sort(Comparator.comparingLong((Goods g) -> -g.upTime));
            int from = (int) Math.min(goods.size(), (Math.max(1, r.num("pageIndex", 1)) - 1) * PAGE_SIZE);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Goods g : goods.subList(from, Math.min(goods.size(), from + PAGE_SIZE))) {
                Sku cheapest = null;
                for (Sku s : g.skus) {
                    if (cheapest == null || new BigDecimal(s.currentPrice(now)).compareTo(new BigDecimal(cheapest.currentPrice(now))) < 0) cheapest = s;
                }
                page.add(obj("commodityId", String.valueOf(g.commodityId), "commodityName", g.commodityName, "commoditySubName", g.commoditySubName,
                        "commodityBanner", g.commodityBanner, "price", cheapest == null ? null : cheapest.currentPrice(now),
                        "skuId", cheapest == null ? null : cheapest.skuId));
            }
            return obj("title", "猜你喜欢", "commoditys", page);
        });
        Backend.Handler scene = r -> {
            String tagId = r.need("tagId");
            JsonObject category = null;
            for (JsonObject icon : Backend.store().catalogue.icons) {
                if (icon.has("extra") && tagId.equals(icon.getAsJsonObject("extra").get("typeId").getAsString())) category = icon;
            }
            if (category == null) throw new Fail("未查询到");
            long now = Store.now();
            List<Goods> goods = Backend.store().goodsOf(category);
            List<Map<String, Object>> commodities = new ArrayList<>(), brands = new ArrayList<>();
            List<JsonObject> flows = new ArrayList<>();
            Set<Long> brandIds = new LinkedHashSet<>(), goodsIds = new HashSet<>();
            for (Goods g : goods) {
                goodsIds.add(g.commodityId);
                if (r.num("pageIndex", 1) <= 1) {
                    commodities.add(commodity(g, now));
                }
                if (brandIds.add(g.brandId)) {
                    Brand b = Backend.store().brand(g.brandId);
                    if (b != null) brands.add(obj("brandId", b.brandId, "brandName", b.brandName, "since", String.valueOf(b.since),
                            "brandLogoImg", b.brandLogoImg, "brandLogo", b.bigLogoImg, "brandDesc", b.brandDesc));
                }
            }
            for (JsonObject f : Backend.store().catalogue.flows) {
                for (JsonElement id : f.getAsJsonArray("commodityIds")) {
                    if (goodsIds.contains(id.getAsLong())) {
                        flows.add(ContentEndpoints.flow(f));
                        break;
                    }
                }
            }
            List<JsonObject> tags = new ArrayList<>();
            for (JsonObject t : Backend.store().catalogue.sceneTags) if (tagId.equals(t.get("typeId").getAsString())) tags.add(Store.shown(t));
            for (JsonObject t : tags) t.remove("typeId");
            // The scene's banners are the catalogue's banners of position "scene" + its typeId.
            return obj("banners", Store.shown(Store.active(Backend.store().catalogue.banners, "scene" + tagId)),
                    "commodityInfoMoList", commodities, "tags", tags, "brands", brands, "flows", flows);
        };
        on("/scene/five.do", scene);
        on("/scene/three.do", scene);
        on("/scene/commodity.do", r -> {
            long tagId = r.num("tagId", 0);
            JsonObject tag = null;
            for (JsonObject t : Backend.store().catalogue.sceneTags) if (t.get("tagId").getAsLong() == tagId) tag = t;
            if (tag == null) throw new Fail("未查询到");
            List<Map<String, Object>> commodities = new ArrayList<>();
            if (r.num("pageIndex", 1) <= 1) {
                for (Goods g : Backend.store().goodsOf(tag)) commodities.add(commodity(g, Store.now()));
            }
            return obj("commodityInfoMoList", commodities);
        });
    }

    /** A goods of a scene list, at its first SKU's price now. */
    private static Map<String, Object> commodity(Goods g, long now) {
        return obj("commodityId", g.commodityId, "skuId", g.skus.isEmpty() ? null : g.skus.get(0).skuId, "mainImg", g.mainImg,
                "commodityTitle", g.commodityTitle, "commodityDesc", g.commoditySubName, "price", g.skus.isEmpty() ? null : g.skus.get(0).currentPrice(now),
                "activityTagList", g.activityTags(now));
    }
}
