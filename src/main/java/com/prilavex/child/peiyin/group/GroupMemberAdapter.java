/*
 * Binds group members into list rows, each with an avatar and name, and can show a delete icon on
 * each row. Tapping that icon starts a GroupMemberDeleteTask, with this adapter as its listener.
 * When the task returns the removed member, the adapter drops it from its data. It then broadcasts
 * the remaining attach 0 members and shows a success toast. The single deleteViewVisible flag is
 * read by every row in getView, so toggling it redraws the whole list.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.group.groupEdit.GroupMemberDeleteTask;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.ArrayList;

public class GroupMemberAdapter extends BaseListAdapter<GroupMember> implements View.OnClickListener,
        OnLoadFinishListener {

    class ViewHolder {
        NetworkImageView nvIco;
        TextView tvName;
        View deleteView;
    }

    /**
     * level is the viewer's own level; the two-argument constructor passes 0.
     */
    public GroupMemberAdapter(Context context, String groupId, int level) {
        super(context);
        this.groupId = groupId;
        this.context = context;
        this.level = level;
    }

    public GroupMemberAdapter(Context context, String groupId) {
        this(context, groupId, 0);
    }

    private boolean deleteViewVisible = false;
    private String groupId;
    private Context context;
    private int level;// 当前用户的level

    /**
     * Redraws every row, because each row reads this flag when it is bound.
     */
    public void setDeleteViewVisible(boolean visible) {
        deleteViewVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * Flips edit mode, redraws the list and returns the new state to the caller.
     */
    public boolean changeDeleteViewVisible() {
        deleteViewVisible = !deleteViewVisible;
        notifyDataSetChanged();
        return deleteViewVisible;
    }
    
    public boolean getDeleteViewVisible() {
        return deleteViewVisible;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = baseInflater.inflate(R.layout.adapter_group_member, null);
            viewHolder = new ViewHolder();
            viewHolder.nvIco = (NetworkImageView) convertView.findViewById(R.id.ico);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            viewHolder.deleteView = (View) convertView.findViewById(R.id.delete_icon);
            // The default head bitmap is set only when a row view is first inflated; recycled rows
            // keep it.
            viewHolder.nvIco.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GroupMember member = getItem(position);
        // attach 0 loads the avatar URL through the app's ImageLoader; any other value shows the
        // local resId drawable.
        if (member.attach == 0) {
            viewHolder.nvIco.setImageUrl(member.avatar, IShowDubbingApplication.getInstance().getImageLoader());
        } else {
            viewHolder.nvIco.setImageResourceOut(member.resId);
        }
        viewHolder.tvName.setText(member.nickname);
        // Delete shows only when all of these hold: edit mode is on, the row is not the current
        // user, attach is neither 1 nor 2, and the viewer's level is numerically lower than the
        // member's. For example, a viewer at level 1 can remove a level 2 member but not another
        // level 1 member.
        if (member.uid != IShowDubbingApplication.getInstance().getUser_2().uid && deleteViewVisible
                && member.attach != 1 && member.attach != 2 && level < member.level) {
            viewHolder.deleteView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteView.setVisibility(View.INVISIBLE);
        }
        // The member rides on the icon's tag so onClick can find it without a position. The tag is
        // reset on every bind because rows are recycled.
        viewHolder.deleteView.setTag(member);
        viewHolder.deleteView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.delete_icon:// 删除群成员
                GroupMember member = (GroupMember) v.getTag();
                // This adapter is passed as the listener, and the member is handed over as well;
                // OnLoadFinished casts its result back to a GroupMember.
                new GroupMemberDeleteTask(context, this, groupId, member.uid, 1, member)
                        .execute();
                break;
        }
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {

        // A null result leaves the list unchanged and sends neither a broadcast nor a toast.
        if (result != null) {
            GroupMember removedMember = (GroupMember) result;
            remove(removedMember);
            // The broadcast payload is built after the removal, so it already excludes the deleted
            // member.
            BroadCastReceiverUtil.sendBroadcast(context,
                    "com.prilavex.child.peiyin.intent.action.CHANGE_MEMBER_GROUP_SUCCESS", "GroupMembers",
                    getRealMember());
            ToastUtils.show(context, R.string.intl_delete_membersuccess);
        }
    }

    /**
     * Builds a new list of the attach 0 entries only; it is empty when there are none.
     */
    private ArrayList<GroupMember> getRealMember() {
        ArrayList<GroupMember> groupMembers = new ArrayList<GroupMember>();
        for (GroupMember member : getDatas()) {
            if (member.attach == 0) {
                groupMembers.add(member);
            }
        }
        return groupMembers;
    }
}
