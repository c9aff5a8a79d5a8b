/*
 * Butter Knife view binding for LandAlbumHeaderVH: it runs the parent binding, then requires a
 * LinearLayout with id layout_top_content in the source view, failing if it is absent, without
 * keeping a reference to it.
 */
package com.fz.childmodule.dubbing.landscape.landalbum;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.album.view.AlbumHeaderVH_ViewBinding;

public class LandAlbumHeaderVH_ViewBinding extends AlbumHeaderVH_ViewBinding {
    public LandAlbumHeaderVH target;

    @UiThread
    public LandAlbumHeaderVH_ViewBinding(LandAlbumHeaderVH target, View source) {
        super(target, source);

        this.target = target;

        Utils.findRequiredViewAsType(source, R.id.layout_top_content, "field 'mLayoutTopContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        super.unbind();
    }
}
