package com.fz.childmodule.vip.ui.vipcenter;

import android.text.TextUtils;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.widget.DialogVipActivity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Listener for DialogVipActivity that carries the arguments of showActivityDialog: joining the
 * activity opens its page, declining buys the package itself.
 */
public class VipCenterFragment$8 implements DialogVipActivity.VipActivityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VipCenterFragment fragment;
    public final VipPackageInfo info;
    public final String source;
    public final boolean flag;
    public final String extra;

    public VipCenterFragment$8(VipCenterFragment fragment, VipPackageInfo info, String source, boolean flag, String extra) {
        this.fragment = fragment;
        this.info = info;
        this.source = source;
        this.flag = flag;
        this.extra = extra;
    }

    /** Joining the activity opens the activity's page (its scheme or web address). */
    @Override
    public void onButtonClick(VipAdBean adBean) {
        String url = !TextUtils.isEmpty(adBean.scheme_url) ? adBean.scheme_url : adBean.url;
        if (!TextUtils.isEmpty(url)) {
            GlobalRouter.getInstance().startWebViewActivity(url);
        }
    }

    /** Declining the activity buys the package itself (extra holds its id, flag the SVIP tab). */
    @Override
    public void onTextClick() {
        VipProviderManager.getInstance().mCommonPayProvider.toPayVip(VipCenterFragment.getActivityForDialog(fragment), extra, flag, source, fragment.getJumpFrom());
    }
}
