/*
 * Builds and drives a comment input panel inflated from a layout: a text box with an emoji
 * keyboard, and a voice mode with a press-and-hold record button. Text leaves through
 * sendBtnListener when the send button or the keyboard action fires. A recording leaves through
 * audioSendListener as a file path and a second count. Pressing the record button runs
 * doOnRecordDown and the start task, moving the finger updates the in-area flags and tip styles,
 * and lifting it runs recordUp, finishRecording and doRecordEnd. Amplitude and countdown reports
 * from the shared AudioFileManager are posted to uiHandler, and commentMsgCallback hears a pause
 * when recording starts and a resume when it ends or fails.
 */
package com.fz.childmodule.mclass.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance owns every view it inflates and listens to the audio, emoji and send button clicks
 * plus touches on the text box and record button. The lint suppression covers uiHandler, an
 * anonymous Handler bound to the looper of the thread that builds the helper, so construction
 * belongs on a thread with a looper.
 */
@SuppressLint("HandlerLeak")
public class CommentPanelHelper implements TextWatcher, View.OnClickListener, View.OnTouchListener {
    /**
     * Patch redirect read by every PatchProxy.proxy guard below. When a guard reports isSupported,
     * the patched result is used and the code after the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public String hint;// 编辑框提示
    public AudioFileManager audioFileManager; // 录音实例

    public View panelView;
    public EmojiEditText contentEdit;

    public RelativeLayout commentTipLayout; // 提示的布局
    public RelativeLayout backLayout; // 录音是背景的布局
    public RelativeLayout panelLayout; // 整个评论区的布局

    public RelativeLayout micLayout; // 录音图片的布局
    public Button micTipBtn; // 录音的提示
    public Button micBtn;
    public ImageButton micBack1Btn, micBack2Btn, micBack3Btn, micBack4Btn;

    public Button expressionBtn;
    public Button audioBtn;
    public Button sendBtn;
    public Button recordBtn;
    public View dividerView;

    public RelativeLayout emojiLayout;
    public ViewPager emojiPager;
    public LinearLayout pageNumLayout;
    public List<EmojiAdapter> emojiAdapters;
    /**
     * Emojis from EmojiParser.emojiMap that resolve to a drawable, in the map's iteration order.
     * getEmojiPage slices this list.
     */
    public List<Emoji> emojis = new ArrayList<>();
    /**
     * One list of 21 cells per grid: 20 emoji or padding cells and a delete key at index 20.
     */
    public List<List<Emoji>> emojiPages = new ArrayList<>();
    /**
     * Pager pages: a blank spacer, one grid per emojiPages entry, then another blank spacer. Pager
     * position p therefore shows emojiPages entry p − 1.
     */
    public ArrayList<View> pageViews;
    /**
     * One indicator dot per pageViews entry, indexed the same way. The two spacer dots are hidden.
     */
    public ArrayList<ImageView> pointViews;
    /**
     * Index into emojiPages of the grid on screen. It is kept at pager position − 1 and read by
     * the emoji click listener.
     */
    public int currentPage = 0;
    /**
     * Set on the UI thread when finishRecording's task starts and cleared in its background step
     * after stopRecording. While it is true, doOnRecordDown refuses a new recording.
     */
    public boolean recordTaskRunning = false;// 是否正在结束录音
    public ICommentMsgCallback commentMsgCallback; // 评论事件回调

    public interface onSendBtnClickListener {
        void onSend(String content);
    }

    public interface onSendAudioBtnClickListener {
        void onSendAudio(String path, int seconds);
    }

    public onSendBtnClickListener sendBtnListener;
    public onSendAudioBtnClickListener audioSendListener;

    // 录音的codes
    public boolean recording; // 判断是否在录音
    /**
     * Set by doRecordEnd once a valid recording has ended, whether or not it was sent, so later
     * end calls for the same recording send nothing.
     */
    public boolean audioSent; // 是否已发送录音
    /**
     * Area state at the previous move. recordMove compares it with the new state, so styles change
     * only when the finger crosses the edge.
     */
    public boolean lastInRecordArea; // 上次是否在录音区内
    /**
     * Whether the finger is currently in the record area. It decides whether doRecordEnd sends,
     * and whether amplitude updates are drawn.
     */
    public boolean inRecordArea;
    /**
     * Last ACTION_MOVE event. updateMicTip only auto-finishes a recording when this is non-null.
     */
    public MotionEvent lastMotionEvent;
    public String audioPath; // 录音文件路径

