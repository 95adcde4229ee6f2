/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for content:
 * topics with their comments; comments on albums, crowdfundings, goods, brands, subjects and flows
 * (a reply gives the replied user a reply message); flow types, recommended flows, flows by type,
 * one flow's detail, albums and subjects (from the catalogue's flows); the daily calendar;
 * crowdfundings (home banners, the list with their comments, one's detail, those a coupon takes).
 * Topics and crowdfundings are the catalogue's and those a test adds; calendar days the catalogue's.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentEndpoints {

    private static final int PAGE = 10;
    private static final Map<Long, Map<String, Object>> TOPICS = new LinkedHashMap<>();
    private static final Map<Long, List<Map<String, Object>>> COMMENTS = new LinkedHashMap<>();
    static final Map<Long, Map<String, Object>> CROWDFUNDINGS = new LinkedHashMap<>();
    /** Comments by kind and the id they belong to, e.g. "flow/7". */
    private static final Map<String, List<Map<String, Object>>> KIND_COMMENTS = new LinkedHashMap<>();
    /** How often each flow's detail was opened, by flowId. */
    private static final Map<Long, Integer> VIEWS = new LinkedHashMap<>();
    private static long nextId = 1;

    /** Adds a topic; returns its id. */
    public static synchronized long addTopic(String title, String desc) {
        long id = nextId++;
        TOPICS.put(id, obj("topicId", id, "topicTitle", title, "topicDesc", desc, "topicTypeName", "话题",
                "topicType", 1, "createtime", String.valueOf(Store.now()), "participatorNum", 0, "barrage", 0));
        COMMENTS.put(id, new ArrayList<Map<String, Object>>());
        return id;
    }

    /** Adds a comment by nickName on a topic. */
    public static synchronized void addTopicComment(long topicId, String nickName, String text) {
        comments(topicId).add(0, obj("commentId", nextId++, "itemId", topicId, "comment", text, "nickName", nickName, "support", "0"));
        topic(topicId).put("participatorNum", COMMENTS.get(topicId).size());
    }

    /** Adds a crowdfunding at one price, min, toward a target (yuan); returns its id. */
    public static synchronized long addCrowdfunding(String title, String shareTitle, String min, String target) {
        long id = nextId++;
        CROWDFUNDINGS.put(id, done(obj("crowdfundingId", id, "title", title, "shareTitle", shareTitle,
                "shareImg", "/img/crowdfunding/" + id + ".png", "mainImg", "/img/crowdfunding/" + id + ".png", "stateId", 1,
                // no one has ordered it yet: no supporters, nothing paid
                "min", min, "max", min, "targetMoney", target, "support", 0, "money", Store.money(BigDecimal.ZERO))));
        return id;
    }

    /** Puts the catalogue's topics and crowdfundings beside those a test adds. */
    static synchronized void load(Store.Catalogue catalogue) {
        for (JsonObject t : catalogue.topics) {
            Map<String, Object> topic = fields(t);
            TOPICS.put((Long) topic.get("topicId"), topic);
            COMMENTS.put((Long) topic.get("topicId"), new ArrayList<Map<String, Object>>());
            nextId = Math.max(nextId, (Long) topic.get("topicId") + 1);
        }
        for (JsonObject c : catalogue.crowdfundings) {
            Map<String, Object> crowdfunding = done(fields(c));
            CROWDFUNDINGS.put((Long) crowdfunding.get("crowdfundingId"), crowdfunding);
            nextId = Math.max(nextId, (Long) crowdfunding.get("crowdfundingId") + 1);
        }
    }

    /** A catalogue entry's fields: its numbers as longs, the rest as text. */
    private static Map<String, Object> fields(JsonObject entry) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : entry.entrySet()) fields.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber() ? (Object) e.getValue().getAsLong() : e.getValue().getAsString());
        return fields;
    }

    /** A crowdfunding with the share of its target that the money raised makes (finish, in %). */
    private static Map<String, Object> done(Map<String, Object> c) {
        c.put("finish", new BigDecimal((String) c.get("money")).multiply(BigDecimal.valueOf(100)).divide(new BigDecimal((String) c.get("targetMoney")), 0, RoundingMode.DOWN).intValue());
        return c;
    }

    /** Adds a comment by a user named nickName on the thing of a kind ("flow", "brand", ...) with that id. */
    public static synchronized void addComment(String kind, long belongId, String nickName, String text) {
        belonging(kind, belongId).add(0, obj("commentId", nextId++, "comment", text, "praise", "0", "nickName", nickName,
                "pCommentId", -1L, "time", Store.time(Store.now(), "yyyy-MM-dd HH:mm")));
    }

    static void register() {
        for (String kind : new String[]{"album", "crowdfunding", "commodity", "brand", "subject", "flow"}) {
            on("/comment/" + kind + "/list.do", r -> {
                List<Map<String, Object>> all = belonging(kind, r.num("belongId", 0));
                return obj("comments", page(all, r), "records", all.size());
            });
            on("/comment/" + kind + "/add.do", r -> {
                Store.User user = r.login();
                Map<String, Object> comment = obj("commentId", nextId++, "comment", r.need("comment"), "praise", "0",
                        "nickName", user.nickname != null ? user.nickname : user.phone, "userHeadurl", user.headurl,
                        "userId", String.valueOf(user.userId), "pCommentId", r.num("pCommentId", -1),
                        "replyUserId", r.num("replyUserId", 0), "replyUserName", r.str("replyUserName"), "time", Store.time(Store.now(), "yyyy-MM-dd HH:mm"));
                belonging(kind, r.num("belongId", 0)).add(0, comment);
                Store.User replied = Backend.store().user(r.num("replyUserId", 0));
                if (r.num("pCommentId", -1) != -1 && replied != null) {
                    MessageEndpoints.addReply(replied, user, r.need("comment"), title(kind, r.num("belongId", 0)), TYPES.get(kind), r.num("belongId", 0), (Long) comment.get("commentId"));
                }
                return null;
            });
            on("/comment/" + kind + "/praise.do", r -> {
                r.login();
                for (Map<String, Object> c : belongingAll(kind)) {
                    if ((Long) c.get("commentId") == r.num("commentId", 0)) {
                        c.put("praise", String.valueOf(Long.parseLong((String) c.get("praise")) + 1));
                        return null;
                    }
                }
                throw new Fail("评论不存在");
            });
        }
        on("/crowdfunding/view.do", r -> {
            Map<String, Object> crowdfunding = CROWDFUNDINGS.get(r.num("crowdfundingId", 0));
            if (crowdfunding == null) throw new Fail("定制不存在");
            return obj("crowdfunding", crowdfunding);
        });
        on("/crowdfunding/home.do", r -> obj("banner", Store.shown(Store.active(Backend.store().catalogue.banners, "crowdfunding"))));
        on("/v2/crowdfunding/list.do", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(CROWDFUNDINGS.values())) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                List<Map<String, Object>> comments = belonging("crowdfunding", (Long) c.get("crowdfundingId"));
                List<Map<String, Object>> carousel = new ArrayList<>();
                for (Map<String, Object> m : comments) carousel.add(obj("crowdfundingId", c.get("crowdfundingId"), "headUrl", m.get("userHeadurl"), "comment", m.get("comment")));
                row.put("carouselComments", carousel);
                row.put("comments", comments.size());
                all.add(row);
            }
            return obj("crowdfunding", page(all, r));
        });
        on("/coupon/crowdfunding.do", r -> {
            // a coupon of no brand (any goods) takes crowdfundings too; a brand's coupon none
            boolean any = CouponEndpoints.coupon(r.num("couponId", 0)).get("brandId").getAsLong() == 0;
            return obj("crowdfunding", page(any ? newestFirst(CROWDFUNDINGS.values()) : new ArrayList<>(), r));
        });
        on("/topic/list.do", r -> obj("topicList", page(newestFirst(TOPICS.values()), r)));
        on("/topic/view.do", r -> {
            long id = r.num("topicId", 0);
            return obj("topicView", topic(id), "commentList", page(comments(id), r));
        });
        on("/topic/comment/list.do", r -> obj("commentList", page(comments(r.num("topicId", 0)), r)));
        on("/topic/comment/add.do", r -> {
            Store.User user = r.login();
            long id = r.num("topicId", 0);
            List<Map<String, Object>> list = comments(id);
            Map<String, Object> comment = obj("commentId", nextId++, "itemId", id, "comment", r.need("comment"),
                    "nickName", user.nickname != null ? user.nickname : user.phone, "headImg", user.headurl, "support", "0");
            list.add(0, comment);
            topic(id).put("participatorNum", list.size());
            return obj("commentId", comment.get("commentId"));
        });
        on("/topic/comment/support.do", r -> {
            r.login();
            long commentId = r.num("commentId", 0);
            for (List<Map<String, Object>> list : COMMENTS.values()) {
                for (Map<String, Object> c : list) {
                    if (((Long) c.get("commentId")) == commentId) {
                        c.put("support", String.valueOf(Long.parseLong((String) c.get("support")) + 1));
                        return null;
                    }
                }
            }
            throw new Fail("评论不存在");
        });
        on("/flow/list.do", r -> {
            String type = r.str("flowTypeId");
            List<JsonObject> flows = new ArrayList<>();
            for (JsonObject f : Backend.store().catalogue.flows) {
                if (type == null || type.equals(f.get("flowTypeId").getAsString())) flows.add(flow(f));
            }
            return obj("flows", page(flows, r));
        });
        on("/flow/types.do", r -> {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (JsonObject f : Backend.store().catalogue.flows) {
                String id = f.get("flowTypeId").getAsString();
                types.putIfAbsent(id, obj("flowTypeId", Integer.valueOf(id), "flowTypeName", f.get("flowTypeName").getAsString()));
            }
            return obj("flowTypes", new ArrayList<>(types.values()));
        });
        on("/flow/recommend.do", r -> {
            List<JsonObject> flows = new ArrayList<>(Backend.store().catalogue.flows);
            flows.sort((a, b) -> Long.compare(b.get("upTime").getAsLong(), a.get("upTime").getAsLong()));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject f : page(flows, r)) shown.add(flow(f));
            return obj("flows", shown);
        });
        on("/flow/view.do", r -> {
            long id = r.num("flowId", 0);
            for (JsonObject f : Backend.store().catalogue.flows) {
                if (f.get("flowId").getAsLong() != id) continue;
                VIEWS.merge(id, 1, Integer::sum);
                JsonObject flow = flow(f);
                if (flow.has("pictures")) flow.add("imgs", flow.remove("pictures"));
                return obj("flow", flow);
            }
            throw new Fail("内容不存在");
        });
        on("/flow/calendar.do", r -> obj("rows", page(Backend.store().catalogue.calendarDays, r)));
        // Albums (stories) and subjects are the catalogue's flows; a subject type is a flow type (0: all).
        on("/album/list.do", r -> {
            List<Map<String, Object>> albums = new ArrayList<>();
            for (JsonObject f : page(Backend.store().catalogue.flows, r)) {
                albums.add(obj("albumId", f.get("flowId").getAsLong(), "albumTitle", f.get("flowTitle").getAsString(), "albumSubTitle", f.get("flowDesc").getAsString(),
                        "mainImg", f.get("mainImg").getAsString(), "linkType", 101, "linkId", f.get("flowId").getAsString(), "time", flow(f).get("upTime").getAsString()));
            }
            return obj("albums", albums);
        });
        on("/subject/list.do", r -> {
            long type = r.num("type", 0);
            List<Map<String, Object>> subjects = new ArrayList<>();
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (JsonObject f : Backend.store().catalogue.flows) {
                types.putIfAbsent(f.get("flowTypeId").getAsString(), obj("subjectTypeId", f.get("flowTypeId").getAsInt(), "subjectTypeTitle", f.get("flowTypeName").getAsString()));
                if (type != 0 && type != f.get("flowTypeId").getAsLong()) continue;
                subjects.add(obj("subjectId", f.get("flowId").getAsLong(), "subjectTypeId", f.get("flowTypeId").getAsInt(), "subjectTypeName", f.get("flowTypeName").getAsString(),
                        "subjectTitle", f.get("flowTitle").getAsString(), "subjectSubTitle", f.get("flowDesc").getAsString(), "mainImg", f.get("mainImg").getAsString(),
                        "time", flow(f).get("upTime").getAsString()));
            }
            return obj("subjects", page(subjects, r), "subjectTypes", new ArrayList<>(types.values()));
        });
    }

    /** The comment type (and link type) of each kind of thing commented on, as the app's CommentType reads it. */
    private static final Map<String, Integer> TYPES = new LinkedHashMap<>();
    static {
        TYPES.put("album", 1);
        TYPES.put("brand", 2);
        TYPES.put("commodity", 3);
        TYPES.put("crowdfunding", 4);
        TYPES.put("subject", 11);
        TYPES.put("flow", 101);
    }

    /** The title of the thing of a kind with that id: a goods', brand's or crowdfunding's, else (albums, subjects, flows) its flow's. */
    private static String title(String kind, long id) {
        if (kind.equals("commodity")) return Backend.store().goods(id).commodityName;
        if (kind.equals("brand")) return Backend.store().brand(id).brandName;
        if (kind.equals("crowdfunding")) return (String) CROWDFUNDINGS.get(id).get("title");
        for (JsonObject f : Backend.store().catalogue.flows) if (f.get("flowId").getAsLong() == id) return f.get("flowTitle").getAsString();
        return null;
    }

    /**
     * A catalogue flow as the app reads it: its upTime a "yy-MM-dd" day, without the catalogue's goods ids,
     * with its comments, the users who collected it and how often its detail was opened counted.
     */
    static JsonObject flow(JsonObject f) {
        JsonObject flow = Store.shown(f);
        long id = f.get("flowId").getAsLong();
        flow.addProperty("upTime", Store.time(f.get("upTime").getAsLong(), "yy-MM-dd"));
        flow.addProperty("comment", belonging("flow", id).size());
        flow.addProperty("collect", Integer.valueOf(AccountEndpoints.collectors(6, id)));
        flow.addProperty("view", VIEWS.getOrDefault(id, 0));
        return flow;
    }

    private static <T> List<T> newestFirst(java.util.Collection<T> added) {
        List<T> list = new ArrayList<>(added);
        java.util.Collections.reverse(list);
        return list;
    }

    static List<Map<String, Object>> belonging(String kind, long id) {
        return KIND_COMMENTS.computeIfAbsent(kind + "/" + id, k -> new ArrayList<Map<String, Object>>());
    }

    private static List<Map<String, Object>> belongingAll(String kind) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : KIND_COMMENTS.entrySet()) {
            if (e.getKey().startsWith(kind + "/")) all.addAll(e.getValue());
        }
        return all;
    }

    private static Map<String, Object> topic(long id) {
        Map<String, Object> topic = TOPICS.get(id);
        if (topic == null) throw new Fail("话题不存在");
        return topic;
    }

    private static List<Map<String, Object>> comments(long id) {
        topic(id);
        return COMMENTS.get(id);
    }

    /** The page pageIndex (from 1, pageNum rows, else 10) of a list. */
    private static <T> List<T> page(List<T> all, Backend.Req r) {
        int size = (int) r.num("pageNum", PAGE);
        int from = (int) (Math.max(1, r.num("pageIndex", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
