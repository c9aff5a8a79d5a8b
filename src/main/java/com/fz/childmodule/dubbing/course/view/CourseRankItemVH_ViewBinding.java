/*
 * Binds CourseRankItemVH's annotated view fields to views inside a row's root view and clears them
 * again on unbind. The constructor must receive the inflated row, because every lookup is
 * required. unbind may be called only once per binding.
 */
package com.fz.childmodule.dubbing.course.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseRankItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public CourseRankItemVH target;

    @UiThread
    public CourseRankItemVH_ViewBinding(CourseRankItemVH target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view is not of the given type,
        // and the quoted field name goes into that message.
        target.textHot = Utils.findRequiredViewAsType(source, R.id.textHot, "field 'textHot'", TextView.class);
        target.textRank = Utils.findRequiredViewAsType(source, R.id.textRank, "field 'textRank'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.imgFrame = Utils.findRequiredViewAsType(source, R.id.imgFrame, "field 'imgFrame'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
        target.textSuportNum = Utils.findRequiredViewAsType(source, R.id.textSuportNum, "field 'textSuportNum'", TextView.class);
        ImageView iconSuports = Utils.findRequiredViewAsType(source, R.id.iconSuports, "field 'iconSuports'", ImageView.class);
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
        // btnSupport is looked up without a type check, since the field is a plain View.
        target.btnSupport = Utils.findRequiredView(source, R.id.btnSupport, "field 'btnSupport'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2589, new Class[0], Void.TYPE).isSupported) {
            CourseRankItemVH target = this.target;
            // Calling unbind twice throws here instead of clearing an already cleared holder.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Only the annotated fields are nulled; medalLayout, which the holder's own findView
            // sets, is left alone.
            this.target = null;
            target.textHot = null;
            target.textRank = null;
            target.imgAvatar = null;
            target.imgFrame = null;
            target.textName = null;
            target.textTime = null;
            target.textSuportNum = null;
            target.textEmpty = null;
            target.btnSupport = null;
        }
    }
}
