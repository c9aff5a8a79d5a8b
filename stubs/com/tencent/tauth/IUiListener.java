// Stand-in for the Tencent QQ open SDK (com.tencent.connect / tauth / open), not served by Maven.
// The result listener of every QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
