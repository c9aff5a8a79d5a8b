package refactor.service.db.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import refactor.business.login.LoginManager;
import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.db.bean.FZRemark;
import refactor.thirdParty.ThirdPartyLogger;

/**
 * Names shown for other users: the remark the signed-in user gave them (table FZRemark), or
 * their own nickname.
 */
public class NicknameResolver {

    private static final String TAG = "NicknameResolver";
    private static volatile NicknameResolver sInstance;

    public static NicknameResolver getInstance() {
        if (sInstance == null) {
            synchronized (NicknameResolver.class) {
                if (sInstance == null) {
                    sInstance = new NicknameResolver();
                }
            }
        }
        return sInstance;
    }

    private Dao<FZRemark, Integer> dao() throws SQLException {
        return FZSqliteOpenHelper.getInstance().getDao(FZRemark.class);
    }

    private String currentUserId() {
        return String.valueOf(LoginManager.getInstance().getUser().uid);
    }

    /**
     * The remark the signed-in user gave to the user uid, or null.
     */
    public String getRemark(Object uid) {
        try {
            List<FZRemark> remarks = dao().queryBuilder().where()
                    .eq(FZRemark.COLUMN_UID, String.valueOf(uid))
                    .and().eq(FZRemark.COLUMN_USER_ID, currentUserId()).query();
            if (remarks != null && !remarks.isEmpty()) {
                return remarks.get(0).remarkName;
            }
        } catch (Exception e) {
            ThirdPartyLogger.logError(TAG, "getRemark: " + e.getMessage());
        }
        return null;
    }

    /**
     * The remark of user uid if there is one, else the nickname given.
     */
    public String resolve(Object uid, String nickname) {
        String remark = getRemark(uid);
        return TextUtils.isEmpty(remark) ? nickname : remark;
    }

    public String getRemark(Object uid, String nickname) {
        return resolve(uid, nickname);
    }

    public String getDisplayName(Object uid, String nickname) {
        return resolve(uid, nickname);
    }

    public String getRemarkName(Object uid, String nickname) {
        return resolve(uid, nickname);
    }

    public String getNickname(Object uid, String nickname) {
        return resolve(uid, nickname);
    }

    /**
     * Stores the remark, replacing the one the same user gave the same person before.
     */
    public void saveRemark(FZRemark remark) {
        if (remark == null) {
            return;
        }
        deleteRemark(remark.userId, remark.uid);
        try {
            dao().create(remark);
        } catch (Exception e) {
            ThirdPartyLogger.logError(TAG, "saveRemark: " + e.getMessage());
        }
    }

    public void insertRemark(FZRemark remark) {
        saveRemark(remark);
    }

    /**
     * Deletes the remark the user userId gave the user uid.
     */
    public void deleteRemark(String userId, String uid) {
        try {
            com.j256.ormlite.stmt.DeleteBuilder<FZRemark, Integer> builder = dao().deleteBuilder();
            builder.where().eq(FZRemark.COLUMN_UID, uid).and().eq(FZRemark.COLUMN_USER_ID, userId);
            builder.delete();
        } catch (Exception e) {
            ThirdPartyLogger.logError(TAG, "deleteRemark: " + e.getMessage());
        }
    }

    /**
     * Deletes every remark of the signed-in user.
     */
    public void clearRemarks() {
        try {
            com.j256.ormlite.stmt.DeleteBuilder<FZRemark, Integer> builder = dao().deleteBuilder();
            builder.where().eq(FZRemark.COLUMN_USER_ID, currentUserId());
            builder.delete();
        } catch (Exception e) {
            ThirdPartyLogger.logError(TAG, "clearRemarks: " + e.getMessage());
        }
    }
}
