/*
 * Singleton that wraps the two cache-then-network lookups as RxJava Observables and gives them the
 * current user and that user's stored identity id. Each checkInsIdentity or getUserInstitutes call
 * creates a new Observable. Its work runs once per subscription in the $1 or $2
 * ObservableOnSubscribe class, which calls back into this helper for the user and the id.
 */
package com.fz.childmodule.mclass.ui.module_main;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.childmodule.mclass.data.bean.InsIdentity;
import com.fz.lib.childbase.utils.PreferenceHelper;

import io.reactivex.Observable;

import java.util.List;

public class ClassMainWrapperHelper {
    public static ClassMainWrapperHelper instance;

    public static ClassMainWrapperHelper getInstance() {
        // Created lazily on the first call, with the null check made under the class lock so that
        // concurrent first calls share one instance.
        synchronized (ClassMainWrapperHelper.class) {
            if (null == instance) {
                instance = new ClassMainWrapperHelper();
            }
        }
        return instance;
    }

    /**
     * The user's institution identity: the cached one first when useLocalCache is set, then the
     * server's (ClassMainWrapperHelper$1).
     */
    public Observable<InsIdentity> checkInsIdentity(Context context, boolean useLocalCache) {
        return Observable.create(new ClassMainWrapperHelper$1(this, context, useLocalCache));
    }

    /**
     * The institutions of the user's identity, cached list first (ClassMainWrapperHelper$2).
     */
    public Observable<List<FZInstituteInfo>> getUserInstitutes(Context context) {
        return Observable.create(new ClassMainWrapperHelper$2(this, context));
    }

    /**
     * Static bridge that lets $2 reach the private getUserInsIdentity; it reads the value fresh on
     * every call.
     */
    public static int getInsIdentityId(ClassMainWrapperHelper helper, Context context) {
        return helper.getUserInsIdentity(context);
    }

    public final User getUser() {
        // The user comes from the ClassProviderManager singleton; $1 checks isGuider on it before
        // doing any work.
        return ClassProviderManager.getInstance().getUser();
    }

    private int getUserInsIdentity(Context context) {
        // The identity id is read from the shared PreferenceHelper, keyed by the user's uid, not
        // from the ModulePreferenceHelper that holds the caches.
        return PreferenceHelper.getInstance(context).getInsIdentity(getUser().uid);
    }
}
