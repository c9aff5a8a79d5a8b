/*
 * Builds a GradeResult from a word grading response: the overall score, reference text, audio URL
 * and token id, plus per-word scores with their phone scores when details are present. Decoding
 * uses a plain Gson with no custom adapters into Response<WordResult>. Null is returned when the
 * result field is missing.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.fz.lib.lib_grade.chisheng.response.WordResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WordResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        Gson gson = new Gson();
        Response<WordResult> response = gson.fromJson(result,
                new TypeToken<Response<WordResult>>() {
                }.getType());
        WordResult wordResult = response.result;
        GradeResult gradeResult = null;
        if (wordResult != null) {
            gradeResult = new GradeResultImpl();
            gradeResult.setTotalScore(wordResult.overall);
            // Precondition: params.request.refText must be present, since it is dereferenced
            // without a null check.
            gradeResult.setText(response.params.request.refText.toString());
            gradeResult.setAudioUrl(response.audioUrl);
            gradeResult.setTokenId(response.tokenId);
            // setWordResultList is called only when details is non-null, so a response without
            // details leaves the word list untouched.
            if (wordResult.details != null) {
                ArrayList<GradeResult.WordResult> wordResultList = new ArrayList<>();
                for (WordResult.Detail word : wordResult.details) {
                    GradeResultImpl.Word wordResult1 = new GradeResultImpl.Word();
                    // Only score and text are copied for each word; no timing fields are read
                    // here.
                    wordResult1.score = word.score;
                    wordResult1.word = word.text;
                    // A word whose phone list is null still gets an empty phone list rather than
                    // none.
                    ArrayList<GradeResult.WordPhoneResult> wordPhoneResults = new ArrayList<>();
                    List<WordResult.Detail.Phone> phoneList = word.phone;
                    if (phoneList != null) {
                        for (WordResult.Detail.Phone phone : phoneList) {
                            GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                            wordPhone.phone = phone.text;
                            wordPhone.score = phone.score;
                            wordPhoneResults.add(wordPhone);
                        }
                    }
                    wordResult1.setPhoneResults(wordPhoneResults);
                    wordResultList.add(wordResult1);
                }
                gradeResult.setWordResultList(wordResultList);
            }
        }
        return gradeResult;
    }
}
