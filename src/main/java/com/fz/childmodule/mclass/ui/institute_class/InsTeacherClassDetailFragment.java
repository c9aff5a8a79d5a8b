/*
 * Teacher version of the institute class detail screen. The nickname row is reused to show and
 * edit the class name, and two switch rows are shown whose states come from the presenter.
 * initViews hides the separate class-name and grade rows and relabels the nickname row.
 * bindClassInfo fills the name and sets both switches. Renaming goes through
 * SimpleModifyTextActivity and then renameClass on the presenter created in newInstance.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.schoolteacher.SimpleModifyTextActivity;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class InsTeacherClassDetailFragment extends InstituteClassDetailFragment {
    /**
     * Patch hook; when PatchProxy.proxy reports isSupported, the method returns at once with the
     * patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Activity activityOf(InsTeacherClassDetailFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter presenterOf(InsTeacherClassDetailFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * The presenter receives this fragment and the class id; the fragment later reaches it only
     * through mPresenter.
     */
    public static InsTeacherClassDetailFragment newInstance(String classId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classId},null,changeQuickRedirect,true,11315,new Class[]{String.class}, InsTeacherClassDetailFragment.class);
        if(result.isSupported){
            return (InsTeacherClassDetailFragment) result.result;
        }
        InsTeacherClassDetailFragment instance = new InsTeacherClassDetailFragment();
        new InstituteClassDetailPresenter(instance, classId);
        return instance;
    }

    @Override
    public boolean isStudent() {
        return false;
    }

    @Override
    public void bindClassInfo(FZClassBean bean) {
        if(PatchProxy.proxy(new Object[]{bean},this,changeQuickRedirect,false,11316,new Class[]{FZClassBean.class}, Void.TYPE).isSupported){
            return;
        }
        super.bindClassInfo(bean);
        // The reused nickname row shows the class's name rather than a person's name.
        myNameView.setText(bean.name);

        // Both switch rows are made visible only in this teacher screen, again on every bind.
        switchLayout.setVisibility(View.VISIBLE);
        // The switch state is read from the presenter, not from the bean. The true flag is passed
        // through to applyState.
        switchButton.applyState(((InstituteClassDetailContract.Presenter)mPresenter).isForbidden(), true);

        forbidLayout.setVisibility(View.VISIBLE);
        // The second switch takes its state from the presenter's isEnded, with the same true flag
        // passed through.
        forbidSwitch.applyState(((InstituteClassDetailContract.Presenter)mPresenter).isEnded(),true);
    }

    @Override
    public void initViews(View rootView) {
        if(PatchProxy.proxy(new Object[]{rootView},this,changeQuickRedirect,false,11318,new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        super.initViews(rootView);
        // The class name now lives in the relabelled nickname row, so the class-name row and its
        // divider are hidden, along with the grade row and its divider.
        classNameLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.mDividerClassName).setVisibility(View.GONE);
        gradeLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.mDividerGrade).setVisibility(View.GONE);

        TextView tvKey = rootView.findViewById(R.id.mTvNickNameKey);
        tvKey.setText("班级名称");

        myNameLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,11319,new Class[]{View.class}, Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the editor seeded with the class name now shown and 40 as its numeric
                // argument. On save, the label updates locally before renameClass sends the new
                // text.
                Intent intent = SimpleModifyTextActivity.createIntent(activityOf(InsTeacherClassDetailFragment.this), "班级名称", myNameView.getText().toString(), 40, new SimpleModifyTextActivity.OnSaveButtonClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSave(String oldText, String newText) {
                        if(PatchProxy.proxy(new Object[]{oldText,newText},this,changeQuickRedirect,false,11320,new Class[]{String.class, String.class}, Void.TYPE).isSupported){
                            return;
                        }
                        myNameView.setText(newText);
                        ((InstituteClassDetailContract.Presenter) presenterOf(InsTeacherClassDetailFragment.this)).renameClass(newText);
                    }
                });
                startActivity(intent);

                // isStudent is false here, so user_style records the teacher value; a failure
                // while tracking is dropped.
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_style", isStudent()?"学生":"老师");
                    map.put("click_location", "班级名称");
                    FZProviderManager.getInstance().mTrackProvider.track("my_class_click", map);
                } catch (Exception e) {}

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void setEditEnabled(boolean enabled) {
        // The boolean is boxed as a Byte holding 1 or 0 so that it fits the patch hook's Object
        // array.
        if(PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,11317,new Class[]{boolean.class}, Void.TYPE).isSupported){
            return;
        }
        // Only switchButton follows this flag. It is the same switch bindClassInfo sets from
        // isForbidden, so a later bind replaces this state.
        switchButton.applyState(enabled, true);
    }

    @Override
    public boolean canQuitClass() {
        // Teachers are reported to the base screen as allowed to quit.
        return true;
    }

    @Override
    public String getInviteText() {
        return "链接邀请添加";
    }
}
