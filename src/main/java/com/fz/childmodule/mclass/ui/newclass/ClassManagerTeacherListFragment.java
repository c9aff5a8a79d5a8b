/*
 * Shows the classes a teacher manages by reusing ClassManagerListFragment, with a
 * ClassManagerTeacherListPresenter created in newInstance. Once the view exists, it asks the
 * presenter for the teacher auth status, which the presenter hands to setAuthStatus on a status-1
 * reply. The title action logs a tracking event. It then branches on the current user's dv_status
 * to open FZCreateClassActivity, show the auth dialog, or do nothing.
 */
package com.fz.childmodule.mclass.ui.newclass;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui.schoolteacher.FZCreateClassActivity;
import com.fz.childmodule.mclass.widget.dialog.FZTeacherAuthDialogHelper;
import com.fz.lib.childbase.widget.FZProviderManager;

import java.util.HashMap;

public class ClassManagerTeacherListFragment extends ClassManagerListFragment {

    public static ClassManagerTeacherListFragment newInstance(String classId) {
        ClassManagerTeacherListFragment fragment = new ClassManagerTeacherListFragment();
        // the presenter attaches itself to the fragment
        ClassManagerTeacherListPresenter presenter = new ClassManagerTeacherListPresenter(fragment, classId);
        return fragment;
    }
    @Override
    public int getItemType() {
        // Matches type 1, which the teacher presenter passes to requestClassList.
        return 1;
    }

    @Override
    public String getClassTitle() {
        return "创建班级";
    }

    @Override
    public void onTitleClick() {
        //events track
        {
            // Any tracking exception is swallowed, so the dv_status branch below still runs.
            try {
                HashMap<String,Object> para=new HashMap<>();
                para.put("user_style","学生");
                para.put("click_location","创建班级");
                FZProviderManager.getInstance().mTrackProvider.track("my_class_list_click",para);
            }catch (Exception e){
                //ignore...
            }
        }
        // dv_status 3, 1 and any value outside 0 to 3 end with no action. For example, 2 opens
        // class creation, and 0 shows the auth dialog with 0.
        if (ClassProviderManager.getInstance().getUser().dv_status
                != 3) {
            if (ClassProviderManager.getInstance().getUser().dv_status
                    == 2) {
                // Passes whatever teacherAuthStatus holds at click time. The checkAuthStatus
                // request started in onViewCreated may not have answered yet.
                mActivity.startActivity(FZCreateClassActivity.createIntent(
                        getContext(),teacherAuthStatus));
            } else if (ClassProviderManager.getInstance().getUser().dv_status
                    == 1) {
                // status 1: no action
            } else if (ClassProviderManager.getInstance().getUser().dv_status
                    == 0) {
                // getContext is cast to Activity, so the fragment must be attached to an Activity
                // when the title is clicked.
                FZTeacherAuthDialogHelper.showAuthDialog((Activity) getContext(),
                        ClassProviderManager.getInstance().getUser().dv_status);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check skips the auth request when no presenter has been set, as when the
        // fragment is built without newInstance.
        if (mPresenter != null) {
            ((ClassManagerListContract.Presenter) mPresenter).checkAuthStatus();
        }
    }
}
