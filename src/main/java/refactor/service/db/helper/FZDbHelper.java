package refactor.service.db.helper;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.business.tv.model.bean.FZVideoHistory;
import refactor.service.db.FZSqliteOpenHelper;

/**
 * Access to the local play history (one row per album: the video and position last played).
 */
public class FZDbHelper {

    private static volatile FZDbHelper sInstance;

    public static FZDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (FZDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new FZDbHelper();
                }
            }
        }
        return sInstance;
    }

    public Dao<FZVideoHistory, String> getDao() throws SQLException {
        return FZSqliteOpenHelper.getInstance().getDao(FZVideoHistory.class);
    }
}
