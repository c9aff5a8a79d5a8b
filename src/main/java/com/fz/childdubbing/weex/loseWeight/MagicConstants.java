/*
 * Collects string keys shared by tracking and broadcast code. K_ values name tracked events, P_
 * values name the parameters sent with them, and ACTION_ values are action strings that start with
 * a dot.
 */
package com.fz.childdubbing.weex.loseWeight;

public interface MagicConstants {

    String P_PAGE_SOURCE = "page_source";
    String P_CLICK_FEEDBACK = "click_feedback";
    String K_MAGIC_STUDYREPORT_BROWSE = "magic_studyreport_browse";
    String K_MAGIC_STUDYREPORT_CLICK = "magic_studyreport_click";
    String K_MAGIC_STUDYREPORT_SHARE = "magic_studyreport_share";
    /**
     * P_MAGIC_THEME_LEVEL, the two chapter keys below and P_CLICK_LOCATION are the parameters
     * KnowledgeWordVH sends with K_MAGIC_ACADEMY_VIDEOLIST_CLICK when a word's audio is played.
     */
    String P_MAGIC_THEME_LEVEL = "magic_theme_level";
    String P_MAGIC_CHAPTER_ID = "magic_chapter_id";
    String P_MAGIC_CHAPTER_TITLE = "magic_chapter_title";
    String P_MAGIC_CHAPTER_NUMBER = "magic_chapter_number";
    String P_CLICK_LOCATION = "click_location";

    String K_MAGIC_ACADEMY_PAGE_BROWSE = "magic_academy_page_browse";
    String K_MAGIC_ACADEMY_THEME_BROWSE = "magic_academy_theme_browse";
    String K_MAGIC_ACADEMY_VIDEOLIST_BROWSE = "magic_academy_videolist_browse";
    /**
     * KnowledgeWordVH sends this event on each click of a word's play icon.
     */
    String K_MAGIC_ACADEMY_VIDEOLIST_CLICK = "magic_academy_videolist_click";
    String K_MAGIC_ACADEMY_VIDEOLIST_COURSE = "magic_academy_videolist_course";

    String K_MAGIC_STUDY_DUBBING_CLICK = "magic_study_dubbing_click";
    String K_MAGIC_STUDY_TEST_CLICK = "magic_study_test_click";
    String K_MAGIC_STUDY_PREVIEW_CLICK = "magic_study_preview_click";

    String K_MAGIC_UNITTEST_SHELTER = "magic_unittest_shelter";
    String K_MAGIC_UNITTEST_CLICK = "magic_unittest_click";
    String P_MAGIC_TEST_RESULT = "magic_test_result";
    String P_MAGIC_UNITTEST_ID = "magic_unittest_id";

    String K_MAGIC_ACADEMY_REMINDING_CLICK = "magic_academy_reminding_click";
    String P_MAGIC_REMINDING_WEEK = "magic_reminding_week";
    String P_MAGIC_REMINDING_TIME = "magic_reminding_time";
    String P_IS_FIRST_ACCESS = "is_first_access";
    String P_IS_QUIT_SUCCESS = "is_quit_success";

    String P_SHARE_CHANNELS = "share_channels";
    String P_SHARE_IS_SUCCESS = "share_is_success";

    String P_COURSE_TITLE = "course_title";
    String P_COURSE_ID = "course_id";
    String K_PLANET_INCANTATIO = "planet_incantatio";
    /**
     * Unlike the other parameter values, this one starts with a capital letter, and that exact
     * casing is what gets sent.
     */
    String P_INCANTATIONID = "Incantationid";

    /**
     * This is a key rather than an event name, and its value repeats the constant's name.
     */
    String KEY_TITLE = "KEY_TITLE";
    /**
     * The action values keep the leading dot as part of the string.
     */
    String ACTION_UPDATE_LEVEL_TITLE = ".action.magic.ACTION_UPDATE_LEVEL_TITLE";
    String ACTION_MAGIC3_REFRESH_HOME = ".action.magic.ACTION_MAGIC3_REFRESH_HOME";
    String ACTION_MAGIC3_REFRESH_DAY_LIST = ".action.magic.ACTION_MAGIC3_REFRESH_DAY_LIST";

    String ACTION_MAGIC3_DAILY_FINISHED = ".action.magic.ACTION_MAGIC3_DAILY_FINISHED";
    String COURSE_INTRODUCE_CONSTANTS = "course_introduce_constaints";
}
