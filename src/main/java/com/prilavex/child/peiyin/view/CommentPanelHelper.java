/*
 * Builds a comment entry panel from the comment_panel layout and runs its two input modes: typed
 * text with an emoji picker, and hold-to-talk voice recording through the AudioFileManager
 * singleton. Typed text goes to onSendBtnClickListener when the send button or the IME
 * search/Enter action fires. A recording starts on touch-down in a background task, and its
 * amplitude and countdown callbacks reach the mic widgets through a Handler. On release the
 * recording goes to onSendAudioBtnClickListener with its path and length, or its file is deleted.
 * The isRecordInStarting and isRecordInStoping flags keep a new press from overlapping an
 * unfinished start or stop, and curValid records whether the finger is still in the save zone.
 */
package com.prilavex.child.peiyin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The suppression covers mHandle, an anonymous Handler subclass that holds a reference to this
 * helper and through it to the views and the Context.
 */
@SuppressLint("HandlerLeak")
public class CommentPanelHelper implements TextWatcher, View.OnClickListener,
		View.OnTouchListener {
	protected static final String TAG = "CommentPanelHelper";
	
	private EmojiEditText etContent;
	private RelativeLayout rytCommentPanel;
	private RelativeLayout rytPanel;
    
    private RelativeLayout rytBack;
    private RelativeLayout rytMic;
    private Button ibtnMic;
    private Button btnMicTip;
    private ImageButton ibtnMicBack1;
    private ImageButton ibtnMicBack2;
    private ImageButton ibtnMicBack3;
    private ImageButton ibtnMicBack4;
    
	private Button btnExpression;
	private Button btnAudio;
	private Button btnSend;
	private Button btnRecord;
	
	private View lineView;
	
	private View vRoot;
	private Context context;
	
	private String hint;
	
	/**
	 * curValid is true while the finger on the record button is in the save zone (see
	 * isMoveValid); preValid is the value last drawn, so the mic UI is redrawn only when the two
	 * differ.
	 */
	private boolean curValid = false, preValid = false;
	
	/**
	 * Receives typed text from both the send button and the IME action; if it is null the text is
	 * still cleared but goes nowhere.
	 */
	private onSendBtnClickListener btnClickListener;
	
	//emoji
	private RelativeLayout emojiLayout;
	private ViewPager viewPager;
	/**
	 * One adapter per emoji page, in the same order as emojiLists.
	 */
	private List<EmojiAdapter> emojiAdapters;
	
	//the bottom of point
	private LinearLayout pointLayout;
	
	//point list of layout
	private ArrayList<ImageView> pointViews;
	/**
	 * Pager pages: a blank View, then one GridView per entry of emojiLists, then another blank
	 * View, so pager position p shows emojiLists page p - 1.
	 */
	private ArrayList<View> pageViews;
	//list of emoji
	private List<Emoji> emojis = new ArrayList<Emoji>();
	//emoji pages
	private List<List<Emoji>> emojiLists = new ArrayList<List<Emoji>>();
	/**
	 * Index into emojiLists of the page the pager shows, i.e. pager position minus one;
	 * onItemClick reads it to map a grid cell back to its Emoji.
	 */
	private int current = 0;
	/**
	 * Emoji cells per page; each page list also gets a delete key appended at index pageSize, so a
	 * page holds 21 items.
	 */
	private final int pageSize = 20;
	
	/**
	 * MSG_AUDIO_DB and MSG_TIME_CODE are posted to mHandle, MSG_START_RECORD and MSG_STOP_RECORD
	 * are passed to commentMsgCallback; the value travels in arg1 or param.
	 */
	public static final int MSG_AUDIO_DB = 11111;
	public static final int MSG_TIME_CODE = 11112;
	public static final int MSG_START_RECORD = 11113;
	public static final int MSG_STOP_RECORD = 11114;
	
    /**
     * isRecordInStarting is set on touch-down and cleared when the start task finishes;
     * isRecordInStoping is set on release and cleared when the stop task finishes. While either is
     * set, a new touch-down only shows the too-short view.
     */
    private boolean isRecordInStarting = false;
    private boolean isRecordInStoping= false;
    
	/**
	 * Latest move event of the record button, replayed by handleTomeCode as a release when the
	 * countdown ends; stays null if the finger never moved.
	 */
	private MotionEvent recordBtnEvent;
	
    private AudioFileManager audioFileManager;
    
    
    /**
     * Path of the current recording, chosen in startRecord's background task and later sent or
     * deleted in stopRecord.
     */
    private String mRecordPath;
    
	private onSendAudioBtnClickListener sendAudioBtnClickListener;
	/**
	 * Told MSG_START_RECORD after a start attempt and MSG_STOP_RECORD as each stop is launched.
	 */
	private ICommentMsgCallback commentMsgCallback;
	
	
	
    public interface onSendBtnClickListener{
    	void onSendBtnClick(String content);
    }
    
    public interface ICommentMsgCallback{
    	 void onCommentMsgCallback(int msgCode, int param);
    }
	
    /**
     * Receives the kept recording's file path and the length reported by AudioFileManager.
     */
    public interface onSendAudioBtnClickListener{
    	void onSendAudioBtnClick(String recordPath, int recordLen);
    }
    
    
    public void setSendAudioBtnClickListener(
			onSendAudioBtnClickListener sendAudioBtnClickListener) {
		this.sendAudioBtnClickListener = sendAudioBtnClickListener;
	}
    
    
    public void setCommentMsgCallback(ICommentMsgCallback commentMsgCallback) {
		this.commentMsgCallback = commentMsgCallback;
	}
    
	/**
	 * Inflates and wires the views, then builds the emoji pages; a null hint keeps the layout's
	 * own hint. The audio and message listeners are set afterwards through their setters.
	 */
	public CommentPanelHelper(Context context, onSendBtnClickListener onClickListener, String hint) {
		super();
		this.context = context;
		this.btnClickListener = onClickListener;
		this.hint = hint;
		
		audioFileManager =  AudioFileManager.getInstance();
		
		init();
		//init emoji
		initEmoji();
	}
	
	/**
	 * Looks up the panel's child views and attaches this object as click, touch and text listener;
	 * the panel is inflated without a parent, so the caller must add getView() to a layout.
	 */
	private void init(){
		vRoot = LayoutInflater.from(context).inflate(R.layout.comment_panel, null);
		etContent = (EmojiEditText)vRoot.findViewById(R.id.content);
		rytCommentPanel = (RelativeLayout) vRoot.findViewById(R.id.comment_tpanel_btn);
		rytPanel = (RelativeLayout) vRoot.findViewById(R.id.panel_ryt);
		rytBack = (RelativeLayout) vRoot.findViewById(R.id.back_ryt);
		btnExpression = (Button) vRoot.findViewById(R.id.expression_btn);
		btnExpression.setOnClickListener(this);
		
		btnAudio = (Button) vRoot.findViewById(R.id.audio_btn);
		btnAudio.setOnClickListener(this);
		
		btnSend = (Button) vRoot.findViewById(R.id.send_btn);
		btnSend.setOnClickListener(this);
		btnRecord = (Button) vRoot.findViewById(R.id.record_btn);
		btnRecord.setOnTouchListener(this);
		btnRecord.setOnClickListener(this);
		
		lineView = vRoot.findViewById(R.id.view);
		//init emoji
		emojiLayout = (RelativeLayout)vRoot.findViewById(R.id.emoji_layout);
		viewPager = (ViewPager) vRoot.findViewById(R.id.emoji_contains);
		pointLayout = (LinearLayout) vRoot.findViewById(R.id.page_num);
		
		rytMic = (RelativeLayout) vRoot.findViewById(R.id.mic_ryt);
		ibtnMic = (Button) vRoot.findViewById(R.id.mic_btn);
		ibtnMicBack1 = (ImageButton) vRoot.findViewById(R.id.mic_back1_btn);
		ibtnMicBack2 = (ImageButton) vRoot.findViewById(R.id.mic_back2_btn);
		ibtnMicBack3 = (ImageButton) vRoot.findViewById(R.id.mic_back3_btn);
		ibtnMicBack4 = (ImageButton) vRoot.findViewById(R.id.mic_back4_btn);
		
		btnMicTip = (Button) vRoot.findViewById(R.id.mic_tip_btn);
		
		etContent.addTextChangedListener(this);
		
		if(hint != null){
			etContent.setHint(hint);
		}
		etContent.addTextChangedListener(this);
		etContent.setOnTouchListener(this);
		
		// An IME search action, or any key event whose key code is Enter, is handled like the send
		// button and also closes the keyboard. If both the down and up Enter events arrive, the
		// second finds the field already cleared and sends nothing.
		etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				CLog.d(TAG, "onEditorAction:" + actionId + "," + event);
				if(actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER )){
					String content = etContent.getText().toString();
					etContent.setText(""); 
					if(content!= null && !content.isEmpty() && btnClickListener != null){
						btnClickListener.onSendBtnClick(content);
					}
					
					AppUtils.hideInput(context, etContent); 
					etContent.setCursorVisible(false);
					// Returning true consumes the action; other actions return false and keep
					// their default handling.
					return true;
				}
				
				return false;
			}
		});
	}
	
	
	/**
	 * Width 0 collapses the audio button's space in the row and INVISIBLE hides it, removing voice
	 * mode from the UI.
	 */
	public void hideVoice(){
		if(btnAudio != null){
			ViewGroup.LayoutParams lp = btnAudio.getLayoutParams();
			lp.width = 0;
			btnAudio.setLayoutParams(lp);
			btnAudio.setVisibility(View.INVISIBLE);
		}
	}

	//emoji
	@SuppressWarnings("deprecation")
	private void initEmoji(){
		// Order matters: parserEmoji fills emojiLists, initViewPager builds one grid per list,
		// initPoint makes one dot per pager page, and initData attaches the adapter and page
		// listener.
		parserEmoji(EmojiParser.getMap(), context);
		initViewPager();
		initPoint();
		initData();
	}
	
	//figure out the source of emoji
	private void parserEmoji(Map<String, String> data, Context context){
		// Map keys are the text inserted into the field and values are drawable resource names;
		// entries whose drawable resolves to id 0 are skipped. An exception stops parsing and
		// keeps whatever emojis and pages were built so far.
		if(data != null){
			try {
				for(Map.Entry<?, ?> entry : data.entrySet()){
					String character = entry.getKey().toString();
					String emojiName = entry.getValue().toString();
					
					int resID = context.getResources().getIdentifier(emojiName, "drawable", context.getPackageName());
					if(resID != 0){
						Emoji emojEentry = new Emoji();
						emojEentry.setId(resID);
						emojEentry.setCharacter(character);
						emojEentry.setEmojiName(emojiName);
						emojis.add(emojEentry);
					} 
				}
				
				// The integer division happens before 0.1 is added, so ceil yields the quotient
				// plus one; e.g. 45 emojis: 45 / 20 = 2, 2.1 rounds up to 3 pages holding 20, 20
				// and 5 emojis.
				int pageCount = (int) Math.ceil(emojis.size() / 20 + 0.1);
				for(int i=0; i<pageCount; i++){
					emojiLists.add(getData(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	//1 page contains
	private List<Emoji> getData(int page){
		// Page n covers emojis from n*20 up to n*20+20, clipped to the list end; e.g. page 2 of 45
		// covers indices 40 to 45.
		int startIndex = page * pageSize;
		int endIndex = startIndex + pageSize;
		
		if(endIndex > emojis.size()){
			endIndex = emojis.size();
		}
		List<Emoji> list = new ArrayList<Emoji>();
		list.addAll(emojis.subList(startIndex, endIndex));
		
		// Short pages are padded with blank Emoji objects that have no character set, so every
		// grid is filled.
		if(list.size() < pageSize){
			for(int i = list.size(); i<pageSize; i++){
				Emoji object = new Emoji();
				list.add(object);
			}
		}
		// After padding the list always holds exactly pageSize items, so every page ends with the
		// delete key at index pageSize.
		if(list.size() == pageSize){
			Emoji object = new Emoji();
			object.setId(R.drawable.emoji_del);
			list.add(object);
		}
		return list;
	}
	
	/**
	 * The blank Views at both ends let the user swipe past the first or last emoji page; the
	 * listener in initData bounces back from them.
	 */
	private void initViewPager(){
		pageViews = new ArrayList<View>();
		
		//set the left side of viewpager of Layout
		View nullView1 = new View(context);
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);
		emojiAdapters = new ArrayList<EmojiAdapter>();
		for(int i = 0; i<emojiLists.size(); i++){
			GridView view = new GridView(context);
			EmojiAdapter adapter = new EmojiAdapter(context, emojiLists.get(i));
			view.setAdapter(adapter);
			emojiAdapters.add(adapter);
			view.setOnItemClickListener(onItemClick);
			// Seven columns lay out the 21 items of a page as three full rows, with the delete key
			// in the last cell.
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			pageViews.add(view);
		}
		
		//set the right side of viewpager of Layout
		View nullView2 = new View(context);
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}
	
	/**
	 * One indicator dot per pager page, in the same order, so pointViews indices match pager
	 * positions.
	 */
	private void initPoint(){
		pointViews = new ArrayList<ImageView>();
		ImageView imageView;
		
		for(int i=0; i<pageViews.size(); i++){
			imageView = new ImageView(context);
			imageView.setBackgroundResource(R.drawable.emoji_point);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			params.leftMargin = 10;
			params.rightMargin = 10;
			params.width = 8;
			params.height = 8;
			pointLayout.addView(imageView, params);
			
			// The dots of the two blank end pages are hidden, and dot 1 starts highlighted because
			// initData opens the pager on position 1.
			if(i == 0 || i == pageViews.size() - 1){
				imageView.setVisibility(View.GONE);
			}
			if(i == 1){
				imageView.setBackgroundResource(R.drawable.emoji_pointed);
			}
			pointViews.add(imageView);
		}
	}
	
	private void initData(){
		viewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));
		// Position 1 is the first real emoji page, so current starts at 0.
		viewPager.setCurrentItem(1);
		current = 0;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// On a blank end page this is briefly -1 or emojiLists.size(), until the bounce
				// below selects a real page again.
				current = arg0-1;
				drawPoint(arg0);
				//index 0/n-1 is none
				if(arg0 == pointViews.size()-1 || arg0 == 0){
					if(arg0 == 0){
						viewPager.setCurrentItem(arg0+1);
						pointViews.get(1).setBackgroundResource(R.drawable.emoji_pointed);
					}else{
						viewPager.setCurrentItem(arg0-1);
						pointViews.get(arg0-1).setBackgroundResource(R.drawable.emoji_pointed);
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
	
	//draw circle #spot
	private void drawPoint(int index){
		// Starts at 1 because dot 0 belongs to the hidden left blank page; the last dot is reset
		// too but stays hidden.
		for(int i = 1; i<pointViews.size(); i++){
			if(index == i){
				pointViews.get(i).setBackgroundResource(R.drawable.emoji_pointed);
			}else {
				pointViews.get(i).setBackgroundResource(R.drawable.emoji_point);
			}
		}
	}
	
	/**
	 * Shared by every emoji grid; arg2 is the cell position on the shown page and current selects
	 * which page list it indexes.
	 */
	private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Emoji emoji = emojiLists.get(current).get(arg2);
			int index = etContent.getSelectionStart();
			Editable editable = etContent.getText();
			// The cell at index pageSize is the delete key: it removes the character before the
			// cursor, or a whole bracketed token when that character is ']'. E.g. "ab[smile]" with
			// the cursor at 9: char 8 is ']', lastIndexOf('[', 8) gives 2, delete(2, 9) leaves
			// "ab". With no '[' before it only the ']' goes.
			if(arg2 ==pageSize){
				String text = editable.toString();
				// With the cursor at 0 there is nothing before it, so the delete key does nothing.
				if(index > 0){
					String text2 = text.substring(index - 1, index);
					if ("]".equals(text2)){
						int start = text.lastIndexOf("[", index - 1);
						if (start < 0) {
							start = index - 1;
						}
						int end = index;
						editable.delete(start, end);
					}else {
						editable.delete(index-1, index);
					}
				}
			}else if (emoji.getCharacter() != null) {
				// Other cells insert their character at the cursor; padding cells, which have no
				// character, insert nothing.
				editable.insert(index, emoji.getCharacter());
			}
		}
	};
	
	public View getView(){
		return vRoot;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	public void show(){
		vRoot.setVisibility(View.VISIBLE);
		etContent.requestFocus();
		AppUtils.showInput(context, etContent);
	}
	
	/**
	 * Besides hiding, resets the panel to its text state: keyboard mode with the "voice" tag and
	 * the emoji picker closed, as handleAudioBtnClick shows it.
	 */
	public void hide(){
		etContent.clearFocus();
		AppUtils.hideInput(context, etContent);
		vRoot.setVisibility(View.GONE);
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
		// The expression, audio, send and record buttons share this listener and are told apart by
		// id.
		if(v.getId() == R.id.audio_btn){
			handleAudioBtnClick();
		} else if(v.getId() == R.id.expression_btn){
			handleExpressionBtnClick();
		} else if(v.getId() == R.id.send_btn){
			handleSendBtnClick();
		} else if(v.getId() == R.id.record_btn){
			handleRecordBtnClick();
		}
	}
	
	/**
	 * Only logs; recording is driven by the touch events in handleRecordBtnTouch.
	 */
	private void handleRecordBtnClick() {
		CLog.i(TAG, "handleRecordBtnClick");
		
	}

	/**
	 * Same send path as the IME action but the keyboard stays open.
	 */
	private void handleSendBtnClick() {
		String content = etContent.getText().toString();
		etContent.setText(""); 
		if(content!= null && !content.isEmpty() && btnClickListener != null){
			btnClickListener.onSendBtnClick(content);
		}
	}

	/**
	 * The tag holds the picker state: "selected" means the grid is open, so a click closes it and
	 * brings the keyboard back; any other tag, including null before the first click, hides the
	 * keyboard and opens the grid.
	 */
	private void handleExpressionBtnClick() {
		String tag = (String) btnExpression.getTag();
		if(tag != null && tag.equals("selected")){
			hideEmoji();
			AppUtils.showInput(context, etContent);
		}else{
			
			btnExpression.setBackgroundResource(R.drawable.expression_selected_btn);
			btnExpression.setTag("selected");
			AppUtils.hideInput(context, etContent);
			emojiLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The tag "keyboard" means record mode is showing, and a click restores the text row. Any
	 * other tag, including null, switches to record mode: text row hidden, record button shown,
	 * keyboard and emoji picker closed. The text is cleared either way.
	 */
	private void handleAudioBtnClick() {
		String tag = (String) btnAudio.getTag();
		if(tag != null && tag.equals("keyboard")){
			btnAudio.setBackgroundResource(R.drawable.voice_btn_selector);
			btnAudio.setTag("voice");
			etContent.setText("");
			etContent.setVisibility(View.VISIBLE);
			
			btnExpression.setVisibility(View.VISIBLE);
			btnSend.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
			btnRecord.setVisibility(View.GONE);
		}else{
			btnAudio.setBackgroundResource(R.drawable.keyboard_btn_selector);
			btnAudio.setTag("keyboard");
			
			etContent.setText("");
			etContent.setVisibility(View.GONE);
			
			btnExpression.setVisibility(View.GONE);
			btnSend.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			btnRecord.setVisibility(View.VISIBLE);
			AppUtils.hideInput(context, etContent);
			hideEmoji();
		}
	}
	
	/**
	 * Replaces the layout params with full width, wrap height, pinned to the parent's bottom;
	 * setViewAlignTop does the same at the top. Used to move rytPanel while the recording overlay
	 * shows.
	 */
	private void setViewAlignBottom(RelativeLayout view){
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		view.setLayoutParams(lp);
	}
	
	private void setViewAlignTop(RelativeLayout view){
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		view.setLayoutParams(lp);
	}

	public void setHint(String hint) {
		this.hint = hint;
		etContent.setHint(hint);
	}

	public void clearContent() {
		etContent.setText("");
	}
	
	
	/**
	 * Returns false so the view's own touch handling still runs; the record button keeps its
	 * pressed state, which isViewValid reads, and both views still get their clicks.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(v.getId() == R.id.content){
			handleContentTouch();
		} else if(v.getId() == R.id.record_btn){
			handleRecordBtnTouch(v, event);
		}
		
		return false;
	}

	/**
	 * Down starts recording, each move re-checks the save zone, and up stops and decides whether
	 * to keep the recording.
	 */
	private void handleRecordBtnTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN ){
			CLog.i(TAG, "handleRecordBtnTouch ACTION_DOWN");
			handleRecordBtnDown(event);
		}else if( event.getAction() == MotionEvent.ACTION_MOVE){
			handleRecordBtnMove(event);
			// Kept so handleTomeCode can replay it as a release when time runs out.
			recordBtnEvent = event;
			CLog.i(TAG, "handleRecordBtnTouch ACTION_MOVE");
		}else if(event.getAction() == MotionEvent.ACTION_UP ){
			btnRecord.setVisibility(View.VISIBLE);
			handleRecordBtnUp(view, event);
			CLog.i(TAG, "handleRecordBtnTouch ACTION_UP");
		}
	}

	/**
	 * If the start task has not finished, the recording is stopped and discarded. Otherwise it is
	 * kept only if the release point has positive x and y and the button is still pressed. The
	 * button stays disabled until stopRecord's task ends, and clearing curValid stops amplitude
	 * and countdown callbacks from being posted.
	 */
	private void handleRecordBtnUp(View view, MotionEvent event) {
		boolean isSave;
		if(isRecordInStarting ){
			CLog.d(TAG, "handleRecordBtnUp 开始录音中......");
			showRecordShortView();
			isRecordInStoping = true;
			stopRecord(false);
		}else{
			CLog.d(TAG, "handleRecordBtnUp 录音成功时......");
			if(isMoveValid(event) && isViewValid(view)){
				isSave = true;
			}else{
				isSave = false;
			}
			
			btnRecord.setEnabled(false);
			isRecordInStoping = true;
			stopRecord(isSave);
			
		}
		curValid = false;
	}

	/**
	 * Too-short feedback: level rings hidden, short-recording icon and red tip shown, record
	 * button label reset.
	 */
	private void showRecordShortView() {
		ibtnMicBack1.setVisibility(View.INVISIBLE);
		ibtnMicBack2.setVisibility(View.INVISIBLE);
		ibtnMicBack3.setVisibility(View.INVISIBLE);
		ibtnMicBack4.setVisibility(View.INVISIBLE);
		ibtnMic.setBackgroundResource(R.drawable.mic_short);
		btnMicTip.setBackgroundResource(R.drawable.mic_tip_cancel_view);
		btnMicTip.setText(context.getString(R.string.mic_tip_short_text));
		btnMicTip.setTextColor(context.getResources().getColor(R.color.red));
		btnRecord.setText(context.getString(R.string.record_text));
	}

	/**
	 * Redraws only when validity flips: dragging above the button (y < 0) shows the cancel view
	 * once, and dragging back shows the recording view once.
	 */
	private void handleRecordBtnMove(MotionEvent event) {
		curValid =  isMoveValid(event);
		if(isChanageed()){
			if(curValid){//valid
				showValidView();
			}else{//invalid
				showInvalidView();
			}
			//update status
			preValid = curValid;
		}
	}

	/**
	 * Cancel state: red tip and delete icon, level rings hidden, button label set to the cancel
	 * text.
	 */
	private void showInvalidView() {
		btnMicTip.setBackgroundResource(R.drawable.mic_tip_cancel_view);
		btnMicTip.setText(context.getString(R.string.mic_tip_cancel_text));
		btnMicTip.setTextColor(context.getResources().getColor(R.color.red));
		ibtnMic.setText("");
		ibtnMic.setBackgroundResource(R.drawable.mic_delete);
		ibtnMicBack1.setVisibility(View.INVISIBLE);
		ibtnMicBack2.setVisibility(View.INVISIBLE);
		ibtnMicBack3.setVisibility(View.INVISIBLE);
		ibtnMicBack4.setVisibility(View.INVISIBLE);
		btnRecord.setText(context.getString(R.string.mic_tip_cancel_text));
		btnRecord.setBackgroundResource(R.drawable.send_prgress_btn);
	}

	/**
	 * Recording state while the finger stays in the save zone; the level rings are left to
	 * handleAudioDb.
	 */
	private void showValidView() {
		btnMicTip.setBackgroundResource(R.drawable.mic_tip_send_view);
		btnMicTip.setText(context.getString(R.string.mic_tip_send_text));
		btnMicTip.setTextColor(context.getResources().getColor(R.color.white));
		ibtnMic.setText("");
		ibtnMic.setBackgroundResource(R.drawable.mic);
		btnRecord.setText(context.getString(R.string.recording_text));
		btnRecord.setBackgroundResource(R.drawable.send_prgress_btn);
	}

	/**
	 * A press while an earlier start or stop is still running only shows the too-short view and
	 * starts nothing.
	 */
	private void handleRecordBtnDown(MotionEvent event) {
		if(isRecordInStoping){
			showRecordShortView();
			return;
		}
		if(isRecordInStarting){
			CLog.d(TAG, "handleRecordBtnDown is record in starting");
			showRecordShortView();
			return;
		}
		
		
		// Set before the views change and the task runs, so a second press cannot start another
		// recording meanwhile.
		isRecordInStarting = true;
		showRecordingView();
		showRecordDownView();
		//record
		startRecord();
	}

	private void showRecordingView() {
		btnMicTip.setBackgroundResource(R.drawable.mic_tip_send_view);
		btnMicTip.setText(context.getString(R.string.mic_tip_send_text));
		btnMicTip.setTextColor(context.getResources().getColor(R.color.white));
		ibtnMic.setText("");
		ibtnMic.setBackgroundResource(R.drawable.mic);
		btnRecord.setText(context.getString(R.string.recording_text));
		btnRecord.setBackgroundResource(R.drawable.send_prgress_btn);
		
		// Marks the finger as in the save zone so amplitude callbacks are posted and the first
		// move outside counts as a change.
		curValid = true;
		preValid =curValid;
	}

	
	/**
	 * Touching the text field shows its cursor and closes the emoji grid.
	 */
	private void handleContentTouch() {
		etContent.setCursorVisible(true);

		btnExpression.setBackgroundResource(R.drawable.expression_btn_selector);
		btnExpression.setTag("no_selected");
		emojiLayout.setVisibility(View.GONE);
	}
	
	
	/**
	 * Stops the recorder on a background thread and finishes on the UI thread; MSG_STOP_RECORD is
	 * sent right after execute(), before the stop has run. A reported length under 1 or a false
	 * isSave deletes the file; otherwise it goes to sendAudioBtnClickListener.
	 */
	private void stopRecord(final boolean isSave){
		
    	new AsyncTask<Void, Void, Boolean>() {
			
    		@Override
			protected void onPreExecute() {
    			// Runs on the calling thread before the stop, so a recording already shorter than
    			// 1 shows the too-short view at once.
    			if(audioFileManager.getRecordLen() < 1){
    				showRecordShortView();
    			}
			}
    		
			@Override
			protected Boolean doInBackground(Void... params) {
				if(audioFileManager != null){
					audioFileManager.stopRecordAudioFile();
				}
				return true;
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				// Clearing the flag here, after the recorder stopped, is what lets the next
				// touch-down start a new recording.
				isRecordInStoping = false;
				
		        showRecordUpView();
		        
				//check record's len >= 1
				if(audioFileManager.getRecordLen() >= 1 && isSave){
					if(sendAudioBtnClickListener != null){
						sendAudioBtnClickListener.onSendAudioBtnClick(mRecordPath, audioFileManager.getRecordLen());
					}
				}else{
					CLog.d(TAG, "stopRecord 录音成功时,录音时间小于1秒......");
					FilePathUtils.deleteFile(mRecordPath);
				}
				// Re-enables the button that handleRecordBtnUp or handleTomeCode disabled.
				btnRecord.setEnabled(true);
			}
    		
		}.execute();
    	
		if(commentMsgCallback != null){
			commentMsgCallback.onCommentMsgCallback(MSG_STOP_RECORD, 0);
		}
		
	}
	
	//start record
	private void startRecord() {
		// The task returns false without starting when the manager, the current user or the path
		// is missing, or when the recorder fails to start.
		new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(Void... params) {
				if(audioFileManager == null){
					CLog.e(TAG, "startRecord audioFileManager == null");
					return false;
				}
				
				User user = IShowDubbingApplication.getInstance().getUser_2();
				if(user == null){
					CLog.e(TAG, "startRecord user == null");
					return false;
				}
				
				// The name joins the user id and the current time in milliseconds, e.g. uid 42 at
				// 1000 ms gives "42_1000"; ".3gp" is passed as the extension.
				String fileName = user.uid+"_"+Calendar.getInstance().getTimeInMillis();
				CLog.v(TAG, "startRecord fileName:" + fileName);
				mRecordPath =  OtherUtils.getCommentFilePath(fileName, ".3gp");
				
				if(mRecordPath == null || mRecordPath.isEmpty()){
					CLog.e(TAG, "startRecord mRecordPath == null");
					return false;
				}
				
				// Callbacks are registered before starting so the first amplitude and countdown
				// reports reach this helper.
				audioFileManager.setAudioAmplitude(audioAmplitude);
				audioFileManager.setAudioMesageCallback(audioMesssageCallback);
				boolean ret = audioFileManager.startRecordAudioFile(mRecordPath);
				
				if(!ret){
					CLog.e(TAG, "startRecord startRecordAudioFile fail");
					if(commentMsgCallback != null){
						commentMsgCallback.onCommentMsgCallback(MSG_START_RECORD, 0);
					}
					return false;
				}
				
				return true;
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				// Cleared whatever the result, so a failed start does not block later presses.
				isRecordInStarting = false;
				if(commentMsgCallback != null){
					commentMsgCallback.onCommentMsgCallback(MSG_START_RECORD, 0);
				}
			}
		}.execute();
	}
	
	/**
	 * Shows the dimmed overlay and mic widgets, pins rytPanel to the bottom and lets
	 * rytCommentPanel fill its parent; showRecordUpView undoes this.
	 */
	private void showRecordDownView() {
		// Alpha 40 of a 0 to 255 range gives a faint tint.
		rytBack.getBackground().setAlpha(40);
		rytBack.setVisibility(View.VISIBLE);
		rytMic.setVisibility(View.VISIBLE);
		btnMicTip.setVisibility(View.VISIBLE);
		
		setViewAlignBottom(rytPanel);
		setViewLayoutFill(rytCommentPanel);
	}
	
	/**
	 * Hides the overlay and mic widgets and restores the panel layout and the record button's idle
	 * label and background.
	 */
	private void showRecordUpView() {
		rytBack.getBackground().setAlpha(40);
		rytBack.setVisibility(View.GONE);
		rytMic.setVisibility(View.GONE);
		btnMicTip.setVisibility(View.GONE);
		
		setViewAlignTop(rytPanel);
		setViewLayoutWrap(rytCommentPanel);
		btnRecord.setText(context.getString(R.string.record_text));
		btnRecord.setBackgroundResource(R.drawable.send_btn);
	}
	
	
	private void hideEmoji() {
		if(btnExpression != null && emojiLayout != null){
			btnExpression.setBackgroundResource(R.drawable.expression_btn_selector);
		}
		
		if(btnExpression != null){
			btnExpression.setTag("no_selected");
		}
		emojiLayout.setVisibility(View.GONE);
	}
	
	/**
	 * True when the save-zone state differs from the one last drawn.
	 */
	private boolean isChanageed() {
		return  curValid != preValid;
	}
	
	
	private void setViewLayoutWrap(RelativeLayout view){
		ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(lp);
	}
	private void setViewLayoutFill(RelativeLayout view){
		ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(lp);
	}
	
	/**
	 * Looks for state_pressed in the view's drawable state, which the framework clears when the
	 * finger moves off the button.
	 */
	private boolean isViewValid(View v){
		boolean ret = false;
		int[] stats = v.getDrawableState();
		for(int stat : stats){
			if(stat == android.R.attr.state_pressed){
				ret = true;
				CLog.i(TAG, "isValid 按下");
				break;
			}
		}
		return ret;
	}
	
	
	/**
	 * Touch coordinates are relative to the view, so only the left and top edges count: leaving
	 * upward or to the left cancels, while leaving to the right or bottom still counts as valid.
	 */
	private boolean isMoveValid(MotionEvent event){
		return event != null && event.getX() > 0 && event.getY() > 0;
	}
	
	

	/**
	 * The mic shows 10 - count, e.g. count 7 shows "3". At count 10 the saved move event is
	 * replayed as a release, which stops the recording and keeps it if the release checks pass;
	 * with no saved move event nothing is forced.
	 */
	private void handleTomeCode(int count){
		if(count == 10 && recordBtnEvent != null){
			//up 
			btnRecord.setEnabled(false);
			recordBtnEvent.setAction(MotionEvent.ACTION_UP);
			handleRecordBtnUp(btnRecord, recordBtnEvent);
		}
		
		ibtnMic.setBackgroundResource(R.drawable.audio_time_count);
		ibtnMic.setText(""+(10 - count));
		
	}
	
	/**
	 * Levels 1 to 5 show 0 to 4 rings; other values change nothing. Skipped once the finger leaves
	 * the save zone, so the cancel view is not overdrawn.
	 */
	private void handleAudioDb(int db){
		if(curValid){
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

			default:
				break;
			}
			
		}
	}
	
	 /**
	  * Posts the code and value to mHandle so the UI updates in handleMessage run on the handler's
	  * thread, whatever thread the audio callback came from.
	  */
	 protected void sendMessage(int msgCode, int param) {
	        if (mHandle != null) {
	            Message msg = new Message();
	            msg.what = msgCode;
	            msg.arg1 = param;
	            mHandle.sendMessage(msg);
	        }
	    }
	    
	    protected void reMoveMessage(int msgCode) {
	        if (mHandle != null) {
	            mHandle.removeMessages(msgCode);
	        }
	    }
	    
	    /**
	     * Built with the no-argument constructor, so it is bound to the looper of the thread that
	     * constructs this helper.
	     */
	    private Handler mHandle = new Handler(){
	    	
	    	@Override
	    	public void handleMessage(Message msg) {
	    		switch (msg.what) {
				case MSG_AUDIO_DB:
					handleAudioDb(msg.arg1);
					break;
					
				case MSG_TIME_CODE:
					handleTomeCode(msg.arg1);
					break;
					
				default:
					break;
				}
	    	}
	    	
	    };
	
	    /**
	     * Forwards amplitude levels only while the finger is in the save zone.
	     */
	    private IAudioAmplitudeCallback audioAmplitude = new IAudioAmplitudeCallback() {
		
			@Override
			public void onAudioAmplitude(int db) {
				if(curValid){
					sendMessage(MSG_AUDIO_DB, db);
				}
			}
		};
			
			
		/**
		 * Ignores msgCode and treats every param as a countdown count for handleTomeCode, again
		 * only while in the save zone.
		 */
		private IAudioMesageCallback audioMesssageCallback = new IAudioMesageCallback() {
		
			@Override
			public void onAudioMesageCallback(int msgCode, int param) {
				CLog.d(TAG, "onAudioMesageCallback param:"+param);
				if(curValid){
					sendMessage(MSG_TIME_CODE, param);
				}
			}
		};
	
	
}
