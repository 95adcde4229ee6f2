/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for the user's
 * orders, their logistics, delivery addresses and the password reset: each user's orders and
 * addresses are kept here, beside the Store's users.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.Sku;
import com.dallera.backend.Store.User;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class OrderEndpoints {

    /** One order of one goods line; shipped orders have their shipments. */
    static final class Order {
        long orderId;
        int stateId = 10;
        long createtime = Store.now(), offTime = Store.now() / 1000 + 1800;
        Goods goods;
        Sku sku;
        int number;
        String price, total;
        Map<String, Object> address;
        final List<Map<String, Object>> logistics = new ArrayList<>();

        String stateName() {
            switch (stateId) {
                case 1: return "已取消";
                case 10: return "待支付";
                case 20: return "待成团";
                case 30: return "待发货";
                case 40: return "待收货";
                default: return "已完成";
            }
        }

        Map<String, Object> item() {
            return obj("orderId", "" + orderId, "orderItemId", orderId + "1", "itemId", sku.skuId, "pItemId", "" + goods.commodityId,
                    "itemTitle", sku.skuName, "pItemTitle", goods.commodityName, "itemImg", sku.skuImg != null ? sku.skuImg : goods.mainImg,
                    "price", price, "number", "" + number, "afterSale", stateId >= 30 && stateId <= 50 ? 1 : 0);
        }

        /** The order as the list shows it (MyOrderItem). */
        Map<String, Object> listed() {
            List<Object> items = new ArrayList<>();
            items.add(item());
            return obj("orderId", orderId, "createtime", createtime, "createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(createtime)),
                    "total", Double.parseDouble(total), "actual", Double.parseDouble(total), "shipping", 0, "stateId", stateId, "stateName", stateName(),
                    "offTime", offTime, "timeLeft", Math.max(0, offTime - Store.now() / 1000), "orderType", 1, "item", items,
                    "parentOrderId", "" + orderId, "sellerId", Backend.store().sellerOf(goods.brandId).get("sellerId").getAsInt());
        }

        /** The order as the detail shows it (Order). */
        Map<String, Object> detail() {
            return obj("orderId", "" + orderId, "createtime", "" + createtime, "stateId", stateId, "stateName", stateName(), "offTime", offTime,
                    "total", total, "actual", total, "shipping", "0", "discount", "0", "original", total,
                    "sellerId", Backend.store().sellerOf(goods.brandId).get("sellerId").getAsString(), "orderType", 1, "afterSale", stateId == 50 ? 1 : 0,
                    "createTimeStr", Store.time(createtime, "yyyy-MM-dd HH:mm"), "parentOrderId", "" + orderId);
        }
    }

    private static final Map<User, List<Order>> ORDERS = new WeakHashMap<>();
    private static final Map<User, List<Map<String, Object>>> ADDRESSES = new WeakHashMap<>();
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static long nextId = 100001;
    private static final java.util.Timer SHIPPING = new java.util.Timer("shipping", true);

    private static List<Order> orders(User user) {
        List<Order> list = ORDERS.get(user);
        if (list == null) ORDERS.put(user, list = new ArrayList<>());
        return list;
    }

    private static List<Map<String, Object>> addresses(User user) {
        List<Map<String, Object>> list = ADDRESSES.get(user);
        if (list == null) ADDRESSES.put(user, list = new ArrayList<>());
        return list;
    }

    private static Order order(User user, String orderId) {
        for (Order order : orders(user)) if (("" + order.orderId).equals(orderId)) return order;
        throw new Fail("订单不存在");
    }

    /** A new unpaid order of user for number of a sku at its price now, sent to the user's default address. */
    public static synchronized long place(User user, long commodityId, String skuId, int number) {
        Order order = new Order();
        order.orderId = nextId++;
        order.goods = Backend.store().goods(commodityId);
        order.sku = order.goods.sku(skuId);
        order.number = number;
        order.price = order.sku.currentPrice(Store.now());
        order.total = Store.money(new BigDecimal(order.price).multiply(new BigDecimal(number)));
        for (Map<String, Object> a : addresses(user)) if (Integer.valueOf(1).equals(a.get("isdefault"))) order.address = a;
        orders(user).add(0, order);
        return order.orderId;
    }

    /** Marks the order paid (state 30), to be shipped later, or, with a company, shipped (state 40) under a new tracking code. */
    public static synchronized void advance(User user, long orderId, String company, String code) {
        Order order = order(user, "" + orderId);
        if (company == null) {
            order.stateId = 30;
            Store.addTradeMessage(user, 1, orderId, order.goods.commodityName + " " + order.sku.skuName + " × " + order.number, order.total, null, null);
            // The trade's shipMillis later one of the catalogue's carriers ships it, unless it was shipped before.
            com.google.gson.JsonObject carrier = Backend.store().catalogue.carriers.get((int) (orderId % Backend.store().catalogue.carriers.size()));
            SHIPPING.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    synchronized (OrderEndpoints.class) {
                        if (order.stateId == 30) advance(user, orderId, carrier.get("logisticsName").getAsString(), carrier.get("codePrefix").getAsString() + orderId);
                    }
                }
            }, Long.parseLong(Backend.store().trade("shipMillis")));
            return;
        }
        order.stateId = 40;
        Store.addTradeMessage(user, 4, orderId, order.goods.commodityName + " " + order.sku.skuName + " × " + order.number, order.total, company, code);
        List<Object> traces = new ArrayList<>();
        traces.add(obj("acceptStation", company + "已揽件", "acceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        order.logistics.add(obj("logisticsName", company, "logisticsCode", code, "logisticsId", "" + order.logistics.size(), "state", 1, "traces", traces));
    }

    static void register() {
        on("/order/crowdfunding/list.do", r -> {
            String state = r.str("stateId");
            List<Object> list = new ArrayList<>();
            for (Order order : orders(r.login())) {
                if (state == null || "0".equals(state) || state.equals("" + order.stateId)) list.add(order.listed());
            }
            int page = (int) r.num("pageIndex", 1), size = 10, from = Math.min((page - 1) * size, list.size());
            return obj("order", list.subList(from, Math.min(from + size, list.size())), "hasNextPage", from + size < list.size());
        });
        on("/order/cancel.do", r -> {
            Order order = order(r.login(), r.need("orderId"));
            if (order.stateId != 10) throw new Fail("订单不能取消");
            order.stateId = 1;
            return null;
        });
        on("/order/comfirm.do", r -> {
            Order order = order(r.login(), r.need("orderId"));
            if (order.stateId != 40) throw new Fail("订单不能确认收货");
            order.stateId = 50;
            return null;
        });
        on("/merchant/im.do", r -> {
            r.login();
            for (com.google.gson.JsonObject seller : Backend.store().catalogue.sellers) {
                if (seller.get("sellerId").getAsLong() == r.num("merchantId", 0) && seller.has("identifier")) return obj("identifier", seller.get("identifier").getAsString());
            }
            throw new Fail("商家不存在");
        });
        on("/order/logistics.do", r -> obj("logistics", order(r.login(), r.need("orderId")).logistics));
        for (String path : new String[]{"/order/crowdfunding/view.do", "/order/view.do"}) {
            on(path, r -> {
                Order order = order(r.login(), r.need("orderId"));
                List<Object> items = new ArrayList<>();
                items.add(order.item());
                return obj("order", order.detail(), "orderAddress", order.address, "item", items);
            });
        }
        on("/user/address/list.do", r -> obj("address", addresses(r.login())));
        on("/user/address/add.do", r -> saveAddress(r, addresses(r.login()), obj("addressId", nextId++)));
        on("/user/address/edit.do", r -> {
            for (Map<String, Object> a : addresses(r.login())) {
                if (a.get("addressId").toString().equals(r.need("addressId"))) return saveAddress(r, addresses(r.login()), a);
            }
            throw new Fail("地址不存在");
        });
        on("/user/address/del.do", r -> {
            addresses(r.login()).removeIf(a -> a.get("addressId").toString().equals(r.need("addressId")));
            return null;
        });
        on("/user/password/reset.do", r -> {
            String phone = r.need("phone");
            if (!Backend.store().usersByPhone.containsKey(phone)) throw new Fail("该手机号未注册");
            if (!r.need("captcha").equals(Backend.store().codesSent.remove(phone))) throw new Fail("验证码错误");
            PASSWORDS.put(phone, r.need("password"));
            return null;
        });
    }

    private static Object saveAddress(Backend.Req r, List<Map<String, Object>> list, Map<String, Object> a) {
        for (String key : new String[]{"consignee", "phone", "address"}) a.put(key, r.need(key));
        for (String key : new String[]{"countryId", "provinceId", "cityId", "regionId", "isdefault"}) a.put(key, (int) r.num(key, 0));
        // The region names from the catalogue's cities.
        for (String level : new String[]{"province", "city", "region"}) {
            for (com.google.gson.JsonObject c : Backend.store().catalogue.cities) {
                if (c.get("cityId").getAsInt() == (Integer) a.get(level + "Id")) a.put(level + "Name", c.get("cityName").getAsString());
            }
        }
        if (list.isEmpty()) a.put("isdefault", 1);
        if (Integer.valueOf(1).equals(a.get("isdefault"))) for (Map<String, Object> other : list) if (other != a) other.put("isdefault", 0);
        if (!list.contains(a)) list.add(a);
        return obj("addressId", a.get("addressId"));
    }

    /** The password last set for phone (as the app sent it), null when none. */
    public static String password(String phone) {
        return PASSWORDS.get(phone);
    }

    /** The order's state now. */
    public static synchronized int state(User user, long orderId) {
        return order(user, "" + orderId).stateId;
    }

    /** How many of user's orders are in stateId. */
    static synchronized int count(User user, int stateId) {
        int n = 0;
        for (Order order : orders(user)) if (order.stateId == stateId) n++;
        return n;
    }

    /** The order of user with that id, for paying it (CheckoutEndpoints). */
    static Order find(User user, String orderId) {
        return order(user, orderId);
    }

    /** The user's delivery addresses, for checking an order (CheckoutEndpoints). */
    static List<Map<String, Object>> addressesOf(User user) {
        return addresses(user);
    }
}
