/*
 * Maps a paragraph grading response into a GradeResult with overall, pronunciation, integrity and
 * fluency scores plus a flat list of word scores. The JSON is decoded into
 * Response<ParagrahResult> by a Gson that uses RequestDeserializer for the Request section, and
 * the fields are then copied across. Null is returned when the result field is absent.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.chisheng.response.ParagrahResult;
import com.fz.lib.lib_grade.chisheng.response.RequestDeserializer;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ParagraphResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        Gson gson = new GsonBuilder().
                registerTypeAdapter(Response.Params.Request.class, new RequestDeserializer()).
                create();
        Response<ParagrahResult> response = gson.fromJson(result,
                new TypeToken<Response<ParagrahResult>>() {
                }.getType());
        ParagrahResult paragrahResult = response.result;
        GradeResult gradeResult = null;
        if (paragrahResult != null) {
            gradeResult = new GradeResultImpl();
            // The untouched input string is stored alongside the extracted scores.
            gradeResult.setOriginalResult(result);
            gradeResult.setTotalScore(paragrahResult.overall);
            // The pron field feeds the accuracy score.
            gradeResult.setAccuracyScore(paragrahResult.pron);
            gradeResult.setIntegrityScore(paragrahResult.integrity);
            gradeResult.setFluencyScore(paragrahResult.fluency);
            // Precondition: params.request.refText must be present, since it is dereferenced
            // without a null check.
            gradeResult.setText(response.params.request.refText.toString());
            gradeResult.setAudioUrl(response.audioUrl);
            gradeResult.setTokenId(response.tokenId);
            ArrayList<GradeResult.WordResult> wordResultList = new ArrayList<>();
            List<ParagrahResult.Detail> detailList = paragrahResult.details;
            if (detailList != null) {
                // Words from every detail are appended in order into one flat list, so details
                // holding 3 and 2 words give 5 entries. Null detail or word lists are skipped, and
                // only the score and text of each word are copied.
                for (ParagrahResult.Detail detail : detailList) {
                    List<ParagrahResult.Detail.Word> wordList = detail.words;
                    if (wordList != null) {
                        for (ParagrahResult.Detail.Word word : wordList) {
                            GradeResultImpl.Word wordResult = new GradeResultImpl.Word();
                            wordResult.score = word.score;
                            wordResult.word = word.text;
                            wordResultList.add(wordResult);
                        }
                    }
                }
            }
            gradeResult.setWordResultList(wordResultList);

        }
        return gradeResult;
    }
}
