/*
 * Runs one-to-one chat on top of the MtcIm SDK. Outgoing text and image messages are written to
 * the local message and conversation-group stores, then handed to the SDK with a numeric cookie
 * and kept in pendingMessages until a send-ok or send-fail local broadcast settles their state.
 * Incoming messages arrive as local broadcasts set up in registerReceivers: text goes straight to
 * onMsgReceived, while images first download a thumbnail into the image directory; onMsgReceived
 * then saves the message and notifies the message, receive and group listeners. Images are sent in
 * two stages: sendFile uploads one file, a server check must succeed, and then uploadThumb uploads
 * the second file and sends a message carrying both stored keys. registerReceivers must have run
 * for send results to be matched, and addMsgListener/removeMsgListener set and clear the peer
 * whose open chat marks incoming messages read.
 */
package com.fz.childmodule.justalk.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.chat.database.DataBaseHelperManager;
import com.fz.childmodule.justalk.chat.database.msg.MessageDb;
import com.fz.childmodule.justalk.chat.database.msg.MessageDbFactory;
import com.fz.childmodule.justalk.chat.database.msg.MessageGroupDb;
import com.fz.childmodule.justalk.chat.database.msg.MessageGroupDbFactory;
import com.fz.childmodule.justalk.chat.intf.IChatMsgGroupListener;
import com.fz.childmodule.justalk.chat.intf.IChatMsgListener;
import com.fz.childmodule.justalk.chat.intf.IChatMsgReceiveListener;
import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.push.MsgNotificationControl;
import com.fz.childmodule.justalk.ui.ChatActivity;
import com.fz.childmodule.justalk.utils.FilePathHelper;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.justalk.cloud.lemon.MtcConstants;
import com.justalk.cloud.lemon.MtcIm;
import com.justalk.cloud.lemon.MtcUser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qiniu.android.http.ResponseInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 消息处理类
 */
public class ChatControl {

	private static final String TAG = "ChatControl";

	private static ChatControl instance;

	/**
	 * Messages handed to Mtc_ImSendText, keyed by the cookie passed with them. An entry is added
	 * just before each send call and removed when that call fails at once, or when the send-ok or
	 * send-fail broadcast for that cookie arrives; those receivers ignore any cookie that has no
	 * entry.
	 */
	private HashMap<Long, MessageDb> pendingMessages = new HashMap<>();
	private HashMap<Long, Boolean> pendingFlags = new HashMap<>();
	/**
	 * There are three separate audiences. msgListeners get per-message send, progress, receive and
	 * call-end events, receiveListeners get only incoming messages, and groupListeners get
	 * conversation-level changes together with the current chat peer uid.
	 */
	private List<IChatMsgListener> msgListeners = new ArrayList<>();
	private List<IChatMsgGroupListener> groupListeners = new ArrayList<>();
	private List<IChatMsgReceiveListener> receiveListeners = new ArrayList<>();
    private MsgNotificationControl notificationControl;

	/**
	 * Peer uid of the open chat, set by addMsgListener and reset to 0 by removeMsgListener.
	 * onMsgReceived marks a message read only when the message's peer matches this value, and
	 * every group-listener callback is passed this value.
	 */
	private int chattingPeerUid;

	/**
	 * Local-broadcast receivers. registerReceivers creates and registers each one only while its
	 * field is null, and unregisterReceivers nulls each field after unregistering, so the pair can
	 * be called repeatedly without double registration.
	 */
	private BroadcastReceiver textReceiver;
	private BroadcastReceiver infoReceiver;
	private BroadcastReceiver reservedReceiver;
	private BroadcastReceiver spareReceiver;
	private BroadcastReceiver sendOkReceiver;
	private BroadcastReceiver sendFailReceiver;
	private BroadcastReceiver extraReceiver;
	private BroadcastReceiver backupReceiver;
	private BroadcastReceiver idleReceiver;

	/**
	 * Private, so instances come only from getInstance; the notification control is built once,
	 * together with the instance.
	 */
	private ChatControl() {
        notificationControl = new MsgNotificationControl();
	}

	/**
	 * 通知失败
	 */
    final void notifyMsgFailed(MessageDb messageDb) {
        // Only notifies message listeners and writes nothing to the database, so a caller that
        // needs a stored failed state sets it first, as the immediate-failure path in uploadThumb
        // does.
        if(msgListeners != null && msgListeners.size() > 0) {
            for (IChatMsgListener listener : msgListeners) {
                listener.onMsgSendFail(messageDb);
            }
        }
    }

	/**
	 * 收到消息后处理
	 */
	private void onMsgReceived(MessageDb messageDb) {
		// The conversation is looked up by the logged-in user's uid and the sender's peer uid. A
		// missing group means this is the first stored message with that peer, which is what the
		// first argument passed to group listeners below reports.
		MessageGroupDb groupDb = DataBaseHelperManager.getInstance()
				.getUserMsgGroupDbHelper()
				.getMessageGroup(FZLoginManager.getInstance().getUser().uid, messageDb.getPeerUid());
		MessageGroupDb messageGroupDb;
		if (groupDb == null) {
			messageGroupDb = MessageGroupDbFactory.createMessageGroupDb(
					messageDb.getSelfUid(), messageDb.getPeerUid(), messageDb);
		} else {
			messageGroupDb = MessageGroupDbFactory.updateMessageGroupDb(groupDb,messageDb);
		}
		// If the factory yields no group, the message is dropped: nothing is saved and no listener
		// hears of it.
		if (messageGroupDb == null) {
			return;
		}

		// The message counts as read only when the chat screen is in front and showing this very
		// peer; a message from another peer during a chat stays unread. The flag is set before
		// saveMessage, which is what makes the stored row read.
		if(Utils.isActivityForeground(JustalkProviderManager.getInstance().getPlatformProvider().getApplication(), ChatActivity.class.getName())
				&& chattingPeerUid == messageDb.getPeerUid()) {
			FZLogger.info(TAG, "mtcImTextDidReceiveReceiver ChatActivity ActivityForground");
			messageDb.setReaded(true);
		}

		// The message row is saved before the group is updated from it and before any listener
		// runs, so listeners that read the database see the new message.
		DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(messageDb);
		DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(messageDb);
		if(msgListeners != null && msgListeners.size() > 0) {
			for (IChatMsgListener listener : msgListeners) {
				listener.onMsgReceived(messageDb);
			}
		}

		if(receiveListeners != null && receiveListeners.size() > 0) {
			for (IChatMsgReceiveListener listener : receiveListeners) {
				listener.onMsgReceived(messageDb);
			}
		}

		// The first argument is true only when no group existed before this message.
		if(groupListeners != null && groupListeners.size() > 0) {
			for (IChatMsgGroupListener listener : groupListeners) {
				listener.onGroupMessageAdded(groupDb == null, messageGroupDb, chattingPeerUid);
			}
		}
	}

