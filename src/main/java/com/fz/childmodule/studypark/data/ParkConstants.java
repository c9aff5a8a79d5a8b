/*
 * String constants for the study park screens: two action names whose values repeat their constant
 * names, and lowercase snake_case keys grouped by screen area. Many of the keys end in _browse or
 * _click, and the rest end in album, press, ad or a course word. Nothing in this interface reads
 * the values, so any change to a value must match every place that compares against it.
 */
package com.fz.childmodule.studypark.data;

import com.fz.lib.childbase.data.IKeep;

public interface ParkConstants extends IKeep {

    /**
     * Both action values equal their constant names, so a match on the name string and a match on
     * the constant give the same result.
     */
    String ACTION_REFRESH_PARK_FRAGMENT = "ACTION_REFRESH_PARK_FRAGMENT";
    String ACTION_REFRESH_PARK_TAB = "ACTION_REFRESH_PARK_TAB";

    /**
     * Keys for the selected textbook area; the suffix marks browse, click, press or album.
     */
    String K_SELECTED_TEXTBOOK_BROWSE = "selected_textbook_browse";
    String K_SELECTED_TEXTBOOK_CLICK = "selected_textbook_click";
    String K_SELECTED_TEXTBOOK_PAESS = "selected_textbook_press";
    String K_SELECTED_TEXTBOOK_ALBUM = "selected_textbook_album";

    /**
     * The press textbook list has the same browse, click and album trio, but no press key.
     */
    String K_PRESS_TEXTBOOK_LIST_BROWSE = "press_textbook_list_browse";
    String K_PRESS_TEXTBOOK_LIST_CLICK = "press_textbook_list_click";
    String K_PRESS_TEXTBOOK_LIST_ALBUM = "press_textbook_list_album";

    /**
     * The mine textbook keys have click and album entries only, with no browse counterpart.
     */
    String K_MINE_TEXTBOOK_CLICK = "mine_textbook_click";
    String K_MINE_TEXTBOOK_ALBUM = "mine_textbook_album";
    String K_TEXTBOOK_ADD_CLICK = "textbook_add_click";

    //首页内容
    String K_STUDY_FAIRYLAND_BROWSE = "study_fairyland_browse";
    String K_STUDY_FAIRYLAND_CLICK = "study_fairyland_click";

    /**
     * Fairyland keys for the ad, main course and press entry points sit beside the browse and
     * click pair above.
     */
    String K_STUDY_FAIRYLAND_AD = "study_fairyland_ad";
    String K_STUDY_FAIRYLAND_MAIN_COURSE = "study_fairyland_main_course";
    String K_STUDY_FAIRYLAND_PRESS = "study_fairyland_press";

    //主修课
    String K_MAIN_COURSE_BROWSE = "main_course_browse";
    String K_MAIN_COURSE_CLICK = "main_course_click";

    /**
     * The main course list, introduction and purchased pages each have a browse and click pair,
     * and unit has only a click.
     */
    String K_MAIN_COURSE_LIST_BROWSE = "main_course_list_browse";
    String K_MAIN_COURSE_LIST_CLICK = "main_course_list_click";

    String K_MAIN_COURSE_INTRODUCTION_BROWSE = "main_course_introduction_browse";
    String K_MAIN_COURSE_INTRODUCTION_CLICK = "main_course_introduction_click";

    String K_MAIN_COURSE_UNIT_CLICK = "main_course_unit_click";

    String K_MAIN_COURSE_PURCHASED_BROWSE = "main_course_purchased_browse";
    String K_MAIN_COURSE_PURCHASED_CLICK = "main_course_purchased_click";

    /**
     * Unlike the K_ keys, this one has no browse or click suffix.
     */
    String ALBUM_PAGE_FROM = "album_page_from";
}
