/*
 * Int constants for grading scenes, grouped by tens: tasks 0–1, matches 10–12, material 20, and
 * 30–32 for the rest.
 */
package com.fz.lib.childbase.data.anno;

/**
 * 分数场景
 */
public @interface GradeScene {
    int TASK_FREE_SCORE = 0;
    int TASK_VIP_FREE = 1;
    int MATERIAL_FREE_SCORE = 20;
    int MATCH_FREE_SCORE = 10;
    int MATCH_VIP_FREE = 11;
    int MATCH_PAY = 12;
    int ILLUSTRATION_FREE_SCORE = 30;
    int ILLUSTRATION_VIP_SEE = 31;
    int ALBUM_CATE_FREE_SCORE = 32;
}
