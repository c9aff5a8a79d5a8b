/*
 * Receives the progress of the first track's mp3 download started by initMp3. Integer values keep
 * the fragment's waiting dialog showing a percentage, and a String value ends the download and
 * closes the dialog.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class FZClickDoReadPageItemFragment$6 implements Consumer<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClickDoReadPageItemFragment fragment;

    public FZClickDoReadPageItemFragment$6(FZClickDoReadPageItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 13434, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A String is the finished download's local path, and it is not stored here. Any other
        // value is cast to Integer, so 45 is shown as "45%".
        if (o instanceof String) {
            FZClickDoReadPageItemFragment.dismissProgress(fragment);
        } else {
            FZClickDoReadPageItemFragment.showDownloadProgress(fragment, (Integer) o + "%");
        }
    }
}
