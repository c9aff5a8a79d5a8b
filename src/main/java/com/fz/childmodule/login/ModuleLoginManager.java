/*
 * Keeps the signed-in user in a greenDAO database, and each save or logout rewrites the User table
 * to a single row. init must run first with the Application: it opens the database, then moves a
 * user left as JSON in the older SharedPreferences cache into it. getUser picks the stored
 * account, or falls back to a visitor user. saveUser and refreshToken write through storeUser,
 * which deletes all rows before inserting, while updateUser edits the existing row in place. Every
 * public write catches and logs its own errors.
 */
package com.fz.childmodule.login;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.data.bean.RefreshToken;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.login.service.db.DaoHelper;
import com.fz.childmodule.login.service.db.DaoMaster;
import com.fz.childmodule.login.service.db.DaoSession;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.logger.FZLogger;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ModuleLoginManager implements IKeep {

    public static final String TAG = "ModuleLoginManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by init and used as the Context for the database and the visitor user; getDaoSession
     * opens the database with it, so init must have run first.
     */
    public static Application mApplication;
    /**
     * Static, so every instance shares one session; it is opened by init, or lazily by
     * getDaoSession when a method finds it null.
     */
    public static DaoSession daoSession;
    public static ModuleLoginManager mInstance;

    public ModuleLoginManager() {
    }

    /**
     * Opens the session on first need, checking again inside the class lock so that a thread that
     * waited for the lock does not open a second one.
     */
    private DaoSession getDaoSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7735, new Class[0], DaoSession.class);
        if (proxy.isSupported) {
            return (DaoSession) proxy.result;
        }
        if (daoSession == null) {
            synchronized (ModuleLoginManager.class) {
                if (daoSession == null) {
                    initGreenDao(mApplication);
                }
            }
        }
        return daoSession;
    }

    public static ModuleLoginManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7726, new Class[0], ModuleLoginManager.class);
        if (proxy.isSupported) {
            return (ModuleLoginManager) proxy.result;
        }
        // All the state this class works on is static, so any instance returned here sees the same
        // session and Application.
        if (mInstance == null) {
            synchronized (ModuleLoginManager.class) {
                mInstance = new ModuleLoginManager();
            }
        }
        return mInstance;
    }

    private void initGreenDao(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7734, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        DaoHelper helper = new DaoHelper(context);
        // The session is built on a writable database because storeUser, updateUser and logout all
        // write through it.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 7727, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters: mApplication must be set before moveOldUserInfo reads SharedPreferences,
        // and the session must exist before storeUser writes.
        mApplication = application;
        initGreenDao(application);
        moveOldUserInfo();
    }

    /**
     * 将老版本的用户数据转移到新库
     */
    private void moveOldUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // The old cache kept the whole user as one JSON string under key_user; a missing key
            // means there is nothing to move.
            SharedPreferences cacheSharedPreferences = mApplication.getSharedPreferences("file_json_cache", Context.MODE_PRIVATE);
            if (cacheSharedPreferences == null) {
                return;
            }
            String userJson = cacheSharedPreferences.getString("key_user", null);
            if (userJson == null) {
                return;
            }

            // Field names are matched in snake_case, so for example isNewUser is read from
            // is_new_user, and dates must follow the given pattern.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();

            User user = gson.fromJson(userJson, new TypeToken<User>() {
            }.getType());

            // Only a real account with a uid above zero is moved; storing with a null value
            // removes the key, and commit writes it at once, so the move does not repeat on the
            // next init.
            if (user != null && user.uid > 0) {
                storeUser(user);
                cacheSharedPreferences.edit().putString("key_user", null).commit();
                FZLogger.error("moveOldUserInfo", "user:" + user.nickname);
            }
        } catch (Exception e) {
            // Any failure, such as malformed JSON or a failed write, is logged and swallowed so
            // init still completes; the key is then left in place and the move is tried again on
            // the next init.
            CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("error:"), "moveOldUserInfo");
        }


    }

    /**
     * Returns the first row, in loadAll order, whose uid is above zero or whose isNewUser is 1,
     * marked with setIsPad(1). With no such row, or on any exception, it returns User.getVisitor
     * instead.
     */
    public User getUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7730, new Class[0], User.class);
        if (proxy.isSupported) {
            return (User) proxy.result;
        }
        try {
            // Covers a call made before the session was opened; getDaoSession then opens it with
            // mApplication.
            if (daoSession == null) {
                daoSession = getDaoSession();
            }
            List<User> users = daoSession.loadAll(User.class);
            for (User user : users) {
                if (user.uid > 0 || user.isNewUser == 1) {
                    user.setIsPad(1);
                    return user;
                }
            }
            return User.getVisitor(mApplication);
        } catch (Exception e) {
            String tag = FZLogger.loganTag(TAG);
            CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("queryUser-error: "), tag);
            return User.getVisitor(mApplication);
        }
    }


    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // A LoginDependService registered in ARouter runs its own logout first; when none is
            // found the step is skipped.
            LoginDependService loginService = ARouter.getInstance().navigation(LoginDependService.class);
            if (loginService != null) {
                loginService.logout();
            }
            if (daoSession == null) {
                daoSession = getDaoSession();
            }
            // The table then holds only a visitor row, and any exception leaves it as it was
            // before the failing step.
            daoSession.deleteAll(User.class);
            daoSession.insertOrReplace(User.getVisitor(mApplication));
            FZLogger.error(FZLogger.loganTag(TAG), "logout-suc: ");
        } catch (Exception e) {
            String tag = FZLogger.loganTag(TAG);
            CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("logout-error: "), tag);
        }

    }

    /**
     * Only non-empty token fields overwrite the current user: a token carrying just auth_token
     * keeps the stored refresh_token and upload tokens. The merged user then replaces the table
     * through saveUser. A null token throws inside the try and is ignored, so nothing is written.
     */
    public void refreshToken(RefreshToken token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 7732, new Class[]{RefreshToken.class}, Void.TYPE).isSupported) {
            return;
        }
        User user = getUser();
        try {
            if (!TextUtils.isEmpty(token.auth_token)) {
                user.auth_token = token.auth_token;
            }
            if (!TextUtils.isEmpty(token.refresh_token)) {
                user.refresh_token = token.refresh_token;
            }
            if (!TextUtils.isEmpty(token.upload_token)) {
                user.upload_token = token.upload_token;
            }
            if (!TextUtils.isEmpty(token.upload_msgtoken)) {
                user.upload_msgtoken = token.upload_msgtoken;
            }
            if (!TextUtils.isEmpty(token.upload_pictoken)) {
                user.upload_pictoken = token.upload_pictoken;
            }
            saveUser(user);
        } catch (Exception e) {

        }

    }

    /**
     * Errors are logged, not thrown, so callers cannot tell whether the write succeeded; storeUser
     * is the variant that throws, used by moveOldUserInfo so that a failure keeps the cache key.
     */
    public void saveUser(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 7728, new Class[]{User.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            storeUser(user);
            FZLogger.debug(FZLogger.loganTag(TAG), "用户" + user.uid + "信息保存成功");
        } catch (Exception e) {
            String tag = FZLogger.loganTag(TAG);
            CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("saveUser-error: "), tag);
        }

    }

    /** Writes the user to the database; a failed write throws. */
    private void storeUser(User user) {
        if (daoSession == null) {
            daoSession = getDaoSession();
        }
        // Deleting first leaves this user as the only row, whatever uid the earlier rows had.
        daoSession.deleteAll(User.class);
        daoSession.insertOrReplace(user);
    }

    /**
     * Updates the row matched by the entity's key without clearing the table; unlike saveUser it
     * never inserts.
     */
    public void updateUser(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 7729, new Class[]{User.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (daoSession == null) {
                daoSession = getDaoSession();
            }
            daoSession.update(user);
            FZLogger.debug(FZLogger.loganTag(TAG), "用户" + user.uid + "信息修改成功");
        } catch (Exception e) {
            String tag = FZLogger.loganTag(TAG);
            CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("updateUser-error: "), tag);
        }

    }


}
