/*
 * Names the tracking events for the question, assessment and analysis pages and for the assessment
 * report, mostly as browse and click pairs. Each value is its constant name in lower case.
 */
package com.fz.childmodule.stage.data;

public class StageTrackConstant {
    public static final String QUESTION_PAGE_BROWSE = "question_page_browse";
    public static final String QUESTION_PAGE_CLICK = "question_page_click";
    public static final String ASSESSMENT_PAGE_BROWSE = "assessment_page_browse";
    public static final String ASSESSMENT_PAGE_CLICK = "assessment_page_click";
    public static final String ANALYSIS_PAGE_BROWSE = "analysis_page_browse";
    public static final String ANALYSIS_PAGE_CLICK = "analysis_page_click";
    public static final String ASSESSMENT_REPORT_BROWSE = "assessment_report_browse";
    public static final String ASSESSMENT_REPORT_CLICK = "assessment_report_click";
    /**
     * The transitional report page and the assessment pause have one event each, with no click
     * counterpart.
     */
    public static final String ASSESSMENT_REPORT_TRANSITIONAL_PAGE_BROWSE = "assessment_report_transitional_page_browse";
    public static final String ASSESSMENT_PAGE_PAUSE = "assessment_page_pause";
}
