/*
 * Runs as a background Android service that logs the current user into the Gotye messaging API,
 * listens for its callbacks and stores chat messages in the local database. The login and chat
 * listeners wrap live events in a Message carrying one of the MSG_ codes and post it to
 * CustomHandler. Its handleMessage dispatches each code to a handle method, which converts the
 * message with ConvertToMessage, saves it through DataBaseHelper, raises a notification through
 * Notifier and sends a package-scoped broadcast for the UI. onCreate builds the API, listeners and
 * helpers before onStartCommand logs in, seeds the local message store and asks for a location
 * fix. Message lists returned by the API are grouped by sender and counted for unread state
 * directly in the chat listener, and onDestroy removes the listeners and logs out.
 */
package com.prilavex.child.peiyin.services.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.SystemUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeChatTargetType;
import com.gotye.api.GotyeGroup;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeNotify;
import com.gotye.api.GotyeRoom;
import com.gotye.api.GotyeUser;
import com.gotye.api.listener.ChatListener;
import com.gotye.api.listener.GroupListener;
import com.gotye.api.listener.LoginListener;
import com.gotye.api.listener.NotifyListener;
import com.gotye.api.listener.RoomListener;
import com.gotye.api.listener.UserListener;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.contactor.Contactor;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.login.LoginActivity;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.login.LoginGuideActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.util.HttpException;
import com.prilavex.child.peiyin.services.Notifier;
import com.prilavex.child.peiyin.services.location.BDLocation;
import com.prilavex.child.peiyin.services.location.LocationInfo;
import com.prilavex.child.peiyin.services.location.OnLocationListener;
import com.prilavex.child.peiyin.space.message.data.ChatMessageRet;
import com.prilavex.child.peiyin.view.CLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class MessageService extends Service {
    private static final String TAG = "MessageService";
    public static final String APPKEY = "YOUR_GOTYE_APP_KEY";//Gotye appKey
	/**
	 * Codes carried in Message.what from the listener callbacks to CustomHandler; handleMessage
	 * has one case per code, and any other value falls through to default and is ignored.
	 */
	private static final int MSG_RECV_USER_MESSAGE = 1;
	private static final int MSG_SEND_USER_MESSAGE = 2;
	private static final int MSG_RECV_GROUP_MESSAGE = 3;
	private static final int MSG_SEND_GROUP_MESSAGE = 4;
	private static final int MSG_RECV_ROOM_MESSAGE = 5;
	private static final int MSG_SEND_ROOM_MESSAGE = 6;
	private static final int MSG_USER_RECV_OFFLINE = 7;
	private static final int MSG_RECV_NOTIFY_MESSAGE = 8;
	protected static final int MSG_RECV_NOTIFY_MESSAGE_OFFINE = 9;
	protected static final int MSG_RECV_USER_MESSAGE_OFFINE = 10;
	protected static final int MSG_RECV_GROUP_MESSAGE_OFFINE = 11;
	protected static final int MSG_OTHER_LOGIN = 13;
	private static final int MSG_GOTYE_DISCONNECTED = 15;

    private GotyeAPI gotyeAPI;
    private LoginCtrl loginCtrl;
    private ServiceHandleDialog otherLoginDialog;
    /**
     * Current user read from the application once in init; the database lookups and unread
     * counting use its uid, and saveRecvGroupMessage reloads it when it is null.
     */
    private User user;
    private Gson gson;
    private ConvertToMessage convertToMessage;
    private DataBaseHelper dataBaseHelper;
    private Notifier notifier;
    /**
     * Id taken from the latest start intent in onStartCommand; LoadChatMessage's local branch and
     * LoadMsgDataFromServer's onPostExecute both read this field rather than a parameter.
     */
    private String uid;
    private BDLocation bdLocation;
    /**
     * Created in init with the no-argument Handler constructor, so it is bound to the looper of
     * the thread running onCreate, which for a service is the main thread, and every MSG_ event is
     * handled there.
     */
    private Handler mCustomHandler;

    /**
     * Builds the start intent; getUserId reads the same "userId" extra back in onStartCommand.
     */
    public static Intent createIntent(Context context, String ownerId) {
		final Intent intent = new Intent(context, MessageService.class);
		intent.putExtra("userId", ownerId);
		return intent;
	}

    /*
     * called when service is initialized
     */
    @Override
    public void onCreate() {
        // init has to run before initUI and before any onStartCommand, because the API instance,
        // listeners, database helper, handler and location client it creates are all used there.
        super.onCreate();
        CLog.d(TAG, "onCreate");
        init();
        initUI();
    }

    /**
     * Builds the other-login dialog once; its negative button is labelled for logging in again and
     * its positive button for logging out, matching the two handlers in otherLoginButtonClick.
     */
    private void initUI(){
    	otherLoginDialog = new ServiceHandleDialog(this, otherLoginButtonClick, getString(R.string.other_logined));
    	otherLoginDialog.setNegBtnText(getString(R.string.relogin));
    	otherLoginDialog.setPosBtnText(getString(R.string.go_logout));
    }

    /*
     * called each time the service is started
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CLog.d(TAG, "onStartCommand");
        // Every start logs in again with the id from the intent or the stored user, then seeds the
        // local message store and requests another location fix.
        uid = getUserId(intent);
        loginGotye(uid);
        LoadChatMessage(uid);
        bdLocation.getLocationInfo(true);
        return super.onStartCommand(intent, START_REDELIVER_INTENT, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        CLog.d(TAG, "onBind");
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    /*
     * called when service is shut down
     */
    @Override
    public void onDestroy() {
        CLog.d(TAG, "onDestroy");
        // The listeners are removed and the logout call made before Service's own teardown runs.
        logoutGotye();
        super.onDestroy();
    }


	/**
	 * Answers the dialog shown after another login takes over the account: the positive button
	 * stops this service, clears the stored user data through NetInterface and opens LoginActivity
	 * with KEY_RELOGIN set, while the negative button logs in to Gotye again.
	 */
	private ServiceHandleDialog.onButtonClick otherLoginButtonClick = new ServiceHandleDialog.onButtonClick() {
		@Override
		public void onPosBtnClick() {
			stopService();
			clearUserData();
			Intent intent = new Intent(MessageService.this, LoginActivity.class);
			intent.putExtra(KEY_RELOGIN,true);
			// FLAG_ACTIVITY_NEW_TASK is required because a Service context has no activity task of
			// its own to start an activity in.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}

		private void stopService(){
			MessageService.this.stopSelf();
		}

		private void clearUserData(){
			NetInterface.getInstance().clearUserData(MessageService.this);
		}

		@Override
		public void onNegBtnClick() {
			// An empty uid makes loginGotye skip the login call and only log the online state.
			String uid = "";
			if (user!=null){
				uid=String.valueOf(user.uid);
			}
			loginGotye(uid);
		}
	};

	/**
	 * Only onGetProfile does work, syncing the profile; every other callback only logs.
	 */
	private UserListener userListener = new UserListener() {
		@Override
		public void onAddBlocked(int code, GotyeUser user) {
			CLog.d(TAG, "userListener onAddBlocked");
		}

		@Override
		public void onAddFriend(int code, GotyeUser user) {
			CLog.d(TAG, "userListener onAddFriend");
		}

		@Override
		public void onGetBlockedList(int code, List<GotyeUser> users) {
			CLog.d(TAG, "userListener onGetBlockedList");
		}

		@Override
		public void onGetFriendList(int code, List<GotyeUser> users) {
			CLog.d(TAG, "userListener onGetFriendList");
		}

		@Override
		public void onGetProfile(int code, GotyeUser gotyeUser) {
			CLog.d(TAG, "userListener onGetProfile");
			modifyUserInfo(gotyeUser);
		}

		// Pushes the app user's nickname and avatar path to the Gotye profile unless the stored
		// info already equals the current avatar path, so a matching profile causes no request; a
		// missing profile, user or API ends it early.
		private void modifyUserInfo(GotyeUser gotyeUser){
			if (gotyeUser==null) {
				CLog.d(TAG, "modifyUserInfo gotyeUser == null");
				return;
			}
			if (user==null){
				CLog.d(TAG, "modifyUserInfo user == null");
				return;
			}
			if (gotyeAPI==null) {
				CLog.d(TAG, "modifyUserInfo gotyeAPI == null");
				return;
			}

			// The profile's info field holds the avatar path with its http head stripped by
			// FilePathUtils, and that stripped value is what gets compared and stored.
			String curAvatar = FilePathUtils.deleteHttpHead(user.avatar, user.img_url);
			String preAvatar = gotyeUser.getInfo();
			if (preAvatar!=null && !preAvatar.isEmpty() && preAvatar.equals(curAvatar)){
				CLog.d(TAG, "modifyUserInfo preAvatar:"+preAvatar);
			} else {
				// Builds a fresh profile under the same Gotye name, copies the existing gender so
				// it is kept, and sends the change without a callback argument.
				GotyeUser modifyUser = new GotyeUser(gotyeUser.getName());
				modifyUser.setNickname(user.nickname);
				modifyUser.setInfo(curAvatar);
				modifyUser.setGender(gotyeUser.getGender());
				gotyeAPI.reqModifyUserInfo(modifyUser, null);
			}
		}

		@Override
		public void onModifyUserInfo(int code, GotyeUser gotyeUser) {
			CLog.d(TAG, "userListener onModifyUserInfo gotyeUser:" + gotyeUser.toString());
			CLog.d(TAG, "userListener onModifyUserInfo gotyeUser.getInfo:" + gotyeUser.getInfo());
		}

		@Override
		public void onRemoveBlocked(int code, GotyeUser user) {
			CLog.d(TAG, "userListener onRemoveBlocked");
		}

		@Override
		public void onRemoveFriend(int code, GotyeUser user) {
			CLog.d(TAG, "userListener onRemoveFriend");
		}

		@Override
		public void onGetCustomerService(int code, GotyeUser user, int customerType, String extra) {
			CLog.d(TAG, "userListener onGetCustomerService");
		}

		@Override
		public void onGetUserDetail(int code, GotyeUser user) {
			CLog.d(TAG, "userListener onGetUserDetail");
		}

		@Override
		public void onSearchUserList(int code, List<GotyeUser> users, List<GotyeUser> otherUsers, int total) {
			CLog.d(TAG, "userListener onSearchUserList");
		}
	};

	/**
	 * Acts only on logout codes; reconnect and login events are just logged.
	 */
	private LoginListener loginListener = new LoginListener() {
		@Override
		public void onReconnecting(int code, GotyeUser user) {
			CLog.d(TAG, "loginListener onReconnecting");
		}

		@Override
		public void onLogout(int code) {
			CLog.d(TAG, "loginListener onLogout code:"+code);
			// Code 600 always sets is_logout to 1 in the file_setting prefs, but broadcasts
			// OTHER_LOGINED and queues MSG_OTHER_LOGIN to show the dialog only when this app is in
			// front and neither LoginActivity nor LoginGuideActivity is on top.
			if (code == 600){
				CacheUtils.saveIntToSharePrefs(MessageService.this, "file_setting", "is_logout", 1);
				boolean isAppTop = SystemUtils.isTopApp("com.prilavex.child.peiyin", MessageService.this);
				boolean isLoginActvityTop = SystemUtils.isTopActivity(LoginActivity.class.getName(), MessageService.this);
				boolean isLoginGuideActivityTop = SystemUtils.isTopActivity(LoginGuideActivity.class.getName(), MessageService.this);
				if(isAppTop && !isLoginActvityTop && !isLoginGuideActivityTop) {
					BroadCastReceiverUtil.sendBroadcast(MessageService.this, "com.prilavex.child.peiyin.intent.action.OTHER_LOGINED", "is_logout", 1);
					sendMessage(MSG_OTHER_LOGIN, 0);
				}
			} else if (code == 700) {
				// Code 700 queues MSG_GOTYE_DISCONNECTED, which calls reLoginGotye on the handler
				// thread and logs in again only if the network is available.
				sendMessage(MSG_GOTYE_DISCONNECTED, 0);
			}
		}

		@Override
		public void onLogin(int code, GotyeUser user) {
			CLog.d(TAG, "loginListener onLogin");
		}
	};

    /**
     * Every callback is empty, so notify events and push messages delivered to this listener are
     * ignored.
     */
    private NotifyListener notifyListener = new NotifyListener() {
		@Override
		public void onFriendChanged(boolean bAddOrRemove, GotyeUser user) {
		}

		@Override
		public void onNotifyStateChanged() {
		}

		@Override
		public void onReceiveNotify(GotyeNotify notify) {
		}

		@Override
		public void onReceivePushMessage(GotyeMessage message) {
		}
	};

	/**
	 * Routes one-to-one chat traffic: live received and sent messages go through the handler,
	 * while message lists returned by the API are saved directly inside this callback.
	 */
	private ChatListener chatListener = new ChatListener() {

		@Override
		public void onDecodeMessage(int code, GotyeMessage message) {
			CLog.d(TAG, "chatListener onDecodeMessage");
		}

		@Override
		public void onGetMessageList(int code, List<GotyeMessage> gMessageList) {
			CLog.d(TAG, "chatListener onGetMessageList code:"+code);
			// Codes 0 and 5 are both treated as carrying a usable list; any other code drops the
			// list.
			if (code == 0 || code == 5){
				handleOffliveMessage(gMessageList);
			}
		}

		// Splits a batch: messages to a user from SYSTEM_ID become offline notify events on the
		// handler, other user messages are converted and grouped by sender id, and messages to any
		// other target type are skipped. The user map is created lazily, so a batch with no user
		// messages passes null and saveRecvUserMessageList returns at once.
		private void handleOffliveMessage(List<GotyeMessage> gMessageList){
			if (gMessageList==null || gMessageList.isEmpty()){
				return;
			}
			Map<String, LinkedList<GroupChatMessage>> unreadGroupMsgMap =null;
			Map<String, LinkedList<ChatMessage>> unreadUserMsgMap=null;
			for (GotyeMessage gotyeMessage : gMessageList){
				if (gotyeMessage.getReceiver().getType() == GotyeChatTargetType.GotyeChatTargetTypeUser){
					if (gotyeMessage.getSender().getName().equals(SYSTEM_ID)){
						sendMessage(MSG_RECV_NOTIFY_MESSAGE_OFFINE, gotyeMessage);
					} else {
						if (unreadUserMsgMap==null){
							unreadUserMsgMap = new HashMap<String, LinkedList<ChatMessage>>();
						}
						// A message the converter cannot map comes back null and is left out of
						// the batch.
						ChatMessage chatMessage = convertToMessage.getUserMessageFromRecvGotye(gotyeMessage);
						if (chatMessage==null){
							continue;
						}

						// Keeps the head of each sender's list as the newest seen so far: a
						// message later than the head goes to the front, anything else to the
						// back. Example: times 10, 30, 20 give [30, 10, 20], because 20 is
						// compared only with the head 30.
						if (!unreadUserMsgMap.containsKey(chatMessage.getUserId())){
							LinkedList<ChatMessage> userMsgList = new LinkedList<ChatMessage>();
							userMsgList.add(chatMessage);
							unreadUserMsgMap.put(chatMessage.getUserId(), userMsgList);
						} else {
							LinkedList<ChatMessage> userMsgList = unreadUserMsgMap.get(chatMessage.getUserId());
							ChatMessage msg = userMsgList.getFirst();
							if (msg!=null && msg.getCreateTime()<chatMessage.getCreateTime()){
								userMsgList.addFirst(chatMessage);
							} else {
								userMsgList.addLast(chatMessage);
							}
						}
					}
				}
			}
			saveRecvGroupMessageList(unreadGroupMsgMap);
			saveRecvUserMessageList(unreadUserMsgMap);
		}

		// For each group with a local row, counts the messages whose ids are not among the latest
		// 300 stored ones, adds that to the group's stored unread count, saves the list and
		// updates the row from the list head. A group without a row is skipped; a null user ends
		// the method before the broadcast.
		private void saveRecvGroupMessageList(Map<String, LinkedList<GroupChatMessage>> unreadCountMap){
			if (unreadCountMap!=null){
				Set<String> key = unreadCountMap.keySet();
				for(Iterator it = key.iterator(); it.hasNext();){
					String gytoGroupId = (String) it.next();
					LinkedList<GroupChatMessage> msgList = unreadCountMap.get(gytoGroupId);
					if (msgList!=null){
						if (user!=null){
							ChatGroup chatGroup = dataBaseHelper.findChatGroupByGotyGroupId(gytoGroupId, String.valueOf(user.uid));
							if (chatGroup!=null){
								int unreadCount = chatGroup.getMsgUnreadCount();
								List<GroupChatMessage> groupChatMessageList = dataBaseHelper.findGroupMessageListByGruopId(String.valueOf(user.uid),
										gytoGroupId, 300);
								for (GroupChatMessage msg : msgList){
									boolean isExist = isMessageExist(groupChatMessageList, msg);
									if (!isExist){
										++unreadCount;
									}
								}

								dataBaseHelper.saveOrUpdateGroupMessageList(msgList);
								// The list head is used as the latest message because the lists
								// are built with the newest at the front.
								GroupChatMessage lastGroupChatMessage = msgList.getFirst();
								getDataBaseHelper().updateChatGroup(String.valueOf(user.uid), lastGroupChatMessage.getGytoGroupId(),
										lastGroupChatMessage.getMsgType(), lastGroupChatMessage.getContent(), lastGroupChatMessage.getCreateTime(),
										unreadCount, lastGroupChatMessage.getUserId(), lastGroupChatMessage.getUserName());

							}
						} else {
							return;
						}
					}
				}
				// Sent once after all groups are processed; setPackage keeps the broadcast inside
				// this app.
				Intent intent = new Intent("com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_OFFLIVE_SHOW");
				intent.setPackage(getPackageName());
				sendBroadcast(intent);
			} else {
				CLog.e(TAG, "saveRecvGroupMessageList unreadCountMap == null");
			}
		}

		// Matches by id in a linear scan; a message without an id, or a null stored list, is
		// reported as absent and therefore counted as unread.
		private boolean isMessageExist(List<GroupChatMessage> groupChatMessageList, GroupChatMessage groupChatMessage){
			boolean bExist = false;
			if (groupChatMessageList==null || groupChatMessage==null || groupChatMessage.getId()==null){
				return bExist;
			}
			for (GroupChatMessage msg : groupChatMessageList){
				if (msg.getId()!=null && groupChatMessage.getId().equals(msg.getId())){
					bExist =true;
					break;
				}
			}
			return bExist;
		}

		// Writes each sender's offline list and its contact row, then broadcasts the total number
		// of new messages so the UI can show a prompt. The method reads user.uid, so it returns
		// early when user is null.
		private void saveRecvUserMessageList(Map<String, LinkedList<ChatMessage>> unreadUserMsgMap){

			if (unreadUserMsgMap==null){
				CLog.e(TAG, "saveRecvGroupMessageList unreadCountMap == null");
				return;
			}
			if (user==null){
				CLog.e(TAG, "saveRecvUserMessageList user == null");
				return;
			}
			// Running total of unread messages across all senders, sent with the broadcast at the
			// end.
			int offliveMsgCount = 0;
			Set<String> key = unreadUserMsgMap.keySet();
			for(Iterator it = key.iterator(); it.hasNext();){
				String userid = String.valueOf(it.next());
				LinkedList<ChatMessage> msgList = unreadUserMsgMap.get(userid);
				if (msgList!=null){
					int unreadCount = 0;
					// Contact rows are keyed by the sender id followed by the owner uid, so sender
					// "42" and uid 7 look up "427".
					Contactor contactor = dataBaseHelper.findContactor(userid+user.uid);
					if (contactor!=null){
						unreadCount = contactor.getUnreadCount();
					}
					List<ChatMessage> userChatMessageList = dataBaseHelper.findMessageListByUserId(String.valueOf(user.uid), userid, 300);
					// With no stored history, the batch size replaces any stored count: three
					// offline messages give 3 even if the contact row said 5.
					if (userChatMessageList==null || userChatMessageList.isEmpty()){
						unreadCount = msgList.size();
						Contactor newContactor = convertToMessage.getContactorFromChatMessage(msgList.getFirst());
						newContactor.setUnreadCount(unreadCount);
						dataBaseHelper.saveOrUpdateContactor(newContactor);
						offliveMsgCount += unreadCount;
					} else {

						// With stored history, each id missing from the latest 300 stored messages
						// adds one to the stored count, and the whole count goes into the total:
						// stored 2 plus 3 new gives 5, and 5 is added to offliveMsgCount.
						for (ChatMessage msg : msgList){
							boolean isExist = isUserMessageExist(userChatMessageList, msg);
							if (!isExist){
								++unreadCount;
							}
						}
						offliveMsgCount += unreadCount;
						Contactor newContactor = convertToMessage.getContactorFromChatMessage(msgList.getFirst());
						newContactor.setUnreadCount(unreadCount);
						dataBaseHelper.saveOrUpdateContactor(newContactor);
					}
					// Messages are saved after the contact row, so the existence checks above ran
					// against the history as it stood before this batch.
					dataBaseHelper.saveOrUpdateMessageList(msgList);
				}
			}
			Intent intent = new Intent("com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_OFFLIVE_SHOW"); //添加离线消息的个数，来显示提示的信息
			intent.putExtra("OFFLIVE_MSG_COUNT", offliveMsgCount);
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}

		// Same linear id match as isMessageExist, for one-to-one messages; a null id is never
		// found.
		private boolean isUserMessageExist(List<ChatMessage> userChatMessageList, ChatMessage msg){
			boolean bExist = false;
			if (userChatMessageList==null || msg==null || msg.getId()==null){
				return bExist;
			}
			for (ChatMessage chatMsg : userChatMessageList){
				if (chatMsg.getId()!=null && chatMsg.getId().equals(msg.getId())){
					bExist =true;
					break;
				}
			}
			return bExist;
		}

		@Override
		public void onSendMessage(int code, GotyeMessage message) {
			CLog.d(TAG, "chatListener onSendMessage");
			// Only sends addressed to a user are posted to the handler; the code argument is not
			// read.
			if (message.getReceiver().getType() == GotyeChatTargetType.GotyeChatTargetTypeUser){
				sendMessage(MSG_SEND_USER_MESSAGE, message);
			}
		}

		@Override
		public void onReport(int code, GotyeMessage message) {
			CLog.d(TAG, "chatListener onReport");
		}

		@Override
		public void onStartTalk(int code, boolean bDirty, int speakTime, GotyeChatTarget target) {
			CLog.d(TAG, "chatListener onStartTalk");
		}

		@Override
		public void onStopTalk(int code, GotyeMessage gotyeMessage, boolean bFileTooShort) {
			CLog.d(TAG, "chatListener onStopTalk");
		}

		@Override
		public void onOutputAudioData(byte[] data) {
			CLog.d(TAG, "chatListener onOutputAudioData data.length:"+data.length);
		}

		@Override
		public void onDownloadMediaInMessage(int code, GotyeMessage message) {
		}

		@Override
		public void onReceiveMessage(GotyeMessage message) {
			CLog.d(TAG, "chatListener onReceiveMessage");
			if (message.getReceiver().getType() == GotyeChatTargetType.GotyeChatTargetTypeUser){
				// A sender named SYSTEM_ID marks a system notification, which goes only to
				// Notifier and is not saved as chat; all other user messages take the saving path.
				if (message.getSender().getName().equals(SYSTEM_ID)){
					sendMessage(MSG_RECV_NOTIFY_MESSAGE, message);
				} else {
					sendMessage(MSG_RECV_USER_MESSAGE, message);
				}
			}
		}
	};

	/**
	 * Every callback only logs or does nothing.
	 */
	private GroupListener groupListener = new GroupListener() {
		@Override
		public void onCreateGroup(int code, GotyeGroup group) {
			CLog.d(TAG, "groupListener onCreateGroup");
		}

		@Override
		public void onDismissGroup(int code, GotyeGroup group) {
			CLog.d(TAG, "groupListener onDismissGroup");
		}

		@Override
		public void onGetGroupList(int code, List<GotyeGroup> groups) {
			CLog.d(TAG, "groupListener onGetGroupList");
		}

		@Override
		public void onGetGroupMemberList(int code, GotyeGroup group, int offset, List<GotyeUser> members, List<GotyeUser> otherMembers) {
		}

		@Override
		public void onGetGroupDetail(int code, GotyeGroup group) {
		}

		@Override
		public void onJoinGroup(int code, GotyeGroup group) {
			CLog.d(TAG, "groupListener onJoinGroup");
		}

		@Override
		public void onKickoutGroupMember(int code, GotyeGroup group, GotyeUser members) {
		}

		@Override
		public void onLeaveGroup(int code, GotyeGroup group) {
			CLog.d(TAG, "groupListener onLeaveGroup");
		}

		@Override
		public void onModifyGroupInfo(int code, GotyeGroup group) {
			CLog.d(TAG, "groupListener onModifyGroupInfo");
		}

		@Override
		public void onReceiveGroupInvite(int code, GotyeGroup group, GotyeUser user, String msg) {
			CLog.d(TAG, "groupListener onReceiveGroupInvite");
		}

		@Override
		public void onReceiveReplayJoinGroup(int code, GotyeGroup group, GotyeUser user, String msg, boolean bAccept) {
			CLog.d(TAG, "groupListener onReceiveReplayJoinGroup");
		}

		@Override
		public void onReceiveRequestJoinGroup(int code, GotyeGroup group, GotyeUser user, String msg) {
			CLog.d(TAG, "groupListener onReceiveRequestJoinGroup");
		}

		@Override
		public void onSearchGroupList(int code, List<GotyeGroup> groups, List<GotyeGroup> otherGroups, int count) {
			CLog.d(TAG, "groupListener onSearchGroupList");
		}

		@Override
		public void onSendNotify(int code, GotyeNotify notify) {
			CLog.d(TAG, "groupListener onSendNotify");
		}

		@Override
		public void onUserDismissGroup(GotyeGroup group, GotyeUser user) {
			CLog.d(TAG, "groupListener onUserDismissGroup");
		}

		@Override
		public void onUserJoinGroup(GotyeGroup group, GotyeUser user) {
			CLog.d(TAG, "groupListener onUserJoinGroup");
		}

		@Override
		public void onUserLeaveGroup(GotyeGroup group, GotyeUser user) {
			CLog.d(TAG, "groupListener onUserLeaveGroup");
		}

		@Override
		public void onUserKickedFromGroup(GotyeGroup group, GotyeUser userKicked,
				GotyeUser byUser) {
		}

		@Override
		public void onChangeGroupOwner(int code, GotyeGroup group,
				GotyeUser newOwner) {
		}

	};

	/**
	 * Room events are only logged.
	 */
	private RoomListener roomListener = new RoomListener() {

		@Override
		public void onLeaveRoom(int code, GotyeRoom room) {
			CLog.d(TAG, "roomListener onLeaveRoom room:" + room.toString());
		}

		@Override
		public void onGetRoomList(int code, List<GotyeRoom> rooms) {
			CLog.d(TAG, "roomListener onGetRoomList");
		}

		@Override
		public void onGetRoomMemberList(int code, GotyeRoom room, int num, List<GotyeUser> members, List<GotyeUser> otherMembers) {
		}

		@Override
		public void onEnterRoom(int code, long msgid, GotyeRoom room) {
			CLog.d(TAG, "roomListener onEnterRoom room:" + room.toString());
		}
	};

    /**
     * Extra set to true on the LoginActivity intent started from the other-login dialog's positive
     * button.
     */
    public static final String KEY_RELOGIN = "relogin";
	/**
	 * Sender name that marks a system notification rather than a chat message from a person.
	 */
	public static final String SYSTEM_ID = "0";
	/**
	 * 60 * 1000 milliseconds, that is, one minute.
	 */
	public static final int VOICE_MAX_TIME_LIMIT = 60 * 1000;//ms

	//function for inner use
    private void init(){
		mCustomHandler = new CustomHandler();
    	loginCtrl = new LoginCtrl();
        this.user = IShowDubbingApplication.getInstance().getUser_2();
		// Maps camelCase Java field names to lower-case underscore JSON names and reads dates in
		// the year-month-day hour:minute:second pattern; the converter and notifier share this
		// instance.
		gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	    gotyeAPI = GotyeAPI.getInstance();
		// Must run before the listener and login calls, which all go through this same instance.
		gotyeAPI.init(getBaseContext(), APPKEY);
		// enable receiving offline messages
		gotyeAPI.beginReceiveOfflineMessage();
		// register the Gotye listeners
		gotyeAPI.addListener(loginListener);
		gotyeAPI.addListener(notifyListener);
		gotyeAPI.addListener(chatListener);
		gotyeAPI.addListener(roomListener);
		gotyeAPI.addListener(userListener);

        convertToMessage = new ConvertToMessage(gson, user);
        dataBaseHelper = DataBaseHelper.getInstance();
        notifier = Notifier.getInstance(this, gson, user);
		// Fixes are delivered to onLocationListener; one is requested here and again on every
		// onStartCommand.
		bdLocation = new BDLocation(onLocationListener);
		bdLocation.getLocationInfo(true);
    }

	/**
	 * Logs the fields of a fix and forwards it to sendLocation; a null fix is ignored.
	 */
	public OnLocationListener onLocationListener = new OnLocationListener(){
		@Override
		public void onLocationInfoCallback(String encodeType, LocationInfo locationInfo) {
			if (locationInfo != null) {
				CLog.d(TAG, "onLocationInfoCallback time:" + encodeType);
				CLog.d(TAG, "onLocationInfoCallback Province:" + locationInfo.getProvince());
				CLog.d(TAG, "onLocationInfoCallback CityCode:" + locationInfo.getCityCode());
				CLog.d(TAG, "onLocationInfoCallback City:" + locationInfo.getCity());
				CLog.d(TAG, "onLocationInfoCallback District:" + locationInfo.getDistrict());
				CLog.d(TAG, "onLocationInfoCallback StreetNumber:" + locationInfo.getStreetNumber());
				CLog.d(TAG, "onLocationInfoCallback Street:" + locationInfo.getStreet());
				CLog.d(TAG, "onLocationInfoCallback Lontitude:" + locationInfo.getLontitude());
				CLog.d(TAG, "onLocationInfoCallback Latitude:" + locationInfo.getLatitude());
				CLog.d(TAG, "onLocationInfoCallback speed:" + locationInfo.getSpeed());
				CLog.d(TAG, "onLocationInfoCallback direction:" + locationInfo.getDirection());
				sendLocation(locationInfo);
			}
		}
	};

	/**
	 * Prefers the intent's "userId" extra and falls back to the stored user's uid when the extra
	 * is missing or empty. Example: no extra and uid 7 give "7". With an intent lacking the extra
	 * and no user the result stays null, while with no intent and no user it is the empty string.
	 */
	private String getUserId(Intent intent){
		String uidStr = "";
		if (intent != null) {
			uidStr = intent.getStringExtra("userId");
			if (uidStr == null || (uidStr.isEmpty() && user != null)) {
				if (user != null) {
					uidStr = String.valueOf(user.uid);
				}
			}
		} else if (user!=null) {
				uidStr = String.valueOf(user.uid);
		}
		CLog.d(TAG, "getUserId uidStr:"+ uidStr);
		return uidStr;
	}

	/**
	 * Fetches the singleton again when the field is still null, so the handle methods can run even
	 * if init has not set it.
	 */
	private DataBaseHelper getDataBaseHelper(){
		if(dataBaseHelper==null){
			dataBaseHelper = DataBaseHelper.getInstance();
		}
		return dataBaseHelper;
	}

	/**
	 * The listeners are removed before logout, so loginListener is no longer registered when
	 * logout is called and its 600 and 700 handling is not set up by this shutdown.
	 */
	private void logoutGotye(){
		CLog.d(TAG, "logoutGotye");
		// unregister the listeners
        gotyeAPI.removeListener(loginListener);
        gotyeAPI.removeListener(notifyListener);
        gotyeAPI.removeListener(chatListener);
        gotyeAPI.removeListener(groupListener);
        gotyeAPI.removeListener(roomListener);
        gotyeAPI.removeListener(userListener);

        //** logout the Gotye API **
		int code = gotyeAPI.logout();
		CLog.d(TAG, "onDestroy code:" + code);
	}

    //login the Gotye server using the given ID
	private void loginGotye(String uid){
		CLog.d(TAG, "loginGotye uid:" + uid);
        String userInfo = null;
        if ( !TextUtils.isEmpty(uid)){
        	int code = gotyeAPI.login( uid, userInfo);
            CLog.d(TAG, "loginGotye uid:" + uid + " code:" + code);
        }
        int state = GotyeAPI.getInstance().isOnLine();
		Log.d(TAG, "loginGotye login state=" + state);
	}

    //this function is used to init the local message database
	private void LoadChatMessage(final String userId){
		//若本地数据库不存在该用户id的数据，则查询云端上的聊天记录，若存在直接使用本地数据
		 if (dataBaseHelper.findMessageCount(userId) == 0){
			//云端获取当前用户的聊天记录，并同步到本地
			LoadMsgDataFromServer();
		} else {
			modifyDatabase(uid);
		}
	}

	/**
	 * Fetches the full history on a background thread. An HttpException leaves the list null,
	 * while a successful call with no convertible entries gives an empty list; onPostExecute then
	 * saves the result on the main thread and builds contacts from it.
	 */
	private void LoadMsgDataFromServer(){
		new AsyncTask<Void, Void, List<ChatMessage>>() {
			@Override
			protected List<ChatMessage> doInBackground(Void... params) {
				List<ChatMessageRet> chatMessageList = null;
				try {
					chatMessageList = NetInterface.getInstance().getAllChatMessageList();
				} catch (HttpException e) {
					e.printStackTrace();
				}
				
				List<ChatMessage> msgList = (chatMessageList == null) ? null : new ArrayList<ChatMessage>();
				if (chatMessageList != null) {
					for (ChatMessageRet messageRet : chatMessageList) {
						ChatMessage message = convertToMessage.getChatMessage(messageRet);
						if (message != null) {
							msgList.add(message);
						}
					}
				}
				return msgList;
			}

			@Override
			protected void onPostExecute(List<ChatMessage> msgList) {
				if(dataBaseHelper != null){
					dataBaseHelper.saveOrUpdateMessageList(msgList);
					modifyDatabase(uid);
				}
			}
		}.execute();
	}

	/**
	 * Contact rows are built only when the user has none, so existing rows and their unread counts
	 * are never overwritten here.
	 */
	private void modifyDatabase(String uid){
		List<Contactor> contactorList = dataBaseHelper.findContactorList(uid);
		if(contactorList == null || contactorList.isEmpty()){
			contactorList = getContactorList(uid);
			dataBaseHelper.saveOrUpdateContactorList(contactorList);
		}
	}

	/**
	 * One contact per message from findLastedMessageListByUserId, skipping those the converter
	 * cannot map; the list is empty when the query returns null.
	 */
	private List<Contactor> getContactorList(String uid){
		List<Contactor> contactorList = new ArrayList<>();
		List<ChatMessage> messageList = dataBaseHelper.findLastedMessageListByUserId(uid);
		if (messageList != null){
			for (ChatMessage msg : messageList){
				Contactor contactor = convertToMessage.getContactorFromChatMessage(msg);
				if(contactor !=null){
					contactorList.add(contactor);
				}
			}
		}
		return contactorList;
	}

	/**
	 * Wraps the code and payload in a pooled Message for CustomHandler so all handling runs on the
	 * handler's thread; calls made before init creates the handler are dropped.
	 */
	private void sendMessage(int msgCode, Object param){
		if (mCustomHandler!=null){
			Message msg = Message.obtain();
			msg.what = msgCode;
			msg.obj = param;
			mCustomHandler.sendMessage(msg);
		}
	}

	private void reLoginGotye(){
		// Without a network the reconnect attempt is skipped, and nothing retries it here.
		boolean flag = SystemUtils.isNetworkAvailable(this);
		if (flag) {
			String uid = "";
			if (user != null) {
				uid = String.valueOf(user.uid);
			}
			loginGotye(uid);
		}
	}

	private void handdleOtherLogined(){
		if (otherLoginDialog!=null){
			otherLoginDialog.show();
		}
    }

	/**
	 * A system message without text is dropped; a JSONException from Notifier is printed and
	 * swallowed.
	 */
	private void handleRecvNotifyMessage(GotyeMessage gotyeMessage, boolean bOffine){
		if (gotyeMessage==null || gotyeMessage.getText()==null){
			CLog.d(TAG, "handleRecvNotifyMessage gotyeMessage == null");
			return;
		}
		try {
			notifier.notifyStringMessage(gotyeMessage, bOffine );
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//must ensure this method called in service thread
    private void handleRecvUserMessage(GotyeMessage gotyeMessage, boolean bOffine){
		if (gotyeMessage==null){
			CLog.i(TAG, "handleRecvUserMessage gotyeMessage == null");
			return ;
		}
		ChatMessage message = convertToMessage.getUserMessageFromRecvGotye(gotyeMessage);
		if (message!=null){
			saveRecvUserMessage(message);
			try {
				notifier.notifyUserMessage(message, bOffine );
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent("com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW");
			intent.putExtra("chat_message_key", message);
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}
    }


	//must ensure this method called in service thread
    private void handleSendUserMessage(GotyeMessage gotyeMessage){
    	CLog.i(TAG, "handleSendUserMessage");
		if (gotyeMessage==null){
			CLog.i(TAG, "handleSendUserMessage gotyeMessage == null");
			return ;
		}

		// The sent message is stored and its contact row refreshed from it, and then the UI is
		// told through the send action.
		ChatMessage message = convertToMessage.getUserMessageFromSendGotye(gotyeMessage);
		getDataBaseHelper().saveOrUpdateMessage(message);
		getDataBaseHelper().saveOrUpdateContactor(convertToMessage.getContactorFromChatMessage(message));

		Intent intent = new Intent("com.prilavex.child.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW");
		intent.putExtra("chat_message_key", message);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
    }

	/**
	 * Converts and stores a group message, notifies with the updated group row (null when the
	 * group is unknown locally) and broadcasts the message. A conversion JSONException leaves
	 * groupMessage null and skips everything else.
	 */
	private void handleRecvGroupMessage(GotyeMessage recvGroupMessage, boolean bOffine){
		if (recvGroupMessage!=null){
			GroupChatMessage groupMessage = null;
			try {
				groupMessage = convertToMessage.getGroupMessageFromRecvGotye(recvGroupMessage);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			if (groupMessage!=null){
				if (groupMessage.getMsgType() == 3){//通知更新群成员信息
					CacheUtils.saveIntToSharePrefs(this, "file_setting", "is_group_update", 1);
				}
				ChatGroup chatGroup = saveRecvGroupMessage(groupMessage);

				try {
					notifier.notifyGroupMessage(chatGroup, bOffine );

				} catch (JSONException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent("com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW");
				intent.putExtra("chat_message_key", groupMessage);
				intent.setPackage(getPackageName());
				sendBroadcast(intent);
			}
		}
	}

	/**
	 * Stores the message, then adds one to the group's unread count and copies the latest-message
	 * fields into both the returned object and the database row: a stored count of 4 becomes 5. It
	 * returns null when the group has no local row; with no user it saves nothing, reloads the
	 * user for later calls and returns null.
	 */
	private ChatGroup saveRecvGroupMessage(GroupChatMessage groupMessage){
		ChatGroup chatGroup = null;
		if (groupMessage==null){
			CLog.d(TAG, "saveRecvGroupMessage groupMessage == null");
			return chatGroup;
		} else {
			if (user==null){
				CLog.d(TAG, "saveRecvGroupMessage user == null");
				user = IShowDubbingApplication.getInstance().getUser_2();
				return chatGroup;
			}
		}

		DataBaseHelper dataBaseHelper = getDataBaseHelper();
		dataBaseHelper.saveOrUpdateGroupMessage(groupMessage);
		chatGroup = dataBaseHelper.findChatGroupByGotyGroupId(groupMessage.getGytoGroupId(), String.valueOf(user.uid));
		int unreadCount = 0;

		if (chatGroup == null){
			unreadCount = 1;
		} else {
			unreadCount = chatGroup.getMsgUnreadCount()+1;
		}
		if (chatGroup == null){
			CLog.d(TAG, "saveRecvGroupMessage chatGroup == null");

			return chatGroup;
		} else {
			chatGroup.setLastestMsgType(groupMessage.getMsgType());
			chatGroup.setLastestMsgContent(groupMessage.getContent());
			chatGroup.setLastestMsgCreateTime(groupMessage.getCreateTime());
			chatGroup.setMsgUnreadCount(unreadCount);
			chatGroup.setLastestMsgUserId(groupMessage.getUserId());
			chatGroup.setLastestMsgUserNickName(groupMessage.getUserName());
			getDataBaseHelper().updateChatGroup(String.valueOf(user.uid), groupMessage.getGytoGroupId(),
					groupMessage.getMsgType(), groupMessage.getContent(), groupMessage.getCreateTime(),
					unreadCount, groupMessage.getUserId(), groupMessage.getUserName());
		}
		return chatGroup;
	}

	/**
	 * Updates only the id, message id, creation time and state of the stored group message, then
	 * broadcasts it with the room-message send action.
	 */
	private void handleSendGroupMessage(GotyeMessage sendGroupMessage){
		CLog.i(TAG, "handleSendUserMessage");
		if (sendGroupMessage==null){
			CLog.i(TAG, "handleSendUserMessage gotyeMessage == null");
			return ;
		}

		GroupChatMessage message = convertToMessage.getMessageFromSendGroupGotye(sendGroupMessage);
		getDataBaseHelper().saveOrUpdateGroupMessage(message.getId(), message.getMsgId(), message.getCreateTime(), message.getState());

		Intent intent = new Intent("com.prilavex.child.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW");
		intent.putExtra("chat_message_key", message);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	private void handleOfflineMessage(Object obj) {//离线消息目前只处理用户消息
		// Unchecked cast: the MSG_USER_RECV_OFFLINE payload must be a list of GotyeMessage, and
		// each entry takes the single-message offline path.
		List<GotyeMessage> gotyeMessages = (List<GotyeMessage>)obj;
		if (gotyeMessages!=null){
			for (GotyeMessage gMsg : gotyeMessages){
				handleRecvOfflineUserMessage(gMsg);
			}
		}
	}

	//must ensure this method called in service thread
	private void handleRecvOfflineUserMessage(GotyeMessage gotyeMessage){
		if (gotyeMessage==null){
			CLog.i(TAG, "handleRecvOfflineUserMessage gotyeMessage == null");
			return ;
		}
		ChatMessage message = convertToMessage.getUserMessageFromRecvGotye(gotyeMessage);
		if (message!=null){
			saveRecvUserMessage(message);
			try {
				notifier.notifyUserMessage(message, false );
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent("com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW");
			intent.putExtra("chat_message_key", message);
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}
	}

	/**
	 * Adds one to the unread count of the contact row found by the converter's contactor id,
	 * starting at 1 when no row exists; a stored count of 2 becomes 3.
	 */
	private void saveRecvUserMessage(ChatMessage message){
		DataBaseHelper dataBaseHelper = getDataBaseHelper();
		dataBaseHelper.saveOrUpdateMessage(message);
		Contactor contactor = convertToMessage.getContactorFromChatMessage(message);
		Contactor contactorTem =dataBaseHelper.findContactor(contactor.getContactorId());
		if (contactorTem == null){
			contactor.setUnreadCount(1);
		} else {
			contactor.setUnreadCount(contactorTem.getUnreadCount() + 1);
		}
		dataBaseHelper.saveOrUpdateContactor(contactor);
	}

	// reports the current position to the server off the main thread
	private void sendLocation(final LocationInfo locationInfo){
		if (locationInfo != null){
			new Thread(){
				@Override
				public void run() {
					try {
						// Coordinates are sent as strings, and the application keeps the fix only
						// after the upload succeeds, because an HttpException skips the next line.
						NetInterface.getInstance().setLonLatLocation("" + locationInfo.getLontitude(), "" + locationInfo.getLatitude());
						IShowDubbingApplication.getInstance().setLocationInfo(locationInfo);
					} catch (HttpException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	/**
	 * Dispatches each MSG_ code to its handle method on this handler's thread. Each cast assumes
	 * the payload type its posting callback used, and the offline cases pass true for bOffine.
	 */
	class CustomHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			CLog.i(TAG, "handleMessage() type:");
			switch (msg.what){
				case MSG_RECV_USER_MESSAGE:{
					GotyeMessage recvUserMessage = (GotyeMessage)msg.obj;
					handleRecvUserMessage(recvUserMessage, false);
					break;
				}
				case MSG_SEND_USER_MESSAGE:{
					GotyeMessage sendUserMessage = (GotyeMessage)msg.obj;
					handleSendUserMessage(sendUserMessage);
					break;
				}
				case MSG_RECV_GROUP_MESSAGE:{
					GotyeMessage recvGroupMessage = (GotyeMessage)msg.obj;
					handleRecvGroupMessage(recvGroupMessage, false);
					break;
				}
				case MSG_SEND_GROUP_MESSAGE:{
					GotyeMessage sendGroupMessage = (GotyeMessage)msg.obj;
					handleSendGroupMessage(sendGroupMessage);
					break;
				}
				case MSG_USER_RECV_OFFLINE:{
					handleOfflineMessage(msg.obj);
					break;
				}
				case MSG_RECV_NOTIFY_MESSAGE:{
					GotyeMessage recvNotifyMessage = (GotyeMessage)msg.obj;
					handleRecvNotifyMessage(recvNotifyMessage, false);
					break;
				}
				case MSG_RECV_NOTIFY_MESSAGE_OFFINE:{
					GotyeMessage recvNotifyMessageOffine = (GotyeMessage)msg.obj;
					handleRecvNotifyMessage(recvNotifyMessageOffine, true);
					break;
				}
				case MSG_RECV_USER_MESSAGE_OFFINE:{
					GotyeMessage recvUserMessageOffine = (GotyeMessage)msg.obj;
					handleRecvUserMessage(recvUserMessageOffine, true);
					break;
				}
				case MSG_RECV_GROUP_MESSAGE_OFFINE:{
					GotyeMessage recvGroupMessageOffine = (GotyeMessage)msg.obj;
					handleRecvGroupMessage(recvGroupMessageOffine, true);
					break;
				}
				case MSG_OTHER_LOGIN:{
					handdleOtherLogined();
					break;
				}
				case MSG_GOTYE_DISCONNECTED:{
					reLoginGotye();
					break;
				}
				default:
					break;
			}
		}
	}
}
