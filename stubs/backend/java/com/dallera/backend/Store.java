/*
 * State of the stand-in for the app's backend (tests and the start command): the catalogue read
 * from stubs/backend/catalogue.json (or the setting "backend.data"), and what the calls change
 * (users, tokens, codes sent, carts, tracking posts).
 */
package com.dallera.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Store {

    public static final class Brand {
        public long brandId;
        public String brandName, brandTitle, brandDesc, brandLogoImg, bigLogoImg;
        public int since, provinceId, cityId, recommend;
        public long updateTime;
    }

    public static final class Sku {
        public String skuId, skuName, price, originalPrice, flashPrice, skuImg;
        public int stock;
        public long flashStartTime, flashEndTime;

        boolean flashOn(long now) {
            return flashPrice != null && flashStartTime <= now && now < flashEndTime;
        }

        /** The price paid now: the flash price while its sale runs. */
        public String currentPrice(long now) {
            return flashOn(now) ? flashPrice : price;
        }
    }

    public static final class Goods {
        public long commodityId, brandId, upTime;
        /** 2: a Taobao item, thirdId its Taobao item id; else 0. */
        public int source;
        public String thirdId, commodityName, commodityTitle, commoditySubName, mainImg, commodityBanner;
        public List<Sku> skus = new ArrayList<>();

        public Sku sku(String skuId) {
            for (Sku sku : skus) if (sku.skuId.equals(skuId)) return sku;
            return null;
        }

        /** The tags lists show on the goods: 限时购 while a flash sale of one of its SKUs runs. */
        public List<String> activityTags(long now) {
            List<String> tags = new ArrayList<>();
            for (Sku sku : skus) if (sku.flashOn(now) && tags.isEmpty()) tags.add("限时购");
            return tags;
        }
    }

    /** The catalogue file; parts that are only listed or timed stay JSON. */
    public static final class Catalogue {
        public List<Brand> brands = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();
        public List<JsonObject> cities, coupons, flows, banners, icons, marketing, bannerActivities, startPages, promotions, versions;
        public JsonObject theme, settings;
        /** Labels of the scene pages: tagId, tagName, the category (typeId) they sit on, their goods. */
        public List<JsonObject> sceneTags;
        /** The help page's questions: problemId, problemName, problemAnswer. */
        public List<JsonObject> questions;
        /** Notices to every user: msgTitle, msgContent, msgImg, link; shown from their starttime. */
        public List<JsonObject> notices;
        /** Crowdfundings (money raised and target as text, in yuan), topics, calendar days; redeem codes and the coupon each gives. */
        public List<JsonObject> crowdfundings, topics, calendarDays;
        public Map<String, Long> redeemCodes;
        public List<JsonObject> sellers, shops, cartPromotions;
        /** Who ships paid orders: logisticsName, and codePrefix, which with the order's number makes its tracking code. */
        public List<JsonObject> carriers;
        public JsonObject trade, goodsDetails;
    }

    public static final class CartLine {
        public final Goods goods;
        public final Sku sku;
        public int num;
        public boolean selected = true;

        CartLine(Goods goods, Sku sku) {
            this.goods = goods;
            this.sku = sku;
        }
    }

    public static final class User {
        public final long userId;
        public String phone;
        public String nickname, headurl, token;
        public final String imSecret = UUID.randomUUID().toString();
        public boolean shop;
        /** Cart lines by commodityId_skuId, in the order they were added. */
        public final Map<String, CartLine> cart = new LinkedHashMap<>();

        User(long userId, String phone) {
            this.userId = userId;
            this.phone = phone;
            this.nickname = phone == null ? null : "用户" + phone.substring(phone.length() - 4);
        }
    }

    public final Catalogue catalogue;
    public final Map<String, User> usersByPhone = new HashMap<>();
    /** Users by the WeChat unionid bound to them (at most one each). */
    public final Map<String, User> usersByWechat = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    /** The last code sent to each phone; one use each. */
    public final Map<String, String> codesSent = new HashMap<>();
    public final List<Map<String, String>> tracked = new ArrayList<>();
    private final Random random = new Random();
    private long nextUserId = 10001;

    /** A time (ms) in the form the app parses where it shows it: "yy-MM-dd" for flows, "yyyy-MM-dd HH:mm" for comments. */
    public static String time(long ms, String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(ms));
    }

    /** Tells user in the trade tab that an order of goods for amount was placed (2), paid (1) or shipped (4, with company and code). */
    public static void addTradeMessage(User user, int msgType, long orderId, String goods, String amount, String company, String code) {
        String now = time(now(), "yyyy-MM-dd HH:mm");
        Map<String, Object> data = msgType == 4 ? Backend.obj("sendDateTime", now, "deliverName", company, "deliverNum", code, "remark", goods)
                : msgType == 1 ? Backend.obj("tradeDateTime", now, "tradeType", "订单支付", "curAmount", amount, "remark", goods)
                : Backend.obj("balDateTime", now, "tradeType", "新订单", "balAmount", amount, "remark", goods);
        String title = (msgType == 4 ? "订单已发货 " : msgType == 1 ? "订单已支付 " : "新订单 ") + orderId;
        ShopEndpoints.addTradeMessage(user, msgType, title, goods, String.valueOf(orderId), data);
    }

    private Store(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    static Store load() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("backend.data", "stubs/backend/catalogue.json")), StandardCharsets.UTF_8)) {
            return new Store(Backend.GSON.fromJson(in, Catalogue.class)).openShops();
        }
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codesSent.put(phone, code);
        // No SMS here: the code goes to the log, where the start command's user reads it.
        System.out.println("backend: code for " + phone + " is " + code);
        return code;
    }

    /** Signs in with the code last sent to phone: a new user on first sign-in, a new token each time. */
    public User signIn(String phone, String code) {
        if (code == null || !code.equals(codesSent.get(phone))) throw new Backend.Fail("验证码错误");
        codesSent.remove(phone);
        User user = usersByPhone.get(phone);
        if (user == null) usersByPhone.put(phone, user = new User(nextUserId++, phone));
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        return user;
    }

    /** Signs in the user bound to the WeChat unionid: on first sign-in a new user without a phone. */
    public User signInWechat(String unionid, String nickname) {
        User user = usersByWechat.get(unionid);
        if (user == null) {
            usersByWechat.put(unionid, user = new User(nextUserId++, null));
            user.nickname = nickname;
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        return user;
    }

    /** Moves the signed-in user to phone, with the code last sent to it, unless another user has it. */
    public User bindPhone(User user, String phone, String code) {
        User owner = usersByPhone.get(phone);
        if (owner != null && owner != user) throw new Backend.Fail("该手机号已绑定其他账号");
        if (code == null || !code.equals(codesSent.get(phone))) throw new Backend.Fail("验证码错误");
        codesSent.remove(phone);
        usersByPhone.remove(user.phone);
        user.phone = phone;
        usersByPhone.put(phone, user);
        return user;
    }

    public Goods goods(long commodityId) {
        for (Goods goods : catalogue.goods) if (goods.commodityId == commodityId) return goods;
        throw new Backend.Fail("商品不存在");
    }

    public Brand brand(long brandId) {
        for (Brand brand : catalogue.brands) if (brand.brandId == brandId) return brand;
        return null;
    }

    /** Catalogue entries whose starttime..endtime (0: open) holds now, optionally of one position. */
    public static List<JsonObject> active(List<JsonObject> entries, String position) {
        List<JsonObject> list = new ArrayList<>();
        long now = now();
        for (JsonObject e : entries) {
            long start = e.has("starttime") ? e.get("starttime").getAsLong() : 0;
            long end = e.has("endtime") ? e.get("endtime").getAsLong() : 0;
            if (start > now || (end > 0 && end <= now)) continue;
            if (position != null && !position.equals(e.get("position").getAsString())) continue;
            list.add(e);
        }
        return list;
    }

    /** A copy without the catalogue's own keys (times, positions, references). */
    public static JsonObject shown(JsonObject entry) {
        JsonObject copy = entry.deepCopy();
        for (String key : new String[]{"starttime", "endtime", "position", "commodityIds"}) copy.remove(key);
        // A page's link the app opens in a web view is a full URL on this backend's host.
        if (copy.has("activityLink") && copy.get("activityLink").getAsString().startsWith("/")) copy.addProperty("activityLink", Backend.url() + copy.get("activityLink").getAsString());
        return copy;
    }

    public static List<JsonObject> shown(List<JsonObject> entries) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : entries) list.add(shown(e));
        return list;
    }

    public List<Goods> goodsOf(JsonObject entry) {
        List<Goods> list = new ArrayList<>();
        for (JsonElement id : entry.getAsJsonArray("commodityIds")) list.add(goods(id.getAsLong()));
        return list;
    }

    public static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Materials published by users ("ring materials"), newest last. */
    public final List<Map<String, Object>> materials = new ArrayList<>();
    /** Signs up the catalogue's shop owners (their userId is their invite code). */
    private Store openShops() {
        if (catalogue.shops != null) for (JsonObject s : catalogue.shops) {
            User owner = new User(s.get("userId").getAsLong(), s.get("phone").getAsString());
            owner.nickname = s.get("nickname").getAsString();
            owner.shop = true;
            usersByPhone.put(owner.phone, owner);
            nextUserId = Math.max(nextUserId, owner.userId + 1);
        }
        return this;
    }

    /** A user by id, or null. */
    public User user(long userId) {
        for (User u : usersByPhone.values()) if (u.userId == userId) return u;
        for (User u : usersByWechat.values()) if (u.userId == userId) return u;
        return null;
    }

    /** The seller (catalogue sellers) of a brand's goods. */
    public JsonObject sellerOf(long brandId) {
        for (JsonObject s : catalogue.sellers) for (JsonElement b : s.getAsJsonArray("brandIds")) if (b.getAsLong() == brandId) return s;
        throw new Backend.Fail("商家不存在");
    }

    /** A figure of the catalogue's trade rules. */
    public String trade(String key) {
        return catalogue.trade.get(key).getAsString();
    }
}
