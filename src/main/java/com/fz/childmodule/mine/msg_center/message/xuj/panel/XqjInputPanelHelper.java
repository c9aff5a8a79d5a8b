/*
 * Drives the chat input bar of XujMessageActivity: a text box with an emoji keyboard and a
 * hold-to-talk voice recorder, all bound to views the activity has already inflated. Typed text
 * leaves through ISendBtnClickListener when the send button or the keyboard's Enter or Search
 * action fires, and a finished voice clip leaves through ISendAudioBtnClickListener with its file
 * path and length in seconds. Emoji pages are built once in the constructor from
 * EmojiParser.emojiMap and shown in a ViewPager that has a blank page at each end. Recording is a
 * press-and-hold cycle: touch down starts an AsyncTask that opens an .aac file, amplitude and
 * elapsed-time callbacks reach the UI through handler, and lifting or cancelling the touch stops
 * the recorder on a second AsyncTask before the clip is sent or rejected as too short. Most
 * methods first ask the Robust PatchProxy whether a hot patch replaces them and return early when
 * one does.
 */
package com.fz.childmodule.mine.msg_center.message.xuj.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.msg_center.message.xuj.XujMessageActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.compat.audiomanager.IAudioAmplitudeCallback;
import com.fz.lib.childbase.compat.audiomanager.IAudioMesageCallback;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.emoji.Emoji;
import com.fz.lib.childbase.widget.emoji.EmojiAdapter;
import com.fz.lib.childbase.widget.emoji.EmojiEditText;
import com.fz.lib.childbase.widget.emoji.EmojiParser;
import com.fz.lib.childbase.widget.emoji.EmojiViewPagerAdapter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Serves as the touch listener for both the edit text and the record button, and as the click
 * listener for the four bar buttons; the TextWatcher role is registered but its callbacks do
 * nothing.
 */
public class XqjInputPanelHelper implements View.OnTouchListener,TextWatcher,View.OnClickListener {
    /**
     * Robust assigns a redirect here when a patch for this class is loaded; while it is null, each
     * PatchProxy.proxy check reports unsupported and the original method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public XujMessageActivity activity;
    public EmojiEditText editText;
    /**
     * The button tags double as state: expressionBtn holds "selected" or "no_selected" and
     * audioBtn holds "voice" or "keyboard", and the click handlers branch on those strings.
     */
    public Button           expressionBtn,audioBtn,sendBtn,recordBtn;
    public String hint;
    /**
     * Receives only non-empty text; the edit box is cleared before the listener is called.
     */
    public ISendBtnClickListener sendBtnListener;
    /**
     * Not set by the constructor; the owner assigns it afterwards, and while it is null finished
     * clips are silently dropped.
     */
    public ISendAudioBtnClickListener sendAudioListener;
    /**
     * Gets MSG_COMMENT_PREPARE before a recording starts and MSG_COMMENT_START after a failed
     * start or after a stop, always with 0 as the second argument.
     */
    public ICommentMsgCallback       commentCallback;
    public RelativeLayout emojiLayout;
    public ViewPager emojiPager;
    /**
     * Holds one blank view, then one GridView per entry of emojiPages, then another blank view, so
     * its size is emojiPages.size() + 2.
     */
    public ArrayList<View> pageViews;
    /**
     * One dot per entry of pageViews, at the same index; the dots for the two blank end pages stay
     * GONE.
     */
    public ArrayList<ImageView> pointViews;
    public LinearLayout pageNumLayout;
    public RelativeLayout audioBackLayout;
    public Button         micBtn, micTipBtn;
    public ImageButton    micBack1Btn, micBack2Btn, micBack3Btn, micBack4Btn;
    public RelativeLayout micLayout;
    public String           audioPath;
    /**
     * Set on every ACTION_MOVE and never cleared, so onTime auto-stops at ten seconds only once
     * the finger has moved at least once during this helper's life.
     */
    public MotionEvent      lastMotionEvent;
    public AudioFileManager audioManager;
    /**
     * True while the finger is over the record button; the audio callbacks and onDb ignore events
     * while it is false, which freezes the level meter and countdown.
     */
    public boolean inRecordArea = false;
    /**
     * The previous value of inRecordArea, kept so handleRecordMV swaps the tip UI only when the
     * finger crosses the edge.
     */
    public boolean wasInRecordArea = false;
    /**
     * Set true on a successful ACTION_DOWN and only cleared when a press is refused; stopRecording
     * does nothing while it is false.
     */
    public boolean isRecording;
    /**
     * Guards against sending the same clip twice when stopRecording runs once from the ten-second
     * limit and again from the finger lifting.
     */
    public boolean audioSent;
    /**
     * MSG_AUDIO_DB and MSG_AUDIO_TIME travel through handler; the two MSG_COMMENT_ codes are only
     * passed to commentCallback.
     */
    private static final int MSG_AUDIO_DB=11111;
    private static final int MSG_AUDIO_TIME=11112;
    private static final int MSG_COMMENT_PREPARE=11113;
    private static final int MSG_COMMENT_START=11114;

    /**
     * Every emoji whose drawable name resolved to a resource, in the map's iteration order.
     */
    public List<Emoji> emojis = new ArrayList<Emoji>();
    /**
     * Each page has exactly 21 entries: 20 emoji slots, padded with blank Emoji objects, followed
     * by the delete key.
     */
    public List<List<Emoji>> emojiPages = new ArrayList<List<Emoji>>();

