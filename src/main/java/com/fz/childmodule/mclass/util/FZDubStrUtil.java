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
}
