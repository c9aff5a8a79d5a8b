package com.fz.lib.lib_grade;

/**
 * <p>
 * Description: 音标
 * </p>
 */
public class GradePhonogram {
    /**
     * key is the entry this phonetic spelling belongs to. us and en hold its two spellings.
     */
    public String key;
    public String us;
    public String en;
}