	/**
	 * 发送一条文本消息
	 */
	public void sendTextMsg(MessageDb textMessageDb) {
		// Fails fast on a null message, an empty id or empty content: listeners get onMsgSendFail
		// (possibly with null) and nothing is stored.
		if(textMessageDb == null || TextUtils.isEmpty(textMessageDb.getId()) || TextUtils.isEmpty(textMessageDb.getContent())) {
			FZLogger.error(TAG, "sendTextMsg,textMsg:"+textMessageDb);
			if(msgListeners != null && msgListeners.size() > 0) {
				for (IChatMsgListener listener : msgListeners) {
					listener.onMsgSendFail(textMessageDb);
				}
			}
			return;
		}

		FZLogger.info(TAG, "sendTextMsg,textMsg:" + textMessageDb);
		// Only style 1 is accepted here; sendFile handles messages of style 2.
		if(textMessageDb.getStyle() != 1) {
			FZLogger.error(TAG, "sendTextMsg,it is not textMsg..");
			if(msgListeners != null && msgListeners.size() > 0) {
				for (IChatMsgListener listener : msgListeners) {
					listener.onMsgSendFail(textMessageDb);
				}
			}
			return;
		}

		User user = FZLoginManager.getInstance().getUser();
		// When the avatar starts with img_url, that host part is removed before sending, e.g.
		// img_url "h/" and avatar "h/a.jpg" give "a.jpg"; receivers rebuild the full address with
		// toFullUrl.
		String img = user.avatar;
		if(user != null && !TextUtils.isEmpty(img) && !TextUtils.isEmpty(user.img_url) && img.startsWith(user.img_url)) {
			img = img.replace(user.img_url, "");
		}
		// The sender payload carries uid, nickname, the relative avatar and msg_type.
		// parseUserInfo on the receiving side requires all four keys and drops the message if any
		// of them is missing.
		JSONObject dataJsonObject = new JSONObject();
		try {
			dataJsonObject.put("uid", textMessageDb.getFromId());
			dataJsonObject.put("nickname", textMessageDb.getFromNickName());
			dataJsonObject.put("avatar_name", img);
			dataJsonObject.put("msg_type", textMessageDb.getStyle());
		} catch (JSONException e) {
			e.printStackTrace();
			if(msgListeners != null && msgListeners.size() > 0) {
				for (IChatMsgListener listener : msgListeners) {
					listener.onMsgSendFail(textMessageDb);
				}
			}
			return;
		}

		FZLogger.info(TAG, "sendTextMsg,dataJsonObject.toString():"+dataJsonObject.toString());

		// State 2 is set before the message is first stored, so the saved row and the group entry
		// carry it until a send result changes it to 3 or 4.
		textMessageDb.setState(2);

		String userUri = MtcUser.Mtc_UserFormUri(3, ""+textMessageDb.getToId());

		// The payload is wrapped as a string under MtcImUserDataKey, the same key the text
		// receiver reads user data from.
		JSONObject jsonObject = new JSONObject();
		String userData;
		try {
			jsonObject.put("MtcImUserDataKey", dataJsonObject.toString());
			userData = jsonObject.toString();
		} catch (JSONException e) {
			return;
		}

		FZLogger.info(TAG, "sendTextMsg,userIdUri:"+userUri);
		FZLogger.info(TAG, "sendTextMsg,userDataUri:"+userData);

		// The cookie ties this send to its later result broadcast through pendingMessages.
		long cookie = CookieMaker.nextCookie();

		FZLogger.info(TAG, "sendTextMsg,cookie:" + cookie);

		// Storage happens before the SDK call, so the message and its conversation are recorded
		// even if sending then fails; a failure rewrites the same row to state 4 instead of
		// removing it.
		MessageGroupDb groupDb = DataBaseHelperManager.getInstance()
				.getUserMsgGroupDbHelper()
				.getMessageGroup(FZLoginManager.getInstance().getUser().uid, textMessageDb.getPeerUid());
		MessageGroupDb messageGroupDb;
		if (groupDb == null) {
			messageGroupDb = MessageGroupDbFactory.createMessageGroupDb(
					textMessageDb.getSelfUid(), textMessageDb.getPeerUid(), textMessageDb);
		} else {
			messageGroupDb = MessageGroupDbFactory.updateMessageGroupDb(groupDb,textMessageDb);
		}

		// A null group from the factory ends the method: the message is neither stored nor sent,
		// and no listener is told.
		if (messageGroupDb == null) {
			return;
		}
		DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(textMessageDb);
		DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(textMessageDb);
		if(groupListeners != null && groupListeners.size() > 0) {
			for (IChatMsgGroupListener listener : groupListeners) {
				listener.onGroupMessageAdded(groupDb == null, messageGroupDb, chattingPeerUid);
			}
		}

		// Registered before the send, so that the result broadcast for this cookie finds it.
		pendingMessages.put(cookie, textMessageDb);

		int ret = MtcIm.Mtc_ImSendText(cookie, userUri, textMessageDb.getContent(),  userData);
		// A return other than ZOK means the SDK did not take the message. The entry is withdrawn
		// at once, no broadcast is awaited, and both the message row and the group are updated to
		// state 4.
		if(ret != MtcConstants.ZOK) {
			pendingMessages.remove(cookie);
			FZLogger.info(TAG, "sendTextMsg,ret:" + ret);
			textMessageDb.setState(4);
			DataBaseHelperManager.getInstance().getUserMsgDbHelper().updateMessageState(textMessageDb.getId(), 4);
			DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(textMessageDb);

			if(msgListeners != null && msgListeners.size() > 0) {
				for (IChatMsgListener listener : msgListeners) {
					listener.onMsgSendFail(textMessageDb);
				}
			}
		}
	}

