/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for the cart
 * screen (quantity, checks, delete, move to favourites, clear invalid, guess-you-like), the
 * spokesperson shop's share posters and bill flows, and the shop owner's trade messages.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Backend.Req;
import com.dallera.backend.Store.CartLine;
import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.User;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class ShopEndpoints {

    /** Shared bill flows by user id; trade messages by user id, newest first. */
    public static final Map<Long, Set<String>> SHARED_FLOWS = new HashMap<>();
    static final Map<Long, List<Map<String, Object>>> TRADES = new HashMap<>();

    private interface CartChange {
        void apply(User user, Req r);
    }

    static void register() {
        Object[][] cartCalls = {
                {"/cart/update.do", (CartChange) (u, r) -> {
                    CartLine line = line(u, r);
                    long num = r.num("num", 0);
                    if (num < 1) throw new Fail("数量错误");
                    if (num > line.sku.stock) throw new Fail("库存不足");
                    line.num = (int) num;
                }},
                {"/cart/checkCommodity.do", (CartChange) (u, r) -> line(u, r).selected = r.num("isCheck", 0) == 1},
                {"/cart/checkAll.do", (CartChange) (u, r) -> {
                    for (CartLine l : u.cart.values()) l.selected = r.num("isCheck", 0) == 1;
                }},
                {"/cart/checkRegion.do", (CartChange) (u, r) -> {
                    for (CartLine l : u.cart.values()) if (String.valueOf(l.goods.brandId).equals(r.need("regionId"))) l.selected = r.num("isCheck", 0) == 1;
                }},
                {"/cart/del.do", (CartChange) (u, r) -> remove(u, key(r), false)},
                {"/cart/moveToCollect.do", (CartChange) (u, r) -> remove(u, key(r), true)},
                {"/cart/batchDel.do", (CartChange) (u, r) -> {
                    for (String k : r.need("batchList").split(",")) if (!k.isEmpty()) remove(u, k, false);
                }},
                {"/cart/batchMoveToCollect.do", (CartChange) (u, r) -> {
                    for (String k : r.need("batchList").split(",")) if (!k.isEmpty()) remove(u, k, true);
                }},
                {"/cart/clearInvalid.do", (CartChange) (u, r) -> {
                    for (Iterator<CartLine> it = u.cart.values().iterator(); it.hasNext(); ) if (it.next().sku.stock < 1) it.remove();
                }},
        };
        for (Object[] call : cartCalls) {
            CartChange change = (CartChange) call[1];
            on((String) call[0], r -> {
                User user = r.login();
                change.apply(user, r);
                return StartEndpoints.cart(user);
            });
        }
        on("/commodity/like/queryFiveAddList.do", r -> {
            User user = r.user();
            long page = Math.max(1, r.num("pageIndex", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Goods g : Backend.store().catalogue.goods) {
                boolean inCart = false;
                if (user != null) for (CartLine l : user.cart.values()) inCart |= l.goods == g;
                if (inCart || g.skus.isEmpty()) continue;
                list.add(obj("commodityId", String.valueOf(g.commodityId), "skuId", g.skus.get(0).skuId, "commodityName", g.commodityName,
                        "commodityTitle", g.commodityTitle, "commoditySubName", g.commoditySubName, "price", g.skus.get(0).currentPrice(Store.now()),
                        "mainImg", g.mainImg, "commodityBanner", g.commodityBanner, "activityTagList", g.activityTags(Store.now())));
            }
            int from = (int) Math.min(list.size(), (page - 1) * 10);
            return obj("commoditys", list.subList(from, Math.min(list.size(), from + 10)));
        });
        String[][] posters = {{"/zzh/user/shareShop.do", "shop"}, {"/zzh/user/shareGift.do", "spokesperson"},
                {"/zzh/user/shareUserCredentials.do", "certificate"}};
        for (String[] poster : posters) {
            on(poster[0], r -> {
                User user = r.login();
                String url = r.base() + "/module/zzh-spokesperson.html?userId=" + user.userId + "&share=" + poster[1];
                return obj("shareImg", Base64.getEncoder().encodeToString(posterPng(url)), "shareImgUrl", url);
            });
        }
        on("/zzh/income/updateZZHBillFlowShared.do", r -> {
            SHARED_FLOWS.computeIfAbsent(r.login().userId, k -> new LinkedHashSet<>()).add(r.need("zzhBillFlowId"));
            return null;
        });
        on("/zzh/message/trade.do", r -> {
            List<Map<String, Object>> all = TRADES.getOrDefault(r.login().userId, new ArrayList<>());
            long page = Math.max(1, r.num("pageIndex", 1));
            int from = (int) Math.min(all.size(), (page - 1) * 10);
            return obj("rows", all.subList(from, Math.min(all.size(), from + 10)));
        });
    }

    /** Records a trade message for a shop owner, as the order flow sends it: its payload goes as dataJson. */
    public static void addTradeMessage(User owner, int msgType, String title, String content, String orderId, Map<String, Object> data) {
        TRADES.computeIfAbsent(owner.userId, k -> new ArrayList<>()).add(0, obj("shopUserId", String.valueOf(owner.userId), "msgTitle", title,
                "msgContent", content, "msgType", msgType, "orderId", orderId, "pushTime", String.valueOf(Store.now()),
                "dataJson", Backend.GSON.toJson(data)));
    }

    private static String key(Req r) {
        return r.need("commodityId") + "_" + r.need("skuId");
    }

    private static CartLine line(User user, Req r) {
        CartLine line = user.cart.get(key(r));
        if (line == null) throw new Fail("购物车中没有该商品");
        return line;
    }

    private static void remove(User user, String key, boolean collect) {
        CartLine line = user.cart.remove(key);
        if (line == null) throw new Fail("购物车中没有该商品");
        if (collect) AccountEndpoints.state().collected(user.userId, 1).add(line.goods.commodityId);
    }

    /** A poster image whose colour follows its link. */
    static byte[] posterPng(String url) throws java.io.IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, url.hashCode() | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
