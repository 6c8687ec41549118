/*
 * The server stand-in's paths for news and articles: channels and sub-channels, article lists and
 * search, hot words, subjects and their sections, flash-news channels, the picture index, the
 * price-summary list, the scrap-steel page, an article's detail (with the user's favourite, kept
 * by FavoriteRoutes in data "favorites") and page views, comments, feedback options and shares (the
 * feedback itself is AccountRoutes' message/feed/create.htm). Content comes from data-articles.json
 * (its pages are page/articles/{id}.htm); what the app sends is kept in data "replies" and
 * "shares", so it shows on the next screen.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static host.SteelPadServer.find;
import static host.SteelPadServer.page;
import static host.SteelPadServer.text;
import static host.SteelPadServer.user;

class ArticleRoutes {

    static void register(final SteelPadServer s) {
        s.load("data-articles.json");
        for (JsonElement ad : s.data.getAsJsonArray("articlesAdv")) s.data.getAsJsonArray("adv").add(ad);
        for (String store : new String[]{"favorites", "replies", "shares"}) {
            if (!s.data.has(store)) s.data.add(store, new JsonArray());
        }

        // ---- channels ----
        s.route("channel/zixun.htm", p -> SteelPadServer.channels(s.data.getAsJsonArray("articlesChannels")));
        s.route("channel/zhibo.htm", p -> SteelPadServer.channels(s.data.getAsJsonArray("articlesLiveChannels")));
        s.route("channel/getSon.htm", p -> sonChannels(s, p));
        s.route("school/breed/channel/child.htm", p -> sonChannels(s, p));

        // ---- lists ----
        s.route("article/list.htm", p -> {
            // no channel: the articles of every channel, newest first as they stand
            String channelId = p.get("channelId") == null ? "" : p.get("channelId");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("articles")) {
                if (channelId.isEmpty() || text(e, "channelId").equals(channelId)) found.add(e);
            }
            return page(s, p, "articles", withComments(s, found));
        });
        s.route("article/search.htm", p -> {
            if (SteelPadServer.empty(p.get("title"))) return SteelPadServer.error("10001", "请输入搜索内容");
            String channelId = p.get("channelId") == null ? "" : p.get("channelId");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("articles")) {
                if ((channelId.isEmpty() || text(e, "channelId").equals(channelId)) && text(e, "title").contains(p.get("title"))) {
                    found.add(e);
                }
            }
            return page(s, p, "articles", withComments(s, found));
        });
        s.route("price/getPrice.htm", p -> {
            if (SteelPadServer.empty(p.get("breedId"))) return SteelPadServer.error("10001", "缺少参数breedId");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("articlesPrices")) {
                if (text(e, "channelId").equals(p.get("breedId"))) found.add(e);
            }
            return page(s, p, "articles", withComments(s, found));
        });
        s.route("article/hotKey.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("hotTitle", s.data.get("articlesHotKeys"));
            return answer;
        });
        s.route("xpic/zx.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("datas", s.withServer(s.data.get("articlesXpics")));
            return answer;
        });

        // ---- subjects ----
        s.route("article/subject/list.htm", p -> {
            String keywords = p.get("keywords") == null ? "" : p.get("keywords");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("articlesSubjects")) {
                if (text(e, "title").contains(keywords)) {
                    JsonObject subject = e.getAsJsonObject().deepCopy();
                    subject.remove("sections");
                    found.add(subject);
                }
            }
            return page(s, p, "subjects", found);
        });
        s.route("article/section/list.htm", p -> {
            JsonObject subject = find(s.data.getAsJsonArray("articlesSubjects"), p.get("subjectId"));
            if (subject == null) return SteelPadServer.error("10002", "专题不存在");
            JsonArray sections = new JsonArray();
            for (JsonElement e : subject.getAsJsonArray("sections")) {
                JsonObject section = new JsonObject();
                section.addProperty("id", text(e, "id"));
                section.addProperty("title", text(e, "title"));
                section.addProperty("subjectId", text(subject, "id"));
                JsonArray articles = new JsonArray();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("articles")) {
                    articles.add(s.withServer(find(s.data.getAsJsonArray("articles"), id.getAsString())));
                }
                section.add("articles", articles);
                sections.add(section);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("sections", sections);
            return answer;
        });

        s.route("market/fgMarket.htm", p -> {
            JsonArray datas = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("articlesFgMarket")) {
                JsonObject group = e.getAsJsonObject().deepCopy();
                if (group.has("articles")) {
                    JsonArray articles = new JsonArray();
                    for (JsonElement id : group.getAsJsonArray("articles")) {
                        articles.add(s.withServer(find(s.data.getAsJsonArray("articles"), id.getAsString())));
                    }
                    group.add("articles", articles);
                }
                datas.add(group);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("datas", datas);
            return answer;
        });

        // ---- one article ----
        s.route("article/detail.htm", p -> {
            JsonObject article = find(s.data.getAsJsonArray("articles"), p.get("id"));
            if (article == null) return SteelPadServer.error("10002", "文章不存在");
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("id", text(article, "id"));
            answer.addProperty("channelId", text(article, "channelId"));
            answer.addProperty("channelName", channelName(s, text(article, "channelId")));
            answer.addProperty("breedId", "");
            JsonObject topic = topic(s, p.get("type"), text(article, "id"));
            answer.addProperty("topicId", topic == null ? "" : text(topic, "topicId"));
            answer.addProperty("replyNum", String.valueOf(topic == null ? 0 : count(s, text(topic, "topicId"))));
            JsonObject favorite = favorite(s, p.get("userId"), p.get("type"), text(article, "id"));
            answer.addProperty("favoriteId", favorite == null ? "" : text(favorite, "favoriteId"));
            return answer;
        });
        s.route("article/addPageView.htm", p -> {
            JsonObject article = find(s.data.getAsJsonArray("articles"), p.get("articleId"));
            if (article == null) return SteelPadServer.error("10002", "文章不存在");
            article.addProperty("pageViews", String.valueOf(Integer.parseInt(text(article, "pageViews")) + 1));
            return SteelPadServer.ok();
        });

        // ---- comments ----
        s.route("comment/reply/create.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return SteelPadServer.notLoggedIn();
            if (SteelPadServer.empty(p.get("content"))) return SteelPadServer.error("10001", "请输入需要回复内容");
            String topicId = p.get("topicId");
            if (SteelPadServer.empty(topicId)) {
                if (SteelPadServer.empty(p.get("objectId"))) return SteelPadServer.error("10001", "缺少评论对象");
                JsonObject topic = topic(s, p.get("objectType"), p.get("objectId"));
                topicId = topic != null ? text(topic, "topicId") : "T" + p.get("objectType") + "-" + p.get("objectId");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", "R" + (s.data.getAsJsonArray("replies").size() + 1));
            reply.addProperty("topicId", topicId);
            for (String key : new String[]{"replyIds", "objectType", "objectId", "objectTitle", "content", "userId"}) {
                reply.addProperty(key, p.get(key) == null ? "" : p.get(key));
            }
            reply.addProperty("channelId", p.get("channlId") == null ? "" : p.get("channlId"));
            reply.addProperty("time", now());
            s.data.getAsJsonArray("replies").add(reply);
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("id", topicId);
            answer.addProperty("count", String.valueOf(count(s, topicId)));
            answer.addProperty("addScore", "0");
            return answer;
        });

        // ---- feedback options ----
        s.route("message/feed/option/list.htm", p -> {
            JsonElement options = s.data.getAsJsonObject("articlesFeedOptions").get(p.get("objectType") == null ? "" : p.get("objectType"));
            if (options == null) return SteelPadServer.error("10002", "没有该类反馈选项");
            JsonObject answer = SteelPadServer.ok();
            answer.add("options", options);
            return answer;
        });

        // ---- shares: the first share of an object by a user earns points ----
        s.route("share/create.htm", p -> {
            if (SteelPadServer.empty(p.get("objectId"))) return SteelPadServer.error("10001", "缺少分享对象");
            String score = "0";
            JsonObject user = user(s, p.get("userId"));
            if (user != null) {
                boolean shared = false;
                for (JsonElement e : s.data.getAsJsonArray("shares")) {
                    shared |= text(e, "userId").equals(p.get("userId")) && text(e, "objectId").equals(p.get("objectId"));
                }
                if (!shared) {
                    score = text(s.data.getAsJsonObject("articlesSettings"), "shareScore");
                    user.addProperty("score", user.get("score").getAsInt() + Integer.parseInt(score));
                }
            }
            JsonObject share = new JsonObject();
            for (String key : new String[]{"objectId", "objectName", "type", "shareChannel", "userId"}) {
                share.addProperty(key, p.get(key) == null ? "" : p.get(key));
            }
            share.addProperty("time", now());
            s.data.getAsJsonArray("shares").add(share);
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("addScore", score);
            return answer;
        });
    }

    // ---- helpers ----

    private static JsonObject sonChannels(SteelPadServer s, Map<String, String> p) {
        JsonElement sons = s.data.getAsJsonObject("articlesSonChannels").get(p.get("channelId") == null ? "" : p.get("channelId"));
        if (sons == null) return SteelPadServer.error("10002", "频道不存在");
        return SteelPadServer.channels(sons.getAsJsonArray());
    }

    /** the entries with, for an article that takes comments, the number of its comments */
    private static java.util.List<JsonObject> withComments(SteelPadServer s, JsonArray all) {
        java.util.List<JsonObject> entries = new java.util.ArrayList<>();
        for (JsonElement e : all) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            if (entry.has("url") && entry.has("channelId")) {
                JsonObject topic = topic(s, commentType(text(entry, "type")), text(entry, "id"));
                entry.addProperty("comments", String.valueOf(topic == null ? 0 : count(s, text(topic, "topicId"))));
            }
            entries.add(entry);
        }
        return entries;
    }

    /** the comment type the app sends for an article type (AppConstants.COMMENT_TYPES) */
    private static String commentType(String articleType) {
        if ("11".equals(articleType)) return "2";
        if ("12".equals(articleType)) return "1";
        return "0";
    }

    /** the topic (first reply) kept for an object, or null while it has no comment */
    private static JsonObject topic(SteelPadServer s, String objectType, String objectId) {
        for (JsonElement e : s.data.getAsJsonArray("replies")) {
            if (text(e, "objectId").equals(objectId) && text(e, "objectType").equals(objectType == null ? "" : objectType)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int count(SteelPadServer s, String topicId) {
        int n = 0;
        for (JsonElement e : s.data.getAsJsonArray("replies")) {
            if (text(e, "topicId").equals(topicId)) n++;
        }
        return n;
    }

    private static JsonObject favorite(SteelPadServer s, String userId, String objectType, String objectId) {
        if (SteelPadServer.empty(userId)) return null;
        for (JsonElement e : s.data.getAsJsonArray("favorites")) {
            if (text(e, "userId").equals(userId) && text(e, "objectType").equals(objectType == null ? "" : objectType)
                    && text(e, "objectId").equals(objectId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String channelName(SteelPadServer s, String channelId) {
        JsonObject channel = find(s.data.getAsJsonArray("articlesChannels"), channelId);
        return channel == null ? "" : text(channel, "name");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
