/*
 * Keeps one process-wide holder for the activity delegate that BaseActivity reads when each
 * instance is constructed. getInstance creates the holder lazily unless a patch supplies it, and
 * setActivityDelegate must run before activities are created for them to pick up the delegate.
 */
package com.fz.lib.base;

import com.fz.lib.base.activity.BaseActivityDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseActivityDelegate activityDelegate;
    public static BaseDelegate instance;
    public static BaseDelegate getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27125, new Class[0], BaseDelegate.class);
        if (result.isSupported) {
            return (BaseDelegate) result.result;
        } else {
            if(instance == null) instance = new BaseDelegate();
            return instance;
        }
    }
    public void setActivityDelegate(BaseActivityDelegate activityDelegate) {
        this.activityDelegate = activityDelegate;
    }
}
