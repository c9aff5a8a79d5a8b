/*
 * Converts a grading response decoded as Response<PhoneticResult> into a GradeResult holding the
 * overall score, audio URL and token id. RequestDeserializer builds the Request section during
 * decoding. When the JSON has no result field, null is returned instead of a GradeResult.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.chisheng.response.PhoneticResult;
import com.fz.lib.lib_grade.chisheng.response.RequestDeserializer;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class PhoneticResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        Gson gson = new GsonBuilder().
                registerTypeAdapter(Response.Params.Request.class, new RequestDeserializer()).
                create();
        Response<PhoneticResult> response = gson.fromJson(result,
                new TypeToken<Response<PhoneticResult>>() {
                }.getType());
        PhoneticResult phoneticResult = response.result;
        GradeResult gradeResult = null;
        // No word or phone lists are filled here, only the three top-level values.
        if(phoneticResult != null){
            gradeResult = new GradeResultImpl();
            gradeResult.setTotalScore(phoneticResult.overall);
            gradeResult.setAudioUrl(response.audioUrl);
            gradeResult.setTokenId(response.tokenId);
        }
        return gradeResult;
    }
}
