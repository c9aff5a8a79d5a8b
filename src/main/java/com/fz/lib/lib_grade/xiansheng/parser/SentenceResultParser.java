/*
 * Converts an English sentence grading response into a GradeResult, using the same SentenceResult
 * model as the Chinese sentence parser. The sentence scores and metadata are copied. Each detail
 * becomes a Word with text, timing, fluency and a phoneme list. Statics become a separate phone
 * summary list, and both lists are set even when empty. The factory uses this parser for
 * en.sent.score and en.sent_kid.score.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.fz.lib.lib_grade.xiansheng.response.SentenceResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SentenceResultParser implements IResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public GradeResult parseResult(String response) {
        // When a Robust patch is active for this method, PatchProxy returns its result and the
        // body is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29474, new Class[]{String.class}, GradeResult.class);
        if (proxy.isSupported) {
            return (GradeResult) proxy.result;
        }
        GradeResult rslt = new GradeResultImpl();
        Response<SentenceResult> r = new Gson().fromJson(response, new TypeToken<Response<SentenceResult>>() {
        }.getType());
        SentenceResult data = r.result;
        rslt.setOriginalResult(response);
        rslt.setTotalScore((int) data.overall);
        rslt.setAccuracyScore((int) data.accuracy);
        rslt.setIntegrityScore((int) data.integrity);
        // Sentence fluency comes from the nested overall value, truncated to int.
        rslt.setFluencyScore((int) data.fluency.overall);
        rslt.setText(r.refText);
        rslt.setAudioUrl(r.audioUrl);
        rslt.setTokenId(r.recordId);
        ArrayList<GradeResult.WordResult> wordResultList = new ArrayList<>();
        List<SentenceResult.Details> details = data.details;
        if (details != null) {
            for (SentenceResult.Details wordDetail : details) {
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                word.score = (int) wordDetail.score;
                // The word text comes from value, where the Chinese sentence parser reads
                // chn_char.
                word.word = wordDetail.value;
                word.dur = wordDetail.dur;
                word.end = wordDetail.end;
                word.start = wordDetail.start;
                word.fluency = wordDetail.fluency;
                // Each word shares the recording's URL; start, end and dur place it within that
                // audio.
                word.audioUrl = r.audioUrl;
                // 音素细节
                ArrayList<GradeResult.WordPhoneResult> detailPhoneList = new ArrayList<>();
                // Each phoneme becomes a WordPhone keeping its id, symbol and score, in the order
                // the response lists them.
                for (SentenceResult.Phone p : wordDetail.phone) {
                    GradeResultImpl.WordPhone wp = new GradeResultImpl.WordPhone();
                    wp.phid = p.phid;
                    wp.phone = p.value;
                    wp.score = p.score;
                    detailPhoneList.add(wp);
                }
                word.setPhoneResults(detailPhoneList);
                wordResultList.add(word);
            }
        }
        rslt.setWordResultList(wordResultList);

        // 音素汇总
        ArrayList<GradeResult.PhoneResult> phoneList = new ArrayList<>();
        // statics gives per-phone totals across the sentence; a null list yields an empty summary
        // rather than none.
        List<SentenceResult.Statics> statics = data.statics;
        if (statics != null) {
            for (SentenceResult.Statics p : statics) {
                GradeResultImpl.Phone wp = new GradeResultImpl.Phone();
                wp.count = p.count;
                wp.score = p.score;
                wp.phone = p.value;
                phoneList.add(wp);
            }
        }
        rslt.setPhoneResults(phoneList);
        return rslt;
    }
}
