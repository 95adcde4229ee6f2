/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for coupons: the
 * catalogue's coupons (brandId 0: any goods, else that brand's goods), a brand's coupons to
 * receive, receiving one or redeeming a code for one, the user's coupons by tab (1 usable, 2 used,
 * 3 expired; ruleType 2 coupons take crowdfundings only, those with a linkUrl open that page) and the
 * goods a coupon can be used on; the friends a user invited (the users whose inviter is that user),
 * for the invite reward; a marketing activity's share text, and its coupon (couponId) given once to
 * a signed-in user who shares it. Redeem codes are the catalogue's and those a test adds; a code of
 * an expired coupon is refused as receiving that coupon is, and stays unused.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Store.Goods;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CouponEndpoints {

    /** Redeem codes not yet used, and the coupon each gives. */
    private static final Map<String, Long> CODES = new LinkedHashMap<>();
    /** Coupons of each user: couponUserId, couponId, used. */
    public static final Map<Long, List<Map<String, Object>>> OWNED = new LinkedHashMap<>();
    private static long nextId = 1;

    /** Adds a redeem code for the catalogue's coupon couponId. */
    public static synchronized void addCode(String code, long couponId) {
        CODES.put(code, couponId);
    }

    /** Puts the catalogue's redeem codes beside those a test adds. */
    static synchronized void load(Store.Catalogue catalogue) {
        CODES.putAll(catalogue.redeemCodes);
    }

    static void register() {
        on("/brand/coupon.do", r -> {
            Store.User user = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : Backend.store().catalogue.coupons) {
                if (c.get("brandId").getAsLong() != r.num("brandId", 0) || !valid(c)) continue;
                Map<String, Object> row = entry(c);
                row.put("isGet", user != null && owned(user.userId, c.get("couponId").getAsLong()) != null);
                list.add(row);
            }
            return obj("couponList", list);
        });
        on("/user/coupon/get.do", r -> {
            long userId = r.login().userId;
            JsonObject coupon = coupon(r.num("couponId", 0));
            if (!valid(coupon)) throw new Fail("优惠券已过期");
            if (owned(userId, coupon.get("couponId").getAsLong()) != null) throw new Fail("您已领取过该优惠券");
            give(userId, coupon);
            throw new Fail(538, "领取成功");
        });
        on("/user/coupon/code/get.do", r -> {
            long userId = r.login().userId;
            Long couponId = CODES.get(r.need("code").trim());
            if (couponId == null) throw new Fail("兑换码无效");
            if (!valid(coupon(couponId))) throw new Fail("优惠券已过期");
            give(userId, coupon(CODES.remove(r.need("code").trim())));
            throw new Fail(537, "兑换成功");
        });
        on("/user/coupon/list.do", r -> {
            long type = r.num("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> owned : OWNED.getOrDefault(r.login().userId, new ArrayList<>())) {
                JsonObject c = coupon((Long) owned.get("couponId"));
                long tab = (Boolean) owned.get("used") ? 2 : valid(c) ? 1 : 3;
                if (tab != type) continue;
                Map<String, Object> row = entry(c);
                row.put("couponUserId", owned.get("couponUserId"));
                row.put("ruleType", c.has("ruleType") ? c.get("ruleType").getAsInt() : c.get("brandId").getAsLong() == 0 ? 0 : 1);
                row.put("linkType", c.has("linkUrl") ? 2 : 1);
                row.put("linkUrl", c.has("linkUrl") ? r.base() + c.get("linkUrl").getAsString() : null);
                row.put("state", tab);
                row.put("endTime", c.get("validityTime").getAsLong());
                list.add(row);
            }
            return obj("coupons", list);
        });
        on("/user/invite/detail.do", r -> {
            long userId = r.login().userId;
            List<Map<String, Object>> invited = new ArrayList<>();
            for (Map.Entry<Long, Long> e : AccountEndpoints.state().parents.entrySet()) {
                if (e.getValue() != userId) continue;
                for (Store.User u : Backend.store().usersByPhone.values()) {
                    if (u.userId == e.getKey()) invited.add(obj("phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                            "headurl", u.headurl, "orderFlagDesc", "已注册"));
                }
            }
            return obj("inviteList", invited, "orderNew", invited.size());
        });
        on("/activity/marketing/shareInfo.do", r -> {
            for (JsonObject m : Store.active(Backend.store().catalogue.marketing, null)) {
                if (!m.get("marketingActivityId").getAsString().replaceAll("\\D", "").equals(r.need("marketingActivityId"))) continue;
                return obj("marketingActivityId", Integer.parseInt(r.need("marketingActivityId")), "shareName", m.get("shareName").getAsString(),
                        "shareImg", m.get("bannerImg").getAsString(), "shareDesc", m.get("shareDesc").getAsString());
            }
            throw new Fail("活动不存在");
        });
        on("/share/coupon/get.do", r -> {
            long userId = r.login().userId;
            java.util.regex.Matcher id = java.util.regex.Pattern.compile("marketingActivityId=(\\d+)").matcher(r.need("url"));
            for (JsonObject m : Store.active(Backend.store().catalogue.marketing, null)) {
                if (!id.find(0) || !m.get("marketingActivityId").getAsString().replaceAll("\\D", "").equals(id.group(1)) || !m.has("couponId")) continue;
                JsonObject coupon = coupon(m.get("couponId").getAsLong());
                if (valid(coupon) && owned(userId, coupon.get("couponId").getAsLong()) == null) give(userId, coupon);
                return null;
            }
            throw new Fail("活动不存在");
        });
        on("/coupon/commodity.do", r -> {
            JsonObject coupon = coupon(r.num("couponId", 0));
            long brandId = coupon.get("brandId").getAsLong();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Goods g : Backend.store().catalogue.goods) {
                if ((brandId != 0 && g.brandId != brandId) || !forGoods(coupon)) continue;
                all.add(obj("commodityId", g.commodityId, "commodityBanner", g.commodityBanner, "commodityName", g.commodityName,
                        "commoditySubName", g.commoditySubName, "commodityDesc", g.commodityTitle,
                        "price", Float.parseFloat(g.skus.get(0).currentPrice(Store.now()))));
            }
            int size = (int) r.num("pageNum", 10);
            int from = (int) (Math.max(1, r.num("pageIndex", 1)) - 1) * size;
            return obj("commoditys", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        });
    }

    static JsonObject coupon(long couponId) {
        for (JsonObject c : Backend.store().catalogue.coupons) {
            if (c.get("couponId").getAsLong() == couponId) return c;
        }
        throw new Fail("优惠券不存在");
    }

    /** False for a coupon that takes crowdfundings only (ruleType 2). */
    static boolean forGoods(JsonObject c) {
        return !c.has("ruleType") || c.get("ruleType").getAsInt() != 2;
    }

    static boolean valid(JsonObject c) {
        return c.get("validityTime").getAsLong() > Store.now();
    }

    static Map<String, Object> owned(long userId, long couponId) {
        for (Map<String, Object> owned : OWNED.getOrDefault(userId, new ArrayList<>())) {
            if ((Long) owned.get("couponId") == couponId) return owned;
        }
        return null;
    }

    private static void give(long userId, JsonObject coupon) {
        OWNED.computeIfAbsent(userId, k -> new ArrayList<>()).add(0,
                obj("couponUserId", nextId++, "couponId", coupon.get("couponId").getAsLong(), "used", false));
    }

    static Map<String, Object> entry(JsonObject c) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        return obj("couponId", c.get("couponId").getAsLong(), "couponName", c.get("couponName").getAsString(),
                "denomination", c.get("denomination").getAsString(), "atLeast", c.get("atLeast").getAsInt(),
                "atLeastStr", "满" + c.get("atLeast").getAsString() + "可用", "remark", c.get("remark").getAsString(),
                "startTime", day.format(new Date(c.get("startTime").getAsLong())),
                "validityTime", day.format(new Date(c.get("validityTime").getAsLong())));
    }
}
