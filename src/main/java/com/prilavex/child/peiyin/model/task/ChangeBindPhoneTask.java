/*
 * Submits an old phone number, a new phone number and a code through NetInterface.changeBindPhone
 * and reports the Result to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

/**
 * 更换绑定手机号任务
 */
public class ChangeBindPhoneTask extends
        ProgressTask<Result> {
    private String oldPhone;
    private String newPhone;
    private String code;
    private OnLoadFinishListener listener;

    public ChangeBindPhoneTask(Context context, String oldPhone, String newPhone, String code,
                               OnLoadFinishListener listener) {
        // No name is passed to the superclass, so the callback below tags the result with a fixed
        // string instead of taskName.
        super(context);
        this.oldPhone = oldPhone;
        this.newPhone = newPhone;
        this.code = code;
        this.listener = listener;
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().changeBindPhone(oldPhone, newPhone, code);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (listener != null) {
            // Listeners must match on this literal.
            listener.onLoadFinished("ChangeBindPhoneTask", result);
        }
    }

}
