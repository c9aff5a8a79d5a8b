/*
 * Reads, updates and deletes ChatMessage rows through a DbUtils instance, using raw SQL strings in
 * some methods and chained e and h objects in others. Each public method first checks that
 * mDbUtils is set and that its key string arguments are non-empty. It then catches failures and
 * reports them as false, null or 0 instead of throwing. Raw query results flow through one of two
 * cursor mappers, and every string spliced into SQL text passes through quote. The constructor
 * calls c on its DbUtils once with ChatMessage.class, and setDbUtils later swaps the instance
 * without repeating that call.
 */
package com.prilavex.child.peiyin.model.database.message;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.e;
import com.lidroid.xutils.db.sqlite.h;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageHandler implements IChatMessageHandler{

	private static final String TAG = "ChatMessageHandler";
	
	/**
	 * Shared by every method. While it is null, each call does nothing and returns its default
	 * value.
	 */
	private DbUtils mDbUtils;
	
	
	
	public ChatMessageHandler(DbUtils dbUtils) {
		mDbUtils = dbUtils;
		// A DbException here is printed and swallowed, so the constructor still completes and
		// later calls go ahead on the same instance.
		try {
			mDbUtils.c(ChatMessage.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		mDbUtils = dbUtils;
	}

	@Override
	public boolean saveOrUpdateMessageList(List<ChatMessage> messageList) {
		// The result is true only when the list is non-empty and a runs without a DbException. A
		// null or empty list returns false without touching mDbUtils.
		boolean isSaved = false;
		if(mDbUtils != null && messageList != null && !messageList.isEmpty()) {
			try {
				mDbUtils.a(messageList);
				isSaved = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isSaved;
	}

	@Override
	public boolean saveOrUpdateMessage(ChatMessage message) {
		// Same contract as the list version, for one message.
		boolean isSaved = false;
		if(mDbUtils != null && message != null) {
			try {
				mDbUtils.a(message);
				isSaved = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isSaved;
	}

	@Override
	public List<ChatMessage> findMessageListByUserId(String accountName, String userId, int count) {
		// Returns null for bad arguments (count must be at least 1) or for any exception, which is
		// ignored without logging. Otherwise it returns whatever getChatMessageListFromCursor
		// builds, which may be empty.
		List<ChatMessage> messages = null;
		if(mDbUtils != null && !isEmpty(accountName) && !isEmpty(userId) && count > 0) {
			Cursor cursor = null;
			try {
				// Newest first, with empty content left out. A count of 20 appends limit(20). The
				// account and user go through quote, while count is an int and is concatenated
				// directly.
				String sqlStr = "select * from ChatMessage where accountName =" + quote(accountName) + " and userId =" + quote(userId) + " and " + "content != '' order by createTime desc limit(" + count + ")";
				cursor = mDbUtils.b(sqlStr);
				messages = getChatMessageListFromCursor(cursor);
			} catch (Exception e) {
			} finally {
				// Closing the cursor in finally releases it even when mapping throws.
				if(cursor != null) {
					cursor.close();
				}
			}
		}
		return messages;
	}
	
	/**
	 * Never returns null: a null cursor or one with no rows gives an empty list. Columns are
	 * looked up by name on each row. A boolean column becomes true only when its integer is 1, and
	 * unreadCount is not read.
	 */
	private List<ChatMessage> getChatMessageListFromCursor(Cursor cursor) {
		List<ChatMessage> messageList = new ArrayList<ChatMessage>();
		if(cursor != null) {
			int count = cursor.getCount();
			if(count > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					ChatMessage message = new ChatMessage();
					message.setId(cursor.getString(cursor.getColumnIndex("id")));
					message.setAccountName(cursor.getString(cursor.getColumnIndex("accountName")));
					message.setCreateTime(cursor.getLong(cursor.getColumnIndex("createTime")));
					message.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
					message.setType(cursor.getInt(cursor.getColumnIndex("type")));
					message.setContent(cursor.getString(cursor.getColumnIndex("content")));
					
					if(cursor.getInt(cursor.getColumnIndex("isUpdate")) == 1) {
						message.setUpdate(true);
					} else {
						message.setUpdate(false);
					}
					
					if(cursor.getInt(cursor.getColumnIndex("isReceive")) == 1) {
						message.setReceive(true);
					} else {
						message.setReceive(false);
					}
					
					if(cursor.getInt(cursor.getColumnIndex("isReaded")) == 1) {
						message.setReaded(true);
					} else {
						message.setReaded(false);
					}
					
					message.setState(cursor.getInt(cursor.getColumnIndex("state")));
					message.setDataLen(cursor.getString(cursor.getColumnIndex("dataLen")));
					message.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
					message.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
					message.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
					message.setUserAvatarUrl(cursor.getString(cursor.getColumnIndex("userAvatarUrl")));
					message.setUserType(cursor.getInt(cursor.getColumnIndex("userType")));
					
					messageList.add(message);
					
					cursor.moveToNext();
				}
			}
		}
		return messageList;
	}

	@Override
	public List<ChatMessage> findMessageListByUserId(String accountName, String userId, int count, long createTime) {
		List<ChatMessage> messageList = null;
		// createTime must be positive, so paging from 0 returns null. The chain's arguments repeat
		// the account, user and non-empty-content terms of the other overload, add createTime
		// below the bound, then pass createTime with false and the count limit.
		if(mDbUtils != null && !isEmpty(accountName) && !isEmpty(userId) && count > 0 && createTime > 0) {
			try {
				messageList = mDbUtils.b(e.a(ChatMessage.class).a("accountName", "=", accountName).b("userId", "=", userId).b("createTime", "<", createTime).b("content", "!=", "").a("createTime", false).a(count));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return messageList;
	}

	@Override
	public List<ChatMessage> findLastedMessageListByUserId(String accountName) {
		List<ChatMessage> messageList = null;
		if(mDbUtils != null && !isEmpty(accountName)) {
			Cursor cursor = null;
			try {
				// 每个会话对象只取最新的一条消息
				String sqlStr = "select ChatMessage.* from ChatMessage ,(select userId,max(createTime) as maxtime from ChatMessage where accountName=" + quote(accountName) + " group by userId) a " + "where ChatMessage.userId=a.userId and ChatMessage.createTime=a.maxtime order by ChatMessage.createTime desc";
				
				// The inner select gives one row per userId holding the largest createTime within
				// this account. The join keeps the messages that match both values, and the
				// conversation with the newest message comes first.
				cursor = mDbUtils.b(sqlStr);
				
				messageList = getChatMessageList(cursor);
			} catch (Exception e) {
			} finally {
				if(cursor != null) {
					cursor.close();
				}
			}
		}
		return messageList;
	}
	
	/**
	 * Unlike getChatMessageListFromCursor, this returns null for a null cursor and an empty list
	 * when there are no rows. A row whose id has already been added is skipped: ids a, b, a give
	 * two messages, a and then b. Each row rescans the list built so far, so the work grows with
	 * the square of the row count.
	 */
	private List<ChatMessage> getChatMessageList(Cursor cursor) throws DbException {
		List<ChatMessage> messageList = null;
		if(cursor != null) {
			messageList = new ArrayList<ChatMessage>();
			int count = cursor.getCount();
			if(count > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					String messageId = cursor.getString(cursor.getColumnIndex("id"));
					
					boolean isSave = false;
					for (ChatMessage chatMessage : messageList) {
						if(chatMessage.getId().equals(messageId)) {
							isSave = true;
						}
					}
					
					if(!isSave) {
						ChatMessage message = new ChatMessage();
						message.setId(messageId);
						message.setAccountName(cursor.getString(cursor.getColumnIndex("accountName")));
						message.setCreateTime(cursor.getLong(cursor.getColumnIndex("createTime")));
						message.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
						message.setType(cursor.getInt(cursor.getColumnIndex("type")));
						message.setContent(cursor.getString(cursor.getColumnIndex("content")));
						
						if(cursor.getInt(cursor.getColumnIndex("isUpdate")) == 1) {
							message.setUpdate(true);
						} else {
							message.setUpdate(false);
						}
						
						if(cursor.getInt(cursor.getColumnIndex("isReceive")) == 1) {
							message.setReceive(true);
						} else {
							message.setReceive(false);
						}
						
						if(cursor.getInt(cursor.getColumnIndex("isReaded")) == 1) {
							message.setReaded(true);
						} else {
							message.setReaded(false);
						}
						
						message.setState(cursor.getInt(cursor.getColumnIndex("state")));
						message.setDataLen(cursor.getString(cursor.getColumnIndex("dataLen")));
						message.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
						message.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
						message.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
						message.setUserAvatarUrl(cursor.getString(cursor.getColumnIndex("userAvatarUrl")));
						message.setUserType(cursor.getInt(cursor.getColumnIndex("userType")));
						
						messageList.add(message);
					}
					cursor.moveToNext();
				}
			}
		}
		return messageList;
	}
	
	@Override
	public int findUnreadMsgCount(String accountName) {
		int unreadMsgCount = 0;
		if(mDbUtils != null && !isEmpty(accountName)) {
			List<ChatMessage> list = null;
			try {
				// Counts by loading every unread row of the account and taking the list's size. A
				// DbException leaves the count at 0.
				list = mDbUtils.b(e.a(ChatMessage.class).a("accountName", "=", accountName).b("isReaded", "=", false));
			} catch (DbException e) {
				e.printStackTrace();
			}
			if(list != null){
				unreadMsgCount = list.size();
			}
		}
		return unreadMsgCount;
	}
	
	@Override
	public long findMessageCount(String accountName) {
		long messageCount = 0;
		if(mDbUtils != null && !isEmpty(accountName)) {
			try {
				// Returns 0 on bad input or on a DbException, and otherwise the long that c
				// returns.
				messageCount = mDbUtils.c(e.a(ChatMessage.class).a("accountName", "=", accountName));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return messageCount;
	}

	@Override
	public int findUnreadMsgCount(String accountName, String userId) {
		int unreadMsgCount = 0;
		// Only accountName is checked here, and userId is passed into the chain as given.
		if(mDbUtils != null && !isEmpty(accountName)) {
			List<ChatMessage> list = null;
			try {
				list = mDbUtils.b(e.a(ChatMessage.class).a("accountName", "=", accountName).b("isReaded", "=", false).b("userId", "=", userId));
			} catch (DbException e) {
				e.printStackTrace();
			}
			if(list != null){
				unreadMsgCount = list.size();
			}
		}
		return unreadMsgCount;
	}

	@Override
	public boolean updateAllListUpdateState(String accountName, boolean isUpdate) {
		boolean isUpdateSuccess = false;
		if(mDbUtils != null && !isEmpty(accountName)) {
			try {
				// The flag is written as 1 or 0, the same encoding the cursor mappers read back.
				mDbUtils.a("update ChatMessage set isUpdate = " + (isUpdate ? 1 : 0) + " where accountName=" + quote(accountName));
				// Success here means only that the statement ran. It is true even when no row
				// matched, and the same holds for the other update methods.
				isUpdateSuccess = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isUpdateSuccess;
	}
	
	@Override
	public boolean updateAllListUpdateStateByUserId(String accountName, String userId, boolean isUpdate) {
		boolean isUpdateSuccess = false;
		if(mDbUtils != null && !isEmpty(accountName) && !isEmpty(userId)) {
			try {
				mDbUtils.a("update ChatMessage set isUpdate = " + (isUpdate ? 1 : 0) + " where accountName=" + quote(accountName) + " and userId = "
						+ quote(userId));
				isUpdateSuccess = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isUpdateSuccess;
	}
	
	@Override
	public boolean updateMessageListReadStateByUserId(String accountName, String userId, boolean isRead) {
		boolean isUpdateSuccess = false;
		if(mDbUtils != null && !isEmpty(accountName) && !isEmpty(userId)) {
			try {
				mDbUtils.a("update ChatMessage set isReaded = '" + (isRead ? 1 : 0) + "' where accountName=" + quote(accountName) + " and userId = "
						+ quote(userId));
				isUpdateSuccess = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isUpdateSuccess;
	}
	
	@Override
	public boolean updateMessageReadStateById(String messageId, boolean isRead) {
		boolean isUpdateSuccess = false;
		if(mDbUtils != null && !isEmpty(messageId)) {
			try {
				mDbUtils.a("update ChatMessage set isReaded = " + (isRead ? 1 : 0) + " where id=" + quote(messageId));
				isUpdateSuccess = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isUpdateSuccess;
	}

	@Override
	public boolean updateMessageListSendState(String accountName, int oldState, int newState) {
		boolean isUpdateSuccess = false;
		if(mDbUtils != null && !isEmpty(accountName)) {
			try {
				// Moves every row of the account from oldState to newState, for example from
				// STATE_SEDDING_OR_LOADING (1) to STATE_SEND_OR_LOAD_FAIL (2). Rows in other
				// states stay as they are.
				mDbUtils.a("update ChatMessage set state = '" + newState + "' where accountName = " + quote(accountName) + " and state = '" + oldState + "'");
				isUpdateSuccess = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isUpdateSuccess;
	}

	@Override
	public void updateUnreadMsgCount(String accountName, String userId,
			int unreadMsgCount) {
		// userId is not checked. quote turns a null userId into the text 'null', so the statement
		// compares against that string and not against SQL NULL.
		if(mDbUtils != null && !isEmpty(accountName)) {
			try {
				mDbUtils.a("update ChatMessage set unreadCount = '" + unreadMsgCount + "' where accountName = " + quote(accountName) + " and userId = " + quote(userId));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean deleteMessageList(String accountName) {
		boolean isDeleteSuccess = false;
		if(mDbUtils != null && !isEmpty(accountName)) {
			try {
				// accountName is handed to h.a as a value and is not spliced into SQL text, so it
				// is not passed through quote.
				mDbUtils.a(ChatMessage.class, h.a("accountName", "=", accountName));
				isDeleteSuccess = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isDeleteSuccess;
	}
	
	@Override
	public boolean deleteGroupMessageById(String id) {
		boolean isDeleteSuccess = false;
		if(mDbUtils != null && !isEmpty(id)) {
			try {
				// Hands the id string itself to a. The result is true whenever no DbException
				// occurs.
				mDbUtils.a(ChatMessage.class,id);
				isDeleteSuccess = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isDeleteSuccess;
	}

	@Override
	public boolean deleteMessageListByType(String accountName, String userId) {
		boolean isDeleteSuccess = false;
		if(mDbUtils != null && !isEmpty(accountName) && !isEmpty(userId)) {
			try {
				// Narrows the deletion to both the account and the userId.
				mDbUtils.a(ChatMessage.class, h.a("accountName", "=", accountName).b("userId", "=", userId));
				isDeleteSuccess = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isDeleteSuccess;
	}

	private boolean isEmpty(String value) {
		// Null and the empty string both count as empty, but a string of spaces does not.
		return value == null ? true : value.isEmpty();
	}

	// 转成带引号并已转义的SQL字符串常量
	private String quote(String value) {
		// String.valueOf turns null into the text null, which then comes out as 'null'.
		// sqlEscapeString wraps the value in single quotes and doubles any inside it, so O'Neil
		// becomes 'O''Neil'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void clearAllMessage(){
		if(mDbUtils != null){
			try {
				// Neither an account nor an id reaches this call, only the ChatMessage class.
				mDbUtils.a(ChatMessage.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			
		}
	}
	@Override
	public void updataUserMessageReaded(String senderId) {
		if(mDbUtils != null&&!isEmpty(senderId)){
			try {
				// Matches senderId against the id column and sets that row's isReaded to 1.
				// Nothing is returned, so callers cannot tell whether the statement ran.
				mDbUtils.a("update ChatMessage set isReaded = 1 " +
						"where id = "+quote(senderId));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
}
