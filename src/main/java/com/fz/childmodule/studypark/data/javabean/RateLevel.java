/*
 * Level test rating, with the level kept as a string and a day count.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class RateLevel implements IKeep {
    public String level;
    public int magic_level_day;
    /**
     * Parses level; null or non-numeric text gives 0, which StudyIndexWrapper.hasTest reads as no
     * test.
     */
    public int getLevelInt() {
        try {
            return Integer.parseInt(level);
        } catch (Exception e) {
            return 0;
        }
    }
}
