/*
 * Receives the server's notification settings requested in the fragment's initData. It mirrors the
 * advert flag onto the personalised-ad switch and into per-user storage; failures are ignored.
 */
package com.fz.childmodule.mine.setting.view;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.setting.bean.FZNotifySetting;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSettingFragement$12 extends FZNetBaseSubscriber<FZResponse<FZNotifySetting>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSettingFragement fragment;

    public FZSettingFragement$12(FZSettingFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String errMsg) {
    }

    @Override
    public void onSuccess(FZResponse<FZNotifySetting> fzNotifySettingFZResponse) {
        // Skipped when a Robust patch handles the call.
        if (PatchProxy.proxy(new Object[]{fzNotifySettingFZResponse}, this, changeQuickRedirect, false, 20329, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null data field leaves both the switch and the stored value unchanged. Any exception
        // thrown while applying the response is swallowed, so a bad response does not reach the
        // caller.
        try {
            if (fzNotifySettingFZResponse.data != null) {
                FZNotifySetting notifySetting = fzNotifySettingFZResponse.data;
                fragment.recommendOnOffAd.setSelectState(notifySetting.getAdvert());
                // Stored under the current uid as a string, the same key that the fragment's
                // onSelectChanged compares against before it sends a change.
                ModuleMineSp.getInstance(fragment.mActivity).setRecommendAd(MineProviderManager.getInstance().mLoginProvider.getUser().uid + "", notifySetting.getAdvert());
            }
        } catch (Exception ignored) {
        }
    }
}