    /**
     * uiHandler message codes. They only need to differ from each other.
     */
    private static final int UPDATE_MIC_PIC = 11111;
    private static final int UPDATE_MIC_TIP = 11112;


    /**
     * initPanel must run before initEmokeyBoard, because the emoji setup fills emojiPager and
     * pageNumLayout, which initPanel looks up. audioFileManager is the shared singleton, so its
     * callbacks are overwritten by whichever helper starts recording last.
     */
    public CommentPanelHelper(Context context, onSendBtnClickListener sendBtnListener, String hint) {
        this.context = context;
        this.sendBtnListener = sendBtnListener;
        this.hint = hint;
        audioFileManager = AudioFileManager.getInstance();
        initPanel();
        initEmokeyBoard(); // 初始化emoji键盘
    }

    private void initPanel() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15559, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with a null root drops the layout's root layout parameters until the caller
        // attaches getPanelView to a parent.
        panelView = LayoutInflater.from(context).inflate(R.layout.child_class_comment_panel, null);
        contentEdit = panelView.findViewById(R.id.content);

        commentTipLayout = panelView.findViewById(R.id.comment_tpanel_btn);
        panelLayout = panelView.findViewById(R.id.panel_ryt);
        backLayout = panelView.findViewById(R.id.back_ryt);

        expressionBtn = panelView.findViewById(R.id.expression_btn);
        expressionBtn.setOnClickListener(this);

        // 初始化语音的组件
        audioBtn = panelView.findViewById(R.id.audio_btn);
        audioBtn.setOnClickListener(this);
        sendBtn = panelView.findViewById(R.id.send_btn);
        sendBtn.setOnClickListener(this);
        recordBtn = panelView.findViewById(R.id.record_btn);
        // onTouch returns false, so the record button's own press handling still runs after the
        // recording logic.
        recordBtn.setOnTouchListener(this);
        recordBtn.setOnClickListener(this);
        dividerView = panelView.findViewById(R.id.view);

        emojiLayout = panelView.findViewById(R.id.emoji_layout);
        emojiPager = panelView.findViewById(R.id.emoji_contains);
        pageNumLayout = panelView.findViewById(R.id.page_num);

        micLayout = panelView.findViewById(R.id.mic_ryt);
        micBtn = panelView.findViewById(R.id.mic_btn);
        micBack1Btn = panelView.findViewById(R.id.mic_back1_btn);
        micBack2Btn = panelView.findViewById(R.id.mic_back2_btn);
        micBack3Btn = panelView.findViewById(R.id.mic_back3_btn);
        micBack4Btn = panelView.findViewById(R.id.mic_back4_btn);
        micTipBtn = panelView.findViewById(R.id.mic_tip_btn);

        contentEdit.addTextChangedListener(this);
        // A null hint leaves whatever hint the layout declares.
        if (hint != null) {
            contentEdit.setHint(hint);
        }
        contentEdit.addTextChangedListener(this);
        contentEdit.setOnTouchListener(this);

        // Sends text on the keyboard's search action or an Enter key.
        contentEdit.setOnEditorActionListener(new CommentPanelHelper$1(this));

