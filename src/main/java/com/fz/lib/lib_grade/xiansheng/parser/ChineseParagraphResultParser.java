/*
 * Turns a JSON grading response for Chinese paragraph reading into a GradeResult. Gson decodes the
 * text into a Response wrapping a CnParagraphResult. The overall, accuracy, integrity and fluency
 * scores are copied over, along with the reference text, audio URL and record id. Then the
 * per-character entries of every sentence are flattened, in order, into a single word list.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.CnParagraphResult;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;

public class ChineseParagraphResultParser implements IResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public GradeResult parseResult(String response) {
        // When a Robust patch is loaded for this method, PatchProxy reports isSupported and the
        // patch's result is returned instead of running the body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29467, new Class[]{String.class}, GradeResult.class);
        if (proxy.isSupported) {
            return (GradeResult) proxy.result;
        }
        GradeResult rslt = new GradeResultImpl();
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // CnParagraphResult for the result field instead of a generic map.
        Response<CnParagraphResult> r = new Gson().fromJson(response, new TypeToken<Response<CnParagraphResult>>() {
        }.getType());
        CnParagraphResult data = r.result;
        rslt.setOriginalResult(response);
        // The (int) cast drops any fraction, so an overall of 87.9 is stored as 87; the next three
        // scores are truncated the same way.
        rslt.setTotalScore((int) data.overall);
        rslt.setAccuracyScore((int) data.accuracy);
        rslt.setIntegrityScore((int) data.integrity);
        rslt.setFluencyScore((int) data.fluency);
        rslt.setText(r.refText);
        rslt.setAudioUrl(r.audioUrl);
        rslt.setTokenId(r.recordId);
        ArrayList<GradeResult.WordResult> wordResultList = new ArrayList<>();
        // A null details list is skipped, as are null sentences and null snt_details inside it, so
        // the result then carries an empty word list rather than none.
        if (data.details != null) {
            for (int i = 0; i < data.details.size(); i++) {
                if (data.details.get(i) != null && data.details.get(i).snt_details != null) {
                    for (Iterator<CnParagraphResult.SntDetail> it = data.details.get(i).snt_details.iterator(); it.hasNext(); ) {
                        CnParagraphResult.SntDetail wordDetail = it.next();
                        GradeResultImpl.Word word = new GradeResultImpl.Word();
                        word.score = (int) wordDetail.score;
                        word.word = wordDetail.chn_char;
                        word.dur = wordDetail.dur;
                        word.end = wordDetail.end;
                        word.start = wordDetail.start;
                        // Every character gets the whole recording's URL; start, end and dur
                        // locate the character inside that audio.
                        word.audioUrl = r.audioUrl;
                        wordResultList.add(word);
                    }
                }
            }
        }
        rslt.setWordResultList(wordResultList);
        return rslt;
    }
}
