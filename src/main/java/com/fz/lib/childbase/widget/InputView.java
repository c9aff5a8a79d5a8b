/*
 * Builds a chat-style input bar from an inflated layout and reports user actions to an
 * InputViewListener: sending text and audio clips, camera, photo and work taps, typing '@', and
 * activating the input. A bottom panel switches between a "more" area and a paged emoji grid
 * through the keyboard-panel helpers. The audio button swaps the text field for a recorder view
 * once the record permission check reports success. Emoji data flows from EmojiParser's map into
 * emojiList, is cut into 21-item pages by getEmojiPage, and is shown as GridViews inside a
 * ViewPager that has a blank page at each end. currentPage ties the pager position to emojiPages
 * for click handling, and the constructor must build the widgets, then the emoji pages, then the
 * pager.
 */
package com.fz.lib.childbase.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.utils.record.RecordAudioPermissionDetect;
import com.fz.lib.childbase.widget.emoji.Emoji;
import com.fz.lib.childbase.widget.emoji.EmojiAdapter;
import com.fz.lib.childbase.widget.emoji.EmojiEditText;
import com.fz.lib.childbase.widget.emoji.EmojiParser;
import com.fz.lib.childbase.widget.emoji.EmojiViewPagerAdapter;
import com.fz.lib.childbase.widget.kpswitch.KPSwitchPanelLinearLayout;
import com.fz.lib.childbase.widget.kpswitch.util.KPSwitchConflictUtil;
import com.fz.lib.childbase.widget.kpswitch.util.KeyboardUtil;
import com.fz.lib.ui.widget.SimpleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the buttons and the edit field, and as the callback that receives
 * the outcome of the audio permission check started from the audio button.
 */
public class InputView implements View.OnClickListener, RecordAudioPermissionDetect.OnPermitRecordListener {
    private android.content.Context context;
    private View rootView;

    private ImageButton audioButton; // 语音按钮
    private ImageButton emojiButton; // 表情键盘按钮
    private ImageButton moreButton; // 更多内容按钮
    private Button sendButton; // 发送消息按钮

    private EmojiEditText contentEdit;  // 聊天内容输入框

    private TextView workText; // 作品按钮
    private TextView cameraText; // 照相按钮
    private TextView photoText; // 图片按钮

    private KPSwitchPanelLinearLayout panelLayout; // 消息底部面板
    private LinearLayout moreLayout; // 更多内容面板
    private LinearLayout emojiLayout; // 表情键盘面板
    private LinearLayout pointLayout; // 表情页指示点
    private AudioRecorderView audioRecorderView; // 语音面板
    private ViewPager emojiViewPager; // 表情眼面板内容

    // 表情-面板切换控制相关
    private GroupYoumen panelStateListener;

    // 语音录制相关
    private RecordAudioPermissionDetect permissionDetect;

    /**
     * Holds one dot per pager page, blank end pages included, so index i here matches pager
     * position i.
     */
    private List<ImageView> pointViews = new ArrayList<ImageView>();

    /**
     * Emojis whose drawable was found, in the iteration order of the parser's map.
     */
    private List<Emoji> emojiList = new ArrayList<>();
    /**
     * Each entry holds exactly 21 items: 20 emojis or blank fillers, then the delete key at index
     * 20.
     */
    private List<List<Emoji>> emojiPages = new ArrayList<>();
    private List<EmojiAdapter> emojiAdapters = new ArrayList<>();
    // 记录最后一次输入内容，为自动提示@相关
    private String lastText;

    // for @
    private boolean spanDeleteArmed = true;//每两次删除键事件只处理一次@整体删除

    /**
     * True while the recorder view replaces the text field; it decides what the next tap on the
     * audio button does.
     */
    private boolean audioMode = false;

    public InputViewListener inputListener;
    /**
     * Index into emojiPages, kept as pager position minus one because pager position 0 is a blank
     * page.
     */
    private int currentPage = 0;

    /**
     * Span objects on the field's text; on backspace each span's start is compared with the
     * nearest '@' before the cursor.
     */
    private List<Integer> mentionSpanIds = new ArrayList<>();

