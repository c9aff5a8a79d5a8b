/*
 * Renders a chat conversation as list rows, building each row from one of four layouts chosen by
 * direction (received or sent) and message type (2 audio, 0 text). Each row's widgets go into a
 * ViewHolder, which is then filled with avatar, send state, content and time. Shared listeners
 * read the ChatMessage stored as each tapped view's tag and forward it to the OnBtnClickListener
 * given at construction. Whenever the list size differs from the last size seen, the time-label
 * flags are recomputed across the whole list before a row is bound.
 */
package com.prilavex.child.peiyin.space.message.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.StringUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;

import java.util.List;

public class UserMessageAdapter extends BaseAdapter{

	private OnBtnClickListener btnClickListener;
	private Context context;
	private List<ChatMessage> chatMsgs;
	private User user;
	private LayoutInflater layoutInflater;

	private float density;
	private static final String TAG = "UserMessageAdapter";
	// 记录最后一条消息
	private ChatMessage bottomMessage;
	/**
	 * Last list size seen by isListSizeChanaged; starting at 0 means the first bind of a non-empty
	 * list runs a time-label pass.
	 */
	int listSize = 0;

	/**
	 * Each callback receives the ChatMessage that was stored as the tag of the tapped view.
	 */
	public interface OnBtnClickListener {
		void onReSendBtnClick(View view, ChatMessage chatMessage);
		void onReppleBtnClick(View view, ChatMessage chatMessage);
		void onReppleLongClick(View view, ChatMessage chatMessage);
		void onUserLogoClick(View view, ChatMessage message);
	}

