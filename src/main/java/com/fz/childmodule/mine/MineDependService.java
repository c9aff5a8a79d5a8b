/*
 * Service contract, found through ARouter's IProvider, for app-update checks and whether the cache
 * may be cleared.
 */
package com.fz.childmodule.mine;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MineDependService extends IProvider {
    void checkAppUpdate(Activity activity, boolean isSyncTime, boolean isGetPhoto);
    boolean canClearCache();
}
