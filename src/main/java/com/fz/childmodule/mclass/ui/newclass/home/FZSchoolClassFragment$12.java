/*
 * Carries out the share chosen in the share dialog. It maps the chosen platform to the numeric
 * share type that ShareProxy takes, records the channel name on the fragment, and starts the share
 * with the fragment's shareEntity. A nested callback reports the outcome: success sets
 * share_is_success to true in the fragment's shareExtras and shows a toast, cancel shows a toast,
 * and an error shows the error code as a toast.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolClassFragment$12 implements ShareDialog.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$12(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(ShareDialog.ShareItem item) {
        // Starts at 1, but every branch of the chain below assigns it, so this starting value
        // never reaches the share call.
        int shareType = 1;
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 11720, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
            if (item == ShareDialog.ShareItem.WECHAT) {
                this.fragment.shareChannel = "微信好友";
                shareType = 3;
            } else if (item == ShareDialog.ShareItem.FRIENDS) {
                this.fragment.shareChannel = "微信朋友圈";
                shareType = 4;
            } else if (item == ShareDialog.ShareItem.QQ) {
                this.fragment.shareChannel = "QQ好友";
                shareType = 1;
            } else if (item == ShareDialog.ShareItem.QZONE) {
                this.fragment.shareChannel = "QQ空间";
                shareType = 2;
            } else if (item == ShareDialog.ShareItem.WEIBO) {
                this.fragment.shareChannel = "微博";
                shareType = 5;
            } else {
                shareType = 0;
            }
            // The entity's title and url are filled in by the invite button handler before the
            // dialog is shown, so the share carries the class chosen there.
            ShareProxy.getInstance().share(FZSchoolClassFragment.getAttachedActivity(this.fragment), shareType, this.fragment.shareEntity, new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11723, new Class[0], Void.TYPE).isSupported) {
                        FZSchoolClassFragment$12.this.fragment.shareExtras.put("share_is_success", Boolean.valueOf(true));
                        FZSchoolClassFragment$12.this.fragment.showToast("分享成功");
                    }
                }

                @Override
                public void onCancel() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11721, new Class[0], Void.TYPE).isSupported) {
                        FZSchoolClassFragment$12.this.fragment.showToast("分享取消");
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (!PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 11722, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        // Any exception thrown while showing the error toast is swallowed inside
                        // the callback.
                        try {
                            FZToast.showShortToast(FZSchoolClassFragment.getContextActivity(FZSchoolClassFragment$12.this.fragment), errorCode);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }
}
