/*
 * Fills the six view fields of FZEarVideoChannelsItemVH from an inflated item when
 * ButterKnife.bind runs in findView, and unbind sets them back to null. No click listeners are
 * attached here, because item taps go through the adapter's listener instead.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarVideoChannelsItemVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZEarVideoChannelsItemVH target;

    @UiThread
    public FZEarVideoChannelsItemVH_ViewBinding(FZEarVideoChannelsItemVH target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or the view has a different type, so
        // the item layout must contain all six ids. mImgBg is checked only as an ImageView, while
        // findView casts the same view to RoundImageView.
        target.mLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.layoutWrapper, "field 'mLayoutWrapper'", RelativeLayout.class);
        target.mLayoutSelected = Utils.findRequiredViewAsType(source, R.id.layoutSelected, "field 'mLayoutSelected'", LinearLayout.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", ImageView.class);
        target.mImgSelIcon = Utils.findRequiredViewAsType(source, R.id.imgSelIcon, "field 'mImgSelIcon'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTextName'", TextView.class);
    }

    @Override
    @CallSuper
    
    public void unbind() {
        if (
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZEarVideoChannelsItemVH target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) {
            
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the holder's views become unreachable through
        // this binding even if a later step failed.
        this.target = null;

        target.mLayoutWrapper = null;
        target.mLayoutSelected = null;
        target.mImgBg = null;
        target.mImgIcon = null;
        target.mImgSelIcon = null;
        target.mTextName = null;
    }
}
