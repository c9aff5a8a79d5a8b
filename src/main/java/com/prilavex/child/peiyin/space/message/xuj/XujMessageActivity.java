/*
 * Shows a chat-style list of system messages and lets the user reply with text or recorded audio
 * under a chosen feedback category. onCreate builds the list and user state, wires the views, then
 * loads the first page of 20 messages in the background; each pull to refresh fetches the next
 * page and puts older items at the front. A sent message is appended at once with sendState 1.
 * Text goes straight to replySystem, while audio is first uploaded with the user's upload token
 * and the returned key is then sent the same way. The outcome writes sendState 0 or 2 onto the
 * entry whose create_time matches. Audio playback tracks one playing button in preView, flagged
 * through its content description.
 */
package com.prilavex.child.peiyin.space.message.xuj;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welvonor.publicutils.FilePathUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.util.HttpException;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.space.message.data.SystemMessage;
import com.prilavex.child.peiyin.space.message.xuj.panel.XqjInputPanelHelper;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 消息页面
 */
public class XujMessageActivity extends BaseActivity implements View.OnClickListener, XujMessageAdapter.OnBtnClickListener, ActionBarViewHelper.OnActionBarButtonClick{

    protected static final String TAG = "XujMessageActivity";
    // 消息记录
    private LinkedList<SystemMessage> chatMsgs;
    private RTPullListView pullToRefreshListView = null;
    private XujMessageAdapter xqjMessageAdapter;

    private ActionBarViewHelper actionBarViewHelper;
    private XqjInputPanelHelper inputPanel;
    private float density;  // 屏幕密度
    /**
     * Set only when startPlay succeeds and cleared when the same button is tapped again, so a tap
     * on another button can stop it first.
     */
    private View preView;   // 正在播放的按钮

    private LinearLayout feedbackRyt;
    /**
     * Next page index for getSystemMessageList. loadData asks for page 0 explicitly and moves this
     * to 1 on a non-empty result; LoadMoreData then requests page 1, 2 and so on, advancing only
     * when a page returns items, so a failed or empty page is asked for again on the next pull.
     */
    private int page;
    /**
     * Stays 0 until a category button is pressed; sendText reads the current value at send time,
     * so resends use whatever category is chosen then.
     */
    private int cate = 0;    // 消息类型：问题反馈：1，视频推广：2，产品建议：3

    /**
     * Read once in init; the message builders, getAudioFilePath and onUserLogoClick dereference it
     * directly and expect a logged-in user, while sendFile reads the user afresh.
     */
    private User user;

