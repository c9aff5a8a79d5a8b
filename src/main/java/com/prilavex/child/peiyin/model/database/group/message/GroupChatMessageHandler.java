/*
 * Stores and loads GroupChatMessage rows through a DbUtils instance that the constructor receives
 * and setDbUtils can replace. Writes pass entities or SQL text to mDbUtils.a. Reads either build
 * SQL with quotes doubled by escapeSql and turn the returned Cursor into entities via
 * getGroupMessageListFromCursor, or use a builder chain passed to mDbUtils.b. Each read and write
 * method first checks mDbUtils and its arguments, prints any DbException, and signals failure only
 * through a false, null or empty return.
 */
package com.prilavex.child.peiyin.model.database.group.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.e;
import com.lidroid.xutils.db.sqlite.h;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class GroupChatMessageHandler implements IGroupChatMessageHandler {

    /**
     * When this is null, every query and write method returns false or null without touching the
     * database.
     */
    private DbUtils mDbUtils;

    public GroupChatMessageHandler(DbUtils dbUtils) {
        super();
        this.mDbUtils = dbUtils;
        try {
            // Runs once with the entity class. A DbException is printed and the handler is still
            // constructed.
            this.mDbUtils.c(GroupChatMessage.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDbUtils(DbUtils db) {
        this.mDbUtils = db;
    }

    @Override
    public boolean saveOrUpdateGroupMessageList(List<GroupChatMessage> mList) {
        // A null or empty list returns false just like a failed write, so false alone does not
        // mean a database error.
        if (mDbUtils != null && mList != null && !mList.isEmpty()) {
            try {
                mDbUtils.a(mList);
            } catch (DbException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean saveOrUpdateGroupMessage(GroupChatMessage message) {
        if (mDbUtils != null && message != null) {
            // Besides DbException, this also catches SQLiteDiskIOException and
            // IllegalStateException, and each ends in false. Any other runtime exception reaches
            // the caller.
            try {
                mDbUtils.a(message);
                return true;
            } catch (DbException e) {
                e.printStackTrace();
            } catch (SQLiteDiskIOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public List<GroupChatMessage> findGroupMessageListByGruopId(String accountName, String groupName, int limit) {

        // Returns null for bad input (limit 0 or less, or an empty name). If the query itself
        // fails, the cursor stays null and the reader returns an empty list, not null.
        if (mDbUtils != null && !isEmpty(accountName) && !isEmpty(groupName) && limit > 0) {
            Cursor mCursor = null;
            try {
                // Sorts newest first. Both names pass through escapeSql, so an account like a'b is
                // written into the SQL as 'a''b'. limit is an int and is concatenated directly.
                mCursor = mDbUtils.b("select * from GroupChatMessage where account_name ='" + escapeSql(accountName)
                        + "' and gyto_group_id ='" + escapeSql(groupName) + "' order by create_time desc limit(" + limit + ")");
            } catch (DbException e) {
                e.printStackTrace();
            }
            List<GroupChatMessage> list = getGroupMessageListFromCursor(mCursor, false);
            return list;
        }
        return null;
    }

    /**
     * Fills entities by column name and closes the cursor whether or not it has rows. When
     * is_distinct is set, only the first row met for each gyto_group_id is kept, which also removes
     * ties in the latest-per-group query.
     */
    private List<GroupChatMessage> getGroupMessageListFromCursor(Cursor mCursor, boolean is_distinct) {
        List<GroupChatMessage> mList = new ArrayList<GroupChatMessage>();
        try {
        // A null cursor or zero rows yields an empty list. The finally block closes the cursor
        // even if a column read throws.
        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                GroupChatMessage item = new GroupChatMessage();

                // Only the id and group are read before the de-duplication check. The remaining
                // columns are read only for rows that are kept.
                item.setId(mCursor.getString(mCursor.getColumnIndex("id")));
                item.setGytoGroupId(mCursor.getString(mCursor.getColumnIndex("gyto_group_id")));

                // 去重时，每个社群只保留第一条消息
                boolean is_user_contain = false;
                // A linear scan of the kept list for each row, so the cost grows with the number
                // of groups squared.
                if (is_distinct) {
                    for (GroupChatMessage mitem : mList) {
                        if (mitem.getGytoGroupId().equals(item.getGytoGroupId())) {
                            is_user_contain = true;
                            break;
                        }
                    }
                }

                // A skipped row must still advance the cursor, or isAfterLast never turns true and
                // the loop never ends.
                if (is_user_contain) {
                    mCursor.moveToNext();
                    continue;
                }

                item.setAccountName(mCursor.getString(mCursor.getColumnIndex("account_name")));
                item.setCreateTime(mCursor.getLong(mCursor.getColumnIndex("create_time")));
                item.setMsgId(mCursor.getLong(mCursor.getColumnIndex("msg_id")));
                item.setMsgType(mCursor.getInt(mCursor.getColumnIndex("msg_type")));
                item.setContent(mCursor.getString(mCursor.getColumnIndex("content")));
                int is_receive = mCursor.getInt(mCursor.getColumnIndex("is_receive"));
                if (is_receive == 1) {
                    item.setReceive(true);
                } else {
                    item.setReceive(false);
                }
                item.setState(mCursor.getInt(mCursor.getColumnIndex("state")));
                item.setDataLen(mCursor.getString(mCursor.getColumnIndex("data_len")));
                item.setUserId(mCursor.getString(mCursor.getColumnIndex("user_id")));
                item.setUserName(mCursor.getString(mCursor.getColumnIndex("user_name")));
                item.setLevelName(mCursor.getString(mCursor.getColumnIndex("level_name")));
                item.setUserAvatarUrl(mCursor.getString(mCursor.getColumnIndex("user_avatar_url")));
                item.setUserType(mCursor.getInt(mCursor.getColumnIndex("user_type")));
                item.setIsReaded(mCursor.getInt(mCursor.getColumnIndex("is_readed")));
                item.setTyid(mCursor.getInt(mCursor.getColumnIndex("tyid")));
                item.setPicFileKey(mCursor.getString(mCursor.getColumnIndex("pic_file_key")));
                item.setAvFileKey(mCursor.getString(mCursor.getColumnIndex("av_file_key")));
                mList.add(item);
                mCursor.moveToNext();
            }
        }
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mList;
    }

    @Override
    public List<GroupChatMessage> findMoreGroupMessageListByGruopId(String accountName,
                                                                    String groupName, int limit, long last) {

        // last must be positive. Only rows strictly older than last match, so with last = 5000 a
        // row at 5000 is excluded. Values are passed to the builder as separate arguments, not
        // concatenated into SQL text, which is why escapeSql is not used here.
        if (mDbUtils != null && !isEmpty(accountName) && !isEmpty(groupName) && limit > 0 && last > 0) {
            try {
                return mDbUtils
                        .b(e.a(
                                GroupChatMessage.class)
                                .a("account_name", "=", accountName).b("gyto_group_id", "=", groupName)
                                .b("create_time", "<", last).a("create_time", true).a(limit));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public List<GroupChatMessage> findLastedGroupMessageListByGroupId(String accountName) {

        if (mDbUtils != null && !isEmpty(accountName)) {
            Cursor mCursor = null;
            try {
                // The inner query finds the highest create_time per group for this account, and
                // the join keeps rows at that time. Example: if a group has rows at 100, 300 and
                // 300, both 300 rows match, and the distinct pass keeps the first.
                mCursor = mDbUtils
                        .b("select GroupChatMessage.* from GroupChatMessage ,(select gyto_group_id,max(create_time) as maxtime from GroupChatMessage where account_name='"
                                + escapeSql(accountName)
                                + "' group by gyto_group_id) a where GroupChatMessage.gyto_group_id=a.gyto_group_id and GroupChatMessage.create_time=a.maxtime order by GroupChatMessage.create_time desc");
            } catch (DbException e) {
                e.printStackTrace();
            }
            List<GroupChatMessage> mList = getGroupMessageListFromCursor(mCursor, true);
            return mList;
        }
        return null;
    }

    @Override
    public boolean updataGroupMessageReaded(String msgId) {
        if (mDbUtils != null && !isEmpty(msgId)) {
            try {
                // Returns true whenever no DbException is thrown, even if no row has this id.
                mDbUtils.a("update GroupChatMessage set is_readed = " + 1
                        + " where id='" + escapeSql(msgId) +"'");
            } catch (DbException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean updateMessageListSendState(String id, int state) {
        if (mDbUtils != null && !isEmpty(id)) {
            try {
                // As with the read flag, success means only that no DbException was thrown, not
                // that a row changed.
                mDbUtils.a("update GroupChatMessage set state = " + "'" + state
                        + "'" + " where id='" + escapeSql(id) + "'");
            } catch (DbException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean deleteGroupMessageByGroupId(String accountName, String gruopId) {
        if (mDbUtils != null && !isEmpty(accountName) && !isEmpty(gruopId)) {
            try {
                // Pairs the account_name and gyto_group_id values from the arguments into one
                // condition. The method returns true once the call completes without a
                // DbException.
                h whereBuilder = h.a("account_name", "=",
                        accountName).b("gyto_group_id", "=", gruopId);
                mDbUtils.a(GroupChatMessage.class, whereBuilder);
                return true;
            } catch (DbException e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    @Override
    public boolean deleteGroupMessageById(String id) {
        if (mDbUtils != null && !isEmpty(id)) {
            try {
                // The id string is passed as is, without escapeSql.
                mDbUtils.a(GroupChatMessage.class,id);
                return true;
            } catch (DbException e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    private boolean isEmpty(String str) {
        // Both null and "" count as empty, but a string of spaces does not.
        return str == null ? true : str.isEmpty();
    }

    // 转义单引号，用于拼接到SQL字符串字面量中
    private String escapeSql(String value) {
        // value must be non-null. Every caller checks it with isEmpty first.
        return value.replace("'", "''");
    }

    @Override
    public boolean saveOrUpdateGroupMessage(String currentMsgId, long msgId, long createTime, int state) {
        // Changes state, create_time and msg_id on the row whose id is currentMsgId, keeping that
        // id as the key. Example: msgId 42 and createTime 123456 are written as bare digits, and
        // state as a quoted value.
        if (mDbUtils != null && !isEmpty(currentMsgId)) {
            try {
                mDbUtils.a("update GroupChatMessage set state = " + "'" + state
                        + "', create_time = " + createTime + ", msg_id = " + msgId
                        + " where id='" + escapeSql(currentMsgId) + "'");
            } catch (DbException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

}
