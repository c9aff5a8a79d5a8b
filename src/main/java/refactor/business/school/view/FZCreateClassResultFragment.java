/*
 * Shows a newly created class from an FZClassBean passed in the arguments under "key_class_data",
 * filling school, grade, name, id and invite code once the view is bound. The invite button sends
 * the bean's share_url to the share screen and records analytics events.
 */
package refactor.business.school.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.Navigator;

import refactor.business.school.model.bean.FZClassBean;
import refactor.common.Analytics;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.analytics.EventTracker;

/**
 * des:创建班级结果
 */
public class FZCreateClassResultFragment extends FZBaseFragment {
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_class_grade)
    TextView mTvClassGrade;
    @BindView(R.id.tv_class_id)
    TextView mTvClassId;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.btn_invite)
    Button mBtnCreate;
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    private FZClassBean classBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_create_class_result, container, false);
        ButterKnife.bind(this, view);
        // The bean must be loaded before fillViews, which does nothing when it is null.
        loadArguments();
        fillViews();
        return view;
    }

    private void loadArguments() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            classBean = (FZClassBean) bundle.get("key_class_data");
        }
    }

    private void fillViews() {
        if (classBean != null) {
            mTvSchoolName.setText(classBean.school);
            String[] gradeArray = mActivity.getResources().getStringArray(R.array.grade);
            // Grades are stored 1-based, matching index + 1 in the create form, so grade 3 reads
            // gradeArray[2].
            String grade = gradeArray[classBean.grade - 1];
            mTvClassGrade.setText(grade);
            mTvClassName.setText(classBean.name);
            // Concatenating an empty string turns the id into a String; passing a bare int to
            // setText would be treated as a resource id.
            mTvClassId.setText(classBean.id + "");
            mTvInviteCode.setText(classBean.code);
            // Any exception from tracking is swallowed so the view filling above is not affected.
            try {
                EventTracker.track("found_class", "class_id", classBean.id + "", "class_name", classBean.name + "");
            } catch (Exception e) {
            }
        }
    }

    @OnClick({R.id.btn_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
                shareInvite();
                Analytics.track("school_class_share");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void shareInvite() {
        // 邀请同学加入班级 分享URL
        try {
            EventTracker.track("share", "share_manner", "邀请同学加入班级");
        } catch (Exception e) {
        }
        Navigator.getInstance().openShare(mActivity, classBean.share_url);
        // Replaces the default transition with a fade for the share screen.
        mActivity.overridePendingTransition(R.anim.fading_in_0_1, R.anim.fading_in_0_1);
    }
}
