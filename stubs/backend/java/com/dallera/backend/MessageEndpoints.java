/*
 * Endpoints of the stand-in for the app's backend (tests and the start command) for the message
 * centre: the replies to a user's comments (ContentEndpoints adds them) and the notices pushed to the
 * user (the catalogue's notices, to every user), newest first, a page at a time. The trade messages
 * are ShopEndpoints' (Store.addTradeMessage adds them as orders are placed, paid and shipped).
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessageEndpoints {
    private static final Map<Long, List<Map<String, Object>>> REPLIES = new HashMap<>(), NOTICES = new HashMap<>();

    static void register() {
        on("/user/message/list.do", r -> obj("msgList", page(REPLIES, r)));
        on("/user/notify/list.do", r -> {
            // The user's own notices, then the catalogue's in force, newest first.
            List<Object> all = new ArrayList<>(NOTICES.getOrDefault(r.login().userId, new ArrayList<>()));
            List<JsonObject> notices = Store.active(Backend.store().catalogue.notices, null);
            notices.sort((a, b) -> Long.compare(b.get("starttime").getAsLong(), a.get("starttime").getAsLong()));
            for (JsonObject n : notices) {
                JsonObject row = Store.shown(n);
                row.addProperty("createTime", Store.time(n.get("starttime").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
                all.add(row);
            }
            return obj("rows", page(all, r));
        });
    }

    /** Records that from replied comment (commentId) to a comment of to on the thing titled title, of comment type type and id typeId. */
    public static synchronized void addReply(Store.User to, Store.User from, String comment, String title, int type, long typeId, long commentId) {
        Map<String, Object> msg = obj("comment_id", commentId, "operator_id", String.valueOf(from.userId), "operator_nickname", from.nickname,
                "operator_headurl", from.headurl, "comment", comment, "comment_type_title", title, "comment_type", type, "comment_type_id", typeId);
        REPLIES.computeIfAbsent(to.userId, k -> new ArrayList<>()).add(0, obj("msgType", 1, "userId", to.userId, "pushTime", now(), "msg", msg));
    }

    /** Records a notice pushed to user that opens the link of linkType and linkId. */
    public static synchronized void addNotice(Store.User user, String title, String content, int linkType, String linkId) {
        NOTICES.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(0, obj("msgTitle", title, "msgContent", content,
                "createTime", now(), "linkType", linkType, "linkId", linkId));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Store.now()));
    }

    private static synchronized List<Map<String, Object>> page(Map<Long, List<Map<String, Object>>> all, Backend.Req r) {
        return page(all.getOrDefault(r.login().userId, new ArrayList<>()), r);
    }

    private static <T> List<T> page(List<T> mine, Backend.Req r) {
        int from = (int) Math.min(mine.size(), (Math.max(1, r.num("pageIndex", 1)) - 1) * 10);
        return new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + 10)));
    }
}
