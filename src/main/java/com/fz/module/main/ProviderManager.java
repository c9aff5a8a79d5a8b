/*
 * Process-wide holder of the service providers from other modules, and of this module's database
 * session. getInstance creates the single instance and has the router inject its provider fields.
 * It repeats the injection on later calls until the net provider is set. getDaoSession opens the
 * database on first use with the static appContext, which must be assigned before then. getUser
 * looks up the current user through the injected login provider on every call.
 */
package com.fz.module.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.module.main.base.MainOpenHelper;
import com.fz.module.main.greendao.DaoMaster;
import com.fz.module.main.greendao.DaoSession;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProviderManager {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static ProviderManager instance = null;
    public static DaoSession daoSession = null;
    public static Context appContext = null;
    /**
     * It becomes true only after an injection has produced a net provider. Being volatile, the
     * check outside the lock sees a value written under the lock by another thread.
     */
    private static volatile boolean sInjected = false;

    /**
     * Each name is the router path the injector looks up. It must match the path used for the same
     * field in ProviderManager$$ARouter$$Autowired.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mGlobalProvider;
    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mIClassServiceProvider;
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;
    @Autowired(name = "/square/router/ISquareServiceProvider")
    public ISquareServiceProvider mISquareServiceProvider;
    @Autowired(name = "/park/router/IStudyParkProvider")
    public IStudyParkProvider mIStudyParkProvider;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mModuleMineProvider;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;
    @Autowired(name = "/picbook/router/IPicBookProvider")
    public IPicBookProvider mPicBookProvider;

    public static DaoSession getDaoSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32076, new Class[0], DaoSession.class);
        if (proxy.isSupported) {
            return (DaoSession) proxy.result;
        }

        // The lock is taken only while no session exists. The second check inside it keeps two
        // waiting threads from both opening the database.
        if (daoSession == null) {
            synchronized (ProviderManager.class) {
                if (daoSession == null) {
                    // This uses the static appContext rather than a caller-supplied context.
                    initDatabase(appContext);
                }
            }
        }
        return daoSession;
    }

    public static ProviderManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32078, new Class[0], ProviderManager.class);
        if (proxy.isSupported) {
            return (ProviderManager) proxy.result;
        }

        // The lock is skipped only when injection has succeeded, an instance exists and its net
        // provider is still set.
        if (!sInjected || instance == null || instance.mINetProvider == null) {
            synchronized (ProviderManager.class) {
                if (instance == null) {
                    instance = new ProviderManager();
                }
                // Injection runs only while the net provider is missing, so a successful injection
                // is not repeated.
                if (instance.mINetProvider == null) {
                    ARouter.getInstance().inject(instance);
                }
                // The flag follows the outcome of the latest attempt. If the net provider is still
                // null, the next call takes the lock and tries again.
                sInjected = instance.mINetProvider != null;
            }
        }
        return instance;
    }

    public static void initDatabase(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 32074, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // This opens or creates "rank.db" for writing through MainOpenHelper, then starts a new
        // session. Each call replaces any earlier daoSession.
        SQLiteDatabase writableDatabase = new MainOpenHelper(context, "rank.db").getWritableDatabase();
        daoSession = new DaoMaster(writableDatabase).newSession();
    }

    public User getUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32079, new Class[0], User.class);
        // Unless the hook takes the call, this depends on injection having set mLoginProvider. The
        // user is fetched on every call and never cached.
        return proxy.isSupported ? (User) proxy.result : this.mLoginProvider.getUser();
    }
}
