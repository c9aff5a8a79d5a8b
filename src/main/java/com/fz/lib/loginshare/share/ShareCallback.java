/*
 * Receives a share's outcome: success, cancel, or an error with a message and code.
 */
package com.fz.lib.loginshare.share;

public interface ShareCallback {

    int SUCCESS = 1;
    int CANCEL = 2;
    int ERROR = 3;

    void onSuccess();

    void onCancel();

    void onError(String message, String code);

}
