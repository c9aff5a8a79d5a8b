/*
 * Adapts the shared institute class detail screen for a student. After the base views are bound,
 * it hides the grade and invite rows and relabels the nickname row. It lets the student change
 * their own name through SimpleModifyTextActivity, and it puts leaving the class behind a
 * ParentLockVH. Inner listeners reach the presenter created in newInstance through the static
 * presenterOf helper. The parent lock is built on the first quit click and reused after that; only
 * its showExitDialog callback opens the confirmation that calls quitClass with the current user's
 * uid.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.ui.schoolteacher.SimpleModifyTextActivity;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.lib.childbase.parentLock.ParentLockVH;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class InsStudentClassDetailFragment extends InstituteClassDetailFragment {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; when a patch reports
     * isSupported, the method returns at once, with the patch's result where it returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initViews before the quit listener that attaches the parent lock to it is registered,
     * so it is never null by the time that listener runs.
     */
    public RelativeLayout rootLayout;
    /**
     * Stays null until the first quit click, then keeps the same lock and its attached view for
     * every later click.
     */
    public ParentLockVH parentLock = null;

    /**
     * These static accessors let the anonymous listeners below read inherited fields through the
     * enclosing fragment.
     */
    public static Activity activityOf(InsStudentClassDetailFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter presenterOf(InsStudentClassDetailFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Returns the same presenter as presenterOf; QuitConfirmListener reads it through this name.
     */
    public static IBasePresenter lockPresenterOf(InsStudentClassDetailFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * The presenter is not kept in a local; its constructor receives this fragment and the class
     * id, and the fragment later reaches it only through mPresenter.
     */
    public static InsStudentClassDetailFragment newInstance(String classId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classId},null,changeQuickRedirect,true,11300,new Class[]{String.class}, InsStudentClassDetailFragment.class);
        if(result.isSupported){
            return (InsStudentClassDetailFragment) result.result;
        }
        InsStudentClassDetailFragment instance = new InsStudentClassDetailFragment();
        new InstituteClassDetailPresenter(instance, classId);
        return instance;
    }

    @Override
    public void initViews(View rootView) {
        if(PatchProxy.proxy(new Object[]{rootView},this,changeQuickRedirect,false,11301,new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        // The base views must be bound first, because gradeLayout, inviteLayout, myNameLayout and
        // quitButton are used right below.
        super.initViews(rootView);
        rootLayout = rootView.findViewById(R.id.layoutRoot);

        // Students see neither the grade row nor its divider.
        rootView.findViewById(R.id.mDividerGrade).setVisibility(View.GONE);
        gradeLayout.setVisibility(View.GONE);

        TextView tvKey = rootView.findViewById(R.id.mTvNickNameKey);
        // The nickname row is relabelled so that it holds the student's own name in this class.
        tvKey.setText("我的姓名");

        inviteLayout.setVisibility(View.GONE);

        myNameLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When a patch takes the click, the tracking helper still runs before the early
                // return, so the analytics SDK records every click.
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,11302,new Class[]{View.class}, Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the editor seeded with the name now shown and 10 as its numeric argument
                // (the teacher screen passes 40). On save, the label changes locally first, and
                // then renameMember hands the new text to the presenter.
                Intent intent = SimpleModifyTextActivity.createIntent(activityOf(InsStudentClassDetailFragment.this), "我的姓名", myNameView.getText().toString(), 10, new SimpleModifyTextActivity.OnSaveButtonClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSave(String oldText, String newText) {
                        if(PatchProxy.proxy(new Object[]{oldText,newText},this,changeQuickRedirect,false,11303,new Class[]{String.class, String.class}, Void.TYPE).isSupported){
                            return;
                        }
                        myNameView.setText(newText);
                        ((InstituteClassDetailContract.Presenter) presenterOf(InsStudentClassDetailFragment.this)).renameMember(newText);
                    }
                });
                startActivity(intent);

                // A failure while tracking is caught and dropped so it cannot stop the click.
                // isStudent is always true here, so user_style always gets the student value.
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_style", isStudent()?"学生":"老师");
                    map.put("click_location", "我的姓名");
                    FZProviderManager.getInstance().mTrackProvider.track("my_class_click", map);
                } catch (Exception e) {}

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        quitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,11304,new Class[]{View.class}, Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_style", isStudent()?"学生":"老师");
                    map.put("click_location", "退出班级");
                    FZProviderManager.getInstance().mTrackProvider.track("my_class_click", map);
                } catch (Exception e) {}

                // Built only once. Its LockListener opens the exit confirmation only after the
                // lock calls showExitDialog.
                if (parentLock == null) {
                    parentLock = new ParentLockVH(new ParentLockVH.LockListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showExitDialog() {
                            // Unlocked by a parent: confirm, then leave the class.
                            SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定退出班级吗？")
                                    .setCancelText("取消").setConfirmText("退出");
                            // Cancel does nothing. Confirm asks the presenter to quit for the
                            // logged-in user's uid, turned into a string with String.valueOf.
                            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                }

                                @Override
                                public void onConfirmClick(View view) {
                                    ((InstituteClassDetailContract.Presenter) mPresenter).quitClass(
                                            String.valueOf(ClassProviderManager.getInstance().getUser().uid));
                                }
                            };
                            dialog.show();
                        }
                    });
                    // The lock's view goes under rootLayout, and clicks on its item view are
                    // forwarded to onItemViewClick.
                    parentLock.attachView(rootLayout);
                    parentLock.getItemView().setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,11307,new Class[]{View.class}, Void.TYPE).isSupported){
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            parentLock.onItemViewClick();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                // Runs on every quit click, whether the lock was just created or reused.
                parentLock.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean isStudent() {
        // Fixes the role for the base screen and for the tracking maps above.
        return true;
    }

    /**
     * Left empty, so requests from the base screen to enable editing have no effect for students.
     */
    @Override
    public void setEditEnabled(boolean enabled) {
    }

    @Override
    public boolean canQuitClass() {
        return false;
    }

    @Override
    public String getInviteText() {
        // Text the base screen uses for the invite entry; for students that row is hidden in
        // initViews.
        return "邀请同学";
    }
}
