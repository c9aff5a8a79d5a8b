/*
 * Removes one user from a group on the server through `NetInterface.delGroupMember`, as a progress
 * task. When the returned `Result` passes `Result.CheckResult`, it notifies the listener under the
 * name "GroupMemberDeleteTask". The six-argument constructor also carries a `GroupMember`, which
 * is reported in place of the `Result`. This lets the caller tell which member was removed.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;

import com.prilavex.child.peiyin.group.GroupMember;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class GroupMemberDeleteTask extends ProgressTask<Result>{
    private String groupId;
    private int delete_uid;
    private int type;
    private OnLoadFinishListener finishListener;
    private GroupMember member;
    
    /**
     * Without a member, `onLoadFinished` hands the listener the `Result` itself.
     */
    public GroupMemberDeleteTask(Context context,OnLoadFinishListener finishListener,String gid,int del_uid,int type){
        super(context);
        this.groupId = gid;
        this.delete_uid = del_uid;
        this.type = type;
        this.finishListener = finishListener;
    }
    
    public GroupMemberDeleteTask(Context context,OnLoadFinishListener finishListener,String gid,int del_uid,int type,GroupMember member){
        super(context);
        this.groupId = gid;
        this.delete_uid = del_uid;
        this.type = type;
        this.finishListener = finishListener;
        this.member = member;
    }

    @Override
    protected Result getData() throws Exception {
        // The user id is sent as a decimal string, built by concatenating it onto an empty string.
        return NetInterface.getInstance().delGroupMember(context,groupId, ""
                + delete_uid, type);
    }
    
    @Override
    protected void onLoadFinished(Result result){
        if(finishListener != null && Result.CheckResult(result, context)){
            // The payload is the member when one was given, otherwise the `Result`, so the
            // listener must cast according to which constructor was used. A null listener or a
            // failed check sends nothing.
            finishListener.OnLoadFinished("GroupMemberDeleteTask", member != null ? member : result);
        }
    } 

}
