// Stand-in for the SingSound speech-scoring SDK's constants package (com.constraint), a vendor jar not served by Maven.
// What was recorded about the last unpacked on-device resource archive (a JSON string kept in
// preferences: "zipMD5", "isSaveSuccess" and one MD5 per file), and the list of resource files
// under an unpacked folder.
package com.constraint;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZipMD5Entity {
    public String zipMD5;
    public boolean isSaveSuccess;

    public ZipMD5Entity(String sdkJson) {
        if (sdkJson == null || sdkJson.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(sdkJson);
            zipMD5 = json.optString("zipMD5", null);
            isSaveSuccess = json.optBoolean("isSaveSuccess", false);
        } catch (JSONException e) {
            zipMD5 = null;
            isSaveSuccess = false;
        }
    }

    /** Every file under the unpacked folder, in name order. */
    public static List<String> getResourcePaths(File folder, OffLineSourceEnum source) {
        List<String> paths = new ArrayList<>();
        collect(folder, paths);
        Collections.sort(paths);
        return paths;
    }

    private static void collect(File file, List<String> paths) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            paths.add(file.getPath());
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(child, paths);
            }
        }
    }
}
