/*
 * ButterKnife binding for PickPictureVH. The constructor looks up the image, overlay and badge
 * views in the inflated cell and stores them in the holder's fields. unbind clears those fields
 * and may be called only once.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickPictureVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PickPictureVH target;

    @UiThread
    public PickPictureVH_ViewBinding(PickPictureVH target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing from the layout, and the description string
        // names the field in that error.
        target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
        target.mViewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'mViewSelected'");
        target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19635, new Class[0], Void.TYPE).isSupported)
            return;
        PickPictureVH target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPicture = null;
        target.mViewSelected = null;
        target.mTvSelected = null;
    }
}
