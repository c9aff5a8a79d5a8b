/*
 * Returns null for every input, so no GradeResult is produced here.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;

/**
 * 问答题解析结果
 */
public class QaResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        return null;
    }
}
