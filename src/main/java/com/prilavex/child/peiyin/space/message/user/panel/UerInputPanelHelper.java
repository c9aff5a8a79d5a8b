/*
 * Drives a chat screen's input bar, with a text field, a paged emoji picker, a voice/keyboard
 * toggle and a press-and-hold record button, all found in the owning activity's layout. Typed text
 * goes out through ISendBtnClickListener, and finished recordings go out as a file path and length
 * through ISendAudioBtnClickListener. Pressing the record button starts an AsyncTask that opens a
 * new audio file through AudioFileManager. The manager's amplitude and timer callbacks are posted
 * through mHandle, which updates the mic overlay. Releasing the button runs a stop task that
 * either deletes the file or hands it on. The flags isRecordInStarting and isRecordInStoping stop
 * a new press from overlapping a start or stop still in flight.
 */
package com.prilavex.child.peiyin.space.message.user.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.emoji.Emoji;
import com.prilavex.child.peiyin.emoji.EmojiAdapter;
import com.prilavex.child.peiyin.activity.view.emoji.EmojiEditText;
import com.prilavex.child.peiyin.emoji.EmojiParser;
import com.prilavex.child.peiyin.emoji.EmojiViewPagerAdapter;
import com.prilavex.child.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.child.peiyin.hotRank.commont.IAudioAmplitudeCallback;
import com.prilavex.child.peiyin.hotRank.commont.IAudioMesageCallback;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.space.message.user.UserMessageActivity;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class UerInputPanelHelper implements OnTouchListener, TextWatcher, OnClickListener {

	protected static final String TAG = "InputPanelHelper";
	/**
	 * MSG_AUDIO_DB and MSG_TIME_CODE travel through mHandle. MSG_START_RECORD and MSG_STOP_RECORD
	 * are only passed to commentMsgCallback.
	 */
	public static final int MSG_AUDIO_DB = 11111;//音频音量大小
	public static final int MSG_TIME_CODE = 11112;
	public static final int MSG_START_RECORD = 11113;
	public static final int MSG_STOP_RECORD = 11114;

	private ISendBtnClickListener sendBtnClickListener;
	private ISendAudioBtnClickListener sendAudioBtnClickListener;
	
	public void setSendAudioBtnClickListener(ISendAudioBtnClickListener sendAudioBtnClickListener) {
		this.sendAudioBtnClickListener = sendAudioBtnClickListener;
	}

	private ICommentMsgCallback commentMsgCallback;
	public void setCommentMsgCallback(ICommentMsgCallback commentMsgCallback) {
		this.commentMsgCallback = commentMsgCallback;
	}

	private UserMessageActivity activity;

	private EmojiEditText etContent;
	private Button btnSend;
	private Button btnExpression;
	private Button btnAudio;
	private String hint;
	private Button btnRecord;

	private View lineView;
	private RelativeLayout emojiLayout;
	private RelativeLayout rytMic;
	private Button ibtnMic;
	private Button btnMicTip;

	private ImageButton ibtnMicBack1;
	private ImageButton ibtnMicBack2;
	private ImageButton ibtnMicBack3;
	private ImageButton ibtnMicBack4;

	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private List<EmojiAdapter> emojiAdapters;
	private ArrayList<ImageView> pointViews;
	private LinearLayout pointLayout;
	private RelativeLayout audioBackRyt;

	/**
	 * curValid is true while the finger stays strictly inside btnRecord. It also gates whether
	 * amplitude and timer callbacks are posted at all.
	 */
	private boolean curValid = false;
	/**
	 * Holds the last curValid value the views were drawn for, so handleRecordBtnMove restyles only
	 * on a transition.
	 */
	private boolean preValid = false;
	/**
	 * Private copy of the latest move event, recycled before each replacement. handleTomeCode
	 * replays it as an ACTION_UP to end a recording at the time limit.
	 */
	private MotionEvent recordEvent;

	/**
	 * Every emoji whose drawable resolved, in the map's iteration order. emojiLists slices it into
	 * pages.
	 */
	private List<Emoji> emojis = new ArrayList<Emoji>();
	private List<List<Emoji>> emojiLists = new ArrayList<List<Emoji>>();
	/**
	 * Index into emojiLists for the page being shown. It equals the pager position minus 1,
	 * because pager item 0 is a blank edge page.
	 */
	private int current = 0;
	private final int pageSize = 20;

	/**
	 * Written by the start task's background thread and read later by the stop task to send or
	 * delete the file.
	 */
	private String mRecordPath;
	private boolean isRecordInStarting = false;
	private boolean isRecordInStoping = false;

	/**
	 * init must run before initEmoji, because the emoji setup fills viewPager and pointLayout,
	 * which init looks up. audioFileManager is set before any touch can reach startRecord or
	 * stopRecord.
	 */
	public UerInputPanelHelper(UserMessageActivity activity, ISendBtnClickListener btnClickListener, String hint) {
		this.activity = activity;
		this.sendBtnClickListener = btnClickListener;
		this.hint = hint;

		audioFileManager = AudioFileManager.getInstance();

		init(activity);
		initEmoji();
	}

	/**
	 * Every id must exist in the activity's layout with the cast type, or the lookup or cast fails
	 * here.
	 */
	private void init(UserMessageActivity activity) {
		etContent = (EmojiEditText) activity.findViewById(R.id.content);
		audioBackRyt = (RelativeLayout) activity.findViewById(R.id.audio_back_ryt);
		btnExpression = (Button) activity.findViewById(R.id.expression_btn);
		btnExpression.setOnClickListener(this);
		btnAudio = (Button) activity.findViewById(R.id.audio_btn);
		btnAudio.setOnClickListener(this);
		btnSend = (Button) activity.findViewById(R.id.send_btn);
		btnSend.setOnClickListener(this);
		btnRecord = (Button) activity.findViewById(R.id.record_btn);
		btnRecord.setOnTouchListener(this);
		btnRecord.setOnClickListener(this);

		lineView = activity.findViewById(R.id.view);
		emojiLayout = (RelativeLayout) activity.findViewById(R.id.emoji_layout);
		viewPager = (ViewPager) activity.findViewById(R.id.emoji_contains);
		pointLayout = (LinearLayout) activity.findViewById(R.id.page_num);

		rytMic = (RelativeLayout) activity.findViewById(R.id.mic_ryt);
		ibtnMic = (Button) activity.findViewById(R.id.mic_btn);
		ibtnMicBack1 = (ImageButton) activity.findViewById(R.id.mic_back1_btn);
		ibtnMicBack2 = (ImageButton) activity.findViewById(R.id.mic_back2_btn);
		ibtnMicBack3 = (ImageButton) activity.findViewById(R.id.mic_back3_btn);
		ibtnMicBack4 = (ImageButton) activity.findViewById(R.id.mic_back4_btn);
		btnMicTip = (Button) activity.findViewById(R.id.mic_tip_btn);

		etContent.addTextChangedListener(this);
		if (hint != null) {
			etContent.setHint(hint);
		}
		// The cursor stays hidden until the field is touched; handleContentTouch turns it back on.
		etContent.setCursorVisible(false);
		etContent.setOnTouchListener(this);
		etContent.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				CLog.d(TAG, "onEditorAction:" + actionId + "," + event);
				// Both the IME search action and a hardware Enter send the text. Returning true
				// consumes the event so no newline or default action follows.
				if (actionId == EditorInfo.IME_ACTION_SEARCH ||
						(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					String userMemoContent = etContent.getText().toString();
					// The field is cleared before the empty check, so an empty submit still hides
					// the keyboard but sends nothing.
					etContent.setText("");                                
					if (userMemoContent != null && !userMemoContent.isEmpty()) {
						if (UerInputPanelHelper.this.sendBtnClickListener != null) {
							UerInputPanelHelper.this.sendBtnClickListener.onSendBtnClick(userMemoContent);
						}
					}                                
					AppUtils.hideInput(UerInputPanelHelper.this.activity, etContent);
					etContent.setCursorVisible(false);
					return true;
				}
				return false;
			}
		});
	}

	private void initEmoji() {
		parserEmoji(EmojiParser.getMap(), activity);
		initViewPager();
		initPoint();
		initData();
	}

	/**
	 * Each map key is the text inserted into the field, and each value is a drawable resource
	 * name. Entries whose name resolves to id 0 are skipped. A null map leaves the picker with no
	 * pages, so only the two blank edge pages are built.
	 */
	private void parserEmoji(final Map<String, String> data,
			final Context context) {
		if (data == null) {
			return;
		}
		try {
			for (final Iterator<?> iterator = data.entrySet().iterator(); iterator
					.hasNext();) {
				final Entry<?, ?> entry = (Entry<?, ?>) iterator.next();
				final String character = entry.getKey().toString();
				final String emojiName = entry.getValue().toString();
				final int resID = context.getResources().getIdentifier(
						emojiName, "drawable", context.getPackageName());
				if (resID != 0) {
					final Emoji emojEentry = new Emoji();
					emojEentry.setId(resID);
					emojEentry.setCharacter(character);
					emojEentry.setEmojiName(emojiName);
					emojis.add(emojEentry);
				}
			}
			// emojis.size() / pageSize is integer division before the 0.1 is added. With 45 emojis
			// this gives ceil(2.1) = 3 pages. With exactly 40 it also gives 3, and the third page
			// then holds only blanks and the delete key. An empty list yields one such page.
			final int pageCount = (int) Math
					.ceil(emojis.size() / pageSize + 0.1);
			for (int i = 0; i < pageCount; i++) {
				emojiLists.add(getData(i));
			}

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always returns pageSize + 1 = 21 items. The page's emojis come first, blank Emoji objects
	 * pad it to 20, and the delete key sits at index 20, which onItemClick checks by position. For
	 * page 2 of 45 emojis, items 40..44 are copied and 15 blanks follow.
	 */
	private List<Emoji> getData(final int page) {
		final int startIndex = page * pageSize;
		int endIndex = startIndex + pageSize;

		if (endIndex > emojis.size()) {
			endIndex = emojis.size();
		}
		// 不足一页时用空表情补齐，末尾再添加删除按钮
		final List<Emoji> list = new ArrayList<Emoji>();
		list.addAll(emojis.subList(startIndex, endIndex));
		if (list.size() < pageSize) {
			for (int i = list.size(); i < pageSize; i++) {
				final Emoji object = new Emoji();
				list.add(object);
			}
		}
		// After the padding above, the size is always exactly pageSize, so the delete key is
		// always appended.
		if (list.size() == pageSize) {
			final Emoji object = new Emoji();
			object.setId(R.drawable.emoji_del);
			list.add(object);
		}
		return list;
	}

	/**
	 * Builds blank, grid for page 0, …, grid for the last page, blank. That is emojiLists.size() +
	 * 2 views, and the blank ends let the pager bounce back from the edges.
	 */
	private void initViewPager() {
		pageViews = new ArrayList<View>();

		final View nullView1 = new View(activity);
		// 设置透明背景
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);

		emojiAdapters = new ArrayList<EmojiAdapter>();
		for (int i = 0; i < emojiLists.size(); i++) {
			final GridView view = new GridView(activity);
			final EmojiAdapter adapter = new EmojiAdapter(activity,
					emojiLists.get(i));
			view.setAdapter(adapter);
			emojiAdapters.add(adapter);
			// All grids share one click listener, which finds its page through current rather than
			// through the adapter.
			view.setOnItemClickListener(onItemClick);
			// Seven columns turn the 21 items of a page into three full rows.
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			pageViews.add(view);
		}

		final View nullView2 = new View(activity);
		// 设置透明背景
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}

	/**
	 * Makes one dot per pager view. The dots at both ends are GONE, so only real pages show a dot.
	 * Sizes and margins are raw pixels.
	 */
	private void initPoint() {

		pointViews = new ArrayList<ImageView>();
		ImageView imageView;
		for (int i = 0; i < pageViews.size(); i++) {
			imageView = new ImageView(activity);
			imageView.setBackgroundResource(R.drawable.emoji_point);
			final LayoutParams layoutParams = new LayoutParams(
					new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.width = 8;
			layoutParams.height = 8;
			pointLayout.addView(imageView, layoutParams);
			if (i == 0 || i == pageViews.size() - 1) {
				imageView.setVisibility(View.GONE);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.emoji_pointed);
			}
			pointViews.add(imageView);
		}
	}

	private void initData() {
		viewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));

		// Starts on the first real page. current = 0 matches position 1 minus the leading blank.
		viewPager.setCurrentItem(1);
		current = 0;
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(final int arg0) {
				// On a blank edge the value is briefly -1 or one past the last page. The
				// setCurrentItem below fires this callback again and corrects it. With 3 pages,
				// selecting position 4 jumps to 3, and current becomes 2.
				current = arg0 - 1;
				// 描绘分页点
				drawPoint(arg0);
				// 如果是第一屏或者是最后一屏禁止滑动，其实这里实现的是如果滑动的是第一屏则跳转至第二屏，如果是最后一屏则跳转到倒数第二屏.
				if (arg0 == pointViews.size() - 1 || arg0 == 0) {
					if (arg0 == 0) {
						viewPager.setCurrentItem(arg0 + 1);// 第二屏 会再次实现该回调方法实现跳转.
						pointViews.get(1).setBackgroundResource(R.drawable.emoji_pointed);
					} else {
						viewPager.setCurrentItem(arg0 - 1);// 倒数第二屏
						pointViews.get(arg0 - 1).setBackgroundResource(R.drawable.emoji_pointed);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Starts at 1 because dot 0 belongs to the hidden leading blank.
	 */
	private void drawPoint(final int index) {
		for (int i = 1; i < pointViews.size(); i++) {
			if (index == i) {
				pointViews.get(i).setBackgroundResource(R.drawable.emoji_pointed);
			} else {
				pointViews.get(i).setBackgroundResource(R.drawable.emoji_point);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}

	private OnItemClickListener onItemClick = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adpter, View view, int position,
				long id) {
			// Blank padding entries have a null character, so tapping them falls through to the
			// insert check and changes nothing.
			final Emoji emoji = emojiLists.get(current).get(position);

			// 如果点击了最后一个回退按钮,则将会删除输入框中最后一个字符
			final int index = etContent.getSelectionStart();
			final Editable editable = etContent.getText();
			// Index 20 is the delete key that getData appends.
			if (position == 20) {
				final String text = editable.toString();
				if (index > 0) {
					// substring(index - 1, index) is the char just before the cursor. When it is
					// "]", the whole "[...]" token is removed, starting from the last "[" before
					// the cursor.
					final String name = text.substring(index - 1, index);
					if ("]".equals(name)) {
						final int start = text.lastIndexOf("[", index - 1);
						// Example: in "hi[smile]" with the cursor at 9, the char before the cursor
						// is "]", lastIndexOf finds "[" at 2, and 2..9 is deleted, leaving "hi".
						// Without a "[" only the "]" itself goes.
						editable.delete(start >= 0 ? start : index - 1, index);

					} else {
						editable.delete(index - 1, index);
					}
				}
				return;
			}

			if (emoji.getCharacter() != null) {
				// Inserts at the cursor instead of appending, so emojis land where the user is
				// editing.
				editable.insert(index, emoji.getCharacter());
			}
		}

	};

	public void show() {
		etContent.requestFocus();
		AppUtils.showInput(activity, etContent);
	}

	/**
	 * Returns the bar to text mode. That means keyboard and emoji panel closed, audio button
	 * showing the voice icon, text widgets visible and the record button gone.
	 */
	public void hide() {
		etContent.clearFocus();
		AppUtils.hideInput(activity, etContent);
		hideEmoji();
		btnAudio.setBackgroundResource(R.drawable.voice_btn_selector);
		btnAudio.setTag("voice");
		btnExpression.setBackgroundResource(R.drawable.expression_btn_selector);
		btnExpression.setTag("no_selected");
		etContent.setVisibility(View.VISIBLE);
		btnExpression.setVisibility(View.VISIBLE);
		btnSend.setVisibility(View.VISIBLE);
		lineView.setVisibility(View.VISIBLE);
		btnRecord.setVisibility(View.GONE);
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.audio_btn) {
			handleAudioBtnClick();
		} else if (v.getId() == R.id.expression_btn) {
			handleExpressionBtnClick();
		} else if (v.getId() == R.id.send_btn) {
			handleSendBtnClick();
		} else if (v.getId() == R.id.record_btn) {
			handleRecordBtnClick();
		}
	}

	private void handleRecordBtnClick() {
		CLog.i(TAG, "handleRecordBtnClick");
	}

	/**
	 * Same send rule as the editor action, but the keyboard stays open.
	 */
	private void handleSendBtnClick() {
		String userMemoContent = etContent.getText().toString();
		etContent.setText("");                                
		if (userMemoContent != null && !userMemoContent.isEmpty()) {
			if (sendBtnClickListener != null) {
				sendBtnClickListener.onSendBtnClick(userMemoContent);
			}
		}
	}

	/**
	 * The tag "selected" means the emoji panel is open. A second press closes it and brings the
	 * keyboard back, and the first press swaps the keyboard for the panel.
	 */
	private void handleExpressionBtnClick() {
		String tag = (String) btnExpression.getTag();
		if (tag != null && tag.equals("selected")) {
			hideEmoji();
			AppUtils.showInput(activity, etContent);
		} else {
			btnExpression.setBackgroundResource(R.drawable.expression_selected_btn);
			btnExpression.setTag("selected");
			AppUtils.hideInput(activity, etContent);
			emojiLayout.setVisibility(View.VISIBLE);
		}
	}

	private void handleAudioBtnClick() {
		String tag = (String) btnAudio.getTag();
		// The tag "keyboard" means voice mode is active and the button shows a keyboard icon, so a
		// press returns to typing. A null tag is treated as text mode and switches to voice.
		if (tag != null && tag.equals("keyboard")) {
			btnAudio.setBackgroundResource(R.drawable.voice_btn_selector);
			btnAudio.setTag("voice");
			etContent.setText("");
			etContent.setVisibility(View.VISIBLE);
			btnExpression.setVisibility(View.VISIBLE);
			btnSend.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
			btnRecord.setVisibility(View.GONE);

		} else {
			btnAudio.setBackgroundResource(R.drawable.keyboard_btn_selector);
			btnAudio.setTag("keyboard");
			// Typed text is dropped when switching to voice. The send button becomes INVISIBLE
			// rather than GONE, so it keeps its space in the layout.
			etContent.setText("");
			etContent.setVisibility(View.GONE);
			btnExpression.setVisibility(View.GONE);
			btnSend.setVisibility(View.INVISIBLE);
			lineView.setVisibility(View.GONE);
			btnRecord.setVisibility(View.VISIBLE);
			
			AppUtils.hideInput(activity, etContent);
			hideEmoji();
		}
	}

	public void setHint(String hint) {
		this.hint = hint;
		etContent.setHint(hint);
	}

	public void clearContent() {
		etContent.setText("");
	}

	public interface ISendBtnClickListener {
		void onSendBtnClick(String content);
	}

	public interface ICommentMsgCallback {
		void onCommentMsgCallback(int msgCode, int param);
	}

	public interface ISendAudioBtnClickListener {
		void onSendAudioBtnClick(String path, int len);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (view.getId() == R.id.content) {
			handleContentTouch();
		} else if (view.getId() == R.id.record_btn) {
			handleRecordBtnTouch(view, event);
		}

		return false;
	}

	private void handleRecordBtnTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			CLog.i(TAG, "handleRecordBtnTouch ACTION_DOWN");
			// A new press forgets the previous gesture's move event, so only moves from this press
			// can trigger the time-limit stop.
			recordEvent = null;
			handleRecordBtnDown(event);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			handleRecordBtnMove(event);
			// Keeps the last move event so handleTomeCode can finish the recording on its own at
			// the time limit. If the finger never moved, recordEvent is null.
			if (recordEvent != null) {
				recordEvent.recycle();
			}
			recordEvent = MotionEvent.obtain(event);
			CLog.i(TAG, "handleRecordBtnTouch ACTION_MOVE");
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			btnRecord.setVisibility(View.VISIBLE);
			handleRecordBtnUp(view, event);
			CLog.i(TAG, "handleRecordBtnTouch ACTION_UP");
		}
	}

	private AudioFileManager audioFileManager;

	/**
	 * If the start task has not finished, the press is treated as too short and nothing is kept.
	 * Otherwise the file is kept only when the release point is inside the button and the button
	 * still reports pressed. The button stays disabled until the stop task's onPostExecute enables
	 * it again.
	 */
	private void handleRecordBtnUp(View view, MotionEvent event) {

		boolean isSave = false;
		if (isRecordInStarting) {
			CLog.d(TAG, "handleRecordBtnUp 开始录音中......");    
			showRecordShortView();
			// Set before stopRecord so that a press arriving during the stop shows the too-short
			// view instead of starting a second recording.
			isRecordInStoping = true;
			stopRecord(isSave);
		} else {
			CLog.d(TAG, "handleRecordBtnUp 录音成功时......");
			if (isMoveValid(event) && isViewValid(view)) {
				isSave = true;
			}

			btnRecord.setEnabled(false);
			isRecordInStoping = true;

			stopRecord(isSave);
		}

		// Clearing curValid stops any late amplitude or timer callbacks from being posted.
		curValid = false;
	}

	private void showRecordShortView() {
		ibtnMicBack1.setVisibility(View.INVISIBLE);
		ibtnMicBack2.setVisibility(View.INVISIBLE);
		ibtnMicBack3.setVisibility(View.INVISIBLE);
		ibtnMicBack4.setVisibility(View.INVISIBLE);

		ibtnMic.setBackgroundResource(R.drawable.mic_short);
		btnMicTip.setBackgroundResource(R.drawable.mic_tip_cancel_view);
		btnMicTip.setText(activity.getString(R.string.mic_tip_short_text));
		btnMicTip.setTextColor(activity.getResources().getColor(R.color.red));

		btnRecord.setText(activity.getString(R.string.record_text));
	}

	/**
	 * Views change only when the finger crosses the button edge, not on every move.
	 */
	private void handleRecordBtnMove(MotionEvent event) {
		curValid = isMoveValid(event);
		if (isChanageed()) {
			if (curValid) {   //发送
				showValidView();
			} else {
				showInvalidView();
			}
			preValid = curValid;
		}
	}

	private void showInvalidView() {
		btnMicTip.setBackgroundResource(R.drawable.mic_tip_cancel_view);
		btnMicTip.setText(activity.getString(R.string.mic_tip_cancel_text));
		btnMicTip.setTextColor(activity.getResources().getColor(R.color.red));

		ibtnMic.setText("");
		ibtnMic.setBackgroundResource(R.drawable.mic_delete);

		ibtnMicBack1.setVisibility(View.INVISIBLE);
		ibtnMicBack2.setVisibility(View.INVISIBLE);
		ibtnMicBack3.setVisibility(View.INVISIBLE);
		ibtnMicBack4.setVisibility(View.INVISIBLE);

		btnRecord.setText(activity.getString(R.string.mic_tip_cancel_text));
		btnRecord.setBackgroundResource(R.drawable.send_prgress_btn);
	}

	private void showValidView() {
		btnMicTip.setBackgroundResource(R.drawable.mic_tip_send_view);
		btnMicTip.setText(activity.getString(R.string.mic_tip_send_text));
		btnMicTip.setTextColor(activity.getResources().getColor(R.color.white));

		ibtnMic.setText("");
		ibtnMic.setBackgroundResource(R.drawable.mic);

		btnRecord.setText(activity.getString(R.string.recording_text));
		btnRecord.setBackgroundResource(R.drawable.send_prgress_btn);
	}

	/**
	 * A press while a stop or start is still in flight only shows the too-short view. Only a press
	 * with both flags clear starts a recording.
	 */
	private void handleRecordBtnDown(MotionEvent event) {
		if (isRecordInStoping) {
			showRecordShortView();
		} else {
			if (isRecordInStarting) {
				CLog.d(TAG, "handleRecordBtnDown is record in starting");
				showRecordShortView();
			} else {
				isRecordInStarting = true;
				showRecordingView();
				showRecordDownView();        
				startRecord();
			}
		}
	}

	private void showRecordingView() {
		btnMicTip.setBackgroundResource(R.drawable.mic_tip_send_view);
		btnMicTip.setText(activity.getString(R.string.mic_tip_send_text));
		btnMicTip.setTextColor(activity.getResources().getColor(R.color.white));

		ibtnMic.setText("");
		ibtnMic.setBackgroundResource(R.drawable.mic);

		btnRecord.setText(activity.getString(R.string.recording_text));
		btnRecord.setBackgroundResource(R.drawable.send_prgress_btn);

		// Starting as inside lets amplitude and timer updates flow at once, and it matches
		// preValid so the first move inside causes no redraw.
		curValid = true;
		preValid = curValid;
	}

	private void handleContentTouch() {
		etContent.setCursorVisible(true);
		btnExpression.setBackgroundResource(R.drawable.expression_btn_selector);
		btnExpression.setTag("no_selected");
		emojiLayout.setVisibility(View.GONE);
	}

	/**
	 * onPreExecute runs on the UI thread before the background stop and reads the length while
	 * recording is still open. doInBackground closes the file off the main thread. onPostExecute
	 * then sends the file or deletes it and re-enables the button.
	 */
	private void stopRecord(final boolean isSave) {
		AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected void onPreExecute() {
				int recordLen = audioFileManager.getRecordLen();
				if (recordLen < 1) {
					showRecordShortView();
				}
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				if (audioFileManager != null) {
					audioFileManager.stopRecordAudioFile();
				} 
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				isRecordInStoping = false;
				showRecordUpView();
				int recordLen = audioFileManager.getRecordLen();
				// A recording shorter than 1 of the manager's length units, or one released
				// outside the button, is deleted instead of sent.
				if (recordLen < 1 || !isSave) {
					CLog.d(TAG, "stopRecord 录音成功时,录音时间小于1秒......");
					FilePathUtils.deleteFile(mRecordPath);
				} else {
					if (sendAudioBtnClickListener != null) {
						sendAudioBtnClickListener.onSendAudioBtnClick(mRecordPath, audioFileManager.getRecordLen());
					}
				}

				btnRecord.setEnabled(true);
			}
		};

		asyncTask.execute();

		// Reported right after the task is queued, before the background stop has finished.
		if (commentMsgCallback != null) {
			commentMsgCallback.onCommentMsgCallback(MSG_STOP_RECORD, 0);
		}
	}

	/**
	 * All file and recorder setup runs on the background thread. Any early return leaves no
	 * recording running, and onPostExecute still clears isRecordInStarting.
	 */
	private void startRecord() {
		AsyncTask<Void, Void, Boolean> audioTask = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				if (audioFileManager == null) {
					CLog.e(TAG, "startRecord audioFileManager == null");
					return false;
				}

				User user = IShowDubbingApplication.getInstance().getUser_2();
				if (user == null) {
					CLog.e(TAG, "startRecord user == null");
					return false;
				}

				long createTime = Calendar.getInstance().getTimeInMillis();
				String curTime = DateFormatUtil.getTime_nnnnyydd(createTime);
				// Example name shape: formatted date, underscore, user uid, underscore, epoch
				// millis. The millis keep two recordings in the same day apart.
				String fileName = curTime + "_" + user.uid + "_" + createTime;
				CLog.v(TAG, "startRecord fileName:" + fileName);

				mRecordPath = OtherUtils.getChatFilePath(fileName, ".3gp");
				if (mRecordPath == null || mRecordPath.isEmpty()) {
					CLog.e(TAG, "startRecord mRecordPath == null");
					return false;
				}

				// Callbacks are registered before recording begins, so the first amplitude and
				// timer events are not missed.
				audioFileManager.setAudioAmplitude(audioAmplitude);
				audioFileManager.setAudioMesageCallback(audioMesssageCallback);
				boolean ret = audioFileManager.startRecordAudioFile(mRecordPath);
				if (!ret) {
					CLog.e(TAG, "startRecord startRecordAudioFile fail");
					if (commentMsgCallback != null) {
						// On failure this callback runs on the background thread, and
						// onPostExecute reports MSG_START_RECORD again on the UI thread.
						commentMsgCallback.onCommentMsgCallback(MSG_START_RECORD, 0);
					}
					return false;
				}

				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				isRecordInStarting = false;
				if (commentMsgCallback != null) {
					commentMsgCallback.onCommentMsgCallback(MSG_START_RECORD, 0);
				}
			}
		};
		audioTask.execute();
	}

	/**
	 * The manager may call this from any thread. Posting through mHandle moves the view updates
	 * onto the handler's thread.
	 */
	private IAudioAmplitudeCallback audioAmplitude = new IAudioAmplitudeCallback() {
		@Override
		public void onAudioAmplitude(int db) {
			if (curValid) {
				sendMessage(MSG_AUDIO_DB, db);
			}
		}
	};

	private IAudioMesageCallback audioMesssageCallback = new IAudioMesageCallback() {
		@Override
		public void onAudioMesageCallback(int msgCode, int param) {
			CLog.d(TAG, "onAudioMesageCallback param:" + param);

			if (curValid) {
				sendMessage(MSG_TIME_CODE, param);
			}
		}
	};

	private void showRecordDownView() {
		// Alpha 40 of 255 makes the backdrop mostly transparent.
		audioBackRyt.getBackground().setAlpha(40);//0~255透明度值
		audioBackRyt.setVisibility(View.VISIBLE);
		rytMic.setVisibility(View.VISIBLE);
		btnMicTip.setVisibility(View.VISIBLE);
	}

	private void showRecordUpView() {
		audioBackRyt.getBackground().setAlpha(40);//0~255透明度值
		audioBackRyt.setVisibility(View.GONE);
		rytMic.setVisibility(View.GONE);
		btnMicTip.setVisibility(View.GONE);

		btnRecord.setText(activity.getString(R.string.record_text));
		btnRecord.setBackgroundResource(R.drawable.send_btn);
	}

	private void hideEmoji() {
		if (btnExpression != null && emojiLayout != null) {
			btnExpression.setBackgroundResource(R.drawable.expression_btn_selector);
		}
		if (btnExpression != null) {
			btnExpression.setTag("no_selected");
		}
		emojiLayout.setVisibility(View.GONE);
	}

	private boolean isChanageed() {
		return curValid != preValid;
	}

	/**
	 * True only if the view's current drawable state includes state_pressed.
	 */
	private boolean isViewValid(View v) {
		boolean ret = false;
		int[] drawableState = v.getDrawableState();
		for (int i : drawableState) {
			if (i == android.R.attr.state_pressed) {
				CLog.i(TAG, "isValid 按下");
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Coordinates are relative to btnRecord, and points on the edge count as outside. For a 200x80
	 * button, (100, 40) is valid, while (0, 40) and (100, -5) are not.
	 */
	private boolean isMoveValid(MotionEvent event) {
		if (event == null) {
			return false;
		}

		if (event.getX() > 0 && event.getY() > 0
				&& event.getX() < btnRecord.getWidth() && event.getY() < btnRecord.getHeight()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Shows 10 - code as a countdown, so code 7 shows "3". At code 10 the stored move event is
	 * replayed as ACTION_UP to finish the recording. If the finger never moved, recordEvent is
	 * null and no automatic stop happens.
	 */
	private void handleTomeCode(int code) {
		if (code == 10 && recordEvent != null) {
			btnRecord.setEnabled(false);
			recordEvent.setAction(MotionEvent.ACTION_UP);
			handleRecordBtnUp(btnRecord, recordEvent);
		}

		ibtnMic.setBackgroundResource(R.drawable.audio_time_count);
		ibtnMic.setText("" + (10 - code));
	}

	/**
	 * Levels 1 to 5 show 0 to 4 back rings around the mic. Any other value leaves the view
	 * unchanged.
	 */
	private void handleAudioDb(int db) {
		if (curValid) {
			CLog.v(TAG, "handleAudioDb");
			switch (db) {
			case 1:
				ibtnMic.setText("");
				ibtnMic.setVisibility(View.VISIBLE);
				ibtnMicBack1.setVisibility(View.INVISIBLE);
				ibtnMicBack2.setVisibility(View.INVISIBLE);
				ibtnMicBack3.setVisibility(View.INVISIBLE);
				ibtnMicBack4.setVisibility(View.INVISIBLE);
				break;
			case 2:
				ibtnMic.setText("");
				ibtnMic.setVisibility(View.VISIBLE);

				ibtnMicBack1.setVisibility(View.VISIBLE);
				ibtnMicBack2.setVisibility(View.INVISIBLE);
				ibtnMicBack3.setVisibility(View.INVISIBLE);
				ibtnMicBack4.setVisibility(View.INVISIBLE);
				break;
			case 3:
				ibtnMic.setText("");
				ibtnMic.setVisibility(View.VISIBLE);
				ibtnMicBack1.setVisibility(View.VISIBLE);
				ibtnMicBack2.setVisibility(View.VISIBLE);

				ibtnMicBack3.setVisibility(View.INVISIBLE);
				ibtnMicBack4.setVisibility(View.INVISIBLE);
				break;
			case 4:
				ibtnMic.setText("");
				ibtnMic.setVisibility(View.VISIBLE);
				ibtnMicBack1.setVisibility(View.VISIBLE);
				ibtnMicBack2.setVisibility(View.VISIBLE);
				ibtnMicBack3.setVisibility(View.VISIBLE);

				ibtnMicBack4.setVisibility(View.INVISIBLE);
				break;
			case 5:
				ibtnMic.setText("");
				ibtnMic.setVisibility(View.VISIBLE);
				ibtnMicBack1.setVisibility(View.VISIBLE);
				ibtnMicBack2.setVisibility(View.VISIBLE);
				ibtnMicBack3.setVisibility(View.VISIBLE);
				ibtnMicBack4.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	protected void sendMessage(int what, int arg1) {
		if (mHandle != null) {
			Message msg = new Message();
			msg.what = what;
			msg.arg1 = arg1;
			mHandle.sendMessage(msg);
		}
	}

	protected void reMoveMessage(int msgId) {
		if (mHandle != null) {
			mHandle.removeMessages(msgId);
		}
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that builds this helper. It handles
	 * only the audio-level and time messages.
	 */
	private Handler mHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_AUDIO_DB:
				handleAudioDb(msg.arg1);//整形参数发送音频音量大小。
				break;
			case MSG_TIME_CODE:
				handleTomeCode(msg.arg1);
				break;
			default:
				break;
			}
		}
	};
}
