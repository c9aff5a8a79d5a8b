/*
 * Binds the picture and delete ImageViews of a report grid cell by id and nulls them on unbind.
 * Both lookups are required and throw if the item layout lacks the view.
 */
package com.fz.childmodule.mine.personhome.report;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReportPictureVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cleared in unbind; null means the binding was already released.
     */
    public ReportPictureVH target;

    @UiThread
    public ReportPictureVH_ViewBinding(ReportPictureVH target, View source) {
        this.target = target;
        target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19571, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // A second call finds a null target and throws instead of unbinding again.
        ReportPictureVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgPicture = null;
        target.mImgDelete = null;
    }
}