	/**
	 * Relies on setSendState having stored the message as the retry icon's tag; does nothing when
	 * no listener was supplied.
	 */
	private View.OnClickListener reSendClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (btnClickListener != null) {
				ChatMessage message = (ChatMessage) view.getTag();
				CLog.d(TAG, "reSendClickListener message.getContent" + message.getContent());
				btnClickListener.onReSendBtnClick(view, message);
			}
		}
	};

	private View.OnClickListener userLogoClick = new View.OnClickListener() {
		public void onClick(View view) {
			if (btnClickListener != null) {
				ChatMessage message = (ChatMessage) view.getTag();
				CLog.d(TAG, "userLogoClick message.getContent" + message.getContent());
				btnClickListener.onUserLogoClick(view, message);
			}
		}
	};

	/**
	 * Sets one alpha on ACTION_DOWN and another on ACTION_UP or ACTION_CANCEL, and returns false
	 * so the click and long-click handlers still receive the event.
	 */
	private View.OnTouchListener audioTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View view, MotionEvent event) {
			CLog.d(TAG, "audioTouchListener");
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				view.setAlpha(90f);
			} else if(event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				view.setAlpha(100f);
			}

			return false;
		}
	};

	/**
	 * For the audio RelativeLayout, the repple child button found by getRepplebtn is passed as the
	 * view, and no callback fires if it has none; an ImageButton is passed as is. Returns false,
	 * so the long press is not reported as consumed.
	 */
	private View.OnLongClickListener audioLongCliclListener = new View.OnLongClickListener() {
		public boolean onLongClick(View view) {
			if (btnClickListener != null && view != null) {
				ChatMessage message = (ChatMessage) view.getTag();
				CLog.d(TAG, "audioLongCliclListener message.getContent" + message.getContent());
				if(view instanceof RelativeLayout){
					RelativeLayout rytView = (RelativeLayout) view;
					View childView = getRepplebtn(rytView);
					if (childView != null) {
						btnClickListener.onReppleLongClick(childView, message);
					}
				}else if(view instanceof ImageButton){
					btnClickListener.onReppleLongClick(view, message);
				}
			}
			return false;
		}
	};

	/**
	 * density scales the audio bubble width in setAudioView; the inflater is created once in init
	 * and reused for every row.
	 */
	public UserMessageAdapter(Context context, User user, OnBtnClickListener onBtnClickListener, List<ChatMessage> chatMsgs, float density) {
		this.context = context;
		this.user = user;
		this.density = density;
		this.chatMsgs = chatMsgs;
		this.btnClickListener = onBtnClickListener;
		init();
	}

	private void init() {
		layoutInflater = LayoutInflater.from(context);
	}

	public List<ChatMessage> getDataList() {
		return chatMsgs;
	}

	/**
	 * Records the last element as bottomMessage; on a null or empty list bottomMessage keeps its
	 * previous value.
	 */
	public void setDataList(List<ChatMessage> dataList) {
		chatMsgs = dataList;
		if (chatMsgs != null && chatMsgs.size() > 0) {
			bottomMessage = chatMsgs.get(dataList.size() - 1);
		}
	}

	public int getCount() {
		return chatMsgs.size();
	}

	public Object getItem(int position) {
		return chatMsgs.get(position);
	}

	/**
	 * Returns 0 for every position, so item ids do not tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * convertView is ignored: a new view and holder are built for every call. The time pass runs
	 * first so setTime reads up-to-date flags.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMessage message = (ChatMessage) this.getItem(position);
		if(isListSizeChanaged()){
			upddateTimeList();
		}

		ViewHolder holder = new ViewHolder();
		View actualView = createconvertView(message, holder);
		holder.position = position;

		setAvatar(holder, message);

		setSendState(holder, message);

		setContent(holder, message);

		setTime(holder, message);

		return actualView;
	}

	/**
	 * Walks the list in order and shows a message's time only when it is at least 3 minutes
	 * (180000 ms) after the last message that showed one. Example with times 0, 2, 4 and 5
	 * minutes: 0 is forced on, 2 is off, 4 is on (4 - 0 >= 3) and becomes the new base, 5 is off
	 * (5 - 4 < 3).
	 */
	private void upddateTimeList() {
		if(chatMsgs != null && !chatMsgs.isEmpty()){
			long beginTime = chatMsgs.get(0).getCreateTime();
			beginTime = DateFormatUtil.toMillSec(beginTime);
			int tempPer = 3 * 60 * 1000;
			for (ChatMessage msg: chatMsgs) {
				long msgCreate = msg.getCreateTime();
				msgCreate = DateFormatUtil.toMillSec(msgCreate);
				if(msgCreate - beginTime >= tempPer){
					msg.setShowCreateTime(true);
					beginTime = msgCreate;
				}else{
					msg.setShowCreateTime(false);
				}
			}
			// The loop always sets the first message off, since its difference from itself is 0,
			// so it is switched on here.
			chatMsgs.get(0).setShowCreateTime(true);
		}
	}

	/**
	 * Only the size is compared, so a list replaced by another of the same size does not trigger a
	 * new pass; a null or empty list returns false and leaves listSize unchanged.
	 */
	private boolean isListSizeChanaged() {
		boolean flag = false;
		if(chatMsgs != null && !chatMsgs.isEmpty()){
			if(listSize != chatMsgs.size()){
				listSize = chatMsgs.size();
				flag = true;
			}
		}

		return flag;
	}

	/**
	 * Nothing happens unless bottomMessage is set, which only setDataList does with a non-empty
	 * list. When the flag is false the label is neither hidden nor cleared here, so it keeps the
	 * layout's own visibility.
	 */
	private void setTime(ViewHolder holder, ChatMessage message) {
		if(holder != null && holder.timeTv != null && bottomMessage != null){
			if(message.isShowCreateTime()){
				String timeStr = DateFormatUtil.getTimeContent(context, message.getCreateTime());
				holder.timeTv.setText(timeStr);
				holder.timeTv.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * A received message uses its own avatar URL, prefixed with user.img_url when it has no http
	 * head; a sent message uses user.avatar. The tag lets userLogoClick recover the message.
	 */
	private void setAvatar(ViewHolder holder, ChatMessage message) {
		if(holder != null && holder.logoiv != null){
			if(message.isReceive()){
				String avatar_url = message.getUserAvatarUrl();
				boolean ishttp = FilePathUtils.isContainHttpHead(message.getUserAvatarUrl());
				if (!ishttp) {
					avatar_url = user.img_url + avatar_url;
				}
				holder.logoiv.setImageUrl(avatar_url, IShowDubbingApplication.getInstance().getImageLoader());
			}else{
				holder.logoiv.setImageUrl(user.avatar, IShowDubbingApplication.getInstance().getImageLoader());
			}

			holder.logoiv.setTag(message);
			holder.logoiv.setOnClickListener(userLogoClick);
		}

	}

	/**
	 * Types other than 2 and 0 leave the content views untouched.
	 */
	private void setContent(ViewHolder holder, ChatMessage message) {
		if(holder != null){
			// 类型: 2 = 音频, 0 = 文字
			if(message.getType() == 2){
				setAudioView(holder, message);
			}else if(message.getType() == 0){
				if(holder.wordtv != null){
					holder.wordtv.setTag(message);
					holder.wordtv.setText(message.getContent());
					holder.logoiv.setOnClickListener(userLogoClick);
				}
			}
		}
	}

	/**
	 * Only the sent layouts provide reSendiv, so received rows skip this step. State 2 shows and
	 * wires the retry icon, 1 shows the progress bar, and 0 hides both, with the retry icon left
	 * INVISIBLE so it still takes its space.
	 */
	private void setSendState(ViewHolder holder, ChatMessage message) {
		LOG_MSG(message);
		if(holder != null && holder.reSendiv != null){
			// 状态: 2 = 发送失败, 1 = 发送中, 0 = 发送成功
			if(message.getState() == 2){
				holder.sendingPg.setVisibility(View.GONE);
				holder.reSendiv.setVisibility(View.VISIBLE);
				holder.reSendiv.setTag(message);
				holder.reSendiv.setOnClickListener(reSendClickListener);
			}else if(message.getState() == 1){
				holder.reSendiv.setVisibility(View.GONE);
				holder.sendingPg.setVisibility(View.VISIBLE);
			}else if(message.getState() == 0){
				holder.reSendiv.setVisibility(View.INVISIBLE);	
				holder.sendingPg.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Writes every field of the message to the debug log on each bind.
	 */
	private void LOG_MSG(ChatMessage message) {

		CLog.d(TAG, "ChatMessage id:"+message.getId());
		CLog.d(TAG, "ChatMessage MsgId:"+message.getMsgId());
		CLog.d(TAG, "ChatMessage AccountName:"+message.getAccountName());
		CLog.d(TAG, "ChatMessage CreateTime:"+message.getCreateTime());
		CLog.d(TAG, "ChatMessage Update:"+message.isUpdate());
		CLog.d(TAG, "ChatMessage Readed:"+message.isReaded());
		CLog.d(TAG, "ChatMessage Receive:"+message.isReceive());
		CLog.d(TAG, "ChatMessage Type:"+message.getType());
		CLog.d(TAG, "ChatMessage Content:"+message.getContent());
		CLog.d(TAG, "ChatMessage DataLen:"+message.getDataLen());
		CLog.d(TAG, "ChatMessage FileKey:"+message.getFileKey());
		CLog.d(TAG, "ChatMessage UserId:"+message.getUserId());
		CLog.d(TAG, "ChatMessage UserType:"+message.getUserType());
		CLog.d(TAG, "ChatMessage UserName:"+message.getUserName());
		CLog.d(TAG, "ChatMessage UserAvatarUrl:"+message.getUserAvatarUrl());
		CLog.d(TAG, "ChatMessage State:"+message.getState());

	}

	/**
	 * The bubble click forwards the repple child button rather than the bubble itself, then hides
	 * the unread flag. The cast to RelativeLayout holds because this listener is attached only to
	 * audioRyt.
	 */
	private void setAudioView(final ViewHolder holder, ChatMessage message) {
		if(holder.audioRyt != null){
			holder.audioRyt.setTag(message);
			holder.audioRyt.setOnLongClickListener(audioLongCliclListener);
			holder.audioRyt.setOnTouchListener(audioTouchListener);
			holder.audioRyt.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (btnClickListener != null && v != null) {
						ChatMessage message = (ChatMessage) v.getTag();
						CLog.d(TAG, "audioCliclListener message.getContent" + message.getContent());
						RelativeLayout rytView = (RelativeLayout) v;
						View childView = getRepplebtn(rytView);
						if (childView != null) {
							btnClickListener.onReppleBtnClick(childView, message);
						}
					}
					if(holder.readFlagTv != null){
						holder.readFlagTv.setVisibility(View.GONE);
					}
				}
			});
		}

		// Only a read message hides the flag here; an unread one keeps the layout's default
		// visibility.
		if(holder.readFlagTv != null){
			if(message.isReaded()){
				holder.readFlagTv.setVisibility(View.GONE);
			}
		}

		if(holder.audioTimeLen != null){
			// The value from putDouble is truncated to an int and followed by a " character, so
			// 12.7 becomes 12".
			String audioLenStr =  (int)StringUtil.putDouble(message.getDataLen()) + "\"";
			holder.audioTimeLen.setText(audioLenStr);
		}

		if(holder.audioBtn != null){
			int audioLen = stringToInt(message.getDataLen());
			int audioWidth = context.getResources().getDimensionPixelSize(R.dimen.audio_ibtn_width);
			RelativeLayout.LayoutParams pm = (RelativeLayout.LayoutParams)holder.audioBtn.getLayoutParams();
			// The width grows by 2 dp per unit of length on top of the base dimension. Example:
			// density 2 and length 10 give 40 px plus audio_ibtn_width.
			pm.width = (int)(2 * density * audioLen) + audioWidth;
			holder.audioBtn.setLayoutParams(pm);
		}

	}

	/**
	 * Chooses the layout by direction and then by type; a type other than 2 or 0 leaves the view
	 * null and the holder empty. Layouts are inflated with no parent.
	 */
	private View createconvertView(ChatMessage message, ViewHolder holder) {
		View actualView = null;
		if(message.isReceive()){
			if(message.getType() == 2){
				actualView = layoutInflater.inflate(R.layout.view_other_audio_message, null);
				setOtherAudioView(actualView, holder);
			}else if(message.getType() == 0){
				actualView = layoutInflater.inflate(R.layout.view_other_text_message, null);
				setOtherTextView(actualView, holder);
			}
		}else{
			if(message.getType() == 2){
				actualView = layoutInflater.inflate(R.layout.view_me_audio_message, null);
				setMeAudioView(actualView, holder);
			}else if(message.getType() == 0){
				actualView = layoutInflater.inflate(R.layout.view_me_text_message, null);
				setMeTextView(actualView, holder);
			}
		}

		if (holder.logoiv != null) {
			holder.logoiv.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
		}

		return actualView;
	}

	/**
	 * Each of these finders fills only the holder fields its layout contains and leaves the rest
	 * null, which the null checks in the bind methods depend on.
	 */
	private void setMeAudioView(View actualView, ViewHolder holder) {
		holder.logoiv = (CircleImageViewWithBorder) actualView.findViewById(R.id.me_logo_iv);
		holder.audioRyt = (RelativeLayout) actualView.findViewById(R.id.me_audio_ryt);
		holder.audioReppleBtn = (ImageButton) actualView.findViewById(R.id.me_audio_repple_ibtn);
		holder.audioBtn = (ImageView) actualView.findViewById(R.id.me_audio_ibtn);
		holder.audioTimeLen = (TextView) actualView.findViewById(R.id.me_audio_time_len_tv);
		holder.sendingPg = (ProgressBar) actualView.findViewById(R.id.me_sending_pg);
		holder.reSendiv = (ImageView) actualView.findViewById(R.id.me_re_send_iv);
		holder.timeTv = (TextView) actualView.findViewById(R.id.time_tv);
	}


	private void setMeTextView(View actualView, ViewHolder holder) {
		holder.logoiv = (CircleImageViewWithBorder) actualView.findViewById(R.id.me_logo_iv);
		holder.wordtv = (TextView) actualView.findViewById(R.id.word_tv);
		holder.sendingPg = (ProgressBar) actualView.findViewById(R.id.me_sending_pg);
		holder.reSendiv = (ImageView) actualView.findViewById(R.id.me_re_send_iv);
		holder.timeTv = (TextView) actualView.findViewById(R.id.time_tv);
	}

	/**
	 * Only the received audio layout supplies readFlagTv.
	 */
	private void setOtherAudioView(View actualView, ViewHolder holder) {
		holder.logoiv = (CircleImageViewWithBorder) actualView.findViewById(R.id.other_logo_iv);
		holder.audioRyt = (RelativeLayout) actualView.findViewById(R.id.other_audio_ryt);
		holder.audioReppleBtn = (ImageButton) actualView.findViewById(R.id.other_audio_repple_ibtn);
		holder.audioBtn = (ImageView) actualView.findViewById(R.id.other_audio_ibtn);
		holder.audioTimeLen = (TextView) actualView.findViewById(R.id.other_audio_time_len_tv);
		holder.timeTv = (TextView) actualView.findViewById(R.id.time_tv);
		holder.readFlagTv = (TextView) actualView.findViewById(R.id.read_flag_tv);
	}

	private void setOtherTextView(View actualView, ViewHolder holder) {
		holder.logoiv = (CircleImageViewWithBorder) actualView.findViewById(R.id.other_logo_iv);
		holder.wordtv = (TextView) actualView.findViewById(R.id.word_tv);
		holder.timeTv = (TextView) actualView.findViewById(R.id.time_tv);
	}

	/**
	 * Searches only the direct children for either repple button id and returns the first match,
	 * or null.
	 */
	private View getRepplebtn(RelativeLayout view) {
		View reppleBtn = null;
		if(view != null){
			for(int i=0; i<view.getChildCount(); i++){
				View childView = view.getChildAt(i);
				if(childView.getId() == R.id.me_audio_repple_ibtn ||
						childView.getId() == R.id.other_audio_repple_ibtn){
					reppleBtn = childView;
					break;
				}
			}
		}

		return reppleBtn;
	}

	/**
	 * Tries an integer parse first, then a float parse truncated toward zero, so "7.8" gives 7;
	 * null, empty or unparsable text gives 0.
	 */
	private int stringToInt(String audio_timelen) {

		int int_timelen = 0;
		if(audio_timelen != null && !audio_timelen.isEmpty()){
			try{
				int_timelen = (int) Integer.valueOf(audio_timelen);
			}catch(NumberFormatException e){
				try{
				int_timelen = (int) Float.valueOf(audio_timelen).floatValue();
				}catch(NumberFormatException e1){
					int_timelen = 0;
				}

			}
		}

		return int_timelen;
	}

	public class ViewHolder {
		public CircleImageViewWithBorder logoiv;
		public ProgressBar sendingPg;
		public TextView wordtv;
		public int position;

		public RelativeLayout audioRyt;
		public ImageButton audioReppleBtn;
		public ImageView audioBtn;
		public TextView audioTimeLen;
		public ImageView reSendiv;
		
		public TextView timeTv;
		public TextView readFlagTv;
	}
}
