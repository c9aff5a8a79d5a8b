package com.fz.childmodule.mclass.ui.classmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.ui.module_main.ClassMainWrapperFragment;
import com.fz.childmodule.mclass.ui.newclass.home.FZSchoolClassStudentFragment;
import com.fz.childmodule.mclass.ui.newclass.home.FZSchoolClassTeacherFragment;
import com.fz.childmodule.mclass.ui.teacher_auth.FZChooseTeacherFragment;
import com.fz.childmodule.mclass.ui.teacher_auth.FZTeacherExamineFragment;
import com.fz.childmodule.mclass.ui.teacher_auth.FZTeacherExamineRejectFragment;
import com.fz.childmodule.mclass.ui_institution.InstituteTogetherFragment;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.MenuDialog;

/**
 * 班级专区: asks the presenter who the user is and shows the page for that identity in its
 * container (a teacher's classes, the teacher verification states, a student's class, or the page
 * to join a class). The switch label of the hosting wrapper follows the identity through
 * identityListener, and refreshIdentity lets the user switch between teacher and student.
 */
public class ClassMainFragment extends FZBaseFragment<ClassMainContract.Presenter> implements ClassMainContract.View {
    private static final String KEY_JUMP_FROM = "key_jump_from";
    /**
     * School identities sent to the server when switching: 1 teacher, 2 student.
     */
    private static final int IDENTITY_TEACHER = 1;
    private static final int IDENTITY_STUDENT = 2;

    public ClassMainWrapperFragment.OnIdentityChangedListener identityListener;

    /**
     * The string is stored under key_jump_from in the arguments.
     */
    public static ClassMainFragment newInstance(String jumpFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JUMP_FROM, jumpFrom);
        ClassMainFragment fragment = new ClassMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(new ClassMainPresenter(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(R.id.layout_content);
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super starts the presenter (speech token check) before the identity is checked.
        super.onViewCreated(view, savedInstanceState);
        mPresenter.loadTaskSupport();
        mPresenter.checkUserIdentity();
    }

    /**
     * Lets the user switch between teacher and student; the page follows the identity the server
     * saves (onUserLoaded).
     */
    public void refreshIdentity() {
        if (mPresenter == null || mActivity == null) {
            return;
        }
        // Guests get the login prompt instead of the switch.
        if (ClassProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            return;
        }
        new MenuDialog(mActivity)
                .setMenuItems(new String[]{"老师", "学生"})
                .setOnItemClickListener(new MenuDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        mPresenter.loadUser(position == 0 ? IDENTITY_TEACHER : IDENTITY_STUDENT);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    @Override
    public void onUserLoaded() {
        mPresenter.checkUserIdentity();
    }

    @Override
    public void showNoClass() {
        notifyIdentity(false);
        showFragment(InstituteTogetherFragment.newInstance(false, false));
    }

    @Override
    public void showStudentClass() {
        notifyIdentity(false);
        showFragment(withType(new FZSchoolClassStudentFragment(), IDENTITY_STUDENT));
    }

    @Override
    public void showTeacherAuthPassed() {
        notifyIdentity(true);
        showFragment(withType(new FZSchoolClassTeacherFragment(), IDENTITY_TEACHER));
    }

    @Override
    public void showTeacherAuthRejected() {
        notifyIdentity(true);
        // The reject page shows the reason, which comes with the full status.
        mPresenter.refreshTeacherAuth();
    }

    @Override
    public void showTeacherAuthNotApplied() {
        notifyIdentity(true);
        showFragment(new FZChooseTeacherFragment());
    }

    @Override
    public void showTeacherAuthPending() {
        notifyIdentity(true);
        showFragment(new FZTeacherExamineFragment());
    }

    /**
     * Same status codes as the presenter's identity check: 1 passed, 3 rejected, 0 not applied,
     * anything else under review.
     */
    @Override
    public void showTeacherAuthStatus(FZTeacherAuthStatus authStatus) {
        if (authStatus == null) {
            return;
        }
        if (authStatus.status == 1) {
            showTeacherAuthPassed();
        } else if (authStatus.status == 3) {
            notifyIdentity(true);
            showFragment(FZTeacherExamineRejectFragment.newInstance(authStatus.reason));
        } else if (authStatus.status == 0) {
            showTeacherAuthNotApplied();
        } else {
            showTeacherAuthPending();
        }
    }

    /**
     * The label names the identity the user can switch to.
     */
    private void notifyIdentity(boolean teacher) {
        if (identityListener != null) {
            identityListener.onIdentityChanged(teacher ? "切换学生" : "切换老师");
        }
    }

    private static Fragment withType(Fragment fragment, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showFragment(Fragment fragment) {
        if (!isAdded() || getView() == null) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_content, fragment)
                .commitAllowingStateLoss();
    }
}
