package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.business.learn.model.bean.FZSubscribe;
import refactor.service.db.FZSqliteOpenHelper;
import refactor.thirdParty.ThirdPartyLogger;

/**
 * Reads and writes the local table of subscriptions (the episode count last seen per
 * subscription).
 */
public class DbHelper {

    private static final String TAG = "DbHelper";
    private static volatile DbHelper sInstance;

    public static DbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DbHelper.class) {
                if (sInstance == null) {
                    sInstance = new DbHelper();
                }
            }
        }
        return sInstance;
    }

    private Dao<FZSubscribe, Integer> subscribeDao() throws SQLException {
        return FZSqliteOpenHelper.getInstance().getDao(FZSubscribe.class);
    }

    /** The stored subscription, or null. */
    public FZSubscribe querySubscribe(int subscribeId) {
        try {
            return subscribeDao().queryForId(subscribeId);
        } catch (Exception e) {
            ThirdPartyLogger.logError(TAG, "querySubscribe: " + e.getMessage());
            return null;
        }
    }

    public void insertSubscribe(FZSubscribe subscribe) {
        try {
            subscribeDao().createOrUpdate(subscribe);
        } catch (Exception e) {
            ThirdPartyLogger.logError(TAG, "insertSubscribe: " + e.getMessage());
        }
    }

    public void updateSubscribe(FZSubscribe subscribe) {
        insertSubscribe(subscribe);
    }

    public void deleteSubscribe(int subscribeId) {
        try {
            subscribeDao().deleteById(subscribeId);
        } catch (Exception e) {
            ThirdPartyLogger.logError(TAG, "deleteSubscribe: " + e.getMessage());
        }
    }
}
