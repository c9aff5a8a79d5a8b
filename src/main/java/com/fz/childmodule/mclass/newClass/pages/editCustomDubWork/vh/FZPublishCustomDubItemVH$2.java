/*
 * Keeps the bound sentence's original-language text in step with its edit field. After each edit
 * it copies the whole text into holder.item.content, so getFormatEnglish and the submitted JSON
 * see the edit. The other two callbacks do nothing.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.vh;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPublishCustomDubItemVH$2 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning view holder, dereferenced on every change instead of capturing one item.
     */
    public final FZPublishCustomDubItemVH holder;

    public FZPublishCustomDubItemVH$2(FZPublishCustomDubItemVH cls) {
        this.holder = cls;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 9998,
                new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("test", "input :" + editable.toString());
        // Also fires when updateView calls setText, which is why the holder assigns item before
        // filling the fields.
        this.holder.item.content= editable.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

}