	/**
	 * 把consumer页面输入框中的内容存入msgGroup的content
	 */
	public void resaveEditTextMsg(MessageDb editTextMessage) {
		FZLogger.info(TAG, "reSaveEditTextMsg,editTextMessage:" + editTextMessage);
		// The draft methods act only on messages in state 1; anything else is ignored.
		if(editTextMessage == null || editTextMessage.getState() != 1) {
			return;
		}

		// Unlike saveEditTextMsg, the group is re-read after saving, keyed by the message's own
		// selfUid rather than the logged-in uid, and listeners are always told the group is not
		// new.
		editTextMessage.setReaded(true);
		DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(editTextMessage);
		DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(editTextMessage);
		MessageGroupDb messageGroup = DataBaseHelperManager.getInstance()
				.getUserMsgGroupDbHelper().getMessageGroup(
						editTextMessage.getSelfUid(), editTextMessage.getPeerUid());

		FZLogger.info(TAG, "reSaveEditTextMsg,msgGroup:"+messageGroup);
		if(groupListeners != null && groupListeners.size() > 0) {
			for (IChatMsgGroupListener listener : groupListeners) {
				listener.onGroupChanged(false, messageGroup, chattingPeerUid);
			}
		}
	}

	/**
	 * 把consumer页面输入框中的内容存入msgGroup的content
	 */
	public void saveEditTextMsg(MessageDb editTextMessage) {
		FZLogger.info(TAG, "saveEditTextMsg,editTextMessage:" + editTextMessage);
		if(editTextMessage == null || editTextMessage.getState() != 1) {
			return;
		}

		editTextMessage.setReaded(true);
		// The factory result is used only to learn whether a group existed and to hand listeners a
		// ready object; the stored group is written through updateMessageGroup from the message
		// itself.
		MessageGroupDb groupDb = DataBaseHelperManager.getInstance()
				.getUserMsgGroupDbHelper()
				.getMessageGroup(FZLoginManager.getInstance().getUser().uid, editTextMessage.getPeerUid());
		MessageGroupDb messageGroupDb;
		if (groupDb == null) {
			messageGroupDb = MessageGroupDbFactory.createMessageGroupDb(
					editTextMessage.getSelfUid(), editTextMessage.getPeerUid(), editTextMessage);
		} else {
			messageGroupDb = MessageGroupDbFactory.updateMessageGroupDb(groupDb,editTextMessage);
		}

		if (messageGroupDb == null) {
			return;
		}

		FZLogger.info(TAG, "saveEditTextMsg,oriMessageGroupDb:" + groupDb);
		DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(editTextMessage);
		DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(editTextMessage);
		if(groupListeners != null && groupListeners.size() > 0) {
			for (IChatMsgGroupListener listener : groupListeners) {
				listener.onGroupChanged(groupDb == null, messageGroupDb, chattingPeerUid);
			}
		}
	}

	/**
	 * 清除输入框中未发送的内容
	 */
	public void clearEditTextMsg(MessageDb editTextMessage) {
		FZLogger.info(TAG, "clearEditTextMsg,editTextMessage:" + editTextMessage);
		if(editTextMessage == null || editTextMessage.getState() != 1) {
			return;
		}

		editTextMessage.setReaded(true);
		// The draft row is deleted, but the stored group is not rewritten here.
		DataBaseHelperManager.getInstance().getUserMsgDbHelper().deleteMessageById(editTextMessage.getId());
		MessageGroupDb groupDb = DataBaseHelperManager.getInstance()
				.getUserMsgGroupDbHelper()
				.getMessageGroup(FZLoginManager.getInstance().getUser().uid, editTextMessage.getPeerUid());
		// With an existing group, listeners get it exactly as stored. With none, the message is
		// switched to state 3 and a group object is built from it for listeners only, without
		// being saved.
		MessageGroupDb messageGroupDb = groupDb;
		if (groupDb == null) {
			editTextMessage.setState(3);
			messageGroupDb = MessageGroupDbFactory.createMessageGroupDb(
					editTextMessage.getSelfUid(), editTextMessage.getPeerUid(), editTextMessage);
		}

		FZLogger.info(TAG, "clearEditTextMsg,messageGroupDb:" + messageGroupDb);
		if(groupListeners != null && groupListeners.size() > 0) {
			for (IChatMsgGroupListener listener : groupListeners) {
				listener.onGroupChanged(groupDb == null, messageGroupDb, chattingPeerUid);
			}
		}
	}

	/**
	 * 刷新
	 */
	public void refreshIm(Context context) {
        MtcIm.Mtc_ImRefresh(0L, "");
	}

	/**
	 * 获取实例
	 */
	public static synchronized ChatControl getInstance() {
		// Synchronized lazy singleton, so every listener list, the pending map and all receiver
		// fields live with the one instance and are shared by all callers.
		if (instance == null) {
			instance = new ChatControl();
		}
		return instance;
	}

