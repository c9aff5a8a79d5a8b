/*
 * Shows every group member in a grid so some can be picked as new managers. Existing managers
 * (level 1 or 2) always show a fixed hook and cannot be toggled. For other members, a tap on the
 * avatar flips their choise between 0 and 1. getIdsFromGroupMembersChoise then collects the chosen
 * uids while keeping level-2 managers plus new picks within five.
 */
package com.prilavex.child.peiyin.group.groupManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.group.GroupMember;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class GroupMemberAndManagerAdapter extends BaseListAdapter<GroupMember> implements
        View.OnClickListener {
    public GroupMemberAndManagerAdapter(Context context) {
        super(context);
    }

    private boolean deleteViewVisible = false;

    public void setDeleteViewVisible(boolean isVisible) {
        this.deleteViewVisible = isVisible;
        notifyDataSetChanged();
    }

    public boolean getDeleteViewVisible() {
        return deleteViewVisible;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupMember groupMember = getItem(position);
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = baseInflater.inflate(R.layout.adapter_group_member_and_manager, null);
            viewHolder = new ViewHolder();
            viewHolder.nvIco = (NetworkImageView) convertView.findViewById(R.id.ico);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            viewHolder.selectView = (ImageView) convertView.findViewById(R.id.choise);
            viewHolder.nvIco.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nvIco.setImageUrl(groupMember.avatar, IShowDubbingApplication.getInstance().getImageLoader());
        viewHolder.tvName.setText(groupMember.nickname);
        //1管理，2普管
        if (1 == groupMember.level || 2 == groupMember.level) {
            viewHolder.selectView.setVisibility(View.VISIBLE);
            viewHolder.selectView.setImageResource(R.drawable.manager_selected_hook);
        } else {
            // A member who is not a manager shows a hook only while chosen; otherwise the image is
            // hidden.
            if (groupMember.choise == 1) {           //0未选择;1选择
                viewHolder.selectView.setVisibility(View.VISIBLE);
                viewHolder.selectView.setImageResource(R.drawable.manager_select_hook);
            } else {
                viewHolder.selectView.setVisibility(View.GONE);
            }
        }
        // The member on the avatar's tag is read back in onClick.
        viewHolder.nvIco.setTag(groupMember);
        viewHolder.nvIco.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ico) {
            GroupMember groupMember = (GroupMember) v.getTag();
            // Managers are skipped, so their choise value never changes here.
            if (1 != groupMember.level && 2 != groupMember.level) {
                // 1 - choise flips 0 to 1 and 1 to 0, then the grid redraws to show the change.
                groupMember.choise = 1 - groupMember.choise;
                this.notifyDataSetChanged();
            }
        }

    }

    class ViewHolder {
        NetworkImageView nvIco;
        ImageView selectView;
        TextView tvName;
    }
    
    /**
     * 获取组成员编号
     * @return 以逗号分隔的已选成员编号，管理员已满时返回null
     */
    public String getIdsFromGroupMembersChoise(){
        int currentManager = getCurrentManagerCount();
        //新增管理员人数
        int newCount = 0;
        StringBuilder sBId = new StringBuilder();
        for( int i = 0; i< datas.size(); i++){
            GroupMember mem = (GroupMember)datas.get(i);
            if ( mem.choise == 1){
                // The check runs before each append, so existing plus new managers can total five
                // but never more.
                if(newCount+currentManager >= 5){
                    return null;
                }
                else{
                    // Every uid is followed by a comma; the caller removes the last one.
                    sBId.append(mem.uid+",");
                    newCount++;
                }
            }
        }
        return sBId.toString();
    }
    
    /**
     * 获取当前管理员数量
     */
    private int getCurrentManagerCount(){
        int count = 0;
        for(GroupMember mem : datas){
             if(2 == mem.level){
                  count++;
             }
        }
        return count;
     }
}
