package com.fz.childmodule.dubbing.common.copyrightVideo;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CopyrightVideoRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CopyrightVideoRequestApi api;
    /**
     * Static, so one container is shared across instances; it stays null until resetDisposables
     * first runs.
     */
    public static CompositeDisposable sharedDisposables;

    // Releases the previous shared container, if any, and replaces it with a new one
    public static CompositeDisposable resetDisposables() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2117, new Class[0],
                CompositeDisposable.class);
        if (result.isSupported) {
            return (CompositeDisposable) result.result;
        }
        // Disposing cancels all subscriptions added to the old container, so their handlers no
        // longer fire.
        if (sharedDisposables != null) {
            sharedDisposables.dispose();
            sharedDisposables = null;
        }
        sharedDisposables = new CompositeDisposable();
        return sharedDisposables;
    }

    public String md5(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 2122,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Null or empty input returns an empty string instead of a digest.
        if (!TextUtils.isEmpty(text)) {
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("Huh, MD5 should be supported?", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Huh, UTF-8 should be supported?", e);
            }

            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int i;

                // Java bytes are signed, so negative values are shifted into 0..255: byte -1
                // becomes 255 and prints as ff.
                if (b < 0) {
                    i = 256 + b;
                } else {
                    i = b;
                }

                // Pads single hex digits: a value of 10 becomes 0a, so each byte yields two
                // characters and a 16-byte digest gives 32.
                if (i < 16) {
                    hex.append("0");
                }

                hex.append(Integer.toHexString(i));
            }
            return hex.toString();
        } else {
            return "";
        }
    }

    public CopyrightVideoRequestApi getApi(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 2121,
                new Class[]{String.class}, CopyrightVideoRequestApi.class);
        if (result.isSupported) {
            return (CopyrightVideoRequestApi) result.result;
        }
        // The client is built once; later calls return it unchanged and ignore their url argument,
        // so every request uses the first base url given.
        if (api == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            OkHttpClient.Builder okhttpbuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies, including headers.
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okhttpbuilder.addInterceptor(logInterceptor);
            OkHttpClient okHttpClient = okhttpbuilder.build();
            builder.client(okHttpClient).baseUrl(url);
            // Gson parses the JSON replies into the response types, and the RxJava2 adapter lets
            // the api methods return Observable.
            Retrofit retrofit = builder.addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            api = retrofit.create(CopyrightVideoRequestApi.class);
        }
        return api;
    }

    /**
     * A single callback covers both outcomes: a usable url on success and null for every failure
     * the handlers see.
     */
    public interface FZCopyrightVideoRequestListener {
        void onSuccess(String url);
    }
}
