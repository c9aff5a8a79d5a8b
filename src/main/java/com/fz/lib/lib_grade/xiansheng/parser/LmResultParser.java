/*
 * Decodes a grading response through the ParagraphResult model but keeps only a few fields. These
 * are the overall score, audio URL and record id, plus the raw JSON. No text, sub-scores or word
 * list are set, so callers needing more detail must read the original result string. The factory
 * returns this parser for en.pcha.score.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.ParagraphResult;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LmResultParser implements IResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public GradeResult parseResult(String response) {
        // A loaded Robust patch for this method takes over here, and its result is returned
        // unchanged.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29469, new Class[]{String.class}, GradeResult.class);
        if (proxy.isSupported) {
            return (GradeResult) proxy.result;
        }
        GradeResult rslt = new GradeResultImpl();
        Response<ParagraphResult> r = new Gson().fromJson(response, new TypeToken<Response<ParagraphResult>>() {
        }.getType());
        ParagraphResult data = r.result;
        rslt.setOriginalResult(response);
        // Only the overall score is taken, truncated toward zero, so 72.5 is stored as 72.
        rslt.setTotalScore((int) data.overall);

        rslt.setAudioUrl(r.audioUrl);
        rslt.setTokenId(r.recordId);
        return rslt;
    }
}
