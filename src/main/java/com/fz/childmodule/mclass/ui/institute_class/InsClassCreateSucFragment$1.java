/*
 * Handles a pick in the share dialog for the created class. Each platform item forwards the bean
 * to shareClass with its own share code. COPY puts the class share URL on the clipboard and shows
 * a toast. It holds the fragment so it can reach the host activity.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.fz.lib.childbase.compat.FZToast;

public class InsClassCreateSucFragment$1 implements ShareDialog.ShareListener {

    public InsClassCreateSucFragment$1(InsClassCreateSucFragment fragment, FZClassBean classBean) {
        this.fragment = fragment;
        this.classBean = classBean;
    }

    public final InsClassCreateSucFragment fragment;
    public final FZClassBean classBean;

    @Override
    public void onShareItemSelected(ShareDialog.ShareItem shareItem) {

        switch (shareItem) {
            case QQ:
                InsClassCreateSucFragment.shareClass(fragment, classBean, 1);
                break;
            case WECHAT:
            // WECHAT and any item not listed both fall through to share code 3.
            default:
                InsClassCreateSucFragment.shareClass(fragment, classBean, 3);

                break;
            case QZONE:
                InsClassCreateSucFragment.shareClass(fragment, classBean, 4);
                break;
            case FRIENDS:
                InsClassCreateSucFragment.shareClass(fragment, classBean, 2);
                break;
            case WEIBO:
                InsClassCreateSucFragment.shareClass(fragment, classBean, 5);
                break;
            case COPY:
                // Only COPY checks for a null bean; with null, nothing is copied and no toast
                // appears.
                if (classBean != null) {
                    // The clipboard service is looked up through the fragment's host activity.
                    ClipboardManager cm = (ClipboardManager) InsClassCreateSucFragment.getHostActivity(fragment).getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("clipData", classBean.share_url);
                    cm.setPrimaryClip(mClipData);
                    FZToast.showShortToast(fragment.mActivity, "已复制到粘贴板");
                }
                break;
        }
    }
}
