/*
 * Renders a group chat message list, choosing for each row a freshly inflated layout by direction
 * (received or sent) and message type code (0 text, 1 picture, 2 audio, 3 notice, 4 dub art, 5
 * task). getView first refreshes the per-message "show time" flags whenever the list size has
 * changed since the last row. It then binds the layout's views into a new ViewHolder and fills
 * avatar, send state, content and time, in that order. Picture, task and audio widths come from
 * the screen metrics captured at construction. Clicks reach the OnBtnClickListener with the
 * message read back from the clicked view's tag.
 */
package com.prilavex.child.peiyin.group.message;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.StringUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.child.peiyin.activity.view.emoji.EmojiTextView;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;

import java.util.List;

/**
 * Holds the message list, the logged-in user (whose img_url and msglog_url prefix relative image
 * keys) and the sizes computed once from the display metrics.
 */
public class GruopChatAdapter extends BaseAdapter {
	private static final String TAG = "UserMessageAdapter";
	/**
	 * Size the list had at the last isListSizeChanaged check. It starts at 0, so the first getView
	 * on a non-empty list always triggers a pass over the time flags.
	 */
	int listSize = 0;
	private List<GroupChatMessage> chatMsgs;
	private LayoutInflater layoutInflater;
	private Context context;
	private User user;
	private ImageLoader imageLoader;
	private OnBtnClickListener btnClickListener;
	/**
	 * Screen width in pixels, and density just below. Both stay 0 when the constructor receives
	 * null metrics. All picture and audio widths are derived from them.
	 */
	private int width;
	private float density;
	private OnItemPositionListener onItemPositionListener;
	/**
	 * One params object shared by every task thumbnail. It stays null when no display metrics were
	 * given.
	 */
	private LinearLayout.LayoutParams taskPicParams;
	/**
	 * Last message of the list most recently passed to setDataList. setTime shows no time at all
	 * until this is set, and the constructor does not set it.
	 */
	private GroupChatMessage bottomMessage;

	/**
	 * The listener is called once for every row that getView builds, with that row's position and
	 * message.
	 */
	public void setOnItemPositionListener(
			OnItemPositionListener onItemPositionListener) {
		this.onItemPositionListener = onItemPositionListener;
	}

	public interface OnItemPositionListener {
		void onItemPositionCallback(int position, GroupChatMessage message);
	}

	/**
	 * Each callback gets the message stored in the clicked view's tag. onImageClick also gets the
	 * row position captured when the row was bound.
	 */
	public interface OnBtnClickListener {
		void onReppleBtnClick(View view, GroupChatMessage msg);

		void onReSendBtnClick(View view, GroupChatMessage msg);

		void onImageClick(View view, GroupChatMessage msg, int position);

		void onDubArtClick(View view, GroupChatMessage msg);

		void onUserLogoClick(View view, GroupChatMessage msg);

		void onReppleLongClick(View view, GroupChatMessage msg);

		void onTaskClick(View view, GroupChatMessage msg);
	}

	/**
	 * Fields are assigned before init and getDisplay, because both read context through resources
	 * and the inflater.
	 */
	public GruopChatAdapter(Context context, User user,
			OnBtnClickListener btnClickListener,
			List<GroupChatMessage> chatMsgs, DisplayMetrics metric) {
		this.context = context;
		this.user = user;
		this.chatMsgs = chatMsgs;
		this.btnClickListener = btnClickListener;
		init();
		getDisplay(metric);
	}

	private void init() {
		layoutInflater = LayoutInflater.from(context);
		// The Volley image loader comes from the application instance and is shared by every
		// NetworkImageView in the rows.
		imageLoader = IShowDubbingApplication.getInstance().getImageLoader();

	}

	/**
	 * Skipping null metrics leaves width, density and taskPicParams at their defaults, so later
	 * size math works from a width of 0.
	 */
	private void getDisplay(DisplayMetrics metric) {
		if (metric != null) {
			width = metric.widthPixels;
			density = metric.density;
			taskPicParams = getTaskPicViewLayout();
		}
	}

	/**
	 * Sizes a square picture at half the width left after the avatar, its left offset and the text
	 * padding. For example, width 1080 with dimens 120, 20 and 40 gives (1080 - 180) / 2 = 450 px.
	 */
	private RelativeLayout.LayoutParams getImageViewLayout(View view) {
		int userLogoWidth = context.getResources().getDimensionPixelSize(
				R.dimen.user_logo_width);
		int logoLeft = context.getResources().getDimensionPixelSize(
				R.dimen.logo_iv_left);
		int othePad = context.getResources().getDimensionPixelSize(
				R.dimen.other_word_tv_pad);
		int ibtnWidth = (width - userLogoWidth - logoLeft - othePad) / 2;
		// Changes the view's own params in place. The cast requires the view's parent to be a
		// RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		params.width = ibtnWidth;
		params.height = ibtnWidth;
		return params;
	}

