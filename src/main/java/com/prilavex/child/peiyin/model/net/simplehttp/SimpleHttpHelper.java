/*
 * Adapts the HttpHelper contract onto the shared HttpUtil instance. POST parameters are run
 * through AuthHelper.md5Params before sending, while both GET forms pass the URL, and the optional
 * cache time, through unchanged.
 */
package com.prilavex.child.peiyin.model.net.simplehttp;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.model.net.AuthHelper;
import com.prilavex.child.peiyin.model.net.base.HttpHelper;

import java.util.List;

import org.apache.http.NameValuePair;

public class SimpleHttpHelper extends HttpHelper {

    private HttpUtil mHttpUtil;

    public SimpleHttpHelper() {
        // Fetched once per helper, using the application instance as context.
        mHttpUtil = HttpUtil.getInstace(IShowDubbingApplication.getInstance());
    }

    @Override
    public String httpPostRequestJson(String strUrl, List<NameValuePair> Params)
            throws Exception {
        // Signing happens here, so callers pass raw parameters.
        return mHttpUtil.httpPostRequestJson(strUrl, AuthHelper.md5Params(Params));
    }

    @Override
    public String httpGetRequestJson(String strUrl) throws Exception {
        return mHttpUtil.httpGetRequestJson(strUrl);
    }

    @Override
    public String httpGetRequestJson(String strUrl, int cache_time) throws Exception {
        return mHttpUtil.httpGetRequestJson(strUrl, cache_time);
    }
}
