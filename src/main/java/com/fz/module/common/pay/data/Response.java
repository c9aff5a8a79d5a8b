/*
 * Envelope for a server reply: a status code compared against the constants here, a message, and a
 * typed payload.
 */
package com.fz.module.common.pay.data;

public class Response<T> implements IKeep {

    public static final int STATUS_FAIL = 0;
    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_403 = 403;

    /**
     * Leaves status at 0, which equals STATUS_FAIL.
     */
    public Response() {
    }

    public Response(int status) {
        this.status = status;
    }

    /**
     * 状态码，标示请求结果
     */
    public int status;
    /**
     * 服务返回的信息
     */
    public String msg;
    /**
     * 服务器下发的数据
     */
    public T data;
}
