/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) that the app's
 * start uses: start page, index tab, store tab, theme icons, version check, promotion, tracking,
 * login by phone and code, user info, accounts, brands, cart count and add-to-cart, images.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Backend.Raw;
import com.dallera.backend.Store.Brand;
import com.dallera.backend.Store.CartLine;
import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.Sku;
import com.dallera.backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class StartEndpoints {

    private static Store store() {
        return Backend.store();
    }

    static void register() {
        on("/start/page.do", r -> {
            JsonObject page = null;
            for (JsonObject p : Store.active(store().catalogue.startPages, null)) {
                if (page == null || p.get("startId").getAsInt() > page.get("startId").getAsInt()) page = p;
            }
            if (page == null) throw new Fail("没数据了");
            return Store.shown(page);
        });
        on("/flow/zzh/index.do", r -> indexTab());
        on("/zzh/user/chooseForApp.do", r -> {
            User user = r.login();
            return obj("isShop", user.shop ? "1" : "0", "giftUrl", store().catalogue.settings.get("shopGiftUrl").getAsString());
        });
        on("/activity/banner/iconSource.do", r -> {
            JsonObject theme = store().catalogue.theme;
            if (theme == null || theme.get("endtime").getAsLong() <= Store.now()) throw new Fail(101, "no theme");
            return obj("iConSourceLink", "/theme/" + theme.get("themeId").getAsString() + ".zip", "starttime", theme.get("starttime"),
                    "endtime", theme.get("endtime"), "updateTime", theme.get("updateTime"));
        });
        on("/theme/", r -> themeArchive(r.path));
        on("/img/", r -> new Raw("image/png", png(r.path)));
        on("/version/check.do", r -> {
            long mine = r.num("versionCode", 0);
            JsonObject newest = null;
            for (JsonObject v : store().catalogue.versions) {
                long code = v.get("versionCode").getAsLong();
                if (code > mine && (newest == null || code > newest.get("versionCode").getAsLong())) newest = v;
            }
            if (newest == null) return null;
            JsonObject version = Store.shown(newest);
            version.addProperty("versionFilePath", r.base() + "/download/app-" + newest.get("versionName").getAsString() + ".apk");
            return obj("version", version);
        });
        // Both download routes answer with the text "package " followed by the path's last
        // segment, labelled as an Android package, whereas a real APK is a ZIP archive, so an
        // installer given these bytes would reject them.
        Backend.Handler download = r -> new Raw("application/vnd.android.package-archive",
                ("package " + r.path.substring(r.path.lastIndexOf('/') + 1)).getBytes(StandardCharsets.UTF_8));
        on("/download/", download);
        on("/app-android_test-release.apk", download);
        on("/promotion/view.do", r -> {
            List<JsonObject> active = Store.active(store().catalogue.promotions, null);
            if (active.isEmpty()) throw new Fail("没数据了");
            return obj("promotion", Store.shown(active.get(active.size() - 1)));
        });
        on("/click/access.do", r -> track(r, "click"));
        on("/flow/access.do", r -> track(r, "flow"));

        Backend.Handler sendCode = r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            r.need("t");
            store().sendCode(phone);
            return null;
        };
        on("/user/captcha.do", sendCode);
        on("/user/captcha/voice.do", sendCode);
        on("/user/zzh/captcha/login.do", r -> userInfo(store().signIn(r.need("phone"), r.str("captcha"))));
        on("/zzh/user/synUserInfo.do", r -> userInfo(r.login()));
        on("/zzh/user/bind.do", r -> userInfo(store().bindPhone(r.login(), r.need("phone"), r.str("captcha"))));
        on("/user/im/account.do", r -> {
            User user = r.login();
            String id = "user" + user.userId;
            return obj("identifier", id, "userSig", user.imSecret, "easeUserName", id, "easePassword", user.imSecret, "nickName", user.nickname);
        });
        on("/user/wechat/account.do", r -> obj("weChatPublicNumber", store().catalogue.settings.get("weChatPublicNumber").getAsString()));

        on("/brand/recommend.do", r -> {
            List<Brand> brands = new ArrayList<>(store().catalogue.brands);
            if (brands.isEmpty()) throw new Fail("没数据了");
            brands.sort(Comparator.comparingInt((Brand b) -> -b.recommend).thenComparingInt(b -> b.since));
            return obj("brand", brands.get(0));
        });
        on("/brand/list.do", r -> {
            long since = r.num("updateTime", 0);
            long page = Math.max(1, r.num("pageIndex", 1)), size = r.num("pageNum", 10);
            List<Map<String, Object>> brands = new ArrayList<>();
            for (Brand b : store().catalogue.brands) {
                if (b.updateTime > since) brands.add(obj("brandId", b.brandId, "brandName", b.brandName, "brandTitle", b.brandTitle,
                        "brandDesc", b.brandDesc, "brandLogoImg", b.brandLogoImg, "bigLogoImg", b.bigLogoImg, "since", b.since,
                        "provinceId", b.provinceId, "cityId", b.cityId, "operationType", 1));
            }
            int from = (int) Math.min(brands.size(), (page - 1) * size);
            return obj("brands", brands.subList(from, (int) Math.min(brands.size(), from + size)));
        });

        on("/cart/num.do", r -> {
            int count = 0;
            for (CartLine line : r.login().cart.values()) count += line.num;
            return obj("num", String.valueOf(count));
        });
        on("/cart/list.do", r -> cart(r.login()));
        on("/cart/add.do", r -> {
            User user = r.login();
            Goods goods = store().goods(r.num("commodityId", -1));
            Sku sku = goods.sku(r.need("skuId"));
            if (sku == null) throw new Fail("请选择规格");
            long num = r.num("num", 1);
            if (num < 1) throw new Fail("数量错误");
            CartLine line = user.cart.get(goods.commodityId + "_" + sku.skuId);
            long inCart = line == null ? 0 : line.num;
            if (sku.stock < 1) throw new Fail("已售罄");
            if (inCart + num > sku.stock) throw new Fail("库存不足");
            if (line == null) user.cart.put(goods.commodityId + "_" + sku.skuId, line = new CartLine(goods, sku));
            line.num += num;
            line.selected = true;
            return cart(user);
        });
    }

    static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = obj("token", user.token, "userId", user.userId, "phone", user.phone, "nickname", user.nickname, "headurl", user.headurl,
                "isBindPhone", user.phone == null ? "0" : "1",
                "isBindWechat", store().usersByWechat.containsValue(user) ? "1" : "0", "isVip", user.shop ? "1" : "0", "isFlollower", user.shop ? "1" : "0");
        Long parent = AccountEndpoints.state().parents.get(user.userId);
        if (parent != null) info.putAll(obj("parentUserId", String.valueOf(parent), "parentNickName", store().user(parent).nickname));
        info.putAll(AccountEndpoints.state().profiles.getOrDefault(user.userId, new LinkedHashMap<>()));
        return info;
    }

    private static Object track(Backend.Req r, String kind) {
        if (r.str("sFrom") == null || ("flow".equals(kind) && r.str("view") == null)) throw new Fail("参数错误");
        Map<String, String> post = new LinkedHashMap<>(r.params);
        post.put("kind", kind);
        post.put("guestName", r.guestName());
        store().tracked.add(post);
        return null;
    }

    private static Map<String, Object> indexTab() {
        Store.Catalogue cat = store().catalogue;
        long now = Store.now();
        List<Map<String, Object>> marketing = new ArrayList<>();
        for (JsonObject m : Store.active(cat.marketing, null)) {
            String id = m.get("marketingActivityId").getAsString();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Goods g : store().goodsOf(m)) {
                items.add(obj("commodityId", g.commodityId, "commodityTitle", g.commodityTitle, "marketingActivityId", id,
                        "activityCommodityId", id + "_" + g.commodityId, "mainImg", g.mainImg, "price", lowest(g, now)));
            }
            marketing.add(obj("marketingActivityId", id, "shareName", m.get("shareName").getAsString(), "bannerImg", m.get("bannerImg").getAsString(), "commoditys", items));
        }
        Long secKillEnd = null;
        List<Goods> newest = new ArrayList<>(cat.goods);
        for (Goods g : newest) {
            for (Sku s : g.skus) if (s.flashOn(now) && (secKillEnd == null || s.flashEndTime < secKillEnd)) secKillEnd = s.flashEndTime;
        }
        newest.sort(Comparator.comparingLong((Goods g) -> -g.upTime));
        List<Map<String, Object>> newCommodities = new ArrayList<>();
        for (Goods g : newest.subList(0, Math.min(6, newest.size()))) {
            Brand brand = store().brand(g.brandId);
            String price = lowest(g, now);
            newCommodities.add(obj("commodityId", g.commodityId, "commodityTitle", g.commodityTitle, "brandName", brand == null ? null : brand.brandName,
                    "price", price, "priceStr", "¥" + price, "originalPrice", g.skus.isEmpty() ? null : g.skus.get(0).originalPrice, "commodityBanner", g.commodityBanner));
        }
        List<JsonObject> activities = Store.active(cat.bannerActivities, null);
        return obj("bannerActivity", activities.isEmpty() ? null : Store.shown(activities.get(0)),
                "navigationList", Store.shown(Store.active(cat.banners, "nav")),
                "bannerList", Store.shown(Store.active(cat.banners, "banner")),
                "categorys", cat.icons,
                "specialSaleList", Store.shown(Store.active(cat.banners, "special")),
                "marketingList", marketing,
                "secKillTime", secKillEnd == null ? null : (secKillEnd - now) / 1000,
                "newCommodities", newCommodities);
    }

    private static String lowest(Goods goods, long now) {
        BigDecimal low = null;
        for (Sku s : goods.skus) {
            BigDecimal p = new BigDecimal(s.currentPrice(now));
            if (low == null || p.compareTo(low) < 0) low = p;
        }
        return low == null ? null : Store.money(low);
    }

    /** The cart as ShopCartModel: lines grouped by brand, totals over the selected lines. */
    static Map<String, Object> cart(User user) {
        long now = Store.now();
        Map<Long, List<CartLine>> byBrand = new LinkedHashMap<>();
        for (CartLine line : user.cart.values()) byBrand.computeIfAbsent(line.goods.brandId, k -> new ArrayList<>()).add(line);
        BigDecimal real = BigDecimal.ZERO, original = BigDecimal.ZERO;
        int selectNum = 0, goodsNum = 0;
        boolean all = !user.cart.isEmpty();
        List<Map<String, Object>> regions = new ArrayList<>();
        for (Map.Entry<Long, List<CartLine>> e : byBrand.entrySet()) {
            BigDecimal regionReal = BigDecimal.ZERO, regionOriginal = BigDecimal.ZERO;
            int regionSelected = 0;
            boolean regionAll = true;
            List<Map<String, Object>> valid = new ArrayList<>(), invalid = new ArrayList<>();
            for (CartLine line : e.getValue()) {
                boolean soldOut = line.sku.stock < line.num;
                String current = line.sku.currentPrice(now);
                Map<String, Object> item = obj("goodsId", String.valueOf(line.goods.commodityId), "goodsName", line.goods.commodityName,
                        "selected", line.selected ? "1" : "0", "buyCount", line.num, "goodsImg", line.goods.mainImg, "skuId", line.sku.skuId,
                        "skuCombinaName", line.sku.skuName, "skuDesc", line.sku.skuName, "currentPrice", current, "price", line.sku.originalPrice,
                        "limitNum", line.sku.stock, "activityTagList", line.sku.flashOn(now) ? Collections.singletonList("限时购") : null, "errType", soldOut ? 1 : 0, "errMsg", soldOut ? "库存不足" : null);
                (soldOut ? invalid : valid).add(item);
                goodsNum += line.num;
                if (line.selected && !soldOut) {
                    regionSelected += line.num;
                    regionReal = regionReal.add(new BigDecimal(current).multiply(BigDecimal.valueOf(line.num)));
                    regionOriginal = regionOriginal.add(new BigDecimal(line.sku.originalPrice).multiply(BigDecimal.valueOf(line.num)));
                } else if (!soldOut) {
                    regionAll = false;
                }
            }
            all &= regionAll;
            selectNum += regionSelected;
            real = real.add(regionReal);
            original = original.add(regionOriginal);
            Brand brand = store().brand(e.getKey());
            // The valid goods of a brand with a promotion stand in that promotion's row (CheckoutEndpoints.PROMOTIONS).
            Object[] p = CheckoutEndpoints.promotionOf(e.getKey());
            List<Map<String, Object>> promotions = new ArrayList<>();
            if (p != null && !valid.isEmpty()) {
                String notice = (String) CheckoutEndpoints.progress(user, p).get("notice");
                promotions.add(obj("selectCount", regionSelected, "real", regionReal, "original", regionOriginal, "discount", regionOriginal.subtract(regionReal),
                        "promotionInfo", obj("promotionId", p[0], "promotionName", p[1], "needMoney", p[3], "isMaxPromotion", notice.startsWith("已满") ? 1 : 0,
                                "promotionDesc", notice), "cartGoodsList", valid));
            }
            regions.add(obj("promotionList", promotions, "cartGoodsList", promotions.isEmpty() ? valid : new ArrayList<>(), "regionId", String.valueOf(e.getKey()), "regionType", 2, "brandId", e.getKey(), "shopName", brand == null ? null : brand.brandName,
                    "selected", regionAll ? 1 : 0, "selectCount", regionSelected, "real", regionReal, "original", regionOriginal,
                    "discount", regionOriginal.subtract(regionReal), "isHaveGoods", !valid.isEmpty(), "invalidGoodsList", invalid));
        }
        return obj("allSelected", all ? 1 : 0, "selectNum", selectNum, "goodsNum", goodsNum, "real", Store.money(real),
                "price", Store.money(original), "discount", Store.money(original.subtract(real)), "resultNum", user.cart.size(), "cartRegionList", regions);
    }

    /** A solid square whose colour follows the path, so images tell apart. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The theme's icon archive: one image per icon the catalogue's theme names. */
    private static Raw themeArchive(String path) throws IOException {
        JsonObject theme = store().catalogue.theme;
        if (!path.equals("/theme/" + theme.get("themeId").getAsString() + ".zip")) throw new Fail(404, "no such theme");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (JsonElement icon : theme.getAsJsonArray("icons")) {
                zip.putNextEntry(new ZipEntry(icon.getAsString()));
                zip.write(png(path + "/" + icon.getAsString()));
                zip.closeEntry();
            }
        }
        return new Raw("application/zip", out.toByteArray());
    }
}
