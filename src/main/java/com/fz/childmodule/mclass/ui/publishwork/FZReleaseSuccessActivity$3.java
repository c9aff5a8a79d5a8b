/*
 * Maps the share item picked in the release-success screen's share dialog to a ShareProxy platform
 * code and a channel label, then starts the share with the activity's shareEntity. It reads and
 * writes the activity's public fields shareChannel, shareEntity and shareData, so initShare must
 * have filled shareEntity before this listener fires. The nested ShareCallback reports the
 * outcome: an error shows its message as a toast, a success sets share_is_success in shareData and
 * shows a toast, and a cancel shows a toast.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReleaseSuccessActivity$3 implements ShareDialog.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity whose share fields and toast method this listener uses; it is fixed at
     * construction.
     */
    public final FZReleaseSuccessActivity activity;

    public FZReleaseSuccessActivity$3(FZReleaseSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(ShareDialog.ShareItem type) {
        // When the PatchProxy check reports isSupported, the method returns before any mapping or
        // sharing happens.
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 12021,
                new Class[]{ShareDialog.ShareItem.class}, void.class).isSupported) {
            return;
        }
        // platform code passed to ShareProxy
        int shareType;
        // Worked example: WECHAT gives code 3 and FRIENDS gives 4. An item matching none of the
        // five branches gives 0 and leaves shareChannel holding whatever an earlier share set.
        if(type == ShareDialog.ShareItem.WECHAT) {
            shareType = 3;
            this.activity.shareChannel = "微信好友";
        } else if(type == ShareDialog.ShareItem.FRIENDS) {
            shareType = 4;
            this.activity.shareChannel = "微信朋友圈";
        } else if(type == ShareDialog.ShareItem.QQ) {
            shareType = 1;
            this.activity.shareChannel = "QQ好友";
        } else if(type == ShareDialog.ShareItem.QZONE) {
            shareType = 2;
            this.activity.shareChannel = "QQ空间";
        } else if(type == ShareDialog.ShareItem.WEIBO) {
            shareType = 5;
            this.activity.shareChannel = "微博";
        } else {
            shareType = 0;
        }

        // The share runs with the same activity-owned shareEntity each time, so a share reflects
        // whatever initShare copied into it.
        ShareProxy.getInstance().share(activity.mActivity, shareType, this.activity.shareEntity, new ShareCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onError(String err, String code) {
                if (PatchProxy.proxy(new Object[]{err, code}, this, changeQuickRedirect, false, 12023,
                        new Class[]{String.class, String.class}, void.class).isSupported) {
                    return;
                }
                // Any exception thrown while showing the error toast is caught and dropped, so it
                // never leaves onError.
                try {
                    FZToast.showShortToast(activity.mActivity, err);
                } catch (Exception e) {
                }
            }

            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12024, new Class[0], void.class).isSupported) {
                    return;
                }
                // The flag is only ever set to true here, so once one share succeeds it stays true
                // for the rest of this activity's life.
                activity.shareData.put("share_is_success", true);
                activity.showToast("分享成功");
            }

            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12022, new Class[0], void.class).isSupported) {
                    return;
                }
                activity.showToast("分享取消");
            }
        });
    }
}
