/*
 * Builds the rows of the manager list, each showing the member's avatar, rank title and nickname.
 * A level-1 viewer also sees a change-level hint on each row. When the hosting activity turns on
 * edit mode, level-2 members get a delete icon. Tapping the icon sends GroupManagerDeleteTask,
 * which removes that member from the list once the server confirms.
 */
package com.prilavex.child.peiyin.group.groupManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.group.GroupMember;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class GroupManagerListAdapter extends BaseListAdapter<GroupMember> implements
        View.OnClickListener {
    /**
     * Edit mode is off by default; changeEditStatu and cancelEditStatu are the only methods that
     * change it.
     */
    private boolean editStatu = false;
    private Context context;
    /**
     * The viewer's own level; 1 shows the change-level hint on every row.
     */
    private int meLevel;
    /**
     * The group id is only used by the delete request.
     */
    private String groupId;

    public GroupManagerListAdapter(Context context, String gid, int myLevel) {
        super();
        this.context = context;
        groupId = gid;
        meLevel = myLevel;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupMember menber = this.getItem(position);
        ViewHolder viewHolder = null;
        // Each row view is inflated once and its child views cached in a ViewHolder; recycled rows
        // reuse the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_group_manager_item, null);
            viewHolder = new ViewHolder();
            viewHolder.civIcon = (CircleImageViewWithBorder) convertView
                    .findViewById(R.id.manager_icon);
            viewHolder.tvLevel = (TextView) convertView
                    .findViewById(R.id.manager_level);
            viewHolder.tvName = (TextView) convertView
                    .findViewById(R.id.manager_name);
            viewHolder.tvClick = (TextView) convertView
                    .findViewById(R.id.manager_change_level);
            viewHolder.ivDelete = (ImageView) convertView
                    .findViewById(R.id.delete_iv);
            // The default avatar is set once when the row is made and shows until the image URL
            // loads.
            viewHolder.civIcon.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Text and image are set on every bind because a recycled row still holds the previous
        // member's data.
        viewHolder.civIcon.setImageUrl(menber.avatar,
                IShowDubbingApplication.getInstance().getImageLoader());
        viewHolder.tvLevel.setText(menber.rank);
        viewHolder.tvName.setText(menber.nickname);
        // Both branches set visibility, so a recycled row never keeps the wrong state.
        if (meLevel == 1) {
            viewHolder.tvClick.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvClick.setVisibility(View.GONE);
        }
        // Only level-2 members can be deleted; a level-1 member never gets the icon, even in edit
        // mode.
        if (editStatu == true && 2 == menber.level) {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            // The member is put on the icon's tag so onClick knows which one to delete.
            viewHolder.ivDelete.setTag(menber);
            viewHolder.ivDelete.setOnClickListener(this);
        } else {

            viewHolder.ivDelete.setVisibility(View.GONE);
        }
        return convertView;
    }

    // ------------------------------------ViewHolder--------------------------------------------
    private class ViewHolder {
        public CircleImageViewWithBorder civIcon;
        public TextView tvLevel;
        public TextView tvName;
        public TextView tvClick;
        public ImageView ivDelete;

    }

    // ---------------------------------OnClickListener----------------------------------------
    @Override
    public void onClick(View v) {
        // Only the delete icon is handled; the tag set in getView supplies the member.
        if (v.getId() == R.id.delete_iv) {
            GroupMember member = (GroupMember) v.getTag();
            new GroupManagerDeleteTask(context, member).execute();
        }

    }

    /**
     * This flips the flag, redraws every row and returns the new state for the activity's label.
     */
    public boolean changeEditStatu() {
        editStatu = !editStatu;
        notifyDataSetChanged();
        return editStatu;
    }

    /**
     * This forces edit mode off whatever its state, for example before the add screen opens.
     */
    public void cancelEditStatu() {
        editStatu = false;
        notifyDataSetChanged();
    }

    public boolean getEditStatu() {
        return editStatu;
    }

    // --------------------------------GroupManagerDeleteTask--------------------------------------------

    private class GroupManagerDeleteTask extends
            ProgressTask<com.prilavex.child.peiyin.model.Result> {
        private GroupMember member;

        protected GroupManagerDeleteTask(Context context, GroupMember member) {
            super(context);
            // The delete runs without a progress dialog.
            setShowProgressDialog(false);
            this.member = member;
        }

        @Override
        protected com.prilavex.child.peiyin.model.Result getData()
                throws Exception {

            // The uid is sent as a string alongside the group id held by the adapter.
            return NetInterface.getInstance().deleteGroupManager(context,
                    groupId, member.uid + "");
        }

        @Override
        protected void onLoadFinished(com.prilavex.child.peiyin.model.Result result) {
            if (com.prilavex.child.peiyin.model.Result.CheckResult(result, context)) {
                // On success the row disappears straight away; a failed result leaves it in place.
                GroupManagerListAdapter.this.remove(member);
            }
        }

    }
}