	/**
	 * 移除消息接受监听
	 */
	public void removeReceiveListener(IChatMsgReceiveListener listener) {
		if(listener != null) {
			receiveListeners.remove(listener);
		}
	}

	/**
	 * 删除消息
	 */
	public void deleteMsg(MessageDb messageDb) {
		FZLogger.info(TAG, "deleteMsg,message:"+messageDb);
		if(messageDb == null) {
			return;
		}

		// Same pattern as clearEditTextMsg: the row is deleted, and when no group exists a group
		// is built from the message after its content is blanked and it is forced to style 1 and
		// state 3. Listeners then get an empty text entry; that group is not saved.
		messageDb.setReaded(true);
		DataBaseHelperManager.getInstance().getUserMsgDbHelper().deleteMessageById(messageDb.getId());
		MessageGroupDb groupDb = DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().getMessageGroup(FZLoginManager.getInstance().getUser().uid, messageDb.getPeerUid());
		MessageGroupDb messageGroupDb = groupDb;

		if(groupDb == null) {
			messageDb.setContent("");
			messageDb.setStyle(1);
			messageDb.setState(3);
			messageGroupDb = MessageGroupDbFactory.createMessageGroupDb(
					messageDb.getSelfUid(), messageDb.getPeerUid(), messageDb);
		}
		FZLogger.info(TAG, "deleteMsg,messageGroupDb:"+messageGroupDb);
		if(groupListeners != null && groupListeners.size() > 0) {
			for (IChatMsgGroupListener listener : groupListeners) {
				listener.onGroupChanged(groupDb == null, messageGroupDb, chattingPeerUid);
			}
		}
	}

	/**
	 * 增加消息监听，并记录当前聊天对象
	 */
	public void addMsgListener(IChatMsgListener listener, int uid) {
		// Also records uid as the current chat peer, even when listener is null. Only one peer is
		// tracked, so the latest call decides which peer's messages are marked read.
		if(listener != null) {
			msgListeners.add(listener);
		}

		chattingPeerUid = uid;
	}

	/**
	 * 移除消息接受监听
	 */
	public void removeMsgListener(IChatMsgListener listener) {
		// Resets the chat peer to 0 whichever listener is removed, so incoming messages stop being
		// marked read on arrival.
		if(listener != null) {
			msgListeners.remove(listener);
		}

		chattingPeerUid = 0;
	}

	/**
	 * 增加消息接受监听
	 */
	public void addReceiveListener(IChatMsgReceiveListener listener) {
		if(listener != null) {
			receiveListeners.add(listener);
		}
	}

	/**
	 * 通话结束
	 */
	public void notifyCallEnd(boolean isCaller) {
		FZLogger.info(TAG, "notifyCallEnd..");
		// Only relays the event to message listeners; nothing is stored.
		if(msgListeners != null && msgListeners.size() > 0) {
			for (IChatMsgListener listener : msgListeners) {
				listener.onCallEnd(isCaller);
			}
		}
	}

	/**
	 * 取消广播的注册
	 */
	public void unregisterReceivers(Context context) {
		FZLogger.info(TAG, "unregisterReceivers");
		// Entries still in pendingMessages after this cannot be matched to their results until the
		// receivers are registered again.
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
		if (textReceiver != null) {
			manager.unregisterReceiver(textReceiver);
			textReceiver = null;
		}
		if (infoReceiver != null) {
			manager.unregisterReceiver(infoReceiver);
			infoReceiver = null;
		}
		if (reservedReceiver != null) {
			manager.unregisterReceiver(reservedReceiver);
			reservedReceiver = null;
		}
		if (spareReceiver != null) {
			manager.unregisterReceiver(spareReceiver);
			spareReceiver = null;
		}

		if (sendOkReceiver != null) {
			manager.unregisterReceiver(sendOkReceiver);
			sendOkReceiver = null;
		}
		if (sendFailReceiver != null) {
			manager.unregisterReceiver(sendFailReceiver);
			sendFailReceiver = null;
		}
		if (extraReceiver != null) {
			manager.unregisterReceiver(extraReceiver);
			extraReceiver = null;
		}
		if (backupReceiver != null) {
			manager.unregisterReceiver(backupReceiver);
			backupReceiver = null;
		}
		if (idleReceiver != null) {
			manager.unregisterReceiver(idleReceiver);
			idleReceiver = null;
		}
	}

    /**
     * 解码一张像素数不超过 256*256 的缩略图
     */
    private static Bitmap decodeThumbSmall(String imageFilePath) {
        // Two-pass decode: the first pass, with inJustDecodeBounds set, only fills outWidth and
        // outHeight (the returned bitmap is null), and the second pass decodes at the chosen
        // inSampleSize. For a 1000 by 800 image, sqrt(800000/65536) is about 3.49, which becomes
        // 4, so the result is 250 by 200.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap mFullBitmap = BitmapFactory.decodeFile(imageFilePath, options);
        options.inSampleSize = getSampleSize(options, -1, 256 * 256);
        options.inJustDecodeBounds = false;
        FZLogger.info(TAG, "getImageThumb,options.inSampleSize:" + options.inSampleSize);
        mFullBitmap = BitmapFactory.decodeFile(imageFilePath, options);
        return mFullBitmap;
    }

