/*
 * Holds one segment of a dubbing report as public fields, with its grading detail kept as a JSON
 * string that getGradeResultBean parses through a GradeEngine into a cached GradeResult. The two
 * boolean helpers classify the segment only by evalueType.
 */
package com.fz.childmodule.studynavigation.dubReport;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class FZDubReport implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int index;//分段id

    public String caption;//分段文字内容

    public String captionZh;

    public String audio;//分段用户录音地址

    public String timeAxis;

    public String dubCount;//配音量化的分数

    public String gradeResult;//每段报告的评分详细结果,json string

    public String audioKey;

    public int evalueType;//1-否(没有机器评分);2-是(机器评分)

    public int totalScore;

    public GradeResult gradeResultBean;

    /**
     * Returns null when gradeResult is empty, before gradeEngine is touched; otherwise it parses
     * once and returns gradeResultBean on every later call, so a new gradeResult or a different
     * engine has no effect while the cache is set.
     */
    public GradeResult getGradeResultBean(GradeEngine gradeEngine) {
        // When PatchProxy reports isSupported, the patch's result replaces the method body.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gradeEngine}, this, changeQuickRedirect, false, 24104, new Class[]{GradeEngine.class}, GradeResult.class);
        if (proxyResult.isSupported) {
            return (GradeResult) proxyResult.result;
        }
        if (FZUtils.isEmptyString(gradeResult)) {
            return null;
        }
        if (gradeResultBean == null) {
            gradeResultBean = gradeEngine.parserResult(gradeResult);
        }
        return gradeResultBean;
    }

    public boolean isAppReport() {
        return evalueType == 2;
    }

    /**
     * Accepts evalueType 2 or 22, whereas isAppReport accepts only 2.
     */
    public boolean isUsableReport() {
        return evalueType == 2 || evalueType == 22;
    }
}
