/*
 * Keeps one shared ProviderManager whose public fields point at each module's provider, so callers
 * write getInstance().field to reach another module. getInstance creates the instance lazily and,
 * under the class lock, runs ARouter injection, which fills the fields by route path. Only
 * mLoginProvider decides whether injection counts as done: once it is non-null, sInjected turns
 * true and later calls skip the lock. getUser forwards to the login provider.
 */
package com.fz.childdubbing;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childdubbing.provider.AppGlobalProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;

/**每个模块的ARouter接口都放对应的操作类里面,方便调用*/

@Keep
public class ProviderManager {
    /**
     * mInstance is not volatile; getInstance reads it unlocked only once the volatile sInjected,
     * written after injection, is true, so it never returns a half-injected instance.
     */
    public static ProviderManager mInstance;
    private static volatile boolean sInjected = false;

    //netprovider
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;

    //login
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mIClassServiceProvider;

    @Autowired(name = "/square/router/ISquareServiceProvider")
    public ISquareServiceProvider mISquareServiceProvider;

    @Autowired(name = "/park/router/IStudyParkProvider")
    public IStudyParkProvider mIStudyParkProvider;

    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mModuleMineProvider;

    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mVipProvider;

    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;

    @Autowired(name = "/picbook/router/IPicBookProvider")
    public IPicBookProvider mPicBookProvider;

    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    /**
     * Unlike the other fields this one has the concrete AppGlobalProvider class as its type, so
     * the object behind its route must be that class or a subclass.
     */
    @Autowired(name = "/globalprovider/iglobalprovider")
    public AppGlobalProvider mAppGlobalProvider;

    @Autowired(name = "/stage/router/IStageService")
    public IStageService mStageService;

    public static ProviderManager getInstance() {
        // Fast path: no lock is taken once sInjected is true and the login provider is present;
        // otherwise each call locks and retries.
        if (!sInjected || null == mInstance || null == mInstance.mLoginProvider) {
            synchronized (ProviderManager.class) {
                if (null == mInstance) {
                    mInstance = new ProviderManager();
                }

                // Injection repeats only while mLoginProvider is null, so a field that stayed null
                // in a run where login resolved is never retried.
                if (mInstance.mLoginProvider == null) {
                    ARouter.getInstance().inject(mInstance);
                }
                // Stays false while login is still missing, so the next call locks and tries
                // again.
                sInjected = mInstance.mLoginProvider != null;
            }
        }
        return mInstance;
    }

    /**
     * Throws NullPointerException if login was never resolved; call it on the object that
     * getInstance returns.
     */
    public User getUser() {
        return mLoginProvider.getUser();
    }
}
