/*
 * Parses the en.alpha.score grading response into a GradeResult holding overall and pron scores,
 * text, audio URL and record id. When details are present, each entry becomes a Word with its
 * score, text and a list of phonemes (id, symbol, score). When details is null, setWordResultList
 * is never called, so the word list keeps GradeResultImpl's initial value.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.PhoneticResult;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;

public class PhoneticResultParser  implements IResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public GradeResult parseResult(String response) {
        // If a Robust patch handles this method, its result is returned and the mapping below does
        // not run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29471, new Class[]{String.class}, GradeResult.class);
        if (proxy.isSupported) {
            return (GradeResult) proxy.result;
        }
        GradeResult rslt = new GradeResultImpl();
        Response<PhoneticResult> r = new Gson().fromJson(response, new TypeToken<Response<PhoneticResult>>() {
        }.getType());
        PhoneticResult data = r.result;
        rslt.setOriginalResult(response);
        rslt.setTotalScore((int) data.overall);
        // pron fills the accuracy slot, while integrity and fluency are left unset.
        rslt.setAccuracyScore((int) data.pron);
        rslt.setText(r.refText);
        rslt.setAudioUrl(r.audioUrl);
        rslt.setTokenId(r.recordId);
        ArrayList<GradeResult.WordResult> wordResultList;
        // The word list is created and set only inside this branch, unlike the sentence parsers,
        // which always set one.
        if (data.details != null) {
            wordResultList = new ArrayList<>();
            for (Iterator<PhoneticResult.Details> it = data.details.iterator(); it.hasNext(); ) {
                PhoneticResult.Details wordDetail = it.next();
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                word.score = (int) wordDetail.score;
                word.word = wordDetail.value;
                // 音素细节
                ArrayList<GradeResult.WordPhoneResult> detailPhoneList = new ArrayList<>();
                // Phone entries map one-to-one into WordPhone in source order; value becomes the
                // phone symbol and phid its identifier.
                for (PhoneticResult.Phone p : wordDetail.phone) {
                    GradeResultImpl.WordPhone wp = new GradeResultImpl.WordPhone();
                    wp.phid = p.phid;
                    wp.phone = p.value;
                    wp.score = p.score;
                    detailPhoneList.add(wp);
                }
                word.setPhoneResults(detailPhoneList);
                wordResultList.add(word);
            }
            rslt.setWordResultList(wordResultList);
        }
        return rslt;
    }
}
