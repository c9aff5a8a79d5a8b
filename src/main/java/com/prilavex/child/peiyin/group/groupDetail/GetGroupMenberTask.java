/*
 * Loads the member list of a chat group as a ProgressTask, using the group id and a type string
 * that is passed through unchanged to NetInterface.getGroupMembers. The resulting list goes to an
 * OnLoadFinishListener under the name "GetGroupMenberTask", so a listener can tell it apart from
 * other tasks reporting to it.
 */
package com.prilavex.child.peiyin.group.groupDetail;

import android.content.Context;

import com.prilavex.child.peiyin.group.GroupMember;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.List;

public class GetGroupMenberTask extends ProgressTask<List<GroupMember>> {

	private String gid;
	private String type;
	private OnLoadFinishListener finishListener;
	
	public GetGroupMenberTask(Context context,
			OnLoadFinishListener finishListener, String chatGroupId,String type) {
		super(context, "GetGroupMenberTask");
		this.gid = chatGroupId;
		this.type=type;
		this.finishListener = finishListener;
	}

	@Override
	protected List<GroupMember> getData() throws Exception {
		return NetInterface.getInstance().getGroupMembers(context, this.gid,this.type);
	}

	@Override
	protected void onLoadFinished(List<GroupMember> t) {
		if(finishListener!=null){
			// Reports with a string literal that matches the name given to super, so the two have
			// to be kept in step if either changes.
			finishListener.OnLoadFinished("GetGroupMenberTask", t);
		}
	}
}
