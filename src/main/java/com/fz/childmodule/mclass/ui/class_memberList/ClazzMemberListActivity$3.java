/*
 * Receives the reply to the delete-members request that ClazzMemberListActivity.onClick sends. On
 * success it announces the deletion with a broadcast carrying the class id and the deleted ids. It
 * then removes those rows from the adapter, resets the delete button, leaves edit mode, refreshes
 * the member count, shows a toast and closes the screen. On failure it only passes the message to
 * its superclass.
 */
package com.fz.childmodule.mclass.ui.class_memberList;

import android.os.Bundle;
import android.widget.Toast;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.constant.ClassSPConstant;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClazzMemberListActivity$3 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClazzMemberListActivity activity;

    public ClazzMemberListActivity$3(ClazzMemberListActivity clazzMemberListActivity) {
        this.activity = clazzMemberListActivity;
    }

    @Override
    public void onSuccess(FZResponse response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10581, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(response);
            Bundle bundle = new Bundle();
            bundle.putInt("clazz_id", this.activity.classBean.id);
            // The selected ids are read before removeSelectItems, so the broadcast carries the ids
            // of the members that were just deleted.
            bundle.putString("clazz_member_ids", this.activity.adapter.getSelectStudentIds());
            BroadCastReceiverUtil.sendBroadcastWithExtras(this.activity, ClassSPConstant.DELETE_CLAZZ_MEMBER_ACTION, bundle);
            this.activity.adapter.removeSelectItems();
            // The button goes back to its plain disabled label, as after
            // onSelectedCountChanged(0), because nothing is selected any more.
            this.activity.mbtnDelete.setEnabled(false);
            this.activity.mbtnDelete.setText(R.string.child_class_delete_text);
            // The edit mode and count updates run even though finish() follows, so the screen
            // looks consistent while it closes.
            this.activity.toggleEditMode();
            this.activity.updateClazzInfo();
            Toast.makeText(this.activity, R.string.child_class_delete_succeed, Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }

    @Override
    public void onFail(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10582, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Unlike the manager change in ClazzMemberListActivity$1, this failure path shows no
            // toast of its own.
            super.onFail(msg);
        }
    }
}
