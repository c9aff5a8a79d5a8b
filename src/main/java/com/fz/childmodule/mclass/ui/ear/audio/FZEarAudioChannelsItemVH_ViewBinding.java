/*
 * Attaches the views of a channel item layout to the fields of an FZEarAudioChannelsItemVH and
 * later detaches them. The constructor looks up seven required ids in source, checks each against
 * the expected widget class and writes it into the holder. unbind nulls the same seven fields and
 * drops target, so each binding can be cleared only once.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarAudioChannelsItemVH_ViewBinding implements Unbinder {
    /**
     * Static hot-patch hook that PatchProxy reads; a patch installed on it can take over unbind in
     * place of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZEarAudioChannelsItemVH target;

    @UiThread
    public FZEarAudioChannelsItemVH_ViewBinding(FZEarAudioChannelsItemVH target, View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the given field description when the id is
        // missing from source or the view is not of the requested class, so a layout change shows
        // up at bind time.
        target.mLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.layoutWrapper, "field 'mLayoutWrapper'", RelativeLayout.class);
        target.mLayoutSelected = Utils.findRequiredViewAsType(source, R.id.layoutSelected, "field 'mLayoutSelected'", RelativeLayout.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", RoundImageView.class);
        target.mImgSelBg = Utils.findRequiredViewAsType(source, R.id.imgSelBg, "field 'mImgSelBg'", RoundImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", ImageView.class);
        target.mImgSelIcon = Utils.findRequiredViewAsType(source, R.id.imgSelIcon, "field 'mImgSelIcon'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTextName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Taking target into a local and nulling the field first makes a second unbind throw
        // instead of clearing an already released holder.
        FZEarAudioChannelsItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutWrapper = null;
        target.mLayoutSelected = null;
        target.mImgBg = null;
        target.mImgSelBg = null;
        target.mImgIcon = null;
        target.mImgSelIcon = null;
        target.mTextName = null;
    }
}
