/*
 * Reports a start, a typed result with a code and URL, or an error.
 */
package com.fz.lib_ffmpeg.box.impl;

public interface ICommonCallback<T> {
    public void onResult(T o, int code, String url);
    public void onError(String msg);
    public void onStart();
}
