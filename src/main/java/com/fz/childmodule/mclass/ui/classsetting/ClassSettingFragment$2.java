/*
 * Receives the platform chosen in the fragment's share dialog, turns it into the numeric shareType
 * that ShareProxy is given, and then starts the share. The field must be set before startShare,
 * because share() reads it.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

        public class ClassSettingFragment$2 implements ShareDialog.ShareListener {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$2(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        public void onShareItemSelected(ShareDialog.ShareItem item) {
            if(PatchProxy.proxy(new Object[]{item},this,changeQuickRedirect,false,10651,new Class[]{ShareDialog.ShareItem.class},Void.TYPE).isSupported){
                return;
            }
            // Maps the position of the chosen share item to the platform code passed to ShareProxy.
            switch (item.ordinal()) {
                // The switch is keyed by the ShareItem enum ordinal, not by the order in which
                // initShareDialog added the items; for example, ordinal 2 sets shareType to 1.
                case 0:
                    fragment.shareType = 3;
                    break;
                case 1:
                    fragment.shareType = 4;
                    break;
                case 2:
                    fragment.shareType = 1;
                    break;
                case 3:
                    fragment.shareType = 2;
                    break;
                case 4:
                    fragment.shareType = 5;

                    break;
                // Any other ordinal leaves shareType as it was, so the share uses the previous
                // choice, or 0 if no choice was made yet.
                default:
                    break;
            }
            ClassSettingFragment.startShare(fragment);
        }

    }
