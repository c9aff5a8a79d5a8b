/*
 * Runs a chat input bar with typed text and an emoji pager, a panel of picture, camera and dubbing
 * buttons, and a hold-to-talk voice recorder. The constructor binds the views under the given root
 * and builds the emoji pages; after that the helper reacts to its own click and touch listeners,
 * and the active mode is held in view visibility and string tags ("selected", "keyboard",
 * "isShow"). Text leaves through ISendBtnClickListener and finished recordings through
 * ISendAudioBtnClickListener, while pickers are launched with startActivityForResult on the host
 * activity. Recording starts and stops on AsyncTasks, amplitude and timer callbacks reach the mic
 * overlay through a Handler, and the flags isRecordInStarting and isRecordInStoping stop a new
 * press from overlapping a start or stop that is still running.
 */
package com.prilavex.child.peiyin.group.message.panel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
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
import com.prilavex.child.peiyin.localaImageManager.PickPhotoActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.space.DubbingListActivity;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the touch and click listener for its own buttons and the text field, and
 * onClick and onTouch dispatch on the view id.
 */
public class GroupInputPanelHelper implements View.OnTouchListener, View.OnClickListener {

	protected static final String TAG = "GroupInputPanelHelper";
	private Button btnExpression, btnSend, btnAudio, btnAdd, btnRecord;
	private ImageButton ibtnPicture, ibtnCapture, ibtnDubingArt;
	private RelativeLayout lytControl, emojiLayout, rytMic, audioBackRyt;
	private View lineView;
	private EmojiEditText etContent;
	private LinearLayout pointLayout;
	private ChildViewPager viewPager;
	/**
	 * curValid says whether the finger currently counts as inside the record button, and preValid
	 * is the state last drawn, so the overlay is redrawn only when the two differ; curValid also
	 * decides whether recorder callbacks post to the handler.
	 */
	private boolean curValid = false, preValid = false;
	private Activity activity;
	private List<EmojiAdapter> emojiAdapters;
	private List<Emoji> emojis = new ArrayList<Emoji>();
	private List<List<Emoji>> emojiLists = new ArrayList<List<Emoji>>();
	private ArrayList<ImageView> pointViews;
	private ArrayList<View> pageViews;
	/**
	 * Index into emojiLists of the page being shown. It is one less than the pager position
	 * because position 0 is a blank padding page.
	 */
	private int current = 0;
	/**
	 * Emojis per page. A delete key is appended after them, so every page holds 21 cells and the
	 * delete key sits at index 20.
	 */
	private final int pageSize = 20;
	private ISendBtnClickListener sendBtnClickListener;
	private ISendAudioBtnClickListener sendAudioBtnClickListener;
	private String hint;
	private ImageButton ibtnMicBack1, ibtnMicBack2, ibtnMicBack3, ibtnMicBack4;
	private Button ibtnMic;
	private Button btnMicTip;
	private AudioFileManager audioFileManager;
	private String mRecordPath;
	/**
	 * True from the press that launches startRecord until its onPostExecute, and true from the
	 * release that calls stopRecord until that task's onPostExecute; handleRecordBtnDown checks
	 * both.
	 */
	private boolean isRecordInStarting = false;
	private boolean isRecordInStoping = false;
	/**
	 * MSG_AUDIO_DB and MSG_TIME_CODE travel through mHandle, while MSG_START_RECORD and
	 * MSG_STOP_RECORD go to commentMsgCallback.
	 */
	public static final int	MSG_STOP_RECORD      = 11114;
	public static final int	MSG_START_RECORD     = 11113;
	public static final int	MSG_TIME_CODE        = 11112;
	public static final int	MSG_AUDIO_DB         = 11111;
	private User 				user;
	private Uri						mImageCaptureUri =null;
	private ICommentMsgCallback commentMsgCallback;
	/**
	 * Copy of the latest ACTION_MOVE on the record button, kept so the ten-count timeout in
	 * handleTomeCode can replay it as a release; it is recycled on each new press and each newer
	 * move.
	 */
	private MotionEvent record_btn_event;
	
	public void setSendAudioBtnClickListener(
			ISendAudioBtnClickListener sendAudioBtnClickListener) {
		this.sendAudioBtnClickListener = sendAudioBtnClickListener;
	}

	public void setCommentMsgCallback(ICommentMsgCallback commentMsgCallback) {
		this.commentMsgCallback = commentMsgCallback;
	}

	/**
	 * Filled by getDisplayMetrics in pixels; width sizes the control-panel buttons in
	 * setItemViewHeight.
	 */
	int width, height;	// 手机屏幕宽度和高度
	float density; // 屏幕的逻辑密度
	int densityDpi; // 屏幕的密度DPI
	
