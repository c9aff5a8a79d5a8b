/*
 * Contract for turning one raw grading response string into a GradeResult.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;

public interface IResultParser {
    GradeResult parseResult(String response);
}
