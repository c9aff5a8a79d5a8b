/*
 * Stores and reads FM audio play history through one static greenDAO session over
 * moduleDubbing.db. getDaoSession builds that session on first use and reuses it; the other
 * methods call it while the field is still null. Writes use insertOrReplace, so a record for an
 * audio already stored replaces its row. The last-played queries sort on lastPlayTime. Failures
 * are logged and returned as null or false.
 */
package com.fz.childmodule.dubbing.data.greendao;

import android.database.sqlite.SQLiteDatabase;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZFmAudioRecord;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZIAudio;
import com.fz.childmodule.dubbing.newFm.model.FZAudioHistoryOpenhelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FZDubbingDBManager {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static DaoSession daoSession;

	public static DaoSession getDaoSession() {
		// Robust hook: the result of a loaded patch replaces the lazy setup below.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2630, new Class[0], DaoSession.class);
		if (proxy.isSupported) {
			return (DaoSession) proxy.result;
		}
		if (daoSession == null) {
			// getWritableDatabase can throw; this method does not catch it, but each caller below
			// wraps the call in its try.
			SQLiteDatabase db = new FZAudioHistoryOpenhelper(DubApplication.getInstance().context, "moduleDubbing.db").getWritableDatabase();
			DaoMaster daoMaster = new DaoMaster(db);
			daoSession = daoMaster.newDaoSession();
		}
		return daoSession;
	}

	//根据albumId查询
	public static List<FZFmAudioRecord> queryByAlbumId(long albumid) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(albumid)}, null, changeQuickRedirect, true, 2631, new Class[]{Long.TYPE}, List.class);
		if (proxy.isSupported) {
			return (List) proxy.result;
		}
		try {
			if (daoSession == null) {
				daoSession = getDaoSession();
			}
			// Returns every record whose FM_ID equals albumid: an empty list when none match, and
			// null only on an error.
			return daoSession.fmAudioRecordDao.queryBuilder().where(FZFmAudioRecordDao.Properties.FmId.eq(albumid)).list();
		} catch (Exception e) {
			CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("queryByAlbumId-error: "), FZDubbingDBManager.class.getSimpleName());
			return null;
		}
	}

	public static boolean insertOrUpdate(FZIAudio audio, boolean isComplete, int progress, long duration) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{audio, new Byte(isComplete ? (byte) 1 : 0), new Integer(progress), new Long(duration)}, null, changeQuickRedirect, true, 2635, new Class[]{FZIAudio.class, Boolean.TYPE, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		if (audio != null) {
			try {
				FZFmAudioRecord audioRecord = new FZFmAudioRecord();
				// Both ids arrive as strings. A null or non-numeric one throws
				// NumberFormatException, which the catch turns into false with nothing written.
				audioRecord.fmId = Long.parseLong(audio.getAlbumId());
				audioRecord.audioId = Long.parseLong(audio.getAudioId());
				audioRecord.isComplete = isComplete;
				audioRecord.progress = progress;
				// This write time is what both last-played queries order by, so each save moves
				// this audio to the front.
				audioRecord.lastPlayTime = System.currentTimeMillis();
				audioRecord.duration = duration;
				if (daoSession == null) {
					daoSession = getDaoSession();
				}
				daoSession.insertOrReplace(audioRecord);
				return true;
			} catch (Exception e) {
				CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("insertOrUpdate-error: "), FZDubbingDBManager.class.getName());
			}
		}
		// Reached for a null audio or for any failure inside the try.
		return false;
	}

	/** The most recently played audio of all albums, or null when nothing was played. */
	public static FZFmAudioRecord queryLastPlayAudio() {
		try {
			if (daoSession == null) {
				daoSession = getDaoSession();
			}
			// Sorts all rows newest first by LAST_PLAY_TIME and keeps one, so the result is the
			// latest write across every album.
			List<FZFmAudioRecord> list = daoSession.fmAudioRecordDao.queryBuilder()
					.orderDesc(FZFmAudioRecordDao.Properties.LastPlayTime).limit(1).list();
			return list == null || list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("queryLastPlayAudio-error: "), FZDubbingDBManager.class.getSimpleName());
			return null;
		}
	}

	/** The most recently played audio of one album, or null when none of it was played. */
	public static FZFmAudioRecord queryLastPlayRecordById(long albumid) {
		try {
			if (daoSession == null) {
				daoSession = getDaoSession();
			}
			// Filters on FM_ID before the same sort and limit; for example, two saves in album 7
			// at times 100 and 200 return the one saved at 200.
			List<FZFmAudioRecord> list = daoSession.fmAudioRecordDao.queryBuilder()
					.where(FZFmAudioRecordDao.Properties.FmId.eq(albumid))
					.orderDesc(FZFmAudioRecordDao.Properties.LastPlayTime).limit(1).list();
			return list == null || list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("queryLastPlayRecordById-error: "), FZDubbingDBManager.class.getSimpleName());
			return null;
		}
	}

	/** Writes a prepared play record; a row with the same audio id is replaced. */
	public static boolean insertOrUpdate(FZFmAudioRecord audioRecord) {
		// Unlike the other overload, the caller sets every field, including lastPlayTime, so the
		// time given decides where the record falls in the last-played queries.
		if (audioRecord == null) {
			return false;
		}
		try {
			if (daoSession == null) {
				daoSession = getDaoSession();
			}
			daoSession.insertOrReplace(audioRecord);
			return true;
		} catch (Exception e) {
			CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("insertOrUpdate-error: "), FZDubbingDBManager.class.getName());
			return false;
		}
	}
}
