/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for discovery:
 * the discovery tab and its recommended goods, hot search tags, goods search, the category pages
 * and their menu, the city rooms (the hot cities), a goods tab page's goods by category. The catalogue's
 * discovery icons are the categories, each with its goods (commodityIds); a city's goods are those of
 * its brands.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;
import static com.dallera.backend.BrandEndpoints.page;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Store.Brand;
import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.Sku;
import com.google.gson.JsonObject;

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
            return obj("brands", r.num("pageIndex", 1) > 1 ? new ArrayList<>() : brandEntities(brands), "commoditys", discoveryGoods(page(r, found)));
        });
        on("/icon/search.do", r -> {
            // Type 10 is a city shop (a hot city), else a category (an icon).
            boolean city = r.num("linkType", 0) == 10;
            String linkId = r.need("linkId");
            List<Goods> goods = pageGoods(city, linkId);
            Set<Brand> brands = new LinkedHashSet<>();
            for (Goods g : goods) if (store().brand(g.brandId) != null) brands.add(store().brand(g.brandId));
            Map<String, Object> detail = city ? obj("img", "/img/city/" + linkId + ".png", "name", r.str("linkName"))
                    : obj("img", icon(linkId).get("iconImg").getAsString(), "name", icon(linkId).get("linkName").getAsString());
            // The filter tabs: all of the page's goods ("0"), then each category that holds some of them.
            List<Map<String, Object>> categories = new ArrayList<>();
            categories.add(obj("categoryId", "0", "categoryName", "推荐"));
            for (JsonObject icon : store().catalogue.icons) {
                List<Goods> in = store().goodsOf(icon);
                in.retainAll(goods);
                if (!in.isEmpty()) categories.add(obj("categoryId", icon.get("linkId").getAsString(), "categoryName", icon.get("linkName").getAsString(),
                        "categoryImg", icon.get("iconImg").getAsString()));
            }
            return obj("detail", detail, "brands", brandEntities(brands), "commoditys", discoveryGoods(page(r, goods)), "categorys", categories);
        });
        on("/icon/filter/search.do", r -> {
            // tagId is the page's: a city's id or a category's; categoryId one of its filter tabs.
            String tagId = r.need("tagId"), categoryId = r.need("categoryId");
            boolean city = false;
            for (JsonObject c : store().catalogue.cities) city |= tagId.equals(c.get("cityId").getAsString());
            List<Goods> goods = pageGoods(city, tagId);
            if (!"0".equals(categoryId)) goods.retainAll(store().goodsOf(icon(categoryId)));
            return obj("commoditys", discoveryGoods(page(r, goods)));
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
        on("/discover/view.do", r -> {
            List<Map<String, Object>> activities = new ArrayList<>();
            for (JsonObject m : Store.active(store().catalogue.marketing, null)) {
                List<Object> goods = new ArrayList<>();
                for (Goods g : store().goodsOf(m)) goods.add(commodity(g));
                // The app reads the activity id as a number: the catalogue's "m1" goes out as 1.
                activities.add(obj("marketingActivityId", Integer.parseInt(m.get("marketingActivityId").getAsString().replaceAll("\\D", "")),
                        "bannerImg", m.get("bannerImg").getAsString(), "shareName", m.get("shareName").getAsString(), "commoditys", goods));
            }
            List<Object> recommended = new ArrayList<>();
            for (Goods g : store().catalogue.goods) recommended.add(commodity(g));
            return obj("activitys", activities, "cityShops", cityShops(), "icons", store().catalogue.icons, "commodityRecommend", recommended);
        });
        on("/discover/recommend.do", r -> {
            List<Object> goods = new ArrayList<>();
            for (Goods g : page(r, store().catalogue.goods)) goods.add(commodity(g));
            return obj("commoditys", goods);
        });
        on("/icon/cityRoom.do", r -> obj("cityShops", cityShops()));
    }

    /** The hot cities, each as a city shop. */
    private static List<Map<String, Object>> cityShops() {
        List<Map<String, Object>> shops = new ArrayList<>();
        for (JsonObject c : store().catalogue.cities) {
            if (c.has("hot") && c.get("hot").getAsInt() == 1) {
                String id = c.get("cityId").getAsString();
                shops.add(obj("cityShopId", id, "cityShopName", c.get("cityName").getAsString(), "mainImg", "/img/city/" + id + ".png"));
            }
        }
        return shops;
    }

    private static Map<String, Object> commodity(Goods g) {
        Map<String, Object> item = discoveryGoods(g);
        item.putAll(obj("commodityName", g.commodityName, "commoditySubName", g.commoditySubName, "mainImg", g.mainImg, "commodityBanner", g.commodityBanner));
        item.remove("bannerImg");
        return item;
    }

    private static JsonObject icon(String linkId) {
        for (JsonObject icon : store().catalogue.icons) if (linkId.equals(icon.get("linkId").getAsString())) return icon;
        throw new Fail("没数据了");
    }

    /** The goods of a city's page (its brands' goods) or of a category's (its icon's goods). */
    private static List<Goods> pageGoods(boolean city, String linkId) {
        if (!city) return store().goodsOf(icon(linkId));
        List<Brand> brands = new ArrayList<>();
        for (Brand b : store().catalogue.brands) if (linkId.equals(String.valueOf(b.cityId))) brands.add(b);
        return goodsOf(brands);
    }

    private static List<Goods> goodsOf(List<Brand> brands) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : store().catalogue.goods) {
            for (Brand b : brands) if (b.brandId == g.brandId) list.add(g);
        }
        return list;
    }

    private static List<Object> discoveryGoods(List<Goods> goods) {
        List<Object> list = new ArrayList<>();
        for (Goods g : goods) list.add(discoveryGoods(g));
        return list;
    }

    private static Map<String, Object> discoveryGoods(Goods g) {
        long now = Store.now();
        Sku cheapest = BrandEndpoints.cheapest(g);
        return obj("commodityId", String.valueOf(g.commodityId), "commodityTitle", g.commodityTitle, "bannerImg", g.commodityBanner,
                "brandId", String.valueOf(g.brandId), "skuId", cheapest == null ? null : cheapest.skuId,
                "price", cheapest == null ? null : cheapest.currentPrice(now), "collect", AccountEndpoints.collectors(1, g.commodityId), "activityTagList", g.activityTags(now));
    }

    private static List<Map<String, Object>> brandEntities(Iterable<Brand> brands) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Brand b : brands) list.add(obj("brandId", b.brandId, "brandName", b.brandName, "brandImg", b.brandLogoImg, "since", b.since));
        return list;
    }
}