    public List<EmojiAdapter> emojiAdapters;
    /**
     * Index into emojiPages for the visible grid; it equals the pager position minus one because
     * of the leading blank page.
     */
    public int currentPage = 0;
    /**
     * True from the stop task's onPreExecute until its background step finishes; a new press
     * during that window is refused with a toast.
     */
    public boolean isTaskRunning = false;

    /**
     * Requires the activity's layout to already contain every view id looked up in initView, since
     * findViewById results are used without null checks.
     */
    public XqjInputPanelHelper(XujMessageActivity activity, ISendBtnClickListener listener, String hint){
        this.activity = activity;
        this.sendBtnListener = listener;
        this.hint = hint;
        audioManager = AudioFileManager.getInstance();
        // initView must run first because loadEmojis ends in initViewPage, which uses emojiPager
        // and pageNumLayout found here.
        initView(activity);
        loadEmojis();
    }

    private void initView(XujMessageActivity activity) {
        // Robust check: when a patch claims this method, isSupported is true and the body below is
        // skipped.
        if(PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18821,
                new Class[]{XujMessageActivity.class},Void.TYPE).isSupported) {
            return;
        }
        editText = activity.findViewById(R.id.content);
        audioBackLayout = activity.findViewById(R.id.audio_back_ryt);

        expressionBtn = activity.findViewById(R.id.expression_btn);
        expressionBtn.setOnClickListener(this);
        audioBtn = activity.findViewById(R.id.audio_btn);
        audioBtn.setOnClickListener(this);
        sendBtn = activity.findViewById(R.id.send_btn);
        sendBtn.setOnClickListener(this);
        recordBtn = activity.findViewById(R.id.record_btn);
        recordBtn.setOnTouchListener(this);
        recordBtn.setOnClickListener(this);

        emojiLayout = activity.findViewById(R.id.emoji_layout);
        emojiPager = activity.findViewById(R.id.emoji_contains);
        pageNumLayout = activity.findViewById(R.id.page_num);

        micLayout = activity.findViewById(R.id.mic_ryt);
        micBtn = activity.findViewById(R.id.mic_btn);
        micBack1Btn = activity.findViewById(R.id.mic_back1_btn);
        micBack2Btn = activity.findViewById(R.id.mic_back2_btn);
        micBack3Btn = activity.findViewById(R.id.mic_back3_btn);
        micBack4Btn = activity.findViewById(R.id.mic_back4_btn);
        micTipBtn = activity.findViewById(R.id.mic_tip_btn);

        // Registers this object for text changes, though all three TextWatcher callbacks are
        // empty.
        editText.addTextChangedListener(this);

