/*
 * The server stand-in's paths for the supply and demand listings ("gq") and the company directory
 * ("yellow"): breeds with their attributes and options, provinces and cities, the listing lists,
 * detail, publish/modify with image upload, my listings with their actions, the poster's page, and the
 * companies with their archive, stock and error reports. Content comes from data-listings.json; what
 * the app sends (listings, uploads, history, error reports) is kept in the data. Favourites are the
 * data's "favorites" (objectType 5 listing, 3 company) and contacts its "accountLinkmen", written by the
 * favourite and contact paths of the other areas. A published or modified listing waits for review
 * (status 0): it shows under "待审核" in my listings, not in the public lists.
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
import static host.SteelPadServer.text;
import static host.SteelPadServer.user;

class ListingRoutes {

    static void register(final SteelPadServer s) {
        s.load("data-listings.json");
        for (JsonElement ad : s.data.getAsJsonArray("listingsAdv")) s.data.getAsJsonArray("adv").add(ad);
        for (String store : new String[]{"listingsNew", "listingsBreedLogs", "listingsCityLogs", "listingsErrorFeeds"}) {
            s.data.add(store, new JsonArray());
        }
        for (JsonElement e : items(s)) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("title", title(item));
            item.addProperty("description", text(item, "detailInfo"));
        }

        // ---- breeds, attributes, places ----
        s.route("gq/breed/list.htm", p -> breeds(s, s.data.getAsJsonArray("listingsBreeds"), new JsonArray()));
        s.route("gq/breed/listByChannelId.htm", p -> {
            JsonObject top = find(s.data.getAsJsonArray("listingsBreeds"), "id", p.get("channelId"));
            if (top == null) return SteelPadServer.error("10002", "栏目不存在");
            JsonArray sons = new JsonArray();
            sons.add(top);
            return breeds(s, sons, logs(s, "listingsBreedLogs", p.get("userId"), "1", p.get("channelId")));
        });
        s.route("gq/publishBreedLog/list.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            JsonObject answer = SteelPadServer.ok();
            answer.add("breedLogs", logs(s, "listingsBreedLogs", p.get("userId"), "0", ""));
            return answer;
        });
        s.route("gq/breed/attr/list.htm", p -> {
            if (findBreed(s, p.get("breedId")) == null) return SteelPadServer.error("10002", "品种不存在");
            // the attributes of the breed, or of the breed it lies under, that has its own in the data
            JsonArray attrs = new JsonArray();
            for (Map.Entry<String, JsonElement> own : s.data.getAsJsonObject("listingsBreedAttrs").entrySet()) {
                if (under(s, p.get("breedId"), own.getKey())) attrs = own.getValue().getAsJsonArray().deepCopy();
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("breedAttrs", attrs);
            return answer;
        });
        // the app's SteelPadApi names this path with a double slash
        s.route("gq//breed/attr/option/list.htm", p -> {
            JsonElement options = s.data.getAsJsonObject("listingsAttrOptions").get(p.get("attrId") == null ? "" : p.get("attrId"));
            if (options == null) return SteelPadServer.error("10002", "属性不存在");
            JsonObject answer = SteelPadServer.ok();
            answer.add("options", options.deepCopy());
            return answer;
        });
        s.route("gq/getProvinceAndCity.htm", p -> {
            boolean publish = SteelPadServer.empty(p.get("channelId"));
            JsonObject answer = SteelPadServer.ok();
            answer.add("citys", s.data.getAsJsonArray("listingsProvinces").deepCopy());
            answer.add("cityLogs", logs(s, "listingsCityLogs", p.get("userId"), publish ? "0" : "1", p.get("channelId")));
            return answer;
        });
        s.route("gq/getProvinces.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("citys", s.data.getAsJsonArray("listingsCities").deepCopy());
            answer.add("provinceLogs", "1".equals(p.get("isNeedLog"))
                    ? logs(s, "listingsCityLogs", p.get("userId"), "1", p.get("channelId")) : new JsonArray());
            return answer;
        });
        s.route("yellow/city/list.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("citys", s.data.getAsJsonArray("listingsCities").deepCopy());
            answer.add("provinceLogs", new JsonArray());
            return answer;
        });
        // type 1 breeds, 2 cities; source 0 publish, 1 filter (of one channel)
        s.route("gq/removeLog.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            String store = "1".equals(p.get("type")) ? "listingsBreedLogs" : "2".equals(p.get("type")) ? "listingsCityLogs" : null;
            if (store == null || SteelPadServer.empty(p.get("source"))) return SteelPadServer.error("10001", "缺少参数type或source");
            JsonArray kept = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray(store)) {
                if (!isLog(e.getAsJsonObject(), p.get("userId"), p.get("source"), p.get("channelId"))) kept.add(e);
            }
            s.data.add(store, kept);
            return SteelPadServer.ok();
        });

        // ---- lists and detail ----
        s.route("gq/query.htm", p -> {
            if (SteelPadServer.empty(p.get("supplyType"))) return SteelPadServer.error("10001", "缺少参数supplyType");
            return listPage(s, p, "gqs", filter(s, p, null), ListingRoutes::listBean);
        });
        s.route("gq/queryByChannelId.htm", p -> {
            if (SteelPadServer.empty(p.get("supplyType")) || SteelPadServer.empty(p.get("channelId"))) {
                return SteelPadServer.error("10001", "缺少参数supplyType或channelId");
            }
            if (!SteelPadServer.empty(p.get("userId"))) {
                if (!SteelPadServer.empty(p.get("breedId"))) {
                    JsonObject breed = findBreed(s, p.get("breedId"));
                    addLog(s, "listingsBreedLogs", p.get("userId"), "1", p.get("channelId"), p.get("breedId"),
                            breed == null ? "" : text(breed, "name"), null);
                }
                if (!SteelPadServer.empty(p.get("province"))) {
                    addLog(s, "listingsCityLogs", p.get("userId"), "1", p.get("channelId"), "", p.get("province"), p.get("city"));
                }
            }
            return listPage(s, p, "gqs", filter(s, p, p.get("channelId")), ListingRoutes::listBean);
        });
        s.route("gq/detail.htm", p -> {
            JsonObject item = find(items(s), "id", p.get("id"));
            if (item == null || !"1".equals(text(item, "status")) && !text(item, "gqCreateId").equals(p.get("userId"))) {
                return SteelPadServer.error("10002", "该供求信息不存在");
            }
            item.addProperty("pageViews", String.valueOf(Integer.parseInt(text(item, "pageViews")) + 1));
            JsonObject answer = SteelPadServer.ok();
            for (String key : new String[]{"id", "source", "gqCreateId", "memberId", "supplyType", "title", "date",
                    "pageViews", "detailInfo", "linkMan", "linkPhone"}) {
                answer.addProperty(key, text(item, key));
            }
            answer.addProperty("province", place(item));
            JsonObject company = find(s.data.getAsJsonArray("listingsCompanies"), "memberId", text(item, "memberId"));
            answer.addProperty("memberName", company == null ? "" : text(company, "memberName"));
            JsonObject favorite = favorite(s, p.get("userId"), "5", text(item, "id"));
            answer.addProperty("favoriteId", favorite == null ? "" : text(favorite, "favoriteId"));
            answer.addProperty("hasLinkMan", hasLinkman(s, p.get("userId"), item) ? "true" : "false");
            answer.add("attrs", listAttrs(item));
            answer.add("gqImgUrls", s.withServer(item.get("gqImgUrls")));
            // the poster's own listing: the other side's listings of the same kind of breed
            JsonArray matches = new JsonArray();
            if (text(item, "gqCreateId").equals(p.get("userId"))) {
                String group = group(s, text(item, "breedId"));
                for (JsonElement e : items(s)) {
                    JsonObject other = e.getAsJsonObject();
                    if ("1".equals(text(other, "status")) && !text(other, "supplyType").equals(text(item, "supplyType"))
                            && group.equals(group(s, text(other, "breedId")))) {
                        matches.add(s.withServer(listBean(other)));
                    }
                }
            }
            answer.add("gqMatches", matches);
            answer.addProperty("shareDetailUrl", share(s, "shareDetailUrl", text(item, "id")));
            return answer;
        });
        s.route("gq/mainPage.htm", p -> {
            boolean person = "0".equals(p.get("source"));
            String owner = person ? p.get("gqCreateId") : p.get("memberId");
            if (SteelPadServer.empty(owner)) return SteelPadServer.error("10001", "缺少参数gqCreateId或memberId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : items(s)) {
                JsonObject item = e.getAsJsonObject();
                if ("1".equals(text(item, "status")) && owner.equals(text(item, person ? "gqCreateId" : "memberId"))) found.add(item);
            }
            if (found.isEmpty()) return SteelPadServer.error("10002", "没有该发布人的供求信息");
            JsonObject answer = listPage(s, p, "gqs", found, ListingRoutes::listBean);
            JsonObject first = found.get(0);
            JsonObject company = find(s.data.getAsJsonArray("listingsCompanies"), "memberId", text(first, "memberId"));
            JsonObject people = find(s.data.getAsJsonArray("listingsPeople"), "id", text(first, "gqCreateId"));
            answer.addProperty("source", person ? "0" : "1");
            answer.addProperty("linkMan", person || company == null ? text(first, "linkMan") : text(company, "memberName"));
            answer.addProperty("linkPhone", person || company == null ? text(first, "linkPhone") : text(company, "phone"));
            answer.addProperty("linkManId", person ? text(first, "gqCreateId") : text(first, "memberId"));
            answer.addProperty("faceIco", people == null ? "" : s.withServer(people.get("faceIco")).getAsString());
            answer.addProperty("shareMainPageUrl", share(s, "shareMainPageUrl", person ? text(first, "gqCreateId") : text(first, "memberId"))
                    .replace("{collection}", person ? "listingsPeople" : "listingsCompanies"));
            return answer;
        });

        // ---- publish and modify ----
        s.route("gq/uploadImg.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            if (SteelPadServer.empty(p.get("gqFile"))) return SteelPadServer.error("10001", "缺少图片文件");
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("picAddress", s.baseUrl() + p.get("gqFile").split(",")[0]);
            return answer;
        });
        s.route("gq/create.htm", p -> {
            JsonObject user = user(s, p.get("userId"));
            if (user == null) return notLoggedIn();
            if (SteelPadServer.empty(p.get("breedId")) || SteelPadServer.empty(p.get("breedName"))) {
                return SteelPadServer.error("10001", "请选择品种！");
            }
            if (SteelPadServer.empty(p.get("province"))) return SteelPadServer.error("10001", "请选择城市！");
            if (!"1".equals(p.get("supplyType")) && !"3".equals(p.get("supplyType"))) {
                return SteelPadServer.error("10001", "缺少参数supplyType");
            }
            boolean modify = !SteelPadServer.empty(p.get("id")) && !"0".equals(p.get("id"));
            JsonObject item;
            if (modify) {
                item = own(s, p);
                if (item == null) return SteelPadServer.error("10002", "该供求信息不存在");
            } else {
                item = new JsonObject();
                item.addProperty("id", "G" + (2001 + s.data.getAsJsonArray("listingsNew").size()));
                item.addProperty("gqCreateId", text(user, "userId"));
                item.addProperty("memberId", "");
                item.addProperty("source", "0");
                item.addProperty("linkMan", text(user, "name"));
                item.addProperty("linkPhone", text(user, "cellphone"));
                item.addProperty("pageViews", "0");
                item.addProperty("dealFlag", "0");
                item.addProperty("isRefreshed", "false");
                item.addProperty("refuseCause", "");
                item.addProperty("isCertificate", "false");
                s.data.getAsJsonArray("listingsNew").add(item);
                items(s).add(item);
            }
            for (String key : new String[]{"supplyType", "breedId", "breedName", "province", "city", "detailInfo", "price", "unit"}) {
                item.addProperty(key, p.get(key) == null ? "" : p.get(key));
            }
            item.addProperty("prodNum", p.get("prodNum") == null ? "" : p.get("prodNum"));
            item.add("attrs", parseAttrs(p.get("breedAttr")));
            JsonArray images = new JsonArray();
            for (String url : (p.get("gqImgUrl") == null ? "" : p.get("gqImgUrl")).split(",")) {
                if (!url.isEmpty()) images.add(url);
            }
            item.add("gqImgUrls", images);
            item.addProperty("date", now());
            item.addProperty("refreshTime", now());
            item.addProperty("status", "0");
            item.addProperty("title", title(item));
            item.addProperty("description", text(item, "detailInfo"));
            addLog(s, "listingsBreedLogs", text(user, "userId"), "0", "", p.get("breedId"), p.get("breedName"), null);
            addLog(s, "listingsCityLogs", text(user, "userId"), "0", "", "", p.get("province"), p.get("city"));
            return SteelPadServer.ok();
        });
        s.route("gq/toModify.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            JsonObject item = own(s, p);
            if (item == null) return SteelPadServer.error("10002", "该供求信息不存在");
            JsonObject answer = SteelPadServer.ok();
            for (String key : new String[]{"id", "supplyType", "breedId", "breedName", "province", "city", "prodNum", "price", "unit"}) {
                answer.addProperty(key, text(item, key));
            }
            answer.addProperty("detailInfo", plain(text(item, "detailInfo")));
            answer.add("gqImgUrls", s.withServer(item.get("gqImgUrls")));
            JsonArray attrs = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("attrs")) {
                JsonObject attr = e.getAsJsonObject().deepCopy();
                attr.addProperty("unit", "");
                attrs.add(attr);
            }
            answer.add("attrs", attrs);
            return answer;
        });

        // ---- my listings ----
        s.route("gq/queryMy.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            if (SteelPadServer.empty(p.get("status"))) return SteelPadServer.error("10001", "缺少参数status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : items(s)) {
                JsonObject item = e.getAsJsonObject();
                if (text(item, "gqCreateId").equals(p.get("userId")) && text(item, "status").equals(p.get("status"))) found.add(item);
            }
            found.sort((a, b) -> text(b, "refreshTime").compareTo(text(a, "refreshTime")));
            return listPage(s, p, "gqs", found, ListingRoutes::myBean);
        });
        s.route("favorite/gq/list.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement f : favorites(s)) {
                JsonObject favorite = f.getAsJsonObject();
                if (!text(favorite, "userId").equals(p.get("userId")) || !"5".equals(text(favorite, "objectType"))) continue;
                JsonObject item = find(items(s), "id", text(favorite, "objectId"));
                if (item == null) continue;
                JsonObject bean = myBean(item);
                bean.addProperty("favoriteId", text(favorite, "favoriteId"));
                found.add(0, bean);
            }
            return listPage(s, p, "gqs", found, b -> b);
        });
        s.route("gq/dealFinish.htm", p -> action(s, p, item -> item.addProperty("dealFlag", "1")));
        s.route("gq/fresh.htm", p -> action(s, p, item -> {
            item.addProperty("isRefreshed", "true");
            item.addProperty("refreshTime", now());
        }));
        s.route("gq/delete.htm", p -> action(s, p, item -> items(s).remove(item)));

        // ---- companies ----
        s.route("yellow/query.htm", p -> {
            String keyword = p.get("keyword") == null ? "" : p.get("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("listingsCompanies")) {
                JsonObject company = e.getAsJsonObject();
                if (!SteelPadServer.empty(p.get("city")) && !p.get("city").equals(text(company, "city"))) continue;
                if (!SteelPadServer.empty(p.get("mainIndustrys")) && !deals(company, p.get("mainIndustrys"))) continue;
                if (!text(company, "memberName").contains(keyword) && !text(company, "mainIndustrys").contains(keyword)) continue;
                found.add(company);
            }
            return listPage(s, p, "members", found, ListingRoutes::companyBean);
        });
        s.route("yellow/detail.htm", p -> {
            JsonObject company = find(s.data.getAsJsonArray("listingsCompanies"), "memberId", p.get("id"));
            if (company == null) return SteelPadServer.error("10002", "该公司不存在");
            JsonObject bean = companyBean(company);
            JsonObject favorite = favorite(s, p.get("userId"), "3", text(company, "memberId"));
            bean.addProperty("favoriteId", favorite == null ? "" : text(favorite, "favoriteId"));
            bean.addProperty("isFavorite", favorite == null ? "0" : "1");
            JsonArray members = new JsonArray();
            members.add(s.withServer(bean));
            JsonObject answer = SteelPadServer.ok();
            answer.add("members", members);
            answer.add("errorOptions", s.data.getAsJsonArray("listingsErrorOptions").deepCopy());
            return answer;
        });
        s.route("yellow/member/detail.htm", p -> {
            JsonObject company = find(s.data.getAsJsonArray("listingsCompanies"), "memberId", p.get("memberId"));
            if (company == null || !company.has("archive")) return SteelPadServer.error("10002", "该公司暂无档案信息");
            JsonObject answer = SteelPadServer.ok();
            for (Map.Entry<String, JsonElement> field : s.withServer(company.get("archive")).getAsJsonObject().entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
            return answer;
        });
        s.route("yellow/spot/query.htm", p -> {
            if (SteelPadServer.empty(p.get("memberId"))) return SteelPadServer.error("10001", "缺少参数memberId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("listingsSpots")) {
                if (text(e.getAsJsonObject(), "memberId").equals(p.get("memberId"))) found.add(e.getAsJsonObject());
            }
            return listPage(s, p, "spots", found, b -> b);
        });
        s.route("yellow/error/feed/create.htm", p -> {
            if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
            if (find(s.data.getAsJsonArray("listingsCompanies"), "memberId", p.get("memberId")) == null) {
                return SteelPadServer.error("10002", "该公司不存在");
            }
            if (SteelPadServer.empty(p.get("types"))) return SteelPadServer.error("10001", "请选择有误的信息");
            JsonObject feed = new JsonObject();
            for (String key : new String[]{"userId", "memberId", "memberName", "types"}) feed.addProperty(key, p.get(key));
            feed.addProperty("time", now());
            s.data.getAsJsonArray("listingsErrorFeeds").add(feed);
            return SteelPadServer.ok();
        });
    }

    // ---- listings ----

    private static JsonArray items(SteelPadServer s) {
        return s.data.getAsJsonArray("listingsItems");
    }

    /** e.g. "供应HRB400螺纹钢 Φ20 沙钢" */
    private static String title(JsonObject item) {
        StringBuilder title = new StringBuilder("1".equals(text(item, "supplyType")) ? "供应" : "求购").append(text(item, "breedName"));
        if (item.has("attrs")) {
            for (JsonElement e : item.getAsJsonArray("attrs")) {
                String option = text(e.getAsJsonObject(), "optionName");
                option = option.contains(":") ? option.substring(option.indexOf(':') + 1) : option;
                if (!option.isEmpty() && !option.equals("其他") && !option.equals("其它")) title.append(' ').append(option);
            }
        }
        return title.toString();
    }

    private static String place(JsonObject item) {
        String city = text(item, "city");
        return city.isEmpty() || city.equals(text(item, "province")) ? text(item, "province") : text(item, "province") + " " + city;
    }

    private static JsonArray listAttrs(JsonObject item) {
        JsonArray attrs = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("attrs")) {
            JsonObject bean = new JsonObject();
            String option = text(e.getAsJsonObject(), "optionName");
            bean.addProperty("name", text(e.getAsJsonObject(), "showName"));
            bean.addProperty("value", option.contains(":") ? option.substring(option.indexOf(':') + 1) : option);
            attrs.add(bean);
        }
        if (!text(item, "prodNum").isEmpty()) attrs.add(attr("数量", text(item, "prodNum") + unitOf(item)));
        if (!text(item, "price").isEmpty()) attrs.add(attr("价格", text(item, "price") + text(item, "unit")));
        return attrs;
    }

    private static String unitOf(JsonObject item) {
        String unit = text(item, "unit");
        return unit.contains("/") ? unit.substring(unit.indexOf('/') + 1) : unit;
    }

    private static JsonObject attr(String name, String value) {
        JsonObject bean = new JsonObject();
        bean.addProperty("name", name);
        bean.addProperty("value", value);
        return bean;
    }

    private static JsonObject listBean(JsonObject item) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "supplyType", "title", "isCertificate"}) bean.addProperty(key, text(item, key));
        bean.addProperty("province", place(item));
        JsonArray images = item.getAsJsonArray("gqImgUrls");
        bean.addProperty("gqImgUrl", images == null || images.size() == 0 ? "" : images.get(0).getAsString());
        bean.add("listAttrs", listAttrs(item));
        return bean;
    }

    private static JsonObject myBean(JsonObject item) {
        JsonObject bean = listBean(item);
        for (String key : new String[]{"refuseCause", "isRefreshed", "dealFlag"}) bean.addProperty(key, text(item, key));
        bean.addProperty("favoriteId", "");
        return bean;
    }

    /** the public lists: passed listings of one side, newest refresh first, by breed, place and words */
    private static List<JsonObject> filter(SteelPadServer s, Map<String, String> p, String channelId) {
        String search = p.get("search") == null ? "" : p.get("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : items(s)) {
            JsonObject item = e.getAsJsonObject();
            if (!"1".equals(text(item, "status")) || !text(item, "supplyType").equals(p.get("supplyType"))) continue;
            if (channelId != null && !channelId.equals(group(s, text(item, "breedId")))) continue;
            if (!SteelPadServer.empty(p.get("breedId")) && !under(s, text(item, "breedId"), p.get("breedId"))) continue;
            if (!SteelPadServer.empty(p.get("province")) && !p.get("province").equals(text(item, "province"))
                    && !p.get("province").equals(text(item, "city"))) continue;
            if (!SteelPadServer.empty(p.get("city")) && !p.get("city").equals(text(item, "city"))) continue;
            if (!text(item, "title").contains(search) && !text(item, "breedName").contains(search)) continue;
            found.add(item);
        }
        found.sort((a, b) -> text(b, "refreshTime").compareTo(text(a, "refreshTime")));
        return found;
    }

    /** one page of a list: count, page, pagenum, size and the page's entries */
    private static JsonObject listPage(SteelPadServer s, Map<String, String> p, String name, List<JsonObject> found,
                                       java.util.function.Function<JsonObject, JsonObject> bean) {
        int size = number(p.get("size"), s.data.getAsJsonObject("listingsSettings").get("pageSize").getAsInt());
        int page = number(p.get("page"), 1);
        JsonArray entries = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            entries.add(s.withServer(bean.apply(found.get(i))));
        }
        JsonObject answer = SteelPadServer.ok();
        answer.addProperty("count", String.valueOf(found.size()));
        answer.addProperty("page", String.valueOf(page));
        answer.addProperty("pagenum", String.valueOf((found.size() + size - 1) / size));
        answer.addProperty("size", String.valueOf(size));
        answer.add(name, entries);
        return answer;
    }

    /** a listing of the user's own, by the parameter id */
    private static JsonObject own(SteelPadServer s, Map<String, String> p) {
        JsonObject item = find(items(s), "id", p.get("id"));
        return item != null && text(item, "gqCreateId").equals(p.get("userId")) ? item : null;
    }

    private static JsonObject action(SteelPadServer s, Map<String, String> p, java.util.function.Consumer<JsonObject> change) {
        if (SteelPadServer.empty(p.get("userId"))) return notLoggedIn();
        JsonObject item = own(s, p);
        if (item == null) return SteelPadServer.error("10002", "该供求信息不存在");
        change.accept(item);
        return SteelPadServer.ok();
    }

    /** breedAttr "id-showName-attrName-option;..." */
    private static JsonArray parseAttrs(String breedAttr) {
        JsonArray attrs = new JsonArray();
        for (String one : (breedAttr == null ? "" : breedAttr).split(";")) {
            String[] parts = one.split("-", 4);
            if (parts.length < 4) continue;
            JsonObject attr = new JsonObject();
            attr.addProperty("id", parts[0]);
            attr.addProperty("showName", parts[1]);
            attr.addProperty("attrName", parts[2]);
            attr.addProperty("optionId", "");
            attr.addProperty("optionName", parts[3]);
            attrs.add(attr);
        }
        return attrs;
    }

    // ---- breeds and history ----

    private static JsonObject breeds(SteelPadServer s, JsonArray breeds, JsonArray logs) {
        JsonObject answer = SteelPadServer.ok();
        answer.add("breeds", breeds.deepCopy());
        answer.add("breedLogs", logs);
        return answer;
    }

    /** the breed of this id at any level, or null */
    private static JsonObject findBreed(SteelPadServer s, String id) {
        for (JsonElement top : s.data.getAsJsonArray("listingsBreeds")) {
            if (text(top.getAsJsonObject(), "id").equals(id)) return top.getAsJsonObject();
            for (JsonElement son : top.getAsJsonObject().getAsJsonArray("son")) {
                if (text(son.getAsJsonObject(), "id").equals(id)) return son.getAsJsonObject();
                for (JsonElement leaf : son.getAsJsonObject().getAsJsonArray("son")) {
                    if (text(leaf.getAsJsonObject(), "id").equals(id)) return leaf.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** the top level breed (the channel) a breed belongs to */
    private static String group(SteelPadServer s, String id) {
        for (JsonElement top : s.data.getAsJsonArray("listingsBreeds")) {
            if (contains(top.getAsJsonObject(), id)) return text(top.getAsJsonObject(), "id");
        }
        return "";
    }

    /** whether breed id is the breed of ancestor or lies under it */
    private static boolean under(SteelPadServer s, String id, String ancestor) {
        JsonObject breed = findBreed(s, ancestor);
        return breed != null && contains(breed, id);
    }

    private static boolean contains(JsonObject breed, String id) {
        if (text(breed, "id").equals(id)) return true;
        if (!breed.has("son")) return false;
        for (JsonElement son : breed.getAsJsonArray("son")) {
            if (contains(son.getAsJsonObject(), id)) return true;
        }
        return false;
    }

    private static boolean isLog(JsonObject log, String userId, String source, String channelId) {
        return text(log, "userId").equals(userId) && text(log, "source").equals(source)
                && ("0".equals(source) || text(log, "channelId").equals(channelId == null ? "" : channelId));
    }

    /** breed logs {id, name}; city logs {id, name (province), city: [{id, name}]}, newest first */
    private static JsonArray logs(SteelPadServer s, String store, String userId, String source, String channelId) {
        JsonArray logs = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray(store)) {
            JsonObject log = e.getAsJsonObject();
            if (!isLog(log, userId, source, channelId)) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("id", text(log, "id"));
            bean.addProperty("name", text(log, "name"));
            if (log.has("city")) {
                JsonObject city = new JsonObject();
                city.addProperty("id", "");
                city.addProperty("name", text(log, "city"));
                JsonArray cities = new JsonArray();
                cities.add(city);
                bean.add("city", cities);
            }
            logs.add(bean);
        }
        return logs;
    }

    private static void addLog(SteelPadServer s, String store, String userId, String source, String channelId,
                               String id, String name, String city) {
        JsonArray logs = s.data.getAsJsonArray(store);
        for (int i = 0; i < logs.size(); i++) {
            JsonObject log = logs.get(i).getAsJsonObject();
            if (isLog(log, userId, source, channelId) && text(log, "name").equals(name)
                    && (city == null || text(log, "city").equals(city))) {
                logs.remove(i);
                break;
            }
        }
        JsonObject log = new JsonObject();
        log.addProperty("userId", userId);
        log.addProperty("source", source);
        log.addProperty("channelId", channelId == null ? "" : channelId);
        log.addProperty("id", id == null ? "" : id);
        log.addProperty("name", name == null ? "" : name);
        if (city != null) log.addProperty("city", city);
        JsonArray newest = new JsonArray();
        newest.add(log);
        newest.addAll(logs);
        s.data.add(store, newest);
    }

    // ---- companies ----

    /** whether one of the company's main breeds is the breed named, or a part of its name ("螺纹钢" for "HRB400螺纹钢") */
    private static boolean deals(JsonObject company, String breedName) {
        for (String industry : text(company, "mainIndustrys").split(",")) {
            if (!industry.isEmpty() && (breedName.contains(industry) || industry.contains(breedName))) return true;
        }
        return false;
    }

    private static JsonObject companyBean(JsonObject company) {
        JsonObject bean = company.deepCopy();
        bean.remove("archive");
        bean.remove("title");
        bean.remove("description");
        bean.addProperty("favoriteId", "");
        bean.addProperty("isFavorite", "0");
        return bean;
    }

    // ---- the other areas' stores ----

    private static JsonArray favorites(SteelPadServer s) {
        if (!s.data.has("favorites")) s.data.add("favorites", new JsonArray());
        return s.data.getAsJsonArray("favorites");
    }

    private static JsonObject favorite(SteelPadServer s, String userId, String objectType, String objectId) {
        if (SteelPadServer.empty(userId)) return null;
        for (JsonElement e : favorites(s)) {
            JsonObject favorite = e.getAsJsonObject();
            if (text(favorite, "userId").equals(userId) && text(favorite, "objectId").equals(objectId)
                    && text(favorite, "objectType").equals(objectType)) return favorite;
        }
        return null;
    }

    /** whether the viewer keeps the poster among their contacts */
    private static boolean hasLinkman(SteelPadServer s, String userId, JsonObject item) {
        if (SteelPadServer.empty(userId) || !s.data.has("accountLinkmen")) return false;
        for (JsonElement e : s.data.getAsJsonArray("accountLinkmen")) {
            JsonObject man = e.getAsJsonObject();
            if (text(man, "userId").equals(userId) && (text(man, "userPhone").equals(text(item, "linkPhone"))
                    || text(man, "phoneUserId").equals(text(item, "gqCreateId")))) return true;
        }
        return false;
    }

    // ---- plumbing ----

    /** the text of the app's HTML-escaped note, for editing */
    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&").trim();
    }

    private static String share(SteelPadServer s, String key, String id) {
        return s.withServer(s.data.getAsJsonObject("listingsSettings").get(key)).getAsString().replace("{id}", id);
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
