/*
 * Turns a list of SystemMessage chat entries into list rows, choosing one of four layouts by
 * whether the current user sent the message and whether it is audio (msg_type 2) or text. For each
 * row, getView first refreshes the per-message isShowCreateTime flags when the list size has
 * changed, then inflates a new row and fills the avatar, send state, content and time label
 * through a ViewHolder. Clicks on audio controls, the resend icon and the user's own avatar go to
 * the OnBtnClickListener supplied by the caller, which gets the SystemMessage stored as the
 * clicked view's tag.
 */
package com.prilavex.child.peiyin.space.message.xuj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.space.message.data.SystemMessage;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;

import java.util.List;

public class XujMessageAdapter extends BaseAdapter {
	private final static String TAG = "XujMessageAdapter";//TAG

	private Context context;
	private List<SystemMessage> chatMsgs;
	private LayoutInflater layoutInflater;
	private OnBtnClickListener btnClickListener;
	/**
	 * Only assigned in setDataList, and setTime works only while it is non-null, so time labels
	 * stay as inflated until setDataList has received a non-empty list.
	 */
	private SystemMessage bottomMessage;//最底下的一个消息
	private User user;
	/**
	 * Screen density used to turn an audio length in seconds into extra pixel width for the audio
	 * bubble.
	 */
	private float density;
	/**
	 * Size seen by the last timestamp refresh; it starts at 0, so the first non-empty list always
	 * triggers one.
	 */
	private int listSize;//列表的长度

	public XujMessageAdapter(Context context,User user,OnBtnClickListener btnClickListener ,List<SystemMessage> messageList, float density) {
		super();
		this.context=context;
		this.user = user;
		this.density = density;
		this.chatMsgs=messageList;
		this.btnClickListener=btnClickListener;
		init();
	}

	private void init(){
		layoutInflater=LayoutInflater.from(context);
	}
	
	public List<SystemMessage> getDataList() {
		return chatMsgs;
	}

	/**
	 * Replaces the backing list; getCount and getItem read chatMsgs directly, so a null list here
	 * makes them throw.
	 */
	public void setDataList(List<SystemMessage> chatMsgs) {
		this.chatMsgs = chatMsgs;
		if (this.chatMsgs != null && this.chatMsgs.size() > 0) {
			bottomMessage = this.chatMsgs.get(chatMsgs.size() - 1);
		}
	}

	@Override
	public int getCount() {
		return chatMsgs.size();
	}