	public GroupInputPanelHelper(Activity activity, View rootView, ISendBtnClickListener sendBtnClickListener, String hint) {
		this.activity = activity;
		this.sendBtnClickListener = sendBtnClickListener;
		this.hint = hint;

		// The application user must already be set, because user.uid is read when naming
		// recordings and opening the dubbing list.
		audioFileManager = AudioFileManager.getInstance();
		user = IShowDubbingApplication.getInstance().getUser_2();
		
		// 获取分辨率
        getDisplayMetrics(activity);
		
		// Views must be bound before initEmoji, which fills viewPager and pointLayout.
		init(rootView);
		initEmoji();
	}

	// 获取屏幕分辨率
	private void getDisplayMetrics(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
        // Reads the default display size of the activity's window, in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;  // 屏幕宽度（像素）
        height = metric.heightPixels;  // 屏幕高度（像素）
        density = metric.density;  // 屏幕密度
        densityDpi = metric.densityDpi;  // 屏幕密度DPI
		
	}

	private void init(View view) {
		audioBackRyt = (RelativeLayout) view.findViewById(R.id.audio_back_ryt);
		btnExpression = (Button) view.findViewById(R.id.expression_btn);
		btnExpression.setOnClickListener(this);
		btnAudio = (Button) view.findViewById(R.id.audio_btn);
		btnAudio.setOnClickListener(this);
		btnSend = (Button) view.findViewById(R.id.send_btn);
		btnSend.setOnClickListener(this);
		btnAdd = (Button) view.findViewById(R.id.add_btn);
		btnAdd.setOnClickListener(this);
		lytControl = (RelativeLayout) view.findViewById(R.id.control_layout);
		tvPicture = (TextView) view.findViewById(R.id.picture_tv);
		ibtnPicture = (ImageButton) view.findViewById(R.id.picture_ibtn);
		ibtnPicture.setOnClickListener(this);
		tvCapture = (TextView) view.findViewById(R.id.capture_tv);
		ibtnCapture = (ImageButton) view.findViewById(R.id.capture_ibtn);
		ibtnCapture.setOnClickListener(this);
		tvDubingArt = (TextView) view.findViewById(R.id.dubing_art_tv);
		ibtnDubingArt = (ImageButton) view.findViewById(R.id.dubing_art_ibtn);
		ibtnDubingArt.setOnClickListener(this);
		btnRecord = (Button) view.findViewById(R.id.record_btn);
		btnRecord.setOnTouchListener(this);
		btnRecord.setOnClickListener(this);
		lineView = (View) view.findViewById(R.id.view);
		emojiLayout = (RelativeLayout) view.findViewById(R.id.emoji_layout);
		viewPager = (ChildViewPager) view.findViewById(R.id.emoji_contains);
		pointLayout = (LinearLayout) view.findViewById(R.id.page_num);
		rytMic = (RelativeLayout) view.findViewById(R.id.mic_ryt);
		ibtnMic = (Button) view.findViewById(R.id.mic_btn);
		ibtnMicBack1 = (ImageButton) view.findViewById(R.id.mic_back1_btn);
		ibtnMicBack2 = (ImageButton) view.findViewById(R.id.mic_back2_btn);
		ibtnMicBack3 = (ImageButton) view.findViewById(R.id.mic_back3_btn);
		ibtnMicBack4 = (ImageButton) view.findViewById(R.id.mic_back4_btn);
		btnMicTip = (Button) view.findViewById(R.id.mic_tip_btn);

		etContent = (EmojiEditText) view.findViewById(R.id.content);
		// A null hint leaves whatever hint the layout declares.
		if (hint != null) {
			etContent.setHint(hint);
		}
		etContent.addTextChangedListener(new TextWatcher() {
			// Holds the trimmed text from onTextChanged so afterTextChanged can decide which
			// button to show.
			String textStr;

			public void onTextChanged(CharSequence textChar, int start,int before, int count) {
				textStr = textChar.toString().trim();
			}

			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				// Whitespace-only input counts as empty: the send button is hidden and the add
				// button comes back.
				if (textStr != null && !textStr.isEmpty()) {
					btnSend.setEnabled(true);
					btnAdd.setEnabled(false);
					btnSend.setVisibility(Button.VISIBLE);
					btnAdd.setVisibility(Button.INVISIBLE);
				} else {
					btnSend.setEnabled(false);
					btnAdd.setEnabled(true);
					btnSend.setVisibility(Button.GONE);
					btnAdd.setVisibility(Button.VISIBLE);
				}
			}
		});
		// The cursor stays hidden until the field is touched, and handleContentTouch then shows
		// it.
		etContent.setCursorVisible(false);
		etContent.setOnTouchListener(this);
		etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				
				boolean flag = false;
				CLog.d(TAG, "onEditorAction:"+actionId+","+event);				
				// Fires for the IME search action or any event carrying the Enter key; every other
				// action returns false so the default handling goes on.
				if(actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){//回车键
					
					String content = etContent.getText().toString();
					// The field is cleared before the listener is called, and empty text sends
					// nothing.
					etContent.setText("");					
					if (content != null && !content.isEmpty() && sendBtnClickListener != null) {
						sendBtnClickListener.onSendBtnClick(content);
					}
				
					//从而隐藏软件盘 
			       AppUtils.hideInput((Activity)activity, etContent);
			       etContent.setCursorVisible(false);
			       // Returning true consumes the action so the Enter key adds no newline.
			       flag = true;
				}
				
