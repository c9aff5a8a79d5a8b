/*
 * Data access for GroupChatMessage rows through a shared xUtils DbUtils. Each public method first
 * checks that mDbUtils is set and that its arguments are non-empty. It catches DbException, prints
 * it, and reports failure as false or a null list. Reads go two ways: findAll with a Selector, or
 * raw SQL whose cursor getGroupMessageListFromCursor maps by hand and closes. A boolean true means
 * only that no exception was thrown, not that any row changed.
 */
package com.prilavex.child.peiyin.database.group.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class GroupChatMessageHandler implements IGroupChatMessageHandler {
	/**
	 * Can be replaced or set to null by setDbUtils; every method checks it before use.
	 */
	private DbUtils mDbUtils;
	
	public GroupChatMessageHandler(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
		// A failure here is only printed, so the handler is still built and later calls fail one
		// by one.
		try {
			this.mDbUtils.createTableIfNotExist(GroupChatMessage.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the constructor, this does not create the table on the new DbUtils.
	 */
	@Override
	public void setDbUtils(DbUtils dbUtils) {
		mDbUtils = dbUtils;
	}

	@Override
	public boolean saveOrUpdateGroupMessageList(List<GroupChatMessage> msgList) {
		boolean result = false;
		// An empty or null list returns false without touching the database.
		if(mDbUtils != null && msgList != null && !msgList.isEmpty()) {
			try {
				mDbUtils.saveOrUpdateAll(msgList);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean saveOrUpdateGroupMessage(GroupChatMessage msg) {
		boolean result = false;
		if(mDbUtils != null && msg != null) {
			try {
				mDbUtils.saveOrUpdate(msg);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			} catch (SQLiteDiskIOException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	@Override
	public List<GroupChatMessage> findGroupMessageListByGruopId(String accountName, String groupId, int count) {
		List<GroupChatMessage> msgList = null;
		if(mDbUtils != null && !isEmpty(accountName) && !isEmpty(groupId) && count > 0) {
			Cursor cursor = null;
			try {
				cursor = mDbUtils.execQuery(new SqlInfo("select * from GroupChatMessage where account_name = ? and gyto_group_id = ? order by create_time desc limit("+count+")", accountName, groupId));
			} catch (DbException e) {
				e.printStackTrace();
			}
			// false: every row is kept, with no per-group filtering.
			msgList = getGroupMessageListFromCursor(cursor, false);
		}
		return msgList;
	}
	
	/**
	 * Builds one GroupChatMessage per row by looking up each column by name, and always closes the
	 * cursor, even when it is empty. A null cursor gives an empty list.
	 */
	private List<GroupChatMessage> getGroupMessageListFromCursor(Cursor cursor,boolean isFilterGytoGroupId) {
		List<GroupChatMessage> msgList = new ArrayList<GroupChatMessage>();
		try {
		if(cursor != null && cursor.getCount() > 0) {
			int index = -1;
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
        		GroupChatMessage msg = new GroupChatMessage();
        		index = cursor.getColumnIndex("id");
        		msg.setId(cursor.getString(index));
        		
        		// id and group id are read before the filter so that a skipped row reads no other
        		// columns.
        		index = cursor.getColumnIndex("gyto_group_id");
        		msg.setGytoGroupId(cursor.getString(index));
        		
        		// keep only the first row per group
        		if(isFilterGytoGroupId) {
        			// A linear scan of the kept list. Rows arrive newest first, so the kept row
        			// per group is the newest, and groups whose maximum create_time is tied across
        			// several rows still yield one message.
        			boolean isExist = false;
            		for (GroupChatMessage message : msgList) {
            			if(message.getGytoGroupId().equals(msg.getGytoGroupId())) {
            				isExist = true;
            				break;
            			}
            		}
            		if(isExist) {
            			continue;
            		}
        		}
        		
        		index = cursor.getColumnIndex("account_name");
        		msg.setAccountName(cursor.getString(index));
        		
        		index = cursor.getColumnIndex("create_time");
        		msg.setCreateTime(cursor.getLong(index));
        		
        		index = cursor.getColumnIndex("msg_id");
        		msg.setMsgId(cursor.getLong(index));
        		
        		index = cursor.getColumnIndex("msg_type");
        		msg.setMsgType(cursor.getInt(index));
        		
        		index = cursor.getColumnIndex("content");
        		msg.setContent(cursor.getString(index));
        		
        		index = cursor.getColumnIndex("is_receive");
        		if(cursor.getInt(index) == 1) {
        			msg.setReceive(true);
        		} else {
        			msg.setReceive(false);
        		}
        		
        		index = cursor.getColumnIndex("state");
        		msg.setState(cursor.getInt(index));
        		
        		index = cursor.getColumnIndex("data_len");
        		msg.setDataLen(cursor.getString(index));
        		
        		index = cursor.getColumnIndex("user_id");
        		msg.setUserId(cursor.getString(index));
        		
        		index = cursor.getColumnIndex("user_name");
        		msg.setUserName(cursor.getString(index));
        		
        		index = cursor.getColumnIndex("level_name");
        		msg.setLevelName(cursor.getString(index));
        		
        		index = cursor.getColumnIndex("user_avatar_url");
        		msg.setUserAvatarUrl(cursor.getString(index));
        		
        		index = cursor.getColumnIndex("user_type");
        		msg.setUserType(cursor.getInt(index));
        		
        		index = cursor.getColumnIndex("is_readed");
        		msg.setIsReaded(cursor.getInt(index));
        		
        		index = cursor.getColumnIndex("tyid");
        		msg.setTyid(cursor.getInt(index));
        		
        		index = cursor.getColumnIndex("pic_file_key");
        		msg.setPicFileKey(cursor.getString(index));
        		
        		index = cursor.getColumnIndex("av_file_key");
        		msg.setAvFileKey(cursor.getString(index));
        		
        		msgList.add(msg);
	        }
		}
		} finally {
			// The cursor is closed whether or not it has rows.
			if(cursor != null) {
				cursor.close();
			}
		}
		return msgList;
	}

	@Override
	public List<GroupChatMessage> findMoreGroupMessageListByGruopId(
			String accountName, 
			String gruopId, 
			int count,
			long beforeTime) {
		List<GroupChatMessage> msgList = null;
		if(mDbUtils != null && !isEmpty(accountName) && !isEmpty(gruopId) && count > 0 && beforeTime > 0) {
			try {
				msgList = mDbUtils.findAll(Selector.from(GroupChatMessage.class)
		                .where("account_name", "=", accountName)
		                .and("gyto_group_id", "=", gruopId)
		                .and("create_time", "<", beforeTime)
		                .orderBy("create_time", true)
		                .limit(count));
			} catch (DbException e) {
				e.printStackTrace();
			}	
		}
		return msgList;
	}

	@Override
	public List<GroupChatMessage> findLastedGroupMessageListByGroupId(String accountName) {
		List<GroupChatMessage> msgList = null;
		if(mDbUtils != null && !isEmpty(accountName)) {
			Cursor cursor = null;
			try {
				cursor = mDbUtils.execQuery(new SqlInfo("select GroupChatMessage.* from GroupChatMessage ,"
						+ "(select gyto_group_id,max(create_time) as maxtime from GroupChatMessage"
						+ " where account_name=? "
						+ "group by gyto_group_id) a "
						+ "where GroupChatMessage.gyto_group_id=a.gyto_group_id "
						+ "and GroupChatMessage.create_time=a.maxtime "
						+ "order by GroupChatMessage.create_time desc", accountName));
			} catch (DbException e) {
				e.printStackTrace();
			}	
			msgList = getGroupMessageListFromCursor(cursor,true);
		}
		return msgList;
	}
	
	@Override
	public boolean updateMessageListSendState(String id, int sendState){
		boolean result = false;
		if(mDbUtils != null && !isEmpty(id)) {
			try {
				mDbUtils.execNonQuery(new SqlInfo("update GroupChatMessage set state = '"+sendState+"' where id=?", id));
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean deleteGroupMessageByGroupId(String accountName, String gotyeGroupId) {
		boolean result = false;
		if(mDbUtils != null && !isEmpty(accountName) && !isEmpty(gotyeGroupId)) {
			try {
				mDbUtils.delete(GroupChatMessage.class,WhereBuilder.b("account_name", "=", accountName).and("gyto_group_id", "=", gotyeGroupId));
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean deleteGroupMessageById(String id) {
		boolean result = false;
		if(mDbUtils != null && !isEmpty(id)) {
			try {
				mDbUtils.deleteById(GroupChatMessage.class,  id);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Treats null and "" alike, so either one fails the argument checks.
	 */
	private boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	@Override
	public boolean saveOrUpdateGroupMessage(String id, long msgId, long createTime, int state) {
		boolean result = false;
		if(mDbUtils != null && !isEmpty(id)) {
			try {
				mDbUtils.execNonQuery(new SqlInfo("update GroupChatMessage set state = '"+state+"', create_time = "+ createTime +", msg_id = "+ msgId +" where id=?", id));
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean updataGroupMessageReaded(String id) {
		boolean result = false;
		if(mDbUtils != null && !isEmpty(id)) {
			try {
				mDbUtils.execNonQuery(new SqlInfo("update GroupChatMessage set is_readed = 1 where id=?", id));
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
