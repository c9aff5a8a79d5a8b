/*
 * Builds the request echo inside a Response, reducing refText to one string whether the JSON gives
 * it as plain text or as an object.
 */
package com.fz.lib.lib_grade.chisheng.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RequestDeserializer implements JsonDeserializer<Response.Params.Request> {
    @Override
    public Response.Params.Request deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Response.Params.Request request = new Response.Params.Request();
        JsonObject jsonObject = json.getAsJsonObject();
        // coreType and refText are read without a null check, so both keys must be present.
        request.coreType = jsonObject.get("coreType").getAsString();
        // Without textMode the field keeps its default 0.
        if (jsonObject.get("textMode") != null) {
            request.textMode = jsonObject.get("textMode").getAsInt();
        }

        if (jsonObject.get("refText").isJsonObject()) {
            JsonObject object = jsonObject.get("refText").getAsJsonObject();
            // From an object, "lm" wins. Otherwise the "word" of the first wordlist entry is used,
            // and any break in that chain, such as an empty array, gives "". With neither key,
            // refText stays null.
            if (object.get("lm") != null) {
                request.refText = object.get("lm").getAsString();
            } else if (object.get("wordlist") != null) {
                try {
                    request.refText = object.get("wordlist").getAsJsonArray().get(0)
                            .getAsJsonObject().get("word").getAsString();
                } catch (Exception e) {
                    request.refText = "";
                }
            }
        } else {
            request.refText = jsonObject.get("refText").getAsString();
        }
        return request;
    }
}
