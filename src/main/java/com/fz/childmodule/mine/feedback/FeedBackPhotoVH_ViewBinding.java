/*
 * Connects a FeedBackPhotoVH to its item layout. The constructor looks up required views under the
 * given root and stores the image in the holder. unbind drops that link once; a second call
 * throws.
 */
package com.fz.childmodule.mine.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedBackPhotoVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FeedBackPhotoVH target;

    @UiThread
    public FeedBackPhotoVH_ViewBinding(FeedBackPhotoVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so a
        // layout change fails at bind time.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // Only checks that the view exists; the holder keeps no field for it
        Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When an installed Robust patch reports this method as handled, the patch result replaces
        // the body below.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FeedBackPhotoVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call reach the exception above.
        this.target = null;

        target.img = null;
    }
}
