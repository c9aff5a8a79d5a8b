/*
 * Converts an English paragraph grading response into a GradeResult. The decoded ParagraphResult
 * supplies the overall, pron, integrity and fluency scores, with pron filling the accuracy slot.
 * Each details entry becomes a Word carrying only its text, score and fluency. Unlike the sentence
 * parsers, these words get no timings, audio URL or phonemes.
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

import java.util.ArrayList;
import java.util.Iterator;

public class ParagraphResultParser implements IResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public GradeResult parseResult(String response) {
        // With a Robust patch present, PatchProxy supplies the result and this method returns
        // before decoding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29470, new Class[]{String.class}, GradeResult.class);
        if (proxy.isSupported) {
            return (GradeResult) proxy.result;
        }
        GradeResult rslt = new GradeResultImpl();
        Response<ParagraphResult> r = new Gson().fromJson(response, new TypeToken<Response<ParagraphResult>>() {
        }.getType());
        ParagraphResult data = r.result;
        rslt.setOriginalResult(response);
        rslt.setTotalScore((int) data.overall);
        // The accuracy slot is filled from pron.
        rslt.setAccuracyScore((int) data.pron);
        rslt.setIntegrityScore((int) data.integrity);
        rslt.setFluencyScore((int) data.fluency);
        rslt.setText(r.refText);
        rslt.setAudioUrl(r.audioUrl);
        rslt.setTokenId(r.recordId);
        ArrayList<GradeResult.WordResult> wordResultList = new ArrayList<>();
        Iterator<ParagraphResult.Details> it = data.details.iterator();

        while(it.hasNext()) {
            ParagraphResult.Details wordDetail = it.next();
            GradeResultImpl.Word word = new GradeResultImpl.Word();
            word.score = (int)wordDetail.score;
            word.word = wordDetail.value;
            // Per-word fluency comes from the nested overall value and is copied without an int
            // cast, unlike the word score above.
            word.fluency = wordDetail.fluency.overall;
            wordResultList.add(word);
        }
        rslt.setWordResultList(wordResultList);
        return rslt;
    }
}
