/*
 * Reports a failed download with a fixed short toast, shown on the context returned by
 * ShowDetailFragment.getToastContext.
 */
package com.fz.childmodule.dubbing.show;

import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class ShowDetailFragment$21 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;

    public ShowDetailFragment$21(ShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object res) throws Exception {
        // The value must be a Throwable because it is cast inside the second patch check. Its type
        // and message are never read, so every error gives the same toast.
        if (!PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 6156, new Class[]{Object.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{(Throwable) res}, this, changeQuickRedirect, false, 6155, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                FZToast.showShortToast(ShowDetailFragment.getToastContext(this.fragment), "抱歉，下载时出现错误");
            }
        }
    }
}
