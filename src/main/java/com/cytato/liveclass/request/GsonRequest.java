/*
 * Volley request that attaches a bearer token from the current class info, sends form parameters,
 * and turns a JSON reply into an object of the requested class or into an error. The body must be
 * a JSON object with a status field. A numeric status of 1 or a string status of "ok" yields a
 * success deserialized from the whole body; any other status becomes a CommmonException carrying
 * the msg field. Instances come only from Builder.build(), since every constructor is private.
 */
package com.cytato.liveclass.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.c.a.f;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.exception.CommmonException;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.utils.Json;
import com.cytato.liveclass.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;
    private final Map<String, String> params;


    private GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, null, listener, errorListener);
    }

    private GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mClazz = clazz;
        this.params = params;
        this.mListener = listener;
    }

    /**
     * The builder's headers map is handed to the params slot, so getParams returns it as the form
     * body; request headers come only from getHeaders.
     */
    private GsonRequest(Builder<T> mBuilder) {
        this(mBuilder.method, mBuilder.url, mBuilder.clazz, mBuilder.headers, mBuilder.listener, mBuilder.errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> header = null;
        WCRClassJoinInfo classInfo = LiveClassManager.getInstance().getClassInfo();
        if (classInfo != null && !TextUtils.isEmpty(classInfo.getUser().getUserToken())) {
            header = new HashMap<String, String>();
            header.put("Authorization", "Bearer " + classInfo.getUser().getUserToken());
        } else {
            header = super.getHeaders();
        }
        return header;
    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response _response;
        try {
            String dataString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            LogUtils.getInstance().e("JSON STRING ==>>", dataString);

            final JsonObject mJsonObject = new JsonParser().parse(dataString).getAsJsonObject();
            // Numeric status path: status 1 parses the body into mClazz, while status 0 with msg x
            // yields CommmonException(x).
            try {
                int status = mJsonObject.get("status").getAsInt();
                switch (status) {
                    case 1:
                        _response = Response.success(Json.get().toObject(dataString, mClazz), HttpHeaderParser.parseCacheHeaders(response));
                        break;
                    default:
                        _response = Response.error(new CommmonException(mJsonObject.get("msg").getAsString()));
                }
            } catch (Exception e) {
                String status = mJsonObject.get("status").getAsString();
                if (status.equals("ok")) {
                    _response = Response.success(Json.get().toObject(dataString, mClazz), HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    _response = Response.error(new CommmonException(mJsonObject.get("msg").getAsString()));
                }
            }
        } catch (UnsupportedEncodingException e) {
            _response = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            f.a(e, "exception");
            _response = Response.error(new ParseError(e));
        }
        return _response;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        f.a(volleyError, "exception");
        return super.parseNetworkError(volleyError);
    }

    /**
     * Collects the request settings; build() passes them to the private constructor.
     */
    public static class Builder<T> {
        private int method;
        private String url;
        private Map<String, String> headers;
        private Class<T> clazz;
        private Response.Listener<T> listener;
        private Response.ErrorListener errorListener;

        /**
         * Shorthand for a GET with no parameters.
         */
        public Builder(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            this(Method.GET, url, clazz, null, listener, errorListener);
        }

        public Builder(int method, String url, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            this.method = method;
            this.url = url;
            this.headers = headers;
            this.clazz = clazz;
            this.listener = listener;
            this.errorListener = errorListener;
        }

        public GsonRequest<T> build() {
            return new GsonRequest<T>(this);
        }
    }
}
