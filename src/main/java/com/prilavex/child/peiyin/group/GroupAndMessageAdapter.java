/*
 * Renders the user's groups as conversation rows with an avatar, name, a preview of the latest
 * message or saved draft, time, a do-not-disturb icon and an unread badge. A group whose id is
 * "-1" is a special row for unprocessed matters: it gets a local avatar, and its preview never
 * carries a sender prefix. getView fills each recycled row, and setContent picks the preview text
 * with the help of isSend, getContentFromChatMessage and setTempInputText, which compare against
 * the user passed to the constructor.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.StringUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

/**
 * 我的群的适配器
 */
public class GroupAndMessageAdapter extends BaseListAdapter<ChatGroup> {
	
	private User user;
	private Context context;

	public GroupAndMessageAdapter(Context context, User user){
		super(context);
		this.user = user;
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = baseInflater.inflate(R.layout.adapter_group_and_message, null);
			viewHolder = new ViewHolder();
			viewHolder.nvAvatar = (NetworkImageView) convertView.findViewById(R.id.avatar);
			viewHolder.tvMessageNum = (TextView) convertView.findViewById(R.id.tv_message_num);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
			viewHolder.tvMessage = (TextView) convertView.findViewById(R.id.content);
			viewHolder.tvTime = (TextView) convertView.findViewById(R.id.time);
			viewHolder.ivNotDisturb = (ImageView)convertView.findViewById(R.id.ico_not_notify);
			viewHolder.nvAvatar.setDefaultImageResId(R.drawable.default_group_avatar);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ChatGroup cg = getItem(position);
		// The "-1" row uses a fixed local drawable instead of a URL.
		if ("-1".equals(cg.getGroupId())) {
			viewHolder.nvAvatar.setImageResourceOut(R.drawable.unprogress_avatar);
		}else {
			// The default image is set on every bind because rows are recycled between the "-1"
			// row and normal groups.
			viewHolder.nvAvatar.setDefaultImageResId(R.drawable.default_group_avatar);
			viewHolder.nvAvatar.setImageUrl(cg.getGroupAvatar(), IShowDubbingApplication.getInstance().getImageLoader());
		}
		
		// A null name leaves the recycled row's previous name in place.
		if (cg.getGroupName() != null) {
			viewHolder.tvName.setText(StringUtils.getLimitLengthString(cg.getGroupName(), 10));
		}
		setContent(viewHolder, cg);
		viewHolder.tvTime.setText(DateFormatUtil.getTimeContent(baseContext, cg.getLastestMsgCreateTime()));
		// The icon shows only when getIsTipPush is exactly 1.
		viewHolder.ivNotDisturb.setVisibility(cg.getIsTipPush() == 1 ? View.VISIBLE : View.GONE);
		
		if (cg.getMsgUnreadCount() > 0) {
			// Counts above 99 show a fixed string resource, so 150 shows that string while 42
			// shows "42".
			if (cg.getMsgUnreadCount() > 99) 
				viewHolder.tvMessageNum.setText(R.string.more_than_ninty_nine);
			else
				viewHolder.tvMessageNum.setText(cg.getMsgUnreadCount() + "");
			viewHolder.tvMessageNum.setVisibility(View.VISIBLE);
		}else {
			viewHolder.tvMessageNum.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	private void setContent(ViewHolder holder, ChatGroup cg) {
		// Clearing first means that a draft left unshown, because the latest message came from
		// someone else, leaves the preview blank rather than stale from a recycled row.
		holder.tvMessage.setText("");
		//显示暂存输入文字
		//如果是自己发出的消息，或者是未处理事项（群id为"-1"），则显示暂存输入内容；没有暂存输入时显示该群最新消息内容。
		if (cg.getPreInputText() != null && !cg.getPreInputText().isEmpty()) {
			if (isSend(cg.getLastestMsgUserId()) || cg.getGroupId().equals("-1")) {
				setTempInputText(holder, cg);
			}
		}else {
			// Without a draft, type 0 shows only when its content is non-null, type 3 never gets a
			// sender prefix, and every other type gets "nickname:" when the sender is someone else
			// and the group is not "-1".
			if (cg.getLastestMsgType() == 0) {
				if (cg.getLastestMsgContent() != null) {
					if (!isSend(cg.getLastestMsgUserId()) && !cg.getGroupId().equals("-1")) {
						holder.tvMessage.setText(cg.getLastestMsgUserNickName() + ":" + getContentFromChatMessage(cg));
					}else {
						holder.tvMessage.setText(getContentFromChatMessage(cg));
					}
				}
			}else if (cg.getLastestMsgType() == 3) {
				holder.tvMessage.setText(getContentFromChatMessage(cg));
			}else {
				if (!isSend(cg.getLastestMsgUserId()) && !cg.getGroupId().equals("-1")) {
					holder.tvMessage.setText(cg.getLastestMsgUserNickName() + ":" + getContentFromChatMessage(cg));
				}else {
					holder.tvMessage.setText(getContentFromChatMessage(cg));
				}
			}
		}
	}
	
	/**
	 * 显示暂存输入内容
	 * @param holder
	 * @param cg
	 */
	private void setTempInputText(ViewHolder holder, ChatGroup cg) {
		String textTip = context.getString(R.string.temp_input_text);
		String inputText = textTip + cg.getPreInputText();
		SpannableStringBuilder style = new SpannableStringBuilder(inputText);
		// Only the prefix, from 0 up to its length, is coloured red; e.g. a 4-character prefix
		// followed by the draft "hi" colours characters 0 to 3.
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 0, textTip.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.tvMessage.setText(style);
	}
	
	/**
	 * 判断最新消息用户id是否是本人
	 * @param userid
	 * @return
	 */
	private boolean isSend(String userid) {
		
		// A null sender id or a missing user counts as the user's own message, so no nickname
		// prefix is added; otherwise the id is compared with user.uid as a string.
		return userid == null ? true : (user == null ? true : userid.equals(user.uid + "") ? true : false);
	}
	
	/**
	 * 根据消息类型获取消息内容
	 * @param cg
	 * @return
	 */
	private String getContentFromChatMessage(ChatGroup cg) {
		String str = "";
		// Types 0 and 3 and any unknown type return the raw content, while types 1, 2, 4 and 5
		// return a fixed label string instead.
		switch (cg.getLastestMsgType()) {
		case 0:
			str = cg.getLastestMsgContent();
			break;
		case 3:
			str = cg.getLastestMsgContent();
			break;
		case 1:
			str = context.getResources().getString(R.string.picture_type);
			break;
		case 2:
			str = context.getResources().getString(R.string.audio_type);
			break;
		case 4:
			str = context.getResources().getString(R.string.art_type);
			break;
		case 5:
			str = context.getResources().getString(R.string.task_type);
			break;
		default:
			str = cg.getLastestMsgContent();
			break;
		}
		return str;
	}
	
	class ViewHolder {
		NetworkImageView nvAvatar;
		TextView tvMessageNum;
		TextView tvName;
		TextView tvMessage;
		TextView tvTime;
		ImageView ivNotDisturb;
	}
}
