package com.fz.lib.childbase.utils.translate;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Looks words up in the online dictionary and hands each result to the one callback set with
 * {@link #setCallBack(TranslateRequestCallBack)}, on the main thread.
 */
public class TranslateRequest {
    /**
     * Dictionary query url; the word is appended. It answers JSON with query, errorCode and
     * basic {phonetic, us-phonetic, uk-phonetic, explains[]}.
     */
    public static String TRANSLATE_URL = "http://fanyi.youdao.com/openapi.do?type=data&doctype=json&version=1.1&q=";

    public static TranslateRequest instance;

    public final OkHttpClient client = new OkHttpClient();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public TranslateRequestCallBack callBack;

    public static synchronized TranslateRequest getInstance() {
        if (instance == null) {
            instance = new TranslateRequest();
        }
        return instance;
    }

    public void setCallBack(TranslateRequestCallBack callBack) {
        this.callBack = callBack;
    }

    /** Looks the word up and answers through the given callback (it becomes the current one). */
    public void translate(String word, TranslateRequestCallBack callBack) {
        setCallBack(callBack);
        translate(word);
    }

    public void translateWord(String word) {
        translate(word);
    }

    public void translate(final String word) {
        String url;
        try {
            url = TRANSLATE_URL + URLEncoder.encode(word == null ? "" : word, "UTF-8");
        } catch (Exception e) {
            deliver(null, word);
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, word);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                TranslateInfo info = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        info = parse(response.body().string(), word);
                    }
                } catch (Exception e) {
                    info = null;
                } finally {
                    response.close();
                }
                deliver(info, word);
            }
        });
    }

    /**
     * The entry in the dictionary's answer, or null when the answer holds none.
     */
    public static TranslateInfo parse(String json, String word) throws Exception {
        JSONObject object = new JSONObject(json);
        if (object.optInt("errorCode", 0) != 0) {
            return null;
        }
        JSONObject basic = object.optJSONObject("basic");
        if (basic == null) {
            return null;
        }
        TranslateInfo info = new TranslateInfo();
        info.word = object.optString("query", word);
        info.usphonetic = basic.optString("us-phonetic", basic.optString("phonetic", ""));
        info.ukphonetic = basic.optString("uk-phonetic", basic.optString("phonetic", ""));
        StringBuilder meaning = new StringBuilder();
        JSONArray explains = basic.optJSONArray("explains");
        if (explains != null) {
            for (int i = 0; i < explains.length(); i++) {
                meaning.append(explains.optString(i)).append('\n');
            }
        }
        info.meaning = meaning.toString();
        return info;
    }

    public void deliver(final TranslateInfo info, final String word) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.translateCallBack(info, word);
                }
            }
        });
    }
}
