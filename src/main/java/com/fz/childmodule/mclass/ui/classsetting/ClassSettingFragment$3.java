/*
 * Reports the outcome of the share started in ClassSettingFragment.share() as a short toast on the
 * fragment, with one message each for success, cancel and error.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import com.fz.lib.loginshare.share.ShareCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

        public class ClassSettingFragment$3 implements ShareCallback {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$3(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        public void onSuccess() {
            // As in the other callbacks here, a Robust patch that handles the call replaces the
            // toast.
            if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,10654,new Class[0],Void.TYPE).isSupported){
                return;
            }
            fragment.showToast("分享成功");
        }

        @Override
        public void onCancel() {
            if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,10652,new Class[0],Void.TYPE).isSupported){
                return;
            }
            fragment.showToast("取消分享");
        }

        @Override
        public void onError(String errCode, String errMsg) {
            // errCode and errMsg are not shown to the user; every error gets the same generic
            // toast.
            if(PatchProxy.proxy(new Object[]{errCode, errMsg},this,changeQuickRedirect,false,10653,new Class[]{String.class, String.class},Void.TYPE).isSupported){
                return;
            }
            fragment.showToast("分享失败");
        }
}
