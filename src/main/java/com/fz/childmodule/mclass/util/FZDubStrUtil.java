package com.fz.childmodule.mclass.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class FZDubStrUtil {

    //配音问题类型
    public static String classifyText(String questiontext) {
        //取第一行作为标题
        String[] lines = questiontext.split("\n");
        // split never yields an empty array for a non-empty string, but an empty title gives "1".
        String title = lines[0];
        if (TextUtils.isEmpty(title)){
            return "1";
        }
        title = title.replaceAll("\r","").replaceAll("\n","");

        if (title.startsWith("/") && title.endsWith("/") || (title.startsWith("[") && title.endsWith("]")) || (title.startsWith("【") && title.endsWith("】"))) {
            return "3";
        }
        if (matcheTag(title)) {
            return "4";
        }
        return "1";
    }


    public static boolean matcheTag(String questiontext) {
        // Example: "a{b(z:c)d}" matches; the trailing group allows any characters including line
        // breaks.
        String patternStr = ".*\\{.*\\((z|Z):[^)]*\\).*\\}(.|\r|\n)*";
        return Pattern.matches(patternStr, questiontext);
    }

    /**
     * The first line of a dubbing text, without carriage returns or line breaks.
     */
    public static String getEnglishStr(String questiontext) {
        if (TextUtils.isEmpty(questiontext)) {
            return questiontext;
        }
        return questiontext.split("\n")[0].replaceAll("\r", "");
    }

    /**
     * The plain text of a combined (tagged) text: the (z:...) phonics groups and the braces are
     * removed, so "{ca(z:k)t}" gives "cat".
     */
    public static String getRefText(String questiontext) {
        String text = getEnglishStr(questiontext);
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replaceAll("\\((z|Z):[^\\)]*\\)", "").replaceAll("\\{", "").replaceAll("\\}", "");
    }

    /**
     * The combined text as the engine grades it: the braces are removed and the (z:...) phonics
     * groups kept, so "{ca(z:k)t}" gives "ca(z:k)t".
     */
    public static String getPhonetic(String questiontext) {
        String text = getEnglishStr(questiontext);
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replaceAll("\\{", "").replaceAll("\\}", "");
    }

    /**
     * A phonetic title (type "3") without its wrapping pair of "/", "[]" or "【】", so "/kaet/"
     * gives "kaet".
     */
    public static String getChiYinPhonetic(String title) {
        if (title == null || title.length() < 2) {
            return "";
        }
        return title.substring(1, title.length() - 1);
    }
}
