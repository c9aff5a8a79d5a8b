/*
 * Routes each share request to a platform-specific IShare that is created on demand, through one
 * process-wide instance that also holds the ShareConfig. init only stores the config. share
 * detaches any previous platform share, checks the network, picks the platform from shareType,
 * then calls init and share on the new instance. onActivityResult and detach forward to whichever
 * platform share is current, so callers must send activity results through this same instance.
 */
package com.fz.lib.loginshare.share;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fz.lib.loginshare.R;
import com.fz.lib.loginshare.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description: 分享代理
 */
public class ShareProxy implements IShare {

    /**
     * Robust redirect hook shared by all instances. When PatchProxy.proxy reports isSupported, a
     * registered replacement has already run, and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShareConfig mShareConfig;
    /**
     * Platform share from the most recent share call; it is null before the first share and after
     * detach.
     */
    public IShare mShare;
    public static ShareProxy sInstance;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static ShareProxy getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29625, new Class[0], ShareProxy.class);
        if (result.isSupported) {
            return (ShareProxy) result.result;
        }
        if (sInstance == null) {
            sInstance = new ShareProxy();
        }
        return sInstance;
    }

    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mShare != null) {
            mShare.detach();
        }
        mShare = null;
    }

    @Override
    public void init(@NonNull Context context, @NonNull ShareConfig shareConfig) {
        mShareConfig = shareConfig;
    }

    public ShareConfig getShareConfig() {
        return mShareConfig;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 29627, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mShare != null) {
            mShare.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void share(@NonNull Context context, int shareType,
                      @NonNull ShareEntity shareEntity, @NonNull ShareCallback shareCallback) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(shareType), shareEntity, shareCallback}, this, changeQuickRedirect, false, 29626, new Class[]{Context.class, Integer.TYPE, ShareEntity.class, ShareCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Releases the previous platform share before a new one replaces it; for WeChat this
        // detaches its API and unregisters its result receiver.
        if (mShare != null) {
            mShare.detach();
        }
        if (Util.checkNetIsAvailable(context)) {
            // Types 3 and 4 go to WeChat (WechatShare treats 4 as the timeline scene), 1 and 2 to
            // QQ, 5 to Weibo and 7 to DDShare; other values select no new instance.
            switch (shareType) {
                case 3:
                case 4:
                    mShare = new WechatShare();
                    break;
                case 1:
                case 2:
                    mShare = new QQShare();
                    break;
                case 5:
                    mShare = new WeiboShare();
                    break;
                case 7:
                    mShare = new DDShare();
                    break;
                default:
                    break;
            }
            if (mShare != null) {
                // init must run before share so the new instance has its context and platform keys
                // from mShareConfig when it builds the request.
                mShare.init(context, mShareConfig);
                mShare.share(context, shareType, shareEntity, shareCallback);
            }
        } else {
            // Without a network connection the share fails at once with error code "0", and no
            // platform share is created.
            shareCallback.onError(context.getString(R.string.lib_loginshare_share_no_net), "0");
        }

    }
}
