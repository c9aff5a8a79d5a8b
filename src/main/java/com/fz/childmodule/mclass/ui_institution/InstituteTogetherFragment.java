/*
 * Builds a screen with a student card, a teacher card, a banner image and an info line.
 * newInstance stores two membership flags in the arguments. onCreateView inflates the layout,
 * binds the views and then, in initView, attaches click handling, builds the presenter from those
 * arguments and sizes the views to the screen width. Taps on the cards are routed by onClick
 * through the login provider and the presenter's join state to a class-join or teacher screen. The
 * presenter calls back into showInfo to fill the info line.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.class_join.ClassJoinActivity;
import com.fz.childmodule.mclass.ui.teacher_auth.FZTeacherAuthActivity;
import com.fz.childmodule.mclass.ui.teacher_auth.FZTeacherExamineActivity;
import com.fz.childmodule.mclass.ui_institution.contract.InstituteTogetherContract;
import com.fz.childmodule.mclass.ui_institution.presenter.InstituteTogetherPresenter;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;

public class InstituteTogetherFragment extends FZBaseFragment<InstituteTogetherContract.Presenter> implements View.OnClickListener, InstituteTogetherContract.View {

    public ImageView ivStudent, ivTeacher, ivBg;
    public TextView tvInfo;

    /**
     * The flags go into the fragment arguments, so they survive fragment recreation; initView
     * hands them to the presenter through getArguments().
     */
    public static InstituteTogetherFragment newInstance(boolean isInsMember, boolean isClassMember) {
        Bundle bundle = new Bundle();
        InstituteTogetherFragment insFragment = new InstituteTogetherFragment();
        bundle.putBoolean("IS_INS_MEMBER", isInsMember);
        bundle.putBoolean("IS_CLASS_MEMBER", isClassMember);
        insFragment.setArguments(bundle);
        return insFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_together, container, false);
        findViews(view);
        return view;
    }

    /**
     * Must run before initView, which dereferences all four views; a missing id in the layout
     * would fail there.
     */
    private void findViews(View view) {
        ivStudent = (ImageView) view.findViewById(R.id.mImageStudent);
        ivTeacher = (ImageView) view.findViewById(R.id.mImageTeacher);
        ivBg = (ImageView) view.findViewById(R.id.mImageBg);
        tvInfo = (TextView) view.findViewById(R.id.mTvInfo);
        initView();
    }


    private void initView() {
        ivStudent.setOnClickListener(this);
        ivTeacher.setOnClickListener(this);
        // The presenter gets this view plus the two argument flags; the instance is not kept here,
        // yet onClick reads mPresenter.
        new InstituteTogetherPresenter(this, getArguments());
        // Size the cards, the info text and the banner relative to the screen width
        ViewGroup.LayoutParams layoutParams = ivStudent.getLayoutParams();
        // Keeps a 353:176 aspect ratio over the width minus 24dp. For example, with a 1080px
        // screen at density 3: (1080 - 72) = 1008, then 176 * 1008 / 353 = 502px. Multiplying
        // before dividing avoids losing precision to integer division.
        layoutParams.height = 176 * (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 24)) / 353;
        ivStudent.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams teacherParams = ivTeacher.getLayoutParams();
        teacherParams.height = 176 * (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 24)) / 353;
        ivTeacher.setLayoutParams(teacherParams);

        ViewGroup.LayoutParams infoParams = tvInfo.getLayoutParams();
        // Scales a 327-of-375 design width, e.g. 327 * 1080 / 375 = 941px.
        infoParams.width = 327 * FZUtils.getScreenWidth(mActivity) / 375;
        tvInfo.setLayoutParams(infoParams);

        ViewGroup.LayoutParams bgParams = ivBg.getLayoutParams();
        bgParams.width = FZUtils.getScreenWidth(mActivity);
        // Full-width banner at a 375:72 ratio, e.g. 72 * 1080 / 375 = 207px.
        bgParams.height = 72 * FZUtils.getScreenWidth(mActivity) / 375;
        ivBg.setLayoutParams(bgParams);


    }

    @Override
    public void onClick(View view) {
        if (view == ivStudent) {
            // The student choice (2) is stored before the guest check, so it is recorded even when
            // no screen opens.
            ModulePreferenceHelper.getInstance(mActivity).setSchoolIdentityUserChoose(2);
            if (ClassProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {

            } else {
                // If the user is joined but not selected, nothing opens. Only the selected state
                // opens the join screen with type 2. Otherwise the plain join screen is used.
                if (mPresenter.isJoined() || mPresenter.isSelected()) {
                    if (mPresenter.isSelected()) {
                        ClassJoinActivity.createJumpWithType(getContext(), 2, "").start();

                    }
                } else {
                    ClassJoinActivity.createJump(getContext(), "").start();
                }
            }


        } else if (view == ivTeacher) {
            // The teacher choice (1) is stored, also before the guest check.
            ModulePreferenceHelper.getInstance(mActivity).setSchoolIdentityUserChoose(1);
            if (ClassProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {

            } else {
                // With no institute name, the tap stops here after saving the choice.
                if (mPresenter.getInstituteName() == null) {

                } else if (!mPresenter.canJoin()) {
                    // joinTogether is called before the auth screen opens. Request code 100 ties
                    // the result to the callback below.
                    mPresenter.joinTogether();
                    FZTeacherAuthActivity.createJump(mActivity, "新申请").startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // This fires for any result code, including a cancelled auth screen.
                            mActivity.sendBroadcast(new Intent(IBroadCastConstants.ACTION_INS_ADD_SUCCESS));
                        }
                    });


                } else {
                    FZTeacherExamineActivity.start(mActivity);

                }

            }


        }
    }

    @Override
    public void showInfo(String msg) {
        // A null or empty message hides the line entirely, so it takes no layout space.
        if (TextUtils.isEmpty(msg)) {
            tvInfo.setVisibility(View.GONE);
        } else {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(msg);
        }

    }

}
