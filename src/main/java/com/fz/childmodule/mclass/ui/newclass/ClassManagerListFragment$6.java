/*
 * Share callback that shows a success toast on the fragment. Errors and cancellations show
 * nothing.
 */
package com.fz.childmodule.mclass.ui.newclass;

import com.fz.lib.loginshare.share.ShareCallback;

public class ClassManagerListFragment$6 implements ShareCallback {
    public final ClassManagerListFragment fragment;

    public ClassManagerListFragment$6(ClassManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.showToast("分享成功");
    }

    @Override
    public void onError(String error, String errorCode) {
        
    }

    @Override
    public void onCancel() {
        
    }
}
