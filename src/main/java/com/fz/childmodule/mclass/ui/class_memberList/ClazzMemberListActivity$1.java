/*
 * Handles a tap on one member row of the class member list. Members with level 1 get no reaction;
 * for any other member a confirmation dialog is shown. Confirming sends classModel.setGroupManager
 * with the class id and the member's uid, both as strings. The request's subscription goes into
 * the activity's disposables, so onDestroy disposes it if the screen closes before the reply. A
 * successful reply ends the screen with RESULT_OK, and a failure shows the server message in a
 * toast.
 */
package com.fz.childmodule.mclass.ui.class_memberList;

import android.app.Activity;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClazzMemberListActivity$1 implements ClazzMemberAdapter2.OnMemberClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity that owns the list; the dialog, the model, the class id and the disposables all
     * come from it.
     */
    public final ClazzMemberListActivity activity;

    public ClazzMemberListActivity$1(ClazzMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemberClick(FZClassMemberBean memberBean) {
        // The tap is dropped when PatchProxy reports the call as handled, or when the member's
        // level is 1, so a level 1 member never opens the dialog.
        if (!PatchProxy.proxy(new Object[]{memberBean}, this, changeQuickRedirect, false, 10575, new Class[]{FZClassMemberBean.class}, Void.TYPE).isSupported && memberBean.level != 1) {
            SimpleDialog simpleDialog = new SimpleDialog(this.activity);
            simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
                public void onConfirmClick(View view) {
                    // The request is sent only from the confirm button, so a tap alone never
                    // changes anything on the server.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10576, new Class[]{View.class}, Void.TYPE).isSupported) {
                        ClazzMemberListActivity clazzMemberListActivity = ClazzMemberListActivity$1.this.activity;
                        // classBean.id is appended to an empty StringBuilder and uid is
                        // concatenated with an empty string, because setGroupManager takes both
                        // ids as strings.
                        clazzMemberListActivity.disposables.add(FZNetBaseSubscription.subscribe(clazzMemberListActivity.classModel.setGroupManager(CommonHelper.appendIntString(new StringBuilder(), ClazzMemberListActivity$1.this.activity.classBean.id, ""), memberBean.uid + ""), new FZNetBaseSubscriber<FZResponse>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(FZResponse response) {
                                if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10577, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    super.onSuccess(response);
                                    FZToast.showShortToast(ClazzMemberListActivity$1.this.activity, "");
                                    // RESULT_OK lets the screen that launched this one see that
                                    // the change went through; finish() then closes the list.
                                    ClazzMemberListActivity$1.this.activity.setResult(Activity.RESULT_OK);
                                    ClazzMemberListActivity$1.this.activity.finish();
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10578, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    super.onFail(msg);
                                    // The failure text from the subscriber is shown as given, with
                                    // no local wording added.
                                    FZToast.showShortToast(ClazzMemberListActivity$1.this.activity, msg);
                                }
                            }
                        }));
                    }
                }

                // Cancel sends no request and changes no state.
                @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
                public void onCancelClick(View view) {
                }
            };
            simpleDialog.confirmTextView.setVisibility(View.VISIBLE);
            simpleDialog.setTitle(this.activity.getResources().getString(R.string.child_class_title_change_teacher));
            simpleDialog.setMessage(this.activity.getResources().getString(R.string.child_class_tip_change_teacher));
            simpleDialog.show();
        }
    }
}
