/*
 * Converts Chinese full-width punctuation to English by replacing each char in CN with the char at
 * the same index in EN, so both arrays must stay equal in length. The enumeration comma becomes a
 * slash. Null or empty input is returned unchanged.
 */
package com.fz.lib.lib_grade;

/**
 * 中文标点符号转英文
 */
public class DefaultPunctuationFormat implements WordFormat {

    private static final char[] CN = new char[] {'，', '。', '：', '！', '“', '”', '‘', '’', '？', '（', '）', '、'};
    private static final char[] EN = new char[] {',', '.', ':', '!', '\"', '\"', '\'', '\'', '?', '(', ')', '/'};

    @Override
    public String format(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        for (int i = 0; i < CN.length; i++) {
            text = text.replace(CN[i], EN[i]);
        }
        return text;
    }
}
