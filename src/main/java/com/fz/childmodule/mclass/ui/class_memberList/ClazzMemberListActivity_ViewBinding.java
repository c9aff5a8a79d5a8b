/*
 * Butter Knife binding for ClazzMemberListActivity: the constructor looks up the five required
 * views by id in the given root and stores them in the activity's fields. unbind nulls those
 * fields and drops the target. A second unbind throws IllegalStateException, because the first
 * call already cleared target.
 */
package com.fz.childmodule.mclass.ui.class_memberList;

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

public class ClazzMemberListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClazzMemberListActivity target;

    @UiThread
    public ClazzMemberListActivity_ViewBinding(ClazzMemberListActivity clazzMemberListActivity, View view) {
        this.target = clazzMemberListActivity;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, and the quoted field name appears in that message.
        clazzMemberListActivity.mlvMember = Utils.findRequiredViewAsType(view, R.id.list, "field 'mlvMember'", ListView.class);
        clazzMemberListActivity.mbtnDelete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'mbtnDelete'", Button.class);
        clazzMemberListActivity.mtvClazzInfo = Utils.findRequiredViewAsType(view, R.id.clazz_info, "field 'mtvClazzInfo'", TextView.class);
        clazzMemberListActivity.mtvHeader = Utils.findRequiredViewAsType(view, R.id.floating_header, "field 'mtvHeader'", TextView.class);
        clazzMemberListActivity.sidebar = Utils.findRequiredViewAsType(view, R.id.sidebar, "field 'sidebar'", Sidebar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as handled, nothing is cleared here.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10583, new Class[0], Void.TYPE).isSupported) {
            ClazzMemberListActivity clazzMemberListActivity = this.target;
            if (clazzMemberListActivity != null) {
                // target is cleared first, so the next unbind reaches the throw below instead of
                // clearing the fields a second time.
                this.target = null;
                clazzMemberListActivity.mlvMember = null;
                clazzMemberListActivity.mbtnDelete = null;
                clazzMemberListActivity.mtvClazzInfo = null;
                clazzMemberListActivity.mtvHeader = null;
                clazzMemberListActivity.sidebar = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
