/*
 * Connects AbsReleaseTaskActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields, then routes clicks on the release button and the two time
 * rows to activity.onClick through debouncing listeners. unbind reverses this: it detaches the
 * listeners, clears the fields and drops the activity reference, so a second call throws.
 * Construction must come after the layout exists, because each lookup is required and fails when
 * the view is absent.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.widget.FZNoScrollListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbsReleaseTaskActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AbsReleaseTaskActivity activity;
    /**
     * Kept only so that unbind can detach their click listeners.
     */
    public View viewTextRelease, viewLayoutStartTime, viewLayoutEndTime;

    @UiThread
    public AbsReleaseTaskActivity_ViewBinding(final AbsReleaseTaskActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        activity.layoutRoot = Utils.findRequiredViewAsType(view, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        activity.textStartTime = Utils.findRequiredViewAsType(view, R.id.textStartTime, "field 'textStartTime'", TextView.class);
        activity.textEndTime = Utils.findRequiredViewAsType(view, R.id.textEndTime, "field 'textEndTime'", TextView.class);
        activity.listViewClazz = Utils.findRequiredViewAsType(view, R.id.listViewClazz, "field 'listViewClazz'", FZNoScrollListView.class);
        activity.editDesc = Utils.findRequiredViewAsType(view, R.id.editDesc, "field 'editDesc'", EditText.class);
        activity.textDescNum = Utils.findRequiredViewAsType(view, R.id.textDescNum, "field 'textDescNum'", TextView.class);
        // The release view is checked as a TextView, but only the plain View reference is kept,
        // since it is needed just for its listener.
        View textRelease = Utils.findRequiredView(view, R.id.textRelease, "field 'textRelease' and method 'onClick'");
        Utils.castView(textRelease, R.id.textRelease, "field 'textRelease'", TextView.class);
        this.viewTextRelease = textRelease;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the current one, so a fast double tap on release reaches onClick once.
        textRelease.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {

                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11979, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three listeners share the activity's single onClick, which tells the views
                // apart by id.
                activity.onClick(view);
            }
        });
        // The time rows are looked up only for their clicks, so no activity field is set for them.
        View layoutStartTime = Utils.findRequiredView(view, R.id.layoutStartTime, "method 'onClick'");
        this.viewLayoutStartTime = layoutStartTime;
        layoutStartTime.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {

                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11980, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onClick(view);
            }
        });
        View layoutEndTime = Utils.findRequiredView(view, R.id.layoutEndTime, "method 'onClick'");
        this.viewLayoutEndTime = layoutEndTime;
        layoutEndTime.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {

                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11981, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11978, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AbsReleaseTaskActivity absReleaseTaskActivity = this.activity;
        // Makes unbind one-shot: after the first call the activity reference is null, and a second
        // call throws IllegalStateException.
        if (absReleaseTaskActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            absReleaseTaskActivity.textStartTime = null;
            absReleaseTaskActivity.textEndTime = null;
            absReleaseTaskActivity.listViewClazz = null;
            absReleaseTaskActivity.editDesc = null;
            absReleaseTaskActivity.textDescNum = null;
            // Listeners are detached before the references are dropped, because each anonymous
            // listener holds the captured activity parameter.
            this.viewTextRelease.setOnClickListener(null);
            this.viewTextRelease = null;
            this.viewLayoutStartTime.setOnClickListener(null);
            this.viewLayoutStartTime = null;
            this.viewLayoutEndTime.setOnClickListener(null);
            this.viewLayoutEndTime = null;
        }
    }
}
