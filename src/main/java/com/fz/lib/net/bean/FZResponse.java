/*
 * Common envelope for server replies: an int status, a message, a payload of type T and a list of
 * MiniData popup entries.
 */
package com.fz.lib.net.bean;

import java.io.Serializable;
import java.util.List;

public class FZResponse<T> implements Serializable {

    public static final int STATUS_FAIL = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_NO_CLASS = 2;

    public static final int STATUS_403 = 403;//需重新登录
    public static final int STATUS_OFFLINE = 404;


    public int status;
    public String msg;
    public T data;
    public List<MiniData> mini_toast;
}
