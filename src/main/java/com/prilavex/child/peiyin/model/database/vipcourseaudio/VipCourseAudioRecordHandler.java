/*
 * Stores and looks up audio records through a DbUtils field that is set by the constructor or
 * setDbUtils. Lookups return null, and writes return false, when the helper is missing, the id is
 * zero, or DbUtils throws. The save that takes only an open id and a file key builds a record
 * whose uid comes from UserProxy's current user. It passes that record with a condition on open_id
 * and two field names.
 */
package com.prilavex.child.peiyin.model.database.vipcourseaudio;

import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.e;
import com.lidroid.xutils.db.sqlite.h;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class VipCourseAudioRecordHandler implements IVipCourseAudioRecordHandler
{
	private DbUtils mDbUtils;

	public VipCourseAudioRecordHandler(DbUtils dbUtils)
	{
		mDbUtils = dbUtils;
		try {
			mDbUtils.c(VipCourseAudioRecord.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		mDbUtils = dbUtils;
	}

	@Override
	public List<VipCourseAudioRecord> findAllRecordByUid(int uid)
	{
		List<VipCourseAudioRecord> list = null;
		// A uid of 0 is treated as no user and returns null without querying. Negative ids are
		// still queried.
		if (mDbUtils != null && uid != 0)
		{
			try {
				list = mDbUtils.b(e.a(VipCourseAudioRecord.class)
						.a("uid", "=", uid)
						.a("open_id", true));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public VipCourseAudioRecord findRecordByOpenId(long openId)
	{
		VipCourseAudioRecord audioRecord = null;
		// Only openId 0 is rejected here, while the delete and the key-only save require openId
		// greater than 0. So a negative id can be looked up but not deleted or updated.
		if (mDbUtils != null && openId != 0)
		{
			try {
				audioRecord = mDbUtils.a(e.a(VipCourseAudioRecord.class)
						.a("open_id", "=", openId));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return audioRecord;
	}

	@Override
	public boolean saveOrUpdateRecord(VipCourseAudioRecord record) {
		boolean result = false;
		if (mDbUtils != null && record != null) {
			try {
				mDbUtils.a(record);
				result = true;
			} catch (DbException e) {
			}
		}
		return result;
	}

	@Override
	public boolean deleteRecordByOpenId(long openId) {
		boolean result = false;
		if (mDbUtils != null && openId > 0) {
			try {
				mDbUtils.a(VipCourseAudioRecord.class,h.a("open_id","=",openId));
				result = true;
			} catch (DbException e) {
			}
		}
		return result;
	}

	@Override
	public boolean saveOrUpdateRecord(long openId, String qiniuKey) {
		boolean result = false;
		if (mDbUtils != null && openId > 0 && qiniuKey != null) {
			try {
				// getUser() must return non-null, because only DbException is caught and a
				// NullPointerException would reach the caller. The record carries canBeUpload 1
				// and the given key.
				VipCourseAudioRecord record = new VipCourseAudioRecord(UserProxy.getInstance().getUser().uid,openId,1,qiniuKey);
				// Only the names qiniu_file_key and can_be_upload are passed alongside the open_id
				// condition. uid and id are not among the names given.
				mDbUtils.a(record,h.a("open_id","=",openId),"qiniu_file_key","can_be_upload");
				result = true;
			} catch (DbException e) {
			}
		}
		return result;
	}

}
