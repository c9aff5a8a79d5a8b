/*
 * Reads the phonogram list packaged as a raw resource and indexes it by each entry's key.
 */
package com.fz.lib.lib_grade;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradeUtils {

    /**
     * Parses the resource again on each call and returns a new map; if any exception occurs, it is
     * printed and the entries added so far are returned, often none.
     */
    public static Map<String, GradePhonogram> getGradePhonograms(Context context) {
        Map<String, GradePhonogram> phonogramMap = new HashMap<>();
        try {
            InputStream is = context.getResources().openRawResource(R.raw.phonogram);
            InputStreamReader isr = new InputStreamReader(is);
            List<GradePhonogram> phonograms = new Gson().fromJson(isr, new TypeToken<List<GradePhonogram>>() {
            }.getType());

            if (phonograms != null) {
                for (GradePhonogram phonogram : phonograms) {
                    // When two entries share a key, the later entry in the list replaces the
                    // earlier one.
                    phonogramMap.put(phonogram.key, phonogram);
                }
            }
            // An error while closing is only printed, so the filled map is still returned.
            try {
                isr.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phonogramMap;
    }
}
