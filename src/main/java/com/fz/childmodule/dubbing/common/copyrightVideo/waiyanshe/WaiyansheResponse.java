package com.fz.childmodule.dubbing.common.copyrightVideo.waiyanshe;

/**
 * Envelope of the Waiyanshe (FLTRP) copyright-video server: code 0 means success, data holds the
 * answer.
 */
public class WaiyansheResponse<T> {
    public int code;
    public String msg;
    public T data;
}
