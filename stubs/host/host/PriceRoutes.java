/*
 * The server stand-in's paths for prices, markets, futures and breeds: the price tables of a breed
 * and city by date (with their filters, history, comments count and rights), the breed and city
 * choosers with their history, customised specs, a row's detail, index and dealers, the trend chart,
 * the comments of a market, futures channels, exchange quotes and contracts, research pages, the
 * breed home, a breed's channels, the breeds tab with subscriptions, managing and ordering my breeds,
 * and the page of an index its data names by alias (app/index/indexInfo.ms?type={alias}).
 * Content comes from data-prices.json (its pages are page/pricesTables/{id}.htm and the like); what
 * the app sends is kept in data "pricesSubMarkets", "pricesLogs" and "pricesSubBreeds", so it shows
 * on the next screen. Prices are shown only with a right: a breed marked free, or one that a paid
 * order granted (PointsRoutes.hasRight); without it the rows come without price and raise.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static host.SteelPadServer.empty;
import static host.SteelPadServer.find;
import static host.SteelPadServer.notLoggedIn;
import static host.SteelPadServer.text;
import static host.SteelPadServer.user;

class PriceRoutes {

    private static final int LOG_SIZE = 6;

    static void register(final SteelPadServer s) {
        s.load("data-prices.json");
        for (JsonElement ad : s.data.getAsJsonArray("pricesAdv")) s.data.getAsJsonArray("adv").add(ad);
        for (String store : new String[]{"pricesSubMarkets", "pricesLogs", "pricesSubBreeds"}) {
            s.data.add(store, new JsonObject());
        }

        // ---- the price table ----
        s.route("market/getMarket.htm", p -> market(s, p));

        s.route("xpic/breed.htm", p -> {
            if (empty(p.get("breedId"))) return SteelPadServer.error("10001", "缺少参数breedId");
            JsonElement datas = s.data.getAsJsonObject("pricesXpics").get(p.get("breedId"));
            JsonObject answer = SteelPadServer.ok();
            answer.add("datas", datas == null ? new JsonArray() : s.withServer(datas));
            return answer;
        });

        // the page of an index, by the alias the data's indexes name: its name and figures (a shared link: share-{alias}-{user})
        s.fileRoute("app/index/indexInfo.ms", p -> {
            String alias = String.valueOf(p.get("type")).replaceFirst("^share-(.*)-[^-]*$", "$1");
            List<JsonElement> indexes = new ArrayList<>();
            s.data.getAsJsonArray("articlesXpics").forEach(indexes::add);
            for (Map.Entry<String, JsonElement> breed : s.data.getAsJsonObject("pricesXpics").entrySet()) {
                breed.getValue().getAsJsonArray().forEach(indexes::add);
            }
            JsonObject index = find(indexes, "alias", alias);
            JsonObject page = null;
            if (index != null) {
                page = new JsonObject();
                page.addProperty("title", text(index, "name"));
                page.addProperty("description", text(index, "value") + " " + text(index, "raise") + " " + text(index, "percent"));
            }
            return new SteelPadServer.Content("text/html; charset=utf-8", SteelPadServer.html(page).getBytes(StandardCharsets.UTF_8));
        });

        // ---- choosing breed and city ----
        s.route("breed/marketSelect.htm", p -> {
            JsonObject leaf = leaf(s, p.get("breedId"));
            if (leaf == null) return SteelPadServer.error("10002", "品种不存在");
            JsonArray breeds = new JsonArray();
            JsonObject group = groupOf(s, text(leaf, "id"));
            if ("1".equals(text(leaf, "deep"))) {
                for (JsonElement son : parentOf(s, text(leaf, "id")).getAsJsonArray("son")) breeds.add(idName(son.getAsJsonObject()));
            } else {
                for (JsonElement level2 : group.getAsJsonArray("son")) {
                    JsonObject breed = idName(level2.getAsJsonObject());
                    JsonArray sons = new JsonArray();
                    for (JsonElement son : level2.getAsJsonObject().getAsJsonArray("son")) sons.add(idName(son.getAsJsonObject()));
                    breed.add("son", sons);
                    breeds.add(breed);
                }
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("breeds", breeds);
            answer.add("breedLogs", new JsonArray());
            return answer;
        });
        s.route("market/breed.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("breeds", s.data.getAsJsonArray("pricesBreeds").deepCopy());
            answer.add("breedLogs", new JsonArray());
            return answer;
        });
        s.route("market/breed/logs.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("breedLogs", logs(s, p, "breeds").deepCopy());
            return answer;
        });
        s.route("market/breed/logs/clear.htm", p -> clearLogs(s, p, "breeds"));
        s.route("market/city.htm", p -> {
            if (leaf(s, p.get("breedId")) == null) return SteelPadServer.error("10002", "品种不存在");
            Map<String, JsonArray> byPinyin = new LinkedHashMap<>();
            for (JsonElement c : s.data.getAsJsonArray("pricesCities")) {
                JsonObject city = c.getAsJsonObject();
                if (tableFor(s, p.get("breedId"), text(city, "id"), false) == null) continue;
                String pinyin = text(city, "pinyin");
                if (!byPinyin.containsKey(pinyin)) byPinyin.put(pinyin, new JsonArray());
                byPinyin.get(pinyin).add(idName(city));
            }
            JsonArray citys = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byPinyin.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("pinyin", e.getKey());
                group.add("citys", e.getValue());
                citys.add(group);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("citys", citys);
            answer.add("cityLogs", logs(s, p, "cities").deepCopy());
            return answer;
        });
        s.route("market/city/logs/clear.htm", p -> clearLogs(s, p, "cities"));

        // ---- customised specs ----
        s.route("market/sub/options.htm", p -> {
            JsonObject table = table(s, p.get("tableId"));
            if (table == null) return SteelPadServer.error("10002", "行情不存在");
            JsonObject market = marketOf(s, table, p.get("marketId"));
            JsonArray subed = subMarkets(s, p.get("userId"), text(table, "tableId"));
            JsonArray options = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement r : market.getAsJsonArray("rows")) {
                String spec = text(r.getAsJsonObject(), "spec");
                if (seen.contains(spec)) continue;
                seen.add(spec);
                JsonObject option = new JsonObject();
                option.addProperty("code", spec);
                option.addProperty("status", contains(subed, spec) ? "1" : "0");
                options.add(option);
            }
            JsonObject answer = SteelPadServer.ok();
            String tableId = text(table, "tableId");
            answer.addProperty("tableId", tableId.matches("\\d+") ? Integer.parseInt(tableId) : 0);
            answer.addProperty("tableName", text(table, "tableName"));
            answer.add("options", options);
            return answer;
        });
        s.route("market/sub/create.htm", p -> {
            if (empty(p.get("userId"))) return notLoggedIn();
            JsonObject table = table(s, p.get("tableId"));
            if (table == null) return SteelPadServer.error("10002", "行情不存在");
            JsonObject byTable = byUser(s, "pricesSubMarkets", p.get("userId"));
            JsonArray codes = new JsonArray();
            for (String code : (p.get("unionKey") == null ? "" : p.get("unionKey")).split(",")) {
                if (!code.isEmpty()) codes.add(code);
            }
            if (codes.size() == 0) byTable.remove(text(table, "tableId"));
            else byTable.add(text(table, "tableId"), codes);
            return SteelPadServer.ok();
        });

        // ---- a row: detail, index, dealers; the trend chart ----
        s.route("market/detail.htm", p -> {
            JsonObject table = table(s, p.get("tId"));
            if (table == null) return SteelPadServer.error("10002", "行情不存在");
            JsonObject answer = SteelPadServer.ok();
            JsonArray dealers = dealers(s, p.get("code"));
            answer.addProperty("delearUrl", dealers.size() == 0 ? ""
                    : s.baseUrl() + "page/pricesDealers/" + text(dealers.get(0).getAsJsonObject(), "id") + ".htm");
            answer.addProperty("marketNote", text(table, "description"));
            answer.add("articles", new JsonArray());
            return answer;
        });
        s.route("market/getDatasByMcode.htm", p -> {
            if (empty(p.get("mcode"))) return SteelPadServer.error("10001", "缺少参数mcode");
            JsonArray index = new JsonArray();
            String breedId = null;
            for (JsonElement m : s.data.getAsJsonArray("pricesMarkets")) {
                for (JsonElement r : m.getAsJsonObject().getAsJsonArray("rows")) {
                    if (!text(r.getAsJsonObject(), "mcodes").equals(p.get("mcode"))) continue;
                    breedId = text(table(s, text(m.getAsJsonObject(), "tableId")), "breedId");
                    JsonObject point = new JsonObject();
                    point.addProperty("IndexDate", text(m.getAsJsonObject(), "marketTime"));
                    point.addProperty("IndexValue", text(r.getAsJsonObject(), "price"));
                    index.add(point);
                }
            }
            if (breedId == null) return SteelPadServer.error("10002", "行情不存在");
            if (!hasRight(s, p.get("userId"), breedId)) return noRight();
            JsonObject answer = SteelPadServer.ok();
            answer.add("datas", index);
            return answer;
        });
        s.route("market/dealers.htm", p -> {
            if (empty(p.get("code"))) return SteelPadServer.error("10001", "缺少参数code");
            JsonObject answer = SteelPadServer.ok();
            answer.add("delears", s.withServer(dealers(s, p.get("code"))));
            return answer;
        });
        s.route("market/chart.htm", p -> {
            JsonObject table = table(s, p.get("tableId"));
            if (table == null) return SteelPadServer.error("10002", "行情不存在");
            if (!hasRight(s, p.get("userId"), text(table, "breedId"))) return noRight();
            JsonArray datas = new JsonArray();
            String spec = text(table, "chartSpec");
            for (JsonObject market : markets(s, text(table, "tableId"))) {
                for (JsonElement r : market.getAsJsonArray("rows")) {
                    if (spec.isEmpty() || !text(r.getAsJsonObject(), "spec").equals(spec)) continue;
                    JsonObject point = new JsonObject();
                    point.addProperty("date", text(market, "marketTime"));
                    point.addProperty("price", text(r.getAsJsonObject(), "price"));
                    datas.add(point);
                    break;
                }
            }
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("spec", spec);
            answer.add("datas", datas);
            return answer;
        });

        // ---- comments on a market (written by comment/reply/create.htm into data "replies") ----
        s.route("comment/reply/list.htm", p -> {
            if (empty(p.get("objectId"))) return SteelPadServer.error("10001", "缺少评论对象");
            List<JsonObject> found = replies(s, p.get("objectType"), p.get("objectId"));
            int page;
            int size;
            try {
                page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
                size = p.get("size") == null ? 20 : Integer.parseInt(p.get("size"));
            } catch (NumberFormatException e) {
                return SteelPadServer.error("10001", "页码错误");
            }
            if (page < 1 || size < 1) return SteelPadServer.error("10001", "页码错误");
            JsonArray replys = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) replys.add(reply(s, found.get(i)));
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("count", String.valueOf(found.size()));
            answer.addProperty("page", String.valueOf(page));
            answer.addProperty("size", String.valueOf(size));
            answer.addProperty("pagenum", String.valueOf(Math.max(1, (found.size() + size - 1) / size)));
            answer.addProperty("replyNum", String.valueOf(found.size()));
            answer.addProperty("topicId", found.isEmpty() ? "" : text(found.get(0), "topicId"));
            answer.add("replys", replys);
            return answer;
        });

        // ---- futures ----
        s.route("channel/qihuo.htm", p -> SteelPadServer.channels(s.withServer(s.data.get("pricesFuturesChannels")).getAsJsonArray()));
        s.route("channel/qihuo/research.htm", p -> {
            JsonArray channels = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("pricesResearch")) {
                JsonObject channel = idName(e.getAsJsonObject());
                channel.addProperty("url", text(e.getAsJsonObject(), "url"));
                channels.add(channel);
            }
            return SteelPadServer.channels(s.withServer(channels).getAsJsonArray());
        });
        for (final String exchange : new String[]{"sqs", "dss", "zss"}) {
            s.route("futures/" + exchange + ".htm", p -> {
                JsonObject futures = s.data.getAsJsonObject("pricesFutures").getAsJsonObject(exchange);
                JsonObject answer = SteelPadServer.ok();
                answer.add("markets", futures.get("markets").deepCopy());
                answer.add("keys", futures.get("keys").deepCopy());
                return answer;
            });
        }
        s.route("futures/detail.htm", p -> {
            JsonElement futures = s.data.getAsJsonObject("pricesFuturesDetails").get(p.get("code") == null ? "" : p.get("code"));
            if (futures == null) return SteelPadServer.error("10002", "合约不存在");
            JsonObject answer = SteelPadServer.ok();
            answer.add("futures", futures.deepCopy());
            return answer;
        });
        s.route("futures/ncp.htm", p -> {
            JsonObject answer = SteelPadServer.ok();
            answer.add("keys", s.data.get("pricesFuturesNcp").deepCopy());
            return answer;
        });

        // ---- a breed's home and channels ----
        s.route("channel/breedIndex.htm", p -> {
            JsonElement index = s.data.getAsJsonObject("pricesBreedIndex").get(p.get("breedId") == null ? "" : p.get("breedId"));
            if (index == null) return SteelPadServer.error("10002", "品种不存在");
            JsonObject answer = SteelPadServer.ok();
            for (Map.Entry<String, JsonElement> e : s.withServer(index).getAsJsonObject().entrySet()) answer.add(e.getKey(), e.getValue());
            return answer;
        });
        s.route("channel/getByBreed.htm", p -> {
            JsonElement channels = s.data.getAsJsonObject("pricesBreedChannels").get(p.get("breedId") == null ? "" : p.get("breedId"));
            if (channels == null) return SteelPadServer.error("10002", "品种不存在");
            return SteelPadServer.channels(channels.getAsJsonArray().deepCopy());
        });

        // ---- the breeds tab and my breeds ----
        s.route("breed/introduce/query.htm", p -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : s.data.getAsJsonArray("pricesBreedCatalog")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                for (JsonElement v : group.getAsJsonArray("value")) {
                    JsonObject sub = subBreed(s, p.get("userId"), text(v.getAsJsonObject(), "id"));
                    v.getAsJsonObject().addProperty("subId", sub == null ? "" : text(sub, "subId"));
                }
                groups.add(group);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("data", groups);
            return answer;
        });
        s.route("breed/sub/query.htm", p -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : s.data.getAsJsonArray("pricesBreedCatalog")) {
                JsonObject group = new JsonObject();
                group.addProperty("name", text(g.getAsJsonObject(), "name"));
                JsonArray values = new JsonArray();
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("value")) {
                    JsonObject value = idName(v.getAsJsonObject());
                    JsonObject sub = subBreed(s, p.get("userId"), text(value, "id"));
                    value.addProperty("subId", sub == null ? "" : text(sub, "subId"));
                    values.add(value);
                }
                group.add("value", values);
                groups.add(group);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("data", groups);
            return answer;
        });
        s.route("breed/unsub/query.htm", p -> {
            if (empty(p.get("userId"))) return notLoggedIn();
            JsonArray groups = new JsonArray();
            for (JsonElement g : s.data.getAsJsonArray("pricesBreedCatalog")) {
                JsonArray values = new JsonArray();
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("value")) {
                    if (subBreed(s, p.get("userId"), text(v.getAsJsonObject(), "id")) != null) continue;
                    JsonObject value = idName(v.getAsJsonObject());
                    value.addProperty("price", "");
                    value.addProperty("businessTypeId", "");
                    value.addProperty("checked", false);
                    values.add(value);
                }
                if (values.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.addProperty("name", text(g.getAsJsonObject(), "name"));
                group.add("value", values);
                groups.add(group);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("breeds", groups);
            return answer;
        });
        s.route("breed/subed/query.htm", p -> {
            if (empty(p.get("userId"))) return notLoggedIn();
            JsonArray breeds = new JsonArray();
            for (JsonElement e : subBreeds(s, p.get("userId"))) breeds.add(idName(e.getAsJsonObject()));
            JsonObject answer = SteelPadServer.ok();
            answer.add("breeds", breeds);
            return answer;
        });
        s.route("breed/sub/create.htm", p -> {
            if (empty(p.get("userId"))) return notLoggedIn();
            JsonObject breed = catalogBreed(s, p.get("breedId"));
            if (breed == null) return SteelPadServer.error("10002", "品种不存在");
            if (subBreed(s, p.get("userId"), text(breed, "id")) != null) return SteelPadServer.error("40001", "该品种已定制");
            subBreeds(s, p.get("userId")).add(newSub(breed));
            return SteelPadServer.ok();
        });
        s.route("breed/sub/delete.htm", p -> {
            if (empty(p.get("userId"))) return notLoggedIn();
            JsonArray subs = subBreeds(s, p.get("userId"));
            for (int i = 0; i < subs.size(); i++) {
                JsonObject sub = subs.get(i).getAsJsonObject();
                // the subscription by its id; a breed subscribed in this visit has none yet, so then by its name
                boolean same = empty(p.get("subId")) ? text(sub, "name").equals(p.get("breed")) : text(sub, "subId").equals(p.get("subId"));
                if (!same) continue;
                if (contains(s.data.getAsJsonArray("pricesFixedSubBreeds"), text(sub, "id"))) {
                    return SteelPadServer.error("40002", "该品种不能删除");
                }
                subs.remove(i);
                return SteelPadServer.ok();
            }
            return SteelPadServer.error("10002", "定制不存在");
        });
        s.route("breed/sub/batchCreate.htm", p -> {
            if (empty(p.get("userId"))) return notLoggedIn();
            if (empty(p.get("breedIds"))) return SteelPadServer.error("10001", "缺少参数breedIds");
            JsonArray ordered = new JsonArray();
            List<String> ids = new ArrayList<>();
            for (String id : p.get("breedIds").split(",")) {
                JsonObject breed = catalogBreed(s, id);
                if (breed == null) return SteelPadServer.error("10002", "品种不存在");
                if (ids.contains(id)) continue;
                ids.add(id);
                JsonObject sub = subBreed(s, p.get("userId"), id);
                ordered.add(sub != null ? sub : newSub(breed));
            }
            for (JsonElement fixed : s.data.getAsJsonArray("pricesFixedSubBreeds")) {
                if (!ids.contains(fixed.getAsString())) return SteelPadServer.error("40002", "该品种不能删除");
            }
            s.data.getAsJsonObject("pricesSubBreeds").add(p.get("userId"), ordered);
            return SteelPadServer.ok();
        });

        // ---- what can be bought: the finance breeds of the payments' data ----
        s.route("finance/breed/all.htm", p -> {
            if (!s.data.has("pointsFinanceBreeds")) return SteelPadServer.error("30003", "没有可开通的品种");
            JsonObject answer = SteelPadServer.ok();
            JsonArray values = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("pointsFinanceBreeds")) {
                JsonObject breed = e.getAsJsonObject();
                JsonObject value = new JsonObject();
                for (String key : new String[]{"id", "name", "price", "businessTypeId"}) value.addProperty(key, text(breed, key));
                value.addProperty("checked", false);
                if (empty(text(breed, "id"))) answer.add("vip", value);
                else values.add(value);
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", "品种");
            group.add("value", values);
            JsonArray all = new JsonArray();
            all.add(group);
            answer.add("allBreeds", all);
            answer.addProperty("subClues", "");
            return answer;
        });
    }

    // ---- the price table ----

    /**
     * The table of the asked table id, or of the breed and city (the breed's first table when the
     * city has none), on the asked date or the latest one.
     */
    private static JsonObject market(SteelPadServer s, Map<String, String> p) {
        JsonObject table;
        if (!empty(p.get("tableId"))) {
            table = table(s, p.get("tableId"));
            if (table == null) return SteelPadServer.error("10002", "行情不存在");
        } else {
            String breedId = empty(p.get("breedId")) ? text(s.data.getAsJsonObject("pricesSettings"), "defaultBreedId") : p.get("breedId");
            if (leaf(s, breedId) == null) return SteelPadServer.error("10002", "品种不存在");
            table = tableFor(s, breedId, p.get("cityId"), true);
            if (table == null) return SteelPadServer.ok();
        }
        JsonObject leaf = leaf(s, text(table, "breedId"));
        JsonObject city = city(s, text(table, "cityId"));
        JsonObject market = marketOf(s, table, p.get("marketId"));
        String userId = p.get("userId") == null ? "" : p.get("userId");
        boolean right = hasRight(s, userId, text(table, "breedId"));
        String isSub = "1".equals(p.get("isSub")) ? "1" : "0";

        JsonArray rows = new JsonArray();
        JsonArray subed = subMarkets(s, userId, text(table, "tableId"));
        for (JsonElement r : market.getAsJsonArray("rows")) {
            JsonObject row = r.getAsJsonObject().deepCopy();
            if ("1".equals(isSub) && !contains(subed, text(row, "spec"))) continue;
            if (!right) {
                row.remove("price");
                row.remove("raise");
            }
            rows.add(row);
        }

        JsonObject answer = SteelPadServer.ok();
        answer.addProperty("tableId", text(table, "tableId"));
        answer.addProperty("tableName", text(table, "tableName"));
        answer.addProperty("chartTitle", text(table, "tableName"));
        answer.addProperty("breedId", text(leaf, "id"));
        answer.addProperty("breedName", text(leaf, "name"));
        answer.addProperty("cityId", text(city, "id"));
        answer.addProperty("cityName", text(city, "name"));
        answer.addProperty("marketId", text(market, "marketId"));
        answer.addProperty("marketTime", text(market, "marketTime"));
        answer.addProperty("deep", text(leaf, "deep"));
        answer.addProperty("isHasChart", text(table, "isHasChart"));
        answer.addProperty("isSub", isSub);
        answer.addProperty("hasRight", right ? "yes" : "no");
        List<JsonObject> replies = replies(s, "3", text(market, "marketId"));
        answer.addProperty("replyNum", String.valueOf(replies.size()));
        answer.addProperty("topicId", replies.isEmpty() ? "" : text(replies.get(0), "topicId"));
        answer.addProperty("objectCreateId", "");
        answer.addProperty("objectCreateTime", text(market, "marketTime"));
        answer.addProperty("toastMsg", "");
        answer.add("heads", heads(table, rows));
        JsonArray history = new JsonArray();
        List<JsonObject> markets = markets(s, text(table, "tableId"));
        for (int i = markets.size() - 1; i >= 0; i--) {
            JsonObject h = new JsonObject();
            for (String key : new String[]{"marketId", "marketTime", "marketTime1"}) h.addProperty(key, text(markets.get(i), key));
            history.add(h);
        }
        answer.add("historyMarkets", history);
        if (rows.size() > 0 || !"1".equals(isSub)) answer.add("markets", rows);

        log(s, p, "breeds", idName(leaf));
        log(s, p, "cities", idName(city));
        return answer;
    }

    /** The table's heads, numbered from 1; a filterable head lists each value with the rows that have it. */
    private static JsonArray heads(JsonObject table, JsonArray rows) {
        JsonArray heads = new JsonArray();
        int position = 1;
        for (JsonElement h : table.getAsJsonArray("heads")) {
            JsonObject source = h.getAsJsonObject();
            JsonObject head = new JsonObject();
            head.addProperty("field", text(source, "field"));
            head.addProperty("name", text(source, "name"));
            head.addProperty("position", String.valueOf(position++));
            if (source.has("filter") && source.get("filter").getAsBoolean()) {
                Map<String, StringBuilder> byValue = new LinkedHashMap<>();
                for (int i = 0; i < rows.size(); i++) {
                    String value = text(rows.get(i).getAsJsonObject(), text(source, "field"));
                    StringBuilder positions = byValue.get(value);
                    if (positions == null) byValue.put(value, new StringBuilder(String.valueOf(i)));
                    else positions.append(',').append(i);
                }
                JsonArray filter = new JsonArray();
                for (Map.Entry<String, StringBuilder> e : byValue.entrySet()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("name", e.getKey());
                    entry.addProperty("position", e.getValue().toString());
                    filter.add(entry);
                }
                head.add("filter", filter);
            }
            heads.add(head);
        }
        return heads;
    }

    /** A free breed is open to all; any other needs a right that a paid order granted. */
    private static boolean hasRight(SteelPadServer s, String userId, String breedId) {
        JsonObject leaf = leaf(s, breedId);
        if (leaf != null && leaf.has("free") && leaf.get("free").getAsBoolean()) return true;
        return !empty(userId) && PointsRoutes.hasRight(s, userId, breedId);
    }

    private static JsonObject table(SteelPadServer s, String tableId) {
        for (JsonElement e : s.data.getAsJsonArray("pricesTables")) {
            if (text(e.getAsJsonObject(), "tableId").equals(tableId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The breed's table in the city; with orFirst, the breed's first table when the city has none. */
    private static JsonObject tableFor(SteelPadServer s, String breedId, String cityId, boolean orFirst) {
        JsonObject first = null;
        for (JsonElement e : s.data.getAsJsonArray("pricesTables")) {
            JsonObject table = e.getAsJsonObject();
            if (!text(table, "breedId").equals(breedId)) continue;
            if (text(table, "cityId").equals(cityId)) return table;
            if (first == null) first = table;
        }
        return orFirst ? first : null;
    }

    /** The table's markets, oldest first */
    private static List<JsonObject> markets(SteelPadServer s, String tableId) {
        List<JsonObject> markets = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("pricesMarkets")) {
            if (text(e.getAsJsonObject(), "tableId").equals(tableId)) markets.add(e.getAsJsonObject());
        }
        return markets;
    }

    /** The table's market of this id, or its latest */
    private static JsonObject marketOf(SteelPadServer s, JsonObject table, String marketId) {
        List<JsonObject> markets = markets(s, text(table, "tableId"));
        for (JsonObject market : markets) {
            if (text(market, "marketId").equals(marketId)) return market;
        }
        return markets.get(markets.size() - 1);
    }

    // ---- breeds and cities of the price tables ----

    private static JsonObject leaf(SteelPadServer s, String breedId) {
        for (JsonElement group : s.data.getAsJsonArray("pricesBreeds")) {
            for (JsonElement level2 : group.getAsJsonObject().getAsJsonArray("son")) {
                for (JsonElement leaf : level2.getAsJsonObject().getAsJsonArray("son")) {
                    if (text(leaf.getAsJsonObject(), "id").equals(breedId)) return leaf.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject parentOf(SteelPadServer s, String breedId) {
        for (JsonElement group : s.data.getAsJsonArray("pricesBreeds")) {
            for (JsonElement level2 : group.getAsJsonObject().getAsJsonArray("son")) {
                for (JsonElement leaf : level2.getAsJsonObject().getAsJsonArray("son")) {
                    if (text(leaf.getAsJsonObject(), "id").equals(breedId)) return level2.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject groupOf(SteelPadServer s, String breedId) {
        for (JsonElement group : s.data.getAsJsonArray("pricesBreeds")) {
            for (JsonElement level2 : group.getAsJsonObject().getAsJsonArray("son")) {
                if (level2.getAsJsonObject().getAsJsonArray("son").toString().contains("\"id\":\"" + breedId + "\"")) {
                    return group.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject city(SteelPadServer s, String cityId) {
        for (JsonElement e : s.data.getAsJsonArray("pricesCities")) {
            if (text(e.getAsJsonObject(), "id").equals(cityId)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    // ---- what a user (or, logged out, a device) sent ----

    private static String who(Map<String, String> p) {
        if (!empty(p.get("userId"))) return p.get("userId");
        return p.get("machineCode") == null ? "" : p.get("machineCode");
    }

    /** The object of this user in a store, made when missing */
    private static JsonObject byUser(SteelPadServer s, String store, String userId) {
        JsonObject all = s.data.getAsJsonObject(store);
        if (userId.isEmpty()) return all;
        if (!all.has(userId)) all.add(userId, new JsonObject());
        return all.getAsJsonObject(userId);
    }

    /** The breed or city history, latest first */
    private static JsonArray logs(SteelPadServer s, Map<String, String> p, String kind) {
        JsonObject logs = byUser(s, "pricesLogs", who(p));
        if (!logs.has(kind)) logs.add(kind, new JsonArray());
        return logs.getAsJsonArray(kind);
    }

    private static void log(SteelPadServer s, Map<String, String> p, String kind, JsonObject entry) {
        if (who(p).isEmpty() || text(entry, "id").isEmpty()) return;
        JsonArray logs = logs(s, p, kind);
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (text(logs.get(i).getAsJsonObject(), "id").equals(text(entry, "id"))) logs.remove(i);
        }
        if ("cities".equals(kind)) entry.add("city", new JsonArray());
        JsonArray updated = new JsonArray();
        updated.add(entry);
        for (int i = 0; i < logs.size() && updated.size() < LOG_SIZE; i++) updated.add(logs.get(i));
        byUser(s, "pricesLogs", who(p)).add(kind, updated);
    }

    private static JsonObject clearLogs(SteelPadServer s, Map<String, String> p, String kind) {
        if (who(p).isEmpty()) return SteelPadServer.error("10001", "缺少参数userId");
        byUser(s, "pricesLogs", who(p)).add(kind, new JsonArray());
        return SteelPadServer.ok();
    }

    /** The specs this user customised in the table */
    private static JsonArray subMarkets(SteelPadServer s, String userId, String tableId) {
        if (empty(userId)) return new JsonArray();
        JsonElement codes = byUser(s, "pricesSubMarkets", userId).get(tableId);
        return codes == null ? new JsonArray() : codes.getAsJsonArray();
    }

    /** The user's breeds in order; a user who never chose has the default ones */
    private static JsonArray subBreeds(SteelPadServer s, String userId) {
        JsonObject all = s.data.getAsJsonObject("pricesSubBreeds");
        if (!all.has(userId)) {
            JsonArray subs = new JsonArray();
            for (JsonElement id : s.data.getAsJsonArray("pricesDefaultSubBreeds")) subs.add(newSub(catalogBreed(s, id.getAsString())));
            all.add(userId, subs);
        }
        return all.getAsJsonArray(userId);
    }

    private static JsonObject subBreed(SteelPadServer s, String userId, String breedId) {
        if (empty(userId)) return null;
        for (JsonElement e : subBreeds(s, userId)) {
            if (text(e.getAsJsonObject(), "id").equals(breedId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A user's subscription to a breed keeps one id, so subscribing again gives the one the app holds */
    private static JsonObject newSub(JsonObject breed) {
        JsonObject sub = idName(breed);
        sub.addProperty("subId", "S" + text(breed, "id"));
        return sub;
    }

    private static JsonObject catalogBreed(SteelPadServer s, String breedId) {
        for (JsonElement g : s.data.getAsJsonArray("pricesBreedCatalog")) {
            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("value")) {
                if (text(v.getAsJsonObject(), "id").equals(breedId)) return v.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- dealers and comments ----

    private static JsonArray dealers(SteelPadServer s, String code) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("pricesDealers")) {
            if (text(e.getAsJsonObject(), "code").equals(code)) found.add(e.getAsJsonObject().deepCopy());
        }
        return found;
    }

    private static List<JsonObject> replies(SteelPadServer s, String objectType, String objectId) {
        List<JsonObject> found = new ArrayList<>();
        if (!s.data.has("replies")) return found;
        for (JsonElement e : s.data.getAsJsonArray("replies")) {
            JsonObject reply = e.getAsJsonObject();
            if (text(reply, "objectType").equals(objectType == null ? "" : objectType) && text(reply, "objectId").equals(objectId)) {
                found.add(reply);
            }
        }
        return found;
    }

    /** A kept reply in the shape of QueryReplyPageEntity.ReplysEntity, with its writer and the reply it answers */
    private static JsonObject reply(SteelPadServer s, JsonObject kept) {
        JsonObject user = user(s, text(kept, "userId"));
        String time = text(kept, "time");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", text(kept, "id"));
        reply.addProperty("topicId", text(kept, "topicId"));
        reply.addProperty("content", text(kept, "content"));
        reply.addProperty("name", text(user, "name"));
        reply.addProperty("number", text(user, "cellphone"));
        reply.addProperty("faceIco", text(user, "faceIco"));
        reply.addProperty("userType", "1");
        reply.addProperty("status", "1");
        reply.addProperty("digg", "0");
        reply.addProperty("createTime", time);
        reply.addProperty("time1", time.length() >= 10 ? time.substring(0, 10) : time);
        reply.addProperty("time2", time.length() > 11 ? time.substring(11) : "");
        reply.addProperty("time3", time);
        JsonObject answered = null;
        for (JsonElement e : s.data.getAsJsonArray("replies")) {
            if (!text(kept, "replyIds").isEmpty() && text(e.getAsJsonObject(), "id").equals(text(kept, "replyIds"))) answered = e.getAsJsonObject();
        }
        JsonObject answeredUser = answered == null ? new JsonObject() : user(s, text(answered, "userId"));
        reply.addProperty("toReplyId", answered == null ? "" : text(answered, "id"));
        reply.addProperty("toReplyContent", answered == null ? "" : text(answered, "content"));
        reply.addProperty("toReplyName", text(answeredUser, "name"));
        reply.addProperty("toReplyNumber", text(answeredUser, "cellphone"));
        reply.addProperty("isReplyOpen", false);
        return reply;
    }

    // ---- plumbing ----

    private static JsonObject idName(JsonObject o) {
        JsonObject copy = new JsonObject();
        copy.addProperty("id", text(o, "id"));
        copy.addProperty("name", text(o, "name"));
        return copy;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static JsonObject noRight() {
        return SteelPadServer.error("90010030", "对不起，您没有权限查看该行情");
    }
}
