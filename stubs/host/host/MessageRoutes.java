/*
 * The server stand-in's paths for text-message packs, push messages and notices: the packs a user
 * subscribed to, recommended, searched and breed packs, subscribing and unsubscribing, a pack's
 * content and its read mark, the push messages (system notices and instant news) and the replies to
 * the user. Content comes from data-messages.json; subscriptions and read marks are kept in its
 * "messagesSubscriptions" and in the read set made here, so they show on the next screen. Replies
 * to the user are those of data "replies" (comment/reply/create.htm) and "messagesReplies" whose
 * replyIds name one of the user's replies.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static host.SteelPadServer.find;
import static host.SteelPadServer.notLoggedIn;
import static host.SteelPadServer.page;
import static host.SteelPadServer.text;
import static host.SteelPadServer.user;

class MessageRoutes {

    static void register(final SteelPadServer s) {
        s.load("data-messages.json");
        for (JsonElement ad : s.data.getAsJsonArray("messagesAdv")) s.data.getAsJsonArray("adv").add(ad);
        if (!s.data.has("replies")) s.data.add("replies", new JsonArray());
        // push messages a user has seen in the notices list: userId + "/" + message id
        final Set<String> read = new HashSet<>();

        // ---- packs ----
        s.route("sms/mysubpack.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            boolean hasNotice = false;
            for (JsonObject sub : subscriptions(s, p.get("userId"))) {
                JsonObject pack = pack(s, text(sub, "packId"));
                if (pack == null) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("id", text(pack, "id"));
                bean.addProperty("subId", text(sub, "subId"));
                bean.addProperty("isNotice", text(sub, "isNotice"));
                bean.addProperty("name", text(pack, "name"));
                bean.addProperty("rights", hasRight(s, pack, p.get("userId")));
                hasNotice |= "1".equals(text(sub, "isNotice"));
                if (!groups.containsKey(text(pack, "category"))) groups.put(text(pack, "category"), new JsonArray());
                groups.get(text(pack, "category")).add(bean);
            }
            JsonArray sms = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject bean = new JsonObject();
                bean.addProperty("title", group.getKey());
                bean.add("packs", group.getValue());
                sms.add(bean);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("hasNotice", hasNotice ? "1" : "0");
            answer.add("sms", sms);
            return answer;
        });
        s.route("sms/recommend.htm", p -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("messagesPacks")) {
                if ("1".equals(text(e.getAsJsonObject(), "recommend"))) found.add(e.getAsJsonObject());
            }
            return packPage(s, p, found);
        });
        s.route("sms/search.htm", p -> {
            if (SteelPadServer.empty(p.get("keywords"))) return SteelPadServer.error("10001", "请输入搜索关键字");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("messagesPacks")) {
                if (text(e.getAsJsonObject(), "name").contains(p.get("keywords"))) found.add(e.getAsJsonObject());
            }
            return packPage(s, p, found);
        });
        s.route("sms/getBreedSms.htm", p -> {
            if (SteelPadServer.empty(p.get("breedId"))) return SteelPadServer.error("10001", "缺少参数breedId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("messagesPacks")) {
                if (text(e.getAsJsonObject(), "breedId").startsWith(p.get("breedId"))) found.add(e.getAsJsonObject());
            }
            return packPage(s, p, found);
        });

        // ---- subscriptions ----
        s.route("sms/sub.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            if (pack(s, p.get("packId")) == null) return noPack();
            if (subscription(s, p.get("userId"), p.get("packId")) != null) return SteelPadServer.error("10004", "您已订制该短信套餐");
            JsonObject sub = new JsonObject();
            sub.addProperty("userId", p.get("userId"));
            sub.addProperty("packId", p.get("packId"));
            sub.addProperty("subId", "SS" + (s.data.getAsJsonArray("messagesSubscriptions").size() + 1) + "-" + p.get("packId"));
            sub.addProperty("isNotice", "0");
            s.data.getAsJsonArray("messagesSubscriptions").add(sub);
            return SteelPadServer.ok();
        });
        s.route("sms/unsub.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            JsonObject sub = subscription(s, p.get("userId"), p.get("packId"));
            if (sub == null) return SteelPadServer.error("10005", "您未订制该短信套餐");
            s.data.getAsJsonArray("messagesSubscriptions").remove(sub);
            return SteelPadServer.ok();
        });
        s.route("sms/oneKeyRead.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            for (JsonObject sub : subscriptions(s, p.get("userId"))) sub.addProperty("isNotice", "0");
            return SteelPadServer.ok();
        });
        s.route("sms/noticeRead.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            if (pack(s, p.get("packId")) == null) return noPack();
            JsonObject sub = subscription(s, p.get("userId"), p.get("packId"));
            if (sub != null) sub.addProperty("isNotice", "0");
            return SteelPadServer.ok();
        });

        // ---- a pack's content ----
        s.route("sms/content.htm", p -> {
            JsonObject pack = pack(s, p.get("packId"));
            if (pack == null) return noPack();
            String right = hasRight(s, pack, p.get("userId"));
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("packId", text(pack, "id"));
            answer.addProperty("packName", text(pack, "name"));
            answer.addProperty("businessTypeId", text(pack, "businessTypeId"));
            answer.addProperty("hasRight", right);
            answer.add("packContents", "1".equals(right) ? s.withServer(pack.get("contents")) : new JsonArray());
            return answer;
        });
        s.route("getAdvByPid.htm", p -> {
            if (SteelPadServer.empty(p.get("type"))) return SteelPadServer.error("10001", "缺少参数type");
            JsonArray adv = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("messagesAdv")) {
                JsonObject ad = e.getAsJsonObject();
                boolean forPack = text(ad, "pId").isEmpty() || text(ad, "pId").equals(p.get("pId"));
                if (forPack && text(ad, "type").equals(p.get("type"))) adv.add(s.withServer(ad));
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("adv", adv);
            return answer;
        });

        // ---- notices ----
        s.route("message/pushMessage/list.htm", p -> {
            if (!"0".equals(p.get("type")) && !"1".equals(p.get("type"))) return SteelPadServer.error("10001", "缺少参数type");
            String userId = p.get("userId") == null ? "" : p.get("userId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject message : pushMessages(s, userId)) {
                if (text(message, "type").equals(p.get("type"))) found.add(message);
            }
            JsonObject answer = page(s, p, "pushMessages", found);
            for (JsonObject message : found) read.add(userId + "/" + text(message, "id"));
            return answer;
        });
        s.route("comment/reply/replyToMe.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("replies")) all.add(e.getAsJsonObject());
            for (JsonElement e : s.data.getAsJsonArray("messagesReplies")) all.add(e.getAsJsonObject());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject reply : all) {
                for (String repliedId : text(reply, "replyIds").split(",")) {
                    JsonObject replied = find(all, repliedId);
                    if (replied != null && text(replied, "userId").equals(p.get("userId"))) {
                        found.add(0, replyBean(s, reply, replied));
                        break;
                    }
                }
            }
            JsonObject answer = page(s, p, "replys", found);
            String[] notice = {"0", "0"};
            for (JsonObject message : pushMessages(s, p.get("userId"))) {
                if (!read.contains(p.get("userId") + "/" + text(message, "id"))) notice[Integer.parseInt(text(message, "type"))] = "1";
            }
            answer.addProperty("sysNotice", notice[0]);
            answer.addProperty("newsNotice", notice[1]);
            return answer;
        });
    }

    /** a page of packs as SmsEntity, with the user's subscription id ("0": not subscribed) */
    private static JsonObject packPage(SteelPadServer s, Map<String, String> p, List<JsonObject> packs) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject pack : packs) {
            JsonObject sub = subscription(s, p.get("userId"), text(pack, "id"));
            int subscribers = Integer.parseInt(text(pack, "subNumber"));
            for (JsonElement e : s.data.getAsJsonArray("messagesSubscriptions")) {
                if (text(e.getAsJsonObject(), "packId").equals(text(pack, "id"))) subscribers++;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", text(pack, "id"));
            bean.addProperty("name", text(pack, "name"));
            bean.addProperty("subId", sub == null ? "0" : text(sub, "subId"));
            bean.addProperty("subNumber", String.valueOf(subscribers));
            beans.add(bean);
        }
        return page(s, p, "sms", beans);
    }

    /** a reply to the user as QueryTopicPageEntity.ReplysBean */
    private static JsonObject replyBean(SteelPadServer s, JsonObject reply, JsonObject replied) {
        JsonObject author = user(s, text(reply, "userId"));
        JsonObject me = user(s, text(replied, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", text(reply, "id"));
        bean.addProperty("topicId", text(reply, "topicId"));
        bean.addProperty("channlId", text(reply, "channelId"));
        bean.addProperty("topicType", text(reply, "objectType"));
        bean.addProperty("objectId", text(reply, "objectId"));
        bean.addProperty("objectTitle", text(reply, "objectTitle"));
        bean.addProperty("content", text(reply, "content"));
        bean.addProperty("name", author != null ? text(author, "name") : text(reply, "name"));
        bean.addProperty("number", author != null ? text(author, "cellphone") : text(reply, "cellphone"));
        bean.addProperty("faceIco", author != null ? text(author, "faceIco") : "");
        bean.addProperty("userType", "1");
        bean.addProperty("time1", text(reply, "time"));
        bean.addProperty("time2", text(reply, "time"));
        bean.addProperty("time3", text(reply, "time"));
        bean.addProperty("toReplyName", me != null ? text(me, "name") : "");
        bean.addProperty("toReplyContent", text(replied, "content"));
        bean.addProperty("url", "{server}page/articles/" + text(reply, "objectId") + ".htm");
        bean.addProperty("shareUrl", "{server}page/articles/" + text(reply, "objectId") + ".htm");
        return bean;
    }

    private static List<JsonObject> pushMessages(SteelPadServer s, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("messagesPushMessages")) {
            String to = text(e.getAsJsonObject(), "userId");
            if (to.isEmpty() || to.equals(userId)) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** "1" when the user may read the pack: a free pack, or a right of its business type */
    private static String hasRight(SteelPadServer s, JsonObject pack, String userId) {
        if (!"1".equals(text(pack, "needRight"))) return "1";
        for (JsonElement e : s.data.getAsJsonArray("messagesRights")) {
            JsonObject right = e.getAsJsonObject();
            if (text(right, "userId").equals(userId) && text(right, "businessTypeId").equals(text(pack, "businessTypeId"))) return "1";
        }
        return "0";
    }

    private static List<JsonObject> subscriptions(SteelPadServer s, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("messagesSubscriptions")) {
            if (text(e.getAsJsonObject(), "userId").equals(userId)) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static JsonObject subscription(SteelPadServer s, String userId, String packId) {
        if (SteelPadServer.empty(userId)) return null;
        for (JsonObject sub : subscriptions(s, userId)) {
            if (text(sub, "packId").equals(packId)) return sub;
        }
        return null;
    }

    private static JsonObject pack(SteelPadServer s, String packId) {
        for (JsonElement e : s.data.getAsJsonArray("messagesPacks")) {
            if (text(e.getAsJsonObject(), "id").equals(packId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject noPack() {
        return SteelPadServer.error("10002", "短信套餐不存在");
    }
}
