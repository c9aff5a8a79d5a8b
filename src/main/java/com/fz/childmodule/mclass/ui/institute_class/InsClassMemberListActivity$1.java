/*
 * Handles a tap on a class member in the member list: for any member whose level is not 1, it
 * shows a confirmation dialog and, on confirm, sends a set-manager request for that member in the
 * current class. The request joins the activity's shared disposables, so it is released when the
 * activity is destroyed. A failure shows the server message, while success closes the activity.
 * Every method first asks the Robust patch hook whether a patch handles the call and returns early
 * if so.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.app.Activity;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.class_memberList.ClazzMemberAdapter2;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InsClassMemberListActivity$1 implements ClazzMemberAdapter2.OnMemberClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning activity; it supplies the context, the class id, the API model and the disposables
     * used below.
     */
    public final InsClassMemberListActivity activity;

    public InsClassMemberListActivity$1(final InsClassMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemberClick(final FZClassMemberBean member) {
        if (PatchProxy.proxy(new Object[]{member}, this, changeQuickRedirect, false, 11291, new Class[]{FZClassMemberBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Level 1 members are skipped, so tapping them does nothing; every other level gets the
        // confirmation dialog.
        if (member.level != 1) {
            SimpleDialog dialog = new SimpleDialog(activity);
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View v) {
                }

                @Override
                public void onConfirmClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11292, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // group_id is the class id turned into a string and uid is the tapped member's
                    // id. The resulting subscription is added to the activity's disposables so
                    // that onDestroy can dispose it.
                    activity.disposables.add(FZNetBaseSubscription.subscribe(activity.classModel.api.setManager(CommonHelper.hashMapOfTwo("group_id", CommonHelper.appendIntString(new StringBuilder(), activity.classBean.id, ""), "uid", member.uid + "")), new FZNetBaseSubscriber<FZResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFail(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11294, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onFail(msg);
                            FZToast.showShortToast(activity, msg);
                        }

                        @Override
                        public void onSuccess(FZResponse fzResponse) {
                            if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 11293, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess(fzResponse);
                            FZToast.showShortToast(activity, "");
                            // RESULT_OK is set here, but the activity's finish() override sets
                            // result code 100 before closing, so the caller receives 100.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }));
                }
            };
            // The title view is made visible before the title text is set.
            dialog.titleView.setVisibility(View.VISIBLE);
            dialog.setTitle(activity.getResources().getString(R.string.child_class_title_change_teacher));
            dialog.setMessage(activity.getResources().getString(R.string.child_class_tip_change_teacher));
            dialog.show();
        }
    }
}
