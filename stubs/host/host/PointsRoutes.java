/*
 * The server stand-in's paths for points, coupons, invoices, payments, meetings and the QR scan:
 * account details (cash spending, points, coupons) and their rules, invoice delivery addresses and
 * invoices, finance types and breeds, the unified order, Alipay's notice of a paid trade and the
 * order check, the Duiba mall's auto-login, exchange records and details, lottery history, the
 * meeting list and the scan of a QR code. Content comes from data-points.json; what the app sends
 * is kept in data "pointsAddresses", "pointsInvoices", "pointsOrders" and "pointsScans".
 *
 * An order's price must be that of a period of pointsFinanceTypes for each of its phone numbers and
 * breeds, and the points and coupons it claims must be held by the user. It is paid only when
 * Alipay (its stand-in, PayTask) reports the trade to the order's notify_url, or when those points
 * and coupons cover it all; they are taken off then. A paid order grants its breeds' business types
 * for the months of its period, in the user rights of data "accountRights" (which
 * user/userRight/list.htm lists); hasRight(...) is the lookup other paths use.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import static host.SteelPadServer.empty;
import static host.SteelPadServer.find;
import static host.SteelPadServer.notLoggedIn;
import static host.SteelPadServer.page;
import static host.SteelPadServer.text;
import static host.SteelPadServer.user;

class PointsRoutes {

    /** Alipay's trade status for a paid trade, as its stand-in reports it */
    static final String TRADE_SUCCESS = "TRADE_SUCCESS";

    private static int counter;

    static void register(final SteelPadServer s) {
        s.load("data-points.json");
        s.data.add("pointsOrders", new JsonArray());
        s.data.add("pointsScans", new JsonArray());

        // ---- account details and rules ----

        s.route("finance/payInpour/list.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject answer = page(s, p, "payInpours", cashRecords(s, user));
            if (!"true".equals(text(answer, "result"))) return answer;
            answer.addProperty("totalCashConsume", cashConsume(s, user).setScale(2).toPlainString());
            answer.addProperty("restCashConsume", restCash(s, user).setScale(2).toPlainString());
            return answer;
        });

        s.route("user/score/detail/list.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject answer = page(s, p, "scoreDetails", array(of(s, "pointsScoreDetails", user)));
            if (!"true".equals(text(answer, "result"))) return answer;
            answer.addProperty("restScore", text(user, "score"));
            return answer;
        });

        s.route("user/coupon/detail/list.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject answer = page(s, p, "couponDetails", array(of(s, "pointsCouponDetails", user)));
            if (!"true".equals(text(answer, "result"))) return answer;
            answer.addProperty("restCoupon", restCoupon(s, user));
            return answer;
        });

        s.route("user/score/rule.htm", p -> rule(s, "scoreRule"));
        s.route("user/coupon/rule.htm", p -> rule(s, "couponRule"));

        // ---- invoice delivery addresses and invoices ----

        s.route("finance/address/list.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonArray addresses = new JsonArray();
            for (JsonObject a : of(s, "pointsAddresses", user)) addresses.add(address(a));
            JsonObject answer = SteelPadServer.ok();
            answer.add("addresses", addresses);
            return answer;
        });

        s.route("finance/address/create.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            if (empty(p.get("receiver")) || empty(p.get("address")) || empty(p.get("postcode")) || empty(p.get("linkPhone"))) {
                return SteelPadServer.error("10001", "请填写完整的地址信息");
            }
            JsonObject a;
            if (empty(p.get("id"))) {
                a = new JsonObject();
                a.addProperty("userId", userId(user));
                String id;
                do {
                    id = "A" + next();
                } while (find(s, "pointsAddresses", "id", id) != null);
                a.addProperty("id", id);
                a.addProperty("isDefault", of(s, "pointsAddresses", user).length == 0 ? "true" : "false");
                s.data.getAsJsonArray("pointsAddresses").add(a);
            } else {
                a = find(s, "pointsAddresses", user, p.get("id"));
                if (a == null) return noAddress();
            }
            for (String key : new String[]{"receiver", "address", "postcode", "linkPhone"}) a.addProperty(key, p.get(key));
            return SteelPadServer.ok();
        });

        s.route("finance/address/delete.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject a = find(s, "pointsAddresses", user, p.get("id"));
            if (a == null) return noAddress();
            s.data.getAsJsonArray("pointsAddresses").remove(a);
            return SteelPadServer.ok();
        });

        s.route("finance/address/setDefault.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject chosen = find(s, "pointsAddresses", user, p.get("id"));
            if (chosen == null) return noAddress();
            for (JsonObject a : of(s, "pointsAddresses", user)) a.addProperty("isDefault", a == chosen ? "true" : "false");
            return SteelPadServer.ok();
        });

        s.route("finance/address/getDefault.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject answer = SteelPadServer.ok();
            for (JsonObject a : of(s, "pointsAddresses", user)) {
                if ("true".equals(text(a, "isDefault"))) {
                    for (Map.Entry<String, JsonElement> e : address(a).entrySet()) answer.add(e.getKey(), e.getValue());
                }
            }
            return answer;
        });

        s.route("finance/invoice/create.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            if (empty(p.get("financeTitle"))) return SteelPadServer.error("10001", "发票抬头不能为空");
            JsonObject a = find(s, "pointsAddresses", user, p.get("addressId"));
            if (a == null) return noAddress();
            BigDecimal amount;
            try {
                amount = new BigDecimal(p.get("amount"));
            } catch (RuntimeException e) {
                return SteelPadServer.error("10001", "发票金额有误");
            }
            int min = settings(s).get("minInvoice").getAsInt();
            if (amount.compareTo(BigDecimal.valueOf(min)) < 0) return SteelPadServer.error("30004", "发票金额不能小于" + min);
            if (amount.compareTo(restCash(s, user)) > 0) return SteelPadServer.error("30005", "发票金额超过未开发票金额");
            JsonObject invoice = new JsonObject();
            invoice.addProperty("userId", userId(user));
            invoice.addProperty("financeTitle", p.get("financeTitle"));
            invoice.addProperty("addressId", p.get("addressId"));
            invoice.addProperty("amount", amount.toPlainString());
            s.data.getAsJsonArray("pointsInvoices").add(invoice);
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("financeTitle", p.get("financeTitle"));
            answer.addProperty("address", text(a, "address"));
            answer.addProperty("amount", amount.toPlainString());
            return answer;
        });

        // ---- buying: types, breeds, orders, Alipay's notice, the order check, rights ----

        s.route("finance/type.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("scoreScale", text(settings(s), "scoreScale"));
            answer.addProperty("score", text(user, "score"));
            answer.addProperty("coupon", restCoupon(s, user));
            JsonObject types = s.data.getAsJsonObject("pointsFinanceTypes");
            answer.add("breedTypes", types.get("breedTypes").deepCopy());
            answer.add("vipTypes", types.get("vipTypes").deepCopy());
            return answer;
        });

        s.route("finance/breed/byBusId.htm", p -> {
            JsonObject breed = empty(p.get("breedId")) ? find(s, "pointsFinanceBreeds", "businessTypeId", p.get("businessTypeId")) : find(s, "pointsFinanceBreeds", "id", p.get("breedId"));
            if (breed == null) return SteelPadServer.error("30003", "没有可开通的品种");
            JsonObject answer = SteelPadServer.ok();
            for (Map.Entry<String, JsonElement> e : breed.entrySet()) answer.add(e.getKey(), e.getValue());
            return answer;
        });

        s.route("finance/pay/unifiedOrder.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            if (empty(p.get("attach")) || empty(p.get("totalFee")) || empty(p.get("payFee"))) return SteelPadServer.error("10001", "缺少订单参数");
            // attach: payType|||id-title-price|||..., the ids of one or more breeds joined with ","
            String[] parts = p.get("attach").split("\\|\\|\\|");
            String item = parts.length > 1 ? parts[1] : "";
            int first = item.indexOf('-');
            int last = item.lastIndexOf('-');
            String[] ids = first > 0 ? item.substring(0, first).split(",") : new String[]{""};
            for (String id : ids) {
                if (financeBreed(s, id) == null) return SteelPadServer.error("30003", "没有可开通的品种");
            }
            long totalFee;
            long payFee;
            long score;
            long coupon;
            try {
                totalFee = Long.parseLong(p.get("totalFee"));
                payFee = Long.parseLong(p.get("payFee"));
                score = empty(p.get("score")) ? 0 : Long.parseLong(p.get("score"));
                coupon = empty(p.get("coupon")) ? 0 : Long.parseLong(p.get("coupon"));
            } catch (NumberFormatException e) {
                return SteelPadServer.error("10001", "订单金额有误");
            }
            // the phone numbers to open, one account each: the price is a period's for each number and breed
            int count = (empty(p.get("deviceInfo")) ? 1 : p.get("deviceInfo").split(";", -1).length) * ids.length;
            JsonObject period = last > first ? period(s, item.substring(last + 1), count) : null;
            if (period == null || totalFee != Long.parseLong(text(period, "price")) * count * 100) {
                return SteelPadServer.error("30002", "支付金额有误");
            }
            if (score < 0 || coupon < 0 || !holds(s, user, score, coupon)) return SteelPadServer.error("30008", "积分或抵用券不足");
            // what is left to pay once points (scoreScale points a yuan) and coupons (in fen) are taken off
            long due = totalFee - coupon - score * 100 / Long.parseLong(text(settings(s), "scoreScale"));
            if (totalFee <= 0 || payFee != Math.max(due, 0)) return SteelPadServer.error("30002", "支付金额有误");
            JsonObject order = new JsonObject();
            order.addProperty("outTradeNO", "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + next());
            order.addProperty("userId", userId(user));
            order.addProperty("breedId", item.substring(0, first));
            order.addProperty("months", text(period, "month"));
            order.addProperty("subject", item.substring(first + 1, last));
            order.addProperty("totalFee", totalFee);
            order.addProperty("payFee", payFee);
            order.addProperty("score", score);
            order.addProperty("coupon", coupon);
            order.addProperty("payType", p.get("payType"));
            order.addProperty("deviceInfo", p.get("deviceInfo"));
            order.addProperty("paid", false);
            s.data.getAsJsonArray("pointsOrders").add(order);
            if (payFee == 0) markPaid(s, order, "");
            String notifyUrl = s.baseUrl() + "finance/pay/notify.htm";
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("outTradeNO", text(order, "outTradeNO"));
            answer.addProperty("body", text(order, "subject"));
            answer.addProperty("notifyUrl", notifyUrl);
            // payInfo is a flat query string of app_id, out_trade_no, total_amount, subject and
            // notify_url with no signature, unlike the order string Alipay's SDK takes for an app
            // payment, which also carries method, charset, timestamp, version, sign_type and a
            // sign, with out_trade_no, total_amount and subject inside biz_content.
            answer.addProperty("payInfo", "app_id=steelpad&out_trade_no=" + text(order, "outTradeNO")
                    + "&total_amount=" + yuan(payFee) + "&subject=" + encode(text(order, "subject")) + "&notify_url=" + encode(notifyUrl));
            answer.addProperty("isPaySuccess", String.valueOf(order.get("paid").getAsBoolean()));
            return answer;
        });

        // Alipay's notice of a trade, sent to the order's notify_url
        s.route("finance/pay/notify.htm", p -> {
            JsonObject order = order(s, p.get("out_trade_no"));
            if (order == null) return SteelPadServer.error("30001", "订单不存在");
            // The notice is acted on from out_trade_no and trade_status alone, with no sign
            // checked and no amount compared, and it is answered with the usual JSON. Alipay's
            // asynchronous notices carry sign, sign_type and total_amount, and Alipay expects the
            // plain text success in reply, repeating the notice until it gets it.
            if (TRADE_SUCCESS.equals(p.get("trade_status")) && !order.get("paid").getAsBoolean()) markPaid(s, order, p.get("trade_no"));
            return SteelPadServer.ok();
        });

        s.route("finance/pay/verifyOrder.htm", p -> {
            JsonObject order = order(s, p.get("outTradeNO"));
            if (order == null) return SteelPadServer.error("30001", "订单不存在");
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("outTradeNO", text(order, "outTradeNO"));
            answer.addProperty("isPaySuccess", String.valueOf(order.get("paid").getAsBoolean()));
            answer.addProperty("subject", text(order, "subject"));
            answer.addProperty("payFee", yuan(order.get("payFee").getAsLong()));
            answer.addProperty("useScore", text(order, "score"));
            answer.addProperty("useCoupon", yuan(order.get("coupon").getAsLong()));
            answer.addProperty("time", text(order, "time"));
            answer.addProperty("payType", text(order, "payType"));
            answer.addProperty("tradeNO", text(order, "tradeNO"));
            JsonArray numbers = new JsonArray();
            for (String number : text(order, "deviceInfo").split(";")) if (!empty(number)) numbers.add(number);
            answer.add("inpourNumbers", numbers);
            return answer;
        });

        // ---- points mall: Duiba auto-login, exchanges, lottery history ----

        s.route("duiba/autoLogin.htm", p -> {
            JsonObject user = user(s, p);
            // The URL carries only uid and credits, unlike Duiba's auto-login URL, which also
            // carries appKey, a timestamp and a sign made with the app's secret.
            String url = text(settings(s), "mallPage").replace("{server}", s.baseUrl())
                    + "?uid=" + (user == null ? "not_login" : userId(user)) + "&credits=" + (user == null ? "0" : text(user, "score"));
            JsonObject answer = SteelPadServer.ok();
            answer.addProperty("url", url);
            return answer;
        });

        s.route("shop/query/exchange.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonArray list = new JsonArray();
            for (JsonObject e : of(s, "pointsExchanges", user)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "createTime", "giftName", "useScore"}) row.addProperty(key, text(e, key));
                list.add(row);
            }
            return page(s, p, "exchangeList", list);
        });

        s.route("shop/detail/exchange.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject e = find(s, "pointsExchanges", user, p.get("id"));
            if (e == null) return SteelPadServer.error("30006", "兑换记录不存在");
            JsonObject answer = SteelPadServer.ok();
            for (String key : new String[]{"collectName", "collectNumber", "collectAddress", "giftName", "useScore", "orderCode", "time", "giftType"}) {
                answer.addProperty(key, text(e, key));
            }
            return answer;
        });

        s.route("shop/query/lotteryHistory.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            return page(s, p, "lotteryHistoryList", array(of(s, "pointsLotteryHistory", user)));
        });

        // ---- meetings and the QR scan ----

        s.route("meeting/list.htm", p -> {
            return page(s, p, "meetings", s.data.getAsJsonArray("pointsMeetings"));
        });

        // answers in SaveqrcodeEntity's shape: code "1" and a message, or another code and why
        s.route("scaner/scanCode.htm", p -> {
            JsonObject answer = new JsonObject();
            if (empty(p.get("qrcode"))) {
                answer.addProperty("code", "0");
                answer.addProperty("message", "二维码内容为空");
                return answer;
            }
            for (JsonElement e : s.data.getAsJsonArray("pointsQrcodes")) {
                if (text(e.getAsJsonObject(), "qrcode").equals(p.get("qrcode"))) {
                    JsonObject scan = new JsonObject();
                    scan.addProperty("qrcode", p.get("qrcode"));
                    scan.addProperty("mobile", p.get("mobile"));
                    s.data.getAsJsonArray("pointsScans").add(scan);
                    answer.addProperty("code", "1");
                    answer.addProperty("message", text(e.getAsJsonObject(), "message"));
                    return answer;
                }
            }
            answer.addProperty("code", "0");
            answer.addProperty("message", "无效的二维码");
            return answer;
        });
    }

    /**
     * Whether the user has a right, not yet expired, to the business type of the breed of
     * pointsFinanceBreeds with this id, or else to the business type with this id.
     */
    static boolean hasRight(SteelPadServer s, String userId, String breedOrBusinessTypeId) {
        JsonObject breed = find(s, "pointsFinanceBreeds", "id", breedOrBusinessTypeId);
        String businessTypeId = breed == null ? breedOrBusinessTypeId : text(breed, "businessTypeId");
        String today = day(new Date());
        for (JsonElement e : rights(s)) {
            JsonObject r = e.getAsJsonObject();
            if (text(r, "userId").equals(userId) && text(r, "businessTypeId").equals(businessTypeId)
                    && text(r, "expireTime").compareTo(today) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** The users' rights, kept with the account's ("accountRights") */
    private static JsonArray rights(SteelPadServer s) {
        if (!s.data.has("accountRights")) s.data.add("accountRights", new JsonArray());
        return s.data.getAsJsonArray("accountRights");
    }

    // ---- helpers ----

    /**
     * Takes the order's points and coupons off the user, who must still hold them (else the order
     * stays unpaid), marks the order paid and grants its breeds' rights.
     */
    private static void markPaid(SteelPadServer s, JsonObject order, String tradeNO) {
        JsonObject user = user(s, text(order, "userId"));
        long score = order.get("score").getAsLong();
        long coupon = order.get("coupon").getAsLong();
        if (!holds(s, user, score, coupon)) return;
        if (score > 0) user.addProperty("score", Long.parseLong(text(user, "score")) - score);
        if (coupon > 0) {
            BigDecimal rest = new BigDecimal(restCoupon(s, user)).subtract(BigDecimal.valueOf(coupon, 2));
            s.data.getAsJsonObject("pointsCoupons").addProperty(userId(user), rest.stripTrailingZeros().toPlainString());
        }
        order.addProperty("paid", true);
        order.addProperty("tradeNO", tradeNO == null ? "" : tradeNO);
        order.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        for (String id : text(order, "breedId").split(",")) grant(s, order, financeBreed(s, id));
    }

    /** What can be bought with this id: a breed, or VIP, which has no breed id, for an empty one */
    private static JsonObject financeBreed(SteelPadServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("pointsFinanceBreeds")) {
            if (text(e, "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Grants the breed's right for the order's months, extended from a right still running. */
    private static void grant(SteelPadServer s, JsonObject order, JsonObject breed) {
        JsonObject right = null;
        for (JsonElement e : rights(s)) {
            JsonObject r = e.getAsJsonObject();
            if (text(r, "userId").equals(text(order, "userId")) && text(r, "businessTypeId").equals(text(breed, "businessTypeId"))) right = r;
        }
        Calendar expire = Calendar.getInstance();
        if (right == null) {
            right = new JsonObject();
            right.addProperty("userId", text(order, "userId"));
            right.addProperty("businessTypeId", text(breed, "businessTypeId"));
            right.addProperty("businessTypeName", text(breed, "name"));
            rights(s).add(right);
        } else if (text(right, "expireTime").compareTo(day(expire.getTime())) > 0) {
            try {
                expire.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(text(right, "expireTime")));
            } catch (java.text.ParseException ignored) {
            }
        }
        expire.add(Calendar.MONTH, Integer.parseInt(text(order, "months")));
        right.addProperty("expireTime", day(expire.getTime()));
    }

    /** A paid order as a row of the cash spending list */
    private static JsonObject inpour(JsonObject order) {
        JsonObject row = new JsonObject();
        row.addProperty("outTradeNO", text(order, "outTradeNO"));
        row.addProperty("payTime", text(order, "time"));
        row.addProperty("totalFee", yuan(order.get("payFee").getAsLong()));
        row.addProperty("subject", text(order, "subject"));
        row.addProperty("tradeNO", text(order, "tradeNO"));
        row.addProperty("inpourNumber", text(order, "deviceInfo"));
        row.addProperty("payType", text(order, "payType"));
        return row;
    }

    /** The user's cash records: the paid orders, newest first, then those of the data */
    private static JsonArray cashRecords(SteelPadServer s, JsonObject user) {
        JsonArray all = new JsonArray();
        JsonArray orders = s.data.getAsJsonArray("pointsOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (order.get("paid").getAsBoolean() && userId(user).equals(text(order, "userId"))) all.add(inpour(order));
        }
        for (JsonObject e : of(s, "pointsPayInpours", user)) all.add(e);
        return all;
    }

    /** Cash spent (现金消费): the sum of the user's cash records */
    static BigDecimal cashConsume(SteelPadServer s, JsonObject user) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : cashRecords(s, user)) total = total.add(new BigDecimal(text(e.getAsJsonObject(), "totalFee")));
        return total;
    }

    /** Cash spent and not yet invoiced */
    private static BigDecimal restCash(SteelPadServer s, JsonObject user) {
        BigDecimal rest = cashConsume(s, user);
        for (JsonObject e : of(s, "pointsInvoices", user)) rest = rest.subtract(new BigDecimal(text(e, "amount")));
        return rest;
    }

    /** Whether the user holds these points and these coupons (in fen) */
    private static boolean holds(SteelPadServer s, JsonObject user, long score, long coupon) {
        long points = empty(text(user, "score")) ? 0 : Long.parseLong(text(user, "score"));
        return score <= points && BigDecimal.valueOf(coupon, 2).compareTo(new BigDecimal(restCoupon(s, user))) <= 0;
    }

    /** The period of pointsFinanceTypes whose price, times count, is this price (in yuan); null if none is */
    private static JsonObject period(SteelPadServer s, String price, int count) {
        JsonObject types = s.data.getAsJsonObject("pointsFinanceTypes");
        for (String kind : new String[]{"breedTypes", "vipTypes"}) {
            for (JsonElement e : types.getAsJsonArray(kind)) {
                if (String.valueOf(Long.parseLong(text(e.getAsJsonObject(), "price")) * count).equals(price)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String restCoupon(SteelPadServer s, JsonObject user) {
        JsonElement coupon = s.data.getAsJsonObject("pointsCoupons").get(userId(user));
        return coupon == null ? "0" : coupon.getAsString();
    }

    private static JsonObject rule(SteelPadServer s, String key) {
        JsonObject answer = SteelPadServer.ok();
        answer.addProperty("content", text(settings(s), key));
        return answer;
    }

    /** The entries of a data list that belong to the user, as they are kept (changes show in the data) */
    private static JsonObject[] of(SteelPadServer s, String list, JsonObject user) {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(list)) {
            if (user != null && userId(user).equals(text(e.getAsJsonObject(), "userId"))) mine.add(e.getAsJsonObject());
        }
        return mine.toArray(new JsonObject[0]);
    }

    private static JsonObject order(SteelPadServer s, String outTradeNO) {
        for (JsonElement e : s.data.getAsJsonArray("pointsOrders")) {
            if (text(e.getAsJsonObject(), "outTradeNO").equals(outTradeNO)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject address(JsonObject a) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"isDefault", "id", "receiver", "postcode", "address", "linkPhone"}) row.addProperty(key, text(a, key));
        return row;
    }

    private static JsonArray array(JsonObject[] rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

    private static JsonObject settings(SteelPadServer s) {
        return s.data.getAsJsonObject("pointsSettings");
    }

    private static String userId(JsonObject user) {
        return text(user, "userId");
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized int next() {
        return ++counter;
    }

    private static JsonObject noAddress() {
        return SteelPadServer.error("30007", "地址不存在");
    }
}
