/*
 * Converts text to and from HTML: it escapes user input into entities, unescapes it, strips tags
 * and renders server HTML for display. It also has two helpers for an in-app web view. One fetches
 * an intercepted page through a given URLConnection and passes its status, headers and cookies
 * back; the other tells whether a URL belongs to another site. All methods are static and keep no
 * state.
 */
package com.milalin.android.steelpad.utils;

import android.net.Uri;

import com.milalin.android.steelpad.presenter.BasePresenter;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTML文本处理
 */
public class HtmlUtils {

    private HtmlUtils() {
    }

    /** 用户输入的文字转成HTML实体后再提交，如 a<b 变为 a&lt;b；null 得到 "" */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        // Sized to the input; entities such as &amp; make the output longer, and the builder grows
        // as needed.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /** 去掉HTML标签并还原实体，得到纯文字，如 "<p>a&lt;b</p>" 变为 "a<b"；null 得到 "" */
    public static String stripHtml(String html) {
        if (html == null) {
            return "";
        }
        // Trimmed, so whitespace or line breaks left at either end by the conversion are dropped.
        return android.text.Html.fromHtml(html).toString().trim();
    }

    /** 显示服务器给的HTML文字(如供求描述)；null 得到空文字 */
    public static android.text.Spanned fromHtml(String html) {
        return android.text.Html.fromHtml(html == null ? "" : html);
    }

    /** encode 的反过程：HTML实体还原成文字，如 a&lt;b 变为 a<b；null 得到 "" */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        // &amp; is replaced last so that "&amp;lt;", which encode makes from "&lt;", comes back as
        // "&lt;" and not as "<". &nbsp; is also turned into a space, though encode never produces
        // it.
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * 拦截的网页请求改由 conn 取得：带上 WebView 的请求头和 cookie，把响应的状态、头和 Set-Cookie
     * 交回 WebView。WebResourceResponse 不收重定向的状态，conn 未跟随的重定向得 null，由 WebView 自己加载。
     */
    public static WebResourceResponse pageResponse(WebResourceRequest request, String url, URLConnection conn) throws IOException {
        // Request headers and the cookie must be set before getResponseCode opens the connection;
        // once it is open, the connection refuses new request properties.
        Map<String, String> requestHeaders = request.getRequestHeaders();
        if (requestHeaders != null) {
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            conn.setRequestProperty("Cookie", cookie);
        }
        // conn must be an HTTP or HTTPS connection, or this cast fails.
        HttpURLConnection httpConn = (HttpURLConnection) conn;
        int statusCode = httpConn.getResponseCode();
        String reason = httpConn.getResponseMessage();
        Map<String, String> responseHeaders = new HashMap<String, String>();
        // For an HttpURLConnection the status line comes back under a null key, which the check
        // below skips. A header with several values keeps only its first value in the returned
        // map.
        for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
            if (header.getKey() == null || header.getValue() == null || header.getValue().isEmpty()) {
                continue;
            }
            responseHeaders.put(header.getKey(), header.getValue().get(0));
            // Every Set-Cookie value is stored for the page URL, so cookies are kept even when the
            // response is then handed back as null.
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                for (String value : header.getValue()) {
                    CookieManager.getInstance().setCookie(url, value);
                }
            }
        }
        if (statusCode < 200 || statusCode > 299) {
            return null;
        }
        // The body is labelled text/html in UTF-8 whatever content type the server sends. With an
        // empty reason phrase, a 200 is reported with the reason "200".
        return new WebResourceResponse("text/html", "utf-8", statusCode,
                reason != null && reason.length() > 0 ? reason : String.valueOf(statusCode),
                responseHeaders, conn.getInputStream());
    }

    /**
     * 别的网站的网页(http/https，主机不是服务器或本站)：交给系统浏览器打开，不在带 mysteeljs 的页面里加载
     */
    public static boolean isForeignPage(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Example: a tel: link or a URL without a host gives false, as does an https URL on the
        // server's own host; an http page on any other host gives true.
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && host != null && !host.equalsIgnoreCase(Uri.parse(BasePresenter.BASE_URL).getHost())
                && !host.equalsIgnoreCase("m.alpha-site.example") && !host.equalsIgnoreCase("m.beta-site.example");
    }
}
