package com.core;

/**
 * The body of a successful HTTP request, or that it failed.
 */
public interface ResponseCallback {

    void responseSuccess(String data);

    void responseFail();
}
