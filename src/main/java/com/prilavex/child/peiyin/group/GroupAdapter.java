/*
 * Renders each ChatGroup into an adapter_group row, reusing inflated rows through the view-holder
 * pattern. A new row looks up its five views once and keeps them in a ViewHolder stored as the
 * view's tag. A recycled row takes them back from the tag, and every text and image field is then
 * overwritten from the item at that position.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.StringUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

/**
 * 群组列表适配器
 */
public class GroupAdapter extends BaseListAdapter<ChatGroup>  {

	public GroupAdapter(Context context){
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = baseInflater.inflate(R.layout.adapter_group, null);
			viewHolder = new ViewHolder();
			viewHolder.nvAvatar = (NetworkImageView) convertView.findViewById(R.id.avatar);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
			viewHolder.tvInfo = (TextView) convertView.findViewById(R.id.content);
			viewHolder.tvNum = (TextView) convertView.findViewById(R.id.time);
			viewHolder.tvGroupNumber = (TextView)convertView.findViewById(R.id.group_id);
			
			// The default image is set only when the row is created, and recycled rows keep it
			// because it is the same for every row.
			viewHolder.nvAvatar.setDefaultImageResId(R.drawable.default_group_avatar);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ChatGroup chatGroup = getItem(position);
		viewHolder.nvAvatar.setImageUrl(chatGroup.getGroupAvatar(), IShowDubbingApplication.getInstance().getImageLoader());
		// The group name is shortened by getLimitLengthString with a limit of 10.
		viewHolder.tvName.setText(StringUtils.getLimitLengthString(chatGroup.getGroupName(), 10));
		viewHolder.tvInfo.setText(chatGroup.getGroupDesc());
		// Shows the member count as current/max, e.g. 12/50.
		viewHolder.tvNum.setText(chatGroup.getCurNum() + "/" + chatGroup.getMaxNum());
		// Produces the group number label, a full-width colon and the id, e.g. label：1024.
		viewHolder.tvGroupNumber.setText(baseContext.getResources().getString(R.string.group_num) + "："+ chatGroup.getGroupId());
		
		return convertView;
	}

	class ViewHolder {
		NetworkImageView nvAvatar;
		TextView tvName;
		TextView tvInfo;
		TextView tvNum;
		TextView tvGroupNumber;
	}
}
