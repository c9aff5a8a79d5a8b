/*
 * Subscriber for the answer upload started in PassActiviy.uploadAnswers; it ignores both success
 * and failure.
 */
package com.fz.childmodule.stage.dubpass;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class PassActiviy$3 extends FZNetBaseSubscriber<FZResponse> {
    public PassActiviy$3(PassActiviy activity) {
    }

    @Override
    public void onSuccess(FZResponse response) {
    }

    @Override
    public void onFail(String msg) {
    }
}
