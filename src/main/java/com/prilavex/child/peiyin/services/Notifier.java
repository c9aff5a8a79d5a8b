/*
 * Turns incoming chat and system messages into user alerts: vibration when the app's package is
 * the top app, otherwise a status-bar notification whose tap opens a matching screen. One shared
 * instance holds the context, NotificationManager, message converter and user given on the first
 * getInstance call. Group and private chats each have a notify method. Text messages first go out
 * as a local broadcast typed by their JSON "type" field, then may raise an alert. Each alert path
 * checks a stored setting in the "file_setting" preferences, then setNotification adds sound and
 * vibration defaults from the ringer mode before NotificationManager.notify posts the
 * notification.
 */
package com.prilavex.child.peiyin.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.util.Log;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.StringUtil;
import com.welvonor.publicutils.SystemUtils;
import com.google.gson.Gson;
import com.gotye.api.GotyeMessage;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.hotRank.RecomDubArtActivity;
import com.prilavex.child.peiyin.login.LoginActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.services.message.ConvertToMessage;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.space.message.data.SystemMessage;
import com.prilavex.child.peiyin.space.message.user.UserMessageActivity;
import com.prilavex.child.peiyin.space.message.xuj.XujMessageActivity;
import com.prilavex.child.peiyin.view.CLog;

import org.json.JSONException;
import org.json.JSONObject;

public class Notifier implements LoginActivity.OnLoginSuccessListener {
	public static final String KEY_MESSAGE = "message";
	private static final String TAG = "Notifier";
	private Context context = null;
	private NotificationManager notificationManager = null;
	private ConvertToMessage convertToMessage;
	private DataBaseHelper dataBaseHelper;
	private User user;
	/**
	 * The single shared instance; it is created lazily by getInstance and never replaced.
	 */
	private static Notifier notifier = null;
	private Notifier(Context context, Gson gson,User user) {
		this.context = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		convertToMessage = new ConvertToMessage(gson, user);
		dataBaseHelper = DataBaseHelper.getInstance();
		this.user = user;
	}
	
	/**
	 * 获取消息提示类实例
	 * @param context
	 * @param gson
	 * @param user
	 * @return
	 */
	public static Notifier getInstance(Context context, Gson gson,User user) {
		// Only the first call's context, gson and user are used; later calls return that same
		// instance and ignore their arguments.
		if(notifier == null)
			notifier = new Notifier(context, gson, user);
		return notifier;
	}

