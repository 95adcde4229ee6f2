/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) that the home
 * tab uses besides the index data: the guess-you-like goods under the home sections.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Store.Goods;
import com.dallera.backend.Store.Sku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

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
    }
}