	@Override
	public Object getItem(int position) {
		return chatMsgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Returns true and records the new size only when a non-empty list's size differs from
	 * listSize. Swapping in a different list of the same length does not refresh the timestamp
	 * flags.
	 */
	private boolean isListSizeChanaged(){
		boolean isChanaged = false;
		if(chatMsgs != null && !chatMsgs.isEmpty()) {
			if(listSize != chatMsgs.size()) {
				isChanaged = true;
				listSize = chatMsgs.size();
			}
		}
		return isChanaged;
	}

	/**
	 * No view is recycled: every call inflates a fresh row, because the layout depends on sender
	 * and type. The timestamp refresh must run before setTime, which reads the flags it writes.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SystemMessage message = (SystemMessage) getItem(position);
		if (isListSizeChanaged()) {
			upddateTimeList();
		}
		ViewHolder viewHolder = new ViewHolder();
		convertView = createconvertView(message, viewHolder);
		viewHolder.position = position;
		setAvatar(viewHolder, message);	
		setSendState(viewHolder, message);
		setContent(viewHolder, message);
		setTime(viewHolder, message);
		return convertView;
	}
	
	/**
	 * 更新显示时间的集合
	 */
	private void upddateTimeList() {
		if (chatMsgs == null || chatMsgs.isEmpty()) {
			return;
		}
		// Both this start value and each message's time go through DateFormatUtil.toMillSec, so
		// the gap is measured in the same unit as tempPer.
		long tempTime = chatMsgs.get(0).create_time;
		tempTime = DateFormatUtil.toMillSec(tempTime);
		long msgTime;
		final int tempPer = 3*60*1000;
		for (SystemMessage msg : chatMsgs) {
			msgTime = msg.create_time;
			msgTime = DateFormatUtil.toMillSec(msgTime);
			if (msgTime - tempTime >= tempPer) {
				msg.isShowCreateTime = true;
				tempTime = msgTime;
			}else {
				msg.isShowCreateTime = false;
			}
		}
		// The loop gives the first message a gap of 0, which sets its flag to false, so it is
		// forced back to true here.
		chatMsgs.get(0).isShowCreateTime = true;
	}

	private void setTime(ViewHolder viewHolder, SystemMessage message) {
		if (viewHolder != null && viewHolder.timeTv != null && bottomMessage != null) {
			long createTime = message.create_time;
			// The label follows the isShowCreateTime flag computed in upddateTimeList, so it does
			// not depend on the order in which the list asks for rows.
			if (message.isShowCreateTime) {
				String timeStr = DateFormatUtil.getTimeContent(context, createTime);
				viewHolder.timeTv.setText(timeStr);
				viewHolder.timeTv.setVisibility(View.VISIBLE);
			}else {
				viewHolder.timeTv.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Only the user's own rows get the loaded avatar, the head-bitmap placeholder and the click
	 * handler. Other rows get the fixed drawable and no listener.
	 */
	private void setAvatar(ViewHolder viewHolder,SystemMessage message) {
		if (viewHolder != null) {
			if(viewHolder.logoiv != null && message.from_uid == user.uid) {//自己的信息
				viewHolder.logoiv.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
				viewHolder.logoiv.setImageUrl(message.avatar,
						IShowDubbingApplication.getInstance().getImageLoader());
				viewHolder.logoiv.setTag(message);
				viewHolder.logoiv.setOnClickListener(userLogoClick);
			}else {
				// Unlike the branch above, this line has no null check on logoiv; all four row
				// layouts assign it.
				viewHolder.logoiv.setDefaultImageResId(R.drawable.xiao_qu_jun);
			}
		}		
	}

	/**
	 * 设置消息的内容
	 * @param viewHolder
	 * @param message 
	 */
	private void setContent(ViewHolder viewHolder,
			SystemMessage message) {
		if(viewHolder != null){
			// Message types other than 2 and 0 leave the row's content views as inflated.
			if (message.msg_type == 2) {//audio==2
				setAudioView(viewHolder, message);
			}else if (message.msg_type == 0) {//text==0
				if (viewHolder.wordtv != null) {
					viewHolder.wordtv.setText(message.content);
				}
			}
		}
	}

	/**
	 * 设置发送的状态
	 * @param viewHolder
	 * @param message 
	 */
	private void setSendState(ViewHolder viewHolder,
			SystemMessage message) {
		// Rows from other senders never assign reSendiv, so this check skips them. sendingPg is
		// used without its own check because both "me" layouts set it together with reSendiv.
		if (viewHolder != null && viewHolder.reSendiv != null) {
			if (message.sendState == 2) {//send fail
				viewHolder.sendingPg.setVisibility(View.GONE);
				viewHolder.reSendiv.setVisibility(View.VISIBLE);
				viewHolder.reSendiv.setTag(message);
				viewHolder.reSendiv.setOnClickListener(reSendClickListener);
			}else if (message.sendState == 1) {
				viewHolder.reSendiv.setVisibility(View.GONE);
				viewHolder.sendingPg.setVisibility(View.VISIBLE);
			}else if (message.sendState == 0) {
				// A sent message hides the resend icon with INVISIBLE, which keeps its space,
				// while the progress bar is GONE. Send states other than 0, 1 and 2 leave both
				// views unchanged.
				viewHolder.reSendiv.setVisibility(View.INVISIBLE);
				viewHolder.sendingPg.setVisibility(View.GONE);
			}
		}
	}

	private void setAudioView(ViewHolder viewHolder,
			SystemMessage message) {
		if (viewHolder.audioRyt != null) {
			viewHolder.audioRyt.setTag(message);
			viewHolder.audioRyt.setOnClickListener(audioCliclListener);
		}
		if (viewHolder.audioReppleBtn != null) {
			viewHolder.audioReppleBtn.setTag(message);
			viewHolder.audioReppleBtn.setOnClickListener(audioCliclListener);
		}
		if (viewHolder.audioTimeLen != null) {
			// The raw timelen string is shown with a trailing double quote, e.g. "12" becomes 12".
			String audioLenStr = message.timelen + "\"";
			viewHolder.audioTimeLen.setText(audioLenStr);
		}
		if (viewHolder.audioBtn != null) {//set width speace
			int audioLen = stringToInt(message.timelen);
			int audioWidth = context.getResources().getDimensionPixelSize(R.dimen.audio_ibtn_width);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.audioBtn.getLayoutParams();
			// The bubble grows by two density-scaled pixels per second on top of the base
			// dimension. Example: density 2.0 and timelen "10" add 40 px to audio_ibtn_width.
			layoutParams.width = (int) (2*density*audioLen) + audioWidth;
			viewHolder.audioBtn.setLayoutParams(layoutParams);
		}
	}

	/**
	 * @param message
	 * @param viewHolder 
	 * @return
	 */
	private View createconvertView(SystemMessage message, ViewHolder viewHolder) {//根据type不同需要重绘convertView
		View convertView = null;
		// Rows split on sender (from_uid against the current user's uid) and then on msg_type, 2
		// for audio; text (0) and any other type get the text row.
		if (message.from_uid != user.uid) {//other's message
			if (message.msg_type == 2) {//audio==2
				convertView = layoutInflater.inflate(R.layout.view_other_audio_message, null);
				setOtherAudioView(convertView, viewHolder);
			}else {//text==0
				convertView = layoutInflater.inflate(R.layout.view_other_text_message, null);
				setOtherTextView(convertView, viewHolder);
			} 
		}else {
			if (message.msg_type == 2) {//audio==2
				convertView = layoutInflater.inflate(R.layout.view_me_audio_message, null);
				setMeAudioView(convertView, viewHolder);
			}else {//text==0
				convertView = layoutInflater.inflate(R.layout.view_me_text_message, null);
				setMeTextView(convertView, viewHolder);
			} 
		}
		return convertView;
	}

	/**
	 * Each set*View method fills only the holder fields that its layout has; the other fields stay
	 * null, and the set* fillers check for that.
	 */
	private void setMeAudioView(View convertView ,ViewHolder viewHolder){
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView.findViewById(R.id.me_logo_iv);
		viewHolder.audioRyt = (RelativeLayout) convertView.findViewById(R.id.me_audio_ryt);
		viewHolder.audioReppleBtn = (ImageButton) convertView.findViewById(R.id.me_audio_repple_ibtn);
		viewHolder.audioBtn = (ImageView) convertView.findViewById(R.id.me_audio_ibtn);
		viewHolder.audioTimeLen = (TextView) convertView.findViewById(R.id.me_audio_time_len_tv);
		viewHolder.sendingPg = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
		viewHolder.reSendiv = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
		viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
	}
	
	private void setMeTextView(View convertView ,ViewHolder viewHolder){
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView.findViewById(R.id.me_logo_iv);
		viewHolder.wordtv = (TextView) convertView.findViewById(R.id.word_tv);
		viewHolder.sendingPg = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
		viewHolder.reSendiv = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
		viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
	}
	
	private void setOtherAudioView(View convertView ,ViewHolder viewHolder){
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView.findViewById(R.id.other_logo_iv);
		// Other senders' avatars get the fixed drawable here as well as through
		// setDefaultImageResId in setAvatar.
		viewHolder.logoiv.setImageResource(R.drawable.xiao_qu_jun);
		viewHolder.audioRyt = (RelativeLayout) convertView.findViewById(R.id.other_audio_ryt);
		viewHolder.audioReppleBtn = (ImageButton) convertView.findViewById(R.id.other_audio_repple_ibtn);
		viewHolder.audioBtn = (ImageView) convertView.findViewById(R.id.other_audio_ibtn);
		viewHolder.audioTimeLen = (TextView) convertView.findViewById(R.id.other_audio_time_len_tv);
		viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
	}
	
	private void setOtherTextView(View convertView,ViewHolder viewHolder){
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView.findViewById(R.id.other_logo_iv);
		viewHolder.logoiv.setImageResource(R.drawable.xiao_qu_jun);
		viewHolder.wordtv = (TextView) convertView.findViewById(R.id.word_tv);
		viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
	}
	
	/**
	 * Searches only the direct children of the audio container for either ripple button id and
	 * returns null if there is none.
	 */
	private View getRepplebtn(RelativeLayout view){
		if (view != null) {
			for (int i = 0; i < view.getChildCount(); i++) {
				View childAt = view.getChildAt(i);
				if(childAt.getId() == R.id.me_audio_repple_ibtn ||
						childAt.getId() == R.id.other_audio_repple_ibtn){
					return childAt;
				}
			}
			return null;
		}
		return null;
	}
	
	/**
	 * A new holder is made for each getView call and is never attached to the row as a tag, so it
	 * lives only while that row is being filled.
	 */
	public class ViewHolder{
		public ImageView audioBtn;
		public ImageButton audioReppleBtn;
		public TextView wordtv;
		public ProgressBar sendingPg;
		public ImageView reSendiv;//发送失败点击重发按钮，发送失败的显示
		public TextView audioTimeLen;
		public RelativeLayout audioRyt;
		public CircleImageViewWithBorder logoiv;
		public TextView timeTv;
		public int position;
	}
	
	/**
	 * Each callback receives the clicked view and the SystemMessage that the adapter stored as
	 * that view's tag.
	 */
	public interface OnBtnClickListener{
		public abstract void onReppleBtnClick(View v,SystemMessage message);
		public abstract void onReSendBtnClick(View v,SystemMessage message);
		public abstract void onUserLogoClick(View v,SystemMessage message);
	}
	
	/**
	 * Clicks on the audio container and on the ripple button both arrive here. A container click
	 * is passed on with the ripple button found inside it, so the callback gets the button view
	 * either way. If the container has no such child, nothing is forwarded.
	 */
	private View.OnClickListener audioCliclListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {		
			if(btnClickListener != null && v != null){
				SystemMessage message = (SystemMessage) v.getTag();
				// The message comes from the tag set in setAudioView. A view clicked without that
				// tag would make message null and this log line would throw.
				CLog.d(TAG, "audioCliclListener message.getContent"+message.content);
				if (v instanceof RelativeLayout) {
					RelativeLayout relativeLayout = (RelativeLayout) v;
					View view = getRepplebtn(relativeLayout);
					if (view != null) {
						btnClickListener.onReppleBtnClick(view, message);
					}
					
				}else if (v instanceof ImageButton) {
					btnClickListener.onReppleBtnClick(v, message);
				}
			}
		}
	};
	
	/**
	 * Attached only in setSendState for send state 2, so it fires only for messages that failed to
	 * send.
	 */
	private View.OnClickListener reSendClickListener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			if(btnClickListener != null){
				SystemMessage message = (SystemMessage) v.getTag();
				CLog.d(TAG, "reSendClickListener message.getContent"+message.content);
				btnClickListener.onReSendBtnClick(v, message);
			}
		}
	};
	
	/**
	 * Attached only to the current user's own avatar in setAvatar.
	 */
	private View.OnClickListener userLogoClick = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			if (btnClickListener != null) {
				SystemMessage message = (SystemMessage) v.getTag();
				CLog.d(TAG, "userLogoClick message.content"+message.content);
				btnClickListener.onUserLogoClick(v, message);
			}
		}
	};
	
	/**
	 * Parses whole numbers first and falls back to a float truncated toward zero, so "7.5" gives
	 * 7. Null, empty or unparseable text gives 0, which leaves the audio bubble at its base width.
	 */
	private int stringToInt(String value) {
		int intValue = 0;
		if (value != null && !value.isEmpty()) {
			try {
				Integer integer = Integer.valueOf(value);
				intValue = integer.intValue();
			} catch (NumberFormatException e) {
				try {
					Float flo = Float.valueOf(value);
					intValue = flo.intValue();
				} catch (NumberFormatException ex) {

				}
			}
		}
		return intValue;
	}
}
