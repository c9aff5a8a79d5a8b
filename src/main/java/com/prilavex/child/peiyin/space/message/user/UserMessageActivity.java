/*
 * Shows and drives a one-to-one chat between the signed-in user and one other user. It pages
 * messages from the local database 20 at a time and keeps them in one shared linked list that the
 * adapter also renders. Text is sent straight through UserMessageControl. Audio is first uploaded
 * with the Qiniu IO client, and the returned key is attached before the message is sent. Send
 * results and incoming or echoed messages arrive as callbacks or broadcasts and are turned into
 * Handler messages, so list updates run in one place. Messages are matched by create time before
 * the server id exists and by id afterwards; state 1 marks a fresh outgoing message, 0 a confirmed
 * send and 2 a failure.
 */
package com.prilavex.child.peiyin.space.message.user;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.SystemUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.contactor.Contactor;
import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.space.message.user.panel.UerInputPanelHelper;
import com.prilavex.child.peiyin.space.message.xuj.RTPullListView;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class UserMessageActivity extends BaseActivity implements UserMessageAdapter.OnBtnClickListener, IUserMessageControl, BroadCastReceiverUtil.OnReceiveBroadcast,
    DeleteUserMessageTask.IResultSuccess, ActionBarViewHelper.OnActionBarButtonClick{
    
    /**
     * Handler what-codes: broadcasts of incoming messages map to 6, send echoes to 7, and send
     * callbacks (success or failure) to 19.
     */
    private static final int UI_MSG_RECEIVE_MESSAGE = 6;
    private static final int UI_MSG_SEND_MESSAGE = 7;
    private static final int UI_MSG_TEXT_OUT_OF_LIMIT = 18;
    private static final int UI_MSG_SEND_FAIL = 19;
    private static final int UI_MSG_RESEND = 12;
    protected static final String TAG = "UserMessageActivity";
    private UIThreadMsgHandler handler;
    private RTPullListView pullToRefreshListView = null;
    private UserMessageAdapter userMessageAdapter;
    /**
     * The list object the adapter renders, so in-place edits show after notifyDataSetChanged; its
     * head element's create time is the anchor for loading earlier pages.
     */
    private LinkedList<ChatMessage> chatMsgs;
    private String userId;
    private String avatarUrl;
    private String nickName;
    private UerInputPanelHelper inputPanel;
    private float density;
    /**
     * A list-view position that counts the header row, so data index = deletePos - 1 and 0 is
     * never a message.
     */
    private int deletePos;
    private SimpleAlertDialog clearDialog,deleteDialog;
    private User user;
    private UserMessageControl userMessageControl;
    private ActionBarViewHelper actionBarViewHelper;
    private DataBaseHelper databaseHelper;
    /**
     * The peer's user id concatenated with the account uid; for example, userId "52" and uid 7
     * give "527".
     */
    private String contactorId;
    private BroadcastReceiver broadcastReceiver;
    /**
     * True when the screen was opened with the notify flag; leaving then starts MainActivity
     * instead of only updating the contactor state.
     */
    private boolean isNotify;
    /**
     * Packs the conversation's seed message under "chatMessage"; getIntentData reads the peer's
     * id, name and avatar from it.
     */
    public  static  Intent createIntent(Context context ,ChatMessage chatMessage){
        Intent intent = new Intent(context ,UserMessageActivity.class);
        intent.putExtra("chatMessage" ,chatMessage);
        return  intent;
    }

    /**
     * Same as above, plus the notify flag that changes back navigation.
     */
    public static  Intent createIntent(Context context ,ChatMessage chatMessage, boolean isNotify){
        Intent intent = new Intent(context ,UserMessageActivity.class);
        intent.putExtra("chatMessage" ,chatMessage);
        intent.putExtra("isNotify",isNotify);
        return  intent;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        init();
        findViews();
        loadData();
    }
    
    @Override
    protected void onStart() {
       super.onStart();
       // Posted so the scroll happens after the list has laid out; selecting position getCount()
       // lands on the newest row.
       pullToRefreshListView.post(new Runnable() {            
            @Override
            public void run() {
                pullToRefreshListView.setSelection(userMessageAdapter.getCount());        
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        // Releases the receiver registered in init so broadcasts stop reaching a destroyed screen.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(this, broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Marks the conversation read, then loads the newest 20 stored messages; an empty or null
     * result leaves the current list untouched rather than clearing it.
     */
    private void loadData() {
        // 获取数据库中联系人与该用户的消息并显示
        databaseHelper.updateContactorUnreadCount(contactorId, 0);
        List<ChatMessage> messageList = databaseHelper.findMessageListByUserId(String.valueOf(user.uid), userId, 20);
        if (messageList != null && !messageList.isEmpty()) {
            chatMsgs.clear();
            chatMsgs.addAll(messageList);
            // 先排序再显示
            Collections.sort(chatMsgs, new ChatMessage());
            userMessageAdapter.setDataList(chatMsgs);
        }
    }


    private void init() {
        // The user is read before getIntentData because contactorId is built from user.uid.
        user = IShowDubbingApplication.getInstance().getUser_2();
        getIntentData(user);
        chatMsgs = new LinkedList<ChatMessage>();
        userMessageControl = new UserMessageControl(this, user, this);
        // A no-argument Handler binds to the looper of the creating thread, which is the main
        // thread here because init runs from onCreate.
        handler = new UIThreadMsgHandler(this);
        databaseHelper = DataBaseHelper.getInstance();
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(this, new String[] {"com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW", "com.prilavex.child.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW"}, this);
    }
    
    /**
     * Besides returning the density, stores it in the density field; the adapter receives it when
     * it is built.
     */
    private float getDesity(){
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        density = metric.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        return density;
    }
    
    /**
     * Each early return leaves userId, nickName, avatarUrl and contactorId null, and later queries
     * then run with null values.
     */
    private void getIntentData(User user) {
        if (user == null) {
            CLog.d(TAG, "getIntentData user == null");
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            CLog.d(TAG, "getIntentData intent == null");
            return;
        }
        ChatMessage chatMessage = (ChatMessage)intent.getSerializableExtra("chatMessage");
        if (chatMessage == null) {
            CLog.d(TAG, "getIntentData chatMessage == null");
            return;
        }
        isNotify = intent.getBooleanExtra("isNotify",false);
        avatarUrl = chatMessage.getUserAvatarUrl();
        nickName = chatMessage.getUserName();
        userId=  chatMessage.getUserId();
        contactorId = userId + user.uid;
    }
    
    /**
     * The action bar gets a back icon on the left and a clear label on the right, which feed
     * onLeftButtonClick and onRightButtonClick.
     */
    private void findViews() {
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this
            , nickName, R.drawable.back, 0, null, getString(R.string.clear_text));
        actionBarViewHelper.show();
        pullToRefreshListView = (RTPullListView) findViewById(R.id.pullToRefreshListView);
        // The adapter is built on the same chatMsgs instance, so every later add, remove or sort
        // on chatMsgs is what the list shows.
        userMessageAdapter = new UserMessageAdapter(this, user, this, chatMsgs, this.getDesity());
        userMessageAdapter.setDataList(chatMsgs);
        pullToRefreshListView.setAdapter(userMessageAdapter);
        setListViewInfo();
        setPanelHelper();
        clearDialog = new SimpleAlertDialog(this, clearButtonClick, getString(R.string.clear_tip_title));
        deleteDialog = new SimpleAlertDialog(this, deleteButtonClick, getString(R.string.delete_tip_title));
    }
    
    private void setListViewInfo() {
        // Pull-down loads up to 20 messages older than the current first one; onRefreshComplete
        // runs on every path, so the indicator stops even when nothing is loaded.
        pullToRefreshListView.setonRefreshListener(new RTPullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 加载数据库20条消息
                if (!chatMsgs.isEmpty()) {
                    ChatMessage chatMessage = chatMsgs.getFirst();
                    if (chatMessage != null) {
                    List<ChatMessage> messageList = databaseHelper
                        .findMessageListByUserId(user.uid + "", userId, 20, chatMessage.getCreateTime());
                        if (messageList != null && messageList.size() > 0) {
                            if (chatMsgs != null) {
                                addMessageList(messageList);
                            }
                        }
                    }
                }
                pullToRefreshListView.onRefreshComplete();
            }
        });
        pullToRefreshListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position passed here includes the header row, so deleteMessageData subtracts
                // one.
                deletePos = position;
                deleteDialog.show();
                return true;
            }
        });
        pullToRefreshListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

            @Override
            public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                
            }
        });
       
    }
    
    /**
     * Merges an older page without duplicates by comparing ids against every held message (a
     * nested scan), then re-sorts so head insertion cannot break the order.
     */
    private void addMessageList(List<ChatMessage> messageList) {
        if(messageList != null){
            for(int i = 0; i < messageList.size(); i++){
                ChatMessage message = messageList.get(i);
                boolean isEqual = false;
                for(ChatMessage msg : chatMsgs){
                    if(message.getId().equals(msg.getId())){
                        isEqual = true;
                        break;
                    }
                }
                if(!isEqual){
                    chatMsgs.addFirst(messageList.get(i));
                }
            }
            Collections.sort(chatMsgs, new ChatMessage());
            userMessageAdapter.setDataList(chatMsgs);
            userMessageAdapter.notifyDataSetChanged();
            final int lastIndex;
            // Uses the first message of the page as the scroll anchor; for example, if it sorts to
            // index 19, the list jumps to position 21, which also accounts for the header row.
            ChatMessage message = messageList.get(0);
            int tempInt = chatMsgs.indexOf(message);
            lastIndex = tempInt + 2;
            // indexOf returns -1 when the anchor was skipped as a duplicate, which gives lastIndex
            // 1 and means no scroll.
            if (lastIndex > 1) {
                if (message == null)
                    return;
                if (pullToRefreshListView != null) {
                    // Re-setting the adapter resets the scroll position, and the posted
                    // setSelection then restores the view near the old top.
                    pullToRefreshListView.setAdapter(userMessageAdapter);
                    pullToRefreshListView.clearFocus();
                    pullToRefreshListView.post(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshListView.setSelection(lastIndex);
                        }
                    });
                }

            }
        }
    }

    
    private void setPanelHelper(){
        // Wires the send-text and send-audio callbacks of the input panel to this screen's send
        // flow.
        inputPanel = new UerInputPanelHelper(this, onSendBtnClickListener, null);     
        inputPanel.setSendAudioBtnClickListener(onSendAudioBtnClickListener);
    }
    
    
    /**
     * Confirming clears the whole conversation; cancelling does nothing here.
     */
    private SimpleAlertDialog.onButtonClick clearButtonClick = new SimpleAlertDialog.onButtonClick() {
        
        @Override
        public void onPosBtnClick() {
            clearMessageData();
        }
        
        @Override
        public void onNegBtnClick() {
            
        }
    };

    /**
     * Confirming deletes the single message chosen through deletePos.
     */
    private SimpleAlertDialog.onButtonClick deleteButtonClick = new SimpleAlertDialog.onButtonClick() {

        @Override
        public void onPosBtnClick() {
            deleteMessageData();
        }

        @Override
        public void onNegBtnClick() {

        }
    };
    
    /**
     * Receives the recorded file's path and length, builds an outgoing audio message and sends it
     * the same way as text.
     */
    private UerInputPanelHelper.ISendAudioBtnClickListener onSendAudioBtnClickListener = new UerInputPanelHelper.ISendAudioBtnClickListener() {

        @Override
        public void onSendAudioBtnClick(String recordFilePath, int recordLen) {
            ChatMessage sendMessage = creatAudioMsg(recordFilePath, recordLen);
            handleSendMsg(sendMessage);
        }
    };
    
    private UerInputPanelHelper.ISendBtnClickListener onSendBtnClickListener = new UerInputPanelHelper.ISendBtnClickListener() {
        
        @Override
        public void onSendBtnClick(String editTextContent) {
            ChatMessage sendMessage = creatTextMsg(editTextContent);
            handleSendMsg(sendMessage);
        }
    };
    
    /**
     * Only the first down event of a back press acts, so a held key does not finish twice; super
     * still runs afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
            && event.getAction() == KeyEvent.ACTION_DOWN
            && event.getRepeatCount() == 0) {
            if(!isNotify){
                updateContactorMessage();
            } else {
                startActivity(new Intent(this,MainActivity.class));
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks up to 1000 stored messages and, at the first one in state 2, marks the contactor as
     * state 2; when none failed, the contactor is left unchanged.
     */
    private void updateContactorMessage() {
        List<ChatMessage> msgList = databaseHelper.findMessageListByUserId(String.valueOf(user.uid), userId, 1000);
        if(msgList != null && !msgList.isEmpty()) {
            for(ChatMessage msg : msgList) {
                if(msg.getState() == 2) {
                    databaseHelper.updateContactorState(contactorId, 2);
                    return;
                }
            }
        }
    }
    
    /**
     * 删除单条数据
     */
    private void deleteMessageData() {
        // Position 0 is the header row, so it maps to no message.
        if (deletePos < 1) {
            return;
        }
        // For example, list position 3 maps to data index 2.
        ChatMessage msg = (ChatMessage) userMessageAdapter.getDataList().get(deletePos - 1);
        if (msg != null) {
            databaseHelper.deleteGroupMessageById(msg.getId());
        }
        userMessageAdapter.getDataList().remove(msg);
        userMessageAdapter.notifyDataSetChanged();
        // Deleting the last message also removes the conversation's contactor entry.
        if(userMessageAdapter.getDataList().isEmpty()) {//清除与该联系人的所有消息
            databaseHelper.clearContactor(contactorId);
        }
        // Asks the server to delete by message id; the empty string fills the user-id slot, which
        // clearMessageData uses instead.
        new DeleteUserMessageTask(this, true,"", String.valueOf(msg.getMsgId()), this);
    }



    /**
     * 清除与该用户所有聊天记录
     */
    private void clearMessageData() {
        // Clears local rows, the contactor entry and the in-memory list, then asks the server to
        // delete the whole conversation by peer id with an empty message id.
        databaseHelper.deleteMessageListByType(String.valueOf(user.uid), userId);
        databaseHelper.clearContactor(contactorId);
        chatMsgs.clear();
        userMessageAdapter.setDataList(chatMsgs);
        userMessageAdapter.notifyDataSetChanged();
        new DeleteUserMessageTask(this, true, userId, "", this);
    }


    /**
     * Type 0 is text. It starts in state 1 and is marked read and outgoing (receive false).
     * dataLen is the character count, so "hello" gives "5", and createTime is the key used to
     * match this object until a server id exists.
     */
    private ChatMessage creatTextMsg(String editTextContent) {
        ChatMessage sendMsg = new ChatMessage();
        sendMsg.setAccountName(user.uid + "");
        sendMsg.setCreateTime(System.currentTimeMillis());
        sendMsg.setType(0);
        sendMsg.setState(1);
        sendMsg.setReaded(true);
        sendMsg.setUpdate(true);
        sendMsg.setContent(editTextContent);
        sendMsg.setDataLen(editTextContent.length() + "");
        sendMsg.setReceive(false);
        sendMsg.setUserType(0);
        sendMsg.setUserId(userId);
        sendMsg.setUserName(nickName);
        sendMsg.setUserAvatarUrl(avatarUrl);
        return sendMsg;
    }
    
    /**
     * Type 2 is audio. The content holds the local recording path until onSuccessUpload swaps it
     * for the bare file name, and dataLen holds the recording length.
     */
    private ChatMessage creatAudioMsg(String recordFilePath, int recordLen) {
        ChatMessage sendMsg = new ChatMessage();
        sendMsg.setAccountName(user.uid + "");
        sendMsg.setCreateTime(System.currentTimeMillis());
        sendMsg.setType(2);
        sendMsg.setReaded(true);
        sendMsg.setUpdate(true);
        sendMsg.setState(1);
        sendMsg.setContent(recordFilePath);
        sendMsg.setDataLen(recordLen + "");
        sendMsg.setReceive(false);
        sendMsg.setUserId(userId);
        sendMsg.setUserType(0);
        sendMsg.setUserName(nickName);
        sendMsg.setUserAvatarUrl(avatarUrl);
        return sendMsg;
    }
    
    /**
     * The message is appended and shown before sending, so it appears right away in state 1 and
     * later updates only change its state and id.
     */
    private void handleSendMsg(ChatMessage sendMessage) {
        if (chatMsgs != null && sendMessage != null) {   
            if (sendMessage != null) {
                chatMsgs.addLast(sendMessage);
            }
            userMessageAdapter.notifyDataSetChanged();
            pullToRefreshListView.setSelection(chatMsgs.size() - 1);
            pullToRefreshListView.onRefreshComplete();
            // Only types 0 and 2 are sent; any other type stays in the list without a send.
            switch (sendMessage.getType()) {
                case 0:
                    sendText(sendMessage);
                    break;
                case 2:
                    sendAudio(sendMessage);
                    break;
            }
            LOG_MSG(sendMessage);
        }
    }

    /**
     * A message that already has a file key was uploaded before (a resend), so it skips the upload
     * and goes straight to sending.
     */
    private void sendAudio(ChatMessage sendMessage) {
        if (sendMessage.getFileKey() != null && !sendMessage.getFileKey().isEmpty()) {
            onSuccessUpload(sendMessage.getFileKey(), sendMessage);
            return;
        }
        // -1 means the upload never started; an upload that starts and then fails is reported
        // later through onFailUpload.
        if (sendFile(sendMessage) == -1) {
            updataSendFail(sendMessage);
        }
    }

    /**
     * Matches by create time because an unsent message may have no id yet; each match goes to
     * state 2 so the row shows as failed.
     */
    private void updataSendFail(ChatMessage sendMessage) {
        for(ChatMessage msg : chatMsgs){
            if(msg.getCreateTime() == sendMessage.getCreateTime()){
                msg.setState(2);
                userMessageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the id returned by sendMessage on the message and copies the list entry's state into
     * it; when the message is itself the list entry, as from handleSendMsg, this updates it in
     * place.
     */
    private void sendText(ChatMessage message) {
        if (userMessageControl != null) { 
            String id = userMessageControl.sendMessage(message);
            for(ChatMessage msg : chatMsgs){
                if(msg.getCreateTime() == message.getCreateTime()){
                    message.setState(msg.getState());
                    message.setId(id);
                    userMessageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    

    /**
     * Handles a send echo broadcast by id rather than create time; entries without an id yet are
     * skipped, and only the first match takes the new state.
     */
    private void handleSendComplete(Message msg) {
        ChatMessage message = (ChatMessage) msg.obj;
        if (message != null) {
            for (ChatMessage mes : chatMsgs) {
                if (mes.getId() != null) {
                    if (mes.getId().equals(message.getId())) {
                        mes.setState(message.getState());
                        break;
                    }
                }

            }

            LOG_MSG(message);
        }
        LOG_MSG_LIST(chatMsgs);
        userMessageAdapter.setDataList(chatMsgs);
        userMessageAdapter.notifyDataSetChanged();
        pullToRefreshListView.setSelection(userMessageAdapter.getCount());
        
    }

    /**
     * Handles both outcomes despite its name: isSendOk true gives state 0 and false gives 2. index
     * is the message's create time, and the match is saved to both the message and the contactor
     * tables.
     */
    private void handleSendFail(Message msg) {
        int state;
        Bundle bundle = msg.getData();
        if (bundle != null) {
            long index = bundle.getLong("index");
            boolean isSendOk = bundle.getBoolean("isSendOk");
            if (isSendOk) {
                state = 0;
            } else {
                state = 2;
            }
            if (chatMsgs != null) {
                for (ChatMessage mes : chatMsgs) {
                    if (mes.getCreateTime() == index) {
                        mes.setState(state);
                        databaseHelper.saveOrUpdateMessage(mes);
                        databaseHelper.saveOrUpdateContactor(getContactorFromChatMessage(mes));
                        break;
                    }
                }
            } 
           
            userMessageAdapter.setDataList(chatMsgs);
            userMessageAdapter.notifyDataSetChanged();
            pullToRefreshListView.setSelection(userMessageAdapter.getCount());
        }
    }
    
    /**
     * Builds the contactor id the same way as getIntentData, so it saves onto the same row.
     */
    private Contactor getContactorFromChatMessage(ChatMessage message) {
        Contactor contactor = new Contactor();
        contactor.setContactorId(message.getUserId() + user.uid);
        contactor.setUserId(message.getUserId());
        contactor.setNickName(message.getUserName());
        contactor.setUserAvatarUrl(message.getUserAvatarUrl());
        contactor.setMsgtype(message.getType());
        contactor.setCreateTime(message.getCreateTime());
        contactor.setContent(message.getContent());
        contactor.setState(message.getState());
        contactor.setAccountName(String.valueOf(user.uid));
        contactor.setUnreadCount(message.getUnreadCount());
        return contactor;
    }
    
    /**
     * Debug dump of every field of every held message.
     */
    private void LOG_MSG_LIST(LinkedList<ChatMessage> chatMsgs) {
        for (ChatMessage message : chatMsgs) {
            CLog.d(TAG, "LOG_MSG_LIST id:" + message.getId());
            CLog.d(TAG, "LOG_MSG_LIST MsgId:" + message.getMsgId());
            CLog.d(TAG, "LOG_MSG_LIST AccountName:" + message.getAccountName());
            CLog.d(TAG, "LOG_MSG_LIST CreateTime:" + message.getCreateTime());
            CLog.d(TAG, "LOG_MSG_LIST Update:" + message.isUpdate());
            CLog.d(TAG, "LOG_MSG_LIST Readed:" + message.isReaded());
            CLog.d(TAG, "LOG_MSG_LIST Receive:" + message.isReceive());
            CLog.d(TAG, "LOG_MSG_LIST Type:" + message.getType());
            CLog.d(TAG, "LOG_MSG_LIST Content:" + message.getContent());
            CLog.d(TAG, "LOG_MSG_LIST DataLen:" + message.getDataLen());
            CLog.d(TAG, "LOG_MSG_LIST FileKey:" + message.getFileKey());
            CLog.d(TAG, "LOG_MSG_LIST UserId:" + message.getUserId());
            CLog.d(TAG, "LOG_MSG_LIST UserType:" + message.getUserType());
            CLog.d(TAG, "LOG_MSG_LIST UserName:" + message.getUserName());
            CLog.d(TAG, "LOG_MSG_LIST UserAvatarUrl:" + message.getUserAvatarUrl());
            CLog.d(TAG, "LOG_MSG_LIST State:" + message.getState());
        }
    }
    
    /**
     * Debug dump of every field of one message.
     */
    private void LOG_MSG(ChatMessage message) {
        CLog.d(TAG, "ChatMessage id:" + message.getId());
        CLog.d(TAG, "ChatMessage MsgId:" + message.getMsgId());
        CLog.d(TAG, "ChatMessage AccountName:" + message.getAccountName());
        CLog.d(TAG, "ChatMessage CreateTime:" + message.getCreateTime());
        CLog.d(TAG, "ChatMessage Update:" + message.isUpdate());
        CLog.d(TAG, "ChatMessage Readed:" + message.isReaded());
        CLog.d(TAG, "ChatMessage Receive:" + message.isReceive());
        CLog.d(TAG, "ChatMessage Type:" + message.getType());
        CLog.d(TAG, "ChatMessage Content:" + message.getContent());
        CLog.d(TAG, "ChatMessage DataLen:" + message.getDataLen());
        CLog.d(TAG, "ChatMessage FileKey:" + message.getFileKey());
        CLog.d(TAG, "ChatMessage UserId:" + message.getUserId());
        CLog.d(TAG, "ChatMessage UserType:" + message.getUserType());
        CLog.d(TAG, "ChatMessage UserName:" + message.getUserName());
        CLog.d(TAG, "ChatMessage UserAvatarUrl:" + message.getUserAvatarUrl());
        CLog.d(TAG, "ChatMessage State:" + message.getState());
    }
    
    /**
     * Drops broadcasts for other conversations; a shown message resets the unread count to 0
     * because the user is looking at it.
     */
    private void handleReceiveMessage(ChatMessage receiveMsg) {
        if (receiveMsg == null) {
            CLog.d(TAG, "handleReceiveMessage receiveMsg == null");
            return;
        }
        if (receiveMsg.getUserId() == null) {
            CLog.d(TAG, "handleReceiveMessage receiveMsg.getUserId() == null");
            return;
        }
        if (!receiveMsg.getUserId().equals(userId)) {
            CLog.d(TAG, "handleReceiveMessage ");
            return;
        }
        if (chatMsgs != null && userMessageAdapter != null) {
            chatMsgs.addLast(receiveMsg);
            userMessageAdapter.notifyDataSetChanged();
            pullToRefreshListView.setSelection(userMessageAdapter.getCount());
        }
        databaseHelper.updateContactorUnreadCount(contactorId, 0);
    }
    
    /**
     * Static and weakly referencing the activity so queued messages don't keep a finished screen
     * alive; once the activity is collected, messages are dropped.
     */
    static class UIThreadMsgHandler extends Handler {
        WeakReference<UserMessageActivity> mActivity;
        Dialog waittingDialog;
        UIThreadMsgHandler(UserMessageActivity activity) {
            if (activity != null) {
                mActivity = new WeakReference<UserMessageActivity>(activity);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            UserMessageActivity userMessageActivity = mActivity.get();
            if (userMessageActivity != null) {
                switch (msg.what) {
                    case UI_MSG_RECEIVE_MESSAGE:
                        ChatMessage receiveMsg = (ChatMessage) msg.obj;
                        userMessageActivity.handleReceiveMessage(receiveMsg);
                        break;
                    case UI_MSG_SEND_MESSAGE :
                        userMessageActivity.handleSendComplete(msg);
                        break;

                    case UI_MSG_SEND_FAIL :
                        userMessageActivity.handleSendFail(msg);
                        break;
                    default:
                        break;
                }
            }
        }
    }
    
    /**
     * Returns 0 once the upload is started, not when it succeeds; -1 only when there is no
     * message, user or upload token. The storage key is the file name of the local path.
     */
    private int sendFile(ChatMessage sendMessage) {
        if (sendMessage == null) {
            CLog.d(TAG, "sendFile filePath == null");
            return -1;
        }
        User user = IShowDubbingApplication.getInstance().getUser_2();
        if (user == null || user.upload_msgtoken == null) {
            CLog.d(TAG, "sendFile user == null");
            return -1;
        }
        Authorizer auth = new Authorizer();
        auth.setUploadToken(user.upload_msgtoken);
        String key = FilePathUtils.getFileName(sendMessage.getContent());
        CLog.d(TAG, "sendFile key:" + key);
        PutExtra extra = new PutExtra();
        extra.params = new HashMap<String, String>();
        extra.params.put("x:a", getResources().getString(R.string.intl_text_message));
        // Builds a path-only Uri from the local file path for the uploader.
        Uri url = new Uri.Builder().path(sendMessage.getContent()).build();
        IO.putFile(this, auth, key, url, extra, new CallBack() {

            @Override
            public void onProcess(long current, long total) {

            }

            @Override
            public void onSuccess(UploadCallRet ret) {
                // The key returned by the server, not the local one, is attached to the message.
                onSuccessUpload(ret.getKey(), sendMessage);
            }

            @Override
            public void onFailure(CallRet ret) {
                onFailUpload(sendMessage);
            }
        });
        return 0;
    }

    /**
     * Attaches the key and replaces the local path with its bare file name (for example, a path
     * ending in "rec1.amr" becomes "rec1.amr"), so getAudioFilePath can rebuild it later. It then
     * sends and copies the state and id onto the list entry that has the same create time.
     */
    private void onSuccessUpload(String key, ChatMessage sendMessage) {
        sendMessage.setFileKey(key);
        String fileName = FilePathUtils.getFileName(sendMessage.getContent());
        sendMessage.setContent(fileName);
        if (userMessageControl != null) {
            String id = userMessageControl.sendMessage(sendMessage);
            for(ChatMessage msg : chatMsgs){
                if(msg.getCreateTime() == sendMessage.getCreateTime()){
                    msg.setState(sendMessage.getState());
                    msg.setId(id);
                    userMessageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void onFailUpload(ChatMessage sendMessage) {
        updataSendFail(sendMessage);
    }

    /**
     * The stored copy is deleted by id first, because the resend creates its record afresh; audio
     * that already has a file key skips the upload.
     */
    @Override
    public void onReSendBtnClick(View v, final ChatMessage comment) {
        databaseHelper.deleteGroupMessageById(comment.getId());
        switch (comment.getType()) {
            case 2 :
                sendAudio(comment);
                break;
            case 0:
                sendText(comment);
                break;

            default:
                break;
        }
    }

    /**
     * The audio button currently animating; at most one plays at a time.
     */
    private View preView;
    @Override
    public void onReppleBtnClick(View view, final ChatMessage comment) {
        if (databaseHelper != null) {
            databaseHelper.updataUserMessageReaded(comment.getId());
        }
        CLog.d(TAG,"onReppleBtnClick comment.getContent:"+comment.getContent());
        CLog.d(TAG,"onReppleBtnClick comment.getFileKey:"+comment.getFileKey());
        String des = view.getContentDescription().toString();
        if(des != null && !des.isEmpty() && des.equals("isPlaying")){
            stopPlay(view);
            view.setContentDescription("");
            preView = null;
            return;
        }
        if (preView != null) {
            stopPlay(preView);
            preView.setContentDescription("");
        }
        boolean ret = startPlay(comment, view);
        if(ret) {
            view.setContentDescription("isPlaying");
            preView = view;
        }
    }
    /**
     * Only after playback starts does it set the animation that matches the side (own or other),
     * then starts it; the cast assumes the background is an AnimationDrawable.
     */
    private boolean startPlay(ChatMessage comment, View view) {
        boolean ret = startPlayAudio(comment, view);
        if(ret && view!=null) {
            if (view.getId()==R.id.me_audio_repple_ibtn) {
                ((ImageButton)view).setBackgroundResource(R.anim.me_audio_ripple);
            } else if (view.getId()==R.id.other_audio_repple_ibtn) {
                ((ImageButton)view).setBackgroundResource(R.anim.audio_ripple);
            }
            ImageButton audioRoppleBtn = (ImageButton) view;
            AnimationDrawable animation = (AnimationDrawable) audioRoppleBtn.getBackground();
            animation.start();
        }
        return ret;
    }


    /**
     * Restores the still first frame for the side, then stops the shared player.
     */
    private void stopPlay(View view) {
        if (view!=null) {
            if (view.getId()==R.id.me_audio_repple_ibtn) {
                ((ImageButton)view).setBackgroundResource(R.drawable.me_audio_ripple0);              
            } else if (view.getId()==R.id.other_audio_repple_ibtn) {
                ((ImageButton)view).setBackgroundResource(R.drawable.audio_ripple0);         
            }
        }
        stopPlayAudio();
    }
    
    private void stopPlayAudio() {
        AudioFileManager.getInstance().stopPlayAudioFile();
    }
    
    /**
     * The view is handed to AudioFileManager so the completion listener can find and reset it
     * later.
     */
    private boolean startPlayAudio(ChatMessage message, View view) {
        String audioFilePath = getAudioFilePath(message);
        if (audioFilePath == null || audioFilePath.isEmpty()) {
            CLog.d(TAG,"startPlayAudio audioFilePath == null");
            return false;
        }
        boolean ret = AudioFileManager.getInstance().startPlayAudioFile(
            audioFilePath, onCompletionListener, view);
        if(!ret) {
            CLog.d(TAG,"startPlayAudio startPlayAudioFile fail");
            return false;
        }
        return true;
    }
    
    /**
     * On natural end, stops the player, resets the stored view's frame and its "isPlaying" mark,
     * and clears preView so the next tap starts fresh.
     */
    private  MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            CLog.d(TAG,"onCompletionListener onCompletion");
            if(AudioFileManager.getInstance() != null){
                AudioFileManager.getInstance().stopPlayAudioFile();
                if(AudioFileManager.getInstance().getView()!=null) {
                    if (AudioFileManager.getInstance().getView().getId()==R.id.me_audio_repple_ibtn) {
                        ((ImageButton)AudioFileManager.getInstance().getView()).setBackgroundResource(R.drawable.me_audio_ripple0);                       
                    } else if (AudioFileManager.getInstance().getView().getId()==R.id.other_audio_repple_ibtn) {
                        ((ImageButton)AudioFileManager.getInstance().getView()).setBackgroundResource(R.drawable.audio_ripple0);                      
                    }
                    AudioFileManager.getInstance().getView().setContentDescription("");
                    preView = null;
                }
            }
        }
    };
    
    /**
     * Prefers a local copy in the chat directory; otherwise it joins the user's msglog_url with
     * the content, so "rec1.amr" falls back to that prefix followed by "rec1.amr".
     */
    private String getAudioFilePath(ChatMessage message) {
        String filePath = OtherUtils.getChatDirPath() + File.separator + message.getContent();
        if (FilePathUtils.isFileExist(filePath)) {
            CLog.d(TAG,"getAudioFilePath filePath:"+filePath);
            return filePath;
        }
        filePath = user.msglog_url + message.getContent();
        CLog.d(TAG,"getAudioFilePath audioFilePath:"+filePath);
        return filePath;
    }

    /**
     * For incoming messages, the peer id is parsed from a string, and a non-numeric id keeps -1,
     * so no navigation happens; for outgoing messages, the user's own profile opens.
     */
    @Override
    public void onUserLogoClick(View v, ChatMessage comment) {
        //跳转到用户
        if(comment != null) {
            int id = -1;
            String name = null;
            if (comment.isReceive()) {//对方
                try {
                    id = Integer.valueOf(comment.getUserId());
                } catch (NumberFormatException e) {
                }
                name = comment.getUserName();
            }  else {//自己
                id = user.uid;
                name = user.nickname;
            }
            if (id!=-1) {
                SpaceActivity.start(this, id, name);
            }
        }
    }

    /**
     * Finds the message by id and converts data index i to list position i + 1; if nothing
     * matches, no dialog opens.
     */
    @Override
    public void onReppleLongClick(View v, ChatMessage comment) {
        if(userMessageAdapter.getDataList() == null || comment == null){
            return ;
        }
        String commentId = comment.getId();
        int position = 0;
        for(int i= 0; i < userMessageAdapter.getDataList().size(); i++){
            ChatMessage msg = (ChatMessage) userMessageAdapter.getDataList().get(i);
            if(msg.getId() != null && msg.getId().equals(commentId)){
                // deletePos 按列表位置计（含头部），删除时会减一
                position = i + 1;
                deletePos = position;
                deleteDialog.show();
                break;
            }
        }
    }

    /**
     * Packs the outcome and create time into a Bundle and posts it, so the list and database
     * update in handleSendFail on the handler's thread.
     */
    @Override
    public void onSendCallBack(boolean isSendOk, long index) {
        Message uiMsg = Message.obtain();
        uiMsg.what = UI_MSG_SEND_FAIL;
        Bundle bundle = new Bundle();
        bundle.putLong("index", index);
        bundle.putBoolean("isSendOk", isSendOk);
        uiMsg.setData(bundle);
        handler.sendMessage(uiMsg);
    }

    /**
     * Turns the received and sent broadcasts into handler messages carrying the ChatMessage under
     * "chat_message_key".
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        CLog.d(TAG, "onReceive:" + intent.getAction());
        if (intent.getAction().equals("com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW")) {
            Message uimsg = Message.obtain();
            uimsg.what = UI_MSG_RECEIVE_MESSAGE;
            uimsg.obj = intent.getSerializableExtra("chat_message_key");
            handler.sendMessage(uimsg); 
        } else if (intent.getAction().equals("com.prilavex.child.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW")) {
            Message uimsg = Message.obtain();
            uimsg.what = UI_MSG_SEND_MESSAGE;
            uimsg.obj = intent.getSerializableExtra("chat_message_key");
            handler.sendMessage(uimsg);
        } else if (intent.getAction().equals("com.prilavex.child.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE")) {
            handleNetWorkAvailable(SystemUtils.isNetworkAvailable(this));
        }
    }

    /**
     * Shows the no-network banner when offline and hides it otherwise.
     */
    private void handleNetWorkAvailable(boolean isNetwork_available) {
        if (isNetwork_available) {
            findViewById(R.id.error_no_network_ryt).setVisibility(View.GONE);
        } else {
            findViewById(R.id.error_no_network_ryt).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResultSuccess(Result result) {
        CLog.d(TAG, "onResultSuccess 删除消息完成");
    }

    @Override
    public void onLeftButtonClick() {
        if(!isNotify){
            updateContactorMessage();
        } else {
            startActivity(new Intent(this,MainActivity.class));
        }
        finish();
    }

    @Override
    public void onRightButtonClick() {
        clearDialog.show();
    }
}
