/*
 * Binds FZEarVideoCollectGuideVH to its overlay layout. The constructor, run by ButterKnife.bind
 * in findView, fills six view fields and routes the OK button through a debounced listener to
 * onClick, which hides the overlay. unbind clears the fields and removes that listener, and throws
 * if called again.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarVideoCollectGuideVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZEarVideoCollectGuideVH target;

    public View okButtonView;

    @UiThread
    public FZEarVideoCollectGuideVH_ViewBinding(FZEarVideoCollectGuideVH target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or the view has another type, so the
        // guide layout must contain these six ids as well as btnOk.
        target.mLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.layoutWrapper, "field 'mLayoutWrapper'", RelativeLayout.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTextName'", TextView.class);
        target.mTextTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'mTextTip'", TextView.class);
        target.mImgSubscribe = Utils.findRequiredViewAsType(source, R.id.imgSubscribe, "field 'mImgSubscribe'", ImageView.class);

        okButtonView = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
        // Debouncing collapses a burst of taps into one onClick call, so hide runs once per press.
        okButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                if (
                        PatchProxy.proxy(new Object[]{clickView}, this, changeQuickRedirect, false, 10965, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    
    public void unbind() {
        if (
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZEarVideoCollectGuideVH target = this.target;
        // The first unbind sets target to null, so a repeated unbind throws here.
        if (target == null) {
            
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutWrapper = null;
        target.mImgBg = null;
        target.mImgIcon = null;
        target.mTextName = null;
        target.mTextTip = null;
        target.mImgSubscribe = null;

        // The listener is removed before the reference is dropped, so the button no longer holds
        // this binding or, through it, the view holder.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
