/*
 * Sends a new rank title for one member of a group in the background, then hands the server's
 * Result to the given listener under the task name "GroupMyLevelChangeTask".
 */
package com.prilavex.child.peiyin.group.groupManager;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class GroupMyLevelChangeTask extends ProgressTask<Result>{
  private String groupId;
  private String rank;
  private String userId;
  private OnLoadFinishListener finishListener;
    public GroupMyLevelChangeTask(Context context,OnLoadFinishListener finishListener,String groupId,String name,
            String group_uid) {
        super(context);
        this.groupId = groupId;
        this.rank = name;
        this.userId = group_uid;
        this.finishListener = finishListener;
    }
    @Override
    protected Result getData() throws Exception {
        // The name given to the constructor is sent as the rank, together with the group id and
        // the member's uid.
        return NetInterface.getInstance().modifyMyGroupRank(context, groupId, rank, userId);
    }

    @Override
    protected void onLoadFinished(Result t) {
        // Without a listener the result is dropped.
        if (finishListener != null) {
            finishListener.OnLoadFinished("GroupMyLevelChangeTask", t);
        }
    }

}
