package com.fz.childmodule.dubbing.utils;

import com.fz.lib.net.bean.FZResponse;

/**
 * Builds FZResponse objects for results that did not come from the server, so observers can
 * handle every outcome through the response's status.
 */
public class FZResponseFactory {

    /** A failed response (STATUS_FAIL) carrying msg and no data. */
    public static <T> FZResponse<T> createFailResponse(String msg) {
        FZResponse<T> response = new FZResponse<>();
        response.status = FZResponse.STATUS_FAIL;
        response.msg = msg;
        return response;
    }
}
