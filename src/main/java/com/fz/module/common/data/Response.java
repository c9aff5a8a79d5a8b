/*
 * Holds an integer status, a message and a typed payload; the constants name the success, failure
 * and 403 status values.
 */
package com.fz.module.common.data;

public class Response<T> implements IKeep {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 0;
    public static final int STATUS_403 = 403;

    public Response(String message) {
    }

    public Response(int status) {
        this.status = status;
    }

    public int status;
    public String msg;
    public T data;

}