	private LinearLayout.LayoutParams getTaskPicViewLayout() {
		int userLogoWidth = context.getResources().getDimensionPixelSize(
				R.dimen.user_logo_width);
		int logoLeft = context.getResources().getDimensionPixelSize(
				R.dimen.logo_iv_left);
		int othePad = context.getResources().getDimensionPixelSize(
				R.dimen.other_word_tv_pad);
		int taskPad = context.getResources().getDimensionPixelSize(
				R.dimen.xiao_san_jiao_left);
		int tasklytLeftPad = context.getResources().getDimensionPixelSize(
				R.dimen.task_lyt_left);

		// A fixed 6 pixels, not scaled by density like the dimension resources.
		int taskPicPad = 6;
		CLog.d(TAG, "getTaskPicViewLayout taskPad:" + taskPad);
		CLog.d(TAG, "getTaskPicViewLayout tasklytLeftPad:" + tasklytLeftPad);
		// Three pictures per row share the space left of the avatar and paddings
		int ibtnWidth = (width - userLogoWidth - logoLeft - othePad - taskPad
				- taskPicPad - (tasklytLeftPad + 1) * 3)
				/ 3;
		// Example: width 1080, logo 120, left 20, pad 40, taskPad 20 and tasklytLeftPad 10 give
		// (1080 - 120 - 20 - 40 - 20 - 6 - 33) / 3 = 841 / 3 = 280 px square.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ibtnWidth, ibtnWidth);
		// The 1 px margin on every side is not counted in the row width that getTaskLytParams
		// sets.
		params.setMargins(1, 1, 1, 1);
		return params;
	}

	/**
	 * Returns the list object the adapter reads from, not a copy made here.
	 */
	public List<GroupChatMessage> getDataList() {
		return chatMsgs;
	}

	/**
	 * Replaces the backing list. An empty or null list keeps the previous bottomMessage rather
	 * than clearing it.
	 */
	public void setDataList(List<GroupChatMessage> chatMsgs) {
		this.chatMsgs = chatMsgs;
		if (this.chatMsgs != null && this.chatMsgs.size() > 0) {
			bottomMessage = this.chatMsgs.get(chatMsgs.size() - 1);
		}
	}

	@Override
	public int getCount() {
		// The list must be non-null before the adapter is attached, since the size is read
		// directly.
		return chatMsgs.size();
	}

	@Override
	public Object getItem(int position) {
		return chatMsgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows are told apart by position only.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupChatMessage message = (GroupChatMessage) getItem(position);
		// The flags must be recomputed before setTime reads them for this row. Since the check
		// updates listSize, only the first row drawn after a size change does the pass.
		if (isListSizeChanaged()) {
			upddateTimeList();
		}
		// A new holder and a new inflated view are made on every call and convertView is not
		// reused. Rows therefore never carry views or listeners over from another message.
		final ViewHolder viewHolder = new ViewHolder();
		convertView = createconvertView(message, viewHolder);
		viewHolder.position = position;

		setAvatar(viewHolder, message);
		setSendState(viewHolder, message);
		setContent(viewHolder, message, position);
		setTime(viewHolder, message);
		if (onItemPositionListener != null) {
			onItemPositionListener.onItemPositionCallback(position, message);
		}
		return convertView;
	}

	// A message shows its time when at least three minutes passed since the last shown time
	private void upddateTimeList() {
		if (chatMsgs != null && !chatMsgs.isEmpty()) {

			// beginTime tracks the last time that was shown, starting from the first message.
			long beginTime = chatMsgs.get(0).getCreateTime();
			beginTime = DateFormatUtil.toMillSec(beginTime);
			int tempPer = 3 * 60 * 1000;

			// Example with times 0, 1, 3, 4 and 7 minutes: the 3-minute message shows (gap 3), 4
			// does not (gap 1 from 3), and 7 shows (gap 4). The first message fails the test with
			// a gap of 0.
			for (GroupChatMessage msg : chatMsgs) {
				long msgCreate = msg.getCreateTime();
				msgCreate = DateFormatUtil.toMillSec(msgCreate);
				if (msgCreate - beginTime >= tempPer) {
					msg.setShowCreateTime(true);
					beginTime = msgCreate;
				} else {
					msg.setShowCreateTime(false);
				}
			}
			// The first message always shows its time, which the loop alone cannot give it because
			// its own gap is 0.
			chatMsgs.get(0).setShowCreateTime(true);
		}
	}

	/**
	 * Returns true at most once per size change and records the new size as a side effect. An
	 * empty or null list always returns false and leaves listSize untouched.
	 */
	private boolean isListSizeChanaged() {
		boolean flag = false;
		if (chatMsgs != null && !chatMsgs.isEmpty()
				&& listSize != chatMsgs.size()) {
			flag = true;
			listSize = chatMsgs.size();
		}
		return flag;
	}

