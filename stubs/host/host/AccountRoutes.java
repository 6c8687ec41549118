/*
 * The server stand-in's paths for the account, the personal centre and the settings: validate codes
 * (the sign the app encrypts with its CipherHelper key is decrypted here), registration, the captcha
 * image, password retrieval and change, logout, the profile and avatar, user rights, contacts,
 * feedback, and the two pages of the network diagnosis. Content comes from data-account.json;
 * registered users go to s.users, and contacts and feedback are kept in the data. No text message can
 * be sent from here: what one would carry (a validate code, a new password) is kept in an outbox.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static host.SteelPadServer.notLoggedIn;
import static host.SteelPadServer.user;

public class AccountRoutes {

    /** The key the app's utils.crypto.CipherHelper encrypts the validate-code sign with. */
    private static final byte[] SIGN_KEY = "steelpad.sign.k1".getBytes(StandardCharsets.UTF_8);
    private static final String REGISTERED = "对不起，该号码已被注册，请更换其它号码！";

    private static final SecureRandom random = new SecureRandom();
    /** the last text message to each cellphone */
    private static final Map<String, String> outbox = new HashMap<>();
    private static final Map<String, String> validateCodes = new HashMap<>();
    private static final Map<String, String> captchas = new HashMap<>();
    private static String lastCaptcha;

    /** The last text message the server "sent" to a cellphone (a validate code, a new password), or null. */
    public static synchronized String lastMessageTo(String cellphone) {
        return outbox.get(cellphone);
    }

    /** The text drawn on the last captcha image the server served, or null when none was drawn. */
    public static synchronized String lastCaptchaText() {
        return lastCaptcha;
    }

    static void register(final SteelPadServer s) {
        s.load("data-account.json");
        synchronized (AccountRoutes.class) {
            outbox.clear();
            validateCodes.clear();
            captchas.clear();
            lastCaptcha = null;
        }
        // the profile fields of the data file's users that the login data leaves out
        JsonObject profiles = s.data.getAsJsonObject("accountProfiles");
        for (JsonObject user : s.users.values()) {
            JsonObject profile = profiles.getAsJsonObject(SteelPadServer.text(user, "userId"));
            for (Map.Entry<String, JsonElement> field : profile == null ? new JsonObject().entrySet() : profile.entrySet()) {
                if (!user.has(field.getKey())) user.add(field.getKey(), field.getValue());
            }
        }

        // sign = Base64(IV + AES/CBC/PKCS5Padding("machineCode|cellphone|type")), type 0 text, 1 voice
        s.route("user/validateCode/get.htm", p -> {
            String[] sign = decryptSign(p.get("sign"));
            if (sign == null || sign.length != 3 || SteelPadServer.empty(sign[1])) {
                return SteelPadServer.error("10003", "签名无效");
            }
            if (s.users.containsKey(sign[1])) return SteelPadServer.error("20005", REGISTERED);
            String code = String.format("%04d", random.nextInt(10000));
            synchronized (AccountRoutes.class) {
                validateCodes.put(sign[1], code);
                outbox.put(sign[1], ("1".equals(sign[2]) ? "语音验证码：" : "验证码：") + code);
            }
            return SteelPadServer.ok();
        });

        s.route("user/validateCode/check.htm", p -> {
            if (!codeMatches(p)) return SteelPadServer.error("20003", "验证码错误");
            return SteelPadServer.ok();
        });

        s.route("user/register.htm", p -> {
            String cellphone = p.get("cellphone");
            if (SteelPadServer.empty(cellphone) || SteelPadServer.empty(p.get("name"))
                    || SteelPadServer.empty(p.get("password"))) {
                return SteelPadServer.error("10001", "缺少参数");
            }
            if (s.users.containsKey(cellphone)) return SteelPadServer.error("20005", REGISTERED);
            if (!codeMatches(p)) return SteelPadServer.error("20003", "验证码错误");
            JsonObject defaults = s.data.getAsJsonObject("accountSettings");
            JsonObject user = new JsonObject();
            user.addProperty("userId", nextId(s.users.values(), "userId"));
            user.addProperty("cellphone", cellphone);
            user.addProperty("password", md5(p.get("password")));
            user.addProperty("name", p.get("name"));
            user.addProperty("faceIco", "");
            user.addProperty("adminName", SteelPadServer.text(defaults, "adminName"));
            user.addProperty("adminPhone", SteelPadServer.text(defaults, "adminPhone"));
            user.addProperty("showQr", "no");
            user.addProperty("score", 0);
            user.addProperty("lastLogin", "");
            user.addProperty("registerTime", today());
            s.users.put(cellphone, user);
            synchronized (AccountRoutes.class) {
                validateCodes.remove(cellphone);
            }
            return SteelPadServer.ok();
        });

        // the captcha image of one serial number; each request draws a new text
        s.fileRoute("validateCode/captcha.htm", p -> {
            String text = String.format("%04d", random.nextInt(10000));
            synchronized (AccountRoutes.class) {
                captchas.put(String.valueOf(p.get("captchaSn")), text);
                lastCaptcha = text;
            }
            return new SteelPadServer.Content("image/png", drawDigits(text));
        });

        // a forgotten password: the captcha's text is checked, a new password goes to the cellphone
        s.route("user/password/get.htm", p -> {
            JsonObject user = s.users.get(String.valueOf(p.get("cellphone")));
            if (user == null) return SteelPadServer.error("20001", "该手机号尚未注册");
            String text;
            synchronized (AccountRoutes.class) {
                text = captchas.get(String.valueOf(p.get("captchaSn")));
            }
            if (text == null || !text.equals(p.get("validateCode"))) {
                return SteelPadServer.error("20004", "您输入的验证码有误");
            }
            String password = String.format("%06d", random.nextInt(1000000));
            user.addProperty("password", md5(password));
            synchronized (AccountRoutes.class) {
                captchas.remove(p.get("captchaSn"));
                outbox.put(SteelPadServer.text(user, "cellphone"), "您的新密码为" + password);
            }
            return SteelPadServer.ok();
        });

        s.route("user/password/update.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            if (SteelPadServer.empty(p.get("newPassword"))) return SteelPadServer.error("10001", "缺少参数newPassword");
            if (!md5(String.valueOf(p.get("oldPassword"))).equals(SteelPadServer.text(user, "password"))) {
                return SteelPadServer.error("20006", "原密码不正确");
            }
            user.addProperty("password", md5(p.get("newPassword")));
            return SteelPadServer.ok();
        });

        s.route("user/logout4Pad.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            user.addProperty("padPushToken", "");
            return SteelPadServer.ok();
        });

        s.route("user/info/my.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            JsonObject answer = SteelPadServer.ok();
            for (String key : Arrays.asList("cellphone", "name", "faceIco", "adminName", "adminPhone",
                    "registerTime", "nickName", "sex", "birthday", "companyName", "address", "userType",
                    "businessTypeId", "isVip", "myNotice")) {
                answer.addProperty(key, SteelPadServer.text(user, key));
            }
            answer.addProperty("restCoupon", PointsRoutes.restCoupon(s, user));
            answer.addProperty("cashConsume", PointsRoutes.cashConsume(s, user).setScale(2).toPlainString());
            answer.addProperty("restScore", SteelPadServer.text(user, "score"));
            return answer;
        });

        s.route("user/info/update.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            for (String key : Arrays.asList("nickName", "sex", "birthday", "address")) {
                if (p.get(key) != null) user.addProperty(key, p.get(key));
            }
            return SteelPadServer.ok();
        });

        s.route("user/uploadFaceIco.htm", p -> {
            JsonObject user = user(s, p);
            if (user == null) return notLoggedIn();
            if (SteelPadServer.empty(p.get("faceIcoFile"))) return SteelPadServer.error("10001", "缺少头像文件");
            user.addProperty("faceIco", s.baseUrl() + p.get("faceIcoFile"));
            return SteelPadServer.ok();
        });

        // rights of the user, split by their expiry day against today
        s.route("user/userRight/list.htm", p -> {
            if (user(s, p) == null) return notLoggedIn();
            JsonArray valid = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("accountRights")) {
                JsonObject right = e.getAsJsonObject();
                if (!SteelPadServer.text(right, "userId").equals(p.get("userId"))) continue;
                JsonObject entry = new JsonObject();
                for (String key : Arrays.asList("expireTime", "businessTypeId", "businessTypeName")) {
                    entry.addProperty(key, SteelPadServer.text(right, key));
                }
                (SteelPadServer.text(right, "expireTime").compareTo(today()) >= 0 ? valid : invalid).add(entry);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("validRights", valid);
            answer.add("invalidRights", invalid);
            return answer;
        });

        // the user's contacts whose name holds the given part, grouped by the initial of their name
        s.route("linkman/list.htm", p -> {
            if (user(s, p) == null) return notLoggedIn();
            String part = p.get("name") == null ? "" : p.get("name");
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonElement e : s.data.getAsJsonArray("accountLinkmen")) {
                JsonObject man = e.getAsJsonObject();
                if (!SteelPadServer.text(man, "userId").equals(p.get("userId"))
                        || !SteelPadServer.text(man, "name").contains(part)) {
                    continue;
                }
                JsonObject person = man.deepCopy();
                person.remove("userId");
                groups.computeIfAbsent(initial(SteelPadServer.text(man, "name")), k -> new JsonArray())
                        .add(s.withServer(person));
            }
            JsonArray linkman = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject bean = new JsonObject();
                bean.addProperty("pinyin", group.getKey());
                bean.add("personInfo", group.getValue());
                linkman.add(bean);
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("linkman", linkman);
            return answer;
        });

        s.route("linkman/create.htm", p -> {
            if (user(s, p) == null) return notLoggedIn();
            if (SteelPadServer.empty(p.get("name")) || SteelPadServer.empty(p.get("userPhone"))) {
                return SteelPadServer.error("10001", "请填写姓名和手机号码");
            }
            JsonArray men = s.data.getAsJsonArray("accountLinkmen");
            JsonObject man = new JsonObject();
            man.addProperty("id", nextId(men, "id"));
            man.addProperty("userId", p.get("userId"));
            man.addProperty("source", p.get("source"));
            man.addProperty("phoneUserId", p.containsKey("phoneUserId") ? p.get("phoneUserId") : p.get("targetUserId"));
            man.addProperty("webMemberId", p.get("memberId"));
            man.addProperty("webUserId", "");
            copyLinkman(p, man);
            men.add(man);
            return SteelPadServer.ok();
        });

        s.route("linkman/update.htm", p -> {
            if (user(s, p) == null) return notLoggedIn();
            JsonObject man = linkmanOf(s, p);
            if (man == null) return SteelPadServer.error("10002", "联系人不存在");
            if (SteelPadServer.empty(p.get("name")) || SteelPadServer.empty(p.get("userPhone"))) {
                return SteelPadServer.error("10001", "请填写姓名和手机号码");
            }
            copyLinkman(p, man);
            return SteelPadServer.ok();
        });

        s.route("linkman/delete.htm", p -> {
            if (user(s, p) == null) return notLoggedIn();
            JsonObject man = linkmanOf(s, p);
            if (man == null) return SteelPadServer.error("10002", "联系人不存在");
            s.data.getAsJsonArray("accountLinkmen").remove(man);
            return SteelPadServer.ok();
        });

        // the feedback thread of the user: what they sent and the service's answers, oldest first
        s.route("message/feed/list.htm", p -> {
            if (user(s, p) == null) return notLoggedIn();
            JsonArray feeds = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("accountFeeds")) {
                JsonObject feed = e.getAsJsonObject();
                if (!SteelPadServer.text(feed, "userId").equals(p.get("userId"))) continue;
                JsonObject entry = new JsonObject();
                for (String key : Arrays.asList("content", "result", "time", "image")) {
                    entry.addProperty(key, SteelPadServer.text(feed, key));
                }
                feeds.add(s.withServer(entry));
            }
            JsonObject answer = SteelPadServer.ok();
            answer.add("feeds", feeds);
            return answer;
        });

        // text, pictures (multipart parts feedFiles), or both; each picture becomes an entry of its own
        s.route("message/feed/create.htm", p -> {
            if (user(s, p) == null) return notLoggedIn();
            String content = p.get("content") == null ? "" : p.get("content");
            String files = p.get("feedFiles") == null ? "" : p.get("feedFiles");
            if (content.trim().isEmpty() && files.isEmpty()) return SteelPadServer.error("10001", "请输入完整内容或上传图片");
            JsonArray feeds = s.data.getAsJsonArray("accountFeeds");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            if (!content.trim().isEmpty()) feeds.add(feed(p, content, "", time));
            for (String file : files.isEmpty() ? new String[0] : files.split(",")) {
                feeds.add(feed(p, "", "{server}" + file, time));
            }
            return SteelPadServer.ok();
        });

        // the network diagnosis's two pages: the first names the second in an iframe's src
        s.fileRoute("nstool/", p -> netPage(s, "index", p));
        s.fileRoute("nstool/dns", p -> netPage(s, "dns", p));
    }

    // ---- helpers ----

    private static String[] decryptSign(String sign) {
        if (SteelPadServer.empty(sign)) return null;
        try {
            byte[] all = Base64.getDecoder().decode(sign);
            if (all.length <= 16) return null;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SIGN_KEY, "AES"), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8).split("\\|", -1);
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized boolean codeMatches(Map<String, String> p) {
        String code = validateCodes.get(String.valueOf(p.get("cellphone")));
        return code != null && code.equals(p.get("validateCode"));
    }

    private static JsonObject linkmanOf(SteelPadServer s, Map<String, String> p) {
        for (JsonElement e : s.data.getAsJsonArray("accountLinkmen")) {
            JsonObject man = e.getAsJsonObject();
            if (SteelPadServer.text(man, "id").equals(p.get("id"))
                    && SteelPadServer.text(man, "userId").equals(p.get("userId"))) {
                return man;
            }
        }
        return null;
    }

    private static void copyLinkman(Map<String, String> p, JsonObject man) {
        for (String key : Arrays.asList("name", "userPhone", "memberName", "note")) {
            man.addProperty(key, p.get(key) == null ? "" : p.get(key));
        }
        if (!SteelPadServer.empty(p.get("linkmanFiles"))) man.addProperty("faceico", "{server}" + p.get("linkmanFiles"));
        if (!man.has("faceico")) man.addProperty("faceico", "");
    }

    private static JsonObject feed(Map<String, String> p, String content, String image, String time) {
        JsonObject feed = new JsonObject();
        feed.addProperty("userId", p.get("userId"));
        feed.addProperty("contentType", p.get("contentType"));
        feed.addProperty("objectType", p.get("objectType"));
        feed.addProperty("objectId", p.get("objectId"));
        feed.addProperty("channelId", p.get("channelId"));
        feed.addProperty("content", content);
        feed.addProperty("image", image);
        feed.addProperty("result", "");
        feed.addProperty("time", time);
        return feed;
    }

    /** A page of the network diagnosis; {address} stands for the address the request came from. */
    private static SteelPadServer.Content netPage(SteelPadServer s, String name, Map<String, String> p) {
        String html = SteelPadServer.text(s.withServer(s.data.get("accountNetPages")).getAsJsonObject(), name)
                .replace("{address}", p.get("remoteAddress"));
        return new SteelPadServer.Content("text/html; charset=gbk", html.getBytes(Charset.forName("GBK")));
    }

    private static String nextId(Iterable<? extends JsonElement> entries, String key) {
        long max = 0;
        for (JsonElement e : entries) {
            try {
                max = Math.max(max, Long.parseLong(SteelPadServer.text(e.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** MD5 as 32 lower-case hex digits, as the app's EncryptUtils hashes passwords */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The pinyin initial of a name's first character: a Latin letter as it is, a common Chinese
     * character (GB2312 level 1, which is ordered by pinyin) by the first code of each initial; "" else.
     */
    static String initial(String name) {
        if (name.isEmpty()) return "";
        char c = name.charAt(0);
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) return String.valueOf(Character.toUpperCase(c));
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length != 2) return "";
        int code = (gb[0] & 0xff) * 256 + (gb[1] & 0xff);
        int[] starts = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
                0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
        String letters = "ABCDEFGHJKLMNOPQRSTWXYZ";
        for (int i = 0; i < letters.length(); i++) {
            if (code >= starts[i] && code < starts[i + 1]) return String.valueOf(letters.charAt(i));
        }
        return "";
    }

    /** The digits drawn large on a light ground, as a PNG (a 3x5 dot font, so no system font is needed). */
    private static byte[] drawDigits(String text) {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int scale = 6;
        BufferedImage image = new BufferedImage(text.length() * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xE3F2FD);
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = font[text.charAt(i) - '0'];
            for (int dot = 0; dot < 15; dot++) {
                if (glyph.charAt(dot) != '1') continue;
                int left = scale + i * 4 * scale + (dot % 3) * scale;
                int top = scale + (dot / 3) * scale;
                for (int x = 0; x < scale; x++) {
                    for (int y = 0; y < scale; y++) image.setRGB(left + x, top + y, 0x0D47A1);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
