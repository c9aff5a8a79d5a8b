/*
 * Binds the activity's five view fields to views found by id in the given root view, and clears
 * them again on unbind. Each lookup is a required one, so a missing view or a view of the wrong
 * type fails at bind time with the quoted field name in the message.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.widget.Sidebar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InsClassMemberListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared on the first unbind; a second unbind finds it null and
     * throws.
     */
    public InsClassMemberListActivity activity;

    @UiThread
    public InsClassMemberListActivity_ViewBinding(InsClassMemberListActivity insClassMemberListActivity, View view) {
        this.activity = insClassMemberListActivity;
        // The ButterKnife lookup uses the quoted field name only in the error it raises when the
        // view is absent or of another type.
        insClassMemberListActivity.mlvMember = Utils.findRequiredViewAsType(view, R.id.list, "field 'mlvMember'", ListView.class);
        insClassMemberListActivity.mbtnDelete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'mbtnDelete'", Button.class);
        insClassMemberListActivity.mtvClazzInfo = Utils.findRequiredViewAsType(view, R.id.clazz_info, "field 'mtvClazzInfo'", TextView.class);
        insClassMemberListActivity.mtvHeader = Utils.findRequiredViewAsType(view, R.id.floating_header, "field 'mtvHeader'", TextView.class);
        insClassMemberListActivity.sidebar = Utils.findRequiredViewAsType(view, R.id.sidebar, "field 'sidebar'", Sidebar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InsClassMemberListActivity insClassMemberListActivity = this.activity;
        if (insClassMemberListActivity != null) {
            // The activity reference is dropped before the fields are cleared, so only one unbind
            // can succeed.
            this.activity = null;
            insClassMemberListActivity.mlvMember = null;
            insClassMemberListActivity.mbtnDelete = null;
            insClassMemberListActivity.mtvClazzInfo = null;
            insClassMemberListActivity.mtvHeader = null;
            insClassMemberListActivity.sidebar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
