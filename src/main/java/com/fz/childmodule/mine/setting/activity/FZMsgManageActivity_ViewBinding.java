/*
 * ButterKnife binding for FZMsgManageActivity. The constructor, reached through ButterKnife.bind
 * in onCreate, finds each view by ID under the given root and assigns it to the activity's
 * @BindView fields; unbind later clears those same fields. The IDs here have to match both the
 * annotated fields and the layout.
 */
package com.fz.childmodule.mine.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMsgManageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are bound; unbind sets it to null to mark the bindings as cleared.
     */
    public FZMsgManageActivity target;

    @UiThread
    public FZMsgManageActivity_ViewBinding(FZMsgManageActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is missing from the view tree or the view is not
        // the given class; the quoted field name goes into that error message.
        target.layoutContent = Utils.findRequiredViewAsType(view, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutRoot = Utils.findRequiredViewAsType(view, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.sbShows = Utils.findRequiredViewAsType(view, R.id.sb_shows, "field 'sbShows'", SlipButton.class);
        target.sbClassMsg = Utils.findRequiredViewAsType(view, R.id.sb_class_msg, "field 'sbClassMsg'", SlipButton.class);
        target.sbFollow = Utils.findRequiredViewAsType(view, R.id.sb_follow, "field 'sbFollow'", SlipButton.class);
        target.sbLetter = Utils.findRequiredViewAsType(view, R.id.sb_private_letter, "field 'sbLetter'", SlipButton.class);
        target.signRemind = Utils.findRequiredViewAsType(view, R.id.sign_remind, "field 'signRemind'", SlipButton.class);
        target.llLetter = Utils.findRequiredViewAsType(view, R.id.ll_private_letter, "field 'llLetter'", LinearLayout.class);
        target.mLayoutFansFocus = Utils.findRequiredViewAsType(view, R.id.layout_fans_focus, "field 'mLayoutFansFocus'", LinearLayout.class);
        target.mTvWho = Utils.findRequiredViewAsType(view, R.id.tv_who, "field 'mTvWho'", TextView.class);
        target.mLayoutMsg = Utils.findRequiredViewAsType(view, R.id.layout_private_msg, "field 'mLayoutMsg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20046, new Class[0], Void.TYPE).isSupported) {
            FZMsgManageActivity target = this.target;
            if (target != null) {
                this.target = null;
                // Clears every field the constructor set, so the activity no longer holds its
                // views.
                target.layoutContent = null;
                target.layoutRoot = null;
                target.sbShows = null;
                target.sbClassMsg = null;
                target.sbFollow = null;
                target.sbLetter = null;
                target.signRemind = null;
                target.llLetter = null;
                target.mLayoutFansFocus = null;
                target.mTvWho = null;
                target.mLayoutMsg = null;
                return;
            }
            // A second unbind finds target already null and ends here with an exception.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
