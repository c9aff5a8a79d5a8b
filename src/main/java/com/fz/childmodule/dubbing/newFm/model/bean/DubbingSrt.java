/*
 * Static helpers that take the first line of a subtitle or scoring text and turn it into display
 * text, scoring text, a score type or bracketed phoneme lists. Blended lines mark words as
 * {word(z:phonemes)}. isBlend detects that markup, and getFormatEnglish, getScoreBody,
 * getCustomWord and getCustomPhonics check it before rewriting anything. No state is kept, so the
 * methods can be called in any order.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class DubbingSrt implements Serializable, IKeep {

    /**
     * getScoreType returns only SCORE_TYPE_SEN, SCORE_TYPE_PHO or SCORE_TYPE_SYLLABLE; blended
     * text maps to SYLLABLE, not BLEND.
     */
    public static final String SCORE_TYPE_SEN = "1";
    public static final String SCORE_TYPE_PHO = "3";
    public static final String SCORE_TYPE_WORD = "2";
    public static final String SCORE_TYPE_SYLLABLE = "4";
    public static final String SCORE_TYPE_BLEND = "5";

    public static String getFormatEnglish(String englishString) {
        if (TextUtils.isEmpty(englishString)) return englishString;
        String tmpStr = englishString.split("\n")[0]; //只需要第一行数据
        if (isBlend(tmpStr)) {
            tmpStr = tmpStr.replaceAll("\\((z|Z):[^\\)]*\\)", "");//去除组合评测中的phonics
            tmpStr = tmpStr.replaceAll("\\{", "");
            tmpStr = tmpStr.replaceAll("\\}", "");
        }
        return tmpStr;
    }

    /**
     * Counts how often c occurs, e.g. '{' in "{a}{b}" gives 2.
     */
    public static int getCharCount(String defString, char c) {
        char[] charArray = defString.toCharArray();
        int count = 0;
        for (char lessonChar : charArray) {
            if (lessonChar == c) {
                count++;
            }
        }
        return count;
    }

    /**
     * Like getFormatEnglish but keeps the phonics groups, so "{cat(z:k ae t)}" becomes "cat(z:k ae
     * t)".
     */
    public static String getScoreBody(String englishString) {
        if (TextUtils.isEmpty(englishString)) return englishString;
        String tmpStr = englishString.split("\n")[0]; //只需要第一行数据
        if (isBlend(tmpStr)) {
            tmpStr = tmpStr.replaceAll("\\{", "");
            tmpStr = tmpStr.replaceAll("\\}", "");
        }
        return tmpStr;
    }

    /**
     * @return 4:组合评测，3:音标评测，1:句子评测
     */
    public static String getScoreType(String tScore) {
        // The split runs before the empty check, so a text that starts with a newline yields "1".
        tScore = tScore.split("\n")[0];//只需要取字幕文件的第一行内容
        if (TextUtils.isEmpty(tScore))
            return "1";
        tScore = tScore.replaceAll("\r", "");
        tScore = tScore.replaceAll("\n", "");
        // A line wrapped in slashes, square brackets or full-width brackets counts as a phonetic
        // transcription, e.g. "/k ae t/" gives SCORE_TYPE_PHO. This check runs before blend
        // detection and wins over it.
        if ((tScore.startsWith("/") && tScore.endsWith("/"))
                || (tScore.startsWith("[") && tScore.endsWith("]"))
                || (tScore.startsWith("【") && tScore.endsWith("】"))) {
            return SCORE_TYPE_PHO;
        } else if (DubbingSrt.isBlend(tScore)) {
            return SCORE_TYPE_SYLLABLE;
        } else return "1";
    }

    public static boolean isBlend(String input) {
        // Full match: a '{', then "(z:" or "(Z:" with text up to ')', then '}'. Everything up to
        // that '}' must sit on one line; only after it may \r or \n follow.
        return Pattern.matches(".*\\{.*\\((z|Z):[^)]*\\).*\\}(.|\r|\n)*", input);//.	匹配任何字符(LINE SEPARATOR or PARAGRAPH SEPARATOR除外)
    }


    /**
     * 去掉头尾各一个字符
     */
    public static String removeHeadTail(String string) {
        // Null, or shorter than two characters, yields ""; e.g. "/a/" gives "a" and "ab" gives "".
        if (string == null)
            return "";
        if (string.length() < 2)
            return "";
        return string.substring(1, string.length() - 1);
    }

    /**
     * 将音标转换成要传入的参数phoneticSymbol
     */
    public static String getPhonicsToString(String value) {
        String[] lineBreakArr = value.split("\n");
        String phoneticSymbolStr = "";
        if (lineBreakArr.length > 0) {
            String firstLine = lineBreakArr[0];
            if (firstLine != null && !firstLine.equals("")) {
                // Order: trim, rename some vowel spellings, drop the slashes, then put "sil"
                // between phonemes, e.g. "/k ae t/" becomes "k sil ae sil t".
                firstLine = firstLine.trim().replaceAll("oo", "oh").replaceAll("ir", "ia").replaceAll("ar", "ea").replaceAll("ur", "ua").replaceAll("axr", "er").replaceAll("\\/", "").replaceAll(" ", " sil ");
                String[] phonicsArr = firstLine.split(" ");
                // The second list is the first plus one trailing "sil", so the example returns
                // "[[k, sil, ae, sil, t],[k, sil, ae, sil, t, sil]]". An empty first line returns
                // "".
                String[] phonicsRedlineArrSil = new String[phonicsArr.length + 1];
                System.arraycopy(phonicsArr, 0, phonicsRedlineArrSil, 0, phonicsArr.length);
                phonicsRedlineArrSil[phonicsArr.length] = "sil";
                phoneticSymbolStr = new StringBuilder("[")
                        .append(Arrays.toString(phonicsArr))
                        .append(",")
                        .append(Arrays.toString(phonicsRedlineArrSil))
                        .append("]").toString();
            }
        }
        return phoneticSymbolStr;
    }

    public static String getCustomWord(String string) {
        if (TextUtils.isEmpty(string)) return string;
        String tmpStr = string.split("\n")[0]; //只需要第一行数据
        if (isBlend(tmpStr)) {
            // Each phonics group becomes "(p:1)", the braces are removed and \r is stripped, so
            // "{cat(z:k ae t)}\r" gives "cat(p:1)".
            tmpStr = tmpStr.replaceAll("\\((z|Z):[^\\)]*\\)", "(p:1)");
            tmpStr = tmpStr.replaceAll("\\{", "");
            tmpStr = tmpStr.replaceAll("\\}", "");
            tmpStr = tmpStr.replaceAll("\r", "").trim();
            return tmpStr;
        }
        return tmpStr;
    }


    public static String getCustomPhonics(String value) {
        if (TextUtils.isEmpty(value)) return value;
        String tmpStr = value.split("\n")[0]; //只需要第一行数据
        if (isBlend(tmpStr)) {
            // The blend check looks at the first line only, but this rewrite and the search below
            // run over the whole value, so groups on later lines are included.
            value = value.replaceAll("\\{", "").replaceAll("\\}", "").replaceAll("\\((z|Z):", "(");
            // The lookbehind captures the text after each '(' up to ')', e.g. "cat(k ae t)" yields
            // "k ae t".
            Pattern ptn = Pattern.compile("(?<=\\()[^\\)]+");
            Matcher matcher = ptn.matcher(value);
            StringBuffer bracketsStr = new StringBuffer("[");
            while (matcher.find()) {
                String[] words = matcher.group().split(" ");
                String[] words1 = new String[words.length + 1];
                System.arraycopy(words, 0, words1, 0, words.length);
                words1[words.length] = "sil";
                // Each group appends "[[k, ae, t],[k, ae, t, sil]],"; no "sil" is placed between
                // phonemes, unlike getPhonicsToString.
                bracketsStr.append("[").append(Arrays.toString(words)).append(",").append(Arrays.toString(words1)).append("]").append(",");
            }
            // Deletes the trailing comma before closing, so two groups give "[[...],[...]]".
            bracketsStr.delete(bracketsStr.length() - 1, bracketsStr.length());
            bracketsStr.append("]");
            return bracketsStr.toString();
        }
        return tmpStr;
    }

}
