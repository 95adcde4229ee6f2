/*
 * Stand-in for the app's backend, the signed-in user's own things: profile, order counts, help questions (the catalogue's), feedback,
 * collections (1 goods, 2 brands, 4 crowdfundings, 6 flows) and the inviter (invite
 * code = the inviting shop owner's userId), WeChat sign-in and binding by unionid. State lives beside the Store it belongs to.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class AccountEndpoints {

    /** What this part of the backend holds, for one Store. */
    public static final class State {
        /** Feedback received: userId, contact, suggestion. */
        public final List<Map<String, Object>> feedback = new ArrayList<>();
        /** Collected ids by user, then by kind. */
        final Map<Long, Map<Integer, Set<Long>>> collects = new LinkedHashMap<>();
        /** The inviter (a shop owner's userId) of each user. */
        public final Map<Long, Long> parents = new LinkedHashMap<>();
        /** Profile fields other than the nickname (sex, age, provinceId, cityId) by user. */
        public final Map<Long, Map<String, String>> profiles = new LinkedHashMap<>();
        /** Uploaded head images by user, served at /head/<userId>.jpg. */
        public final Map<Long, byte[]> heads = new LinkedHashMap<>();

        public Set<Long> collected(long userId, int type) {
            return collects.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(type, k -> new LinkedHashSet<>());
        }
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();
    private static final int PAGE = 10;

    public static synchronized State state() {
        return STATES.computeIfAbsent(Backend.store(), k -> new State());
    }

    static void register() {
        registerInviterChange();
        registerWechat();
        on("/order/state/count.do", r -> {
            User user = r.login();
            // Group orders waiting for their group are "fundraising"; orders closed by a refund are the after-sale work orders.
            return obj("payment", OrderEndpoints.count(user, 10), "delivery", OrderEndpoints.count(user, 30), "receipt", OrderEndpoints.count(user, 40),
                    "fundraising", OrderEndpoints.count(user, 20), "workOrder", OrderEndpoints.count(user, 60));
        });
        on("/user/edit.do", r -> {
            User user = r.login();
            if (r.str("nickname") != null) user.nickname = r.str("nickname");
            for (String key : new String[]{"sex", "age", "provinceId", "cityId"}) {
                if (r.str(key) != null) state().profiles.computeIfAbsent(user.userId, k -> new LinkedHashMap<>()).put(key, r.str(key));
            }
            return null;
        });
        on("/user/headurl.do", r -> {
            User user = r.login();
            if (r.files.isEmpty()) throw new Fail("请选择图片");
            state().heads.put(user.userId, r.files.values().iterator().next());
            user.headurl = r.base() + "/head/" + user.userId + ".jpg";
            return obj("headUrl", user.headurl);
        });
        on("/head/", r -> {
            byte[] head = state().heads.get(Long.valueOf(r.path.replaceAll("\\D", "")));
            if (head == null) throw new Fail(404, "no such image");
            return new Backend.Raw("image/jpeg", head);
        });
        on("/help/list.do", r -> obj("problemList", page(Backend.store().catalogue.questions, r.num("pageIndex", 1))));
        on("/user/feedback.do", r -> {
            String suggestion = r.str("suggestion");
            if (suggestion == null || suggestion.trim().isEmpty()) throw new Fail("请输入反馈内容");
            User user = r.user();
            state().feedback.add(obj("userId", user == null ? 0 : user.userId, "contact", r.str("contact"), "suggestion", suggestion));
            return null;
        });
        on("/collect/add.do", r -> {
            state().collected(r.login().userId, (int) r.num("type", 0)).add(r.num("id", 0));
            return null;
        });
        on("/collect/remove.do", r -> {
            state().collected(r.login().userId, (int) r.num("type", 0)).remove(r.num("id", 0));
            return null;
        });
        on("/collect/ids.do", r -> {
            long userId = r.login().userId;
            return obj("collects", obj("commodity", state().collected(userId, 1), "brand", state().collected(userId, 2),
                    "crowdfunding", state().collected(userId, 4), "flow", state().collected(userId, 6)));
        });
        on("/collect/list.do", r -> {
            int type = (int) r.num("type", 1);
            List<Object> items = new ArrayList<>();
            for (long id : state().collected(r.login().userId, type)) {
                if (type == 1) {
                    Store.Goods g = Backend.store().goods(id);
                    items.add(obj("id", id, "type", type, "title", g.commodityName, "content", g.commoditySubName, "img", g.mainImg, "collect", collectors(type, id),
                            "priceStr", BrandEndpoints.cheapest(g).currentPrice(Store.now())));
                } else if (type == 2) {
                    Store.Brand b = Backend.store().brand(id);
                    items.add(obj("id", id, "type", type, "title", b.brandName, "brandDesc", b.brandDesc, "brandLogoImg", b.brandLogoImg, "collect", collectors(type, id)));
                } else if (type == 4 && ContentEndpoints.CROWDFUNDINGS.containsKey(id)) {
                    Map<String, Object> c = ContentEndpoints.CROWDFUNDINGS.get(id);
                    items.add(obj("id", id, "type", type, "title", c.get("title"), "content", c.get("shareTitle"), "img", c.get("mainImg"), "collect", collectors(type, id), "priceStr", c.get("min")));
                } else if (type == 6) {
                    for (com.google.gson.JsonObject f : Backend.store().catalogue.flows) {
                        if (f.get("flowId").getAsLong() != id) continue;
                        List<String> imgs = new ArrayList<>();
                        if (f.has("pictures")) for (com.google.gson.JsonElement p : f.getAsJsonArray("pictures")) imgs.add(p.getAsJsonObject().get("imgUrl").getAsString());
                        items.add(obj("id", id, "type", type, "title", f.get("flowTitle").getAsString(), "content", f.get("flowDesc").getAsString(),
                                "img", f.get("mainImg").getAsString(), "model", f.get("model").getAsInt(), "imgs", imgs, "collect", collectors(type, id)));
                    }
                }
            }
            List<Object> shown = page(items, r.num("pageIndex", 1));
            return obj(type == 1 ? "commoditys" : type == 2 ? "brands" : type == 4 ? "crowdfundings" : "flows", shown);
        });
        on("/zzh/user/queryDisUser.do", r -> {
            User shop = shop(r.need("userId"));
            return obj("shopName", shop.nickname + "的店", "headurl", shop.headurl == null ? "" : shop.headurl, "userId", String.valueOf(shop.userId));
        });
        on("/zzh/user/add.do", r -> {
            User user = r.login();
            User shop = shop(r.need("parentUserId"));
            state().parents.put(user.userId, shop.userId);
            user.shop = true;
            return obj("shopName", shop.nickname + "的店", "headurl", shop.headurl == null ? "" : shop.headurl, "userId", String.valueOf(shop.userId));
        });
    }

    static void registerInviterChange() {
        on("/zzh/user/checkPhone.do", r -> {
            User user = r.login();
            String phone = r.need("phone");
            if (!phone.equals(user.phone)) throw new Fail("手机号不是当前账号的");
            String captcha = r.str("captcha");
            if (captcha == null || !captcha.equals(Backend.store().codesSent.get(phone))) throw new Fail("验证码错误");
            Backend.store().codesSent.remove(phone);
            return obj("ownPhone", "1");
        });
        on("/zzh/user/updateParentUser.do", r -> {
            User user = r.login();
            User shop = shop(r.need("parentUserId"));
            if (shop == user) throw new Fail("不能填写自己的邀请码");
            state().parents.put(user.userId, shop.userId);
            return null;
        });
    }

    /** The app's WeChat sign-in and binding, by the unionid WeChat gave (WechatEndpoints). */
    static void registerWechat() {
        on("/zzh/user/wechat/login.do", r -> {
            r.need("openid");
            return StartEndpoints.userInfo(Backend.store().signInWechat(r.need("thirdUnionid"), r.str("nickname")));
        });
        on("/zzh/user/zzhBindWechat.do", r -> {
            User user = r.login();
            r.need("openid");
            String unionid = r.need("thirdUnionid");
            User owner = Backend.store().usersByWechat.get(unionid);
            if (owner != null && owner != user) throw new Fail("该微信已绑定其他账号");
            Backend.store().usersByWechat.values().remove(user);
            Backend.store().usersByWechat.put(unionid, user);
            return null;
        });
    }

    /** How many users collected id of that type, as a collection row shows it. */
    static String collectors(int type, long id) {
        int n = 0;
        for (Map<Integer, Set<Long>> kinds : state().collects.values()) if (kinds.getOrDefault(type, new LinkedHashSet<>()).contains(id)) n++;
        return String.valueOf(n);
    }

    private static User shop(String id) {
        for (User u : Backend.store().usersByPhone.values()) {
            if (u.shop && String.valueOf(u.userId).equals(id)) return u;
        }
        throw new Fail("邀请码不存在");
    }

    private static <T> List<T> page(List<T> all, long pageIndex) {
        int from = (int) Math.max(0, (pageIndex - 1) * PAGE);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
    }
}
