/*
 * Drives a chat input bar that is bound to views already inflated in the activity: a text field
 * with a send button, a paged emoji picker, and a hold-to-record voice button. Text goes to
 * ISendBtnClickListener from the Send button or from the IME search or Enter key, and emoji grid
 * taps insert or delete bracketed codes at the cursor. Holding the record button starts recording
 * through the shared AudioFileManager on an AsyncTask. Releasing it stops recording and then
 * either hands the file path and length to ISendAudioBtnClickListener or deletes the file,
 * depending on where the finger ended. Level and timer callbacks from the recorder pass through a
 * Handler to animate mic bars and a countdown, while the isRecordInStarting and isRecordInStoping
 * flags keep a new press from overlapping an unfinished start or stop.
 */
package com.prilavex.child.peiyin.space.message.xuj.panel;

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
import com.prilavex.child.peiyin.space.message.xuj.XujMessageActivity;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Acts as touch, click and text listener for several views at once; onClick and onTouch tell them
 * apart by view id.
 */
public class XqjInputPanelHelper implements OnTouchListener, TextWatcher,
		OnClickListener {

	protected static final String TAG = "InputPanelHelper";

	private Button btnAudio;

	private Button btnExpression;

	private Button btnSend;

	private Button btnRecord;

	private EmojiEditText etContent;

	private View lineView;

	private String hint;

	private RelativeLayout emojiLayout;

	private ViewPager viewPager;

	private LinearLayout pointLayout;

	private RelativeLayout rytMic;

	private Button ibtnMic;

	private ISendBtnClickListener sendBtnClickListener;

	private ArrayList<ImageView> pointViews;

	private ArrayList<View> pageViews;

	private List<EmojiAdapter> emojiAdapters;

	private List<Emoji> emojis = new ArrayList<Emoji>();

	private List<List<Emoji>> emojiLists = new ArrayList<List<Emoji>>();

	/**
	 * Index into emojiLists of the grid page now shown, which is the pager position minus one
	 * because of the blank leading page.
	 */
	private int current = 0;

	/**
	 * Emoji cells per page before the delete cell; grid position 20 (equal to this) is the delete
	 * cell that onItemClick checks for.
	 */
	private final int pageSize = 20;

	/**
	 * Set by startRecord on the worker thread and read later by stopRecord to send or delete the
	 * file.
	 */
	private String mRecordPath;

	private Button btnMicTip;

	private RelativeLayout audioBackRyt;

	private ImageButton ibtnMicBack1;

	private ImageButton ibtnMicBack2;

	private ImageButton ibtnMicBack3;

	private ImageButton ibtnMicBack4;

	private XujMessageActivity activity;

	/**
	 * MSG_AUDIO_DB and MSG_TIME_CODE are Handler message codes; MSG_START_RECORD and
	 * MSG_STOP_RECORD are passed to ICommentMsgCallback.
	 */
	public static final int MSG_AUDIO_DB = 11111;
	public static final int MSG_TIME_CODE = 11112;
	public static final int MSG_START_RECORD = 11113;
	public static final int MSG_STOP_RECORD = 11114;
	/**
	 * True from press-down until startRecord's onPostExecute; a release while true is treated as
	 * too short and not saved.
	 */
	private boolean isRecordInStarting = false;
	/**
	 * True from release until stopRecord's onPostExecute; a press while true does not start a new
	 * recording.
	 */
	private boolean isRecordInStoping = false;

	/**
	 * curValid is whether the finger is currently inside the record button; preValid is the last
	 * value the UI was drawn for, so the view is redrawn only when they differ.
	 */
	private boolean curValid = false;
	private boolean preValid = false;

	private ISendAudioBtnClickListener sendAudioBtnClickListener;
	/**
	 * Copy of the latest ACTION_MOVE event, kept so the timer can fake a release when the
	 * countdown runs out.
	 */
	private MotionEvent recordBtnEvent;
	private ICommentMsgCallback commentMsgCallback;
	private AudioFileManager audioFileManager;

	public XqjInputPanelHelper(XujMessageActivity userMessageActivity,
			ISendBtnClickListener sendBtnClickListener, String hint) {
		activity = userMessageActivity;
		this.sendBtnClickListener = sendBtnClickListener;
		this.hint = hint;
		audioFileManager = AudioFileManager.getInstance();
		// init must come first, because initEmoji fills viewPager and pointLayout, which init
		// looks up.
		init(userMessageActivity);
		initEmoji();
	}

	public void setSendAudioBtnClickListener(
			ISendAudioBtnClickListener sendAudioBtnClickListener) {
		this.sendAudioBtnClickListener = sendAudioBtnClickListener;
	}

	public void setCommentMsgCallback(ICommentMsgCallback commentMsgCallback) {
		this.commentMsgCallback = commentMsgCallback;
	}

	private void init(XujMessageActivity userMessageActivity) {
		etContent = (EmojiEditText) userMessageActivity
				.findViewById(R.id.content);
		audioBackRyt = (RelativeLayout) userMessageActivity
				.findViewById(R.id.audio_back_ryt);
		btnExpression = (Button) userMessageActivity
				.findViewById(R.id.expression_btn);
		btnExpression.setOnClickListener(this);
		btnAudio = (Button) userMessageActivity.findViewById(R.id.audio_btn);
		btnAudio.setOnClickListener(this);
		btnSend = (Button) userMessageActivity.findViewById(R.id.send_btn);
		btnSend.setOnClickListener(this);
		btnRecord = (Button) userMessageActivity.findViewById(R.id.record_btn);
		btnRecord.setOnTouchListener(this);
		btnRecord.setOnClickListener(this);
		lineView = userMessageActivity.findViewById(R.id.view);
		emojiLayout = (RelativeLayout) userMessageActivity
				.findViewById(R.id.emoji_layout);
		viewPager = (ViewPager) userMessageActivity
				.findViewById(R.id.emoji_contains);
		pointLayout = (LinearLayout) userMessageActivity
				.findViewById(R.id.page_num);
		rytMic = (RelativeLayout) userMessageActivity.findViewById(R.id.mic_ryt);
		ibtnMic = (Button) userMessageActivity.findViewById(R.id.mic_btn);
		ibtnMicBack1 = (ImageButton) userMessageActivity
				.findViewById(R.id.mic_back1_btn);
		ibtnMicBack2 = (ImageButton) userMessageActivity
				.findViewById(R.id.mic_back2_btn);
		ibtnMicBack3 = (ImageButton) userMessageActivity
				.findViewById(R.id.mic_back3_btn);
		ibtnMicBack4 = (ImageButton) userMessageActivity
				.findViewById(R.id.mic_back4_btn);
		btnMicTip = (Button) userMessageActivity.findViewById(R.id.mic_tip_btn);
		etContent.addTextChangedListener(this);
		if (hint != null) {
			etContent.setHint(hint);
		}
		etContent.setCursorVisible(false);
		etContent.setOnTouchListener(this);
		// Treats the IME search action or an Enter key event like the Send button, then hides the
		// keyboard; returning true consumes the action.
		etContent.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean ret = false;
				CLog.d("InputPanelHelper", "onEditorAction:" + actionId + ","
						+ event);
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					String content = etContent.getText().toString();
					etContent.setText("");
					if (content != null && !content.isEmpty()
							&& sendBtnClickListener != null) {
						sendBtnClickListener.onSendBtnClick(content);
					}
					AppUtils.hideInput(activity, etContent);
					etContent.setCursorVisible(false);
					ret = true;
				}
				return ret;
			}
		});
	}

	/**
	 * 准备表情等初始化操作
	 */
	private void initEmoji() {
		// Order matters: the pages are built from emojiLists, the dots from pageViews, and the
		// adapter and listener from both.
		parserEmoji(EmojiParser.getMap(), activity);
		initViewPager();
		initPoint();
		initData();
	}

	/**
	 * 解析表情
	 */
	private void parserEmoji(Map<String, String> data, Context context) {
		if (data != null) {
			try {

				int id;
				for (Entry<?, ?> entry : data.entrySet()) {
					String character = entry.getKey().toString();
					String emojiName = entry.getValue().toString();
					id = context.getResources().getIdentifier(emojiName,
							"drawable", context.getPackageName());
					// Map entries whose drawable name has no resource (identifier 0) are skipped,
					// so emojis holds only drawable emoji.
					if (id != 0) {
						Emoji emojEentry = new Emoji();
						emojEentry.setId(id);
						emojEentry.setCharacter(character);
						emojEentry.setEmojiName(emojiName);
						emojis.add(emojEentry);
					}
				}

				// Integer division comes before the ceil, so 45 emoji give 45 / 20 = 2, 2.1, and
				// ceil gives 3 pages.
				int pageCount = (int) Math.ceil(emojis.size() / 20 + 0.1);

				for (int i = 0; i < pageCount; i++) {
					emojiLists.add(getData(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 每页加载数据
	 */
	private List<Emoji> getData(int page) {
		// Page 2 of 45 emoji takes indexes 40 to 45, capped from 60, so five real emoji.
		int startIndex = page * pageSize;
		int endIndex = startIndex + pageSize;

		if (endIndex > emojis.size()) {
			endIndex = emojis.size();
		}

		List<Emoji> list = new ArrayList<Emoji>();
		list.addAll(emojis.subList(startIndex, endIndex));

		// Blank Emoji objects pad short pages up to 20 so that the delete cell always falls at
		// position 20.
		if (list.size() < pageSize) {
			for (int i = list.size(); i < pageSize; i++) {
				Emoji object = new Emoji();
				list.add(object);
			}
		}

		// After padding, the list is exactly pageSize long, so every page gets the delete cell as
		// its 21st item, which makes three rows of 7 columns.
		if (list.size() == pageSize) {
			Emoji object = new Emoji();
			object.setId(R.drawable.emoji_del);
			list.add(object);
		}
		return list;
	}

	/**
	 * 初始化显示表情的viewpager,首页显示默认view,用于显示表情
	 */
	private void initViewPager() {
		// Layout is a blank page, one GridView per emoji page, then a blank page, so pageViews has
		// emojiLists.size() + 2 entries.
		pageViews = new ArrayList<View>();
		View nullView1 = new View(activity);
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);
		emojiAdapters = new ArrayList<EmojiAdapter>();
		for (int i = 0; i < emojiLists.size(); i++) {
			GridView view = new GridView(activity);
			EmojiAdapter adapter = new EmojiAdapter(activity, emojiLists.get(i));
			view.setAdapter(adapter);
			emojiAdapters.add(adapter);
			view.setOnItemClickListener(onItemClick);
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			pageViews.add(view);

		}

		View nullView2 = new View(activity);
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);

	}

	/**
	 * 初始化表情下面的小圆点
	 */
	private void initPoint() {
		pointViews = new ArrayList<ImageView>();

		// One dot per pager page, including the two blank ones.
		int size = pageViews.size();
		ImageView imageView;

		for (int i = 0; i < size; i++) {
			imageView = new ImageView(activity);
			imageView.setBackgroundResource(R.drawable.emoji_point);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			// These LayoutParams values are in pixels, not dp.
			layoutParams.width = 8;
			layoutParams.height = 8;
			pointLayout.addView(imageView, layoutParams);

			// Dots for the blank end pages are hidden, and dot 1 matches the first grid page
			// selected in initData.
			if (i == 0 || i == size - 1) {
				imageView.setVisibility(View.GONE);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.emoji_pointed);
			}
			pointViews.add(imageView);
		}

	}

	/**
	 * 填充数据
	 */
	private void initData() {
		viewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));
		// Starts on the first grid page rather than the blank page 0, so current is 0.
		viewPager.setCurrentItem(1);
		current = 0;

		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				// Maps the pager position to an emojiLists index; on the blank end pages it
				// briefly goes out of range until the bounce below moves the pager back.
				current = arg0 - 1;
				drawPoint(arg0);
				// Reaching a blank end page snaps the pager back one page inward and highlights
				// that page's dot, which keeps the swipe inside the grid pages.
				if (arg0 == pointViews.size() - 1 || arg0 == 0) {
					if (arg0 == 0) {
						viewPager.setCurrentItem(arg0 + 1);
						pointViews.get(1)
								.setBackgroundResource(
										R.drawable.emoji_pointed);
					} else {
						viewPager.setCurrentItem(arg0 - 1);
						pointViews
								.get(arg0 - 1)
								.setBackgroundResource(
										R.drawable.emoji_pointed);
					}
				}
			}
		});

	}

	/**
	 * 绘制小圆点
	 */
	private void drawPoint(int index) {
		// Starts at 1 because dot 0 belongs to the hidden blank page.
		for (int i = 1; i < pointViews.size(); i++) {
			if (index == i) {
				pointViews.get(i).setBackgroundResource(
						R.drawable.emoji_pointed);
			} else {
				pointViews.get(i).setBackgroundResource(R.drawable.emoji_point);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Focuses the field first so that the soft keyboard opens against it.
	 */
	public void show() {
		etContent.requestFocus();
		AppUtils.showInput(activity, etContent);
	}

	/**
	 * Puts the bar back into text mode with no keyboard and no emoji panel, matching the "voice"
	 * and "no_selected" tag states.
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
	 * The field is cleared even when nothing is sent, and empty text or a missing listener sends
	 * nothing.
	 */
	private void handleSendBtnClick() {
		String content = etContent.getText().toString();
		etContent.setText("");
		if (content != null && !content.isEmpty() && sendBtnClickListener != null) {
			sendBtnClickListener.onSendBtnClick(content);
		}
	}

	/**
	 * The tag holds the toggle state; a null tag counts as not selected, so the first tap opens
	 * the emoji panel in place of the keyboard.
	 */
	private void handleExpressionBtnClick() {
		String tag = (String) btnExpression.getTag();
		if (tag != null && tag.equals("selected")) {
			hideEmoji();
			AppUtils.showInput(activity, etContent);
		} else {
			btnExpression
					.setBackgroundResource(R.drawable.expression_selected_btn);
			btnExpression.setTag("selected");
			AppUtils.hideInput(activity, etContent);
			emojiLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The btnAudio tag "keyboard" means the bar is in voice mode, so a tap switches back to text;
	 * any other value, including null, switches to voice mode and discards typed text.
	 */
	private void handleAudioBtnClick() {
		String tag = (String) btnAudio.getTag();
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

	/**
	 * Returning false leaves the event unconsumed, so the button still updates its pressed state
	 * and fires onClick; isViewValid depends on that pressed state.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.content) {
			handleContentTouch();
		} else if (v.getId() == R.id.record_btn) {
			handleRecordBtnTouch(v, event);
		}
		return false;
	}

	private void handleRecordBtnTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			CLog.i(TAG, "handleRecordBtnTouch ACTION_DOWN");
			// Dropping the old copy here means a timer timeout before the first move finds no
			// event and does not auto-release.
			recordBtnEvent = null;
			handleRecordBtnDown(event);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			handleRecordBtnMove(event);
			if (recordBtnEvent != null) {
				// MotionEvent.obtain makes a pooled copy that the caller owns, so the earlier copy
				// is recycled before it is replaced.
				recordBtnEvent.recycle();
			}
			recordBtnEvent = MotionEvent.obtain(event);
			CLog.i(TAG, "handleRecordBtnTouch ACTION_MOVE");
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			btnRecord.setVisibility(View.VISIBLE);
			handleRecordBtnUp(v, event);
			CLog.i(TAG, "handleRecordBtnTouch ACTION_UP");
		}
	}

	private void handleRecordBtnUp(View v, MotionEvent event) {
		// The start task has not finished yet, so the recording is always dropped as too short.
		if (isRecordInStarting) {
			CLog.d(TAG, "handleRecordBtnUp 开始录音中......");
			showRecordShortView();
			isRecordInStoping = true;
			stopRecord(false);
		} else {
			CLog.d(TAG, "handleRecordBtnUp 录音成功时......");
			boolean isSave = false;
			// Saving needs the finger to have ended within the button's bounds and the button to
			// still report a pressed state. Sliding out of the button on any side cancels the
			// send.
			isSave = isMoveValid(event) && isViewValid(v);
			// Stays disabled until stopRecord's onPostExecute turns it back on, which blocks
			// presses while the stop is in flight.
			btnRecord.setEnabled(false);
			isRecordInStoping = true;
			stopRecord(isSave);
		}
		// Clearing this stops the amplitude and timer callbacks from updating the mic view after
		// release.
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

	private void handleRecordBtnMove(MotionEvent event) {
		curValid = isMoveValid(event);
		// Redraws only when the finger crosses the button edge, not on every move.
		if (isChanageed()) {
			if (curValid) {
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

	private void handleRecordBtnDown(MotionEvent event) {
		// A press during an unfinished stop or start only shows the too-short view and starts
		// nothing.
		if (isRecordInStoping) {
			showRecordShortView();
		} else if (isRecordInStarting) {
			CLog.d(TAG, "handleRecordBtnDown is record in starting");
			showRecordShortView();
		} else {
			// Set before the async start so that a quick release, before the task finishes, is
			// caught in handleRecordBtnUp.
			isRecordInStarting = true;
			showRecordingView();
			showRecordDownView();
			startRecord();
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
		// A new recording starts with the finger inside the button, so both flags begin true and
		// the first move redraws only if the finger leaves.
		curValid = true;
		preValid = curValid;
	}

	/**
	 * Tapping the text field shows the cursor and closes the emoji panel.
	 */
	private void handleContentTouch() {
		etContent.setCursorVisible(true);
		btnExpression
				.setBackgroundResource(R.drawable.expression_btn_selector);
		btnExpression.setTag("no_selected");
		emojiLayout.setVisibility(View.GONE);
	}

	private void stopRecord(final boolean isSave) {
		// onPreExecute and onPostExecute run on the UI thread, and only stopRecordAudioFile runs
		// in the background.
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected void onPreExecute() {
				// A length below 1 already shows the too-short view before the stop begins.
				if (audioFileManager.getRecordLen() < 1) {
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
				// The file is sent only when its length is at least 1 and the release counted as
				// saving; otherwise it is deleted from mRecordPath.
				if (audioFileManager.getRecordLen() >= 1 && isSave) {
					if (sendAudioBtnClickListener != null) {
						sendAudioBtnClickListener.onSendAudioBtnClick(
								mRecordPath, audioFileManager.getRecordLen());
					}
				} else {
					CLog.d(TAG, "stopRecord 录音成功时,录音时间小于1秒......");
					FilePathUtils.deleteFile(mRecordPath);
				}
				btnRecord.setEnabled(true);
			};
		}.execute();
		// execute returns at once, so this MSG_STOP_RECORD notice arrives before the background
		// stop completes.
		if (commentMsgCallback != null) {
			commentMsgCallback.onCommentMsgCallback(MSG_STOP_RECORD, 0);
		}
	}

	private void startRecord() {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				Boolean ret = false;
				if (audioFileManager == null) {
					CLog.e(TAG, "startRecord audioFileManager == null");
					ret = false;
				} else {
					User user = IShowDubbingApplication.getInstance()
							.getUser_2();
					if (user == null) {
						CLog.e(TAG, "startRecord user == null");
						ret = false;
					} else {
						long createLong = Calendar.getInstance()
								.getTimeInMillis();
						String timeStr = DateFormatUtil
								.getTime_nnnnyydd(createLong);
						// The file name joins the formatted date, the user's uid and the
						// millisecond time, and the path is built with a .3gp extension.
						String fileName = timeStr + "_" + user.uid + "_"
								+ createLong;
						CLog.v(TAG, "startRecord fileName:" + fileName);
						mRecordPath = OtherUtils.getCommentFilePath(fileName,
								".3gp");
						if (mRecordPath == null || mRecordPath.isEmpty()) {
							CLog.e(TAG, "startRecord mRecordPath == null");
							ret = false;
						} else {
							// Callbacks are registered before the start call so that the first
							// level and timer events are delivered.
							audioFileManager.setAudioAmplitude(audioAmplitude);
							audioFileManager
									.setAudioMesageCallback(audioMesssageCallback);
							ret = audioFileManager
									.startRecordAudioFile(mRecordPath);
							if (!ret) {
								CLog.e(TAG,
										"startRecord startRecordAudioFile fail");
								// This failure report runs on the worker thread, whereas
								// onPostExecute below reports MSG_START_RECORD on the UI thread
								// whatever the result.
								if (commentMsgCallback != null) {
									commentMsgCallback.onCommentMsgCallback(
											MSG_START_RECORD, 0);
								}
								ret = false;
							} else {
								ret = true;
							}
						}

					}
				}
				return ret;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				// Cleared even when the start failed, so later presses are not blocked.
				isRecordInStarting = false;
				if (commentMsgCallback != null) {
					commentMsgCallback.onCommentMsgCallback(MSG_START_RECORD, 0);
				}
			}

		}.execute();

	}

	/**
	 * Posts levels through mHandle so that the view changes happen on the handler's thread, and
	 * only while the finger is inside the button.
	 */
	private IAudioAmplitudeCallback audioAmplitude = new IAudioAmplitudeCallback() {

		@Override
		public void onAudioAmplitude(int db) {
			if (curValid) {
				sendMessage(MSG_AUDIO_DB, db);
			}
		}
	};

	private void showRecordDownView() {
		// setAlpha(40) on the 0 to 255 scale makes the overlay background mostly transparent.
		audioBackRyt.getBackground().setAlpha(40);
		audioBackRyt.setVisibility(View.VISIBLE);
		rytMic.setVisibility(View.VISIBLE);
		btnMicTip.setVisibility(View.VISIBLE);
	}

	private void showRecordUpView() {
		audioBackRyt.getBackground().setAlpha(40);
		audioBackRyt.setVisibility(View.GONE);
		rytMic.setVisibility(View.GONE);
		btnMicTip.setVisibility(View.GONE);
		btnRecord.setText(activity.getString(R.string.record_text));
		btnRecord.setBackgroundResource(R.drawable.send_btn);
	}

	public void hidePanelHelper() {
	}

	/**
	 * Also called from hide and the audio toggle to put the expression button back to its
	 * unselected look and tag.
	 */
	private void hideEmoji() {
		if (btnExpression != null && emojiLayout != null) {
			btnExpression
					.setBackgroundResource(R.drawable.expression_btn_selector);
		}
		if (btnExpression != null) {
			btnExpression.setTag("no_selected");
		}
		emojiLayout.setVisibility(View.GONE);

	}

	private OnItemClickListener onItemClick = new OnItemClickListener() {

		@SuppressWarnings("unchecked")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// current must match the visible pager page so that position indexes the same list
			// that built the tapped grid.
			Emoji emoji = (Emoji) ((List<Emoji>) emojiLists.get(current))
					.get(position);

			int index = etContent.getSelectionStart();

			// 对emoji一些操作
			Editable editable = etContent.getText();

			if (position == 20) {
				// 如果是点击的删除按钮
				String text = editable.toString();
				// Nothing is deleted at cursor 0.
				if (index > 0) {
					// substring(index - 1, index) is the character just before the cursor.
					String text2 = text.substring(index - 1, index);
					// With "hi[smile]" and the cursor at 9, the character before it is "]" and
					// lastIndexOf finds "[" at 2, so delete(2, 9) leaves "hi".
					int start = text.lastIndexOf("[", index - 1);
					if ("]".equals(text2) && start >= 0) {
						// 如果是表情
						int end = index;
						editable.delete(start, end);
					} else {
						// 如果是输入的文字
						editable.delete(index - 1, index);
					}
				}
			} else {
				// Cells with a null character, such as padding cells, insert nothing.
				if (emoji.getCharacter() != null) {
					editable.insert(index, emoji.getCharacter());
				}
			}
		}
	};

	public interface ISendBtnClickListener {
		void onSendBtnClick(String content);
	}

	private boolean isChanageed() {
		// True when the finger crossed the button edge since the UI was last redrawn.
		return curValid != preValid;
	}

	/**
	 * Accepts the release only when the view's drawable state still contains state_pressed.
	 */
	private boolean isViewValid(View v) {
		boolean ret = false;
		int[] drawableState = v.getDrawableState();
		for (int state : drawableState) {
			if (state == android.R.attr.state_pressed) {
				// 按下状态
				ret = true;
				CLog.i(TAG, "isValid 按下");
				break;
			}
		}
		return ret;
	}

	private boolean isMoveValid(MotionEvent event) {
		boolean ret = false;
		// Coordinates are relative to the button, so a positive x and y below its width and
		// height means the finger is on the button.
		if (event != null && event.getX() > 0 && event.getY() > 0
				&& event.getX() < btnRecord.getWidth() && event.getY() < btnRecord.getHeight()) {
			ret = true;
		}
		return ret;
	}

	protected void sendMessage(int msgid, int arg) {
		if (mHandle != null) {
			// what carries the message code and arg1 the level or timer value for handleMessage.
			Message msg = new Message();
			msg.what = msgid;
			msg.arg1 = arg;
			mHandle.sendMessage(msg);
		}
	}

	/**
	 * Drops pending queued messages with this code.
	 */
	protected void reMoveMessage(int msgid) {
		if (mHandle != null) {
			mHandle.removeMessages(msgid);
		}
	}

	/**
	 * 录音计时回调
	 */
	private IAudioMesageCallback audioMesssageCallback = new IAudioMesageCallback() {

		@Override
		public void onAudioMesageCallback(int msgCode, int param) {
			// Timer ticks reach the UI only while the finger is inside the button.
			CLog.d(TAG, "onAudioMesageCallback param:" + param);
			if (curValid) {
				sendMessage(MSG_TIME_CODE, param);
			}
		}
	};

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this helper, and
	 * it is created as a field before the constructor body runs.
	 */
	private Handler mHandle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_AUDIO_DB:
				handleAudioDb(msg.arg1);
				break;

			case MSG_TIME_CODE:
				handleTomeCode(msg.arg1);
				break;
			}
		}

	};

	private void handleTomeCode(int arg1) {
		// At tick 10 the saved move event is turned into ACTION_UP and treated as a release, so
		// the save test uses the finger's last position.
		if (arg1 == 10 && recordBtnEvent != null) {
			btnRecord.setEnabled(false);
			recordBtnEvent.setAction(MotionEvent.ACTION_UP);
			handleRecordBtnUp(btnRecord, recordBtnEvent);
		}
		ibtnMic.setBackgroundResource(R.drawable.audio_time_count);
		// Shows the seconds remaining, for example tick 7 shows "3".
		ibtnMic.setText((10-arg1)+"");
	}

	/**
	 * Levels 1 to 5 show 0 to 4 back bars, and any other value leaves the bars as they are.
	 */
	private void handleAudioDb(int arg1) {
		if (curValid) {
			CLog.v(TAG, "handleAudioDb");
			switch (arg1) {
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
			default:
				break;
			}
		}

	}

	/**
	 * Receives the path of the finished file and the length reported by AudioFileManager.
	 */
	public interface ISendAudioBtnClickListener {
		void onSendAudioBtnClick(String recordPath, int recordLen);
	}

	/**
	 * Called with MSG_START_RECORD or MSG_STOP_RECORD, and data is always 0.
	 */
	public interface ICommentMsgCallback {
		void onCommentMsgCallback(int msgCode, int data);
	}

}
