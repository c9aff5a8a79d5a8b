/*
 * Common contract for turning a raw grading response string into a GradeResult.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;

public interface IResultParser {
    /**
     * 解析评分结果
     */
    GradeResult parseResult(String result);
}
