/*
 * Turns one JSON object into a SentenceResult.Detail by copying each field by hand, so that absent
 * keys get defaults and a "phone" value given as an object does not break parsing. Entries of a
 * "phone" array go back through the Gson context one by one.
 */
package com.fz.lib.lib_grade.chisheng.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DetailDeserializer implements JsonDeserializer<SentenceResult.Detail> {
    @Override
    public SentenceResult.Detail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        SentenceResult.Detail detail = new SentenceResult.Detail();
        // An absent numeric key leaves 0, and a present one must hold a value that getAsInt
        // accepts.
        detail.type = jsonObject.get("type") != null ? jsonObject.get("type").getAsInt() : 0;
        detail.dur = jsonObject.get("dur") != null ? jsonObject.get("dur").getAsInt() : 0;
        detail.end = jsonObject.get("end") != null ? jsonObject.get("end").getAsInt() : 0;
        detail.fluency = jsonObject.get("fluency") != null ? jsonObject.get("fluency").getAsInt() : 0;
        detail.score = jsonObject.get("score") != null ? jsonObject.get("score").getAsInt() : 0;
        detail.start = jsonObject.get("start") != null ? jsonObject.get("start").getAsInt() : 0;
        // The JSON key "char" fills text, and an absent key gives "" rather than null.
        detail.text = jsonObject.get("char") != null ? jsonObject.get("char").getAsString() : "";

        // Only an array yields a list: an absent key or a single object both leave phone null, so
        // callers must check for null.
        if (jsonObject.get("phone") == null) {
            detail.phone = null;
        } else if (jsonObject.get("phone").isJsonObject()) {
            detail.phone = null;
        } else {
            List<SentenceResult.Detail.Phone> list = new ArrayList<>();
            JsonArray array = jsonObject.get("phone").getAsJsonArray();
            for (JsonElement element : array) {
                list.add(context.deserialize(element, SentenceResult.Detail.Phone.class));
            }
            detail.phone = list;
        }
        return detail;
    }
}
