/*
 * Builds and drives a comment input panel, all inflated from one layout: a text box with send,
 * emoji and voice buttons, a paged emoji grid and an audio recorder view. The constructor first
 * finds the views, then turns the shared emoji map into 21-cell pages. It puts those pages,
 * between two blank views, into a pager with one dot per view. Emoji taps edit the box at its
 * cursor, while the send button, the keyboard action key and the recorder hand their results to
 * listeners the caller supplies. Button tags hold the panel's mode, and reset returns every
 * control to text mode.
 */
package com.fz.childmodule.dubbing.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.AudioRecorderView;
import com.fz.lib.childbase.widget.emoji.Emoji;
import com.fz.lib.childbase.widget.emoji.EmojiAdapter;
import com.fz.lib.childbase.widget.emoji.EmojiEditText;
import com.fz.lib.childbase.widget.emoji.EmojiParser;
import com.fz.lib.childbase.widget.emoji.EmojiViewPagerAdapter;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("HandlerLeak")
public class CommentPanelHelper implements TextWatcher, View.OnClickListener, View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public EmojiEditText editText;

    public Button sendBtn;

    public Button expressionBtn;
    public Button audioBtn;

    public String hint;


    //评论表情版面的信息－Start
    public List<Emoji> emojis = new ArrayList<>();
    /**
     * Each inner list is one grid page of 21 entries: up to 20 emojis, blank fillers, then the
     * delete cell at index 20.
     */
    public List<List<Emoji>> emojiPages = new ArrayList<>();
    public ViewPager emojiPager;
    /**
     * One dot per pager view, including the hidden dots for the two blank end views, so dot i
     * matches pager position i.
     */
    public ArrayList<ImageView> pointViews;
    /**
     * Pager views in order: a blank view, one grid per entry of emojiPages, then another blank
     * view.
     */
    public ArrayList<View> pageViews;
    /**
     * Index into emojiPages of the grid on screen, kept at pager position minus one by the page
     * listener and read by the emoji click handler.
     */
    public int currentPage = 0;
    public LinearLayout pageNumLayout;
    public List<EmojiAdapter> emojiAdapters;
    //评论表情版面的信息－End

    public View panelView;

    //评论面板视图
    public RelativeLayout panelLayout;
    //评论录音面板的视图
    public AudioRecorderView audioRecorderView;
    public RelativeLayout emojiLayout;
    public onSendBtnClickListener sendBtnClickListener;

    /**
     * "2" marks the comment-detail page in the input-box click tracking; any other value is
     * tracked as the works page.
     */
    public String pageType = "1";

    public void setSendAudioBtnClickListener(AudioRecorderView.ISendAudioBtnClickListener iSendAudioBtnClickListener) {
        // Each patched method first asks the patch proxy, and when it reports the call as handled
        // the method returns without running its own body.
        if (PatchProxy.proxy(new Object[]{iSendAudioBtnClickListener}, this, changeQuickRedirect, false, 2082, new Class[]{AudioRecorderView.ISendAudioBtnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        audioRecorderView.setSendAudioBtnClickListener(iSendAudioBtnClickListener);
    }

    public void setAudioRecorderListener(AudioRecorderView.IAudioRecorderListener iAudioRecorderListener) {
        if (PatchProxy.proxy(new Object[]{iAudioRecorderListener}, this, changeQuickRedirect, false, 2083, new Class[]{AudioRecorderView.IAudioRecorderListener.class}, Void.TYPE).isSupported) {
            return;
        }
        audioRecorderView.setAudioRecorderListener(iAudioRecorderListener);
    }

    /*隐藏表情面板*/
    public final void hideEmojiLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (expressionBtn != null && emojiLayout != null) {
            expressionBtn.setBackgroundResource(R.drawable.m_dub_input_emoticon_selector);
        }
        if (expressionBtn != null) {
            // The tag holds the emoji button's state: "selected" while the emoji panel is open,
            // "no_selected" otherwise. onClick reads it to choose which way to toggle.
            expressionBtn.setTag("no_selected");
        }
        emojiLayout.setVisibility(View.GONE);
    }

    /**
     * 重置录音控件
     */
    public void resetAudioRecorder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        audioRecorderView.resetAudioRecordView();
    }

    public interface onSendBtnClickListener {
        void onSend(String message);
    }


    /**
     * @param continueBtn 发送评论的回调
     * @param mContext    Activity 上下文
     */
    public CommentPanelHelper(String pageType, Context mContext, onSendBtnClickListener continueBtn, String hint) {
        // The fields are set before initLayout because it reads hint to fill the box's hint.
        this.context = mContext;
        this.sendBtnClickListener = continueBtn;
        this.hint = hint;
        this.pageType = pageType;
        // initLayout must run first, because the emoji setup below uses emojiPager and
        // pageNumLayout, which it finds in the inflated layout.
        initLayout();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2087, new Class[0], Void.TYPE).isSupported) {
            // Fills emojis and emojiPages from the shared emoji map; an empty result leaves the
            // pager with only the two blank views.
            initEmojiMap(EmojiParser.emojiMap, context);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2090, new Class[0], Void.TYPE).isSupported) {
                pageViews = new ArrayList<>();
                // The blank views at both ends give the pager something to swipe onto at either
                // edge, and the page listener then moves back to the nearest grid.
                View nullView1 = new View(context);
                nullView1.setBackgroundColor(Color.TRANSPARENT);
                pageViews.add(nullView1);
                emojiAdapters = new ArrayList<>();
                for (int i = 0; i < emojiPages.size(); i++) {
                    GridView view = new GridView(context);
                    final EmojiAdapter
                            adapter = new EmojiAdapter(context, emojiPages.get(i));
                    view.setAdapter(adapter);
                    emojiAdapters.add(adapter);
                    view.setOnItemClickListener(emojiItemClickListener);
                    // Seven columns show a page's 21 entries as three rows, with the delete cell
                    // last in the bottom row.
                    view.setNumColumns(7);
                    view.setVerticalSpacing(1);
                    view.setHorizontalSpacing(1);
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    view.setCacheColorHint(Color.TRANSPARENT);
                    //这个地方加的颜色是透明的
                    view.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    view.setGravity(Gravity.CENTER);
                    pageViews.add(view);
                }
                View nullView2 = new View(context);
                nullView2.setBackgroundColor(Color.TRANSPARENT);
                pageViews.add(nullView2);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2091, new Class[0], Void.TYPE).isSupported) {
                pointViews = new ArrayList<>();
                // One dot per pager view. The dots for the blank end views are hidden and dot 1,
                // the first grid, starts selected. Example: three emoji pages give five dots, of
                // which dots 1 to 3 show.
                int pointNum = pageViews.size();
                for (int i = 0; i < pointNum; i++) {
                    final ImageView pointView = new ImageView(context);
                    pointView.setBackgroundResource(R.drawable.img_emoji_point);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The margins are raw pixels, while the dot size is converted from 5 dp.
                    params.leftMargin = 10;
                    params.rightMargin = 10;
                    params.width = FZUtils.dpToPx(context, 5);
                    params.height = FZUtils.dpToPx(context, 5);
                    pageNumLayout.addView(pointView, params);
                    if (i == 0 || i == pointNum - 1) {
                        pointView.setVisibility(View.GONE);
                    }
                    if (i == 1) {
                        //将第二个设为选中状态
                        pointView.setBackgroundResource(R.drawable.img_emoji_pointed);
                    }
                    pointViews.add(pointView);
                }
            }

            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2092, new Class[0], Void.TYPE).isSupported) {
                EmojiViewPagerAdapter emojiAdapter = new EmojiViewPagerAdapter(pageViews);
                emojiPager.setAdapter(emojiAdapter);
                // Starting at position 1 skips the leading blank view. currentPage is set directly
                // because the listener is attached only afterwards and so does not see this
                // selection.
                emojiPager.setCurrentItem(1);
                currentPage = 0;
                emojiPager.setOnPageChangeListener(new CommentPanelHelper$3(this));
            }
        }
    }

    private void initLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2084, new Class[0], Void.TYPE).isSupported) {
            // Inflated with no parent; the caller places getPanelView() in its own layout.
            panelView = LayoutInflater.from(context).inflate(R.layout.m_dub_comment_panel, null);
            editText = panelView.findViewById(R.id.content);
            // Caps the text at 248 characters, and inserted emoji codes count by their text
            // length.
            int maxLength = 297 - 49;
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
            expressionBtn = panelView.findViewById(R.id.expression_btn);
            expressionBtn.setOnClickListener(this);
            audioBtn = panelView.findViewById(R.id.audio_btn);
            audioBtn.setOnClickListener(this);
            sendBtn = panelView.findViewById(R.id.send_btn);
            sendBtn.setOnClickListener(this);
            panelLayout = panelView.findViewById(R.id.panel_ryt);
            // The click listener makes the panel area clickable, so taps on it end in onClick with
            // only the tracking call and do not pass to views behind it.
            panelLayout.setOnClickListener(this);
            audioRecorderView = panelView.findViewById(R.id.record_btn);
            audioRecorderView.useAmr = false;
            emojiLayout = panelView.findViewById(R.id.emoji_layout);
            emojiPager = panelView.findViewById(R.id.emoji_contains);
            pageNumLayout = panelView.findViewById(R.id.page_num);
            editText.addTextChangedListener(this);
            if (hint != null) {
                editText.setHint(hint);
            }
            editText.addTextChangedListener(this);
            editText.setOnTouchListener(this);
            // The keyboard's action key sends the comment, like the send button.
            editText.setOnEditorActionListener(new CommentPanelHelper$1(this));
        }
    }


    /**
     * 表情选择监听
     */
    public android.widget.AdapterView.OnItemClickListener emojiItemClickListener = new android.widget.AdapterView.OnItemClickListener() {
        // As a field initializer, this listener already exists when the constructor's grid loop
        // attaches it to every page.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> arg0, View view, int position,
                                long arg3) {
            if (PatchProxy.proxy(new Object[]{arg0, view, new Integer(position), new Long(arg3)}, this, changeQuickRedirect, false, 2110, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                // The tracking call runs on every exit path, this patched one included, so each
                // click is recorded once.
                SensorsDataAutoTrackHelper.trackListView(arg0, view, position);
                return;
            }

            // currentPage picks the grid on screen, and position is the cell index, 0 to 20,
            // within that page's 21 entries.
            Emoji emoji = emojiPages.get(currentPage).get(position);
            int selectionCursor = editText.getSelectionStart();
            Editable editable = editText.getText();

            //每页最后一格是删除按钮
            if (position == 20) {
                //删除光标前的表情或字符
                if (selectionCursor > 0) {
                    String text = editable.toString();
                    // A closing bracket before the cursor marks the end of an emoji code. Example:
                    // in "ab[cd]" with the cursor at 6, the last '[' at or before index 5 is at 2,
                    // so 2 to 6 is deleted, leaving "ab".
                    String sub = text.substring(selectionCursor - 1, selectionCursor);
                    if ("]".equals(sub)) {
                        int endIndex = text.lastIndexOf("[", selectionCursor - 1);
                        if (endIndex >= 0) {
                            editable.delete(endIndex, selectionCursor);
                            SensorsDataAutoTrackHelper.trackListView(arg0, view, position);
                            return;
                        }
                    }
                    // Without a closing bracket, or with no opening bracket before it, one
                    // character before the cursor is deleted.
                    editable.delete(selectionCursor - 1, selectionCursor);
                }
            } else {
                // Filler cells whose name is null insert nothing; a real emoji inserts its code
                // text at the cursor.
                if (emoji.name != null)
                    editable.insert(selectionCursor, emoji.name);
            }
            SensorsDataAutoTrackHelper.trackListView(arg0, view, position);
        }
    };


    /**
     * 初始化发布评论面板
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes the panel and returns it to text mode with the emoji panel shut; the typed text
        // is kept.
        editText.clearFocus();
        FZUtils.hideSoftInput(editText);
        panelView.setVisibility(View.GONE);
        //隐藏发布表情面板
        hideEmojiLayout();

        // Restores both button tags that onClick reads, so the next audio click switches to
        // recording and the next emoji click opens the emoji panel.
        audioBtn.setBackgroundResource(R.drawable.m_dub_input_voice_selector);
        audioBtn.setTag("voice");
        expressionBtn.setBackgroundResource(R.drawable.m_dub_input_emoticon_selector);
        expressionBtn.setTag("no_selected");
        editText.setVisibility(View.VISIBLE);
        expressionBtn.setVisibility(View.VISIBLE);
        sendBtn.setVisibility(View.VISIBLE);
        audioRecorderView.setVisibility(View.GONE);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike setShowPanel(true), this also focuses the box and opens the keyboard.
        panelView.setVisibility(View.VISIBLE);
        editText.requestFocus();
        FZUtils.showSoftInput(editText);
    }

    /** The panel's root view, for the screen to place in its layout. */
    public View getPanelView() {
        return panelView;
    }

    /** Focuses the input box and opens the soft keyboard. */
    public void setFocus() {
        editText.requestFocus();
        FZUtils.showSoftInput(editText);
    }

    /** Takes the focus from the input box and closes the soft keyboard. */
    public void clearFocus() {
        editText.clearFocus();
        FZUtils.hideSoftInput(editText);
    }

    /** Shows the panel, or hides it and puts it back to its initial state. */
    public void setShowPanel(boolean show) {
        if (show) {
            panelView.setVisibility(View.VISIBLE);
        } else {
            reset();
        }
    }

    public void setHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 2102, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.hint = hint;
        editText.setHint(hint);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2096, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.audio_btn) {
            // When the permission call returns true, the click ends here without switching modes.
            if (FZPermissionSDK.requestAudioPermission("开启录音权限,才能发送语音消息哦~", CommentPanelHelper.class.getSimpleName())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2099, new Class[0], Void.TYPE).isSupported) {
                String observation = (String) audioBtn.getTag();
                // Tag "keyboard" means the recorder is shown, so this branch goes back to text
                // input; any other tag, none included, switches to recording. Both directions
                // clear the typed text.
                if (observation != null && observation.equals("keyboard")) {
                    audioBtn.setBackgroundResource(R.drawable.m_dub_input_voice_selector);
                    audioBtn.setTag("voice");
                    editText.setText("");
                    editText.setVisibility(View.VISIBLE);
                    expressionBtn.setVisibility(View.VISIBLE);
                    sendBtn.setVisibility(View.VISIBLE);
                    audioRecorderView.setVisibility(View.GONE);
                } else {
                    audioBtn.setBackgroundResource(R.drawable.m_dub_keyboard_circle_selector);
                    audioBtn.setTag("keyboard");
                    editText.setText("");
                    editText.setVisibility(View.GONE);
                    expressionBtn.setVisibility(View.GONE);
                    sendBtn.setVisibility(View.GONE);
                    audioRecorderView.setVisibility(View.VISIBLE);
                    FZUtils.hideSoftInput(editText);
                    // Closing the emoji panel also resets the emoji button's tag, so it is not
                    // left as "selected" while hidden.
                    hideEmojiLayout();
                }
            }
        } else if (v.getId() == R.id.expression_btn) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2098, new Class[0], Void.TYPE).isSupported) {
                String observation = (String) expressionBtn.getTag();
                // Tag "selected" means the emoji panel is open, so it is closed and the keyboard
                // brought back; otherwise the keyboard is swapped for the emoji panel.
                if (observation != null && observation.equals("selected")) {
                    //隐藏表情面板
                    hideEmojiLayout();
                    FZUtils.showSoftInput(editText);
                } else {
                    expressionBtn
                            .setBackgroundResource(R.drawable.m_dub_input_emoticon_selector);
                    expressionBtn.setTag("selected");

                    FZUtils.hideSoftInput(editText);
                    emojiLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (v.getId() == R.id.send_btn) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2097, new Class[0], Void.TYPE).isSupported) {
                // Follows the same send rule as the keyboard action key. The box is cleared first,
                // then non-empty trimmed text goes to the listener, or a toast says the content is
                // empty. Unlike the action key, this leaves the keyboard open.
                String comment = editText.getText().toString().trim();
                editText.setText("");

                if (!FZUtils.isEmptyString(comment) && sendBtnClickListener != null) {
                    sendBtnClickListener.onSend(comment);
                } else {
                    FZToast.showShortToast(context, "发布内容不能为空");
                }
            }
        }
        // Runs after every branch, including clicks on the panel area that need no other work.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 2104, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Any touch on the box shows the cursor that an action-key send hid, and closes the emoji
        // panel.
        if (v.getId() == R.id.content) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2105, new Class[0], Void.TYPE).isSupported) {
                //显示光标
                editText.setCursorVisible(true);
                expressionBtn.setBackgroundResource(R.drawable.m_dub_input_emoticon_selector);
                expressionBtn.setTag("no_selected");
                emojiLayout.setVisibility(View.GONE);
            }
            // Tracking fires on ACTION_DOWN only, so one tap is recorded once rather than for each
            // move and up event.
            if ((event.getAction() == MotionEvent.ACTION_DOWN) && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2085, new Class[0], Void.TYPE).isSupported) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("event_type", "点击");
                properties.put("elements_type", "按钮");
                properties.put("elements_content", "回复输入框");
                // pageType "2" records the comment-detail page reached from the works page; other
                // values record the works page.
                if ("2".equals(pageType)) {
                    properties.put("page_from", "作品页");
                    properties.put("page", "评论详情");
                } else {
                    properties.put("page", "作品页");
                }
                DubProviderManager.getInstance().mITrackProvider.track("app_page_click", properties);
            }
        }

        // Returning false lets the box handle the touch itself, so it still gains focus and places
        // the cursor.
        return false;
    }

    public final List<Emoji> getEmojiPage(int page) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 2089, new Class[]{int.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Emoji>) proxyResult.result;
        }
        // Takes emojis from 20*page up to 20*page+20, clipped to the list end, pads with blank
        // entries to 20 and appends the delete cell. Example: with 45 emojis, page 2 takes indices
        // 40 to 45, then adds 15 blanks and the delete cell, giving 21 entries.
        int number = 20;//每页20个
        int coefficient = number;
        int source = page * coefficient;
        int section = source + coefficient <= emojis.size() ? source + coefficient : emojis.size();
        List<Emoji> pageRes = new ArrayList<>();
        pageRes.addAll(emojis.subList(source, section));
        int pageCount = pageRes.size();
        if (pageCount < number) {
            for (int i = pageCount; i < number; i++) {
                Emoji emoji = new Emoji();
                pageRes.add(emoji);
            }
        }
        int currentPageNum = pageRes.size();
        // After padding the page always holds 20 entries, so the delete cell always lands at index
        // 20, where the click handler looks for it.
        if (currentPageNum == number) {//删除按钮
            Emoji emoji = new Emoji();
            emoji.index = R.drawable.btn_emoji_del_normal;
            pageRes.add(emoji);
        }
        return pageRes;
    }


    private void initEmojiMap(Map<String, String> map, final Context context) {
        if (!PatchProxy.proxy(new Object[]{map, context}, this, changeQuickRedirect, false, 2088, new Class[]{Map.class, Context.class}, Void.TYPE).isSupported && map != null) {
            try {
                Set<Map.Entry<String, String>> entrySet = map.entrySet();
                for (final Map.Entry<String, String> entry : entrySet) {
                    // The key is the code inserted into the box, and the value names a drawable
                    // resource.
                    String emojiText = entry.getKey().toString();
                    String emojiName = entry.getValue().toString();
                    Resources resources = context.getResources();
                    int resId = resources.getIdentifier(emojiName, "drawable",
                            context.getPackageName());
                    // Entries whose drawable is not found are skipped, so the emoji list can be
                    // shorter than the map.
                    if (resId != 0) {
                        Emoji emoji = new Emoji();
                        emoji.index = resId;
                        emoji.name = emojiText;
                        emojis.add(emoji);
                    }
                }
                // Integer division happens before 0.1 is added, so the page count is
                // emojis.size()/20 + 1; for example, 45 emojis give 2 + 1 = 3 pages.
                int pageNum = (int) Math.ceil(emojis.size() / 20 + 0.1);
                for (int index = 0; index < pageNum; index++) {
                    emojiPages.add(getEmojiPage(index));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
