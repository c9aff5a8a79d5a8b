/*
 * Turns an orientation pick into a stored setting, with a confirmation step in between. It chooses
 * a restart notice for landscape or portrait and shows it in a SimpleAlertDialog on the fragment's
 * activity. Only onConfirm writes the picked value as the pad status through PreferenceHelper.
 * onCancel does nothing, so the stored setting stays as it was.
 */
package com.fz.module.main.landhomepages;

import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.module.main.signIn.SimpleAlertDialog;
import com.fz.module.main.ui.dialog.OrientationDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandHomeTabFragment$5 implements OrientationDialog.onClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandHomeTabFragment fragment;

    public LandHomeTabFragment$5(LandHomeTabFragment landHomeTabFragment) {
        this.fragment = landHomeTabFragment;
    }

    public void onOrientationSelected(final String orientation) {
        if (PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 33643, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the exact string "2" gets the landscape notice. Any other value, such as "1", or
        // null gets the portrait one. Calling equals on the literal means a null orientation does
        // not throw.
        String content = "2".equals(orientation) ? "切换横屏需要重新启动才能生效哦～" : "切换竖屏需要重新启动才能生效哦～";
        new SimpleAlertDialog(LandHomeTabFragment.getAlertActivity(this.fragment), new SimpleAlertDialog.onButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33644, new Class[0], Void.TYPE).isSupported) {
                    return;
                } else {
                    // orientation is the final parameter captured from onOrientationSelected, so
                    // the saved value is exactly the one the user picked before the confirm dialog
                    // opened.
                    PreferenceHelper.getInstance(LandHomeTabFragment.getPreferenceActivity(fragment)).setPadStatus(orientation);
                }
            }

            @Override
            public void onCancel() {
            }
        }, content, "我知道了", "不切换了").show();
    }
}
