/*
 * Sends a refusal for an UnprogressedMatter on a background task and hands the Result to a
 * listener. The task is tagged with this class's simple name.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class RefuseApplyOrInviteTask extends ProgressTask<Result> {

    private UnprogressedMatter matter;
    private OnLoadFinishListener finishListener;

    protected RefuseApplyOrInviteTask(Context context, OnLoadFinishListener finishListener, UnprogressedMatter matter) {
        // The simple class name becomes taskName, the key that listeners compare against to route
        // the result.
        super(context, RefuseApplyOrInviteTask.class.getSimpleName());
        this.finishListener = finishListener;
        this.matter = matter;
    }

    @Override
    protected Result getData() throws Exception {
        // Type 1 calls refuseJoin with the group and the sender's from_uid; any other type calls
        // selfRefuse with only the group id.
        return matter.type == 1 ? NetInterface
                .getInstance()
                .refuseJoin(context, matter.group_id, matter.from_uid)
                : NetInterface.getInstance().selfRefuse(context,matter.group_id);
    }

    @Override
    protected void onLoadFinished(Result t) {
        // A null listener is allowed; the result is then dropped.
        if (finishListener != null) {
            finishListener.OnLoadFinished(taskName, t);
        }
    }

}