        // setMaxLength replaces every input filter on the box, including any from the layout.
        setMaxLength(300);
    }


    /**
     * 初始化表情包
     */
    private void initEmokeyBoard() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15561, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The map key is the text inserted into the box, and the value is a drawable resource
        // name.
        Map<String, String> map = EmojiParser.emojiMap;
        Context context = this.context;
        // A second patch point wraps the emoji loading. A null map skips straight to pager setup
        // with empty lists.
        if (!PatchProxy.proxy(new Object[]{map, context}, this, changeQuickRedirect, false, 15562, new Class[]{Map.class, Context.class}, Void.TYPE).isSupported
                && map != null) {
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String zhCN = entry.getKey().toString();
                    String fileName = entry.getValue().toString();
                    // getIdentifier returns 0 when no drawable has that name, so such entries are
                    // left out.
                    int index = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
                    if (index != 0) {
                        Emoji emoji = new Emoji();
                        emoji.index = index;
                        emoji.name = zhCN;
                        emojis.add(emoji);
                    }
                }
                // 总表情
                int count = emojis.size();
                // 页数
                double pageDouble = count / 20;
                // count / 20 is integer division before the double conversion, so pageNum is
                // floor(count / 20) + 1. Example: 45 emojis gives 45 / 20 = 2, ceil(2.1) = 3
                // pages, holding 20, 20 and 5 emojis.
                int pageNum = (int) Math.ceil(pageDouble + 0.1);
                for (int i = 0; i < pageNum; i++) {
                    List<Emoji> pageList = getEmojiPage(i);
                    emojiPages.add(pageList);
                }
            } catch (Exception e) {
                // The error is only printed. Pages built before it stay, and the pager is still
                // set up below.
                e.printStackTrace();
            }
        }
        // The order matters: initIndex sizes its dots from the pageViews built first, and
        // initMaterialPager attaches those same pages.
        initMaterialViewPager(); // 素材pageview
        initIndex(); // 初始化指示器焦点
        initMaterialPager(); // 初始化viewpager
    }

    /**
     * 初始化表情viewpager
     */
    private void initMaterialViewPager() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15564, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        pageViews = new ArrayList<View>();
        // A leading blank page lets the pager overscroll past the first grid. onPageSelected then
        // bounces back.
        View nullView1 = new View(context);
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);
        emojiAdapters = new ArrayList<EmojiAdapter>();
        // 左右滑动的gridview
        for (int i = 0; i < emojiPages.size(); i++) {
            GridView view = new GridView(context);

            EmojiAdapter adapter = new EmojiAdapter(context, emojiPages.get(i));
            view.setAdapter(adapter);
            emojiAdapters.add(adapter);
            view.setOnItemClickListener(emojiItemClickListener);
            // Seven columns over 21 cells gives three full rows, with the delete key in the last
            // cell.
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // FILL_PARENT is the older name for MATCH_PARENT.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }
        // A trailing blank page mirrors the leading one.
        View nullView2 = new View(context);
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    /**
     * Handles taps on any grid. position is the cell within the page on screen, which is
     * currentPage.
     */
    public AdapterView.OnItemClickListener emojiItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 15612, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                // The tracking call runs on every exit path, so each tap is recorded once even
                // when a patch takes over.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            Emoji emoji = emojiPages.get(currentPage).get(position);
            // The cursor position is the point where text is inserted or deleted.
            int curPos = contentEdit.getSelectionStart();
            Editable text = contentEdit.getText();
            // 每页最后一个位置是删除键
            if (position == 20) {

                String displays = text.toString();
                // At position 0 there is nothing before the cursor, so the delete key does
                // nothing.
                if (curPos > 0) {
                    // This compares the character before the cursor with "]". When it matches, the
                    // text from the last "[" before the cursor up to the cursor is removed, so a
                    // whole bracketed emoji name goes at once. Otherwise one character is deleted.
                    if ("]".equals(displays.substring(curPos - 1, curPos))) {
                        // Example: in "hi[smile]" with the cursor at 9, the character at 8 is "]",
                        // lastIndexOf finds "[" at 2, and deleting 2..9 leaves "hi".
                        int nInd = displays.lastIndexOf("[", curPos - 1);
                        if (nInd >= 0) {
                            text.delete(nInd, curPos);
                            // This early return skips the single-character delete below.
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                            return;
                        }
                    }
                    text.delete(curPos - 1, curPos);
                }
            } else {
                // Cells without a name insert nothing.
                if (emoji.name != null) {
                    text.insert(curPos, emoji.name);
                }
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }

    };

    /**
     * Returns the 21 cells for one grid: up to 20 emojis from emojis, blank Emoji cells up to 20,
     * then a delete icon. Example: page 2 of 45 emojis has startIndex 40 and endIndex 60, clipped
     * to 45. That gives 5 emojis, 15 blanks and the delete key.
     */
    public final List<Emoji> getEmojiPage(int page) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page)}, this, changeQuickRedirect, false, 15563, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List<Emoji>) result.result;
        }
        int MAX_ITEM = 20; // 加1个图标的位置
        int startIndex = page * MAX_ITEM;
        int endIndex = startIndex + MAX_ITEM;
        if (endIndex > emojis.size()) {
            endIndex = emojis.size();
        }
        ArrayList<Emoji> list = new ArrayList<>();
        list.addAll(emojis.subList(startIndex, endIndex));
        if (list.size() < MAX_ITEM) {
            for (int i = list.size(); i < MAX_ITEM; i++) {
                Emoji object = new Emoji();
                list.add(object);
            }
        }
        // After padding the list always holds exactly 20 cells here, so the delete key is always
        // cell 20, which the click listener checks for.
        if (list.size() == MAX_ITEM) {
            Emoji object = new Emoji();
            object.index = R.drawable.child_class_emoji_del;
            list.add(object);
        }
        return list;
    }

    // 初始化指示器焦点
    private void initIndex() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15565, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        pointViews = new ArrayList<>();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageIndex = new ImageView(context);
            imageIndex.setBackgroundResource(R.drawable.child_class_emoji_point);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // Widths, heights and margins in LayoutParams are raw pixels, not density-independent
            // units.
            layoutParams.width = 8;
            layoutParams.height = 8;
            pageNumLayout.addView(imageIndex, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                imageIndex.setVisibility(View.GONE);
            }
            if (i == 1) {
                imageIndex.setBackgroundResource(R.drawable.child_class_emoji_pointed);
            }
            pointViews.add(imageIndex);
        }
    }

    /**
     * Must run after initMaterialViewPager and initIndex, because the page listener reads
     * pointViews and the adapter uses pageViews.
     */
    private void initMaterialPager() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15566, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        emojiPager.setAdapter(new EmojiViewPagerAdapter(pageViews));
        // The pager opens on the first real grid, not the leading spacer, so currentPage starts at
        // 0.
        emojiPager.setCurrentItem(1);
        currentPage = 0;

        // viewpager滑动监听器
        emojiPager.setOnPageChangeListener(new CommentPanelHelper$3(this));
    }

    /**
     * 设置当前选择焦点
     *
     * @param curPoint
     */
    void setCurPoint(int curPoint) {
        if (PatchProxy.proxy(new Object[]{new Integer(curPoint)}, this, changeQuickRedirect, false, 15567, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts at 1 because dot 0 belongs to the hidden leading spacer. Every other dot is
        // reset, so exactly the dot at curPoint is highlighted when it exists.
        for (int i = 1; i < pointViews.size(); i++) {
            if (curPoint == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.child_class_emoji_pointed);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.child_class_emoji_point);
            }
        }
    }

    /**
     * 重置录音按钮语音录制的状态
     */
    public final void resetRecordState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15594, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 隐藏透明的view
        backLayout.getBackground().setAlpha(40);
        backLayout.setVisibility(View.GONE);

        // 隐藏录音提示的组件
        micLayout.setVisibility(View.GONE);
        micTipBtn.setVisibility(View.GONE);

        // 改变布局的位置
        setRelativeBottom(panelLayout);
        setRelativeRytBottom(commentTipLayout);

        // 设置录音按钮文字
        recordBtn.setText(context.getString(R.string.child_class_record_text));
        recordBtn.setBackgroundResource(R.drawable.child_class_send_btn);
    }

    /**
     * 完成录音动作
     */
    public final void finishRecording() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15588, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing while a stop task is running or when doOnRecordDown did not start a
        // recording.
        if (recordTaskRunning || !recording) {
            return;
        }

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15614, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPreExecute();
                // The flag is set on the UI thread before the background step, so a press during
                // the stop is refused by doOnRecordDown.
                recordTaskRunning = true;
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 15615, new Class[]{Void[].class}, Boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // 关闭录音
                if (audioFileManager != null) {
                    audioFileManager.stopRecording();
                }
                // The flag is cleared on the worker thread as soon as the recorder has stopped,
                // before onPostExecute runs.
                recordTaskRunning = false;
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 15617, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 15616, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPostExecute(aBoolean);
                // doRecordEnd reads the recorded length, so it must run after stopRecording has
                // finished.
                doRecordEnd(CommentPanelHelper.this);

                // 回调给外边
                if (commentMsgCallback != null) {
                    commentMsgCallback.onCommentEvent(ICommentMsgCallback.RESUME_EVENT, 0);
                }
            }

        }.execute();
    }

    /**
     * Decides what happens to a finished recording. Under one second it shows the too-short tip
     * and sends nothing. Otherwise it sends the path and seconds when the finger is still in the
     * record area and nothing has been sent yet. Example: 3 seconds released inside the area is
     * sent once, while 3 seconds released outside is dropped.
     */
    private void doRecordEnd(CommentPanelHelper helper) {
        if (PatchProxy.proxy(new Object[]{helper}, null, changeQuickRedirect, true, 15607, new Class[]{CommentPanelHelper.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{}, helper, changeQuickRedirect, false, 15589, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 判断语音数据是否合法
        int seconds = helper.audioFileManager.getRecordSeconds();
        if (seconds < 1) {
            // A separate patch point guards the too-short restyle.
            if (!PatchProxy.proxy(new Object[]{}, helper, changeQuickRedirect, false, 15581, new Class[]{}, Void.TYPE).isSupported) {
                // 不合法改录音按钮的背景图片
                helper.micBtn.setBackgroundResource(R.drawable.child_class_mic_short);
                // 改变录音提示框的样式
                helper.micTipBtn.setBackgroundResource(R.drawable.child_class_mic_tip_cancel_view);
                helper.micTipBtn.setText(helper.context.getString(R.string.child_class_mic_tip_short_text));
                helper.micTipBtn.setTextColor(helper.context.getResources().getColor(R.color.c10));
                // 隐藏音量
                helper.micBack1Btn.setVisibility(View.INVISIBLE);
                helper.micBack2Btn.setVisibility(View.INVISIBLE);
                helper.micBack3Btn.setVisibility(View.INVISIBLE);
                helper.micBack4Btn.setVisibility(View.INVISIBLE);
                helper.recordBtn.setText(helper.context.getString(R.string.child_class_record_text));
            }
        } else {
            // 合法发送语音消息
            if (helper.audioSendListener != null && helper.inRecordArea && !helper.audioSent) {
                helper.audioSendListener.onSendAudio(helper.audioPath, helper.audioFileManager.getRecordSeconds());
            }
            // Set even when nothing was sent, for example after a release outside the area, so
            // this recording can never be sent later.
            helper.audioSent = true;
        }
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15570, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.audio_btn) { // 语音
            // When the permission request returns true, the click ends here without switching
            // modes.
            if (FZPermissionSDK.requestAudioPermission("开启录音权限,才能发送语音消息哦~", CommentPanelHelper.class.getSimpleName())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // 初始化录音的notification组件
            resetRecordState();
            handleAudio();
        } else if (view.getId() == R.id.expression_btn) { // 表情
            handleExpressionBtn();
        } else if (view.getId() == R.id.send_btn) { // 发送
            sendComment();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * touch事件
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 15578, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (v.getId() == R.id.content) { // 编辑框
            handleContent();
        } else if (v.getId() == R.id.record_btn) { // 语音录音
            handleRecordBtnTouch(v, event);
        }
        return false;
    }


    /**
     * 将view对齐到父布局顶部
     *
     * @param view
     */
    private void setRelativeBottom(RelativeLayout view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15575, new Class[]{RelativeLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 将view对齐到父布局底部
     *
     * @param view
     */
    private void setRelativeAlignBottom(RelativeLayout view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15574, new Class[]{RelativeLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置RYT的布局
     *
     * @param view
     */
    private void setRelativeRytBottom(RelativeLayout view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15596, new Class[]{RelativeLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 让view铺满父布局
     *
     * @param view
     */
    private void setRelativeTop(RelativeLayout view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15597, new Class[]{RelativeLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置录音按钮
     *
     * @param v
     * @param event
     */
    private void handleRecordBtnTouch(View v, MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 15579, new Class[]{View.class, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下
            FZLogger.info("CommentPanelHelper", "handleRecordBtnTouch ACTION_DOWN");
            doOnRecordDown();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) { // 移动
            recordMove(event);
            // Stored after recordMove, so updateMicTip can tell whether the finger has moved
            // during this recording.
            lastMotionEvent = event;
            FZLogger.info("CommentPanelHelper", "handleRecordBtnTouch ACTION_MOVE");
        } else if (event.getAction() == MotionEvent.ACTION_UP) { // 抬起
            // The record button is made visible again before the recording is finished.
            recordBtn.setVisibility(View.VISIBLE);
            recordUp(v, event);
            FZLogger.info("CommentPanelHelper", "handleRecordBtnTouch ACTION_UP");
        }
    }

    /**
     * 处理录音的按钮
     */
    private void handleAudio() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15573, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        String audioTag = (String) audioBtn.getTag();
        if (audioTag != null && audioTag.equals("keyboard")) {
            audioBtn.setBackgroundResource(R.drawable.child_class_voice_btn_selector);
            audioBtn.setTag("voice");

            contentEdit.setText("");
            contentEdit.setVisibility(View.VISIBLE);

            expressionBtn.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);

            recordBtn.setVisibility(View.GONE);
        } else {
            audioBtn.setBackgroundResource(R.drawable.child_class_keyboard_btn_selector);
            audioBtn.setTag("keyboard");

            contentEdit.setText("");
            contentEdit.setVisibility(View.GONE);

            expressionBtn.setVisibility(View.GONE);
            sendBtn.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);

            recordBtn.setVisibility(View.VISIBLE);
            // In voice mode the keyboard and emoji panel are closed, because the text box is
            // hidden.
            FZUtils.hideSoftInput(contentEdit);
            hideEmojiPanel();// 隐藏表情框
        }
    }

    /**
     * 处理表情按钮
     */
    private void handleExpressionBtn() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15572, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        String expressionTag = (String) expressionBtn.getTag();
        if (expressionTag != null && expressionTag.equals("selected")) {
            hideEmojiPanel();
            FZUtils.showSoftInput(contentEdit);
        } else {
            expressionBtn.setBackgroundResource(R.drawable.child_class_expression_selected_btn);
            expressionBtn.setTag("selected");
            FZUtils.hideSoftInput(contentEdit);
            emojiLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 发送评论
     */
    private void sendComment() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15571, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        String content = contentEdit.getText().toString();
        contentEdit.setText("");
        if (content != null && !content.isEmpty() && sendBtnListener != null) {
            sendBtnListener.onSend(content);
        }
    }

    /**
     * 点击编辑框的事件
     */
    private void handleContent() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15587, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        contentEdit.setCursorVisible(true);
        expressionBtn.setBackgroundResource(R.drawable.child_class_expression_btn_selector);
        expressionBtn.setTag("no_selected");
        emojiLayout.setVisibility(View.GONE);
    }

    /**
     * 点击录音按钮
     */
    private void doOnRecordDown() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15585, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // A separate patch point guards showing the overlay.
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15593, new Class[]{}, Void.TYPE).isSupported) {
            // 显示透明的view
            backLayout.getBackground().setAlpha(40);
            backLayout.setVisibility(View.VISIBLE);

            // 显示录音提示的组件
            micLayout.setVisibility(View.VISIBLE);
            micTipBtn.setVisibility(View.VISIBLE);

            // 改变布局的位置
            setRelativeAlignBottom(panelLayout);
            setRelativeTop(commentTipLayout);
        }

        // A stop task is still running. recording is set to false, so the matching lift's
        // finishRecording returns early.
        if (recordTaskRunning) {
            recording = false;
            FZToast.showShortToast(context, "请勿过于频繁操作");
        } else {
            recording = true;
            // Each new recording starts unsent and inside the area.
            audioSent = false;
            inRecordArea = true;
            lastInRecordArea = true;

            // 设置为发送样式
            sendRecordBtnTip();

            // 开始录音
            startRecording();
        }
    }

    /**
     * 显示发送的提示样式
     */
    private void sendRecordBtnTip() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15586, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 改变录音的style样式
        micTipBtn.setBackgroundResource(R.drawable.child_class_mic_tip_send_view);
        micTipBtn.setText(context.getString(R.string.child_class_mic_tip_send_text));
        micTipBtn.setTextColor(context.getResources().getColor(R.color.white));
        micBtn.setText("");
        micBtn.setBackgroundResource(R.drawable.child_class_mic);

        recordBtn.setText(context.getString(R.string.child_class_recording_text));
        recordBtn.setBackgroundResource(R.drawable.child_class_send_prgress_btn);
    }

    /**
     * 手指移回录音区时恢复发送的提示样式
     */
    private void resumeSendRecordBtnTip() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15584, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        micTipBtn.setBackgroundResource(R.drawable.child_class_mic_tip_send_view);
        micTipBtn.setText(context.getString(R.string.child_class_mic_tip_send_text));
        micTipBtn.setTextColor(context.getResources().getColor(R.color.white));
        micBtn.setText("");
        micBtn.setBackgroundResource(R.drawable.child_class_mic);

        recordBtn.setText(context.getString(R.string.child_class_recording_text));
        recordBtn.setBackgroundResource(R.drawable.child_class_send_prgress_btn);
    }

    /**
     * 显示删除的样式
     */
    private void deleteRecordBtnTip() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15583, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 显示删除的样式
        micTipBtn.setBackgroundResource(R.drawable.child_class_mic_tip_cancel_view);
        micTipBtn.setText(context.getString(R.string.child_class_mic_tip_cancel_text));
        micTipBtn.setTextColor(context.getResources().getColor(R.color.c10));
        micBtn.setText("");
        micBtn.setBackgroundResource(R.drawable.child_class_mic_delete);

        // 隐藏音量
        micBack1Btn.setVisibility(View.INVISIBLE);
        micBack2Btn.setVisibility(View.INVISIBLE);
        micBack3Btn.setVisibility(View.INVISIBLE);
        micBack4Btn.setVisibility(View.INVISIBLE);

        recordBtn.setText(context.getString(R.string.child_class_mic_tip_cancel_text));
        recordBtn.setBackgroundResource(R.drawable.child_class_send_prgress_btn);
    }

    /**
     * 开始录音，判断是否终止
     */
    private void startRecording() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15590, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        new CommentPanelHelper$5(this).execute();
    }

    /**
     * 整合路径名
     *
     * @param fileName
     * @param suffix
     * @return
     */
    static String fileNamePath(CommentPanelHelper helper, String fileName, String suffix) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper, fileName, suffix}, null, changeQuickRedirect, true, 15608, new Class[]{CommentPanelHelper.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The instance patch point is checked after the static one.
        PatchProxyResult instanceResult = PatchProxy.proxy(new Object[]{fileName, suffix}, helper, changeQuickRedirect, false, 15591, new Class[]{String.class, String.class}, String.class);
        if (instanceResult.isSupported) {
            return (String) instanceResult.result;
        }
        if (fileName == null) {
            return null;
        }
        //获取文件夹绝对路径
        String dir = helper.createDirectory();
        if (dir == null) {
            return null;
        }
        //文件夹名和文件名拼接成路径
        return CommonHelper.appendThreeString(CommonHelper.newBuilderOf(dir),
                File.separator,
                fileName,
                suffix);
    }

    /**
     * 获取文件夹
     *
     * @return
     */
    private String createDirectory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15592, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Utils.createDir(IFileConstants.APP_CACHE_BASE_DIR, "comment");
    }

    // 录音移动的过程中
    private void recordMove(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 15582, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isInRecordArea = isFingerInRecordArea(event);
        inRecordArea = isInRecordArea;
        if (isInRecordArea != lastInRecordArea) {
            if (isInRecordArea) {
                // 设置发送的样式
                resumeSendRecordBtnTip();
            } else {
                // 显示删除的样式
                deleteRecordBtnTip();
            }
        }
        lastInRecordArea = isInRecordArea;
    }

    /**
     * 执行操作
     **/
    private void recordUp(View view, MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 15580, new Class[]{View.class, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(CommentPanelHelper.class.getSimpleName(), "handleRecordBtnUp 开始录音中......");
        // 将录音取消
        resetRecordState();
        audioFileManager.getRecordSeconds();
        finishRecording();

        // The record button is re-enabled after the recording is finished.
        recordBtn.setEnabled(true);
    }

    /**
     * Touch coordinates are relative to the record button, so only its left and top edges are
     * checked. Example: y = −30, above the button, counts as outside, while dragging past the
     * right or bottom edge still counts as inside.
     */
    private boolean isFingerInRecordArea(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 15599, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return event.getX() > 0
                && event.getY() > 0;
    }

    /**
     * Maps a level of 1 to 5 onto 0 to 4 visible volume bars. Other values change nothing.
     */
    private void updateMicPic(int mics) {
        if (PatchProxy.proxy(new Object[]{mics}, this, changeQuickRedirect, false, 15601, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Outside the area the cancel style must stay, so amplitude updates are ignored.
        if (!inRecordArea) { // 不在录音区域内返回
            return;
        }
        FZLogger.verbose("CommentPanelHelper", "handleAudioDb");
        switch (mics) {
            case 1:
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.INVISIBLE);
                micBack2Btn.setVisibility(View.INVISIBLE);
                micBack3Btn.setVisibility(View.INVISIBLE);
                micBack4Btn.setVisibility(View.INVISIBLE);
                break;

            case 2:
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.VISIBLE);
                micBack2Btn.setVisibility(View.INVISIBLE);
                micBack3Btn.setVisibility(View.INVISIBLE);
                micBack4Btn.setVisibility(View.INVISIBLE);
                break;
            case 3:
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.VISIBLE);
                micBack2Btn.setVisibility(View.VISIBLE);
                micBack3Btn.setVisibility(View.INVISIBLE);
                micBack4Btn.setVisibility(View.INVISIBLE);
                break;

            case 4:
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.VISIBLE);
                micBack2Btn.setVisibility(View.VISIBLE);
                micBack3Btn.setVisibility(View.VISIBLE);
                micBack4Btn.setVisibility(View.INVISIBLE);
                break;

            case 5:
                micBtn.setText("");
                micBtn.setVisibility(View.VISIBLE);
                micBack1Btn.setVisibility(View.VISIBLE);
                micBack2Btn.setVisibility(View.VISIBLE);
                micBack3Btn.setVisibility(View.VISIBLE);
                micBack4Btn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the shared AudioFileManager. Updates are posted through uiHandler, so views change
     * only on the handler's thread.
     */
    public IAudioAmplitudeCallback amplitudeCallback = new IAudioAmplitudeCallback() {
        @Override
        public void onAmplitude(int amplitude) {
            if (PatchProxy.proxy(new Object[]{amplitude}, this, changeQuickRedirect, false, 15624, new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }
            if (inRecordArea) {
                postMessage(UPDATE_MIC_PIC, amplitude);
            }
        }
    };

    /**
     * Every message parameter is posted as a countdown update, whatever its what code.
     */
    public IAudioMesageCallback audioMessageCallback = new IAudioMesageCallback() {
        @Override
        public void onMessage(int what, int param) {
            if (PatchProxy.proxy(new Object[]{new Integer(what), new Integer(param)}, this, changeQuickRedirect, false, 15625, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            CommonHelper.logInfoInt("onAudioMesageCallback param:", param, "CommentPanelHelper");
            postMessage(UPDATE_MIC_TIP, param);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the helper.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15626, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                case UPDATE_MIC_PIC:
                    updateMicPic(msg.arg1);
                    break;
                case UPDATE_MIC_TIP:
                    updateMicTip(msg.arg1);
                    break;
            }
        }
    };

    /**
     * Shows a countdown of 10 − msg on the mic image. Example: msg 7 shows 3. Values above 10 are
     * ignored. At 10 it shows 0 and, if the finger has moved at least once, ends the recording as
     * a lift would.
     */
    private void updateMicTip(final int msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(msg)}, this, changeQuickRedirect, false, 15600, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (msg > 10) {
            return;
        }
        micBtn.setBackgroundResource(R.drawable.child_class_audio_time_count);
        micBtn.setText(CommonHelper.newBuilderOf("")
                .append(10 - msg)
                .toString());
        if (msg == 10 && lastMotionEvent != null) {
            finishRecording();
        }
    }

    /**
     * arg1 carries the amplitude or countdown value to handleMessage.
     */
    public void postMessage(int action, int param) {
        if (PatchProxy.proxy(new Object[]{new Integer(action), new Integer(param)}, this, changeQuickRedirect, false, 15602, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (uiHandler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = action;
        msg.arg1 = param;
        uiHandler.sendMessage(msg);
    }

    /**
     * 隐藏表情框
     */
    public final void hideEmojiPanel() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15595, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (expressionBtn != null && emojiLayout != null) {
            expressionBtn.setBackgroundResource(R.drawable.child_class_expression_btn_selector);
        }
        if (expressionBtn != null) {
            expressionBtn.setTag("no_selected");
        }
        emojiLayout.setVisibility(View.GONE);
    }

    public void setAudioSendListener(onSendAudioBtnClickListener audioSendListener) {
        this.audioSendListener = audioSendListener;
    }

    public void setCommentMsgCallback(ICommentMsgCallback commentMsgCallback) {
        this.commentMsgCallback = commentMsgCallback;
    }

    /**
     * Sets the input box's hint.
     */
    public void setHint(String hint) {
        this.hint = hint;
        if (contentEdit != null) {
            contentEdit.setHint(hint);
        }
    }

    /**
     * The caller attaches this view to its own hierarchy.
     */
    public View getPanelView() {
        return panelView;
    }

    /**
     * Takes the focus from the input box and closes the soft keyboard.
     */
    public void hideKeyboard() {
        if (contentEdit != null) {
            contentEdit.clearFocus();
            FZUtils.hideSoftInput(contentEdit);
        }
    }

    /**
     * 设置长度
     *
     * @param length
     */
    public void setMaxLength(final int length) {
        if (PatchProxy.proxy(new Object[]{new Integer(length)}, this, changeQuickRedirect, false, 15604, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: the constructor's length of 300 is passed both as the limit and, turned into
        // text, as the formatted message argument.
        InputFilter inputFilter = new LimitLengthInputFilter(context, length, String.format(context.getString(R.string.child_class_simple_modify_text), "", CommonHelper.concatIntString(length, "")));
        contentEdit.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * The helper registers itself as the box's TextWatcher, so these three methods run on every
     * edit but do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Pause and resume events for the recording. PAUSE_EVENT is sent when the start task begins,
     * and RESUME_EVENT when a start fails or a stop completes. Every call shown passes param 0.
     */
    public interface ICommentMsgCallback {
        int RESUME_EVENT = 11114;
        int PAUSE_EVENT = 11113;

        /**
         * 评论事件回调
         *
         * @param event
         */
        void onCommentEvent(int event, int param);
    }
}
