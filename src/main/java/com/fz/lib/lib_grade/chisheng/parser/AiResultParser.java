/*
 * Turns a raw JSON grading response into a GradeResult carrying only the overall score, audio URL
 * and token id. Gson decodes the text into Response<PhoneticResult>, and RequestDeserializer
 * builds the Request section. When the decoded result field is null, the method returns null.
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

public class AiResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        // A new Gson is built on every call, so no parser state is shared between calls.
        Gson gson = new GsonBuilder().
                registerTypeAdapter(Response.Params.Request.class, new RequestDeserializer()).
                create();
        Response<PhoneticResult> response = gson.fromJson(result,
                new TypeToken<Response<PhoneticResult>>() {
                }.getType());
        PhoneticResult phoneticResult = response.result;
        GradeResult gradeResult = null;
        if(phoneticResult != null){
            gradeResult = new GradeResultImpl();
            gradeResult.setTotalScore(phoneticResult.overall);
            gradeResult.setAudioUrl(response.audioUrl);
            gradeResult.setTokenId(response.tokenId);
        }
        return gradeResult;
    }
}
