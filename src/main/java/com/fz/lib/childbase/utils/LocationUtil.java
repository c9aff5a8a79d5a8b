/*
 * Maps area codes to province and city names, using two tables loaded lazily from the raw resource
 * unidic into static fields. loadTables keeps key "100" as JSON text (codeTable, looked up by the
 * two-character province prefix). It parses key "101" into cityNameMap, which maps a full code to
 * a city name. Each lookup method loads the tables when they are missing, so callers only pass a
 * Context.
 */
package com.fz.lib.childbase.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.CommonHelper;

import com.fz.lib.childbase.R;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LocationUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * JSON text of the province table; it is searched with Utils.getJsonString rather than parsed.
     */
    public static String codeTable;
    /**
     * Maps a full area code to a city name; it is null until loadTables runs.
     */
    public static HashMap<String, String> cityNameMap;

    public static void loadTables(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 28178, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        String content = Utils.readRawResource(context, R.raw.unidic);
        codeTable = Utils.getJsonString(content, "100");
        String cityJson = Utils.getJsonString(content, "101");
        // The TypeToken keeps the generic map type, so Gson builds a map with String keys and
        // values.
        cityNameMap = (HashMap) getGson().fromJson(cityJson, (new TypeToken<HashMap<String, String>>() {
        }).getType());
    }

    public static String getFullCityName(Context context, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, code}, (Object) null, changeQuickRedirect, true, 28182, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (code != null && !code.equals("0") && !code.equals("null")) {
            if (cityNameMap == null || isEmpty(codeTable)) {
                loadTables(context);
            }

            StringBuffer buffer = new StringBuffer();
            // The province is the first two characters. For "110105", the province name comes from
            // key "11" and the city name from the whole code, and the two are joined with nothing
            // between them.
            String provinceCode = code.substring(0, 2);
            buffer.append(Utils.getJsonString(codeTable, provinceCode));
            String cityName = (String) cityNameMap.get(code);
            if (cityName != null) {
                // A code that is not in cityNameMap gives only the province name.
                buffer.append("" + cityName);
            }

            return buffer.toString();
        } else {
            return "";
        }
    }

    public static String getCityName(Context context, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, code}, (Object) null, changeQuickRedirect, true, 28181, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(code)) {
            return "";
        } else {
            if (cityNameMap == null || isEmpty(codeTable)) {
                loadTables(context);
            }

            // Returns null when the code is not in the table.
            return (String) cityNameMap.get(code);
        }
    }

    /**
     * The name of the city with the area code (the same as {@link #getCityName}).
     */
    public static String getCity(Context context, String code) {
        return getCityName(context, code);
    }

    public static String stripCitySuffix(Context context, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, (Object) null, changeQuickRedirect, true, 28184, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // When name ends with the string resource lib_childbase_city, the result comes from
            // CommonHelper.substringFromEnd(name, 1, 0); otherwise name, null included, is
            // returned unchanged.
            return name != null && name.length() >= 1 && name.endsWith(context.getString(R.string.lib_childbase_city)) ? CommonHelper.substringFromEnd(name, 1, 0) : name;
        }
    }

    public static String getCityCode(Context context, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, (Object) null, changeQuickRedirect, true, 28180, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (isEmpty(name)) {
            // A blank or null name maps to "0", the same code returned when no city matches.
            return "0";
        } else {
            if (cityNameMap == null) {
                loadTables(context);
            }

            // The reverse lookup scans every entry; if two codes share a name, the one HashMap
            // iteration reaches first is returned.
            Set entries = cityNameMap.entrySet();
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                if (name.equals(entry.getValue())) {
                    Log.v("LocationUtil", CommonHelper.newBuilderOf("getCityCode:").append((String) entry.getKey()).toString());
                    return (String) entry.getKey();
                }
            }

            return "0";
        }
    }

    private static Gson getGson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 28186, new Class[0], Gson.class);
        if (result.isSupported) {
            return (Gson) result.result;
        } else {
            // Builds a new Gson on each call; its naming policy and date format do not affect the
            // String map parsed here.
            return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        }
    }

    public static boolean isEmpty(String localString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localString}, (Object) null, changeQuickRedirect, true, 28187, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (localString == null) {
            return true;
        } else {
            // A string of only whitespace counts as empty, unlike TextUtils.isEmpty, which
            // getCityName uses.
            return localString.trim().length() == 0;
        }
    }
}
