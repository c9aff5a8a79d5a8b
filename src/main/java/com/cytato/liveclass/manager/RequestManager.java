package com.cytato.liveclass.manager;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.cytato.liveclass.request.GsonRequest;
import com.cytato.liveclass.request.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Helper class that is used to provide references to the initialized RequestQueue
 */
public class RequestManager {
    /**
     * Default tag given to requests added with no tag of their own.
     */
    public static final String TAG = "VolleyPatterns";

    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    /**
     * Must run before any request is added, or getRequestQueue throws. Calling it again replaces
     * the queue, and requests already on the old one are not moved over.
     */
    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context, null);
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Adds the specified request to the global queue using the Default TAG.
     */
    public static <T> void addToRequestQueue(Request<T> req) {
        addToRequestQueue(req, null);
    }

    /**
     * Adds the specified request to the global queue, if tag is specified then it is used else Default TAG is used.
     */
    public static <T> void addToRequestQueue(Request<T> req, Object tag) {
        // Requests without a tag share TAG, so cancelPendingRequests(TAG) cancels all of them at
        // once.
        req.setTag(tag == null ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Cancels all pending requests by the specified TAG,
     * it is important to specify a TAG so that the pending/ongoing requests can be cancelled.
     */
    public static void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public static void executeRequest(Request<?> request, Object tag) {
        addToRequestQueue(request, tag);
    }

    public static <T> void executeRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                                          Response.Listener<T> listener, Response.ErrorListener errorListener, Object tag) {
        if (method == Request.Method.GET) {
            // For GET the params go into the URL and the request body gets null. For other methods
            // the params are handed to the request to send.
            String uri = buildUri(url, params);
            addToRequestQueue(new GsonRequest.Builder(method, uri, clazz, null, listener, errorListener)
                    .build(), tag);
        } else {
            addToRequestQueue(new GsonRequest.Builder(method, url, clazz, params, listener, errorListener)
                    .build(), tag);
        }
    }

    /**
     * Requests added here get the given tag, or the default TAG when the tag is null, so they can
     * be canceled by that tag.
     */
    public static Request<String> executeRequest(int method, String url, Map<String, String> params, StringRequest.Listener listener, StringRequest.ErrorListener errorListener, Object tag) {
        StringRequest request = null;
        if (method == Request.Method.GET) {
            String uri = buildUri(url, params);
            request = new StringRequest(method, uri, null, listener, errorListener);
            addToRequestQueue(request, tag);
        } else {
            request = new StringRequest(method, url, params, listener, errorListener);
            addToRequestQueue(request, tag);
        }

        return request;
    }

    /**
     * Appends each entry as an encoded query parameter in the map's iteration order, which for a
     * HashMap has no fixed order. A null key or value throws NullPointerException from toString,
     * so every value put in a report map must be non-null.
     */
    public static String buildUri(String url, Map<?, ?> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();

        for (Map.Entry<?, ?> entry : params.entrySet()) {
            // The build() result here is not used. Only the appendQueryParameter call on the
            // builder has an effect.
            builder.appendQueryParameter(entry.getKey().toString(), entry.getValue().toString()).build();
        }

        return builder.toString();
    }

    /**
     * UTF-8 is always supported by the JVM, so the catch branch only exists to satisfy the checked
     * exception.
     */
    static String urlEncodeUTF8(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    public class CallBack implements Response.ErrorListener, Response.Listener<String> {

        Request<String> mRequest;

        public CallBack(Request<String> request) {
            super();
            this.mRequest = request;
        }

        @Override
        public void onErrorResponse(VolleyError error) {

        }

        @Override
        public void onResponse(String response) {

        }
    }
}
