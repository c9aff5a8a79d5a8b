/*
 * Handles share targets for the send-report dialog that the send-report click listener builds.
 * onShare turns the picked ShareItem into the integer channel that ShareProxy takes, sets the
 * fragment's shareChannels, and starts the share with the captured entity and the fragment's
 * activity. The callback reports the outcome through trackShareResult, which reads that same
 * shareChannels field. Setting the field before the share starts lets the tracked event carry it.
 * An error also shows its message as a toast.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog.ShareItem;
import com.fz.lib.ui.view.ShareDialog.ShareListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskDetailForClassTeacherFragment$12 implements ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;
    public final ShareEntity shareEntity;
    public final FZTeacherTaskDetail detail;

    public FZTaskDetailForClassTeacherFragment$12(FZTaskDetailForClassTeacherFragment fragment, ShareEntity shareEntity, FZTeacherTaskDetail detail) {
        this.fragment = fragment;
        this.shareEntity = shareEntity;
        this.detail = detail;
    }

    @Override
    public void onShare(ShareItem shareItem) {
        int channel;
        // A share starts only when PatchProxy does not take the call; a handled call does nothing
        // here.
        if (!PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 12426, new Class[]{ShareItem.class}, Void.TYPE).isSupported) {
            // Paired items share a channel: WECHAT and WECHAT_2 both give 3, and WEIBO and WEIBO2
            // both give 5. Any item not listed gives 0 and, unlike the listed ones, leaves
            // shareChannels as it was.
            if (shareItem == ShareItem.WECHAT || shareItem == ShareItem.WECHAT_2) {
                channel = 3;
                this.fragment.shareChannels = "";
            } else if (shareItem == ShareItem.FRIENDS || shareItem == ShareItem.FRIENDS_2) {
                // Only the FRIENDS items overwrite the entity text, using share_title. The entity
                // is the one this listener holds, so a later pick from the same dialog still sees
                // the replaced text.
                this.shareEntity.text = this.detail.share_title;
                channel = 4;
                this.fragment.shareChannels = "";
            } else if (shareItem == ShareItem.QQ) {
                channel = 1;
                this.fragment.shareChannels = "";
            } else if (shareItem == ShareItem.QZONE) {
                channel = 2;
                this.fragment.shareChannels = "";
            } else if (shareItem == ShareItem.WEIBO || shareItem == ShareItem.WEIBO2) {
                channel = 5;
                this.fragment.shareChannels = "";
            } else {
                channel = 0;
            }
            ShareProxy.getInstance().share(FZTaskDetailForClassTeacherFragment.obtainActivityForWeChat(this.fragment), channel, this.shareEntity, new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12429, new Class[0], Void.TYPE).isSupported) {
                        FZTaskDetailForClassTeacherFragment.trackShareResult(FZTaskDetailForClassTeacherFragment$12.this.fragment, true);
                    }
                }

                @Override
                public void onError(String message, String code) {
                    if (!PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 12428, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        // Cancel and error both count as an unsuccessful share. The toast is
                        // wrapped so that any exception from showing it is swallowed inside the
                        // callback.
                        FZTaskDetailForClassTeacherFragment.trackShareResult(FZTaskDetailForClassTeacherFragment$12.this.fragment, false);
                        try {
                            FZToast.showShortToast(FZTaskDetailForClassTeacherFragment$12.this.fragment.mActivity, message);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12427, new Class[0], Void.TYPE).isSupported) {
                        FZTaskDetailForClassTeacherFragment.trackShareResult(FZTaskDetailForClassTeacherFragment$12.this.fragment, false);
                    }
                }
            });
        }
    }
}
