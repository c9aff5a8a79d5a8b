/*
 * Keeps the bound sentence's Chinese translation in step with its edit field. After each edit it
 * copies the whole text into holder.item.chinese, so the data follows what the user types. The
 * other two callbacks do nothing.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.vh;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPublishCustomDubItemVH$1 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning view holder, read at every change so the text always lands in its currently bound
     * item.
     */
    public final FZPublishCustomDubItemVH holder;

    public FZPublishCustomDubItemVH$1(FZPublishCustomDubItemVH cls) {
        this.holder = cls;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 9997,
                new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("test", "input :" + editable.toString());
        // Runs for programmatic setText too, so updateView must rebind item first; a null
        // holder.item here throws.
        this.holder.item.chinese=editable.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

}
