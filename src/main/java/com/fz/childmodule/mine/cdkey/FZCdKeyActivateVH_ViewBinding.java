/*
 * Fills the four view fields of FZCdKeyActivateVH by looking each one up by id in the constructor.
 * unbind nulls them again, and the target field records whether the binding is still live.
 */
package com.fz.childmodule.mine.cdkey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZCdKeyActivateVH_ViewBinding implements Unbinder {
    public FZCdKeyActivateVH target;

    @UiThread
    public FZCdKeyActivateVH_ViewBinding(FZCdKeyActivateVH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted field name only feeds its error message.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        target.tvCdkeyTitle = Utils.findRequiredViewAsType(source, R.id.tv_cdkey_title, "field 'tvCdkeyTitle'", TextView.class);
        target.tvCdkeyId = Utils.findRequiredViewAsType(source, R.id.tv_cdkey_id, "field 'tvCdkeyId'", TextView.class);
        target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZCdKeyActivateVH target = this.target;
        // Once the first unbind has cleared target, a second call throws here instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.tvCdkeyTitle = null;
        target.tvCdkeyId = null;
        target.tvExpirationDate = null;
    }
}
