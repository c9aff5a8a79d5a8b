/*
 * Handles a pick in the share dialog that the fragment's sharePunch builds. onShare maps the
 * chosen item to a platform number for ShareProxy and stores a display name for the channel on the
 * fragment. It then shares the entity prepared in sharePunch and listens for the result. A success
 * makes the presenter record the share, an error shows the code in a toast, and a cancel does
 * nothing. The fragment, the entity and the punch data are all fixed when the listener is created.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudentPunchWorkContract;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStudentPunchWorkFragment$6 implements ShareDialog.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZStudentPunchWorkFragment fragment;
    /**
     * This is the same entity sharePunch filled in; the moments branch changes its text in place,
     * and that change persists if the same dialog is used for another share.
     */
    public final ShareEntity entry;
    public final FZStudentPunchData punchData;

    public FZStudentPunchWorkFragment$6(FZStudentPunchWorkFragment fragment, ShareEntity shareEntity, FZStudentPunchData punchData) {
        this.fragment = fragment;
        this.entry = shareEntity;
        this.punchData = punchData;
    }

    @Override
    public void onShare(ShareDialog.ShareItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14699, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
            // An item that matches no branch keeps platform 0, leaves shareChannelName unchanged,
            // and is still passed to ShareProxy.
            int platform = 0;
            if (item == ShareDialog.ShareItem.WECHAT || item == ShareDialog.ShareItem.WECHAT_2) {
                platform = 3;
                this.fragment.shareChannelName = "微信好友";
            } else if (item == ShareDialog.ShareItem.FRIENDS || item == ShareDialog.ShareItem.FRIENDS_2) {
                platform = 4;
                // The moments channel shares the punch title as its text in place of share_desc.
                this.entry.text = this.punchData.share_title;
                this.fragment.shareChannelName = "微信朋友圈";
            } else if (item == ShareDialog.ShareItem.QQ) {
                this.fragment.shareChannelName = "QQ好友";
                platform = 1;
            } else if (item == ShareDialog.ShareItem.QZONE) {
                this.fragment.shareChannelName = "QQ空间";
                platform = 2;
            } else if (item == ShareDialog.ShareItem.WEIBO || item == ShareDialog.ShareItem.WEIBO2) {
                platform = 5;
                this.fragment.shareChannelName = "微博";
            }
            // The activity comes through the fragment's static accessor, and the callback outlives
            // this call.
            ShareProxy.getInstance().share(FZStudentPunchWorkFragment.getActivityForShare(this.fragment), platform, this.entry, new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(String code, String msg) {
                    if (!PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 14700, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        // Any exception from showing the toast is swallowed, so the error callback
                        // never throws.
                        try {
                            FZToast.showShortToast(FZStudentPunchWorkFragment.getActivityForShareError(FZStudentPunchWorkFragment$6.this.fragment), code);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    // The share is reported to the presenter only on success, and only when
                    // PatchProxy does not take the call.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14701, new Class[0], Void.TYPE).isSupported) {
                        ((FZStudentPunchWorkContract.Presenter) FZStudentPunchWorkFragment.getPresenterForShareSuccess(FZStudentPunchWorkFragment$6.this.fragment)).reportShare();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
