/*
 * Handles the server reply to removing the selected students from the class. On success it clears
 * the selection in the adapter, resets the delete button, leaves edit mode, recounts the class
 * header and shows a success toast. Failures fall through to the base subscriber.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.os.Bundle;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InsClassMemberListActivity$3 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose adapter, button and class data are updated after the delete.
     */
    public final InsClassMemberListActivity activity;

    public InsClassMemberListActivity$3(InsClassMemberListActivity insClassMemberListActivity) {
        this.activity = insClassMemberListActivity;
    }

    @Override
    public void onSuccess(FZResponse fzResponse) {
        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 11297, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(fzResponse);
        // The bundle gets the class id and the selected ids before removeSelectItems clears them;
        // it is not passed anywhere in this method.
        Bundle bundle = new Bundle();
        bundle.putInt("clazz_id", this.activity.classBean.id);
        bundle.putString("clazz_member_ids", this.activity.adapter.getSelectStudentIds());
        this.activity.adapter.removeSelectItems();
        this.activity.mbtnDelete.setEnabled(false);
        this.activity.mbtnDelete.setText(R.string.child_class_delete_text);
        InsClassMemberListActivity insClassMemberListActivity = this.activity;
        // Each of the two activity calls below runs unless the Robust hook for its access id
        // reports that a patch handled it.
        if (!PatchProxy.proxy(new Object[]{insClassMemberListActivity}, null, InsClassMemberListActivity.changeQuickRedirect, true, 11289, new Class[]{InsClassMemberListActivity.class}, Void.TYPE).isSupported) {
            insClassMemberListActivity.toggleEditMode();
        }
        InsClassMemberListActivity listActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{listActivity}, null, InsClassMemberListActivity.changeQuickRedirect, true, 11290, new Class[]{InsClassMemberListActivity.class}, Void.TYPE).isSupported) {
            listActivity.updateClassInfo();
        }
        FZToast.showResToast(this.activity, R.string.child_class_delete_succeed);
        // Marks that at least one delete succeeded during this activity's life.
        this.activity.hasDeleted = true;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11298, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(msg);
    }
}
