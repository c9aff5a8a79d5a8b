/*
 * Shows the teacher/student choice and forwards taps to the presenter. onCreateView inflates the
 * layout, injects fields and binds the views, and onViewCreated marks the current identity.
 * Choosing student asks the presenter to change identity directly, while choosing teacher first
 * requests the teacher auth status, whose result comes back through showTeacherAuthResult and may
 * then lead to a change. After a successful change, the presenter calls onIdentityChanged, which
 * updates the marks, shows a toast and closes the screen.
 */
package com.fz.childmodule.mclass.ui.alert_identity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.widget.dialog.FZTeacherAuthDialogHelper;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;

public class AlertIdentityFragment extends FZBaseFragment<AlertIdentityContract.Presenter> implements AlertIdentityContract.View,
        View.OnClickListener {

    public ViewGroup layoutTeacher;
    public ViewGroup layoutStudent;
    public ImageView imageStudent;
    public ImageView imageTeacher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.child_class_fragment_alert_identity, container, false);
        ARouter.getInstance().inject(this);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Only 2 shows the student mark; any other value, including 0 from a missing intent extra,
        // shows the teacher mark.
        if (mPresenter.getIdentity() == 2) {
            imageStudent.setVisibility(View.VISIBLE);
        } else {
            imageTeacher.setVisibility(View.VISIBLE);
        }

    }

    private void initView(View rootView) {
        layoutTeacher = (ViewGroup) rootView.findViewById(R.id.mLayoutTeacher);
        layoutTeacher.setOnClickListener(this);
        layoutStudent = (ViewGroup) rootView.findViewById(R.id.mLayoutStudent);
        layoutStudent.setOnClickListener(this);

        imageTeacher = (ImageView) rootView.findViewById(R.id.mImageTeacher);
        imageStudent = (ImageView) rootView.findViewById(R.id.mImageStudent);
    }

    @Override
    public void onClick(View v) {
        if (v == layoutStudent) {
            // Tapping the identity already held does nothing, so no request is sent.
            if (mPresenter.getIdentity() != 2) {
                mPresenter.changeIdentity(2);
            }

        } else if (v == layoutTeacher) {
            if (mPresenter.getIdentity() != 1) {
                // Teacher is not set directly; the auth status is fetched first and handled in
                // showTeacherAuthResult.
                mPresenter.requestTeacherAuth();
            }
        }
        
    }

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;

    @Override
    public void showTeacherAuthResult(int status) {
        // Statuses 0 and 1 open the auth dialog, and 2 switches the identity to teacher; 3 shows a
        // failure toast and reopens the dialog. Any other value is ignored.
        switch (status) {
            case 0:
            case 1:
                FZTeacherAuthDialogHelper.showAuthDialog(mActivity, status);
                break;
            case 2:
                mPresenter.changeIdentity(1);
                break;
            case 3:
                FZToast.showShortToast(mActivity, "教师资格认证失败，请重新认证");
                FZTeacherAuthDialogHelper.showAuthDialog(mActivity, status);
                break;
        }
    }

    @Override
    public void onIdentityChanged() {
        // Reads the identity the presenter stored on success, so the marks match the new value
        // before the screen closes.
        if (mPresenter.getIdentity() == 2) {
            imageStudent.setVisibility(View.VISIBLE);
            imageTeacher.setVisibility(View.GONE);
        } else {
            imageStudent.setVisibility(View.GONE);
            imageTeacher.setVisibility(View.VISIBLE);
        }

        FZToast.showShortToast(mActivity, "身份修改成功");
        finish();
    }
}
