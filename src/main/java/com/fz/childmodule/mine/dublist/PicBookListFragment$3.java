/*
 * Error consumer paired with PicBookListFragment$2 in initData. It takes no action, so a failed
 * person-space request leaves every count and tab label at its earlier value.
 */
package com.fz.childmodule.mine.dublist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class PicBookListFragment$3 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PicBookListFragment$3(PicBookListFragment fragment) {
    }

    @Override
    public void accept(Object error) throws Exception {
        if(!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 17422, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // errors are ignored
        }
    }
}