				return flag;
			}
		});
	}

	/**
	 * init Emoji
	 */
	private void initEmoji() {
		// Pages must exist before the pager views are built, and those views must exist before the
		// points and adapter, so this order is required.
		parserEmoji(EmojiParser.getMap(), activity);
		initViewPager();
		initPoint();
		initData();
	}

	private void parserEmoji(Map<String, String> data, Context context) {
		if (data != null) {
			Emoji emojEentry;
			try {
				for (Map.Entry<String, String> entry : data.entrySet()) {
					String character = entry.getKey().toString();
					String emojiName = entry.getValue().toString();
					// getIdentifier returns 0 when no drawable has that name, and such entries are
					// dropped.
					int resID = context.getResources().getIdentifier(emojiName, "drawable",context.getPackageName());
					if (resID != 0) {
						emojEentry = new Emoji();
						emojEentry.setId(resID);
						emojEentry.setCharacter(character);
						emojEentry.setEmojiName(emojiName);
						emojis.add(emojEentry);
					}

				}
				// The division is between ints, so 45 emojis give 45/20 = 2, then 2.1, and ceil
				// yields 3 pages of 20, 20 and 5.
				int pageCount = (int) Math.ceil(emojis.size() / pageSize + 0.1);

				for (int i = 0; i < pageCount; i++) {
					emojiLists.add(getData(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private List<Emoji> getData(int page) {
		// Builds one page: up to pageSize emojis from the flat list, blank Emoji objects up to
		// pageSize, then the delete key.
		int startIndex = page * pageSize;
		int endIndex = startIndex + pageSize;

		if (endIndex > emojis.size()) {
			endIndex = emojis.size();
		}
		// 不足一页时用空表情补齐，最后追加删除键
		List<Emoji> list = new ArrayList<Emoji>();
		// endIndex was clamped to the list size, so for 45 emojis page 2 takes indexes 40..44 and
		// five real emojis.
		list.addAll(emojis.subList(startIndex, endIndex));
		if (list.size() < pageSize) {
			for (int i = list.size(); i < pageSize; i++) {
				Emoji object = new Emoji();
				list.add(object);
			}
		}
		// After padding, the size always equals pageSize here, so every page gets the delete key
		// as its 21st cell.
		if (list.size() == pageSize) {
			Emoji object = new Emoji();
			object.setId(R.drawable.emoji_del);
			list.add(object);
		}
		return list;
	}

	/**
	 * 初始化显示表情的viewpager
	 */
	private void initViewPager() {
		// Blank transparent pages are put at both ends; onPageSelected bounces off them so the
		// user cannot rest on them.
		pageViews = new ArrayList<View>();
		// 左侧添加空页
		View nullView1 = new View(activity);
		// 设置透明背景
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);

		// 中间添加表情页
		emojiAdapters = new ArrayList<EmojiAdapter>();

		for (int i = 0; i < emojiLists.size(); i++) {
			GridView view = new GridView(activity);
			EmojiAdapter adapter = new EmojiAdapter(activity, emojiLists.get(i));
			view.setAdapter(adapter);
			emojiAdapters.add(adapter);
			view.setOnItemClickListener(onItemClick);
			// Seven columns give three rows for the 21 cells of a page.
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			pageViews.add(view);
		}

		// 右侧添加空页面
		View nullView2 = new View(activity);
		// 设置透明背景
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}

	/**
	 * 初始化小圆点
	 */
	private void initPoint() {
		pointViews = new ArrayList<ImageView>();
		ImageView imageView;

		// One point per pager page, blanks included, so point indexes match pager positions;
		// margins and size are raw pixels.
		for (int i = 0; i < pageViews.size(); i++) {
			imageView = new ImageView(activity);
			imageView.setBackgroundResource(R.drawable.emoji_point);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.width = 8;
			layoutParams.height = 8;
			pointLayout.addView(imageView, layoutParams);
			// The points of the two blank pages are never shown.
			if (i == 0 || i == pageViews.size() - 1) {
				imageView.setVisibility(View.GONE);
			}
			// Position 1 is the first real page, which initData selects.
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

		// Starts on the first real page, so current is 0.
		viewPager.setCurrentItem(1);
		current = 0;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int position) {
				// Maps the pager position back to an emojiLists index; when a blank page is
				// reached, the setCurrentItem below triggers this again with the neighbouring real
				// position.
				current = position - 1;

				// 描绘分页点
				drawPoint(position);
				// 如果是第一屏或者是最后一屏禁止滑动
				if (position == pointViews.size() - 1 || position == 0) {
					if (position == 0) {
						viewPager.setCurrentItem(position + 1);
						pointViews.get(1).setBackgroundResource(
								R.drawable.emoji_pointed);
					} else {
						viewPager.setCurrentItem(position - 1);
						pointViews.get(position - 1).setBackgroundResource(
								R.drawable.emoji_pointed);
					}
				}
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	/**
	 * 绘制光标
	 */
	private void drawPoint(int index) {
		// Starts at 1 because point 0 belongs to the hidden leading blank page.
		for (int i = 1; i < pointViews.size(); i++) {
			if (index == i) {
				pointViews.get(i).setBackgroundResource(
						R.drawable.emoji_pointed);
			} else {
				pointViews.get(i).setBackgroundResource(R.drawable.emoji_point);
			}
		}
	}

	/**
	 * 表情选择绑定事件
	 */
	private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The page is taken from current rather than from the clicked GridView, so it relies
			// on onPageSelected having kept current in step.
			Emoji emoji = emojiLists.get(current).get(arg2);
			int index = etContent.getSelectionStart();
			Editable editable = etContent.getText();
			// Cell 20 is the delete key added by getData.
			if (arg2 == pageSize) {
				String text = editable.toString();
				if (index > 0) {
					// text2 runs from one before the cursor to the end, so it equals "]" only when
					// the cursor follows a closing bracket at the very end; for "hi[smile]" with
					// the cursor at 9, everything from the last "[" at index 2 up to 9 goes,
					// leaving "hi".
					String text2 = text.substring(index - 1);
					int start = text.lastIndexOf("[");
					if ("]".equals(text2) && start >= 0) {
						int end = index;
						editable.delete(start, end);
					} else {
						// Otherwise one character before the cursor is removed; at index 0 nothing
						// is deleted.
						editable.delete(index - 1, index);
					}
				}
			} else {
				// Padding cells have no character, so tapping them does nothing.
				if (emoji.getCharacter() != null) {
					editable.insert(index, emoji.getCharacter());
				}	
			}
		}
	};
	private TextView tvPicture;
	private TextView tvCapture;
	private TextView tvDubingArt;

	/**
	 * Called by AudioFileManager; levels go to the handler only while the finger counts as inside,
	 * and handleAudioDb checks curValid again.
	 */
	private IAudioAmplitudeCallback audioAmplitude = new IAudioAmplitudeCallback(){
		@Override
		public void onAudioAmplitude(int db) {
			if(curValid){
				sendMessage(MSG_AUDIO_DB, db);
			}
		}
	};
	/**
	 * msgCode is ignored; param goes on as the elapsed count for handleTomeCode.
	 */
	private IAudioMesageCallback audioMesssageCallback = new IAudioMesageCallback(){
		@Override
		public void onAudioMesageCallback(int msgCode, int param) {
			
			CLog.d(TAG, "onAudioMesageCallback param:"+param);
			if(curValid){
				sendMessage(MSG_TIME_CODE, param);
			}
		}
	};
		
	/**
	 * Created without a Looper argument, so it binds to the looper of the thread that builds this
	 * helper and its messages run there.
	 */
	private Handler mHandle = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			case MSG_AUDIO_DB:
				handleAudioDb(msg.arg1);
				break;
			case MSG_TIME_CODE:
				handleTomeCode(msg.arg1);
				break;
			}
		};
	};

	/**
	 * 显示输入面板
	 */
	public void show() {		
		// Focuses the field and asks for the soft keyboard.
		etContent.requestFocus();
		AppUtils.showInput(activity, etContent);
	}

	/**
	 * 隐藏输入面板
	 */
	public void hide() {		
		// Clears focus and resets the bar to text mode: emoji and control panels closed, voice
		// button back to its "voice" tag, record button hidden.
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
		// Unlike the TextWatcher, this compares the untrimmed text, so whitespace-only input keeps
		// the send button visible here.
		if (etContent.getText().toString() == null
				|| etContent.getText().toString().equals("")) {
			btnSend.setVisibility(Button.GONE);
			btnAdd.setVisibility(Button.VISIBLE);
		} else {
			btnSend.setVisibility(Button.VISIBLE);
			btnAdd.setVisibility(Button.INVISIBLE);
		}
		lytControl.setVisibility(View.GONE);
		// An empty tag tells handleAddBtnClick that the control panel is closed.
		lytControl.setTag("");
	}

	@Override
	public void onClick(View view) {
		// Each id maps to one handler; the dubbing case has no break of its own and falls into
		// default, which does nothing.
		switch (view.getId()) {
		case R.id.capture_ibtn: //选择拍摄
			handleCaptureBtnClick();
			break;
		case R.id.send_btn:
			handleSendBtnClick();
			break;		
		case R.id.audio_btn:
			handleAudioBtnClick();
			break;
		case R.id.expression_btn:
			handleExpressionBtnClick();
			break;
		case R.id.record_btn:						//录音
			handleRecordBtnClick();
			break;		
		case R.id.add_btn:
			handleAddBtnClick();
			break;
		case R.id.picture_ibtn: //选择图片
			handlePictureBtnClick();
			break;
		case R.id.dubing_art_ibtn:
			handleDubbingArtBtnClick();
			
		default:
			break;
		}
	}
	
	private void handleDubbingArtBtnClick(){
		// The result comes back to the host activity with request code 101.
		Intent intent = DubbingListActivity.createIntent(activity, user.uid, "GroupChatFragment");
		activity.startActivityForResult(intent, 101);
	}
	
	private void handleCaptureBtnClick(){
		// Both picture paths first check for external storage and show a toast instead when there
		// is none.
		if(AppUtils.existSDCard()){
			takePhoto();
		}else{
			ToastUtils.show(activity, R.string.has_no_sd_card);
		}
	}
	
	private void handlePictureBtnClick(){
		if(AppUtils.existSDCard()){
			selectFromAlbum();
		}else{				
			ToastUtils.show(activity, R.string.has_no_sd_card);
		}		
	}
	
	private void selectFromAlbum() {		
		Intent intent = PickPhotoActivity.createIntent(activity, 1);
		// The album picker result arrives in the host activity under SELECT_LOCAL_PIC.
		activity.startActivityForResult(intent, SELECT_LOCAL_PIC);
	}

	private void takePhoto() {		
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The cache directory is created when missing so the camera app can write into it.
		File sdDir = new File(Constants.APP_IMAGE_CACHE_DIR);
		if (!sdDir.exists()) {
			sdDir.mkdirs();
		}
		// The same temp.jpg is reused for every capture, and the URI is kept for getImagePath once
		// the result returns under PICK_FROM_CAMERA.
		mImageCaptureUri = Uri.fromFile(new File(Constants.APP_IMAGE_CACHE_DIR, "temp.jpg"));

		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		try {

			activity.startActivityForResult(intent, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException e) {
			// 没有可用的拍照应用时忽略
		}
	}

	public void handleAddBtnClick() {
		//原来的软件盘位置控件不显示
		String isShow = (String)lytControl.getTag();
		if(isShow != null && !isShow.isEmpty()){
			lytControl.setVisibility(View.GONE);
			lytControl.setTag("");
			AppUtils.showInput((Activity)activity, etContent);	
			etContent.setCursorVisible(true);
			return ;
		}
		
		// Opening the panel hides the keyboard and emoji layout, so only one of the three covers
		// the space below the field.
		etContent.setCursorVisible(false);
		//从而隐藏软件盘
		AppUtils.hideInput((Activity)activity, etContent);	
		//设置定制ibtn的宽高
		setItemViewHeight();

		emojiLayout.setVisibility(View.GONE);
		lytControl.setVisibility(View.VISIBLE);
		lytControl.setTag("isShow");
	}
	
	// 设置定制ibtn的宽高
	private void setItemViewHeight() {
		int pad_left = activity.getResources().getDimensionPixelSize(R.dimen.picture_ibtn_pad_left);
		int pad_right = activity.getResources().getDimensionPixelSize(R.dimen.picture_ibtn_pad_right);		
		
		// 图片按钮宽高相等
		int pictureIbtnW = (width - pad_left * 2 - pad_right * 6)/4;
		int pictureIbtnH = (width - pad_left * 2 - pad_right * 6)/4;
		// 设置图片
		RelativeLayout.LayoutParams picRlp = (RelativeLayout.LayoutParams) ibtnPicture.getLayoutParams();
		picRlp.width = pictureIbtnW;
		picRlp.height = pictureIbtnH;
		ibtnPicture.setLayoutParams(picRlp);
		// 设置图片说明文字
		RelativeLayout.LayoutParams tvpicRlp = (RelativeLayout.LayoutParams) tvPicture.getLayoutParams();
		tvpicRlp.width = pictureIbtnW;
		tvPicture.setLayoutParams(tvpicRlp);
		
		// 设置拍摄按钮
		RelativeLayout.LayoutParams capRlp = (RelativeLayout.LayoutParams) ibtnCapture.getLayoutParams();
		capRlp.width = pictureIbtnW;
		capRlp.height = pictureIbtnH;
		ibtnCapture.setLayoutParams(capRlp);
		// 设置拍摄说明文字
		RelativeLayout.LayoutParams tvcapRlp = (RelativeLayout.LayoutParams) tvCapture.getLayoutParams();
		tvcapRlp.width = pictureIbtnW;
		// Only the capture label also gets the cell height; the other two labels change width
		// only.
		tvcapRlp.height = pictureIbtnH;
		tvCapture.setLayoutParams(tvcapRlp);
		
		// 设置配音按钮
		RelativeLayout.LayoutParams dubRlp = (RelativeLayout.LayoutParams) ibtnDubingArt.getLayoutParams();
		dubRlp.width = pictureIbtnW;
		dubRlp.height = pictureIbtnH;
		ibtnDubingArt.setLayoutParams(dubRlp);
		// 设置配音说明文字
		RelativeLayout.LayoutParams tvdubRlp = (RelativeLayout.LayoutParams) tvDubingArt.getLayoutParams();
		tvdubRlp.width = pictureIbtnW;		
		tvDubingArt.setLayoutParams(tvdubRlp);
	}

	/**
	 * Only logs; recording is driven by the touch handlers, because onTouch returns false and the
	 * click still arrives.
	 */
	private void handleRecordBtnClick() {
		CLog.i(TAG, "handleRecordBtnClick");		
	}

	private void handleSendBtnClick() {
		String content = etContent.getText().toString();
		// Same send path as the Enter key, minus hiding the keyboard.
		etContent.setText("");
		if (content != null && !content.isEmpty() && sendBtnClickListener != null) {
			sendBtnClickListener.onSendBtnClick(content);
		}
	}

	private void handleExpressionBtnClick() {
		// The "selected" tag means the emoji grid is open, so this press closes it and reopens the
		// keyboard.
		String tag = (String)btnExpression.getTag();
		if(tag != null && tag.equals("selected")){
			hideEmoji();	
			AppUtils.showInput((Activity)activity, etContent);
			return ;
		}
		showEmoji();
		AppUtils.hideInput((Activity)activity, etContent);		
		// Opening emojis also closes the control panel, but its tag is left as it was.
		lytControl.setVisibility(View.GONE);
	}

	private void handleAudioBtnClick() {
		String tag = (String)btnAudio.getTag();
		// The "keyboard" tag means voice mode is active, so this press restores text mode.
		if(tag != null && tag.equals("keyboard")){
			btnAudio.setBackgroundResource(R.drawable.voice_btn_selector);
			btnAudio.setTag("voice");
			etContent.setVisibility(View.VISIBLE);
			btnExpression.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
			btnRecord.setVisibility(View.GONE);
			if (etContent.getText().toString() == null
					|| etContent.getText().toString().equals("")) {
				btnSend.setVisibility(Button.GONE);
				btnAdd.setVisibility(Button.VISIBLE);
			} else {
				btnSend.setVisibility(Button.VISIBLE);
				btnAdd.setVisibility(Button.INVISIBLE);
			}
			// Then defers to handleAddBtnClick, which closes the control panel and shows the
			// keyboard if its tag says open, or opens the panel otherwise.
			handleAddBtnClick();
			return ;
		}
		btnAudio.setBackgroundResource(R.drawable.keyboard_btn_selector);
		btnAudio.setTag("keyboard");
		// Entering voice mode throws away any typed text.
		etContent.setText("");
		etContent.setVisibility(View.GONE);
		btnExpression.setVisibility(View.GONE);
		btnSend.setVisibility(View.GONE);
		btnAdd.setVisibility(View.VISIBLE);
		lineView.setVisibility(View.GONE);
		btnRecord.setVisibility(View.VISIBLE);
		AppUtils.hideInput((Activity)activity, etContent);	
		hideEmoji();	
	}

	public void setHint(String hint) {
		this.hint = hint;
		etContent.setHint(hint);
	}
	
	public void clearContent() {
		etContent.setText("");
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Touching the field resets the panels; touching the record button drives the recorder.
		if (view.getId() == R.id.content) {
			handleContentTouch();
		} else if (view.getId() == R.id.record_btn) {
			handleRecordBtnTouch(view, event);
		}
		// Returns false so the event keeps flowing to default handling such as focus, cursor
		// placement and clicks.
		return false;
	}

	private void handleRecordBtnTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			CLog.i(TAG, "handleRecordBtnTouch ACTION_DOWN");
			if(record_btn_event != null){
				// Drops the previous press's move copy so a timeout in a new recording cannot
				// replay an old gesture.
				record_btn_event.recycle();
				record_btn_event = null;
			}
			handleRecordBtnDown(event);
		}else if(event.getAction() == MotionEvent.ACTION_MOVE){
			handleRecordBtnMove(event);
			if(record_btn_event != null){
				record_btn_event.recycle();
			}
			// MotionEvent.obtain makes a copy because the framework reuses the event passed in;
			// the previous copy is recycled first.
			record_btn_event = MotionEvent.obtain(event);
			CLog.i(TAG, "handleRecordBtnTouch ACTION_MOVE");
		}else if(event.getAction() == MotionEvent.ACTION_UP){
			// Only the release path stops a recording; other actions such as ACTION_CANCEL fall
			// through unhandled.
			btnRecord.setVisibility(View.VISIBLE);
			handleRecordBtnUp(view, event);
			CLog.i(TAG, "handleRecordBtnTouch ACTION_UP");
		}
	}

	private void handleRecordBtnUp(View view, MotionEvent event) {		
		boolean isSave = false;
		
		// Released before startRecord's task has finished: the short-recording view is shown and
		// the file is discarded.
		if(isRecordInStarting){
			CLog.d(TAG, "handleRecordBtnUp 开始录音中......");
			// 显示短语音界面			
			showRecordShortView();
			isRecordInStoping = true;
			stopRecord(false);
		}else{
			CLog.d(TAG, "handleRecordBtnUp 录音成功时......");
			// The recording is kept only if the release point lies right of and below the button's
			// top-left corner and the button still reports the pressed state.
			if(isMoveValid(event) && isViewValid(view)){
				isSave = true;
			}
			// The button stays disabled until stopRecord's onPostExecute re-enables it.
			btnRecord.setEnabled(false);
			isRecordInStoping = true;
			stopRecord(isSave);
		}	
		// Stops amplitude and timer updates from reaching the handler after release.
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
		// Coordinates are relative to the button, so sliding above or to the left of it makes the
		// move invalid and shows the cancel view.
		curValid = isMoveValid(event);
		if (isChanageed()){
			if(curValid){
				showValidView();
			}else{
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
		// A stop is still running, so this press only shows the short view and does not start
		// anything.
		if(isRecordInStoping){
			showRecordShortView();		
			return ;
		}else if(isRecordInStarting){
			CLog.d(TAG, "handleRecordBtnDown is record in starting");	
			// 显示短语音界面
			showRecordShortView();		
		}else{
			// The flag is set before the task starts so a quick second press is caught; it is
			// cleared in startRecord's onPostExecute.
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
		
		// A new recording starts as valid, so the first move redraws only if it leaves the button.
		curValid = true;
		preValid = curValid;
	}

	private void handleContentTouch() {
		// Shows the cursor and closes the emoji and control panels so the keyboard can take their
		// place.
		etContent.setCursorVisible(true);
		btnExpression.setBackgroundResource(R.drawable.expression_btn_selector);
		btnExpression.setTag("no_selected");
		emojiLayout.setVisibility(View.GONE);
		lytControl.setVisibility(View.GONE);
		lytControl.setTag("");
	}

	private void stopRecord(final boolean isSave) {
		new AsyncTask<Void, Void, Boolean>(){
			protected void onPreExecute() {
				//显示SHORT 界面
				if(audioFileManager.getRecordLen() < 1){
					showRecordShortView();
				}
			};
			@Override
			protected Boolean doInBackground(Void... params) {
					// The stop call runs off the UI thread.
					if(audioFileManager != null)
						audioFileManager.stopRecordAudioFile();
					return true;
			}
			protected void onPostExecute(Boolean result) {
				
				// The press block ends here, and the overlay returns to its idle look.
				isRecordInStoping = false;
				showRecordUpView();
				// A recording shorter than one unit, or a release that did not qualify, has its
				// file deleted; otherwise the path and length go to the listener.
				if(audioFileManager.getRecordLen() < 1 || !isSave){
					CLog.d(TAG, "stopRecord 录音成功时,录音时间小于1秒......");	
					// 文件没必要留
					FilePathUtils.deleteFile(mRecordPath);					
				}else{
					if(sendAudioBtnClickListener != null){
						sendAudioBtnClickListener.onSendAudioBtnClick(mRecordPath, audioFileManager.getRecordLen());
					}
				}
				btnRecord.setEnabled(true);
			};
		}.execute();
		// Runs right after execute, so the callback fires before the background stop has finished.
		if(commentMsgCallback != null){
			commentMsgCallback.onCommentMsgCallback(MSG_STOP_RECORD, 0);
		}
	}
	
	private void startRecord() {
		new AsyncTask<Void, Void, Boolean>(){
			@Override
			protected Boolean doInBackground(Void... params) {
				boolean ret = false;
				if(audioFileManager == null){
					CLog.e(TAG, "startRecord audioFileManager == null");
					return false;
				}
				// The name combines a formatted date, the user id and the current milliseconds,
				// for example <date>_<uid>_<millis>, with the .3gp extension added by
				// getChatFilePath.
				long currentTime = Calendar.getInstance().getTimeInMillis();
				String timeStr = DateFormatUtil.getTime_nnnnyydd(currentTime);
				String fileName = timeStr + "_" + user.uid + "_" + currentTime;
				CLog.v(TAG, "startRecord fileName:" + fileName);
				// mRecordPath is written on the worker thread and later read by stopRecord's
				// tasks.
				mRecordPath = OtherUtils.getChatFilePath(fileName, ".3gp");// 得到语音文件输出名字
				
				if(mRecordPath == null || mRecordPath.isEmpty()){
					CLog.e(TAG, "startRecord mRecordPath == null");
					return ret;
				}
				
				// Callbacks are registered before recording starts so the first level and timer
				// updates reach this helper.
				audioFileManager.setAudioAmplitude(audioAmplitude);
				audioFileManager.setAudioMesageCallback(audioMesssageCallback);
				ret = audioFileManager.startRecordAudioFile(mRecordPath);
				if(!ret){
					CLog.e(TAG, "startRecord startRecordAudioFile fail");
					// This failure call runs on the worker thread, and onPostExecute makes the
					// same call again on the UI thread.
					if(commentMsgCallback != null){
						commentMsgCallback.onCommentMsgCallback(MSG_START_RECORD, 0);
					}
					return ret;
				}
				return true;
			}
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				// Cleared whatever the result, so a release after this point takes the normal stop
				// path.
				isRecordInStarting = false;
				if(commentMsgCallback != null){
					commentMsgCallback.onCommentMsgCallback(MSG_START_RECORD, 0);
				}
			}		
		}.execute();

	}

	private void showRecordDownView() {
		// Alpha 40 of 255 makes the backdrop mostly transparent.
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
	
	
	private void hideEmoji() {
		// Guards against calls before init has bound the views.
		if(btnExpression != null && emojiLayout != null){
			btnExpression
					.setBackgroundResource(R.drawable.expression_btn_selector);
			btnExpression.setTag("no_selected");
			emojiLayout.setVisibility(View.GONE);
		}
	}

	private void showEmoji() {
		if(btnExpression != null && emojiLayout != null){
			btnExpression.setBackgroundResource(R.drawable.expression_selected_btn);
			btnExpression.setTag("selected");
			emojiLayout.setVisibility(View.VISIBLE);
		}
	}

	private boolean isChanageed() {
		return curValid != preValid;
	}

	private boolean isViewValid(View v) {
		boolean ret = false;
		// Scans the current drawable states for the pressed state that the framework sets while
		// the finger is down on the view.
		for(int state: v.getDrawableState()){
			if( state == android.R.attr.state_pressed){
				CLog.i(TAG, "isValid 按下");
				ret = true;
				break;
			}			
		}
		return ret;		
	}
	private boolean isMoveValid(MotionEvent event) {
		// Only the top and left edges are checked; positions past the right or bottom edge still
		// count as valid.
		if(event != null 
				&& event.getX() > 0
				&& event.getY() > 0){
			return true;
		}
		
		return false;
	}

	private void handleTomeCode(int count) {
		// When the count reaches 10 and a move copy exists, the last move is replayed as a
		// release, which stops the recording and keeps it if it still qualifies; without any move,
		// only the countdown shows.
		if(count == 10 && record_btn_event != null){
			btnRecord.setEnabled(false);
			record_btn_event.setAction(MotionEvent.ACTION_UP);
			handleRecordBtnUp(btnRecord, record_btn_event);
		}
		ibtnMic.setBackgroundResource(R.drawable.audio_time_count);
		// Shows the seconds left, for example count 7 shows 3.
		ibtnMic.setText(""+(10-count));
	}

	private void handleAudioDb(int db) {
		if(curValid){
			CLog.v(TAG, "handleAudioDb");
			// Levels 1 to 5 light 0 to 4 rings around the mic; any other value leaves the overlay
			// unchanged.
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

	/**
	 * 发送文字消息回调
	 */
	public interface ISendBtnClickListener {
		void onSendBtnClick(String content);
	}	
	
	// 发送图片消息回调
	public interface ISendImageBtnClickListener {
		void onSendImageBtnClick(String imagePath);
	}
	
	// 录制音频处理及发送类型
	public interface ISendAudioBtnClickListener {
		/**
		 * content receives the recording's file path and recordLen the length reported by
		 * AudioFileManager.getRecordLen().
		 */
		void onSendAudioBtnClick(String content, int recordLen);
	}
	
	/**
	 * Wraps the code in what and the value in arg1 so handleMessage can route it on the handler's
	 * thread.
	 */
	protected void sendMessage(int msg, int param) {
		if(mHandle != null){
			Message message = new Message();
			message.what = msg;
			message.arg1 = param;
			mHandle.sendMessage(message);
		}
	}
	
	/**
	 * Drops pending messages with the given code that have not yet been handled.
	 */
	protected void reMoveMessage(int msg){
		if(mHandle != null){
			mHandle.removeMessages(msg);
		}
	}	
	public interface ICommentMsgCallback{
		/**
		 * In this class msgCode is MSG_START_RECORD or MSG_STOP_RECORD, and param is always 0.
		 */
		public void onCommentMsgCallback(int msgCode, int param);
	}
	
	/**
	 * Request codes the host activity gets back in its result callback for the camera and album
	 * pickers.
	 */
	public static final int PICK_FROM_CAMERA = 4;
	public static final int SELECT_LOCAL_PIC = 3;
	public static final int CROP_FROM_CAMERA = 5;
	
	public String getImagePath(){
		// Returns the file path of the last camera capture target, or null before any capture has
		// started.
		return (mImageCaptureUri == null) ? null : mImageCaptureUri.getPath();
	}
	
	public String getInputText(){
		return (etContent == null) ? null : etContent.getText().toString();
	}
	public void setInputText(String inputText){
		// A null text is ignored, so the field keeps its current content.
		if(etContent == null || inputText==null)
			return;
		etContent.setText(inputText);
	}
}
