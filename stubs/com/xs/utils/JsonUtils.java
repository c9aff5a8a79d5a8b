// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// Reads the SDK's server configuration JSON into the config entities (by field name, with Gson);
// unreadable JSON gives null.
package com.xs.utils;

import com.core.entity.BasicUrlsEntity;
import com.core.entity.ServiceConfigEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static ServiceConfigEntity parseServiceConfigJson(String data) {
        try {
            return GSON.fromJson(data, ServiceConfigEntity.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static BasicUrlsEntity parseBasicJson(String data, boolean isControlDevice) {
        try {
            return GSON.fromJson(data, BasicUrlsEntity.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
