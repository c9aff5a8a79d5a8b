package cn.galvetor.fltv.net;

import org.json.JSONObject;

/**
 * 异步返回
 */
public interface HttpCallBack {

    /**
     * httpCallBack
     *
     * @param respStatus:状态码
     * @param response:返回参数
     */
    void onHttpCallBack(int respStatus, JSONObject response);
}