	/**
	 * 群聊消息提示：应用在前台时震动，否则发出通知
	 * @param chatGroup
	 * @param bOffine
	 * @throws JSONException 
	 */
	public void notifyGroupMessage(ChatGroup chatGroup, boolean bOffine) throws JSONException {
		if(chatGroup == null){
			CLog.d(TAG, "hanldeMessage groupMessage == null");			
			return;
		}
		if(SystemUtils.isTopApp("com.prilavex.child.peiyin", context)){
			boolean bRet = isGroupMessageNotificationEnabled(chatGroup);
			// In the foreground, group messages vibrate only if the group's alert is on and the
			// message is not offline.
			if(!bRet || bOffine){
				Log.e(TAG, "notify() Notification disabled");
				return;
			}
			Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vb.vibrate(500);
		}else{
			// In the background, bOffine is not checked, so offline group messages still post a
			// notification when the group's alert is on.
			boolean bRet = isGroupMessageNotificationEnabled(chatGroup);
			if(!bRet){
				Log.e(TAG, "notify() Notification disabled");
				return;
			}
			Notification notification = new Notification();		
			notification.icon = R.drawable.xiao_qu_jun;

			notification.tickerText = chatGroup.getLastestMsgContent();							
			notification.when = System.currentTimeMillis();

			notification.defaults |= Notification.DEFAULT_LIGHTS;

			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			// This runs before setLatestEventInfo and notify, because the sound and vibration
			// defaults it adds must be set on the notification before it is posted.
			if(!setNotification(context, notification)) {
				Log.e(TAG, "notify() setNotificationAlarm fail");
				return;
			}

			Intent intent = null;
			intent = new Intent();
			intent = GroupChatWrapperActivity.createIntent(context, chatGroup);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The value StringUtil.putInt derives from the group id is both the request code and
			// the notification id. A newer message from the same group therefore replaces the
			// earlier notification, and FLAG_UPDATE_CURRENT refreshes the intent's extras.
			PendingIntent contentIntent = PendingIntent.getActivity(context, StringUtil.putInt(chatGroup.getGroupId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			String sendName = null;
			// The sender's nickname is added only when someone other than the current user sent
			// the last message, giving "sender:content"; the user's own messages show the content
			// alone.
			if(user != null && user.uid != StringUtil.putInt(chatGroup.getLastestMsgUserId())){
				sendName = chatGroup.getLastestMsgUserNickName();
			}
			chatGroup.getLastestMsgUserNickName();
			String title,contont;
			// Type 2 shows the audio label, 1 the picture label, and 4 and 5 their own fixed
			// labels; any other type shows the message text itself. The title is always the group
			// name.
			if(chatGroup.getLastestMsgType() == 2){
				title = chatGroup.getGroupName();							
				contont = context.getString(R.string.audio_type);
			}else if(chatGroup.getLastestMsgType() == 1){
				title = chatGroup.getGroupName();							
				contont = context.getString(R.string.picture_type);
			}else if(chatGroup.getLastestMsgType() == 4){
				title = chatGroup.getGroupName();							
				contont = context.getString(R.string.dub_art_text);
			}else if(chatGroup.getLastestMsgType() == 5){
				title = chatGroup.getGroupName();							
				contont = context.getString(R.string.task_text);
			}else{
				title = chatGroup.getGroupName();							
				contont = chatGroup.getLastestMsgContent();
			}
			//有用户名则加入用户名显示
			if(sendName != null)
				contont = sendName + ":" + contont;
			notification.setLatestEventInfo(context, title, contont, contentIntent);
			notificationManager.notify(StringUtil.putInt(chatGroup.getGroupId()), notification);
		}		
	}

	/**
	 * 判断群消息是否需要提示
	 * @param chatGroup
	 * @return
	 */
	private boolean isGroupMessageNotificationEnabled(ChatGroup chatGroup) {
		// The per-group key is the group's own id. Unlike the private-message and comment
		// settings, a stored 0 (also the default when nothing is saved) means alerts are on, and
		// any other value turns them off.
		if(chatGroup == null || chatGroup.getId() == null) {
			return false;
		}
		//文件中存取默认为0，为0表示提示，否则不提示
		int ispush = CacheUtils.getIntFromSharePrefs(context, "file_setting", chatGroup.getId(), 0);
		//为0提示
		if(ispush == 0)
			return true;
		//否则不提示
		else
			return false;
	}
	
	
	/**
	 * 系统消息提示：广播消息，应用在前台时震动，否则发出通知
	 * @param gotyeMessage
	 * @param bOffine
	 * @throws JSONException 
	 */
	public void notifyStringMessage(GotyeMessage gotyeMessage, boolean bOffine) throws JSONException {
		if(gotyeMessage == null) {
			return;
		}else {
			// The broadcast goes out before the visitor and setting checks, so receivers get every
			// message with text, even when no alert follows.
			broadcastSystemMessage(gotyeMessage);	
			// Null or empty text, or a "visitor" type, ends here, so these messages never vibrate
			// or notify.
			if(isVisitor(gotyeMessage.getText())){
				CLog.d(TAG, "notifyStringMessage is visitor");
				return;
			}
			// In the foreground, vibration needs the comment setting on and a message that is not
			// offline. In the background, bOffine is not checked, and hanldeNotification checks
			// the setting itself.
			if(SystemUtils.isTopApp("com.prilavex.child.peiyin", context)){
				boolean bRet = isCommentNotificationEnabled();
				if(!bRet || bOffine){
					CLog.e(TAG, "notify() Notification disabled");
					return;
				}
				Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vb.vibrate(500);
			}else {
				hanldeNotification(gotyeMessage.getText());		
		}	
		}	
	}


	/**
	 * 私聊消息提示
	 * @param message
	 * @throws JSONException 
	 */
	public void notifyUserMessage(ChatMessage message, boolean bOffine) throws JSONException {
		if(message == null){
			CLog.d(TAG, "hanldeMessage message == null");
			return;
		}
		// In the foreground, private messages vibrate whenever the setting is on, whatever bOffine
		// is. In the background, a notification also needs bOffine to be false.
		if(SystemUtils.isTopApp("com.prilavex.child.peiyin", context)){
			boolean bRet = isMessageNotificationEnabled();
			if(!bRet){
				Log.e(TAG, "notify() Notification disabled");
				return;
			}
			Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vb.vibrate(500);
		}else{
			boolean bRet = isMessageNotificationEnabled();
			if(bRet && !bOffine){
				Notification notification = new Notification();		
				notification.icon = R.drawable.xiao_qu_jun;

				notification.tickerText = message.getContent();							
				notification.when = System.currentTimeMillis();

				notification.defaults |= Notification.DEFAULT_LIGHTS;

				notification.flags |= Notification.FLAG_AUTO_CANCEL;

				if(!setNotification(context, notification)) {
					Log.e(TAG, "notify() setNotificationAlarm fail");
					return;
				}

				Intent intent = null;
				intent = new Intent();
				intent = UserMessageActivity.createIntent(context, message);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The value derived from the sender's user id is both the request code and the
				// notification id, so each sender keeps one notification that newer messages
				// replace.
				PendingIntent contentIntent = PendingIntent.getActivity(context, StringUtil.putInt(message.getUserId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);	
				// Types 2 and 1 show the audio and picture labels instead of content; the title is
				// always the sender's name.
				if(message.getType() == 2)
					notification.setLatestEventInfo(context, message.getUserName(), context.getString(R.string.audio_type), contentIntent);
				else if(message.getType() == 1)
					notification.setLatestEventInfo(context, message.getUserName(), context.getString(R.string.picture_type), contentIntent);
				else
					notification.setLatestEventInfo(context, message.getUserName(), message.getContent(), contentIntent);
				notificationManager.notify(StringUtil.putInt(message.getUserId()), notification);
			}else {
				Log.e(TAG, "notify() Notification disabled");
				return;
			}
		}		

	}

	/**
	 * 处理消息然后提示
	 * @param text
	 * @throws JSONException 
	 */
	private void hanldeNotification(String text) throws JSONException {
		Intent intent = null;
		PendingIntent pendIntent = null;			
		if(text == null){
			return;
		}
		// The text must be JSON with "title" and "message" strings, or JSONException is thrown
		// before anything is shown.
		JSONObject object = new JSONObject(text);
		String title = object.getString("title");
		String message = object.getString("message");		
		
		boolean bRet = isCommentNotificationEnabled();
		if (!bRet){
			Log.e(TAG, "notify() Notification disabled");
			return;
		}
		Notification notification = new Notification();
		notification.icon = R.drawable.xiao_qu_jun;
		notification.tickerText = message;
		notification.when = System.currentTimeMillis();
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		if(!setNotification(context, notification)) {
			CLog.e(TAG, "notify() setNotificationAlarm fail");
			return;
		}
		
		// When getStartIntent returns null, for example for "guestbook", nothing is posted.
		intent = getStartIntent(text);		
		if(intent!=null){
			pendIntent = PendingIntent.getActivity(context, 0, intent, 0);
			notification.setLatestEventInfo(context, title, message, pendIntent);
			// Every system notification uses the fixed id 10001, so each new one replaces the
			// previous one.
			notificationManager.notify(10001, notification);
		}
		
	}
	
	private void broadcastSystemMessage(GotyeMessage gotyeMessage) throws JSONException {
		if(gotyeMessage == null || gotyeMessage.getText().isEmpty()){
			CLog.d(TAG, "broadcastCount text == null");			
			return;
		}			
		Intent intent = null;
		// The text must be JSON with a "type" string, or JSONException is thrown out to
		// notifyStringMessage's caller.
		JSONObject object = new JSONObject(gotyeMessage.getText());
		String type = object.getString("type");
		// Only "system" and "guestbook" attach a converted SystemMessage; the other known types
		// carry just the type key, and an unknown type sends no broadcast at all.
		if(type.equals("system")){
			intent = new Intent("com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION");			
			SystemMessage message = convertToMessage.getXujMessageFromRecvGotye(gotyeMessage);
			intent.putExtra("key_system_message_data", message);
			intent.putExtra("key_system_message_type", "key_system_system");		
		}else if(type.equals("guestbook")){
			intent = new Intent("com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION");			
			SystemMessage message = convertToMessage.getXujMessageFromRecvGotye(gotyeMessage);
			intent.putExtra("key_system_message_data", message);
			intent.putExtra("key_system_message_type", "key_system_guestbook");			
		}else if(type.equals("comments")){
			intent = new Intent("com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION");
			intent.putExtra("key_system_message_type", "key_system_comments");			
		}else if(type.equals("follows")){
			intent = new Intent("com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION");
			intent.putExtra("key_system_message_type", "key_system_follows");			
		}else if(type.equals("supports")){
			intent = new Intent("com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION");
			intent.putExtra("key_system_message_type", "key_system_supports");			
		}else if(type.equals("bestshow")){
			intent = new Intent("com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION");
			intent.putExtra("key_system_message_type", "key_system_bestshow");			
		}else if(type.equals("visitor")){
			intent = new Intent("com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION");
			intent.putExtra("key_system_message_type", "key_system_visitor");			
		}			
		if(intent != null)
			context.sendBroadcast(intent);
	}

	private boolean isVisitor(String text) throws JSONException {
		// Null or empty text counts as a visitor, so the caller returns before any JSON parsing.
		// Otherwise the text must parse and contain "type".
		if(text == null || text.isEmpty() || new JSONObject(text).getString("type").equals("visitor"))
			return true;
		else
			return false;
	}

	private Intent getStartIntent(String text) throws JSONException {
		Intent intent = null;
		// Both "type" and "data" are read before any branch runs, so a message missing either
		// throws, even when the user is not logged in.
		JSONObject object = new JSONObject(text);
		String type = object.getString("type");
		String data = object.getString("data");
		// A user who is not logged in is sent to the login screen whatever the type.
		if(!isLogin()){
			intent = new Intent();
			intent.setClass(context, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}else if(type.equals("system")){	
			intent = XujMessageActivity.createIntent(context);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);			
		}else if(type.equals("supports")){
			String tyid;
			intent=new Intent();
			JSONObject temp = new JSONObject(data);
			// "data" holds a nested JSON object whose "tyid" must be numeric; if it is not,
			// Integer.parseInt throws NumberFormatException.
			tyid = temp.getString("tyid");
			intent = HotRankInfoActivity.createIntent(context, Integer.parseInt(tyid));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}else if(type.equals("bestshow")){
			intent = new Intent();
			intent.setClass(context, RecomDubArtActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}else if(type.equals("comments")){
			String tyid;
			intent=new Intent();
			JSONObject temp = new JSONObject(data);
			tyid = temp.getString("tyid");
			intent = HotRankInfoActivity.createIntent(context, Integer.parseInt(tyid));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}else if(type.equals("follows")){
			// "follows" and "visitor" both open the space of the "tyid" user, passing an empty
			// nickname.
			String tyid = new JSONObject(data).getString("tyid");
			intent=new Intent();
			intent=SpaceActivity.createIntent(context, Integer.parseInt(tyid), "");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}else if(type.equals("visitor")){
			String tyid = new JSONObject(data).getString("tyid");
			intent=new Intent();
			intent=SpaceActivity.createIntent(context, Integer.parseInt(tyid), "");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		return intent;
	}

	private boolean isLogin() {
		// A non-null user from the application object counts as logged in.
		return IShowDubbingApplication.getInstance().getUser_2() != null;
	}

	@Override
	public void onLoginSuccess(Context context) {	
		
	}
	/**
	 * Returns false only when the notification or context is null. In silent mode it adds nothing;
	 * in vibrate mode it adds vibration.
	 */
	private boolean setNotification(Context context, Notification notification) {
		if(notification == null) {
			CLog.e(TAG, "setNotificationAlarm notification == null");
			return false;
		}else if (context == null){
			CLog.e(TAG, "setNotificationAlarm context == null");
			return false;
		}else {		
			AudioManager volMgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			switch(volMgr.getRingerMode()){
			case AudioManager.RINGER_MODE_SILENT:
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				break;
			// In normal mode, sound is always added, and vibration too unless the ringer vibrate
			// setting is off.
			case AudioManager.RINGER_MODE_NORMAL:
				notification.defaults |= Notification.DEFAULT_SOUND;
				if (volMgr.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) != AudioManager.VIBRATE_SETTING_OFF) {
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				}
				break;
			}
		}
		return true;
	}

	private boolean isMessageNotificationEnabled() {
		// With a default of 1, an unsaved preference means alerts are on; only a stored 0 turns
		// them off.
		int isAllowNotify = CacheUtils.getIntFromSharePrefs(context, "file_setting", "key_private_talk_notify", 1);
		return isAllowNotify != 0;
	}
	
	private boolean isCommentNotificationEnabled() {
		// Same rule as the private-message setting: only a stored 0 turns off system-message
		// alerts.
		int isAllowNotify = CacheUtils.getIntFromSharePrefs(context, "file_setting", "key_comment_notify", 1);
		return isAllowNotify != 0;
	}
}
