/*
 * Lists disabled classes by reusing ClassManagerListFragment, with a DisableClassListPresenter
 * created in newInstance. In onCreateView it hides the title bar and sets its own empty-state tip.
 * It requests the teacher auth status once the view exists.
 */
package com.fz.childmodule.mclass.ui.newclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.ui.schoolteacher.FZCreateClassActivity;

public class DisableClassListFragment extends ClassManagerListFragment {
    public static DisableClassListFragment newInstance(String classId) {
        DisableClassListFragment fragment = new DisableClassListFragment();
        // the presenter attaches itself to the fragment
        DisableClassListPresenter presenter = new DisableClassListPresenter(fragment, classId);
        return fragment;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public String getClassTitle() {
        return "";
    }

    @Override
    public void onTitleClick() {
       mActivity.startActivity(FZCreateClassActivity.createIntent(getContext(),teacherAuthStatus));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // titleView and placeHolderView are touched only after super.onCreateView has produced the
        // view.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        titleView.setVisibility(View.GONE);
        // Set before the view is returned, so the placeholder already carries this tip when a
        // reload comes back empty.
        placeHolderView.tips = "您尚未禁用任何班级哦~";
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same null-guarded auth request as the teacher list, using checkAuthStatus inherited
        // from ClassManagerTeacherListPresenter.
        if (mPresenter != null) {
            ((ClassManagerListContract.Presenter) mPresenter).checkAuthStatus();
        }
    }
}
