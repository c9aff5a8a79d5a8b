/*
 * Receives the result of a share started by shareClass; only success shows a toast, while cancel
 * and error show nothing.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.lib.loginshare.share.ShareCallback;

public class InsClassCreateSucFragment$2 implements ShareCallback {

    public InsClassCreateSucFragment$2(InsClassCreateSucFragment fragment) {
        this.fragment = fragment;
    }

    public final InsClassCreateSucFragment fragment;

    @Override
    public void onSuccess() {
        fragment.showToast("分享成功");
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
    }
}
