/*
 * The server stand-in's favourite store: favorite/create.htm, favorite/remove.htm and
 * favorite/removeByIdAndType.htm for every screen that favourites (article page, market, company,
 * listing, thread), and the favourites lists of the person centre's favourites: articles
 * (objectType 0), reports (1), price summaries (2), companies (3) and price tables (6). The
 * favourites are kept in data "favorites" as {favoriteId, userId, objectType, objectId, objectTitle,
 * breedId, time}; a list joins them with the content of the articles' and listings' data
 * ("articles", "articlesPrices", "listingsCompanies"). data-favorites.json holds the price-table
 * favourites, which no screen creates.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static host.SteelPadServer.find;
import static host.SteelPadServer.notLoggedIn;
import static host.SteelPadServer.page;
import static host.SteelPadServer.text;

class FavoriteRoutes {

    static void register(final SteelPadServer s) {
        s.load("data-favorites.json");
        if (!s.data.has("favorites")) s.data.add("favorites", new JsonArray());
        for (JsonElement favorite : s.data.getAsJsonArray("favoritesMarkets")) s.data.getAsJsonArray("favorites").add(favorite);

        s.route("favorite/create.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            if (SteelPadServer.empty(p.get("objectId")) || SteelPadServer.empty(p.get("objectType"))) {
                return SteelPadServer.error("10001", "缺少收藏对象");
            }
            JsonObject favorite = favorite(s, p.get("userId"), p.get("objectType"), p.get("objectId"));
            if (favorite == null) {
                favorite = new JsonObject();
                favorite.addProperty("favoriteId", nextId(s));
                for (String key : new String[]{"userId", "objectType", "objectId", "objectTitle", "breedId"}) {
                    favorite.addProperty(key, p.get(key) == null ? "" : p.get(key));
                }
                favorite.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                s.data.getAsJsonArray("favorites").add(favorite);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("favoriteId", text(favorite, "favoriteId"));
            return answer;
        });
        s.route("favorite/remove.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            for (JsonObject favorite : favorites(s, p.get("userId"), null)) {
                if (text(favorite, "favoriteId").equals(p.get("id"))) return removed(s, favorite);
            }
            return noFavorite();
        });
        s.route("favorite/removeByIdAndType.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            JsonObject favorite = favorite(s, p.get("userId"), p.get("objectType"), p.get("objectId"));
            return favorite == null ? noFavorite() : removed(s, favorite);
        });

        // ---- the lists ----
        s.route("favorite/article/list.htm", p -> articlePage(s, p, "0", "articles"));
        s.route("favorite/report/list.htm", p -> articlePage(s, p, "1", "articles"));
        s.route("favorite/price/list.htm", p -> articlePage(s, p, "2", "articlesPrices"));
        s.route("favorite/market/list.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject favorite : favorites(s, p.get("userId"), "6")) {
                if (!SteelPadServer.empty(p.get("objectId")) && !text(favorite, "objectTitle").contains(p.get("objectId"))) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("id", text(favorite, "favoriteId"));
                bean.addProperty("objectTitle", text(favorite, "objectTitle"));
                bean.addProperty("objectId", text(favorite, "objectId"));
                found.add(bean);
            }
            return page(s, p, "favoriteMarket", found);
        });
        s.route("favorite/yellowPage/list.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject favorite : favorites(s, p.get("userId"), "3")) {
                JsonObject company = find(s, "listingsCompanies", "memberId", text(favorite, "objectId"));
                JsonObject bean = new JsonObject();
                bean.addProperty("favoriteId", text(favorite, "favoriteId"));
                bean.addProperty("memberId", text(favorite, "objectId"));
                bean.addProperty("memberName", company == null ? text(favorite, "objectTitle") : text(company, "memberName"));
                for (String key : new String[]{"address", "isGxt", "companyType", "mainIndustrys", "recommend", "linkUrl"}) {
                    bean.addProperty(key, company == null ? "" : text(company, key));
                }
                found.add(bean);
            }
            return page(s, p, "members", found);
        });
    }

    /** the user's favourites of one object type as ArticlesEntity, with the article's content where the data has it */
    private static JsonObject articlePage(SteelPadServer s, Map<String, String> p, String objectType, String collection) {
        if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject favorite : favorites(s, p.get("userId"), objectType)) {
            JsonObject article = find(s, collection, "id", text(favorite, "objectId"));
            JsonObject bean = article == null ? new JsonObject() : article.deepCopy();
            if (article == null) {
                bean.addProperty("id", text(favorite, "objectId"));
                bean.addProperty("title", text(favorite, "objectTitle"));
                bean.addProperty("isTop", "false");
                bean.addProperty("date2", text(favorite, "time").split(" ")[0]);
            }
            bean.addProperty("favoriteId", text(favorite, "favoriteId"));
            bean.addProperty("breedId", text(favorite, "breedId"));
            found.add(bean);
        }
        return page(s, p, "articles", found);
    }

    /** the user's favourites, of one object type or (null) all, newest first */
    private static List<JsonObject> favorites(SteelPadServer s, String userId, String objectType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("favorites")) {
            JsonObject favorite = e.getAsJsonObject();
            if (!text(favorite, "userId").equals(userId)) continue;
            if (objectType == null || text(favorite, "objectType").equals(objectType)) found.add(0, favorite);
        }
        return found;
    }

    private static JsonObject favorite(SteelPadServer s, String userId, String objectType, String objectId) {
        for (JsonObject favorite : favorites(s, userId, objectType == null ? "" : objectType)) {
            if (text(favorite, "objectId").equals(objectId)) return favorite;
        }
        return null;
    }

    private static JsonObject removed(SteelPadServer s, JsonObject favorite) {
        s.data.getAsJsonArray("favorites").remove(favorite);
        return SteelPadServer.ok();
    }

    private static String nextId(SteelPadServer s) {
        int n = 0;
        for (JsonElement e : s.data.getAsJsonArray("favorites")) {
            String id = text(e.getAsJsonObject(), "favoriteId").replaceAll("[^0-9]", "");
            if (!id.isEmpty() && id.length() < 9) n = Math.max(n, Integer.parseInt(id));
        }
        return "F" + (n + 1);
    }

    private static JsonObject noFavorite() {
        return SteelPadServer.error("10002", "收藏不存在");
    }
}
