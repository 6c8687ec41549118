package com.milalin.android.steelpad.utils;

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
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
