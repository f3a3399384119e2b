/*
 * Strips HTML tags and entities from a text and returns plain text; null becomes an empty string.
 */
package cn.brimetec.chat.kit.utils;

import android.os.Build;
import android.text.Html;

/**
 * 文本工具
 */
public class WfcTextUtils {

    /**
     * 去掉 html 标签和转义，只留文字（会话列表里的消息摘要用）
     */
    public static String htmlToText(String html) {
        if (html == null) {
            return "";
        }
        // 普通文本直接返回，免得换行、空白被 html 解析吃掉
        if (html.indexOf('<') < 0 && html.indexOf('&') < 0) {
            return html;
        }
        CharSequence text;
        // From API 24, FROM_HTML_MODE_LEGACY gives the same handling as the older one-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            text = Html.fromHtml(html);
        }
        // Trimming removes line breaks that block tags such as paragraphs leave at the ends of the
        // parsed text.
        return text.toString().trim();
    }
}
