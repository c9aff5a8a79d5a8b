/*
 * Shows the classes a student belongs to by reusing ClassManagerListFragment, with a
 * ClassManagerStudentListPresenter wired up in newInstance. The title action logs a tracking event
 * and opens ClassJoinActivity. A successful join makes the presenter reload, so the list
 * refreshes. An empty list result closes the screen.
 */
package com.fz.childmodule.mclass.ui.newclass;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.mclass.ui.class_join.ClassJoinActivity;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.HashMap;

public class ClassManagerStudentFragment extends ClassManagerListFragment {
    public static ClassManagerStudentFragment newInstance(String classId) {
        ClassManagerStudentFragment fragment = new ClassManagerStudentFragment();
        // the presenter attaches itself to the fragment
        ClassManagerStudentListPresenter presenter = new ClassManagerStudentListPresenter(fragment, classId);
        return fragment;
    }

    @Override
    public void showEmpty(String tips) {
        super.showEmpty(tips);
        // Runs after the base empty state is shown, so whenever the presenter reports no classes,
        // the hosting screen is closed.
        finish();
    }

    @Override
    public int getItemType() {
        // Matches the first argument, 2, that ClassManagerStudentListPresenter passes to
        // requestClassList.
        return 2;
    }

    @Override
    public String getClassTitle() {
        return "加入班级";
    }

    @Override
    public void onTitleClick() {
        //events track
        {
            // Any tracking exception is swallowed, so logging can never stop the join screen from
            // opening.
            try {
                HashMap<String,Object> para=new HashMap<>();
                para.put("user_style","学生");
                para.put("click_location","加入班级");
                FZProviderManager.getInstance().mTrackProvider.track("my_class_list_click",para);
            }catch (Exception e){
                //ignore...
            }
        }

        ClassJoinActivity.createJumpWithType(mActivity, 2, "机构班级列表")
                .startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int i, int resultCode, Intent intent) {
                        // Only RESULT_OK triggers a reload, and a cancelled join leaves the list
                        // as it was. The request code 100 is not checked in this callback.
                        if (resultCode == Activity.RESULT_OK) {
                            ((ClassManagerListContract.Presenter) mPresenter).reload();
                        }
                    }
                });
    }
}