    /**
     * Builds an explicit intent with no extras; the caller gets the last message back in the
     * "system_message" result extra.
     */
    public static Intent createIntent(Context context){
        Intent intent = new Intent(context,XujMessageActivity.class);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xqj_message);
        // init must run before findViews because the adapter is built from chatMsgs and user;
        // loadData comes last since its onPostExecute uses the adapter and list view.
        init();
        findViews();
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so the selection applies after layout, scrolling to the bottom, where new
        // messages are appended, each time the activity becomes visible.
        pullToRefreshListView.post(new Runnable() {
            @Override
            public void run() {
                pullToRefreshListView.setSelection(xqjMessageAdapter.getCount());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /** 加载数据 */
    private void loadData(){

        // Fetches page 0 with 20 items off the main thread; an HttpException is only logged and
        // leaves the result null, which skips the list update.
        new AsyncTask<Void, Void, List<SystemMessage>>() {
            @Override
            protected List<SystemMessage> doInBackground(Void... params) {
                List<SystemMessage> messageLists = null;
                try {
                    messageLists = NetInterface.getInstance().getSystemMessageList(0, 20);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                if (messageLists == null)
                    return null;
                // SystemMessage serves as its own Comparator here; the order it defines decides
                // which end of the page is newest.
                Collections.sort(messageLists, new SystemMessage());
                return messageLists;
            }

            @Override
            protected void onPostExecute(List<SystemMessage> systemMessages) {

                // An empty or failed result keeps whatever chatMsgs holds, yet the scroll to the
                // bottom below still runs.
                if(systemMessages != null && !systemMessages.isEmpty()) {
                    // Cleared and refilled in place because the adapter was handed this same list
                    // instance.
                    chatMsgs.clear();
                    chatMsgs.addAll(systemMessages);
                    xqjMessageAdapter.setDataList(chatMsgs);
                    xqjMessageAdapter.notifyDataSetChanged();

                    page ++;
               }
               pullToRefreshListView.post(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefreshListView.setSelection(xqjMessageAdapter.getCount());
                            }
                        });
            }
        }.execute();
    }


    /** 初始化数据 */
    private void init() {
        chatMsgs = new LinkedList<SystemMessage>();
        user = IShowDubbingApplication.getInstance().getUser_2();
    }

    /**获取屏幕的密度*/
    private float getDesity(){
        // Stores the density in the field as well as returning it; findViews passes the result to
        // the adapter.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        density = metric.density;

        return density;
    }

    /** 初始化View */
    private void findViews(){
        // Left button uses the back drawable and right button shows the clear text; taps come back
        // through onLeftButtonClick and onRightButtonClick.
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this,
                getString(R.string.xiaoqujun_title), R.drawable.back, 0, null, getString(R.string.clear_text));
        actionBarViewHelper.show();

        pullToRefreshListView = (RTPullListView) findViewById(R.id.pullToRefreshListView);
        // The activity is passed as the adapter's button listener, so resend, audio and avatar
        // taps in rows arrive in onReSendBtnClick, onReppleBtnClick and onUserLogoClick.
        xqjMessageAdapter = new XujMessageAdapter(this, user, this, chatMsgs, getDesity());
        xqjMessageAdapter.setDataList(chatMsgs);
        pullToRefreshListView.setAdapter(xqjMessageAdapter);
        setListViewInfo();

        // Row holding the three category buttons; it hides once a category is chosen and the back
        // key brings it back.
        feedbackRyt = (LinearLayout) findViewById(R.id.feedback_ryt);
        findViewById(R.id.question_feedback_btn).setOnClickListener(this);
        findViewById(R.id.video_promotion_btn).setOnClickListener(this);
        findViewById(R.id.products_suggestions_btn).setOnClickListener(this);

        setPanelHelper();
    }

    /**设置 ListView的状态*/
    private void setListViewInfo() {
        // Each pull loads an older page; the list view stays in its refreshing state until
        // LoadMoreData calls onRefreshComplete.
        pullToRefreshListView.setonRefreshListener(new RTPullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LoadMoreData();
            }
        });
    }

    // 设置消息输入栏
    private void setPanelHelper() {
        // Typed text arrives in onSendBtnClickListener and recorded audio in
        // onSendAudioBtnClickListener; the third argument is passed as null.
        inputPanel = new XqjInputPanelHelper(this, onSendBtnClickListener,
                null);
        inputPanel.setSendAudioBtnClickListener(onSendAudioBtnClickListener);
    }

    @Override
    public void onClick(View v) {
        // Each category button sets the input hint, hides the category row and records cate as 1,
        // 2 or 3 for later sends; any other id changes nothing.
        switch (v.getId()){
            case R.id.question_feedback_btn:
                inputPanel.setHint(getString(R.string.question_feedback_title));
                feedbackRyt.setVisibility(View.GONE);
                cate = 1;
                break;
            case R.id.video_promotion_btn:
                inputPanel.setHint(getString(R.string.video_promotion_title));
                feedbackRyt.setVisibility(View.GONE);
                cate = 2;
                break;
            case R.id.products_suggestions_btn:
                inputPanel.setHint(getString(R.string.products_suggestions_title));
                feedbackRyt.setVisibility(View.GONE);
                cate = 3;
                break;
        }
    }

    /**
     * Only empties the local list and view; nothing is sent to the server and page is not reset,
     * so the next pull asks for the page after the last one loaded.
     */
    private void clearMessageData(){
        chatMsgs.clear();
        xqjMessageAdapter.setDataList(chatMsgs);
        xqjMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the category row hidden, the first back press only re-shows it and consumes the key
        // by returning true; the next press finishes with the last message as the result.
        boolean retValue = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 反馈类型栏隐藏时，按<返回>先重新显示它
                if(feedbackRyt != null && feedbackRyt.getVisibility() != View.VISIBLE){
                    feedbackRyt.setVisibility(View.VISIBLE);
                }else {
                    Intent intent = new Intent();
                    SystemMessage message = null;
                    if (chatMsgs != null && chatMsgs.size() > 0){
                        message = chatMsgs.getLast();
                    }
                    // The extra is put even when the list is empty, carrying null in that case.
                    intent.putExtra("system_message", message);
                    setResult(RESULT_OK, intent);
                    finish();
                    retValue = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                retValue = super.onKeyDown(keyCode, event);
                break;

        }
        return retValue;
    }

    /**发送的文本消息**/
    private SystemMessage creatTextMsg(String content){
        SystemMessage sendMsg = new SystemMessage();
        // create_time is the local clock in milliseconds and later serves as the key
        // updataMessageList uses to find this entry.
        sendMsg.create_time = System.currentTimeMillis();
        sendMsg.msg_type = 0;
        sendMsg.sendState = 1;
        sendMsg.from_uid = user.uid;
        sendMsg.avatar = user.avatar;
        sendMsg.nickname = user.nickname;
        sendMsg.content = content;
        // For text, timelen holds the character count as a string, so "hello" gives "5".
        sendMsg.timelen = String.valueOf(content.length());

        return sendMsg;
    }

    /**发送的音频消息**/
    private SystemMessage creatAudioMsg(String content, int recordLen){
        SystemMessage sendMsg = new SystemMessage();
        sendMsg.create_time = System.currentTimeMillis();
        // msg_type 2 marks audio; content starts as the local recording path and is replaced by
        // the uploaded key in onSuccessUpload, and timelen carries recordLen.
        sendMsg.msg_type = 2;
        sendMsg.sendState = 1;
        sendMsg.from_uid = user.uid;
        sendMsg.avatar = user.avatar;
        sendMsg.nickname = user.nickname;
        sendMsg.content = content;
        sendMsg.timelen = String.valueOf(recordLen);

        return sendMsg;
    }


    // 发送语音消息按钮
    private XqjInputPanelHelper.ISendAudioBtnClickListener onSendAudioBtnClickListener = new XqjInputPanelHelper.ISendAudioBtnClickListener() {
        @Override
        public void onSendAudioBtnClick(String filePath, int recordLen) {
            // 构造语音消息体
            SystemMessage sendMessage = creatAudioMsg(filePath, recordLen);
            handleSendMsg(sendMessage);
        }
    };

    // 发送文字消息按钮
    private XqjInputPanelHelper.ISendBtnClickListener onSendBtnClickListener = new XqjInputPanelHelper.ISendBtnClickListener() {
        @Override
        public void onSendBtnClick(String content) {
            SystemMessage sendMessage = creatTextMsg(content);
            handleSendMsg(sendMessage);
        }
    };



    /**
     * Appends and scrolls to the new message before any network work, so it shows as pending at
     * once; the network result later only changes its sendState.
     */
    private void handleSendMsg(SystemMessage sendMessage) {
        if(chatMsgs == null || sendMessage == null)
            return;
        if (sendMessage != null) {
            chatMsgs.addLast(sendMessage);
        }
        xqjMessageAdapter.notifyDataSetChanged();
        pullToRefreshListView.setSelection(chatMsgs.size() - 1);
        pullToRefreshListView.onRefreshComplete();

        // Only types 0 and 2 are sent; any other type is listed but never sent.
        switch (sendMessage.msg_type){
            case 0:
                // 发送文字消息
                sendText(sendMessage);
                break;
            case 2:
                // 发送音频消息
                sendAudio(sendMessage);
                break;
        }

    }

    /** 发送音频消息*/
    private void sendAudio(SystemMessage sendMessage) {
        // isUpload separates a first send from a retry after the upload already succeeded; then
        // content already holds the uploaded key, so only the server reply is repeated.
        if(!sendMessage.isUpload){
            // sendFile returns false only when the upload cannot start (no message, user or
            // token); upload failures arrive later through onFailUpload.
            boolean isSend = sendFile(sendMessage);
            if(!isSend){
                updataMessageList(sendMessage, 2);
            }
        }else {
            onSuccessUpload(sendMessage.content, sendMessage);
        }
    }

    /**发送文字消息，及音频消息到服务器*/
    private void sendText(final SystemMessage msg) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // For audio, content is the uploaded key and timelen the recording length;
                    // cate is read now, not when the message was created.
                    NetInterface.getInstance().replySystem(msg.msg_type, msg.content, msg.timelen, cate);
                } catch (HttpException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                // The statuses 0 for success and 2 for failure are the same values the upload path
                // writes.
                if(isSuccess){
                    updataMessageList(msg, 0);
                }else{
                    updataMessageList(msg, 2);
                }
            }
        }.execute();
    }

    /**加载更多数据*/
    private void LoadMoreData() {

        new AsyncTask<Void, Void, List<SystemMessage>>() {

            @Override
            protected List<SystemMessage> doInBackground(Void... params) {
                List<SystemMessage> messageLists = null;
                try {
                    // Uses the current page with 20 items per page; for example after one
                    // successful load page is 1, so the second page is requested.
                    messageLists = NetInterface.getInstance().getSystemMessageList(page, 20);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                if (messageLists == null)
                    return null;
                Collections.sort(messageLists, new SystemMessage());
                return messageLists;
            }

            @Override
            protected void onPostExecute(List<SystemMessage> messageLists) {
                // Older messages are put at the front one at a time, from the page's end so they
                // keep its order, and skipped when an item with the same id is already listed, so
                // overlapping pages add no duplicates.
                if(messageLists != null && messageLists.size() > 0 && chatMsgs != null){

                    // For a page [a, b, c] the loop adds c, then b, then a at the front, leaving
                    // a, b, c ahead of the items already shown.
                    for (int i = messageLists.size() - 1; i >= 0; i--) {
                        SystemMessage message = messageLists.get(i);
                        boolean isEqual = false;
                        // The inner scan walks the whole list for each page item, so the cost
                        // grows with page size times list length.
                        for (SystemMessage msg : chatMsgs) {
                            if(message.id == msg.id){
                                isEqual = true;
                                break;
                            }
                        }
                        if(!isEqual) {
                            chatMsgs.addFirst(messageLists.get(i));
                        }
                    }

                    xqjMessageAdapter.setDataList(chatMsgs);
                    xqjMessageAdapter.notifyDataSetChanged();

                    // The last item of the sorted page fixes the scroll position; 2 is added so
                    // the view lands next to the items that were already there, not on top of the
                    // new ones.
                    SystemMessage message = messageLists.get(messageLists.size() - 1);
                    // If the page's last item sits at index 4, lastIndex is 6; if indexOf finds no
                    // equal element it returns -1, giving 1, which fails the check below and skips
                    // repositioning.
                    final int lastIndex = chatMsgs.indexOf(message) + 2;

                    if(lastIndex > 1 && message != null && pullToRefreshListView != null) {
                        // The adapter is set again before positioning, and the selection is posted
                        // so it applies after the new layout.
                        pullToRefreshListView.setAdapter(xqjMessageAdapter);
                        pullToRefreshListView.clearFocus();
                        pullToRefreshListView.post(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefreshListView.setSelection(lastIndex);
                            }
                        });
                    }
                    page++;
                }
                // Runs whether or not anything was loaded, so the refresh indicator also stops
                // after a failed or empty fetch.
                pullToRefreshListView.onRefreshComplete();
            }

        }.execute();

    }

    //sendFile
    private boolean sendFile(final SystemMessage sendMessage) {
        if(sendMessage == null){
            CLog.d(TAG, "sendFile filePath == null");
            return false;
        }
        final User user =IShowDubbingApplication.getInstance().getUser_2();
        // Without upload_msgtoken no upload is tried, and sendAudio marks the message failed with
        // state 2.
        if(user == null || user.upload_msgtoken == null){
            CLog.d(TAG, "sendFile user == null");
            return false;
        }
        Authorizer auth  = new Authorizer();
		auth.setUploadToken(user.upload_msgtoken);
        // The storage key is the file name of the local path, and getAudioFilePath later looks for
        // that same name in the chat directory.
        String key = FilePathUtils.getFileName(sendMessage.content);
        CLog.d(TAG, "sendFile key:" + key);
		PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();
		extra.params.put("x:a", "测试中文信息");//随便写的一个key-value
		// The local path is wrapped in a Uri that has only a path component, as IO.putFile expects
		// a Uri.
		Uri url = new Uri.Builder().path(sendMessage.content).build();
		// The upload runs asynchronously; this method returns true once it has started, and the
		// result arrives in the callbacks below, with progress ignored.
		IO.putFile(this, auth, key, url, extra, new CallBack() {
			
			@Override
			public void onProcess(long current, long total) {
			}
				
			@Override
			public void onSuccess(UploadCallRet ret) {
				// The key returned by the server, not the local name, becomes the message content.
				onSuccessUpload(ret.getKey(),sendMessage);
			}
				
			@Override
			public void onFailure(CallRet ret) {
				onFailUpload(sendMessage);
			}
		});
        return true;
    }

    /**根据上传成功的文件URL再发送到消息服务器*/
    private void onSuccessUpload(String fileKey, SystemMessage sendMessage) {
        sendMessage.content = fileKey;
        // Setting isUpload makes a later resend skip the upload and only repeat sendText.
        sendMessage.isUpload = true;
        sendText(sendMessage);
    }

    /**上传失败后的处理*/
    private void onFailUpload(final SystemMessage sendMessage) {
        updataMessageList(sendMessage, 2);
    }

    /**更新发送的消息状体*/
    private void updataMessageList(SystemMessage sendMessage, int statusFail) {
        // statusFail receives 0 on success as well as 2 on failure. Every entry whose create_time
        // equals the sent message's is updated; if the list was cleared in the meantime no entry
        // matches and the result is dropped.
        for(SystemMessage msg : chatMsgs){
            if(msg.create_time == sendMessage.create_time){
                 msg.sendState = statusFail;
                xqjMessageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onReSendBtnClick(View v, SystemMessage message) {
        // Reuses the same message object, so its create_time still finds the same list entry;
        // sendState is not set back to 1 here.
        switch (message.msg_type){
            case 0:
                //重新发送文字消息
                sendText(message);
                break;
            case 2:
                //重新发送音频消息
                sendAudio(message);
                break;
        }
    }

    @Override
    public void onReppleBtnClick(View view, SystemMessage message) {
        CLog.d(TAG, "onReppleBtnClick comment.getContent:" + message.content);

        // The content description doubles as the playing flag: "isPlaying" while a button plays
        // and empty otherwise.
        final String des = view.getContentDescription().toString();
        if(des == null || des.isEmpty() || !des.equals("isPlaying")){

            // Tapping a different button stops the previous one first, so only one recording plays
            // at a time.
            if (preView != null) {
                stopPlay(preView);
                preView.setContentDescription("");
            }
            if (startPlay(message,view)) {
                view.setContentDescription("isPlaying");
                preView = view;
            }

        } else {
            stopPlay(view);
            view.setContentDescription("");
            preView = null;
        }
    }

    /**
     * 开始播放语音
     */
    private boolean startPlay(SystemMessage message, View view) {
        // On success the background becomes the ripple animation for the bubble's side, own or
        // other, and is then started.
        boolean ret = startPlayAudio(message, view);
        if (ret && view != null) {
            if(view.getId() == R.id.me_audio_repple_ibtn){
                ((ImageButton) view).setBackgroundResource(R.anim.me_audio_ripple);
            }else if(view.getId() == R.id.other_audio_repple_ibtn){
                ((ImageButton) view).setBackgroundResource(R.anim.audio_ripple);
            }
            ImageButton audioRoppleBtn = (ImageButton) view;
            AnimationDrawable animation = (AnimationDrawable) audioRoppleBtn.getBackground();
            animation.start();
        }
        return ret;
    }

    /**
     * 停止播放语音
     */
    private void stopPlay(View view) {
        if (view != null) {
            // Restores the still first-frame drawable for the side; the shared player is stopped
            // below even when view is null.
            if(view.getId() == R.id.me_audio_repple_ibtn){
                ((ImageButton) view).setBackgroundResource(R.drawable.me_audio_ripple0);
            }else if(view.getId() == R.id.other_audio_repple_ibtn){
                ((ImageButton) view).setBackgroundResource(R.drawable.audio_ripple0);
            }
        }

        stopPlayAudio();
    }

    private void stopPlayAudio() {
        AudioFileManager.getInstance().stopPlayAudioFile();
    }

    /**
     * When playback ends on its own, the player is stopped and the button AudioFileManager
     * remembers is reset. preView and the content description keep their values, so the next tap
     * on that button stops rather than plays.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            CLog.d(TAG, "onCompletionListener onCompletion");
            AudioFileManager audioFileManager = AudioFileManager.getInstance();
            if (audioFileManager != null) {
                audioFileManager.stopPlayAudioFile();

                if (audioFileManager.getView() != null) {
                    if (audioFileManager.getView().getId() == R.id.me_audio_repple_ibtn) {
                        ((ImageButton) audioFileManager.getView()).setBackgroundResource(R.drawable.me_audio_ripple0);
                    } else if (audioFileManager.getView().getId() == R.id.other_audio_repple_ibtn) {
                        ((ImageButton) audioFileManager.getView()).setBackgroundResource(R.drawable.audio_ripple0);
                    }

                }
            }
        }
    };
    /**
     * Returns false without starting anything when no path can be formed or AudioFileManager
     * refuses; the view is passed so the completion listener can reset it.
     */
    private boolean startPlayAudio(SystemMessage message, View view) {
        String audioFilePath = getAudioFilePath(message);
        if (audioFilePath  == null || audioFilePath.isEmpty()) {
            CLog.d(TAG,"startPlayAudio audioFilePath == null");
            return false;
        }

        boolean ret = AudioFileManager.getInstance().startPlayAudioFile(audioFilePath, onCompletionListener, view);
        if (!ret) {
            CLog.d(TAG, "startPlayAudio startPlayAudioFile fail");
            return false;
        }

        return true;
    }

    /**
     * Prefers a local copy in the chat directory named by content; otherwise content is appended
     * directly to the user's msglog_url.
     */
    private String getAudioFilePath(SystemMessage message) {
        String filePath = OtherUtils.getChatDirPath() + File.separator + message.content;
        if (FilePathUtils.isFileExist(filePath)) {
            CLog.d(TAG, "getAudioFilePath filePath:" + filePath);
            return filePath;
        } else {
            // 本地不存在时使用网络地址
            String audioFilePath = user.msglog_url + message.content;
            CLog.d(TAG, "getAudioFilePath audioFilePath:" + audioFilePath);
            return audioFilePath;
        }
    }

    @Override
    public void onUserLogoClick(View v, SystemMessage message) {
        if(message != null){
            // Opens the space of the current user from the user field whatever message was tapped;
            // the message only needs to be non-null.
            SpaceActivity.start(this, user.uid, user.nickname);
        }
    }

    @Override
    public void onLeftButtonClick() {
        // Returns the last listed message to the caller like the second back press, but without
        // first re-showing the category row.
        Intent intent = new Intent();
        SystemMessage message = null;
        if (chatMsgs != null && chatMsgs.size() > 0){
            message = chatMsgs.getLast();
        }
        intent.putExtra("system_message", message);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRightButtonClick() {
        clearMessageData();
    }
}
