/*
 * Shows a teacher option and a student option, each with a check image, and forwards taps to the
 * presenter. Identity 2 counts as student and any other value as teacher. Choosing student
 * requests identity 2 directly. Choosing teacher first asks for the authorization status, which
 * comes back through onTeacherStatus and leads either to a dialog or to a request for identity 1.
 * After a change is saved, the checks are updated, a toast is shown and the screen finishes.
 */
package com.fz.childmodule.mclass.ui.alertIdentity;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.widget.dialog.FZTeacherAuthDialogHelper;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;

public class AlertIdentityFragment extends FZBaseFragment<AlertIdentityContract.Presenter> implements AlertIdentityContract.View, View.OnClickListener {
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    ILoginProvider mILoginProvider;
    private ViewGroup teacherLayout;
    private ViewGroup studentLayout;
    private ImageView teacherImage;
    private ImageView studentImage;

    private void init(View view) {
        teacherLayout = (ViewGroup) view.findViewById(R.id.mLayoutTeacher);
        teacherLayout.setOnClickListener(this);
        studentLayout = (ViewGroup) view.findViewById(R.id.mLayoutStudent);
        studentLayout.setOnClickListener(this);
        teacherImage = (ImageView) view.findViewById(R.id.mImageTeacher);
        studentImage = (ImageView) view.findViewById(R.id.mImageStudent);
    }

    public static AlertIdentityFragment newInstance() {
        return new AlertIdentityFragment();
    }

    @Override
    public void showSaveSuccess() {
        // The presenter has already stored the new identity when this runs, so the check moves to
        // the chosen option.
        if (mPresenter.getIdentity() == 2) {
            studentImage.setVisibility(View.VISIBLE);
            teacherImage.setVisibility(View.GONE);
        } else {
            studentImage.setVisibility(View.GONE);
            teacherImage.setVisibility(View.VISIBLE);
        }
        FZToast.showShortToast(mActivity, "身份修改成功");
        finish();
    }

    @Override
    public void onTeacherStatus(int status) {
        // The guest check runs first: when isGeusterUser(true) returns true, neither the dialog
        // nor the change request happens.
        if (mILoginProvider.isGeusterUser(true)) {
            return;
        }
        // Status 0 shows the authorization dialog and leaves the identity unchanged; any other
        // status requests a change to 1.
        if (status == 0) {
            FZTeacherAuthDialogHelper.showAuthDialog((Activity) getContext(), ClassProviderManager.getInstance().getUser().dv_status);
        } else {
            mPresenter.changeIdentity(1);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == studentLayout) {
            // A tap on the option that is already selected is ignored, so no request is sent for a
            // change that would alter nothing.
            if (mPresenter.getIdentity() != 2) {
                mPresenter.changeIdentity(2);
            }
        } else if (view == teacherLayout) {
            if (mPresenter.getIdentity() != 1) {
                mPresenter.checkTeacherAuth();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.child_class_fragment_alert_identity, container, false);
        // Injection runs before the view is returned, so mILoginProvider is set before any click
        // can reach onTeacherStatus.
        ARouter.getInstance().inject(this);
        init(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the matching check image is made visible; the other keeps whatever visibility the
        // layout gives it.
        if (mPresenter.getIdentity() == 2) {
            studentImage.setVisibility(View.VISIBLE);
        } else {
            teacherImage.setVisibility(View.VISIBLE);
        }
    }

}
