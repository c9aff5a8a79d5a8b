/*
 * Handles the item picked in one class's share dialog. Most items become a numeric platform code,
 * which is passed with the class to the fragment's shareToPlatform. The copy item instead puts the
 * class's share URL on the system clipboard and confirms with a short toast.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteClassListFragment$5 implements ShareDialog.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassBean bean;
    public final InstituteClassListFragment fragment;

    public InstituteClassListFragment$5(final InstituteClassListFragment fragment, final FZClassBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onShareItemSelected(final ShareDialog.ShareItem shareItem) {
        // A supported PatchProxy result means the body below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{shareItem}, this, InstituteClassListFragment$5.changeQuickRedirect, false, 11428, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Maps the dialog item to the platform code passed to ShareProxy
        int n;
        // Ordinals 0 to 4 give codes 3, 4, 1, 2 and 5, ordinal 5 copies, and any other ordinal
        // falls back to 3. An item added to the enum later would therefore be shared with code 3
        // until it is given its own case.
        switch (shareItem.ordinal()) {
            case 0: {
                n = 3;
                break;
            }
            case 1: {
                n = 4;
                break;
            }
            case 2: {
                n = 1;
                break;
            }
            case 3: {
                n = 2;
                break;
            }
            case 4: {
                n = 5;
                break;
            }
            case 5: {
                // With a null bean nothing is copied and no toast is shown; in both branches the
                // method returns before shareToPlatform.
                if (this.bean != null) {
                    ((ClipboardManager) InstituteClassListFragment.getHostActivity(this.fragment).getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipData", this.bean.share_url));
                    FZToast.showShortToast(InstituteClassListFragment.getHostActivity(this.fragment), "已复制到粘贴板");
                    return;
                }
                return;
            }
            default: {
                n = 3;
                break;
            }
        }
        InstituteClassListFragment.shareToPlatform(this.fragment, this.bean, n);
    }
}
