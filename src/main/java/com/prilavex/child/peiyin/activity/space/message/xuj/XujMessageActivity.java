/*
 * Shows a conversation of system messages with the server in a pull-to-refresh list, and lets the
 * user send text or voice replies tagged with a feedback category. onCreate builds the shared
 * messages LinkedList first, then the views and the adapter over that list, and then loads the
 * first page of 20 in an AsyncTask. Pulling to refresh fetches the page at pageIndex and puts
 * messages whose id is not already shown at the head. A message the user sends is appended at the
 * tail with sendState 1. Text goes straight to NetInterface.replySystem, while voice is uploaded
 * first and then sent with the upload result as its content; the outcome sets sendState 0 or 2 on
 * the matching entry. Voice bubbles play through AudioFileManager, and playingView plus the
 * content description "isPlaying" track which bubble is animating.
 */
package com.prilavex.child.peiyin.activity.space.message.xuj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welvonor.publicutils.FileUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioFileManager;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.space.message.data.SystemMessage;
import com.prilavex.child.peiyin.activity.space.message.xuj.input.MessageSender;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.im.UnreadManager;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.Logger;
import com.qiniu.e.d;
import com.qiniu.e.e;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the adapter's ChooseGradeUnbinder.RecommendInfo2 callback for resend, ripple and avatar
 * clicks, and as the title bar's listener for its left and right buttons.
 */
