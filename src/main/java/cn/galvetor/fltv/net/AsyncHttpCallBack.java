package cn.galvetor.fltv.net;

import org.json.JSONObject;

/**
 * 异步返回2
 */
public interface AsyncHttpCallBack {

    /**
     * httpCallBack
     *
     * @param isError:错误
     * @param response:返回参数
     */
    void asyncHttpCallBack(boolean isError, boolean isException, boolean isFailure, JSONObject response);
}
