/*
 * Persists one playback-progress row per album through the shared DAO from FZDbHelper.
 * insertOrUpdate builds a row from an FZTVVideo and its progress and stamps it with the current
 * time. queryByAlbumId reads back an album's row, and queryLastPlay reads the row with the newest
 * stamp. Both queries return null when no row exists or the query throws, and they log the error.
 */
package refactor.business.tv.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import refactor.common.base.FZBean;
import refactor.service.db.helper.FZDbHelper;
import refactor.service.db.bean.BaseDbBean;
import refactor.thirdParty.ThirdPartyLogger;

@SuppressWarnings("unused")
@DatabaseTable(tableName = FZVideoHistory.TABLE_NAME)
public class FZVideoHistory extends BaseDbBean implements FZBean {

	public static final String TABLE_NAME = "videohistory";
	/**
	 * albumId is the primary key, so createOrUpdate keeps at most one row per album, and each save
	 * overwrites that album's previous progress.
	 */
	@DatabaseField(id = true)
	public String albumId;//新闻ID
	@DatabaseField
	public String audioId;//视频ID
	@DatabaseField
	public int position;//0 为第一个课程视频
	@DatabaseField
	public long currentDuration;//视频进度
	@DatabaseField
	public long lastUpdate;//记录上的update时间

	public static FZVideoHistory queryLastPlay() {
		FZVideoHistory history = null;
		try {
			// Sorting by lastUpdate descending makes the first row the most recently saved one.
			history = (FZVideoHistory) FZDbHelper.getInstance().getDao().queryBuilder()
					.orderBy("lastUpdate", false).queryForFirst();
		} catch (Exception e) {
			ThirdPartyLogger.log(FZVideoHistory.class.getSimpleName(), "queryLastPlay-error: " + e
					.getMessage());
		}
		return history;
	}

    public static FZVideoHistory queryByAlbumId(String albumId) {
		FZVideoHistory history = null;
        try {
            history = (FZVideoHistory) FZDbHelper.getInstance().getDao().queryBuilder()
                    .where().eq("albumId", albumId).queryForFirst();
        } catch (Exception e) {
            ThirdPartyLogger.log(FZVideoHistory.class.getSimpleName(), "queryByAlbumId-error: " + e
                    .getMessage());
        }
		return history;
    }

	public static void insertOrUpdate(FZTVVideo video, long currentDuration) {
		// A null video writes nothing; a failed write is printed and not rethrown.
		if(video!=null){
			FZVideoHistory history = new FZVideoHistory();
			history.albumId = video.albumId;
			history.audioId = video.id;
			history.position = video.position;
			history.currentDuration = currentDuration;
			history.lastUpdate = System.currentTimeMillis();
			try {
				FZDbHelper.getInstance().getDao().createOrUpdate(history);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}
}
