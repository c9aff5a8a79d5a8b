/*
 * Volley request that returns the body as a string and reports results and errors to its own
 * listener interfaces. Those listeners also receive the request object, so one listener can tell
 * several requests apart. Volley's error listener is passed as null, and deliverError is
 * overridden to route errors to mErrorListerner instead.
 */
package com.cytato.liveclass.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends Request<String> {
    Listener mListerner;
    ErrorListener mErrorListerner;
    Map<String, String> mParams;

    /**
     * params is returned as-is by getParams to form the request body.
     */
    public StringRequest(int method, String url, Map<String, String> params, Listener listener, ErrorListener errorListener) {
        super(method, url, null);
        this.mListerner = listener;
        this.mErrorListerner = errorListener;
        this.mParams = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        Response _response;

        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            _response = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            _response = Response.error(new ParseError(e));
        }
        return _response;
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListerner != null)
            mListerner.onResponse(this, response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (mErrorListerner != null)
            mErrorListerner.onErrorResponse(this, error);
    }

    /**
     * Listener shapes that pass the originating Request along with the outcome.
     */
    public static interface Listener {
        public void onResponse(Request request, String response);
    }


    public static interface ErrorListener {
        public void onErrorResponse(Request request, VolleyError error);
    }
}