        if(hint!=null){
            editText.setHint(hint);
        }
        // The cursor stays hidden until the user touches the box; handleContentClick turns it on
        // and the editor action below turns it off again.
        editText.setCursorVisible(false);
        editText.setOnTouchListener(this);
        // Handles the soft keyboard's action key so text can be sent without the send button.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 18866,
                        new Class[]{TextView.class, int.class, KeyEvent.class}, Boolean.TYPE);
                if(result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                FZLogger.debug("InputPanelHelper","onEditorAction:"+actionId+","+event);
                // A Search action from the IME or any key event carrying ENTER counts as a send; a
                // null event with another action id returns false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH  ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    String content = editText.getText().toString();
                    // The box is cleared before the empty check, so pressing Enter on empty text
                    // still clears and hides the keyboard but calls no listener.
                    editText.setText("");
                    if (content != null && !content.isEmpty() && sendBtnListener != null) {
                        sendBtnListener.onSendBtnClick(content);
                    }
                    FZUtils.hideSoftInput(editText);
                    editText.setCursorVisible(false);
                    // Returning true consumes the action so the IME does not also insert a newline
                    // or run its default behaviour.
                    return true;
                }
                return false;
            }
        });
    }

    public interface ISendBtnClickListener{
        void onSendBtnClick(String content);
    }

    public interface ISendAudioBtnClickListener{
        void onSendAudioBtnClick(String audioPath, int duration);
    }
    
    /**
     * Builds the emoji model and then the pager; initPageViews and initViewPage run even if
     * parsing failed or was patched, yielding a pager with only the two blank pages.
     */
    private void loadEmojis() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18822,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = EmojiParser.emojiMap;
        Context context = activity;
        // A second patch check guards just the parsing step; if a patch claims it, parsing is
        // skipped but the page views are still built.
        if(!PatchProxy.proxy(new Object[]{map, context}, this, changeQuickRedirect, false, 18823,
                new Class[]{Map.class, Context.class},Void.TYPE).isSupported && map != null) {
            try{
                for(Map.Entry<String, String> entry : map.entrySet()) {
                    String code = entry.getKey().toString();
                    String imageName = entry.getValue().toString();
                    // Looks up a drawable by its name from the map value; getIdentifier returns 0
                    // when no such drawable exists, and those entries are skipped.
                    int img_id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                    if(img_id != 0) {
                        Emoji emoji = new Emoji();
                        emoji.index = img_id;
                        emoji.name = code;
                        emojis.add(emoji);
                    }
                }
                // emojis.size()/20 is integer division before the widening to double, and adding
                // 0.1 before ceil adds one page; for 45 emojis, 45/20 = 2, ceil(2.1) = 3 pages
                // holding 20, 20 and 5 emojis.
                double num = emojis.size()/20;
                double numCeil = Math.ceil(num+0.1);

                int size = (int)numCeil;
                for(int i=0;i<size;i++){
                    emojiPages.add(getEmojiPage(i));
                }

            }catch(Exception e){
                e.printStackTrace();
            }
        }
        initPageViews();
        initViewPage();
    }

    /**
     * Slices page number page out of emojis by fixed 20-slot windows, so page 0 covers indexes 0
     * to 19 and page 1 covers 20 to 39.
     */
    public final List<Emoji> getEmojiPage(int page) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page)},this, changeQuickRedirect, false, 18824,
                new Class[]{int.class},List.class);
        if(result.isSupported) {
            return (List<Emoji>) result.result;
        }
        // With 45 emojis and page 2, start is 40 and end is clamped from 60 to 45, giving 5
        // emojis, 15 blank fillers and the delete key.
        int start = page*20;
        int end = start+20;
        if(end > emojis.size()) {
            end = emojis.size();
        }
        List<Emoji> res = new ArrayList<Emoji>();
        res.addAll(emojis.subList(start, end));
        // Padding keeps every page at 20 slots so the delete key always lands at index 20, which
        // onItemClick relies on.
        if(res.size() < 20) {
            for(int i = res.size();i < 20;i++) {
                res.add(new Emoji());
            }
        }
        // After padding the list has exactly 20 entries here, so every page gains the delete key
        // as entry 20.
        if(res.size() == 20) {
            Emoji deleteEmoji = new Emoji();
            deleteEmoji.index = R.drawable.emoji_del;
            res.add(deleteEmoji);
        }
        return res;
    }

    /**
     * Wraps each emoji page in a seven-column GridView; with 21 entries per page that is three
     * full rows with the delete key last.
     */
    private void initPageViews(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18825,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageViews = new ArrayList<View>();
        // The leading blank page lets the pager bounce the user back when they swipe past the
        // first emoji page.
        View nullView1 = new View(activity);
        // 设置透明背景
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        emojiAdapters = new ArrayList<EmojiAdapter>();
        for(int i=0;i<emojiPages.size();i++){
            GridView gridView = new GridView(activity);
            EmojiAdapter adapter = new EmojiAdapter(activity,emojiPages.get(i));
            gridView.setAdapter(adapter);
            emojiAdapters.add(adapter);
            // All grids share emojiClickListener, which finds the tapped page through currentPage
            // rather than through the grid that fired.
            gridView.setOnItemClickListener(emojiClickListener);
            gridView.setNumColumns(7);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            // A fully transparent selector and cache hint remove the pressed highlight on grid
            // cells.
            gridView.setSelector(new ColorDrawable(0));
            gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setGravity(Gravity.CENTER);
            pageViews.add(gridView);
        }

        // The trailing blank page serves the same bounce-back purpose after the last emoji page.
        View nullView2 = new View(activity);
        // 设置透明背景
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    /**
     * Creates the page-indicator dots, attaches the pager adapter and keeps the pager off the
     * blank end pages.
     */
    private void initViewPage(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18826,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pointViews = new ArrayList<ImageView>();
        ImageView imageView;
        // The dots are added to pageNumLayout on every call, so calling this twice would duplicate
        // them.
        for(int i=0;i<pageViews.size();i++){
            imageView = new ImageView(activity);
            imageView.setBackgroundResource(R.drawable.emoji_point);
            LayoutParams layoutParams = new LayoutParams(
                    new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
            //设置margin，可以让点与点直接设置间距
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // 设置点的大小
            layoutParams.width = 8;
            layoutParams.height = 8;
            //添加到LinearLayout中
            pageNumLayout.addView(imageView, layoutParams);
            if(i==0||i==pageViews.size()-1)
            {
                //首尾的空页不显示指示点
                imageView.setVisibility(View.GONE);
            }
            // Dot 1 starts highlighted because the pager opens on position 1, the first real emoji
            // page.
            if(i==1){
                imageView.setBackgroundResource(R.drawable.emoji_pointed);
            }
            pointViews.add(imageView);
        }
        // A separate patch check can skip the adapter and listener setup while the dots above
        // remain in place.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18827,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emojiPager.setAdapter(new EmojiViewPagerAdapter(pageViews));
        // Opening on position 1 skips the leading blank page; currentPage 0 matches it.
        emojiPager.setCurrentItem(1);
        currentPage = 0;
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18868,
                        new Class[]{int.class},Void.TYPE).isSupported) {
                    return;
                }
                // On a blank end page currentPage briefly becomes -1 or emojiPages.size(), then
                // the bounce below corrects it when the new page is selected.
                currentPage = position - 1;
                setCurrentPoint(position);
                // Landing on a blank page jumps one step inward: position 0 goes to 1 and the last
                // position goes to the one before it, re-highlighting that dot.
                if (position == pointViews.size() - 1 || position == 0) {
                    if (position == 0) {
                        emojiPager.setCurrentItem(position + 1);
                        pointViews.get(1).setBackgroundResource(R.drawable.emoji_pointed);
                    } else {
                        emojiPager.setCurrentItem(position - 1);
                        pointViews.get(position - 1).setBackgroundResource(R.drawable.emoji_pointed);
                    }
                }
            }
        });
    }

    /***
     * 设置页页的位置
     *
     */
    private void setCurrentPoint(int position) {
        // Highlights the dot at position and resets the others; dot 0 is never touched and the
        // last dot stays hidden regardless of its background.
        if(PatchProxy.proxy(new Object[]{new Integer(position)},this, changeQuickRedirect, false, 18828,
                new Class[]{int.class},Void.TYPE).isSupported) {
            return;
        }
        for (int i = 1; i < pointViews.size(); i++) {
            if (position == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.emoji_pointed);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.emoji_point);
            }
        }
    }


    /**
     * Inserts the tapped emoji's code at the cursor, or acts as backspace when the delete key at
     * index 20 is tapped.
     */
    public AdapterView.OnItemClickListener emojiClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 18867,
                    new Class[]{AdapterView.class, View.class, int.class, long.class},Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            // Uses currentPage to choose the page, so the tap must come from the grid currently
            // shown.
            Emoji emoji = emojiPages.get(currentPage).get(position);
            int start = editText.getSelectionStart();
            Editable editable = editText.getText();
            // Worked example for the bracket rule: text "ab[xy]" with the cursor at 6 gives
            // delChar "]" and lastIndexOf("[", 5) = 2, so delete(2, 6) leaves "ab".
            if(position == 20) {
                String content = editable.toString();
                // substring(start - 1, start) is the cursor's previous character. When it is "]",
                // everything from the last "[" before the cursor to the cursor is removed as one
                // emoji code. Otherwise just one character is deleted, and nothing happens at
                // position 0.
                if(start > 0) {
                    String delChar = content.substring(start - 1, start);
                    int end = content.lastIndexOf("[", start - 1);
                    if("]".equals(delChar) && end >= 0) {
                        editable.delete(end, start);
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }else{
                        editable.delete(start - 1, start);
                    }
                }
            }else{
                // Entries without a name insert nothing, so tapping a filler slot has no effect on
                // the text.
                String emojiStrSave = emoji.name;
                if(emojiStrSave != null) {
                    editable.insert(start, emojiStrSave);
                }
            }
            // Every exit path of this listener, including the early ones above, records the tap
            // with the analytics helper.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    /**
     * The three TextWatcher callbacks are intentionally empty; they exist only because this class
     * registers itself as a watcher.
     */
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

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // As in onItemClick, every exit records the click for analytics, including the patched and
        // permission-request paths.
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18831, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if(v.getId() == R.id.audio_btn){
            // When the permission call returns true, handling stops here and the input mode is not
            // toggled on this click.
            if (FZPermissionSDK.requestAudioPermission("开启录音权限,才能发送语音消息哦~", XqjInputPanelHelper.class.getSimpleName())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            handleAuidoBtnClick();
        }else if(v.getId() == R.id.expression_btn){
            handlerExpressionBtnClick();
        }else if(v.getId() == R.id.send_btn){
            handleSendBtnClick();
        }else if(v.getId() == R.id.record_btn){
            handleRecordBtnClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only logs; the record button's real work happens in onTouch, which returns false so this
     * click callback still fires after a tap.
     */
    private void handleRecordBtnClick() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18832,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info("InputPanelHelper","handleRecordBtnClick");
    }

    /**
     * Reads and clears the box, then forwards non-empty text; an empty box is cleared and nothing
     * is sent.
     */
    private void handleSendBtnClick() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18833,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        String content = editText.getText().toString();
        editText.setText("");
        if(content == null || content.isEmpty()) {
            return;
        }
        if(sendBtnListener != null) {
            sendBtnListener.onSendBtnClick(content);
        }
    }

    /*其他展示显示时需要隐藏表情面板*/
    public final void hideEmojiPanel() {
        // Puts the expression button back in its unselected look and tag and hides the emoji grid;
        // the button's background is only reset when emojiLayout is also non-null.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18853,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        if(expressionBtn != null && emojiLayout != null) {
            expressionBtn.setBackgroundResource(R.drawable.module_mine_expression_btn_selector);
        }
        if(expressionBtn != null) {
            expressionBtn.setTag("no_selected");
        }
        emojiLayout.setVisibility(View.GONE);
    }

    private void handlerExpressionBtnClick() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18834,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        // A null tag, as on the first click, counts as unselected, so the first press opens the
        // emoji panel.
        String tag = (String) expressionBtn.getTag();
        if(tag != null && tag.equals("selected")) {
            // Closing the panel reopens the soft keyboard so the user can keep typing.
            hideEmojiPanel();
            FZUtils.showSoftInput(editText);
        } else {
            expressionBtn.setBackgroundResource(R.drawable.expression_selected_btn);
            expressionBtn.setTag("selected");
            // The keyboard is hidden before the panel is shown so the two do not compete for the
            // lower screen area.
            FZUtils.hideSoftInput(editText);
            emojiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles between text mode and hold-to-talk mode; resetRecordViews runs before the patch
     * check, so the recording overlay is hidden even when a patch replaces the rest.
     */
    private void handleAuidoBtnClick() {
        resetRecordViews();
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18835,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        // The tag records the mode currently shown: "keyboard" means hold-to-talk is on screen and
        // the button offers a way back to typing. A null tag switches to hold-to-talk.
        String tag = (String) audioBtn.getTag();
        if(tag != null && tag.equals("keyboard")) {
            audioBtn.setBackgroundResource(R.drawable.module_mine_voice_btn_selector);
            audioBtn.setTag("voice");
            // Both branches clear any typed draft when switching modes.
            editText.setText("");
            editText.setVisibility(View.VISIBLE);
            expressionBtn.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.VISIBLE);
            recordBtn.setVisibility(View.GONE);
        } else {
            audioBtn.setBackgroundResource(R.drawable.module_mine_keyboard_btn_selector);
            audioBtn.setTag("keyboard");
            editText.setText("");
            editText.setVisibility(View.GONE);
            expressionBtn.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the send button's space in the bar so the layout
            // does not shift.
            sendBtn.setVisibility(View.INVISIBLE);
            recordBtn.setVisibility(View.VISIBLE);
            FZUtils.hideSoftInput(editText);
            hideEmojiPanel();
        }
    }

    /**
     * Returns false for both views so the default touch handling still runs: the edit box still
     * gains focus and the record button still gets its click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 18838,
                new Class[]{View.class, MotionEvent.class},Boolean.TYPE);
        if(result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if(v.getId()==R.id.content){
            handleContentClick();
        }else if(v.getId()==R.id.record_btn){
            handleRecordBtnTouch(v,event);
        }
        return false;
    }

    /**
     * Maps the touch phases to recording steps; CANCEL is treated like UP so a gesture stolen by a
     * parent still stops the recorder.
     */
    private void handleRecordBtnTouch(View v, MotionEvent event) {
        if(PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 18839,
                new Class[]{View.class, MotionEvent.class},Void.TYPE).isSupported) {
            return;
        }
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            FZLogger.info("InputPanelHelper","handleRecordBtnTouch ACTION_DOWN");
            handleRecordDW(event);
        }else if(event.getAction()==MotionEvent.ACTION_MOVE){
            handleRecordMV(event);
            // Saved after handleRecordMV runs; onTime reads it only as a flag that a move has
            // happened.
            lastMotionEvent = event;
            FZLogger.info("InputPanelHelper","handleRecordBtnTouch ACTION_MOVE");
        }else if(event.getAction()==MotionEvent.ACTION_UP){
            handleRecordBtnUp(v,event);
            FZLogger.info("InputPanelHelper","handleRecordBtnTouch ACTION_UP");
        } else if(event.getAction()==MotionEvent.ACTION_CANCEL){
            handleRecordBtnUp(v,event);
            FZLogger.info("InputPanelHelper","handleRecordBtnTouch ACTION_CANCEL");
        }
    }

    /**
     * Recomputes whether the finger is over the button and swaps the tip between send and cancel
     * only when that answer changes.
     */
    private void handleRecordMV(MotionEvent event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18842,
                new Class[]{MotionEvent.class},Void.TYPE).isSupported) {
            return;
        }
        inRecordArea = isInRecordArea(event);
        if(inRecordArea != wasInRecordArea){
            if(inRecordArea) {
                inInputBtn();
            }else {
                notInInputBtn();
            }
            wasInRecordArea = inRecordArea;
        }
    }

    /**
     * Coordinates are relative to the record button, so only its left and top edges are checked; a
     * finger beyond the right or bottom edge still counts as inside, and exactly 0 counts as
     * outside.
     */
    private boolean isInRecordArea(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18855,
                new Class[]{MotionEvent.class},Boolean.TYPE);
        if(result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if(event.getX()>0 &&(event.getY()>0)){
            return true;
        }
        return false;
    }

    /**
     * The overlay is shown before the busy check, so a refused press still shows it until the
     * finger lifts and resetRecordViews hides it.
     */
    private void handleRecordDW(MotionEvent event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18845,
                new Class[]{MotionEvent.class},Void.TYPE).isSupported) {
            return;
        }
        showRecordView();
        // A stop task still in progress refuses the press and clears isRecording, which makes the
        // matching stopRecording on finger up return without doing anything.
        if(isTaskRunning){
            isRecording = false;
            FZToast.showResToast(activity, R.string.module_mine_operation_frequent);
            return;
        }else{
            // Resets the per-clip flags: audioSent false allows one send, and the area flags start
            // true because the press began on the button.
            isRecording = true;
            audioSent=false;
            inRecordArea = true;
            wasInRecordArea = true;
        }
        // Shows the send-state tip right away, before the asynchronous start reports anything.
        inInputBtn();
        startRecord();
    }

    private void showRecordView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18851,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        // Alpha 40 makes the dim backdrop mostly see-through; the drawable is changed in place, so
        // it relies on the layout having a background.
        audioBackLayout.getBackground().setAlpha(40);//0~255透明度值
        audioBackLayout.setVisibility(View.VISIBLE);
        micLayout.setVisibility(View.VISIBLE);
        micTipBtn.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the whole recording overlay and returns the record button to its idle text and
     * background; also called when switching input mode.
     */
    public final void resetRecordViews() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18852,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        audioBackLayout.getBackground().setAlpha(40);//0~255透明度值
        audioBackLayout.setVisibility(View.GONE);
        micLayout.setVisibility(View.GONE);
        micTipBtn.setVisibility(View.GONE);
        recordBtn.setText(activity.getString(R.string.module_mine_record_text));
        recordBtn.setBackgroundResource(R.drawable.send_btn);
    }

    /**
     * Runs on finger up or cancel: the overlay is hidden first, then the stop task is queued; the
     * result of getRecordSeconds here is discarded.
     */
    public final void handleRecordBtnUp(View v, MotionEvent event) {
        if(PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 18840,
                new Class[]{View.class, MotionEvent.class},Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("InputPanelHelper","handleRecordBtnUp 开始录音中......");
        resetRecordViews();
        audioManager.getRecordSeconds();
        stopRecording();
        // Re-enables the record button, though nothing in this class disables it.
        recordBtn.setEnabled(true);
    }

    /**
     * Shows the too-short state after a clip under one second; the overlay itself may already be
     * hidden by resetRecordViews.
     */
    private void showDeleteContents() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18841,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        micBack1Btn.setVisibility(View.INVISIBLE);
        micBack2Btn.setVisibility(View.INVISIBLE);
        micBack3Btn.setVisibility(View.INVISIBLE);
        micBack4Btn.setVisibility(View.INVISIBLE);
        micBtn.setBackgroundResource(R.drawable.mic_short);
        micTipBtn.setBackgroundResource(R.drawable.mic_tip_cancel_view);
        micTipBtn.setText(activity.getString(R.string.module_mine_mic_tip_short_text));
        micTipBtn.setTextColor(activity.getResources().getColor(R.color.module_mine_red_primary));

        recordBtn.setText(activity.getString(R.string.module_mine_record_text));
    }

    /**
     * Send state: white tip text, the normal mic icon and the recording label on the button.
     */
    private void inInputBtn() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18844,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        micTipBtn.setBackgroundResource(R.drawable.mic_tip_send_view);
        micTipBtn.setText(activity.getString(R.string.module_mine_mic_tip_send_text));
        micTipBtn.setTextColor(activity.getResources().getColor(R.color.white));
        micBtn.setText("");
        micBtn.setBackgroundResource(R.drawable.mic);

        recordBtn.setText(activity.getString(R.string.module_mine_recording_text));
        recordBtn.setBackgroundResource(R.drawable.send_prgress_btn);
    }

    /**
     * Cancel state: red tip text, the delete icon, all level bars hidden, and the record button
     * labelled with the cancel text.
     */
    private void notInInputBtn() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18843,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        micTipBtn.setBackgroundResource(R.drawable.mic_tip_cancel_view);
        micTipBtn.setText(activity.getString(R.string.module_mine_mic_tip_cancel_text));
        micTipBtn.setTextColor(activity.getResources().getColor(R.color.module_mine_red_primary));
        micBtn.setText("");
        micBtn.setBackgroundResource(R.drawable.mic_delete);
        micBack1Btn.setVisibility(View.INVISIBLE);
        micBack2Btn.setVisibility(View.INVISIBLE);
        micBack3Btn.setVisibility(View.INVISIBLE);
        micBack4Btn.setVisibility(View.INVISIBLE);

        recordBtn.setText(activity.getString(R.string.module_mine_mic_tip_cancel_text));
        recordBtn.setBackgroundResource(R.drawable.send_prgress_btn);
    }

    /**
     * The type values passed are MSG_COMMENT_PREPARE and MSG_COMMENT_START; errorCode is always 0
     * here.
     */
    public interface ICommentMsgCallback{
        void onCommentStatus(int type, int errorCode);
    }

    private void handleContentClick() { //用户触摸输入框时显示光标并隐藏表情面板
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18847,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        // Touching the box enters typing mode, so the emoji panel closes and its button returns to
        // the unselected state.
        editText.setCursorVisible(true);
        expressionBtn.setBackgroundResource(R.drawable.module_mine_expression_btn_selector);
        expressionBtn.setTag("no_selected");
        emojiLayout.setVisibility(View.GONE);
    }

    /**
     * Starts the recorder off the UI thread; commentCallback hears PREPARE before the work and
     * START only if starting failed.
     */
    private void startRecord(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18850,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("InputPanelHelper","开始录音");
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false, 18874,
                        new Class[0],Void.TYPE).isSupported) {
                    return;
                }
                super.onPreExecute();
                if(commentCallback != null) {
                    commentCallback.onCommentStatus(MSG_COMMENT_PREPARE, 0);
                }
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18875,
                        new Class[]{Void[].class},Boolean.class);
                if(result.isSupported) {
                    return (Boolean) result.result;
                }
                // Runs on the AsyncTask worker thread, so onStartRecord must not touch views.
                return onStartRecord();
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if(PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 18876,
                        new Class[]{Boolean.class},Void.TYPE).isSupported) {
                    return;
                }
                super.onPostExecute(success);
                // A false result (no audio manager, no user, no file path, or a refused start) is
                // reported to commentCallback, while isRecording stays true.
                if(!success) {
                    if(commentCallback != null) {
                        commentCallback.onCommentStatus(MSG_COMMENT_START, 0);
                    }
                }
            }
        }.execute();
    }

    /**
     * Stops any playback, builds a per-user file name and starts recording into it, returning
     * false on each missing prerequisite.
     */
    private boolean onStartRecord() {
        if(audioManager == null) {
            FZLogger.error("InputPanelHelper", "onStartRecord audioFileManager == null");
            return false;
        }
        audioManager.stopPlaying();
        User user = MineProviderManager.getInstance().getmLoginProvider().getUser();
        if(user == null) {
            FZLogger.error("InputPanelHelper", "onStartRecord user == null");
            return false;
        }
        Calendar rightNow = Calendar.getInstance();
        // The file name is the user's uid, an underscore and the current time in milliseconds, so
        // uid 42 gives "42_" followed by the millisecond count, then ".aac" appended by
        // createAudioFile.
        String fileName = user.uid + "_" + rightNow.getTimeInMillis();
        String audioFullPath = createAudioFile(fileName, ".aac");
        // audioPath is kept on the helper so onPostStopTask can hand the same file to the listener
        // later.
        audioPath = audioFullPath;

        if(audioPath == null || audioPath.isEmpty()) {
            return false;
        }

        // The callbacks are installed before starting so the first amplitude and time reports are
        // not lost.
        audioManager.amplitudeCallback = amplitudeCallback;
        audioManager.messageCallback = audioMessageCallback;
        boolean started = audioManager.startRecording(audioPath, false);
        return started;
    }

    /**
     * Joins the audio directory, the platform separator, the name and the suffix; returns null
     * when fileName is null or no directory is available.
     */
    public static String createAudioFile(String fileName, String suffix){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName,suffix}, null, changeQuickRedirect, true, 18860,
                new Class[]{String.class,String.class},String.class);
        if(result.isSupported) {
            return (String) result.result;
        }
        String file = null;
        if(fileName != null) {
            String dir = getAudioDir();
            if(dir != null) {
                file = CommonHelper.concatFour(CommonHelper.newBuilderOf(dir), File.separator, fileName, suffix);
            }
        }
        return file;
    }

    public static String getAudioDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18861,
                new Class[0],String.class);
        if(result.isSupported) {
            return (String) result.result;
        }
        // The folder is named comment under the app cache base; a null result makes
        // createAudioFile return null and onStartRecord fail.
        return Utils.createDir(IFileConstants.APP_CACHE_BASE_DIR, "comment");
    }

    /*发送音量和录音时长消息*/
    public void postMessage(int op, int arg1){
        // Wraps op and arg1 in a Message so recorder callbacks can reach the UI through handler;
        // with a null handler the value is dropped.
        if(PatchProxy.proxy(new Object[]{new Integer(op), new Integer(arg1)}, this, changeQuickRedirect, false, 18858,
                new Class[]{int.class, int.class},Void.TYPE).isSupported) {
            return;
        }
        if(handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = op;
        msg.arg1 = arg1;
        handler.sendMessage(msg);
    }

    /**
     * Forwards recorder amplitude levels only while the finger is on the button, so dragging out
     * freezes the level bars.
     */
    public IAudioAmplitudeCallback amplitudeCallback = new IAudioAmplitudeCallback() {
        @Override
        public void onAmplitude(int amplitude) {
            if(PatchProxy.proxy(new Object[]{new Integer(amplitude)},this, changeQuickRedirect, false, 18879,
                    new Class[]{int.class},Void.TYPE).isSupported) {
                return;
            }
            if(!inRecordArea) {
                return;
            }
            postMessage(MSG_AUDIO_DB, amplitude);
        }
    };

    /**
     * Forwards elapsed-time reports, logging each one but posting it only while the finger is on
     * the button.
     */
    public IAudioMesageCallback audioMessageCallback = new IAudioMesageCallback() {
        @Override
        public void onMessage(int what, int param) {
            if(PatchProxy.proxy(new Object[]{new Integer(what),new Integer(param)},this, changeQuickRedirect, false,
                    18880, new Class[]{int.class,int.class},Void.TYPE).isSupported) {
                return;
            }
            CommonHelper.logInfoInt("onAudioMesageCallback param:", param, "InputPanelHelper");
            if(!inRecordArea) {
                return;
            }
            postMessage(MSG_AUDIO_TIME, param);
        }
    };

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates this helper; unknown message codes are ignored.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18881,
                    new Class[]{Message.class},Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                case MSG_AUDIO_DB: {
                    handleAudioDb(XqjInputPanelHelper.this, msg.arg1);
                    break;
                }
                case MSG_AUDIO_TIME: {
                    handleAudioTime(XqjInputPanelHelper.this, msg.arg1);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Static bridge from handler to the helper's onTime, returning quietly when the helper is
     * null.
     */
    private static void handleAudioTime(XqjInputPanelHelper helper, final int seconds) {
        if(PatchProxy.proxy(new Object[]{helper, new Integer(seconds)}, null, changeQuickRedirect, true, 18865,
                new Class[]{XqjInputPanelHelper.class, int.class},Void.TYPE).isSupported) {
            return;
        }
        if(helper == null) {
            return;
        }
        helper.onTime(seconds);

    }

    /**
     * Turns the elapsed seconds into a countdown on the mic icon, limited to ten seconds.
     */
    private void onTime(int seconds) {
        if(PatchProxy.proxy(new Object[]{new Integer(seconds)},this, changeQuickRedirect, false, 18856,
                new Class[]{int.class},Void.TYPE).isSupported) {
            return;
        }
        // Values above 10 are ignored so the countdown never goes negative.
        if(seconds > 10) {
            return;
        }
        micBtn.setBackgroundResource(R.drawable.audio_time_count);
        // Shows the remaining time, so seconds 7 displays "3" and seconds 10 displays "0".
        micBtn.setText(CommonHelper.newBuilderOf("").append(10 - seconds).toString());
        // At exactly ten seconds the recording stops even if the finger is still down; the later
        // finger-up runs stopRecording again, and audioSent keeps that second pass from sending.
        if(seconds == 10 && lastMotionEvent != null) {
            stopRecording();
        }
    }

    /*停止录音*/
    public final void stopRecording() {
        // Stops the recorder on a worker thread and then decides whether to send or reject the
        // clip.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18848,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        // Skips while a stop is in flight or when the press that began this gesture was refused.
        if(isTaskRunning || !isRecording) {
            return;
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false, 18869,
                        new Class[0],Void.TYPE).isSupported) {
                    return;
                }
                super.onPreExecute();
                // Set on the UI thread before the background work, so a press arriving now is
                // refused by handleRecordDW.
                isTaskRunning = true;
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18870,
                        new Class[]{Void[].class},Boolean.class);
                if(result.isSupported) {
                    return (Boolean) result.result;
                }
                return onStopRecord();
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if(PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 18871,
                        new Class[]{Boolean.class},Void.TYPE).isSupported) {
                    return;
                }
                super.onPostExecute(success);
                // The send-or-reject decision runs before commentCallback hears START, so
                // listeners see the clip first.
                onPostStopTask(XqjInputPanelHelper.this);
                if(commentCallback != null) {
                    commentCallback.onCommentStatus(MSG_COMMENT_START, 0);
                }
            }
        }.execute();
    }

    /**
     * Runs on the worker thread and clears isTaskRunning there, just after the recorder stops and
     * before onPostExecute runs.
     */
    private boolean onStopRecord() {
        if(audioManager != null) {
            audioManager.stopRecording();
        }
        isTaskRunning = false;
        return true;
    }

    /**
     * Static bridge from the stop task to the instance method, returning quietly when the helper
     * is null.
     */
    private static void onPostStopTask(XqjInputPanelHelper helper) {
        if(PatchProxy.proxy(new Object[]{helper}, null, changeQuickRedirect, true, 18863,
                new Class[]{XqjInputPanelHelper.class},Void.TYPE).isSupported) {
            return;
        }
        if(helper == null) {
            return;
        }
        helper.onPostStopTask();
    }

    /**
     * Clips shorter than one second show the too-short tip instead of being sent.
     */
    private void onPostStopTask() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18849,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        if((audioManager.getRecordSeconds() < 1)) {
            showDeleteContents();
        } else {
            // Sends only when the finger was still on the button at the end, no clip has been sent
            // yet, and a listener is set.
            if (sendAudioListener != null && inRecordArea && !audioSent) {
                sendAudioListener.onSendAudioBtnClick(audioPath, audioManager.getRecordSeconds());
            }
            // Marked as sent even when the finger had moved off, so a later stop in the same
            // gesture does not send it.
            audioSent = true;
        }
    }

    /**
     * Static bridge from handler to onDb, returning quietly when the helper is null.
     */
    private static void handleAudioDb(XqjInputPanelHelper helper, int db) {
        if(PatchProxy.proxy(new Object[]{helper, new Integer(db)}, null, changeQuickRedirect, true, 18864,
                new Class[]{XqjInputPanelHelper.class, int.class},Void.TYPE).isSupported) {
            return;
        }
        if(helper == null) {
            return;
        }
        helper.onDb(db);
    }

    /**
     * Draws the amplitude level as a bar meter while the finger is on the button.
     */
    private void onDb(int db) {
        if(PatchProxy.proxy(new Object[]{new Integer(db)},this, changeQuickRedirect, false, 18857,
                new Class[]{int.class},Void.TYPE).isSupported) {
            return;
        }
        if(!inRecordArea) {
            return;
        }
        FZLogger.verbose("InputPanelHelper", "handleAudioDb");
        // A level of n shows n minus one back bars, so 5 shows all four and 1 shows none; values
        // outside 1 to 5 leave the meter unchanged.
        switch(db) {
            case 5: {
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.VISIBLE);
                micBack2Btn.setVisibility(View.VISIBLE);
                micBack3Btn.setVisibility(View.VISIBLE);
                micBack4Btn.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.VISIBLE);
                micBack2Btn.setVisibility(View.VISIBLE);
                micBack3Btn.setVisibility(View.VISIBLE);
                micBack4Btn.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.VISIBLE);
                micBack2Btn.setVisibility(View.VISIBLE);
                micBack3Btn.setVisibility(View.INVISIBLE);
                micBack4Btn.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.VISIBLE);
                micBack2Btn.setVisibility(View.INVISIBLE);
                micBack3Btn.setVisibility(View.INVISIBLE);
                micBack4Btn.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.INVISIBLE);
                micBack2Btn.setVisibility(View.INVISIBLE);
                micBack3Btn.setVisibility(View.INVISIBLE);
                micBack4Btn.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

}
