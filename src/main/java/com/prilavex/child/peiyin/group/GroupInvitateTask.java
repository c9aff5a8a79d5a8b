/*
 * Sends a group invitation request through NetInterface when ProgressTask calls getData, then
 * passes the Result to an optional listener along with the task name.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class GroupInvitateTask extends ProgressTask<Result>{
    private OnLoadFinishListener finishListener;
    
    private int type;
    private String groupId;
    private String uid;
    private String remark;

    /**
     * All four request values are stored unchanged and forwarded as-is to invitationMember; none
     * are checked here.
     */
    public GroupInvitateTask(Context context, OnLoadFinishListener finishListener, int type, String groupId, String uid, String remark) {
        super(context, "GroupInvitateTask");
        this.finishListener = finishListener;
        this.type = type;
        this.groupId = groupId;
        this.uid = uid;
        this.remark = remark;
    }

    @Override
    protected Result getData() throws Exception {
        // Any exception from the network call propagates out of getData uncaught.
        return NetInterface.getInstance().invitationMember(context, type, groupId, uid, remark);
    }

    @Override
    protected void onLoadFinished(Result result) {
        // A null listener is allowed; the result is then discarded.
        if(finishListener != null){
            finishListener.OnLoadFinished(taskName, result);
        }
    }

}
