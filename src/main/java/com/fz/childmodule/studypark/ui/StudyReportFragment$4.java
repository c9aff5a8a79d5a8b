/*
 * Handles a pick from the share dialog that StudyReportFragment opens. It turns the chosen item
 * into a numeric share type and copies the captured report's title, description, picture and link
 * into a ShareEntity. It then passes both to ShareProxy together with the fragment's activity. The
 * share info is captured when the listener is built, so a report loaded afterwards does not change
 * a dialog that is already open. Only a successful share gives feedback, a short toast.
 */
package com.fz.childmodule.studypark.ui;

import com.fz.childmodule.studypark.data.javabean.StudyReport;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyReportFragment$4 implements ShareDialog.ShareListener {
    /**
     * Static redirect handle read by PatchProxy.proxy; each guarded method runs its own body only
     * when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final StudyReportFragment fragment;
    /**
     * Share fields of the report shown when the dialog was opened; onClick only builds this
     * listener once share_url is non-empty.
     */
    public final StudyReport.ShareInfo shareInfo;

    public StudyReportFragment$4(StudyReportFragment fragment, StudyReport.ShareInfo shareInfo) {
        this.fragment = fragment;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onShare(ShareDialog.ShareItem item) {
        // A supported redirect skips the whole share, including the mapping and the ShareProxy
        // call.
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 25125, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
            // Maps the dialog's share item to the platform code used by ShareProxy.
            int shareType;
            switch (item.ordinal()) {
                case 0:
                    shareType = 3;
                    break;
                case 3:
                    shareType = 4;
                    break;
                case 5:
                    shareType = 1;
                    break;
                case 6:
                    shareType = 2;
                    break;
                case 7:
                    shareType = 5;
                    break;
                // Ordinals not listed, such as 1, 2 or 4, fall back to 3, the same code as ordinal
                // 0; for example ordinal 6 gives 2 and ordinal 7 gives 5.
                default:
                    shareType = 3;
            }

            ShareEntity entity = new ShareEntity();
            entity.title = this.shareInfo.getShare_title();
            entity.text = this.shareInfo.getShare_description();
            entity.coverUrl = this.shareInfo.getShare_pic();
            entity.url = this.shareInfo.getShare_url();
            // activityOf reads the fragment's mActivity when the item is picked, not when the
            // dialog was created.
            ShareProxy.getInstance().share(StudyReportFragment.activityOf(this.fragment), shareType, entity, new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25126, new Class[0], Void.TYPE).isSupported) {
                        // The toast's activity is read from the fragment again when the callback
                        // fires.
                        FZToast.showShortToast(StudyReportFragment.toastActivityOf(StudyReportFragment$4.this.fragment), "分享成功");
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(String code, String message) {
                }
            });
        }
    }
}
