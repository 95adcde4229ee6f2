/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for checkout:
 * a goods' SKU list, cart promotions (their add-on goods and adding them), checking and placing a
 * single-item order (with the user's shop and platform coupons), paying an order and asking whether it is paid, and the payment dialog's
 * banner activity.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Store.CartLine;
import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.Sku;
import com.dallera.backend.Store.User;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CheckoutEndpoints {

    /** The catalogue's cart promotions, each as id, name, the brand whose goods take part, money to reach, money off. */
    private static List<Object[]> promotions() {
        List<Object[]> list = new ArrayList<>();
        for (JsonObject p : Backend.store().catalogue.cartPromotions) {
            list.add(new Object[]{p.get("promotionId").getAsLong(), p.get("promotionName").getAsString(), p.get("brandId").getAsLong(),
                    p.get("needMoney").getAsString(), p.get("money").getAsString()});
        }
        return list;
    }

    /** The last order check of each user (goods, sku, number, address), which createOrder places. */
    private static final Map<Long, Object[]> CHECKS = new java.util.HashMap<>();

    /** Order states that count as paid (see OrderEndpoints.Order.stateName). */
    private static final List<Integer> PAID = java.util.Arrays.asList(20, 30, 40, 50);

    static void register() {
        on("/commodity/sku/list.do", r -> {
            Goods g = Backend.store().goods(r.num("commodityId", -1));
            List<Object> names = new ArrayList<>(), values = new ArrayList<>();
            for (Sku s : g.skus) {
                names.add(obj("skuId", s.skuId, "skuName", s.skuName, "skuImg", s.skuImg, "commodityId", String.valueOf(g.commodityId)));
                values.add(obj("stockId", s.skuId, "stock", s.stock, "combinaId", s.skuId, "combinaName", s.skuName,
                        "price", s.currentPrice(Store.now()), "originalPrice", s.originalPrice, "commodityId", g.commodityId));
            }
            return obj("skuTypeList", Collections.singletonList(obj("skuTypeName", "规格", "skuNameList", names)), "skuValueList", values);
        });
        on("/cart/promotion.do", r -> {
            Object[] p = promotion(r.num("promotionId", -1));
            List<Object> goods = new ArrayList<>();
            if (r.num("pageIndex", 1) <= 1) {
                for (Goods g : Backend.store().catalogue.goods) {
                    if (g.brandId != (long) p[2] || g.skus.isEmpty()) continue;
                    goods.add(obj("commodityId", g.commodityId, "skuId", g.skus.get(0).skuId, "commodityTitle", g.commodityTitle,
                            "mainImg", g.mainImg, "price", g.skus.get(0).currentPrice(Store.now())));
                }
            }
            Map<String, Object> page = progress(r.user(), p);
            page.putAll(obj("promotionName", p[1], "shareName", p[1], "allNum", String.valueOf(goods.size()), "commodityList", goods));
            return page;
        });
        on("/cart/promotionAdd.do", r -> {
            User user = r.login();
            Object[] p = promotion(r.num("promotionId", -1));
            Goods goods = Backend.store().goods(r.num("commodityId", -1));
            if (goods.brandId != (long) p[2]) throw new Fail("该商品不参加此活动");
            Sku sku = goods.sku(r.need("skuId"));
            if (sku == null) throw new Fail("请选择规格");
            long num = r.num("num", 1);
            if (num < 1) throw new Fail("数量错误");
            CartLine line = user.cart.get(goods.commodityId + "_" + sku.skuId);
            if ((line == null ? 0 : line.num) + num > sku.stock) throw new Fail("库存不足");
            if (line == null) user.cart.put(goods.commodityId + "_" + sku.skuId, line = new CartLine(goods, sku));
            line.num += num;
            line.selected = true;
            return progress(user, p);
        });
        on("/order/check.do", r -> {
            User user = r.login();
            JsonObject item = Backend.GSON.fromJson(r.need("item"), JsonObject.class);
            Goods goods = Backend.store().goods(item.get("pItemId").getAsLong());
            Sku sku = goods.sku(item.get("itemId").getAsString());
            if (sku == null) throw new Fail("请选择规格");
            int number = item.get("number").getAsInt();
            if (number < 1 || number > sku.stock) throw new Fail("库存不足");
            Map<String, Object> address = null;
            for (Map<String, Object> a : OrderEndpoints.addressesOf(user)) {
                if (a.get("addressId").toString().equals(r.str("addressId")) || (address == null && Integer.valueOf(1).equals(a.get("isdefault")))) address = a;
            }
            // The price the placed order charges (OrderEndpoints.place): the flash price while its sale runs.
            String total = Store.money(new BigDecimal(sku.currentPrice(Store.now())).multiply(BigDecimal.valueOf(number)));
            // The shop and platform coupons applied: the one chosen, none for "", else the greatest usable.
            Map<String, Object> coupon = applied(usable(user, goods, total, false), r.params.get("couponId"));
            Map<String, Object> plat = applied(usable(user, goods, total, true), r.params.get("platCouponId"));
            BigDecimal off = BigDecimal.ZERO;
            for (Map<String, Object> c : java.util.Arrays.asList(coupon, plat)) if (c != null) off = off.add(new BigDecimal((String) c.get("denomination")));
            // The goods' brand promotion takes its money off once the order reaches its sum.
            Object[] p = promotionOf(goods.brandId);
            BigDecimal promoted = p != null && new BigDecimal(total).compareTo(new BigDecimal((String) p[3])) >= 0 ? new BigDecimal((String) p[4]) : BigDecimal.ZERO;
            String couponOff = Store.money(coupon == null ? BigDecimal.ZERO : new BigDecimal((String) coupon.get("denomination")));
            off = off.add(promoted);
            CHECKS.put(user.userId, new Object[]{goods, sku, number, address, coupon, plat, off});
            return obj("address", address, "original", total, "total", total, "actual", Store.money(new BigDecimal(total).subtract(off)), "discount", Store.money(off), "shipping", "0",
                    "coupon", coupon, "platCoupon", plat, "couponDiscount", couponOff, "promotionDiscount", Store.money(promoted),
                    "item", Collections.singletonList(obj("itemId", Long.parseLong(sku.skuId), "pItemId", goods.commodityId, "itemTitle", sku.skuName,
                            "pItemTitle", goods.commodityName, "itemImg", goods.mainImg, "price", sku.currentPrice(Store.now()), "number", String.valueOf(number),
                            "activityTagList", sku.flashOn(Store.now()) ? Collections.singletonList("限时购") : null)));
        });
        on("/order/check/coupon.do", r -> coupons(r.login(), false));
        on("/order/check/platCoupon.do", r -> coupons(r.login(), true));
        on("/order/create.do", r -> {
            User user = r.login();
            Object[] check = CHECKS.remove(user.userId);
            if (check == null) throw new Fail("请重新确认订单");
            // The address chosen on the confirm page, else the one the check found.
            for (Map<String, Object> a : OrderEndpoints.addressesOf(user)) if (a.get("addressId").toString().equals(r.str("addressId"))) check[3] = a;
            if (check[3] == null) throw new Fail("请选择收货地址");
            long id = OrderEndpoints.place(user, ((Goods) check[0]).commodityId, ((Sku) check[1]).skuId, (int) check[2]);
            OrderEndpoints.Order order = OrderEndpoints.find(user, String.valueOf(id));
            @SuppressWarnings("unchecked") Map<String, Object> chosen = (Map<String, Object>) check[3];
            order.address = chosen;
            order.total = Store.money(new BigDecimal(order.total).subtract((BigDecimal) check[6]));
            for (int i = 4; i < 6; i++) if (check[i] != null) CouponEndpoints.owned(user.userId, ((Number) ((Map<?, ?>) check[i]).get("couponId")).longValue()).put("used", true);
            Store.addTradeMessage(user, 2, id, order.goods.commodityName + " " + order.sku.skuName + " × " + order.number, order.total, null, null);
            return obj("orderId", id, "offTime", order.offTime, "timeLeft", order.offTime - Store.now() / 1000, "payMoney", order.total, "stateId", order.stateId);
        });
        on("/order/pay.do", r -> {
            OrderEndpoints.Order order = OrderEndpoints.find(r.login(), r.need("orderId"));
            if (order.stateId != 10) throw new Fail("订单不能支付");
            long payType = r.num("payType", 0);
            String id = String.valueOf(order.orderId);
            if (payType == 2) {
                return obj("orderId", id, "payClassic", 2, "aliDetail", obj("out_trade_no", id, "subject", order.goods.commodityName,
                        "body", order.sku.skuName, "total_fee", order.total, "notify_url", r.base() + "/order/pay/alipay/notify.do"));
            }
            if (payType != 1) throw new Fail("请选择支付方式");
            // What the app hands to WeChat's PayReq, signed as WeChat signs it (MD5 of the sorted fields).
            Map<String, Object> pay = obj("appId", Backend.store().trade("wechatAppId"), "prepayId", "prepay" + id,
                    "nonceStr", Long.toHexString(Store.now()), "timeStamp", String.valueOf(Store.now() / 1000));
            // WeChat Pay's own signature adds "&key=" and the merchant's API key to the end of
            // this string before taking the MD5, but this stub hashes the sorted fields alone.
            String signed = "appid=" + pay.get("appId") + "&noncestr=" + pay.get("nonceStr") + "&package=Sign=WXPay&partnerid=" + Backend.store().trade("wechatPartnerId")
                    + "&prepayid=" + pay.get("prepayId") + "&timestamp=" + pay.get("timeStamp");
            pay.put("paySign", String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(signed.getBytes(java.nio.charset.StandardCharsets.UTF_8)))));
            return obj("orderId", id, "payClassic", 1, "wechatPayDetail", pay);
        });
        // The app reports a payment its SDK made: an unpaid order is paid from then on.
        Backend.Handler paid = r -> {
            User user = r.login();
            OrderEndpoints.Order order = OrderEndpoints.find(user, r.need("orderId"));
            if (order.stateId == 10) OrderEndpoints.advance(user, order.orderId, null, null);
            if (PAID.contains(order.stateId)) throw new Fail(551, "订单已支付");
            return null;
        };
        on("/order/pay/alipay/sync.do", paid);
        on("/order/pay/wechat/sync.do", paid);
        on("/activity/banner/bannerActivity.do", r -> {
            List<JsonObject> active = Store.active(Backend.store().catalogue.bannerActivities, null);
            if (active.isEmpty()) throw new Fail("没数据了");
            return Store.shown(active.get(0));
        });
    }

    /** The user's unused coupons in force that the last checked order reaches: its brand's (shop) or any goods' (platform), greatest first. */
    static List<Map<String, Object>> usable(User user, Goods goods, String total, boolean plat) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> owned : CouponEndpoints.OWNED.getOrDefault(user.userId, new ArrayList<>())) {
            JsonObject c = CouponEndpoints.coupon((Long) owned.get("couponId"));
            long brand = c.get("brandId").getAsLong();
            if ((Boolean) owned.get("used") || !CouponEndpoints.valid(c) || !CouponEndpoints.forGoods(c) || brand != (plat ? 0 : goods.brandId)
                    || new BigDecimal(c.get("atLeast").getAsString()).compareTo(new BigDecimal(total)) > 0) continue;
            Map<String, Object> row = CouponEndpoints.entry(c);
            row.put("couponUserId", owned.get("couponUserId"));
            list.add(row);
        }
        list.sort((a, b) -> new BigDecimal((String) b.get("denomination")).compareTo(new BigDecimal((String) a.get("denomination"))));
        return list;
    }

    private static Map<String, Object> applied(List<Map<String, Object>> usable, String chosen) {
        if (chosen == null) return usable.isEmpty() ? null : usable.get(0);
        for (Map<String, Object> c : usable) if (c.get("couponUserId").toString().equals(chosen)) return c;
        return null;
    }

    /** The coupons the user's last check can take. */
    private static Map<String, Object> coupons(User user, boolean plat) {
        Object[] check = CHECKS.get(user.userId);
        if (check == null) throw new Fail("请重新确认订单");
        Sku sku = (Sku) check[1];
        return obj("coupons", usable(user, (Goods) check[0], Store.money(new BigDecimal(sku.currentPrice(Store.now())).multiply(BigDecimal.valueOf((int) check[2]))), plat));
    }

    private static Object[] promotion(long id) {
        for (Object[] p : promotions()) if ((long) p[0] == id) return p;
        throw new Fail("活动已结束");
    }

    /** The promotion a brand's goods take part in, or null. */
    static Object[] promotionOf(long brandId) {
        for (Object[] p : promotions()) if ((long) p[2] == brandId) return p;
        return null;
    }

    /** The selected money of the promotion's goods in user's cart, and how far it is from the money off. */
    static Map<String, Object> progress(User user, Object[] p) {
        BigDecimal total = BigDecimal.ZERO, need = new BigDecimal((String) p[3]);
        if (user != null) for (CartLine l : user.cart.values()) {
            if (l.selected && l.goods.brandId == (long) p[2]) total = total.add(new BigDecimal(l.sku.currentPrice(Store.now())).multiply(BigDecimal.valueOf(l.num)));
        }
        String notice = total.compareTo(need) >= 0 ? "已满" + p[3] + "元，可减" + p[4] + "元" : "再买" + Store.money(need.subtract(total)) + "元，可减" + p[4] + "元";
        return obj("total", Store.money(total), "notice", notice);
    }
}
