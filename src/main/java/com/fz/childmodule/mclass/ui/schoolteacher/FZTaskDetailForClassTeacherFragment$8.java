/*
 * Click listener for the send-report button. It records a homework click, then shares only if the
 * com.tencent.mm package is installed; otherwise it shows a toast. Sharing builds a ShareEntity
 * from the task detail's share_* fields and shows a ShareDialog whose picks go to the send-report
 * share handler, which tracks the outcome.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.childmodule.mclass.util.ClassUtil;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTaskDetailForClassTeacherFragment$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;

    public FZTaskDetailForClassTeacherFragment$8(FZTaskDetailForClassTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12440, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is tracked before the install check, so it is recorded even when no share
            // follows.
            this.fragment.trackHomeworkClick("");
            if (ClassUtil.isPackageInstalled(this.fragment.mActivity, "com.tencent.mm")) {
                // Two further PatchProxy checks, keyed to the fragment's own redirect field (one
                // static, one on the instance), can each take over the share step. The dialog is
                // built only when neither does.
                if (!PatchProxy.proxy(new Object[]{this.fragment}, null, FZTaskDetailForClassTeacherFragment.changeQuickRedirect, true, 12421, new Class[]{FZTaskDetailForClassTeacherFragment.class}, Void.TYPE).isSupported
                        && !PatchProxy.proxy(new Object[0], this.fragment, FZTaskDetailForClassTeacherFragment.changeQuickRedirect, false, 12413, new Class[0], Void.TYPE).isSupported) {
                    // The try makes any exception while building the dialog, including one from a
                    // null task detail, end the click without a share or a message.
                    try {
                        FZTeacherTaskDetail detail = ((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).getTaskDetail();
                        ShareEntity entity = new ShareEntity();
                        entity.coverUrl = detail.share_pic;
                        entity.title = detail.share_title;
                        entity.text = detail.share_desc;
                        entity.url = detail.share_url;
                        ShareDialog dialog = new ShareDialog(this.fragment.mActivity, new FZTaskDetailForClassTeacherFragment$12(this.fragment, entity, detail));
                        // Items are added in this order, and the same five appear in
                        // shareTaskReport's dialog.
                        dialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
                        dialog.addItem(ShareDialog.ShareItem.WECHAT_2);
                        dialog.addItem(ShareDialog.ShareItem.QQ);
                        dialog.addItem(ShareDialog.ShareItem.QZONE);
                        dialog.addItem(ShareDialog.ShareItem.WEIBO2);
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
            } else {
                FZToast.showShortToast(this.fragment.mActivity, "");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