public class XujMessageActivity extends BaseActivity implements View.OnClickListener, ChooseGradeUnbinder.RecommendInfo2,
        TitleBar.TitleBarListener {

    private TitleBar titleBar;

    /**
     * Null until initViews assigns it; onStart and the load callbacks post to it, so initViews
     * must have run before them.
     */
    private RTPullListView messageList = null;
    private ChooseGradeUnbinder messageAdapter;
    private MessageSender messageSender;
    /**
     * One list instance shared by the adapter, both load tasks, the send paths and
     * updateSendState. Sent messages go to the tail and older pages go to the head.
     */
    private LinkedList<SystemMessage> messages;

    private LinearLayout feedbackRow;

    /**
     * Page number for refreshes. The first load always asks for page 0 and then raises this to 1
     * if anything came back; each non-empty refresh raises it again.
     */
    private int pageIndex;
    /**
     * Filled by loadDensity and handed to the adapter.
     */
    private float density;
    /**
     * Feedback category sent with every reply. It is 0 until one of the three feedback buttons
     * sets it to 1, 2 or 3.
     */
    private int messageType = 0;

    /**
     * Carries no extras; everything is loaded after start.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, XujMessageActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xqj_message);
        // initMessageList must run before initViews because the adapter is built over messages.
        // loadSystemMessages runs last because its callback uses both the adapter and the list
        // view.
        initMessageList();
        initViews();
        loadSystemMessages();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting waits until the list has laid out, so selecting the position equal to the count
        // lands on the newest row at the bottom.
        messageList.post(new Runnable() {
            @Override
            public void run() {
                messageList.setSelection(messageAdapter.getCount());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadSystemMessages() {
        // The unread counter is cleared as soon as loading starts, whether or not the request
        // succeeds.
        UnreadManager.clearUnread("xqj_msg_unread");
        new AsyncTask<Void, Void, List<SystemMessage>>() {
            @Override
            protected List<SystemMessage> doInBackground(Void... params) {
                List<SystemMessage> messages = null;
                try {
                    // A failed request is only printed and leaves the list null, which
                    // showMessages treats like an empty page.
                    messages = NetInterface.getInstance().getSystemMessageList(0, 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (messages != null) {
                    // SystemMessage itself serves as the Comparator that orders the page before it
                    // is shown.
                    Collections.sort(messages, new SystemMessage());

                }
                return messages;
            }

            @Override
            protected void onPostExecute(List<SystemMessage> systemMessages) {
                showMessages(systemMessages);
            }

            protected void showMessages(List<SystemMessage> newMessages) {
                // A null or empty result leaves the current list and pageIndex untouched, but the
                // list still scrolls to the bottom.
                if (newMessages != null && !newMessages.isEmpty()) {
                    messages.clear();
                    messages.addAll(newMessages);
                    messageAdapter.setMessages(messages);
                    messageAdapter.notifyDataSetChanged();
                    // After a successful first load pageIndex goes from 0 to 1, so the first pull
                    // asks for page 1.
                    pageIndex++;
                }
                messageList.post(new Runnable() {
                    @Override
                    public void run() {
                        messageList.setSelection(messageAdapter.getCount());
                    }
                });
            }
        }.execute();
    }

    private void initMessageList() {
        messages = new LinkedList<>();
    }

    private float loadDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        return density;
    }

    private void initViews() {

        // The back drawable sits on the left; passing this as the listener routes the left button
        // to onLeftClick and the right button to onRightClick.
        titleBar = new TitleBar(this, getActionBar(), this,getString(R.string.xiaoqujun_title), R.drawable.back, 0, null, null);
        titleBar.init();

        messageList = (RTPullListView)findViewById(R.id.pullToRefreshListView);
        // loadDensity also stores the value in the density field as a side effect.
        messageAdapter = new ChooseGradeUnbinder(this, this, messages, loadDensity());
        messageAdapter.setMessages(messages);
        messageList.setAdapter(messageAdapter);

        initRefresh();

        feedbackRow = (LinearLayout)findViewById(R.id.feedback_ryt);
        // The three feedback buttons share onClick, which picks the category from the view id.
        findViewById(R.id.question_feedback_btn).setOnClickListener(this);
        findViewById(R.id.video_promotion_btn).setOnClickListener(this);
        findViewById(R.id.products_suggestions_btn).setOnClickListener(this);
        initSender();
    }

    private void initRefresh() {
        messageList.setonRefreshListener(new RTPullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull loads the page at the current pageIndex.
                loadMoreMessages();
            }
        });
    }

    private void initSender() {
        // Typed text arrives through textListener and recordings through voiceListener; both build
        // a message and pass it to appendMessage.
        messageSender = new MessageSender(this, textListener, null);
        messageSender.setVoiceListener(voiceListener);
    }

    @Override
    public void onClick(View v) {
        // When the login check blocks, the category and the sender title stay unchanged.
        if (LoginChecker.isBlocked(true)) {
            return ;
        }
        switch (v.getId()) {
            case R.id.question_feedback_btn:
                messageSender.setTitle(getString(R.string.question_feedback_title));
                // Choosing a category hides the row of feedback buttons and retitles the sender;
                // messageType then rides on every later reply, resends included.
                feedbackRow.setVisibility(View.GONE);
                messageType = 1;
                break;
            case R.id.video_promotion_btn:
                messageSender.setTitle(getString(R.string.video_promotion_title));
                feedbackRow.setVisibility(View.GONE);
                messageType = 2;
                break;
            case R.id.products_suggestions_btn:
                messageSender.setTitle(getString(R.string.products_suggestions_title));
                feedbackRow.setVisibility(View.GONE);
                messageType = 3;
                break;
            default:
                break;
        }
    }
    
    /**
     * Only the local list is emptied; nothing is sent to the server and pageIndex keeps its value.
     */
    private void clearMessages() {
        messages.clear();
        messageAdapter.setMessages(messages);
        messageAdapter.notifyDataSetChanged();
    }

    private void appendMessage(SystemMessage message) {
        // Update ui
        if (messages == null || message == null) return;
        if (message != null) {
            messages.addLast(message);
        }
        messageAdapter.notifyDataSetChanged();
        // Shows the new tail row and ends any refresh animation that is still running.
        messageList.setSelection(messages.size() - 1);
        messageList.onRefreshComplete();

        // Send message
        switch (message.msg_type) {
            case 0:
                sendTextMessage(message);
                break;
            case 2:
                sendMessage(message);
                break;
            default:
                break;
        }
    }

    private SystemMessage createTextMessage(String text) {
        SystemMessage message = new SystemMessage();
        // The millisecond timestamp also serves as the key that updateSendState later uses to find
        // this entry.
        message.create_time = System.currentTimeMillis();
        message.msg_type = 0;
        // Starts at 1; updateSendState later sets 0 on success or 2 on failure.
        message.sendState = 1;
        message.from_uid = UserProxy.getInstance().getUser().uid;
        message.avatar = UserProxy.getInstance().getUser().avatar;
        message.nickname = UserProxy.getInstance().getUser().nickname;
        message.content = text;
        // For text, timelen holds the character count, so "hello" gives "5".
        message.timelen = String.valueOf(text.length());
        return message;
    }


   private SystemMessage createVoiceMessage(String filePath, int duration) {
       SystemMessage message = new SystemMessage();
       message.create_time = System.currentTimeMillis();
       message.msg_type = 2;
       message.sendState = 1;
       message.from_uid = UserProxy.getInstance().getUser().uid;
       message.avatar = UserProxy.getInstance().getUser().avatar;
       message.nickname = UserProxy.getInstance().getUser().nickname;
       // Holds the local recording path until setUploadedContent replaces it with the upload
       // result.
       message.content = filePath;
       message.timelen = String.valueOf(duration);
       return message;
   }

    private void sendMessage(SystemMessage message) {
        // A message not yet uploaded starts an upload, and if the upload cannot start it is marked
        // failed at once. An already uploaded message skips the upload and is sent again with its
        // stored content.
        if (!message.isUpload) {
            boolean start = uploadFile(message);
            if (!start) {
                updateSendState(message, 2);
            }
        } else {
            setUploadedContent(message.content, message);
        }
    }

    private void sendTextMessage(SystemMessage message) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // The category is read from messageType when the background task runs, not
                    // when the message was created.
                    NetInterface.getInstance().replySystem(message.msg_type, message.content, message.timelen, messageType);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                onSent(success);
            }

            protected void onSent(Boolean success) {
                // True becomes sendState 0 and false becomes 2.
                if (success) {
                    updateSendState(message, 0);
                } else {
                    updateSendState(message, 2);
                }
            }
        }.execute();
    }

    private void loadMoreMessages() {
        new AsyncTask<Void, Void, List<SystemMessage>>() {

            @Override
            protected List<SystemMessage> doInBackground(Void... params) {
                List<SystemMessage> messages = null;
                try {
                    // Uses the page index as it stands when the task runs; it only changes later,
                    // in onPostExecute.
                    messages = NetInterface.getInstance().getSystemMessageList(pageIndex, 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (messages != null) {
                    Collections.sort(messages, new SystemMessage());

                }
                return messages;
            }

            @Override
            protected void onPostExecute(List<SystemMessage> systemMessages) {
                showMessages(systemMessages);
            }

            protected void showMessages(List<SystemMessage> newMessages) {
                if (newMessages != null && newMessages.size() > 0 && XujMessageActivity.this.messages != null) {
                    // Walking the sorted page from its end and adding each kept item at the head
                    // leaves the page in its sorted order above the rows already loaded.
                    // Duplicates are found by comparing ids against every loaded message.
                    for (int i = newMessages.size() - 1; i >= 0; i--) {
                        SystemMessage msg = newMessages.get(i);
                        boolean isDuplicateMsg = false;
                        for (SystemMessage message: XujMessageActivity.this.messages) {
                            if (msg.id == message.id) {
                                isDuplicateMsg = true;
                                break;
                            }
                        }

                        // Each kept message goes to the head in turn, from the end of the sorted
                        // page, so the page keeps its order above the loaded messages.
                        if(!isDuplicateMsg)
                            XujMessageActivity.this.messages.addFirst(newMessages.get(i));
                    }
                    messageAdapter.setMessages(XujMessageActivity.this.messages);
                    messageAdapter.notifyDataSetChanged();

                    final SystemMessage message = newMessages.get(newMessages.size() - 1);
                    // indexOf gives -1 when the last new message was a duplicate and was not
                    // added, which makes position 1 and skips the jump below; otherwise the list
                    // is moved 2 rows past it.
                    final int position = XujMessageActivity.this.messages.indexOf(message) + 2;
                    if (position > 1 && message != null && messageList != null) {
                        // Setting the adapter again resets the list before the posted setSelection
                        // moves it to the computed row.
                        messageList.setAdapter(messageAdapter);
                        messageList.clearFocus();
                        messageList.post(new Runnable() {
                            @Override
                            public void run() {
                                messageList.setSelection(position);
                            }
                        });
                    }
                    // The page index advances even when every message on the page was a duplicate.
                    pageIndex++;
                }
                // Ends the refresh animation in every case, including a failed or empty load.
                messageList.onRefreshComplete();
            }
        }.execute();
    }

    /**
     * Returns true once the upload has been handed off; the result comes later through the
     * callback, which sends the message on success and marks it failed on error.
     */
    private boolean uploadFile(final SystemMessage msg) {
        boolean start = false;
        if (msg == null) {
            Logger.log("XujMessageActivxujxujity",  "sendFile filePath == null");
        } else {
            final User user = UserProxy.getInstance().getUser();
            // With no user or no upload token it returns false, and sendMessage turns that into
            // sendState 2.
            if (user != null && user.upload_msgtoken != null) {
                com.qiniu.a.a_2 uploadManager = new com.qiniu.a.a_2();
                uploadManager.a(user.upload_msgtoken);
                // The upload key is the file name taken from the local path.
                String key = FileUtils.getFileName(msg.content);
                Logger.log("XujMessageActivxujxujity",  "sendFile key:" + key);
                d putExtra = new d();
                putExtra.a = new HashMap<String, String>();
                putExtra.a.put("x:a", "测试中文信息");

                String realFilePath = msg.content;
                // The Uri is built from the path alone, with no scheme.
                Uri uri = new Uri.Builder().path(realFilePath).build();

                com.qiniu.c.a_2.a(this, uploadManager, key, uri, putExtra, new com.qiniu.e.a_2() {

                    @Override
                    public void a(e response) {
                        // The value from response.g() becomes the message content that is sent as
                        // the reply.
                        setUploadedContent(response.g(), msg);
                    }

                    @Override
                    public void a(long current, long total) {

                    }

                    @Override
                    public void a(com.qiniu.e.b_2 error) {
                        markSendFailed(msg);
                    }

                });

                start = true;
            } else {
                Logger.log("XujMessageActivxujxujity", "sendFile user == null");
            }
        }
        return start;
    }

    /**
     * Setting isUpload before sending means a later resend after a failed reply skips the upload.
     * The message keeps msg_type 2, so replySystem receives it as a voice reply.
     */
    private void setUploadedContent(String content, SystemMessage message) {
        message.content = content;
        message.isUpload = true;
        sendTextMessage(message);
    }

    private void markSendFailed(SystemMessage newMessage) {
        updateSendState(newMessage, 2);
    }

    /**
     * Entries are matched by create_time, not by identity, so every entry with the same
     * millisecond timestamp gets the new state. The adapter is notified once per match.
     */
    private void updateSendState(SystemMessage newMessage, int sendState) {
        for (SystemMessage message : messages) {
            if (message.create_time == newMessage.create_time) {
                message.sendState = sendState;
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResendClick(View v, SystemMessage message) {
        // Uses the same dispatch as appendMessage but leaves the message where it is in the list.
        switch (message.msg_type) {
            case 0:
                sendTextMessage(message);
                break;
            case 2:
                sendMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * The bubble that is currently animating, or null when none is.
     */
    private View playingView;

    @Override
    public void onRippleClick(View v, final SystemMessage message) {
        Logger.log("XujMessageActivxujxujity",  "onReppleBtnClick comment.getContent:" + message.content);

        String descritProperty = v.getContentDescription().toString();
        // The content description serves as the playing flag. "isPlaying" means this tap stops
        // that bubble; otherwise any other playing bubble is stopped and this one starts.
        if (descritProperty != null && !descritProperty.isEmpty() && descritProperty.equals("isPlaying")) {
            stopPlayback(v);
            v.setContentDescription("");
            playingView = null;
        } else {
            if (playingView != null) {
                stopPlayback(playingView);
                playingView.setContentDescription("");
            }
            // The bubble is marked as playing only if playback actually started.
            boolean isPlaySuccess = playAudio(message, v);
            if (isPlaySuccess) {
                v.setContentDescription("isPlaying");
                this.playingView = v;
            }
        }
    }

    private boolean playAudio(SystemMessage message, View v) {
        boolean isPlaySuccess = startPlayback(message, v);
        if (isPlaySuccess && v != null) {
            // Own bubbles and other people's bubbles get different animated backgrounds. The view
            // is cast to ImageButton and its background to AnimationDrawable before the animation
            // starts.
            if (v.getId() == R.id.me_audio_repple_ibtn) {
                v.setBackgroundResource(R.drawable.me_audio_ripple);
            } else if (v.getId() == R.id.other_audio_repple_ibtn){
                v.setBackgroundResource(R.drawable.audio_ripple);
            }
            AnimationDrawable animationDrawable = (AnimationDrawable)((ImageButton)v).getBackground();
            animationDrawable.start();
        }
        return isPlaySuccess;
    }

    private void stopPlayback(View v) {
        // Clear play background
        if (v != null) {
            if (v.getId() == R.id.me_audio_repple_ibtn) {
                // Restores the still frame that matches the bubble side.
                v.setBackgroundResource(R.drawable.img_voice_right_3);
            } else if (v.getId() == R.id.other_audio_repple_ibtn){
                v.setBackgroundResource(R.drawable.img_voice_left_3);
            }
        }
        // Playback is stopped even when the view is null.
        stopAudio();
    }

    private void stopAudio() {
        AudioFileManager.getInstance().stop();
    }

    /**
     * When a file finishes, this resets the bubble held by AudioFileManager to its still frame.
     * playingView and the content description are not changed here.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Logger.log("XujMessageActivxujxujity",  "onCompletionListener onCompletion");
            AudioFileManager audioFileManager = AudioFileManager.getInstance();
            if (audioFileManager != null) {
                audioFileManager.stop();

                if (audioFileManager.getView() != null) {
                    if (audioFileManager.getView().getId() == R.id.me_audio_repple_ibtn) {
                        audioFileManager.getView().setBackgroundResource(R.drawable.img_voice_right_3);
                    } else if (audioFileManager.getView().getId() == R.id.other_audio_repple_ibtn) {
                        audioFileManager.getView().setBackgroundResource(R.drawable.img_voice_left_3);
                    }
                }
            }
        }
    };

    private boolean startPlayback(SystemMessage message, View v) {
        boolean isPlaySuccess = false;
        String audioFilePath = getAudioFilePath(message);
        // A null or empty path logs the problem and reports failure, so the caller leaves the
        // bubble unmarked.
        if (audioFilePath == null || audioFilePath.isEmpty()) {
            Logger.log("XujMessageActivxujxujity",  "startPlayAudio audioFilePath == null");
        } else {
            // Start audio file
            boolean isStartPlayAudioFileSuccess = AudioFileManager.getInstance().play(audioFilePath, completionListener, v);
            if (!isStartPlayAudioFileSuccess) {
                Logger.log("XujMessageActivxujxujity",  "startPlayAudio startPlayAudioFile fail");
            } else {
                isPlaySuccess = true;
            }
        }
        return isPlaySuccess;
    }

    private String getAudioFilePath(SystemMessage message) {
        // Looks for the file in the download directory first, joining that directory, the
        // separator and the message content.
        String filePath = JsonCacheUtils.getDownloadDir()+ File.separator + message.content;
        boolean isDownloadFileExist = FileUtils.fileExists(filePath);
        String audioFilePath;
        if (isDownloadFileExist) {
            audioFilePath = filePath;
            Logger.log("XujMessageActivxujxujity",  "getAudioFilePath filePath:" + filePath);
        } else { //该录音文件不存在存储卡上，到网络上去获取录音文件
            // If no local copy exists, the user's msglog_url plus the content is used as the
            // playback address.
            audioFilePath = UserProxy.getInstance().getUser().msglog_url + message.content;
            Logger.log("XujMessageActivxujxujity",  "getAudioFilePath audioFilePath:" + audioFilePath);
        }
        return audioFilePath;
    }

    @Override
    public void onAvatarClick(View v, SystemMessage message) {
        if (message != null) {
            // Opens the space using the logged-in user's uid and nickname, not fields of the
            // clicked message.
            SpaceNavigator.openSpace(this, UserProxy.getInstance().getUser().uid, UserProxy.getInstance().getUser().nickname);
        }
    }

    // Sends a text message entered by the user
    private MessageSender.TextListener textListener = new MessageSender.TextListener() {

        @Override
        public void onTextSend(String text) {
            // The message is created with sendState 1 before it is shown and sent.
            SystemMessage newMessage = createTextMessage(text);
            appendMessage(newMessage);
        }
    };

    // Sends a voice message recorded by the user
    private MessageSender.VoiceListener voiceListener = new MessageSender.VoiceListener() {

        @Override
        public void onVoiceSend(String filePath, int duration) {
            // The duration becomes timelen and the recording path becomes content until the upload
            // finishes.
            SystemMessage newMessage = createVoiceMessage(filePath, duration);
            appendMessage(newMessage);
        }

    };

    @Override
    public void finishWithResult() {
        Intent intent = new Intent();
        SystemMessage lastMessage = null;
        if (messages != null && messages.size() > 0) {
            lastMessage = messages.getLast();
        }
        intent.putExtra("system_message", lastMessage);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRightClick() {
        // The right title button only clears the list on screen.
        clearMessages();
    }

    @Override
    public void onLeftClick() {
        // The left title button finishes without setting a result.
        finish();
    }
}
