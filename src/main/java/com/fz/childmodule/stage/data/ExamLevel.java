/*
 * Fixes the three exam levels, each pairing a numeric LevelId from 1 to 3 with a display
 * LevelName.
 */
package com.fz.childmodule.stage.data;

public enum ExamLevel {
    EXAM_LEVEL_1(1, "Level1"),
    EXAM_LEVEL_2(2, "LEVEL2"),
    EXAM_LEVEL_3(3, "LEVEL3");
    public int LevelId;
    public String LevelName;
    ExamLevel(int levelId, String levelName){
        this.LevelId = levelId;
        this.LevelName = levelName;
    }
}
