/*
 * Handles share targets for the task-report dialog that shareTaskReport opens. It maps the picked
 * ShareItem to the same channel numbers as the send-report handler and passes the captured entity
 * to ShareProxy. It sets no shareChannels and tracks nothing: success and cancel are ignored, and
 * only an error reaches the user, as a toast of its message.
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

public class FZTaskDetailForClassTeacherFragment$13 implements ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;
    public final ShareEntity shareEntity;
    public final FZTeacherTaskDetail detail;

    public FZTaskDetailForClassTeacherFragment$13(FZTaskDetailForClassTeacherFragment fragment, ShareEntity shareEntity, FZTeacherTaskDetail detail) {
        this.fragment = fragment;
        this.shareEntity = shareEntity;
        this.detail = detail;
    }

    @Override
    public void onShare(ShareItem shareItem) {
        int channel;
        // Nothing is shared when PatchProxy handles the call.
        if (!PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 12430, new Class[]{ShareItem.class}, Void.TYPE).isSupported) {
            // WECHAT and WECHAT_2 give 3, FRIENDS and FRIENDS_2 give 4, QQ gives 1, QZONE gives 2,
            // WEIBO and WEIBO2 give 5, and any other item falls back to 0.
            if (shareItem == ShareItem.WECHAT || shareItem == ShareItem.WECHAT_2) {
                channel = 3;
            } else if (shareItem == ShareItem.FRIENDS || shareItem == ShareItem.FRIENDS_2) {
                // For FRIENDS items the entity text becomes task_share_title rather than
                // share_title. The change stays on this listener's entity for later picks.
                this.shareEntity.text = this.detail.task_share_title;
                channel = 4;
            } else if (shareItem == ShareItem.QQ) {
                channel = 1;
            } else if (shareItem == ShareItem.QZONE) {
                channel = 2;
            } else if (shareItem == ShareItem.WEIBO || shareItem == ShareItem.WEIBO2) {
                channel = 5;
            } else {
                channel = 0;
            }
            // The activity comes from obtainActivityForShare and is read at the moment of the
            // pick.
            ShareProxy.getInstance().share(FZTaskDetailForClassTeacherFragment.obtainActivityForShare(this.fragment), channel, this.shareEntity, new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(String message, String code) {
                    if (!PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 12431, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        try {
                            // The toast uses the fragment's activity through
                            // obtainActivityForError, and any exception it throws is swallowed.
                            FZToast.showShortToast(FZTaskDetailForClassTeacherFragment.obtainActivityForError(FZTaskDetailForClassTeacherFragment$13.this.fragment), message);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
