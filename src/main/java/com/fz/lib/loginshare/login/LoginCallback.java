/*
 * Receives a login's outcome: a result, a cancel, or message with error code.
 */
package com.fz.lib.loginshare.login;

public interface LoginCallback {
    int SUCCESS=1;
    int CANCEL=2;
    int ERROR=3;
    void onSuccess(LoginResult loginResult);
    void onCancel();
    void onError(String msg,String error);

}