	/**
	 * Only makes the time visible for flagged messages and never hides it. What unflagged rows
	 * show depends on time_tv's state in the freshly inflated layout.
	 */
	private void setTime(ViewHolder viewHolder, GroupChatMessage message) {
		if (viewHolder != null && viewHolder.timeTv != null
				&& bottomMessage != null) {
			if (message.isShowCreateTime()) {
				String timeStr = DateFormatUtil.getTimeContent(context,
						message.getCreateTime());
				viewHolder.timeTv.setText(timeStr);
				viewHolder.timeTv.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Filled by the layout-specific binders. A field the chosen layout does not bind stays null,
	 * which is why the set* methods check fields before use.
	 */
	public class ViewHolder {
		public CircleImageViewWithBorder logoiv;
		public EmojiTextView wordtv;
		public ImageView reSendiv;
		public ProgressBar sendingPg;
		public LinearLayout taskLyt1;
		protected TextView readFlagTv;
		public RelativeLayout audioRyt;
		public NetworkImageView imageIv;
		public RelativeLayout imageIvRyt;
		public ImageButton audioReppleBtn;
		public ImageView audioBtn;
		public TextView audioTimeLen;
		public RelativeLayout dubAtLyt;
		public NetworkImageView dubartCoverIv;
		public TextView dubartDescTv;
		public int position;
		public TextView notifyTv;
		public TextView levelNameTv;
		public RelativeLayout allTaskLyt;
		public LinearLayout taskLyt2;
		public TextView nickNameTv;
		public TextView timeTv;
	}

	/**
	 * Notice layouts bind no logo, so they skip this whole block.
	 */
	private void setAvatar(ViewHolder viewHolder, GroupChatMessage message) {
		if (viewHolder != null && viewHolder.logoiv != null) {
			if (message.isReceive()) {
				String avatar_url = message.getUserAvatarUrl();
				boolean ishttp = FilePathUtils.isContainHttpHead(avatar_url);
				if (!ishttp) {
					// A key without an http head is treated as relative and prefixed with the
					// user's img_url.
					avatar_url = user.img_url + avatar_url;
				}
				viewHolder.logoiv.setImageUrl(avatar_url, imageLoader);
				viewHolder.nickNameTv.setText(message.getUserName());
				if (message.getLevelName() != null
						&& !message.getLevelName().isEmpty()) {
					viewHolder.levelNameTv.setText(message.getLevelName());
					viewHolder.levelNameTv.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE rather than GONE keeps the level badge's space, so the name does
					// not shift between rows.
					viewHolder.levelNameTv
							.setVisibility(View.INVISIBLE);
				}
			} else {
				// Sent messages always show the current user's avatar, not the one stored on the
				// message.
				viewHolder.logoiv.setImageUrl(user.avatar, imageLoader);
			}
			// The tag is how userLogoClick finds the message when the avatar is tapped.
			viewHolder.logoiv.setTag(message);
			viewHolder.logoiv.setOnClickListener(userLogoClick);
		}
	}

	/**
	 * Uses the same type codes as createconvertView, so each filler finds the views its layout
	 * bound. Any other code leaves the content empty.
	 */
	private void setContent(ViewHolder viewHolder, GroupChatMessage message,
			int position) {
		if (viewHolder != null) {
			if (message.getMsgType() == 2) {
				setAudioView(viewHolder, message, position);
			} else if (message.getMsgType() == 0) {
				setTextView(viewHolder, message);
			} else if (message.getMsgType() == 1) {
				setPicView(viewHolder, message, position);
			} else if (message.getMsgType() == 4) {
				setDubArtView(viewHolder, message);
			} else if (message.getMsgType() == 5) {
				setTaskView(viewHolder, message);
			} else if (message.getMsgType() == 3) {
				setNotifyView(viewHolder, message);
			}
		}

	}

	private void setNotifyView(ViewHolder viewHolder, GroupChatMessage message) {
		if (viewHolder.notifyTv != null) {
			viewHolder.notifyTv.setText(message.getContent());
		}

	}

	/**
	 * Sets the caption and click target, then adds one thumbnail per image key in the message.
	 */
	private void setTaskView(ViewHolder viewHolder, GroupChatMessage message) {
		if (viewHolder.wordtv != null && message.getContent() != null
				&& !message.getContent().isEmpty()) {
			viewHolder.wordtv.setText(message.getContent());
		}
		if (viewHolder.allTaskLyt != null) {
			viewHolder.allTaskLyt.setTag(message);
			viewHolder.allTaskLyt.setOnClickListener(onTaskOnclick);
		}

		String pic_url = message.getPicFileKey();
		if (pic_url != null) {
			// Keys are separated by semicolons. For example, "a.jpg;b.jpg;c.jpg;d.jpg" puts three
			// thumbnails in the first row and one in the second.
			String[] fields = pic_url.split(";");
			if (fields != null && fields.length != 0) {
				for (int i = 0; i < fields.length; i++) {
					String temp_pic_url = fields[i];
					boolean ishttp = FilePathUtils
							.isContainHttpHead(temp_pic_url);
					if (!ishttp) {
						temp_pic_url = user.img_url + temp_pic_url;
					}
					// Every key gets a new view. This adds up to nothing over time only because
					// each row is inflated fresh.
					NetworkImageView imageView = new NetworkImageView(context);
					imageView
							.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setImageUrl(temp_pic_url, imageLoader);
					// Indexes 0 to 2 go to the first row and 3 to 5 to the second. From the
					// seventh key on, an image view is created but never added.
					if (i < 3) {
						viewHolder.taskLyt1.setVisibility(View.VISIBLE);
						viewHolder.taskLyt1.addView(imageView, taskPicParams);
						// The row is resized after each addition, so it always spans exactly the
						// thumbnails added so far.
						viewHolder.taskLyt1.setLayoutParams(getTaskLytParams(i,
								viewHolder.taskLyt1));
					} else if (i < 6) {
						viewHolder.taskLyt2.setVisibility(View.VISIBLE);
						viewHolder.taskLyt2.addView(imageView, taskPicParams);
						viewHolder.taskLyt2.setLayoutParams(getTaskLytParams(i,
								viewHolder.taskLyt2));
					}

				}
			} else {
				CLog.e(TAG, "setTaskView fields == null");
			}
		}

	}

	/**
	 * Row width grows with the index within its row. At 280 px per picture, i = 0, 1 and 2 give
	 * 280, 560 and 840; i = 3 starts the second row at 280 again. The height is one picture.
	 */
	private LinearLayout.LayoutParams getTaskLytParams(int i, LinearLayout taskLyt) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) taskLyt.getLayoutParams();
		params.width = taskPicParams.width * (i % 3 + 1);
		params.height = taskPicParams.width;
		return params;
	}

	/**
	 * Shows the dub art's AvFileKey text in the word view, a square cover and the description
	 * taken from getContent.
	 */
	private void setDubArtView(ViewHolder viewHolder, GroupChatMessage message) {
		if (message == null) {
			return;
		}
		if (viewHolder.dubAtLyt != null) {
			viewHolder.dubAtLyt.setTag(message);
			viewHolder.dubAtLyt.setOnClickListener(onDubArtClick);

		}

		if (message.getAvFileKey() != null
				&& !message.getAvFileKey().isEmpty()) {
			viewHolder.wordtv.setText(message.getAvFileKey());
		}
		if (viewHolder.dubartCoverIv != null) {
			String pic_url = message.getPicFileKey();
			boolean ishttp = FilePathUtils.isContainHttpHead(pic_url);
			if (!ishttp) {
				// Cover keys without an http head are prefixed with img_url, the same as avatars
				// and task images.
				pic_url = user.img_url + pic_url;
			}
			viewHolder.dubartCoverIv.setImageUrl(pic_url, imageLoader);
			RelativeLayout.LayoutParams dubArtParams = getDubArtViewLayout(viewHolder.dubartCoverIv);
			viewHolder.dubartCoverIv.setLayoutParams(dubArtParams);
			viewHolder.dubartCoverIv
					.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		if (viewHolder.dubartDescTv != null) {
			viewHolder.dubartDescTv.setText(message.getContent());
		}
	}

	/**
	 * Like getImageViewLayout but divides by three. The earlier example gives 900 / 3 = 300 px.
	 */
	private RelativeLayout.LayoutParams getDubArtViewLayout(
			NetworkImageView dubartCoverIv) {
		int userLogoWidth = context.getResources().getDimensionPixelSize(
				R.dimen.user_logo_width);
		int logoLeft = context.getResources().getDimensionPixelSize(
				R.dimen.logo_iv_left);
		int othePad = context.getResources().getDimensionPixelSize(
				R.dimen.other_word_tv_pad);
		int ibtnWidth = (width - userLogoWidth - logoLeft - othePad) / 3;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dubartCoverIv.getLayoutParams();
		params.width = ibtnWidth;
		params.height = ibtnWidth;
		return params;
	}

	/**
	 * The position parameter is final so the click handler can pass the position the row was bound
	 * at.
	 */
	private void setPicView(ViewHolder viewHolder, GroupChatMessage message,
			final int postion) {
		if (viewHolder.imageIv != null) {
			String pic_url = message.getPicFileKey();
			boolean ishttp = FilePathUtils.isContainHttpHead(pic_url);
			if (!ishttp) {
				// Chat pictures use msglog_url as the prefix for relative keys, unlike avatars and
				// covers, which use img_url.
				pic_url = user.msglog_url + pic_url;
			}
			// The square size goes on the surrounding image_iv_ryt container, and the image is
			// center-cropped to fill it.
			RelativeLayout.LayoutParams params = getImageViewLayout(viewHolder.imageIvRyt);
			viewHolder.imageIvRyt.setLayoutParams(params);
			viewHolder.imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewHolder.imageIv.setImageUrl(pic_url, imageLoader);
			viewHolder.imageIv.setTag(message);
			viewHolder.imageIv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (btnClickListener != null) {
						GroupChatMessage message = (GroupChatMessage) v
								.getTag();
						CLog.d(TAG,
								"onImageClickListener message.getPicFileKey"
										+ message.getPicFileKey());
						btnClickListener.onImageClick(v, message, postion);
					}

				}

			});
		}
	}

	/**
	 * Long press on the text copies it through contentLongClick, which reads the message from this
	 * tag.
	 */
	private void setTextView(ViewHolder viewHolder, GroupChatMessage message) {
		if (viewHolder.wordtv != null) {
			viewHolder.wordtv.setTag(message);
			viewHolder.wordtv.setText(message.getContent());
			viewHolder.wordtv.setOnLongClickListener(contentLongClick);
		}
	}

	/**
	 * State 2 shows a tappable resend icon, 1 shows the progress bar, and 0 hides both. Received
	 * layouts bind no resend icon, so they are skipped.
	 */
	private void setSendState(ViewHolder viewHolder, GroupChatMessage message) {
		if (viewHolder != null && viewHolder.reSendiv != null) {
			if (message.getState() == 2) {

				viewHolder.sendingPg.setVisibility(View.GONE);
				viewHolder.reSendiv.setVisibility(View.VISIBLE);

				viewHolder.reSendiv.setTag(message);
				viewHolder.reSendiv.setOnClickListener(reSendClickListener);
			} else if (message.getState() == 1) {
				viewHolder.reSendiv.setVisibility(View.GONE);
				viewHolder.sendingPg.setVisibility(View.VISIBLE);
			} else if (message.getState() == 0) {
				// INVISIBLE keeps the icon's space in the layout, while the progress bar is
				// removed with GONE.
				viewHolder.reSendiv.setVisibility(View.INVISIBLE);
				viewHolder.sendingPg.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Wires the click, long-press and touch feedback, then sets the read flag, the duration text
	 * and a width that grows with the duration.
	 */
	private void setAudioView(final ViewHolder viewHolder,
			GroupChatMessage message, int position) {
		if (viewHolder.audioRyt != null) {
			viewHolder.audioRyt.setTag(message);
			viewHolder.audioRyt.setOnLongClickListener(audioLongCliclListener);
			viewHolder.audioRyt.setOnTouchListener(audioTouchListener);
			// A click forwards the replay button found inside the tapped container, hides the
			// unread marker and marks the message read. The mark is set on the in-memory object
			// only.
			viewHolder.audioRyt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (btnClickListener != null && v != null) {
						GroupChatMessage message = (GroupChatMessage) v
								.getTag();
						CLog.d(TAG, "audioCliclListener");
						View view = getRepplebtn((RelativeLayout) v);
						if (view != null) {
							btnClickListener.onReppleBtnClick(view, message);
						}
						if (viewHolder.readFlagTv != null) {
							viewHolder.readFlagTv.setVisibility(View.GONE);
						}
						message.setIsReaded(1);
					}
				}
			});

		}
		// Already-read messages hide the unread marker when the row is built. Sent layouts bind no
		// marker.
		if (viewHolder.readFlagTv != null) {
			if (message.getIsReaded() == 1) {
				viewHolder.readFlagTv.setVisibility(View.GONE);
			}
		}
		if (viewHolder.audioTimeLen != null) {
			// The duration is parsed by StringUtil.putDouble, cut to an int and followed by a
			// double-quote mark.
			String audioLenStr = (int) StringUtil.putDouble(message.getDataLen())
					+ "\"";
			viewHolder.audioTimeLen.setText(audioLenStr);
		}
		if (viewHolder.audioBtn != null) {
			int audioLen = stringToInt(message.getDataLen());
			int audioWidth = context.getResources().getDimensionPixelSize(
					R.dimen.audio_ibtn_width);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.audioBtn
					.getLayoutParams();
			// Example: a duration of 10 at density 3 adds 10 * 2 * 3 = 60 px to the base
			// audio_ibtn_width.
			layoutParams.width = (int) (audioLen * 2 * density) + audioWidth;
			viewHolder.audioBtn.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Inflates with a null parent, so root layout params from the XML are not applied. The binder
	 * matching the layout stores its views in the holder.
	 */
	private View createconvertView(GroupChatMessage message,
			ViewHolder viewHolder) {
		View convertView = null;
		if (message.isReceive()) {
			if (message.getMsgType() == 2) {
				convertView = layoutInflater.inflate(
						R.layout.view_other_audio_group_message, null);
				setOtherAudioView(convertView, viewHolder);
			} else if (message.getMsgType() == 0) {
				convertView = layoutInflater.inflate(
						R.layout.view_other_text_group_message, null);
				setOtherTextView(convertView, viewHolder);
			} else if (message.getMsgType() == 1) {
				convertView = layoutInflater.inflate(
						R.layout.view_other_group_pic_message, null);
				setOtherPicView(convertView, viewHolder);
			} else if (message.getMsgType() == 4) {
				convertView = layoutInflater.inflate(
						R.layout.view_other_group_dubart_message, null);
				setOtherDubArttView(convertView, viewHolder);
			} else if (message.getMsgType() == 5) {
				convertView = layoutInflater.inflate(
						R.layout.view_other_group_task_message, null);
				setOtherHomeWorkView(convertView, viewHolder);
			} else if (message.getMsgType() == 3) {
				convertView = layoutInflater.inflate(R.layout.view_group_notify_message, null);
				setNotifyView(convertView, viewHolder);
			}
		} else {
			if (message.getMsgType() == 2) {
				convertView = layoutInflater.inflate(
						R.layout.view_me_audio_group_message, null);
				setMeAudioView(convertView, viewHolder);
			} else if (message.getMsgType() == 0) {
				convertView = layoutInflater.inflate(
						R.layout.view_me_text_group_message, null);
				setMeTextView(convertView, viewHolder);
			} else if (message.getMsgType() == 1) {
				convertView = layoutInflater.inflate(
						R.layout.view_me_group_pic_message, null);
				setMePictView(convertView, viewHolder);
			} else if (message.getMsgType() == 4) {
				convertView = layoutInflater.inflate(
						R.layout.view_me_dubart_group_message, null);
				setMeDubArtView(convertView, viewHolder);
			} else if (message.getMsgType() == 5) {
				convertView = layoutInflater.inflate(
						R.layout.view_me_task_group_message, null);
				setMeHomeWorksView(convertView, viewHolder);
			} else if (message.getMsgType() == 3) {
				convertView = layoutInflater.inflate(R.layout.view_group_notify_message, null);
				setNotifyView(convertView, viewHolder);
			}
		}
		// Default bitmaps are set only on the image views this layout bound, before any URL is
		// loaded into them.
		if (viewHolder.logoiv != null) {
			viewHolder.logoiv.setDefaultBitmap(IShowDubbingApplication
					.getInstance().getHeadBitmap());
		}
		if (viewHolder.dubartCoverIv != null) {
			viewHolder.dubartCoverIv.setDefaultBitmap(IShowDubbingApplication
					.getInstance().getPicBitmap());
		}
		if (viewHolder.imageIv != null) {
			viewHolder.imageIv.setDefaultBitmap(IShowDubbingApplication
					.getInstance().getPicBitmap());
		}
		return convertView;
	}

	/**
	 * Notice rows bind only the notice text.
	 */
	private void setNotifyView(View convertView, ViewHolder viewHolder) {
		viewHolder.notifyTv = (TextView) convertView.findViewById(R.id.notify_tv);
	}

	/**
	 * Received layouts use other_* ids and include the name and level views. Sent layouts, from
	 * setMeHomeWorksView on, use me_* ids and bind the progress bar and resend icon instead.
	 */
	private void setOtherHomeWorkView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.other_logo_iv);
		viewHolder.levelNameTv = (TextView) convertView
				.findViewById(R.id.level_name_tv);
		viewHolder.nickNameTv = (TextView) convertView
				.findViewById(R.id.nick_name_tv);
		viewHolder.wordtv = (EmojiTextView) convertView
				.findViewById(R.id.word_tv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
		viewHolder.allTaskLyt = (RelativeLayout) convertView
				.findViewById(R.id.all_task_lyt);
		viewHolder.taskLyt1 = (LinearLayout) convertView
				.findViewById(R.id.task_lyt1);
		viewHolder.taskLyt2 = (LinearLayout) convertView
				.findViewById(R.id.task_lyt2);
	}

	private void setOtherDubArttView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.other_logo_iv);
		viewHolder.levelNameTv = (TextView) convertView
				.findViewById(R.id.level_name_tv);
		viewHolder.nickNameTv = (TextView) convertView
				.findViewById(R.id.nick_name_tv);
		viewHolder.wordtv = (EmojiTextView) convertView
				.findViewById(R.id.word_tv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
		viewHolder.dubAtLyt = (RelativeLayout) convertView
				.findViewById(R.id.dub_art_lyt);
		viewHolder.dubartCoverIv = (NetworkImageView) convertView
				.findViewById(R.id.dubart_cover_iv);
		viewHolder.dubartDescTv = (TextView) convertView
				.findViewById(R.id.dubart_desc_tv);
	}

	private void setOtherPicView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.other_logo_iv);
		viewHolder.levelNameTv = (TextView) convertView
				.findViewById(R.id.level_name_tv);
		viewHolder.nickNameTv = (TextView) convertView
				.findViewById(R.id.nick_name_tv);
		viewHolder.imageIv = (NetworkImageView) convertView
				.findViewById(R.id.image_iv);
		viewHolder.imageIvRyt = (RelativeLayout) convertView
				.findViewById(R.id.image_iv_ryt);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
	}

	private void setMeHomeWorksView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.me_logo_iv);
		viewHolder.wordtv = (EmojiTextView) convertView
				.findViewById(R.id.word_tv);
		viewHolder.sendingPg = (ProgressBar) convertView
				.findViewById(R.id.me_sending_pg);
		viewHolder.reSendiv = (ImageView) convertView
				.findViewById(R.id.me_re_send_iv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
		viewHolder.allTaskLyt = (RelativeLayout) convertView
				.findViewById(R.id.all_task_lyt);
		viewHolder.taskLyt1 = (LinearLayout) convertView
				.findViewById(R.id.task_lyt1);
		viewHolder.taskLyt2 = (LinearLayout) convertView
				.findViewById(R.id.task_lyt2);
	}

	private void setMeDubArtView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.me_logo_iv);
		viewHolder.wordtv = (EmojiTextView) convertView
				.findViewById(R.id.word_tv);
		viewHolder.sendingPg = (ProgressBar) convertView
				.findViewById(R.id.me_sending_pg);
		viewHolder.reSendiv = (ImageView) convertView
				.findViewById(R.id.me_re_send_iv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
		viewHolder.dubAtLyt = (RelativeLayout) convertView
				.findViewById(R.id.dub_art_lyt);
		viewHolder.dubartCoverIv = (NetworkImageView) convertView
				.findViewById(R.id.dubart_cover_iv);
		viewHolder.dubartDescTv = (TextView) convertView
				.findViewById(R.id.dubart_desc_tv);
	}

	private void setMePictView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.me_logo_iv);
		viewHolder.imageIv = (NetworkImageView) convertView
				.findViewById(R.id.image_iv);
		viewHolder.imageIvRyt = (RelativeLayout) convertView
				.findViewById(R.id.image_iv_ryt);
		viewHolder.sendingPg = (ProgressBar) convertView
				.findViewById(R.id.me_sending_pg);
		viewHolder.reSendiv = (ImageView) convertView
				.findViewById(R.id.me_re_send_iv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
	}

	private void setMeAudioView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.me_logo_iv);
		viewHolder.audioRyt = (RelativeLayout) convertView
				.findViewById(R.id.me_audio_ryt);
		viewHolder.audioReppleBtn = (ImageButton) convertView
				.findViewById(R.id.me_audio_repple_ibtn);
		viewHolder.audioBtn = (ImageView) convertView
				.findViewById(R.id.me_audio_ibtn);
		viewHolder.audioTimeLen = (TextView) convertView
				.findViewById(R.id.me_audio_time_len_tv);
		viewHolder.sendingPg = (ProgressBar) convertView
				.findViewById(R.id.me_sending_pg);
		viewHolder.reSendiv = (ImageView) convertView
				.findViewById(R.id.me_re_send_iv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
	}

	private void setMeTextView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.me_logo_iv);
		viewHolder.wordtv = (EmojiTextView) convertView
				.findViewById(R.id.word_tv);
		viewHolder.sendingPg = (ProgressBar) convertView
				.findViewById(R.id.me_sending_pg);
		viewHolder.reSendiv = (ImageView) convertView
				.findViewById(R.id.me_re_send_iv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
	}

	/**
	 * The received audio layout is the only one that binds the unread marker.
	 */
	private void setOtherAudioView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.other_logo_iv);
		viewHolder.levelNameTv = (TextView) convertView
				.findViewById(R.id.level_name_tv);
		viewHolder.nickNameTv = (TextView) convertView
				.findViewById(R.id.nick_name_tv);
		viewHolder.audioRyt = (RelativeLayout) convertView
				.findViewById(R.id.other_audio_ryt);
		viewHolder.audioReppleBtn = (ImageButton) convertView
				.findViewById(R.id.other_audio_repple_ibtn);
		viewHolder.audioBtn = (ImageView) convertView
				.findViewById(R.id.other_audio_ibtn);
		viewHolder.audioTimeLen = (TextView) convertView
				.findViewById(R.id.other_audio_time_len_tv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
		viewHolder.readFlagTv = (TextView) convertView
				.findViewById(R.id.read_flag_tv);
	}

	private void setOtherTextView(View convertView, ViewHolder viewHolder) {
		viewHolder.logoiv = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.other_logo_iv);
		viewHolder.levelNameTv = (TextView) convertView
				.findViewById(R.id.level_name_tv);
		viewHolder.nickNameTv = (TextView) convertView
				.findViewById(R.id.nick_name_tv);
		viewHolder.wordtv = (EmojiTextView) convertView
				.findViewById(R.id.word_tv);
		viewHolder.timeTv = (TextView) convertView
				.findViewById(R.id.time_tv);
	}

	/**
	 * Searches only the direct children of the container for either replay button id and returns
	 * the first match, or null.
	 */
	private View getRepplebtn(RelativeLayout view) {
		if (view != null) {
			for (int i = 0; i < view.getChildCount(); i++) {
				View childAt = view.getChildAt(i);
				if (childAt.getId() == R.id.me_audio_repple_ibtn
						|| childAt.getId() == R.id.other_audio_repple_ibtn) {
					return childAt;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Dims the touched view while pressed and restores it on release or cancel. Returning false
	 * lets click and long-click handling still see the events.
	 */
	private OnTouchListener audioTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			CLog.d(TAG, "audioTouchListener");

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setAlpha(0.9f);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				v.setAlpha(1f);
			}
			return false;
		}
	};

	/**
	 * Registered only for failed sends (state 2). It reads the message from the resend icon's tag.
	 */
	private OnClickListener reSendClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (btnClickListener != null) {
				GroupChatMessage message = (GroupChatMessage) v.getTag();
				CLog.d(TAG,
						"reSendClickListener message.getContent"
								+ message.getContent());
				btnClickListener.onReSendBtnClick(v, message);
			}
		}

	};
	/**
	 * Reads the message from the avatar's tag, which setAvatar set, and forwards it.
	 */
	private OnClickListener userLogoClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (btnClickListener != null) {
				GroupChatMessage message = (GroupChatMessage) v.getTag();
				CLog.d(TAG,
						"userLogoClick message.getContent"
								+ message.getContent());
				btnClickListener.onUserLogoClick(v, message);
			}
		}

	};
	/**
	 * Attached to the whole task area, so a tap anywhere on it reports the task message.
	 */
	private OnClickListener onTaskOnclick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (btnClickListener != null) {
				GroupChatMessage message = (GroupChatMessage) v.getTag();
				CLog.d(TAG,
						"onTaskOnclick message.getContent"
								+ message.getContent());
				btnClickListener.onTaskClick(v, message);
			}
		}

	};
	/**
	 * Attached to the dub art container, whose tag setDubArtView set to the message.
	 */
	private OnClickListener onDubArtClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (btnClickListener != null) {
				GroupChatMessage message = (GroupChatMessage) v.getTag();
				CLog.d(TAG,
						"onTaskOnclick message.getContent"
								+ message.getContent());
				btnClickListener.onDubArtClick(v, message);
			}
		}

	};

	/**
	 * Passes the replay button, not the container, to the listener. Returning false leaves the
	 * long press unconsumed.
	 */
	private OnLongClickListener audioLongCliclListener = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			if (btnClickListener != null && v != null) {
				GroupChatMessage message = (GroupChatMessage) v.getTag();
				CLog.d(TAG,
						"audioLongCliclListener message.getContent"
								+ message.getContent());
				if (v instanceof RelativeLayout) {
					View view = getRepplebtn((RelativeLayout) v);
					if (view != null) {
						btnClickListener.onReppleLongClick(view, message);
					}
				} else if (v instanceof ImageButton) {
					btnClickListener.onReppleLongClick(v, message);
				}

			}

			return false;
		}
	};

	/**
	 * Tries an integer parse, then a float parse truncated toward zero, then falls back to 0. For
	 * example, "12" gives 12, "12.7" gives 12, and "abc" or an empty string give 0.
	 */
	private int stringToInt(String audio_timelen) {
		int intValue = 0;
		if (audio_timelen != null && !audio_timelen.isEmpty()) {
			try {
				Integer integer = Integer.valueOf(audio_timelen);
				intValue = integer.intValue();
			} catch (NumberFormatException e) {
				try {
					Float flo = Float.valueOf(audio_timelen);
					intValue = flo.intValue();
				} catch (NumberFormatException e1) {
					intValue = 0;
				}
			}
		}
		return intValue;
	}

	/**
	 * Copies the text message's content to the clipboard and shows a toast that confirms the copy
	 * and repeats the copied text.
	 */
	private OnLongClickListener contentLongClick = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			if (btnClickListener != null && v != null) {
				GroupChatMessage message = (GroupChatMessage) v.getTag();
				CLog.d(TAG,
						"audioLongCliclListener message.getContent"
								+ message.getContent());
				// Uses the android.text ClipboardManager, which holds plain text through setText
				// and getText.
				ClipboardManager cm = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);

				cm.setText(message.getContent());
				ToastUtils.show(context,
						"成功复制到粘贴板" + cm.getText().toString());

			}

			return false;
		}

	};

}
