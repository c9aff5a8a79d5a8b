/*
 * Share-dialog listener that turns the chosen ShareDialog item into an integer channel code and a
 * channel label stored on the fragment. It then hands the fragment's shareEntity to ShareProxy
 * with a callback. The callback marks success in the fragment's shareExtras and shows a toast on
 * success, error or cancel. It relies on FZSchoolTeacherFragment$11 having set the entity's title
 * and url before the dialog opened.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolTeacherFragment$14 implements ShareDialog.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$14(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(ShareDialog.ShareItem shareItem) {
        if (!PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 12334, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
            // Starts at 1, which only the QQ branch keeps; every other branch overwrites it, e.g.
            // QZONE yields 2 and WEIBO yields 5.
            int i = 1;
            if (shareItem == ShareDialog.ShareItem.WECHAT) {
                i = 3;
                this.fragment.shareChannel = "微信好友";
            } else if (shareItem == ShareDialog.ShareItem.FRIENDS) {
                i = 4;
                this.fragment.shareChannel = "微信朋友圈";
            } else if (shareItem == ShareDialog.ShareItem.QQ) {
                this.fragment.shareChannel = "QQ好友";
            } else if (shareItem == ShareDialog.ShareItem.QZONE) {
                i = 2;
                this.fragment.shareChannel = "QQ空间";
            } else if (shareItem == ShareDialog.ShareItem.WEIBO) {
                i = 5;
                this.fragment.shareChannel = "微博";
            } else {
                // An unlisted item sends code 0 and leaves shareChannel at whatever an earlier
                // share stored, or null if there was none.
                i = 0;
            }
            // The entity is read at share time, so whichever title and url the invite handler last
            // wrote are what get shared.
            ShareProxy.getInstance().share(FZSchoolTeacherFragment.getActivityForClick(this.fragment), i, this.fragment.shareEntity, new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12337, new Class[0], Void.TYPE).isSupported) {
                        // Replaces the value initShare seeded under share_is_success with Boolean
                        // true once a share succeeds.
                        FZSchoolTeacherFragment$14.this.fragment.shareExtras.put("share_is_success", Boolean.valueOf(true));
                        FZSchoolTeacherFragment$14.this.fragment.showToast("分享成功");
                    }
                }

                @Override
                public void onError(String message, String code) {
                    if (!PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 12336, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        try {
                            // The message from the share library is shown as given; the try block
                            // keeps a toast failure from escaping the callback.
                            FZToast.showShortToast(FZSchoolTeacherFragment.getActivityForShare(FZSchoolTeacherFragment$14.this.fragment), message);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12335, new Class[0], Void.TYPE).isSupported) {
                        // A cancelled share only shows a toast and leaves shareExtras untouched.
                        FZSchoolTeacherFragment$14.this.fragment.showToast("分享取消");
                    }
                }
            });
        }
    }
}
