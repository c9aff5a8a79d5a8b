/*
 * Supplies Api implementations built from Retrofit with a Gson converter and an OkHttp client that
 * writes each request and response, bodies included, to FZLogger.
 */
package com.fz.lib.loginshare.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fz.lib.logger.FZLogger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiInstance {

    /**
     * Created lazily by the first getInstance call and returned unchanged after that.
     */
    public static ApiInstance instance;

    public static ApiInstance getInstance(){
        if (instance == null) instance = new ApiInstance();

        return instance;
    }


    /**
     * Builds a new OkHttp client and Retrofit instance on every call; nothing is cached between
     * calls.
     */
    public Api getApi(){

        OkHttpClient.Builder okHttpClient = newOkHttp();

        OkHttpClient client = okHttpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("http://base")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(Api.class);

    }

    private OkHttpClient.Builder newOkHttp() {

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(@NonNull String line) {

                // Empty lines are dropped; lines starting with { or [ are taken as JSON bodies and
                // logged at debug level, every other line at info.
                if (!TextUtils.isEmpty(line)) {
                    // JSON 内容单独输出
                    if (line.startsWith("{")||line.startsWith("[")) {
                        FZLogger.debugWithTag(ApiInstance.class.getSimpleName(), line);
                    } else {
                        FZLogger.info(ApiInstance.class.getSimpleName(),line);
                    }
                }

            }
        });

        // BODY level logs request and response lines, headers and full bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClient.addInterceptor(logging);

        return okHttpClient;
    }

}
