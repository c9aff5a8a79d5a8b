/*
 * Handles a platform pick from the share dialog that updateTaskDetail opens for the send-report
 * button. It turns the chosen ShareDialog.ShareItem into the numeric channel code for ShareProxy
 * and stores a readable label on the fragment's shareChannel field, which trackShareResult later
 * reports as share_channels. It then starts the share with the entity that was built from the task
 * detail. The fragment, entity and detail are captured at construction, so branches change that
 * same entity object in place. Share errors show as a toast, while cancel and success do nothing
 * here.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;

public class AbsInsTeacherTaskDetailFragment$11 implements ShareDialog.ShareListener {
    public final AbsInsTeacherTaskDetailFragment fragment;
    public final ShareEntity shareEntity;
    public final FZTeacherTaskDetail taskDetail;

    public AbsInsTeacherTaskDetailFragment$11(AbsInsTeacherTaskDetailFragment fragment, ShareEntity shareEntity, FZTeacherTaskDetail taskDetail) {
        this.fragment = fragment;
        this.shareEntity = shareEntity;
        this.taskDetail = taskDetail;
    }

    @Override
    public void onShare(ShareDialog.ShareItem shareItem) {
        // platform codes expected by ShareProxy; the channel name is kept for tracking
        int channel = 1;
        // The _2 variants are matched together with the plain items because the dialog that uses
        // this listener adds FRIENDS_2, WECHAT_2 and WEIBO2 rather than the plain ones.
        if (shareItem == ShareDialog.ShareItem.WECHAT || shareItem == ShareDialog.ShareItem.WECHAT_2) {
            channel = 3;
            fragment.shareChannel = "微信好友";
        } else if (shareItem == ShareDialog.ShareItem.FRIENDS || shareItem == ShareDialog.ShareItem.FRIENDS_2) {
            // For Moments the share_desc text set by the caller is overwritten with share_title,
            // and the change stays on this entity object.
            shareEntity.text = taskDetail.share_title;
            channel = 4;
            fragment.shareChannel = "微信朋友圈";
        } else if (shareItem == ShareDialog.ShareItem.QQ) {
            fragment.shareChannel = "QQ好友";
        } else if (shareItem == ShareDialog.ShareItem.QZONE) {
            channel = 2;
            fragment.shareChannel = "QQ空间";
        } else if (shareItem == ShareDialog.ShareItem.WEIBO || shareItem == ShareDialog.ShareItem.WEIBO2) {
            channel = 5;
            fragment.shareChannel = "微博";
        } else {
            // Any other item sends code 0 and leaves shareChannel unchanged, so the label from an
            // earlier pick stays on the fragment.
            channel = 0;
        }
        // shareActivityOf returns the fragment's mActivity, which hosts the platform's share
        // screen.
        ShareProxy.getInstance().share(AbsInsTeacherTaskDetailFragment.shareActivityOf(fragment), channel, shareEntity, new ShareCallback() {
            @Override
            public void onError(String message, String title) {
                // Any exception thrown while showing the error toast is swallowed, so the error
                // callback never throws back into the share library.
                try {
                    FZToast.showShortToast(AbsInsTeacherTaskDetailFragment.toastActivityOf(fragment), message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
