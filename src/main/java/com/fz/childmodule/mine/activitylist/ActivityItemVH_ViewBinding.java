/*
 * Binds ActivityItemVH's six row views by resource id when built with the holder and its row view,
 * and clears them in unbind. Each lookup throws if the id is missing or the view has the wrong
 * type, and the field name given appears in that error. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.fz.childmodule.mine.activitylist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityItemVH target;

    @UiThread
    public ActivityItemVH_ViewBinding(ActivityItemVH activityItemVH, View view) {
        // target is kept so that unbind can null out the same holder's fields later.
        this.target = activityItemVH;
        activityItemVH.picture = (ImageView) Utils.findRequiredViewAsType(view, R.id.picture, "field 'picture'", ImageView.class);
        activityItemVH.state = (ImageView) Utils.findRequiredViewAsType(view, R.id.state, "field 'state'", ImageView.class);
        activityItemVH.title = (TextView) Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        activityItemVH.time = (TextView) Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        activityItemVH.host = (TextView) Utils.findRequiredViewAsType(view, R.id.host, "field 'host'", TextView.class);
        activityItemVH.detail = (Button) Utils.findRequiredViewAsType(view, R.id.detail, "field 'detail'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityItemVH activityItemVH = this.target;
        if (activityItemVH != null) {
            // target is cleared first, so a repeated unbind reaches the exception below.
            this.target = null;
            activityItemVH.picture = null;
            activityItemVH.state = null;
            activityItemVH.title = null;
            activityItemVH.time = null;
            activityItemVH.host = null;
            activityItemVH.detail = null;
            return;
        }
        // This is reached when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
