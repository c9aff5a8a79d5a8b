/*
 * Share-dialog listener that turns the chosen item into a numeric share platform and passes it to
 * shareClassTo. For the copy item it instead puts the class share link on the clipboard and shows
 * a toast.
 */
package com.fz.childmodule.mclass.ui.newclass;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.fz.lib.childbase.compat.FZToast;

public class ClassManagerListFragment$5 implements ShareDialog.ShareListener {
    public final ClassManagerListFragment fragment;
    public final FZClassBean bean;

    public ClassManagerListFragment$5(ClassManagerListFragment fragment, FZClassBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onShareItemSelected(ShareDialog.ShareItem item) {
        int t;
        // the item's position in ShareDialog.ShareItem picks the share platform
        switch (item.ordinal()) {
            // For example, ordinal 0 gives platform 3, ordinal 2 gives 1 and ordinal 3 gives 2.
            case 0:
                t = 3;
                break;
            case 1:
                t = 4;
                break;
            case 2:
                t = 1;
                break;
            case 3:
                t = 2;
                break;
            case 4:
                t = 5;
                break;
            case 5:
                // With a null bean nothing is copied and no toast shows, but the method still
                // returns without sharing.
                if (bean != null) {
                    ClipboardManager cmb = (ClipboardManager) ClassManagerListFragment.hostActivity(fragment).getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("clipData", bean.share_url));
                    FZToast.showShortToast(ClassManagerListFragment.hostActivity(fragment), "已复制到粘贴板");
                }
                // Returning here keeps the copy item from ever reaching shareClassTo.
                return;
            default:
                // Any other ordinal falls back to platform 3, the same as ordinal 0.
                t = 3;
                break;
        }
        ClassManagerListFragment.shareClassTo(fragment, bean, t);
    }
}
