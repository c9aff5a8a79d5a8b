/*
 * Builds a detailed GradeResult from a sentence grading response: overall, accuracy, integrity and
 * fluency scores, the reference text, and a list of words with timing and phone scores. Gson
 * decodes the text into Response<SentenceResult>, using DetailDeserializer for each Detail entry,
 * and the fields are then copied into GradeResultImpl objects. Null is returned when the result
 * field is absent.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.chisheng.response.DetailDeserializer;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.fz.lib.lib_grade.chisheng.response.SentenceResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SentenceResultParser implements IResultParser {

    @Override
    public GradeResult parseResult(String result) {
        // Only Detail entries get a custom adapter here, so Request is mapped by Gson's default
        // reflection.
        Gson gson = new GsonBuilder().
                registerTypeAdapter(SentenceResult.Detail.class, new DetailDeserializer()).
                create();
        Response<SentenceResult> response = gson.fromJson(result, new TypeToken<Response<SentenceResult>>() {
        }.getType());
        SentenceResult sentenceResult = response.result;
        GradeResult gradeResult = null;
        if (sentenceResult != null) {
            gradeResult = new GradeResultImpl();
            gradeResult.setOriginalResult(result);
            gradeResult.setTotalScore(sentenceResult.overall);
            gradeResult.setAccuracyScore(sentenceResult.accuracy);
            gradeResult.setIntegrityScore(sentenceResult.integrity);
            // Fluency is read from the nested overall value, so the fluency object must be present
            // in the result.
            gradeResult.setFluencyScore(sentenceResult.fluency.overall);
            // refText must be present, since it is dereferenced without a null check.
            gradeResult.setText(response.params.request.refText.toString());
            gradeResult.setAudioUrl(response.audioUrl);
            gradeResult.setTokenId(response.tokenId);
            ArrayList<GradeResult.WordResult> wordResultList = new ArrayList<>();
            List<SentenceResult.Detail> detailList = sentenceResult.details;
            if (detailList != null) {
                for (SentenceResult.Detail word : detailList) {
                    // Entries with type 1 produce no WordResult; for example, four details where
                    // one has type 1 give three words.
                    if (word.type == 1) {
                        continue;
                    }
                    GradeResultImpl.Word wordResult = new GradeResultImpl.Word();
                    wordResult.score = word.score;
                    wordResult.word = word.text;
                    // Timing and per-word fluency values are copied as they are, with no unit
                    // conversion.
                    wordResult.dur = word.dur;
                    wordResult.end = word.end;
                    wordResult.start = word.start;
                    wordResult.fluency = word.fluency;
                    ArrayList<GradeResult.WordPhoneResult> wordPhoneResults = new ArrayList<>();
                    List<SentenceResult.Detail.Phone> phoneList = word.phone;
                    if (phoneList != null) {
                        for (SentenceResult.Detail.Phone phone : phoneList) {
                            GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                            wordPhone.phone = phone.text;
                            wordPhone.score = phone.score;
                            wordPhoneResults.add(wordPhone);
                        }
                    }
                    // Each word gets a phone list, which is empty when the entry has no phones.
                    wordResult.setPhoneResults(wordPhoneResults);
                    wordResultList.add(wordResult);
                }
            }
            // The word list is always set, possibly empty, whenever a result exists.
            gradeResult.setWordResultList(wordResultList);
        }
        return gradeResult;
    }
}
