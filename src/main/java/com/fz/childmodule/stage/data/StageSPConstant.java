/*
 * Collects string key constants for evaluation progress, first-entry markers, the test level and
 * type, and per-level question counts. Each value is its constant name in lower case.
 */
package com.fz.childmodule.stage.data;

public class StageSPConstant {
    /**
     * Keys are plain strings, so two constants with equal values would address the same entry.
     * Every value in this class differs from the others.
     */
    public static final String PROGRESS = "progress";
    public static final String EVALUATE_COUNT = "evaluate_count";
    public static final String EVALUATE_FROM = "evaluate_from";
    public static final String EVALUATE_FIRST_ENTER = "evaluate_first_enter";
    public static final String RESOLVE_FIRST_ENTER = "resolve_first_enter";
    public static final String QUEST_FIRST_ENTER = "quest_first_enter";

    //测评开始的状态
    public static final String TEST_EVALUTION_START="test_evalution_start";
    //测评level and type
    public static final String TEST_LEVEL = "test_level";
    public static final String TEST_LEVEL_TYPE = "test_level_type";

    public static final String TEST_LEVEL_FIVE_TO_EIGHT_COUNT = "test_level_five_to_eight_count";
    //一-八题
    public static final String TEST_LEVEL_EIGHT_COUNT = "test_level_eight_count";
    //七题
    public static final String TEST_LEVEL_SEVEN_COUNT = "test_level_seven_count";
    //5题
    public static final String TEST_LEVEL_FIVE_COUNT = "test_level_five_count";
    //所有题
    public static final String TEST_LEVEL_ONE_COUNT = "test_level_one_count";
}
