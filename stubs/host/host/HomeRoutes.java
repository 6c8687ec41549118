/*
 * The server stand-in's paths for the main screen and the home feed: indexes, menu modules,
 * sub-breeds and their son breeds, ads, hot articles, notices, version, bottom icons, pop-up
 * notices and the upload of access records. Content comes from data-home.json; the access records
 * the app uploads are kept in data "homeAccessLogs".
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static host.SteelPadServer.page;
import static host.SteelPadServer.text;

class HomeRoutes {

    static void register(final SteelPadServer s) {
        s.load("data-home.json");
        s.data.add("homeAccessLogs", new JsonArray());

        s.route("getVolumeXpicIndexNotice.htm", p -> {
            JsonObject settings = s.data.getAsJsonObject("homeSettings");
            JsonObject answer = notices(s, p);
            answer.add("datas", s.withServer(s.data.get("homeVolumes")));
            answer.add("xpic", s.withServer(s.data.get("homeXpics")));
            answer.add("module", s.withServer(s.data.get("homeModules")));
            answer.add("subBreeds", s.data.get("homeSubBreeds"));
            answer.addProperty("gySupplyUrl", text(s.withServer(settings), "gySupplyUrl"));
            answer.addProperty("domainUrl", text(s.withServer(settings), "domainUrl"));
            answer.addProperty("sonBreedVersion", text(settings, "sonBreedVersion"));
            return answer;
        });

        s.route("index.htm", p -> {
            JsonObject settings = s.data.getAsJsonObject("homeSettings");
            JsonObject answer = notices(s, p);
            answer.add("module", s.withServer(s.data.get("homeModules")));
            answer.add("subBreeds", s.data.get("homeSubBreeds"));
            answer.addProperty("gySupplyUrl", text(s.withServer(settings), "gySupplyUrl"));
            answer.addProperty("domainUrl", text(s.withServer(settings), "domainUrl"));
            return answer;
        });

        s.route("indexNotice.htm", p -> notices(s, p));

        // ads of the listed types, one group a type, and the first page of hot articles
        s.route("getAdvArrayArticle.htm", p -> {
            if (SteelPadServer.empty(p.get("type"))) return SteelPadServer.error("10001", "缺少参数type");
            JsonArray groups = new JsonArray();
            for (String type : p.get("type").split(",")) {
                JsonObject group = new JsonObject();
                group.addProperty("type", type);
                group.add("adv", advs(s, type));
                groups.add(group);
            }
            JsonObject answer = page(s, p, "articles", s.data.getAsJsonArray("homeArticles"), 15);
            if (!"true".equals(text(answer, "result"))) return answer;
            answer.add("advArrays", groups);
            return answer;
        });

        s.route("getHotArticleToFourPO.htm", p -> {
            return page(s, p, "articles", s.data.getAsJsonArray("homeArticles"), 15);
        });

        s.route("breed/query/sonBreed.htm", p -> {
            JsonElement sons = s.data.getAsJsonObject("homeSonBreeds").get(p.get("breedId") == null ? "" : p.get("breedId"));
            if (sons == null) return SteelPadServer.error("10002", "品种不存在");
            JsonObject answer = SteelPadServer.ok();
            answer.add("breeds", sons);
            return answer;
        });

        s.route("version.htm", p -> {
            if (SteelPadServer.empty(p.get("clientType"))) return SteelPadServer.error("10001", "缺少参数clientType");
            return version(s);
        });

        // version, bottom icons and the ads of one type (4: the pop-up on the main screen)
        s.route("versionBottomIcoAdv.htm", p -> {
            if (SteelPadServer.empty(p.get("clientType")) || SteelPadServer.empty(p.get("type"))) {
                return SteelPadServer.error("10001", "缺少参数");
            }
            JsonObject answer = version(s);
            answer.add("module", s.withServer(s.data.get("homeBottomModules")));
            answer.add("adv", advs(s, p.get("type")));
            return answer;
        });

        s.route("getIndexBottomIco.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("module", s.withServer(s.data.get("homeBottomModules")));
            return answer;
        });

        s.route("getPopUp.htm", p -> {
            for (JsonElement e : s.data.getAsJsonArray("homePopUps")) {
                if (text(e.getAsJsonObject(), "type").equals(p.get("type"))) {
                    JsonObject answer = SteelPadServer.ok();
                    answer.addProperty("popUpContent", text(e.getAsJsonObject(), "popUpContent"));
                    return answer;
                }
            }
            return SteelPadServer.error("10002", "没有该类型的提示");
        });

        // access records: logData is the json array of records the app kept since its last upload
        s.route("app/access/upload.ms", p -> {
            if (SteelPadServer.empty(p.get("logData"))) return SteelPadServer.error("10001", "缺少参数logData");
            JsonElement records;
            try {
                records = new JsonParser().parse(p.get("logData"));
            } catch (RuntimeException e) {
                return SteelPadServer.error("10003", "记录格式错误");
            }
            if (!records.isJsonArray()) return SteelPadServer.error("10003", "记录格式错误");
            s.data.getAsJsonArray("homeAccessLogs").addAll(records.getAsJsonArray());
            return SteelPadServer.ok();
        });
    }

    /** the red dots: the logged-in user's unread notices, none for a guest */
    private static JsonObject notices(SteelPadServer s, Map<String, String> p) {
        JsonObject answer = SteelPadServer.ok();
        JsonElement user = s.data.getAsJsonObject("homeNotices").get(p.get("userId") == null ? "" : p.get("userId"));
        for (String key : new String[]{"myNotice", "smsNotice", "forumNotice"}) {
            answer.addProperty(key, user == null ? "0" : text(user.getAsJsonObject(), key));
        }
        return answer;
    }

    private static JsonArray advs(SteelPadServer s, String type) {
        JsonArray adv = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("homeAdv")) {
            if (text(e.getAsJsonObject(), "type").equals(type)) adv.add(s.withServer(e));
        }
        return adv;
    }

    private static JsonObject version(SteelPadServer s) {
        JsonObject settings = s.data.getAsJsonObject("homeSettings");
        JsonObject answer = SteelPadServer.ok();
        for (String key : new String[]{"curVer", "forceUpdate", "updateInfo"}) {
            answer.addProperty(key, text(settings, key));
        }
        answer.addProperty("version", text(settings, "curVer"));
        answer.addProperty("curVerUrl", text(s.withServer(settings), "curVerUrl"));
        return answer;
    }
}
