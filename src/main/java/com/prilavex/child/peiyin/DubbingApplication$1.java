package com.prilavex.child.peiyin;

import com.fz.lib.base.activity.BaseActivityDelegate;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The activity delegate that {@link DubbingApplication#initBaseActivityDelegate()} hands to
 * BaseDelegate. BaseActivity runs its hooks: each activity goes on and off the application's
 * {@code activityStack}; the third-party hooks (Bugtags, Umeng) run only once the user has agreed
 * to the privacy prompt.
 */
public class DubbingApplication$1 implements BaseActivityDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubbingApplication application;
    public boolean privacyAgreed = false;

    public DubbingApplication$1(DubbingApplication application) {
        this.application = application;
    }

    public final boolean isPrivacyAgreed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34540, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (!privacyAgreed) {
            privacyAgreed = (boolean) PreferenceHelper.getInstance(application).getWithUid(123, "splashPrivacyAgree", false);
        }
        return privacyAgreed;
    }

    /** Third-party SDK hooks may run only after the privacy agreement. */
    public boolean isThirdPartyEnabled() {
        return isPrivacyAgreed();
    }
}
