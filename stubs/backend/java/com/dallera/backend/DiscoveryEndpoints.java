/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for discovery:
 * hot search tags, goods search, the category pages and their menu. The catalogue's discovery
 * icons are the categories; an icon's goods are those of the brand its linkId names.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class DiscoveryEndpoints {

    private static Store store() {
        return Backend.store();
    }

    static void register() {
        on("/search/hot/tag.do", r -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (JsonObject icon : store().catalogue.icons) {
                tags.add(obj("tagId", icon.get("linkId").getAsString(), "tagName", icon.get("linkName").getAsString(), "tagImg", icon.get("iconImg").getAsString()));
            }
            return obj("tags", tags);
        });
        on("/search/commodity.do", r -> {
            String keyword = r.need("keyword").toLowerCase(Locale.ROOT);
            List<Goods> found = new ArrayList<>();
            Set<Brand> brands = new LinkedHashSet<>();
            for (Goods g : store().catalogue.goods) {
                Brand brand = store().brand(g.brandId);
                boolean brandHit = brand != null && brand.brandName.toLowerCase(Locale.ROOT).contains(keyword);
                if (brandHit) brands.add(brand);
                if (brandHit || (g.commodityName + " " + g.commodityTitle + " " + g.commoditySubName).toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(g);
                }
            }
            // Brands go with page 1 only; later pages carry goods alone.
            return obj("brands", r.num("pageIndex", 1) > 1 ? new ArrayList<>() : brandEntities(brands), "commoditys", page(r, found));
        });
        on("/icon/search.do", r -> {
            JsonObject icon = icon(r.need("linkId"));
            Brand brand = store().brand(Long.parseLong(icon.get("linkId").getAsString()));
            List<Brand> brands = new ArrayList<>();
            if (brand != null) brands.add(brand);
            return obj("detail", obj("img", icon.get("iconImg").getAsString(), "name", icon.get("linkName").getAsString()),
                    "brands", brandEntities(brands), "commoditys", page(r, goodsOf(brands)), "categorys", new ArrayList<>());
        });
        on("/icon/category.do", r -> {
            List<Map<String, Object>> menu = new ArrayList<>();
            for (JsonObject icon : store().catalogue.icons) {
                menu.add(obj("categoryId", icon.get("linkId").getAsString(), "categoryName", icon.get("linkName").getAsString(), "categoryImg", icon.get("iconImg").getAsString()));
            }
            return obj("categorys", menu);
        });
        on("/icon/list.do", r -> {
            // Category "0" (the first menu entry) lists every icon.
            String categoryId = r.str("categoryId");
            List<JsonObject> icons = new ArrayList<>();
            for (JsonObject icon : store().catalogue.icons) {
                if (categoryId == null || "0".equals(categoryId) || categoryId.equals(icon.get("linkId").getAsString())) icons.add(icon);
            }
            return obj("icons", page(r, icons));
        });
    }

    private static JsonObject icon(String linkId) {
        for (JsonObject icon : store().catalogue.icons) if (linkId.equals(icon.get("linkId").getAsString())) return icon;
        throw new Fail("没数据了");
    }

    private static List<Goods> goodsOf(List<Brand> brands) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : store().catalogue.goods) {
            for (Brand b : brands) if (b.brandId == g.brandId) list.add(g);
        }
        return list;
    }

    /** The page pageIndex (from 1) of pageNum entries (default 10); goods go out as DiscoveryGoods. */
    private static List<Object> page(Backend.Req r, List<?> all) {
        long size = r.num("pageNum", 10), from = (Math.max(1, r.num("pageIndex", 1)) - 1) * size;
        List<Object> out = new ArrayList<>();
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            Object item = all.get((int) i);
            out.add(item instanceof Goods ? discoveryGoods((Goods) item) : item);
        }
        return out;
    }

    private static Map<String, Object> discoveryGoods(Goods g) {
        long now = Store.now();
        Sku cheapest = null;
        for (Sku s : g.skus) {
            if (cheapest == null || new BigDecimal(s.currentPrice(now)).compareTo(new BigDecimal(cheapest.currentPrice(now))) < 0) cheapest = s;
        }
        return obj("commodityId", String.valueOf(g.commodityId), "commodityTitle", g.commodityTitle, "bannerImg", g.commodityBanner,
                "brandId", String.valueOf(g.brandId), "skuId", cheapest == null ? null : cheapest.skuId,
                "price", cheapest == null ? null : cheapest.currentPrice(now), "collect", "0");
    }

    private static List<Map<String, Object>> brandEntities(Iterable<Brand> brands) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Brand b : brands) list.add(obj("brandId", b.brandId, "brandName", b.brandName, "brandImg", b.brandLogoImg, "since", b.since));
        return list;
    }
}
