/*
 * Turns the raw JSON of a real-time sentence-follow grading into a GradeResult, as the parser that
 * ResultParserRealTimeFactory returns for "cn.pred.score". Gson reads the text into a
 * Response<CnPredRealTimeResult>, and the overall, accuracy, integrity and fluency scores are
 * copied with their fractions cut off. The reference text, audio URL and record id come from the
 * envelope. Each realtime_details entry becomes one Word carrying its score, text,
 * start/end/duration frames and the recording's URL.
 */
package com.fz.lib.lib_grade.xiansheng.parserfeedback;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.parser.IResultParser;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.fz.lib.lib_grade.xiansheng.response.realtime.CnPredRealTimeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 实时数据结果解析（跟句）
 */
public class CnPredRealTimeResultParser implements IResultParser {

    @Override
    public GradeResult parseResult(String originalResult) {
        GradeResult gradeResult = new GradeResultImpl();

        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds result as a
        // CnPredRealTimeResult instead of a map.
        Type responseType = new TypeToken<Response<CnPredRealTimeResult>>(){}.getType();
        Response<CnPredRealTimeResult> response = new Gson().fromJson(originalResult, responseType);
        // The JSON must hold a result object, because the score reads below use it without a null
        // check.
        CnPredRealTimeResult result = response.result;

        gradeResult.setOriginalResult(originalResult);
        // The (int) cast drops the fraction rather than rounding, so an overall of 87.9 is stored
        // as 87.
        gradeResult.setTotalScore((int) result.overall);
        gradeResult.setAccuracyScore((int) result.accuracy);
        gradeResult.setIntegrityScore((int) result.integrity);
        gradeResult.setFluencyScore((int) result.fluency);
        gradeResult.setText(response.refText);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);

        List<GradeResult.WordResult> wordResultArrayList = new ArrayList<>();
        // When realtime_details is absent, the result still gets an empty word list rather than
        // null.
        if (result.realtime_details != null) {
            for (int i = 0; i < result.realtime_details.size(); i++) {
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                CnPredRealTimeResult.SntDetail snt_detail = result.realtime_details.get(i);
                word.score = (int) snt_detail.score;
                word.word = snt_detail.value;
                word.dur = snt_detail.dur;
                word.end = snt_detail.end;
                word.start = snt_detail.start;
                word.audioUrl = response.audioUrl;
                wordResultArrayList.add(word);
            }
        }

        gradeResult.setWordResultList(wordResultArrayList);

        return gradeResult;
    }
}
