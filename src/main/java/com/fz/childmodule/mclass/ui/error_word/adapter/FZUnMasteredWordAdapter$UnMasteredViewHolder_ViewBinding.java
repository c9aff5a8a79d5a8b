/*
 * Connects an UnMasteredViewHolder to the four views of its row layout and later releases them.
 * The constructor runs when the holder calls ButterKnife.bind, and unbind reverses it by nulling
 * the holder's view fields.
 */
package com.fz.childmodule.mclass.ui.error_word.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZUnMasteredWordAdapter$UnMasteredViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound; unbind sets it to null, which marks the binding as released.
     */
    public FZUnMasteredWordAdapter.UnMasteredViewHolder holder;

    @UiThread
    public FZUnMasteredWordAdapter$UnMasteredViewHolder_ViewBinding(FZUnMasteredWordAdapter.UnMasteredViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws if the id is missing from the source view or the view has another
        // type, so a layout lacking any of these ids fails when the holder is created.
        holder.mImgSource = Utils.findRequiredViewAsType(source, R.id.img_source, "field 'mImgSource'", ImageView.class);
        holder.mTvWordText = Utils.findRequiredViewAsType(source, R.id.tv_word_text, "field 'mTvWordText'", TextView.class);
        holder.mTvPronounce = Utils.findRequiredViewAsType(source, R.id.tv_pronounce, "field 'mTvPronounce'", TextView.class);
        holder.mImgRecord = Utils.findRequiredViewAsType(source, R.id.img_recorded, "field 'mImgRecord'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUnMasteredWordAdapter.UnMasteredViewHolder holder = this.holder;
        // A second unbind finds the holder already null and throws rather than clearing twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mImgSource = null;
        holder.mTvWordText = null;
        holder.mTvPronounce = null;
        holder.mImgRecord = null;
    }
}
