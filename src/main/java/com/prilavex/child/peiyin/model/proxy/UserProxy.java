/*
 * Holds the current user as a process-wide singleton, backed by the "key_user" entry of the
 * "file_json_cache" JSON cache. getUser tries memory, then the cache, then falls back to a visitor
 * user. setUser replaces the in-memory user, pushes its ids, nickname and mobile to Bugtags, and
 * writes it to the cache. All public user methods synchronize on the instance, so reads and writes
 * do not interleave.
 */
package com.prilavex.child.peiyin.model.proxy;

import com.bugtags.library.Bugtags;
import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.util.JsonCacheUtils;

public class UserProxy {

    private static UserProxy instance = null;

    private User mUser;

    private UserProxy() {
    }

    public static UserProxy getInstance() {
        if (instance == null) {
            synchronized (UserProxy.class) {
                if (instance == null) {
                    instance = new UserProxy();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前user对象 从内存或本地进行获取处理
     */
    public synchronized User getUser() {
        if (mUser == null) {
            try {
                // Any exception while reading the cache is dropped, leaving mUser null for the
                // visitor fallback below.
                mUser = (User) JsonCacheUtils.getObject(IShowDubbingApplication.getInstance(),
                        "file_json_cache",
                        "key_user",
                        new TypeToken<User>() {
                        }.getType());
            } catch (Exception e) {
            }

            if (mUser == null) {
                // The visitor is kept in memory only; getUser never writes it to the cache.
                mUser = User.getVisitor(IShowDubbingApplication.getInstance());
            }
        }
        return mUser;
    }

    /**
     * 设置当前user 同步Bugtags用户信息并保存到本地
     */
    public synchronized void setUser(User user) {
        if (user != null) {
            mUser = user;
        } else {
            mUser = null;
        }
        // Must run after mUser is assigned because it reads mUser; for a null user Bugtags gets
        // userid "0", ucid "0" and empty nickname and mobile.
        setBugtagsUserInfo();
        JsonCacheUtils.saveObject(IShowDubbingApplication.getInstance(),
                "file_json_cache", "key_user",
                user);
    }

    /**
     * 保存user本地接口方便灵活调用
     */
    public synchronized void saveUser() {
        // getUser returns the held instance itself, so field changes made on it reach the cache
        // only through this call.
        JsonCacheUtils.saveObject(IShowDubbingApplication.getInstance(),
                "file_json_cache", "key_user",
                mUser);
    }

    private void setBugtagsUserInfo() {
        Bugtags.setUserData("userid",
                String.valueOf(mUser != null ? mUser.uid : 0));
        Bugtags.setUserData("ucid",
                String.valueOf(mUser != null ? mUser.uc_id : 0));
        Bugtags.setUserData("nickname", mUser != null ? mUser.nickname : "");
        Bugtags.setUserData("mobile", mUser != null ? mUser.mobile : "");
    }
}
