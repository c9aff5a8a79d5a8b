/*
 * Maps full-width punctuation to ASCII.
 */
package com.fz.lib.lib_grade.format;

public class DefaultPunctuationFormat implements WordFormat {
    /**
     * CN and EN are parallel, so CN[i] becomes EN[i]. Both quote pairs become straight quotes and
     * '、' becomes '/'. The arrays must keep the same length.
     */
    public static final char[] CN = {'，', '。', '：','！','“','”','‘','’','？','（','）','、'};
    public static final char[] EN = {',' , '.'  , ':' ,'!'  ,'"' ,'"' ,'\'' ,'\'' ,'?' ,'(' ,')' ,'/'};
    @Override
    public String format(String word) {
        // null and empty input come back unchanged.
        if (word == null || word.isEmpty()) return word;
        for (int i = 0; i < CN.length; i++)
            word = word.replace(CN[i], EN[i]);
        return word;
    }
}
