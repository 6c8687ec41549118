/*
 * The server stand-in's paths for the community forum: the forum's banner ads (added to the ads of getAdv.htm),
 * the new-message flag, the daily sign-in, thread lists (all, digest, search, hot, mine), a thread with its
 * replies, new threads (a form, or multipart with pictures), replies, messages (replies to me), my replies,
 * deleting my threads and replies, my favourite threads and the search hot words. Content comes from
 * data-community.json; what the app sends is kept in data "forumThreads" and "forumReplys", sign-ins and read
 * messages in maps made here. Favourites are the ones favorite/create.htm keeps in data "favorites" (objectType 4).
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static host.SteelPadServer.find;
import static host.SteelPadServer.notLoggedIn;
import static host.SteelPadServer.page;
import static host.SteelPadServer.text;
import static host.SteelPadServer.user;

class CommunityRoutes {

    /** the objectType of a favourite thread */
    private static final String FAVORITE_THREAD = "4";

    static void register(final SteelPadServer s) {
        s.load("data-community.json");
        for (JsonElement ad : s.data.getAsJsonArray("forumAdv")) s.data.getAsJsonArray("adv").add(ad);
        if (!s.data.has("favorites")) s.data.add("favorites", new JsonArray());
        // sign-ins: userId -> [days signed, last day]; messages read: userId -> ids of the replies seen
        final Map<String, String[]> signs = new HashMap<>();
        final Map<String, Set<String>> read = new HashMap<>();

        s.route("forum/getForumNotice.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            String flag = "0";
            for (JsonObject notice : notices(s, text(user, "userId"))) {
                Set<String> seen = read.get(text(user, "userId"));
                if (seen == null || !seen.contains(text(notice, "replyId"))) flag = "1";
            }
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("forumNotice", flag);
            return answer;
        });

        s.route("forum/sign.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String[] sign = signs.get(text(user, "userId"));
            if (sign == null) sign = new String[]{"0", ""};
            String score = "0";
            if (!today.equals(sign[1])) {
                score = text(s.data.getAsJsonObject("forumSettings"), "signScore");
                sign = new String[]{String.valueOf(Integer.parseInt(sign[0]) + 1), today};
                signs.put(text(user, "userId"), sign);
                int before = user.has("score") ? user.get("score").getAsInt() : 0;
                user.addProperty("score", before + Integer.parseInt(score));
            }
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("days", sign[0]);
            answer.addProperty("signScore", score);
            return answer;
        });

        // all threads, the digest ones (digest "1"), or those whose title or text holds the search words
        s.route("forum/thread/list.htm", p -> {
            String title = p.get("title") == null ? "" : p.get("title");
            String digest = p.get("digest") == null ? "" : p.get("digest");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject thread : threads(s)) {
                if (!digest.isEmpty() && !text(thread, "digest").equals(digest)) continue;
                if (!title.isEmpty() && !text(thread, "title").contains(title) && !text(thread, "content").contains(title)) continue;
                found.add(thread);
            }
            return page(s, p, "bbsThreads", found);
        });

        s.route("forum/thread/hot.htm", p -> {
            List<JsonObject> hot = threads(s);
            hot.sort((a, b) -> Integer.compare(heat(s, b), heat(s, a)));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(3, hot.size()); i++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", text(hot.get(i), "id"));
                entry.addProperty("title", text(hot.get(i), "title"));
                entry.addProperty("highlight", "1");
                list.add(entry);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("hotBbsThreads", list);
            return answer;
        });

        s.route("forum/thread/my.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject thread : threads(s)) {
                if (text(thread, "userId").equals(text(user, "userId"))) mine.add(thread);
            }
            return withUser(s, user, page(s, p, "bbsThreads", mine));
        });

        // a new thread: a form, or multipart with the pictures as parts "forumFiles"
        s.route("forum/thread/create.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            if (SteelPadServer.empty(p.get("title")) || SteelPadServer.empty(p.get("content"))) {
                return SteelPadServer.error("10001", "请输入完整内容");
            }
            JsonObject thread = new JsonObject();
            thread.addProperty("id", nextId(s.data.getAsJsonArray("forumThreads"), "T"));
            thread.addProperty("title", p.get("title"));
            thread.addProperty("content", p.get("content"));
            thread.addProperty("userId", text(user, "userId"));
            thread.addProperty("userName", name(user));
            thread.addProperty("faceIco", text(user, "faceIco"));
            thread.addProperty("userType", text(user, "userType"));
            thread.addProperty("digest", "0");
            thread.addProperty("views", "0");
            thread.addProperty("createTime", now());
            JsonArray pictures = new JsonArray();
            for (String file : SteelPadServer.empty(p.get("forumFiles")) ? new String[0] : p.get("forumFiles").split(",")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("url", "{server}" + file);
                pictures.add(picture);
            }
            thread.add("pictures", pictures);
            s.data.getAsJsonArray("forumThreads").add(thread);
            return SteelPadServer.ok();
        });

        s.route("forum/thread/delete.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            int removed = remove(s.data.getAsJsonArray("forumThreads"), p.get("id"), text(user, "userId"));
            if (removed == 0) return SteelPadServer.error("10002", "帖子不存在");
            return SteelPadServer.ok();
        });

        // a thread with one page of its replies; the first page counts a view
        s.route("forum/reply/list.htm", p -> {
            JsonObject thread = find(s.data.getAsJsonArray("forumThreads"), p.get("threadId"));
            if (thread == null) return SteelPadServer.error("10002", "帖子不存在");
            if ("1".equals(p.get("page"))) {
                thread.addProperty("views", String.valueOf(Integer.parseInt(text(thread, "views")) + 1));
            }
            List<JsonObject> replys = new ArrayList<>();
            for (JsonObject reply : all(s.data.getAsJsonArray("forumReplys"))) {
                if (text(reply, "threadId").equals(text(thread, "id"))) replys.add(reply(s, reply));
            }
            JsonObject answer = page(s, p, "bbsReplys", replys);
            if (!"true".equals(text(answer, "result"))) return answer;
            JsonObject detail = new JsonObject();
            detail.addProperty("title", text(thread, "title"));
            detail.addProperty("content", text(thread, "content"));
            detail.addProperty("favoriteId", favoriteId(s, p.get("userId"), text(thread, "id")));
            detail.addProperty("nikeName", text(thread, "userName"));
            detail.addProperty("createdTime", text(thread, "createTime").substring(0, 16));
            detail.addProperty("replies", String.valueOf(replys.size()));
            detail.addProperty("userId", text(thread, "userId"));
            detail.addProperty("shareUrl", "{server}page/forumThreads/" + text(thread, "id") + ".htm");
            detail.addProperty("number", text(thread, "id"));
            detail.addProperty("view", text(thread, "views"));
            detail.addProperty("faceIco", text(thread, "faceIco"));
            detail.addProperty("userType", text(thread, "userType"));
            detail.add("pictures", thread.has("pictures") ? thread.get("pictures") : new JsonArray());
            answer.addProperty("threadId", text(thread, "id"));
            answer.add("thread", s.withServer(detail));
            return answer;
        });

        // a reply to a thread, or (replyIds) to one of its replies
        s.route("forum/reply/create.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            JsonObject thread = find(s.data.getAsJsonArray("forumThreads"), p.get("threadId"));
            if (thread == null) return SteelPadServer.error("10002", "帖子不存在");
            if (SteelPadServer.empty(p.get("content"))) return SteelPadServer.error("10001", "请输入需要回复内容");
            String replyId = p.get("replyIds") == null ? "" : p.get("replyIds");
            if (!replyId.isEmpty()) {
                JsonObject to = find(s.data.getAsJsonArray("forumReplys"), replyId);
                if (to == null || !text(to, "threadId").equals(text(thread, "id"))) {
                    return SteelPadServer.error("10002", "跟帖不存在");
                }
                if ("0".equals(text(to, "status"))) return SteelPadServer.error("10004", "该评论已被屏蔽，无法回复！");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", nextId(s.data.getAsJsonArray("forumReplys"), "R"));
            reply.addProperty("threadId", text(thread, "id"));
            reply.addProperty("content", p.get("content"));
            reply.addProperty("userId", text(user, "userId"));
            reply.addProperty("nikeName", name(user));
            reply.addProperty("faceIco", text(user, "faceIco"));
            reply.addProperty("userType", text(user, "userType"));
            reply.addProperty("status", "1");
            reply.addProperty("replyId", replyId);
            reply.addProperty("createTime", now());
            s.data.getAsJsonArray("forumReplys").add(reply);
            return SteelPadServer.ok();
        });

        s.route("forum/reply/my.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject reply : all(s.data.getAsJsonArray("forumReplys"))) {
                if (text(reply, "userId").equals(text(user, "userId"))) mine.add(reply(s, reply));
            }
            return withUser(s, user, page(s, p, "bbsReplys", mine));
        });

        s.route("forum/reply/delete.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            int removed = remove(s.data.getAsJsonArray("forumReplys"), p.get("id"), text(user, "userId"));
            if (removed == 0) return SteelPadServer.error("10002", "跟帖不存在");
            return SteelPadServer.ok();
        });

        // replies to my threads (type 1) and to my replies (type 2), newest first; listing them marks them read
        s.route("forum/notice/list.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            List<JsonObject> notices = notices(s, text(user, "userId"));
            Set<String> seen = read.computeIfAbsent(text(user, "userId"), k -> new HashSet<>());
            for (JsonObject notice : notices) seen.add(text(notice, "replyId"));
            return page(s, p, "bbsNotices", notices);
        });

        s.route("favorite/forum/list.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            List<JsonObject> favorites = new ArrayList<>();
            for (JsonObject favorite : all(s.data.getAsJsonArray("favorites"))) {
                if (!text(favorite, "userId").equals(text(user, "userId"))) continue;
                if (!FAVORITE_THREAD.equals(text(favorite, "objectType"))) continue;
                JsonObject thread = find(s.data.getAsJsonArray("forumThreads"), text(favorite, "objectId"));
                if (thread == null) continue;
                JsonObject entry = thread(s, thread);
                entry.addProperty("favoriteId", text(favorite, "favoriteId"));
                entry.addProperty("replyNum", text(entry, "replies"));
                favorites.add(entry);
            }
            return page(s, p, "favoriteForum", favorites);
        });

        s.route("forum/searchHotkey.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("hotTitle", s.data.get("forumHotkeys"));
            return answer;
        });
    }

    /** the threads as the lists show them, newest (highest id) first */
    private static List<JsonObject> threads(SteelPadServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject thread : all(s.data.getAsJsonArray("forumThreads"))) list.add(thread(s, thread));
        list.sort((a, b) -> Integer.compare(number(b), number(a)));
        return list;
    }

    /** a thread entry of the lists (BbsThreadsEntity) */
    private static JsonObject thread(SteelPadServer s, JsonObject thread) {
        JsonObject entry = thread.deepCopy();
        entry.remove("pictures");
        int replies = 0;
        String last = text(thread, "createTime");
        for (JsonObject reply : all(s.data.getAsJsonArray("forumReplys"))) {
            if (!text(reply, "threadId").equals(text(thread, "id"))) continue;
            replies++;
            if (text(reply, "createTime").compareTo(last) > 0) last = text(reply, "createTime");
        }
        entry.addProperty("replies", String.valueOf(replies));
        entry.addProperty("lastPostTime", last);
        entry.addProperty("time3", shortTime(text(thread, "createTime")));
        entry.addProperty("number", text(thread, "id"));
        return entry;
    }

    private static int number(JsonObject entry) {
        return Integer.parseInt(text(entry, "id").substring(1));
    }

    private static int heat(SteelPadServer s, JsonObject thread) {
        return Integer.parseInt(text(thread, "views")) + 10 * Integer.parseInt(text(thread, "replies"));
    }

    /** a reply entry (BbsReplysEntity): the reply it answers as toReply, its thread's title */
    private static JsonObject reply(SteelPadServer s, JsonObject reply) {
        JsonObject entry = reply.deepCopy();
        entry.addProperty("time3", shortTime(text(reply, "createTime")));
        entry.addProperty("number", text(reply, "id"));
        JsonObject thread = find(s.data.getAsJsonArray("forumThreads"), text(reply, "threadId"));
        entry.addProperty("threadTitle", thread == null ? "" : text(thread, "title"));
        JsonObject to = find(s.data.getAsJsonArray("forumReplys"), text(reply, "replyId"));
        if (to != null) {
            JsonObject toReply = new JsonObject();
            for (String key : new String[]{"id", "content", "nikeName", "status", "userId"}) {
                toReply.addProperty(key, text(to, key));
            }
            toReply.addProperty("number", text(to, "id"));
            entry.add("toReply", toReply);
        }
        return entry;
    }

    /** the messages of a user: replies of others to the user's threads or replies, newest first */
    private static List<JsonObject> notices(SteelPadServer s, String userId) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject reply : all(s.data.getAsJsonArray("forumReplys"))) {
            if (text(reply, "userId").equals(userId)) continue;
            JsonObject thread = find(s.data.getAsJsonArray("forumThreads"), text(reply, "threadId"));
            JsonObject to = find(s.data.getAsJsonArray("forumReplys"), text(reply, "replyId"));
            String type;
            if (to != null && text(to, "userId").equals(userId)) {
                type = "2";
            } else if (thread != null && text(thread, "userId").equals(userId) && to == null) {
                type = "1";
            } else {
                continue;
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("replyId", text(reply, "id"));
            notice.addProperty("threadId", text(reply, "threadId"));
            notice.addProperty("threadTitle", thread == null ? "" : text(thread, "title"));
            notice.addProperty("content", text(reply, "content"));
            notice.addProperty("myContent", to == null ? "" : text(to, "content"));
            notice.addProperty("type", type);
            for (String key : new String[]{"createTime", "status", "faceIco", "userType", "nikeName", "userId"}) {
                notice.addProperty(key, text(reply, key));
            }
            notice.addProperty("number", text(reply, "id"));
            notices.add(notice);
        }
        notices.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return notices;
    }

    /** the user's name, face, type and the counts of the user's threads and replies (my threads, my replies) */
    private static JsonObject withUser(SteelPadServer s, JsonObject user, JsonObject answer) {
        int threads = 0;
        for (JsonObject thread : all(s.data.getAsJsonArray("forumThreads"))) {
            if (text(thread, "userId").equals(text(user, "userId"))) threads++;
        }
        int replys = 0;
        for (JsonObject reply : all(s.data.getAsJsonArray("forumReplys"))) {
            if (text(reply, "userId").equals(text(user, "userId"))) replys++;
        }
        answer.addProperty("nikeName", name(user));
        answer.addProperty("faceIco", text(user, "faceIco"));
        answer.addProperty("userType", text(user, "userType"));
        answer.addProperty("threads", String.valueOf(threads));
        answer.addProperty("replys", String.valueOf(replys));
        return answer;
    }

    /** removes the user's entries whose ids are in the list "a,b," */
    private static int remove(JsonArray entries, String ids, String userId) {
        if (SteelPadServer.empty(ids)) return 0;
        Set<String> wanted = new HashSet<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) wanted.add(id.trim());
        }
        int removed = 0;
        for (int i = entries.size() - 1; i >= 0; i--) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            if (wanted.contains(text(entry, "id")) && text(entry, "userId").equals(userId)) {
                entries.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** the prefix and one more than the highest number of the ids, e.g. T1006 after T1005 */
    private static String nextId(JsonArray entries, String prefix) {
        int max = 1000;
        for (JsonObject entry : all(entries)) {
            max = Math.max(max, Integer.parseInt(text(entry, "id").substring(prefix.length())));
        }
        return prefix + (max + 1);
    }

    private static String favoriteId(SteelPadServer s, String userId, String threadId) {
        if (SteelPadServer.empty(userId)) return "";
        for (JsonObject favorite : all(s.data.getAsJsonArray("favorites"))) {
            if (text(favorite, "userId").equals(userId) && text(favorite, "objectId").equals(threadId)
                    && FAVORITE_THREAD.equals(text(favorite, "objectType"))) {
                return text(favorite, "favoriteId");
            }
        }
        return "";
    }

    private static String name(JsonObject user) {
        return SteelPadServer.empty(text(user, "nickName")) ? text(user, "name") : text(user, "nickName");
    }

    private static List<JsonObject> all(JsonArray entries) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : entries) list.add(e.getAsJsonObject());
        return list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "2026-12-10 09:30:00" as "12-10 09:30" */
    private static String shortTime(String time) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
