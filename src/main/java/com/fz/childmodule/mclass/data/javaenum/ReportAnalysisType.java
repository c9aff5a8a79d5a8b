/*
 * Three categories; DEFAULT has ordinal 0, followed by SCORE_UP and SCORE_DOWN.
 */
package com.fz.childmodule.mclass.data.javaenum;

/**
 * description：评语元素所选类别
 */
public enum ReportAnalysisType {
    DEFAULT,
    SCORE_UP,
    SCORE_DOWN
}