    @Override
    public void onResult(boolean success) {
        if (success) {
            showAudioInput();
        } else {
            SimpleDialog dialog = new SimpleDialog(context)
                    .setMessage("麦克风没有声音，可能是星光学堂的录音权限被禁。请在手机的授权管理，或管家类软件打开星光学堂的录音权限。");
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(View view) {

                }

                @Override
                public void onConfirmClick(View view) {
                    GlobalRouter.getInstance().startWebViewActivity("http://app.example/index.php?m=home&c=download&a=permissions");
                }
            };
            dialog.show();
        }
    }

    /**
     * Implemented by the host screen; every call to it in this class is skipped while no listener
     * is set.
     */
    public interface InputViewListener {
        void onInputActive();

        void onSendText(String text);

        void onCameraClick();

        void onPhotoClick();

        void onWorkClick();

        void onSendAudio(String path, int duration);

        void onAtInput();
    }

    /**
     * Told which of the two bottom panels the switch helpers just showed.
     */
    public interface GroupYoumen {
        // 表情选择
        void onEmojiPanelSelected();

        // 更多选择
        void onMorePanelSelected();
    }

    /**
     * Order matters: initWidget inflates the views that initViewPager fills, and initEmoji must
     * fill emojiPages before initViewPager builds one grid per page.
     */
    public InputView(android.content.Context context) {
        this.context = context;
        initWidget();
        initEmoji();
        initViewPager();
    }

    private void initWidget() {
        // 语音相关录音
        permissionDetect = new RecordAudioPermissionDetect(context, this);

        // Inflated without a parent; the host gets rootView from getInputView and adds it itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.lib_childbase_view_input, null);
        audioButton = (ImageButton) rootView.findViewById(R.id.img_btn_audio);
        emojiButton = (ImageButton) rootView.findViewById(R.id.img_btn_emoji);
        moreButton = (ImageButton) rootView.findViewById(R.id.img_btn_more);
        sendButton = (Button) rootView.findViewById(R.id.btn_send);
        contentEdit = (EmojiEditText) rootView.findViewById(R.id.et_content);
        cameraText = (TextView) rootView.findViewById(R.id.tv_camera);
        photoText = (TextView) rootView.findViewById(R.id.tv_photo);
        workText = (TextView) rootView.findViewById(R.id.tv_work);
        panelLayout = (KPSwitchPanelLinearLayout) rootView.findViewById(R.id.layout_panel);
        moreLayout = (LinearLayout) rootView.findViewById(R.id.layout_more);
        emojiLayout = (LinearLayout) rootView.findViewById(R.id.layout_emoji);
        pointLayout = (LinearLayout) rootView.findViewById(R.id.layout_point);
        audioRecorderView = (AudioRecorderView) rootView.findViewById(R.id.recorder_view);
        emojiViewPager = (ViewPager) rootView.findViewById(R.id.view_pager);

        moreButton.setTag(1);
        emojiButton.setTag(2);

        // The cast throws ClassCastException unless the context passed to the constructor is an
        // Activity.
        KeyboardUtil.attach((Activity) context, panelLayout,
                new KeyboardUtil.OnKeyboardShowingListener() {
                    @Override
                    public void onKeyboardShowing(boolean isShowing) {
                    }
                });

        // Both switch callbacks ignore switchToPanel: on every switch they show their own area,
        // hide the other one, notify both listeners and leave audio mode.
        KPSwitchConflictUtil.attach(panelLayout, moreButton, contentEdit,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onSwitchClick(boolean switchToPanel) {
                        moreLayout.setVisibility(View.VISIBLE);
                        emojiLayout.setVisibility(View.GONE);
                        if (inputListener != null) {
                            inputListener.onInputActive();
                        }
                        if (panelStateListener != null) {
                            panelStateListener.onMorePanelSelected();
                        }
                        // Leaves audio mode so the text field is visible next to the panel.
                        InputView.restoreInput(InputView.this);
                    }
                });

        KPSwitchConflictUtil.attach(panelLayout, emojiButton, contentEdit,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onSwitchClick(boolean switchToPanel) {
                        moreLayout.setVisibility(View.GONE);
                        emojiLayout.setVisibility(View.VISIBLE);
                        if (inputListener != null) {
                            inputListener.onInputActive();
                        }
                        if (panelStateListener != null) {
                            panelStateListener.onEmojiPanelSelected();
                        }
                        InputView.restoreInput(InputView.this);
                    }
                });

        audioButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        cameraText.setOnClickListener(this);
        workText.setOnClickListener(this);
        photoText.setOnClickListener(this);
        contentEdit.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saved so that onTextChanged can compare the old and new lengths.
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the text grew by exactly one character and the whole text now
                // ends in '@'; "hi" to "hi@" triggers, while "hi" to "h@i" does not.
                if (lastText.length() < s.length() && s.length() - lastText.length() == 1 && '@' == s.charAt(s.length() - 1)) {
                    if (inputListener != null) {
                        inputListener.onAtInput();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send and more buttons share a slot: an empty field shows more, and any text
                // shows send.
                if (s.toString().isEmpty()) {
                    sendButton.setVisibility(View.GONE);
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                }
            }
        });

        contentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey is called for both the down and the up event of a key press; the armed
                // flag alternates on every DEL event, so the mention check runs once per press.
                if(keyCode == KeyEvent.KEYCODE_DEL){
                    if (spanDeleteArmed) {
                        if (!mentionSpanIds.isEmpty()) {
                            Editable editable = contentEdit.getText();
                            // Stays 0 when no '@' lies before the cursor.
                            int lastAtIndex = 0;
                            // Scans back from the character just before the cursor to the nearest
                            // '@'.
                            for (int i = contentEdit.getSelectionStart() - 1; i >= 0; i--) {
                                if ('@' == editable.charAt(i)) {
                                    lastAtIndex = i;
                                    break;
                                }
                            }
                            for (int i = 0; i < mentionSpanIds.size(); i++) {
                                Integer id = mentionSpanIds.get(i);
                                // Only a span starting at that '@' is considered, and the loop
                                // stops at the first such span whether or not it was deleted.
                                if (editable.getSpanStart(id) == lastAtIndex) {
                                    if (editable.getSpanEnd(id) == contentEdit.getSelectionStart()) {
                                        // Removes the mention from just after the '@' up to the
                                        // cursor; for "hi @Tom" with a span over 3..7 and the
                                        // cursor at 7, the text becomes "hi @".
                                        editable.delete(editable.getSpanStart(id) + 1, editable.getSpanEnd(id));
                                        editable.removeSpan(id);
                                        // id is an Integer, so this calls remove(Object) and drops
                                        // that value, not the entry at that index.
                                        mentionSpanIds.remove(id);
                                    }
                                    break;
                                }
                            }
                        }
                        spanDeleteArmed = false;
                    } else {
                        spanDeleteArmed = true;
                    }
                }
                // Returning false passes the key on to the field's normal handling, so the usual
                // backspace still runs after the check.
                return false;
            }
        });

        // Recorded clips go straight to the host's onSendAudio with their path and duration.
        audioRecorderView.setSendAudioBtnClickListener(new AudioRecorderView.ISendAudioBtnClickListener() {
            @Override
            public void onSendAudio(String path, int time) {
                if (inputListener != null) {
                    inputListener.onSendAudio(path, time);
                }
            }
        });
    }

    private void initEmoji() {
        Map<String, String> emojiMap = EmojiParser.emojiMap;
        Context context = this.context;
        // With no map there are no emoji pages, and the pager later holds only its two blank
        // pages.
        if (emojiMap == null) return;

        try {
            for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();

                // 按名称获取表情的资源id
                // 如果连纹理都没有 那直接不加了
                int eResId = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
                if (eResId != 0) {
                    Emoji emoji = new Emoji();
                    // 纹理id
                    emoji.index = eResId;
                    // 纹理名
                    emoji.name = key;
                    emojiList.add(emoji);
                }
            }
            // Integer division, then adding 0.1 and taking the ceiling, gives size/20 + 1 pages;
            // for 45 emojis, 45/20 is 2 and ceil(2.1) is 3 pages.
            int emojiPageNum = (int) Math.ceil(emojiList.size() / 20 + 0.1);
            for (int i = 0; i < emojiPageNum; i++) {
                emojiPages.add(getEmojiPage(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewPager() {
        // 首尾各加一个空白页
        pageViews = new ArrayList<>();
        // The blank first page lets a swipe past the first emoji page land somewhere, and
        // onPageSelected then moves the pager back.
        View iv = new View(this.context);
        iv.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(iv);
        for (int i = 0; i < emojiPages.size(); i++) {
            GridView view = new GridView(this.context);
            EmojiAdapter adapter = new EmojiAdapter(this.context, emojiPages.get(i));
            view.setAdapter(adapter);
            emojiAdapters.add(adapter);
            view.setOnItemClickListener(emojiItemClickListener);

            // 设置属性
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }

        iv = new View(this.context);
        iv.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(iv);

        // For 3 emoji pages there are 5 pager pages and 5 dots; dots 0 and 4 are hidden and dot 1
        // starts selected.
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView pointImg = new ImageView(this.context);
            pointImg.setBackgroundResource(R.drawable.lib_childbase_img_emoji_point);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params);

            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // These sizes and margins are raw pixels, not scaled for screen density.
            layoutParams.width = 20;
            layoutParams.height = 20;
            pointLayout.addView(pointImg, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                pointImg.setVisibility(View.GONE);
            }
            if (i == 1) {
                pointImg.setBackgroundResource(R.drawable.lib_childbase_img_emoji_pointed);
            }
            pointViews.add(pointImg);
        }

        emojiViewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));

        // Opens on the first emoji page, which matches currentPage 0.
        emojiViewPager.setCurrentItem(1);
        currentPage = 0;
        emojiViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 gives -1 here until the move below selects page 1 again and this
                // callback runs once more.
                currentPage = position - 1;

                setCurPoint(position);
                // Landing on a blank end page moves the pager back to the neighbouring emoji page
                // and marks its dot; with 5 pages, position 4 returns to 3.
                if (position == pointViews.size() - 1 || position == 0) {
                    if (position == 0) {
                        emojiViewPager.setCurrentItem(position + 1);
                        pointViews.get(1).setBackgroundResource(R.drawable.lib_childbase_img_emoji_pointed);
                    } else {
                        emojiViewPager.setCurrentItem(position - 1);
                        pointViews.get(position - 1).setBackgroundResource(R.drawable.lib_childbase_img_emoji_pointed);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 切换至语音面板
     */
    private void showAudioInput() {
        audioMode = true;
        audioButton
                .setBackgroundResource(R.drawable.lib_childbase_btn_input_keyboard_selector);
        contentEdit.setVisibility(View.GONE);
        audioRecorderView.setVisibility(View.VISIBLE);
        // Hides the soft keyboard because the text field is now gone.
        KeyboardUtil.hideKeyboard(contentEdit);
    }

    /**
     * 切换至聊天内容面板
     */
    private void showTextInput() {
        audioMode = false;
        audioButton
                .setBackgroundResource(R.drawable.lib_childbase_btn_input_voice_selector);
        contentEdit.setVisibility(View.VISIBLE);
        audioRecorderView.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // In audio mode a tap returns to text input; otherwise it starts the permission check, and
        // audio mode is entered only through onResult. Either way the bottom panel is hidden.
        if (v == audioButton) {
            if (audioMode) {
                showTextInput();
            } else {
                permissionDetect.start();
            }
            panelLayout.setVisibility(View.GONE);
        } else if (v == emojiButton) {
            // The emoji area is shown 300 ms after the keyboard hide is requested, and text mode
            // is restored with focus on the field.
            KeyboardUtil.hideKeyboard(contentEdit);
            emojiLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiLayout.setVisibility(View.VISIBLE);
                }
            }, 300);

            audioMode = false;
            audioButton
                    .setBackgroundResource(R.drawable.lib_childbase_btn_input_voice_selector);
            contentEdit.setVisibility(View.VISIBLE);
            contentEdit.requestFocus();
            audioRecorderView.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);

            if (inputListener != null) {
                inputListener.onInputActive();
            }
        } else if (v == sendButton) {
            // The field is cleared only when a listener received the text; without a listener the
            // text stays.
            if (inputListener != null) {
                inputListener.onSendText(contentEdit.getText().toString());
                contentEdit.setText("");
            }
        } else if (v == cameraText) {
            if (inputListener != null) {
                inputListener.onCameraClick();
            }
        } else if (v == photoText) {
            if (inputListener != null) {
                inputListener.onPhotoClick();
            }
        } else if(v == workText){
            if (inputListener != null) {
                inputListener.onWorkClick();
            }
        } else if (v == contentEdit) {
            if (inputListener != null) {
                inputListener.onInputActive();
            }
        }
    }

    public void setPanelStateListener(GroupYoumen listener) {
        this.panelStateListener = listener;
    }

    /**
     * The text typed in the input box.
     */
    public String getInputText() {
        return contentEdit.getText().toString();
    }

    public void setInputText(String text) {
        contentEdit.setText(text);
        // Moves the cursor to the end of the new text; a null text skips this step.
        if (text != null) {
            contentEdit.setSelection(contentEdit.getText().length());
        }
    }

    public void setInputListener(InputViewListener inputListener) {
        this.inputListener = inputListener;
    }

    public View getInputView() {
        return this.rootView;
    }

    /**
     * Hides both the soft keyboard and the bottom panel.
     */
    public void hidePanel() {
        KeyboardUtil.hideKeyboard(contentEdit);
        panelLayout.setVisibility(View.GONE);
    }

    /**
     * Static entry point used from the panel switch callbacks to leave audio mode.
     */
    public static void restoreInput(InputView inputView) {
        inputView.showTextInput();
    }

    /**
     * Pager pages: a blank view, one GridView per emoji page, then another blank view.
     */
    ArrayList<View> pageViews;

    /**
     * 每个页面放20个表情
     * */
    List<Emoji> getEmojiPage(int page) {
        // Page p covers emojiList from p*20 up to p*20+20, clipped to the list size; with the page
        // count from initEmoji, the start never passes the size.
        int startIndex = page * 20;
        int endIndex = startIndex + 20;

        if (endIndex > emojiList.size()) {
            endIndex = emojiList.size();
        }
        ArrayList<Emoji> list = new ArrayList<Emoji>();
        list.addAll(emojiList.subList(startIndex, endIndex));
        // Padding with nameless Emoji objects keeps the delete key at index 20 on every page,
        // including a short last page; with 45 emojis, page 2 gets 5 emojis and 15 fillers.
        if (list.size() < 20) {
            for (int i = list.size(); i < 20; i++) {
                Emoji object = new Emoji();
                list.add(object);
            }
        }
        // 20个表情后加删除按钮
        if (list.size() == 20) {
            Emoji object = new Emoji();
            object.index = R.drawable.lib_childbase_btn_emoji_del_normal;
            list.add(object);
        }
        return list;
    }

    /**
     * Starts at 1 because dot 0 belongs to the hidden blank page.
     */
    private void setCurPoint(int index) {
        for (int i = 1; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(
                        R.drawable.lib_childbase_img_emoji_pointed);
            } else {
                pointViews.get(i).setBackgroundResource(
                        R.drawable.lib_childbase_img_emoji_point);
            }
        }
    }

    /**
     * Handles taps on every emoji grid, using currentPage to find the page that was tapped.
     */
    private AdapterView.OnItemClickListener emojiItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A filler has no name, so tapping one changes nothing.
            Emoji emoji = emojiPages.get(currentPage).get(position);
            int selectionIndex = contentEdit.getSelectionStart(); // 获取光标所在位置
            Editable editable = contentEdit.getText();
            if (position == 20) {// 点击了最后一个删除按钮
                String content = editable.toString();
                // If the character just before the cursor is ']' it is taken as the end of an
                // emoji name, and everything from the last '[' before the cursor up to the cursor
                // is removed at once; otherwise one character is removed. Nothing happens with the
                // cursor at 0.
                if (selectionIndex > 0 && "]".equals(content.substring(selectionIndex - 1, selectionIndex)) && content.lastIndexOf("[", selectionIndex - 1) >= 0) {
                    // For "ok[smile]" with the cursor at 9, the '[' at index 2 is found and 2..9
                    // is removed, leaving "ok".
                    editable.delete(content.lastIndexOf("[", selectionIndex - 1), selectionIndex);
                }else if (selectionIndex > 0) {
                    editable.delete(selectionIndex -1, selectionIndex);
                }
            } else {
                if (null != emoji.name) {
                    // Inserts the emoji's name text at the cursor position.
                    editable.insert(selectionIndex, emoji.name); // 不在最后一个,则添加表情
                }
            }
        }
    };
}
