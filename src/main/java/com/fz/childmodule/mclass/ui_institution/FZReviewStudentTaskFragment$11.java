/*
 * Handles a pick in the share dialog that the fragment's onClick opens. onShare turns the picked
 * item into a numeric share type and a channel label, and stores the label in the fragment's
 * shareChannel field. It then hands the prepared ShareEntity to ShareProxy together with a
 * callback. The callback reports the outcome through the fragment's static trackShareResult, which
 * reads shareChannel, so the label has to be set before share is called. On success the callback
 * also asks the presenter to report the share.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZReviewStudentTaskContract;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReviewStudentTaskFragment$11 implements ShareDialog.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment builds this from the task detail's share fields; onShare may overwrite its text
     * before sharing.
     */
    public final ShareEntity entity;
    public final FZStudentTaskDetail taskDetail;
    public final FZReviewStudentTaskFragment fragment;

    public FZReviewStudentTaskFragment$11(FZReviewStudentTaskFragment fragment, ShareEntity entity, FZStudentTaskDetail taskDetail) {
        this.fragment = fragment;
        this.entity = entity;
        this.taskDetail = taskDetail;
    }

    @Override
    public void onShare(ShareDialog.ShareItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14599, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stays 0 when the item matches none of the branches. In that case shareChannel also keeps
        // its earlier value, which is null if no previous share set it.
        int shareType = 0;
        if (item == ShareDialog.ShareItem.WECHAT || item == ShareDialog.ShareItem.WECHAT_2) {
            shareType = 3;
            this.fragment.shareChannel = "微信好友";
        } else if (item == ShareDialog.ShareItem.FRIENDS || item == ShareDialog.ShareItem.FRIENDS_2) {
            shareType = 4;
            // Only FRIENDS and FRIENDS_2 replace the description with the share title; the other
            // channels send share_desc as the text.
            this.entity.text = this.taskDetail.share_title;
            this.fragment.shareChannel = "微信朋友圈";
        } else if (item == ShareDialog.ShareItem.QQ) {
            shareType = 1;
            this.fragment.shareChannel = "QQ好友";
        } else if (item == ShareDialog.ShareItem.QZONE) {
            shareType = 2;
            this.fragment.shareChannel = "QQ空间";
        } else if (item == ShareDialog.ShareItem.WEIBO || item == ShareDialog.ShareItem.WEIBO2) {
            shareType = 5;
            this.fragment.shareChannel = "微博";
        }
        ShareProxy.getInstance().share(FZReviewStudentTaskFragment.getShareActivity(this.fragment), shareType, this.entity, new ShareCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(String errorMsg, String errorCode) {
                if (PatchProxy.proxy(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14601, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Error and cancel both record an unsuccessful share; only onSuccess records true.
                FZReviewStudentTaskFragment.trackShareResult(fragment, false);
                try {
                    // A failure while showing the toast is ignored, so the error callback does not
                    // throw.
                    FZToast.showShortToast(fragment.mActivity, errorMsg);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14600, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZReviewStudentTaskFragment.trackShareResult(fragment, false);
            }

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14602, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only a successful share is reported to the presenter, after the tracking event
                // is sent.
                FZReviewStudentTaskFragment.trackShareResult(fragment, true);
                ((FZReviewStudentTaskContract.Presenter) fragment.mPresenter).reportShare();
            }
        });
    }
}
