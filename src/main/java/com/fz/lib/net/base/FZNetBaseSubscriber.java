/*
 * Handles one parsed FZResponse by its status code and shows a toast for failures. accept sends
 * status 1 to onSuccess, 0 to onFail, 403 to the manager's relogin listener, and any other code to
 * onOtherResponse, which by default also ends in onFail. Network errors go to the inner OnError
 * held in mOnError, which maps exception types to messages and calls the same onFail. Subclasses
 * override onSuccess and onFail to see every outcome.
 */
package com.fz.lib.net.base;

import android.widget.Toast;

import com.fz.lib.net.FZNetManager;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.TimeoutException;

public class FZNetBaseSubscriber<T extends FZResponse> implements Consumer<T> {

    /**
     * Shared fallback text for a null response or a null failure message; it is static, so
     * changing it affects every subscriber.
     */
    public static String errorMsg = "网络异常,请重新尝试";

    @Override
    public void accept(final T soot) throws Exception {
        if (soot != null) {
            switch (soot.status) {
                case FZResponse.STATUS_SUCCESS:
                    onSuccess(soot);
                    break;
                case FZResponse.STATUS_FAIL:
                    onFail(soot.msg);
                    break;
                // A 403 shows no toast unless the listener call throws; with no listener
                // registered, nothing happens.
                case FZResponse.STATUS_403:
                    try {
                        if (FZNetManager.getInstance().reLoginListener != null) {
                            FZNetManager.getInstance().reLoginListener.onReLogin();
                        }
                    } catch (Exception e) {
                        onFail(soot.msg);
                    }
                    break;
                // Codes with no case of their own, such as 2 or 404, land here.
                default:
                    onOtherResponse(soot.status, soot.msg);
                    break;
            }
        } else {
            onFail(errorMsg);
        }
    }

    /**
     * Any exception from building or showing the toast is caught here, so reporting a failure does
     * not throw out of the callback.
     */
    public void onFail(String fail) {
        try {
            if (fail != null) {
                Toast.makeText(FZNetManager.getInstance().context, fail, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(FZNetManager.getInstance().context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }//成功的回调


    public void onSuccess(T soot) {

    }

    public void onOtherResponse(int status, String msg) {
        onFail(msg);
    }

    public class OnError<Throwable> implements Consumer<Throwable> {
        @Override
        public void accept(Throwable e) throws Exception {
            if (e != null) {
                if (e instanceof UnknownHostException || e instanceof UnknownServiceException) {
                    onFail("当前网络不可用");
                } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                    onFail("请求超时，确保网络畅通后重试");
                } else onFail(e.toString());
            } else onFail("网络异常!");
        }
    }

    public FZNetBaseSubscriber<T>.OnError<Throwable> mOnError = new OnError<>();

}