    /**
     * Turns computeSampleSize's result into the value that is used. Up to 8 it rounds up to a
     * power of two (3 becomes 4, 5 becomes 8); above 8 it rounds up to a multiple of 8. A 4000 by
     * 3000 image limited to 65536 pixels gives an initial 14, rounded to 16, and decodes at 250 by
     * 187.
     */
    public static int getSampleSize(BitmapFactory.Options options,
                                    int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * lowerBound is the smallest whole factor that keeps w*h/factor² within maxNumOfPixels.
     * upperBound is the largest factor that leaves both sides at least minSideLength, or 128 when
     * that limit is -1. A value of -1 switches either limit off.
     */
    private static int computeSampleSize(BitmapFactory.Options options,
                                         int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        // With both limits off the result is 1, and with only the pixel limit it is lowerBound.
        // When a side limit is given, upperBound is returned unless it falls below lowerBound.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     *  返回屏幕大小的缩略图
     */
    private static Bitmap decodeThumbScreen(String imageFilePath) {
        // Same two-pass decode as decodeThumbSmall, but the pixel budget is twice the screen area.
        // On a 1080 by 1920 screen that is 4147200 pixels, so a 4000 by 3000 image gets
        // sqrt(12000000/4147200) ≈ 1.7, rounded up to 2, and decodes at 2000 by 1500.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap mFullBitmap = BitmapFactory.decodeFile(imageFilePath, options);
        options.inSampleSize = getSampleSize(options, -1, FZUtils.getScreenWidth(JustalkProviderManager.getInstance().getApplication()) * FZUtils.getScreenHeight(JustalkProviderManager.getInstance().getApplication()) * 2);
        options.inJustDecodeBounds = false;
        FZLogger.info(TAG, "getImageThumb,options.inSampleSize:" + options.inSampleSize);
        mFullBitmap = BitmapFactory.decodeFile(imageFilePath, options);
        return mFullBitmap;
    }

	/**
	 * 上传本地图片文件，成功后发送图片消息
	 */
	final void uploadThumb(final User user, final MessageDb messageDb, final JSONObject jsonObject, final String thumbPath) {
		// Second upload stage. sendFile calls it after its own upload and the server check
		// succeed; it uploads the file at getLocalFilePath under a fresh dated name and, when
		// done, sends the message using the jsonObject that sendFile built.
		QiNiuUploadTask<String> uploadTask = FZTransManager.getInstance().createUploadTask(messageDb.getLocalFilePath(), buildImagePath("" + user.uid), user.upload_pictoken);
		uploadTask.setUploadListener(new IUploadListener() {
			@Override
			public void onError(ResponseInfo error) {
				// Listeners are told of the failure, but the stored message keeps its earlier
				// state.
				notifyMsgFailed(messageDb);
				FZLogger.info(TAG, "缩略图上传错误");
			}

			@Override
			public void onStart() {
				FZLogger.info(TAG, "缩略图开始上传");
			}

			@Override
			public void onUploading(int progress) {
				FZLogger.info(TAG, "缩略图上传中 onUploading ... progress == " + progress);
				// Each progress tick writes state 2 and the percentage into the stored row before
				// telling listeners, so the stored progress follows the upload.
				messageDb.setState(2);
				messageDb.setProgress(progress);
				DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(messageDb);
				if(msgListeners != null && msgListeners.size() > 0) {
					for (IChatMsgListener listener : msgListeners) {
						listener.onMsgProgress(messageDb, progress);
					}
				}
			}

			@Override
			public void onDone(String path, ResponseInfo responseInfo, JSONObject jsonObj) {
				FZLogger.info(TAG, "缩略图上传成功");
				try {
					// thumb_pic is the key returned by sendFile's upload and original_pic is the
					// key of this upload; the receiver resolves both with toFullUrl.
					jsonObject.put("thumb_pic", thumbPath);
					jsonObject.put("original_pic", jsonObj.optString("key"));
					JSONObject userDataJson = new JSONObject();
					userDataJson.put("MtcImUserDataKey", jsonObject.toString());
					String userData = userDataJson.toString();
					messageDb.setState(2);
					String uri = MtcUser.Mtc_UserFormUri(3, messageDb.getToId());
					// The conversation group is created or updated only here, after both uploads;
					// before this point only onUploading has written the message row.
					MessageGroupDb msgGroup = DataBaseHelperManager.getInstance()
							.getUserMsgGroupDbHelper()
							.getMessageGroup(user.uid, messageDb.getPeerUid());
					MessageGroupDb messageGroupDb;
					if (msgGroup == null) {
						messageGroupDb = MessageGroupDbFactory.createMessageGroupDb(
								messageDb.getSelfUid(), messageDb.getPeerUid(), messageDb);
					} else {
						messageGroupDb = MessageGroupDbFactory.updateMessageGroupDb(msgGroup,messageDb);
					}

					if (messageGroupDb == null) {
						return;
					}

					DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(messageDb);
					DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(messageDb);
					if(groupListeners != null && groupListeners.size() > 0) {
						for (IChatMsgGroupListener listener : groupListeners) {
							listener.onGroupMessageAdded(msgGroup == null, messageGroupDb, chattingPeerUid);
						}
					}
					// Same cookie bookkeeping as sendTextMsg, with the literal text "pic" as the
					// body. On an immediate failure the row is saved with state 4 and listeners
					// are told through notifyMsgFailed.
					long cookie = CookieMaker.nextCookie();
					pendingMessages.put(cookie, messageDb);
					if(MtcIm.Mtc_ImSendText(cookie, uri, "pic", userData) != MtcConstants.ZOK) { //发送失败
						pendingMessages.remove(cookie);
						messageDb.setState(4);
						DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(messageDb);
						DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(messageDb);
						notifyMsgFailed(messageDb);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		uploadTask.start();
	}

	private String toFullUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		}
		User user = FZLoginManager.getInstance().getUser();
		String host = user.img_url;
		if (TextUtils.isEmpty(host)) {
			String avatar = user.avatar;
			if (!TextUtils.isEmpty(avatar) && avatar.contains("/")) {
				host = avatar.substring(0, avatar.lastIndexOf("/"));
			}
		}
		if (TextUtils.isEmpty(host)) {
			return url;
		}

		// When exactly one side has a slash at the join, the two parts are simply concatenated.
		// When both have one, a slash is dropped: "h/" + "/a.jpg" gives "h/a.jpg". When neither
		// has one, a slash is added: "h" + "a.jpg" gives "h/a.jpg".
		if (host.endsWith("/") && url.startsWith("/")) {
			return host + url.substring(1);
		} else if (!host.endsWith("/") && !url.startsWith("/")) {
			return host + "/" + url;
		}
		return host + url;
	}

	/**
	 * Parses the sender payload. It returns null on empty input, or when any of uid, nickname,
	 * avatar_name or msg_type is missing or of the wrong type; the text receiver then drops the
	 * message.
	 */
	private FromUserInfo parseUserInfo(String userData) {
		if (TextUtils.isEmpty(userData)) {
			FZLogger.error(TAG, "getUserDataObject,no userData");
			return null;
		}

		FromUserInfo userInfo = new FromUserInfo();
		String uid;
		String nickname;
		String avatar;
		int msgType;
		try {
			JSONObject jObject = new JSONObject(userData);
			uid = jObject.getString("uid");
			nickname = jObject.getString("nickname");
			avatar = jObject.getString("avatar_name");
			msgType = jObject.getInt("msg_type");
			userInfo.uid = uid;
			userInfo.nickname = nickname;
			userInfo.avatarName = avatar;
			userInfo.msgType = msgType;
		} catch (JSONException e) {
			e.printStackTrace();
			FZLogger.error(TAG, "getUserDataObject,parse userData error..");
			return null;
		}

		// justalkId keeps its default 0 unless uid has at least two characters, in which case it
		// comes from JustTalkIdCreater.parseUid.
		if (!TextUtils.isEmpty(userInfo.uid) && userInfo.uid.length() > 1) {
			userInfo.justalkId = JustTalkIdCreater.parseUid(userInfo.uid);
		}

		return userInfo;
	}

	/**
	 * Inner (non-static) classes, so each instance is tied to an enclosing ChatControl;
	 * parseUserInfo creates them through the singleton.
	 */
	public class UserInfo {
		public String uid;
		public String nickname;
		public String avatarName;
	}

	/**
	 * msgType picks the branch in the text receiver: 2 downloads a thumbnail and builds an image
	 * message, 1 builds a text message, and other values are dropped.
	 */
	public class FromUserInfo extends UserInfo {
		public int justalkId;
		public int msgType;
	}

	/**
	 * 注册广播
	 */
	public void registerReceivers(Context context) {
		FZLogger.info(TAG, "registerReceivers");
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
		if (textReceiver == null) {
			textReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					FZLogger.info(TAG, "mtcImTextDidReceiveReceiver,onReceive..");
					try {

						// extra_info carries the incoming message as JSON. A missing
						// MtcImUserUriKey or MtcImUserDataKey throws JSONException, and the
						// broadcast is then ignored.
						String info = intent.getStringExtra("extra_info");
						JSONTokener jsonParser = new JSONTokener(info);
						JSONObject json = (JSONObject) jsonParser.nextValue();

						FZLogger.info(TAG, "mtcImTextDidReceiveReceiver,info:"+info);
						FZLogger.info(TAG, "mtcImTextDidReceiveReceiver,json:"+json.toString());

						String userUri = json.getString("MtcImUserUriKey");
						FZLogger.info(TAG, "mtcImTextDidReceiveReceiver,userUri:"+userUri);

						// The peer id comes from the SDK-formatted user URI, while
						// fromInfo.justalkId comes from the payload uid; both are passed to the
						// message factory.
						final String peerJustalkId = MtcUser.Mtc_UserGetId(userUri);
						FZLogger.info(TAG, "mtcImTextDidReceiveReceiver,peerJustalkId:"+peerJustalkId);

						String userData = json.getString("MtcImUserDataKey");

						FZLogger.info(TAG, "mtcImTextDidReceiveReceiver,userData:"+userData);

						final FromUserInfo fromInfo = parseUserInfo(userData);

						if (fromInfo == null) {
							return;
						}

						final JSONObject msgJson = new JSONObject(userData);

						// The image message is built and stored only in onSuccess, so if the
						// thumbnail download fails the message is never recorded.
						if(fromInfo.msgType == 2) {
							//先下载缩略图
							HttpUtils htp = new HttpUtils();
							// The local path joins the image directory with the thumb_pic name
							// taken from the incoming payload. isInsideDir checks that its
							// canonical form stays inside that directory; a name such as
							// "../x.jpg" is rejected and the message is dropped.
							final String thumbPath = FilePathHelper.getImageDir() + "/" + msgJson.optString("thumb_pic");
							if (!isInsideDir(FilePathHelper.getImageDir(), thumbPath)) {
								FZLogger.error(TAG, "mtcImTextDidReceiveReceiver,invalid thumb_pic:" + msgJson.optString("thumb_pic"));
								return;
							}
							// The download source is the same name resolved with toFullUrl, and
							// the file is written to thumbPath, which is then recorded as the
							// message's local thumbnail.
							htp.download(toFullUrl(msgJson.optString("thumb_pic")), thumbPath, true,
									false, new RequestCallBack<File>() {
										@Override
										public void onLoading(long total, long current, boolean isUploading) {
											super.onLoading(total, current, isUploading);
										}

										@Override
										public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> responseInfo) {

											MessageDb messageDb = MessageDbFactory.createFromPicMessageDb(
													fromInfo.justalkId, peerJustalkId, fromInfo.nickname,
													toFullUrl(msgJson.optString("original_pic")), toFullUrl(msgJson.optString("thumb_pic")), toFullUrl(fromInfo.avatarName)
											);
											if (messageDb != null) {
												// Style 2 is set on the received image and the
												// downloaded thumbnail path is attached before
												// onMsgReceived stores it.
												messageDb.setStyle(2);
                                                messageDb.setLocalThumbPicPath(thumbPath);
												onMsgReceived(messageDb);
											}
										}

										@Override
										public void onFailure(HttpException e, String s) {

										}
									});
						} else if(fromInfo.msgType == 1){
							// The text body is taken from MtcImTextKey of the broadcast JSON, not
							// from the payload.
							String txt = json.getString("MtcImTextKey");

							MessageDb messageDb = MessageDbFactory.createFromTextMessageDb(fromInfo.justalkId, peerJustalkId, fromInfo.nickname, txt, toFullUrl(fromInfo.avatarName));
                            FZLogger.info(TAG, "mtcImTextDidReceiveReceiver messageDb:"+messageDb);
							onMsgReceived(messageDb);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			};
			manager.registerReceiver(textReceiver, new IntentFilter("MtcImTextDidReceiveNotification"));
		}

		if (infoReceiver == null) {
			infoReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
                    FZLogger.info(TAG, "mtcImInfoDidReceiveReceiver ");
                }
			};
			manager.registerReceiver(infoReceiver, new IntentFilter("MtcImInfoDidReceiveNotification"));
		}

		if (sendOkReceiver == null) {
			sendOkReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					FZLogger.info(TAG, "mtcImSendOkReceiver");
					// The cookie is read as an int extra (-1 when absent) and widened to long to
					// look up pendingMessages.
					long cookie = intent.getIntExtra("extra_cookie", -1);
					MessageDb mMessage = pendingMessages.get(cookie);

					FZLogger.info(TAG, "mtcImSendOkReceiver,mMessage:" + mMessage);
					// Results for unknown cookies, including repeats after an entry was removed,
					// are ignored.
					if (mMessage == null) {
						return;
					}
					pendingMessages.remove(cookie);
					// Success sets state 3 and progress 100 and saves the whole row; the group
					// entry is not rewritten here.
					mMessage.setState(3);
					mMessage.setProgress(100);
					DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(mMessage);
					if(msgListeners != null && msgListeners.size() > 0) {
						for (IChatMsgListener listener : msgListeners) {
							listener.onMsgSendSuccess(mMessage);
						}
					}
				}
			};
			manager.registerReceiver(sendOkReceiver, new IntentFilter("MtcImSendTextOkNotification"));
		}

		if (sendFailReceiver == null) {
			sendFailReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					Long cookie= Long.valueOf(intent.getIntExtra("extra_cookie", -1));
					FZLogger.info(TAG, "mtcImSendDidFailReceiver,cookie:" + cookie);
					MessageDb mMessage = pendingMessages.get(cookie);
					FZLogger.info(TAG, "mtcImSendDidFailReceiver,mMessage:" + mMessage);
					if (mMessage == null) {
						return;
					}
					pendingMessages.remove(cookie);
					// Failure writes only the state through updateMessageState and leaves the
					// group entry as it was, unlike the immediate-failure path in sendTextMsg.
					mMessage.setState(4);
					DataBaseHelperManager.getInstance().getUserMsgDbHelper().updateMessageState(mMessage.getId(), 4);
					if(msgListeners != null && msgListeners.size() > 0) {
						for (IChatMsgListener listener : msgListeners) {
							listener.onMsgSendFail(mMessage);
						}
					}
				}
			};
			manager.registerReceiver(sendFailReceiver, new IntentFilter("MtcImSendTextDidFailNotification"));
		}
	}

	/**
	 * The separator is appended after the path is made canonical, so a sibling such as "images2"
	 * cannot pass a prefix test for "images". Any IOException counts as outside.
	 */
	private static boolean isInsideDir(String baseDir, String path) {
		try {
			String base = new File(baseDir + "/").getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base += File.separator;
			}
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Builds the remote name from the date folder, a separator, the current milliseconds, the uid
	 * and ".jpg": uid "42" gives "<yyyy-MM-dd>/<millis>42.jpg", with nothing between the millis
	 * and the uid.
	 */
	private String buildImagePath(String uid) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return df.format(new Date()) + File.separator + System.currentTimeMillis() + uid + ".jpg";
	}

    public void sendFile(final MessageDb fileMessageDb,@Nullable final String imageType) {

        // Invalid input is reported to listeners, and nothing is stored or uploaded.
        if(fileMessageDb == null || TextUtils.isEmpty(fileMessageDb.getId()) || TextUtils.isEmpty(""+fileMessageDb.getToId()) || TextUtils.isEmpty(fileMessageDb.getLocalFilePath())) {
            FZLogger.error(TAG, "sendFile,fileMessageDb:"+fileMessageDb);
            if(msgListeners != null && msgListeners.size() > 0) {
                for (IChatMsgListener listener : msgListeners) {
                    listener.onMsgSendFail(fileMessageDb);
                }
            }
            return;
        }

        FZLogger.info(TAG, "sendFile,fileMessageDb:" + fileMessageDb);
        if(fileMessageDb.getStyle() != 2) {
            FZLogger.error(TAG, "sendFile,it is not fileMessage..");
            if(msgListeners != null && msgListeners.size() > 0) {
                for (IChatMsgListener listener : msgListeners) {
                    listener.onMsgSendFail(fileMessageDb);
                }
            }
            return;
        }

        final User user = FZLoginManager.getInstance().getUser();
        String img = user.avatar;
        if(!TextUtils.isEmpty(img) && !TextUtils.isEmpty(user.img_url) && img.startsWith(user.img_url)) {
            img = img.replace(user.img_url, "");
        }

        // object is shared with uploadThumb, which adds the two image keys to it before sending.
        final JSONObject object = new JSONObject();
        try {
            object.put("uid", fileMessageDb.getFromId());
            object.put("nickname", fileMessageDb.getFromNickName());
            object.put("avatar_name", img);
            object.put("msg_type", 2);
            if (!TextUtils.isEmpty(imageType)) {
                object.put("IMAGE_TYPE", imageType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyMsgFailed(fileMessageDb);
            return;
        }

        String preFileName = buildImagePath("" + user.uid);
        final MessageDb messageDb = fileMessageDb;
        //缩略图
        QiNiuUploadTask<String> uploadTask = FZTransManager.getInstance().createUploadTask(messageDb.getLocalThumbPicPath(), preFileName, user.upload_pictoken);
        uploadTask.setUploadListener(new IUploadListener() {
            @Override
            public void onError(ResponseInfo error) {
                notifyMsgFailed(messageDb);
                    FZLogger.info(TAG, "原图上传错误");
            }

            @Override
            public void onStart() {
                    FZLogger.info(TAG, "原图开始上传");
            }

            @Override
            public void onUploading(int progress) {
                    FZLogger.info(TAG, "原图上传中 onUploading ... progress == " + progress);
            }

            @Override
            public void onDone(String path, ResponseInfo responseInfo, JSONObject jsonObj) {
                FZLogger.info(TAG, "原图上传成功");
                // netPath, the stored key of this upload, is kept for uploadThumb; the server
                // check is given the user's msglog_url and the upload's path value.
                final String netPath = jsonObj.optString("key");
                // 图片审核通过后再继续上传
                FZNetBaseSubscription.subscribe(new JustalkNetApi().fetchUrl(user.msglog_url, path), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String errMsg) {
                        // A failed check ends the send with a listener notification only, and the
                        // second upload never starts.
                        super.onFail(errMsg);
                        notifyMsgFailed(messageDb);
                        FZLogger.info(TAG, "鉴黄成功 -- 不通过");
                    }

                    @Override
                    public void onSuccess(FZResponse data) {
                        super.onSuccess(data);
                        uploadThumb(user, messageDb, object, netPath);
                        FZLogger.info(TAG, "鉴黄成功 -- 通过");
                    }
                });
            }
        });
        uploadTask.start();
    }

	/**
	 * Only fileMsgType 2 decodes anything; for any other type both bitmaps stay null and null is
	 * returned. Otherwise a small thumbnail and a screen-sized copy are decoded from the source
	 * file and written as JPEGs into the image directory.
	 */
	public static FileMsgInfo saveImageFiles(int fileMsgType, String oriLocalPath) {
		if (TextUtils.isEmpty(oriLocalPath)) {
			FZLogger.error(TAG, "saveFile,oriLocalPath:" + oriLocalPath);
			return null;
		}

		FileMsgInfo fileMsgInfo = new FileMsgInfo();
        Bitmap thumbBitmap = null;
        Bitmap bigBitmap = null;
        if(fileMsgType == 2) {
            //小图
            thumbBitmap = decodeThumbSmall(oriLocalPath);
            //大图
            bigBitmap = decodeThumbScreen(oriLocalPath);
        }

		if (thumbBitmap == null || bigBitmap == null) {
			FZLogger.error(TAG, "saveFile,getImageThumb fail.");
			return null;
		}

		// If the source path has no "/", both paths stay empty, saveBitmap writes nothing, and a
		// FileMsgInfo with empty paths is returned.
		String thumbLocalPath = "";
        String originalLocalPath = "";
		// 根据原文件名生成缩略图和大图的保存路径
		if (oriLocalPath.lastIndexOf("/") > -1) {
			String fileName = Utils.getFileName(oriLocalPath);
			FZLogger.info(TAG, "saveFile,name:" + fileName);
			if (!TextUtils.isEmpty(fileName) && fileName.contains("thumb_")) {
				fileName = fileName.replace("thumb_", "");
				FZLogger.info(TAG, "saveFile,replace THUMB_PRE..");
			}

            if (!TextUtils.isEmpty(fileName) && fileName.contains("big_")) {
                fileName = fileName.replace("big_", "");
                FZLogger.info(TAG, "saveFile,replace BIG_PRE..");
            }
			// After thumb_ and big_ are removed, a name longer than 5 characters is cut to its
			// first 4: "photo.jpg" becomes "phot", while a 5-character name is kept whole.
			if (!TextUtils.isEmpty(fileName) && fileName.length() > 5) {
				fileName = fileName.substring(0, 4);
			}

			FZLogger.info(TAG, "saveFile,name:" + fileName);
            // Each path makes its own currentTimeMillis call after its prefix, e.g.
            // "<dir>/thumb_<millis>phot".
            thumbLocalPath = FilePathHelper.getImageDir() + "/thumb_" + System.currentTimeMillis() + fileName;
            originalLocalPath = FilePathHelper.getImageDir() + "/big_" + System.currentTimeMillis() + fileName;
			FZLogger.info(TAG, "saveFile,thumbPath:" + thumbLocalPath + ",bigPath:"+ originalLocalPath);
        }
		// saveBitmap recycles each bitmap after writing it, so on success both are already
		// recycled; the catch recycles only those left unrecycled.
		try {
            saveBitmap(thumbLocalPath, thumbBitmap);
            saveBitmap(originalLocalPath, bigBitmap);
			fileMsgInfo.oriLocalPath = originalLocalPath;
            fileMsgInfo.thumbLocalPath = thumbLocalPath;
			FZLogger.info(TAG, "saveFile,fileMsgInfo:" + fileMsgInfo);
			return fileMsgInfo;
		} catch (IOException e) {
			e.printStackTrace();
			if (!thumbBitmap.isRecycled()) {
				thumbBitmap.recycle();
			}
            if (!bigBitmap.isRecycled()) {
                bigBitmap.recycle();
            }
			FZLogger.error(TAG, "saveFile,IOException..");
		}

		return null;
	}

    /**
     * Writes the bitmap as JPEG at quality 80 and then recycles it, so callers must not use the
     * bitmap afterwards. A null bitmap or an empty path writes nothing.
     */
    private static void saveBitmap(String filePath, Bitmap bitmap) throws IOException {
        if(bitmap == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        // 生成图片
        File file = new File(filePath);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        bitmap.recycle();
    }
}
