/*
 * Handles a platform choice in the class share dialog. It maps the chosen item to a numeric
 * channel for ShareProxy and clears the activity's shareContent for the five known platforms. It
 * then shares the activity's shareEntity, which initShare filled from the class bean, through a
 * callback that reports the outcome with toasts. On success the callback also records a flag in
 * the activity's extras map.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监听分享弹窗
 */
public class FZClassDetailActivity$7 implements ShareDialog.ShareListener
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity whose mActivity, shareEntity, shareContent and extras are read or written by this
     * listener and its callback.
     */
    public final FZClassDetailActivity activity;

    public FZClassDetailActivity$7(FZClassDetailActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onShare(ShareDialog.ShareItem shareItem) {
        // Channel starts at 1 and QQ keeps it. The mapping is WECHAT 3, FRIENDS 4, QZONE 2 and
        // WEIBO 5, and any other item gets 0.
        int i = 1;
        // A Robust patch that supports this call replaces the whole body, so nothing is shared.
        if (PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 12186,
                new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (shareItem == ShareDialog.ShareItem.WECHAT) {
            i = 3;
            activity.shareContent = "";
        } else if (shareItem == ShareDialog.ShareItem.FRIENDS) {
            i = 4;
            activity.shareContent = "";
        } else if (shareItem == ShareDialog.ShareItem.QQ) {
            activity.shareContent = "";
        } else if (shareItem == ShareDialog.ShareItem.QZONE) {
            i = 2;
            activity.shareContent = "";
        } else if (shareItem == ShareDialog.ShareItem.WEIBO) {
            i = 5;
            activity.shareContent = "";
        } else {
            i = 0;
        }
        ShareProxy.getInstance().share(activity.mActivity, i, activity.shareEntity, new ShareCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12189,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Replaces the value 1 that initShare stored under the same key with Boolean true.
                activity.extras.put("share_is_success", true);
                activity.showToast("");
            }

            @Override
            public void onError(String message, String code) {
                if (PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 12188,
                        new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The platform's error message is shown as given, and any exception thrown while
                // showing it is swallowed so it never leaves the callback.
                try {
                    FZToast.showShortToast(activity.mActivity, message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12187,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                activity.showToast("");
            }
        });
    }
}
