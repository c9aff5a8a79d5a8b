/*
 * Handles a choice from the share dialog. onShare maps the chosen item to a numeric platform code,
 * fills a ShareEntity with the report's title, description, picture and URL, and passes both to
 * ShareProxy together with the fragment's activity. Only a successful share gives visible
 * feedback, a short toast, while cancel and error do nothing.
 */
package com.fz.childmodule.studypark.ui;

import com.fz.childmodule.studypark.data.javabean.UnitReport;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitReportShareListener
implements ShareDialog.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UnitReportFragment fragment;
    /**
     * Non-null when the listener is created by UnitReportFragment.share, which checks it before
     * building the dialog.
     */
    public final UnitReport.ShareInfo shareInfo;

    public UnitReportShareListener(UnitReportFragment unitReportFragment, UnitReport.ShareInfo shareInfo) {
        this.fragment = unitReportFragment;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onShare(ShareDialog.ShareItem shareItem) {
        int n2;
        if (PatchProxy.isSupport(new Object[]{shareItem}, this, changeQuickRedirect, false, 25147, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shareItem}, this, changeQuickRedirect, false, 25147, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE);
            return;
        }
        // Map the dialog item's position to the share platform code
        switch (shareItem.ordinal()) {
            // The mapping follows the ShareItem constant order, so reordering that enum changes
            // which code is sent. For example, ordinal 5 sends 1 and ordinal 7 sends 5.
            case 3: {
                n2 = 4;
                break;
            }
            case 5: {
                n2 = 1;
                break;
            }
            case 6: {
                n2 = 2;
                break;
            }
            case 7: {
                n2 = 5;
                break;
            }
            default: {
                // Every ordinal not listed above, including 0, sends code 3.
                n2 = 3;
            }
        }
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.title = this.shareInfo.getShare_title();
        shareEntity.text = this.shareInfo.getShare_description();
        shareEntity.coverUrl = this.shareInfo.getShare_pic();
        shareEntity.url = this.shareInfo.getShare_url();
        // The host activity comes from the fragment's static accessor.
        ShareProxy.getInstance().share(UnitReportFragment.activityOf(this.fragment), n2, shareEntity, new ShareCallback(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String string2, String string3) {
            }

            @Override
            public void onSuccess() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25148, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25148, new Class[0], Void.TYPE);
                    return;
                }
                // The toast is shown on the fragment's host activity.
                FZToast.showShortToast(UnitReportFragment.hostActivity(UnitReportShareListener.this.fragment), "\u5206\u4eab\u6210\u529f");
            }
        });
    }

}
