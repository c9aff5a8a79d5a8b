package cn.galvetor.fltv.net;

import org.json.JSONObject;

/**
 * 异步返回2
 */
public interface AsyncGoHttpCallBack {

    /**
     * httpCallBack
     *
     * @param statusCode:                      状态码
     *            isError:错误
     * @param response:返回参数
     */
    void asyncHttpCallBack(int statusCode, boolean isError, boolean isException, boolean isFailure, JSONObject response);
}
