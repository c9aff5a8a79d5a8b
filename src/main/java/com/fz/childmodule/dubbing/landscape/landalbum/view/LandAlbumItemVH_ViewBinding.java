/*
 * ButterKnife binding for LandAlbumItemVH: the constructor lets the base binding bind the parent
 * holder's views first, then binds layout_content into mLayoutContent. unbind reverses this,
 * clearing this class's field before handing over to the base class's unbind.
 */
package com.fz.childmodule.dubbing.landscape.landalbum.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.album.view.AlbumItemVH_ViewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandAlbumItemVH_ViewBinding extends AlbumItemVH_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    public LandAlbumItemVH target;

    @UiThread
    public LandAlbumItemVH_ViewBinding(LandAlbumItemVH target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of the wrong type, naming the
        // field in its message.
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3952, new Class[0], void.class).isSupported) {
            return;
        }
        LandAlbumItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind throw instead of clearing
        // the fields twice.
        this.target = null;

        target.mLayoutContent = null;

        super.unbind();
    }
}
