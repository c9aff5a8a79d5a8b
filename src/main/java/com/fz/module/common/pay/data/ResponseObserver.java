/*
 * Turns a single Response into either onResult or onError according to its status code. Subclasses
 * then handle only successful payloads plus one error path, and must still supply onSubscribe.
 */
package com.fz.module.common.pay.data;

import io.reactivex.SingleObserver;

import java.util.Locale;

public abstract class ResponseObserver<T extends Response> implements SingleObserver<T>{

    @Override
    public void onSuccess(T response) {
        // Status 1 goes to onResult, 0 to ServerException and 403 to AuthException. Any other
        // status, e.g. 500 with msg busy, becomes a ServerException with the message (500)busy. An
        // exception thrown inside onResult is also routed to onError.
        switch (response.status) {
            case Response.STATUS_SUCCESS:
                try {
                    onResult(response);
                } catch (Exception exception) {
                    onError(exception);
                }
                break;

            case Response.STATUS_FAIL:
                // 服务返回错误
                onError(new ServerException(response.msg));
                break;
            //用户权限异常
            case Response.STATUS_403:
                onError(new AuthException(response.msg));
                break;
            default:
                onError(new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
                break;
        }
    }

    public abstract void onResult(T data);


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof AuthException) {
            // 权限验证异常
        }
    }

    /**
     * 权限异常
     */
    public static class AuthException extends Exception {
        public AuthException(String message) {
            super(message);
        }
    }

    /**
     * 服务返回错误时使用
     */
    public static class ServerException extends Exception {
        public ServerException(String message) {
            super(message);
        }
    }
}
