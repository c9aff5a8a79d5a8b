/*
 * Hosts the school home screen: it puts one of two child fragments into the content container,
 * chosen by the stored user's dv_status, and lets the user ask for an identity change from a menu.
 * onCreate builds the presenter, which attaches itself through setPresenter, and onCreateView
 * binds the views and creates the teacher fragment. onResume asks the presenter to refresh the
 * teacher auth status for non-guest users. The presenter then calls back updateSwitchText and
 * onDvStatusChanged, which leads to refreshContent. The switch label follows school_identity,
 * while the child fragment shown follows dv_status.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.schoolteacher.FZSchoolTeacherFragment;
import com.fz.childmodule.mclass.ui.teacher_auth.FZChooseTeacherFragment;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.logger.FZLogger;

/**
 * Description ：班级
 */

public class FZSchoolHomeFragment extends FZBaseFragment<FZSchoolHomeContract.Presenter>
        implements FZSchoolHomeContract.View  {

    public static FZSchoolHomeFragment newInstance() {
        return new FZSchoolHomeFragment();
    }

    @BindView(R2.id.layout_content)
    public FrameLayout mLayoutContent;
    @BindView(R2.id.tv_switch_indentity)
    public TextView mTvSwitchIndentity;

    /**
     * Recreated in initData each time the view is created, while chooseTeacherFragment is created
     * only on the first switch to student and then reused.
     */
    public FZSchoolTeacherFragment teacherFragment;
    public FZChooseTeacherFragment chooseTeacherFragment;
    /**
     * The argument is not used; refreshContent reads dv_status from the stored user, which the
     * presenter saves before calling this.
     */
    @Override
    public void onDvStatusChanged(int dvStatus) {
        refreshContent();
    }

    @Override
    public void updateSwitchText() {
        // Identity 2 gets one label, and identities 1 and 0 share the other; any other value
        // leaves the current text as it is.
        if(ClassProviderManager.getInstance().getUser().school_identity == 2){
            mTvSwitchIndentity.setText("切换老师");
        }else if (ClassProviderManager.getInstance().getUser().school_identity == 1){
            mTvSwitchIndentity.setText("切换学生");
        }else if (ClassProviderManager.getInstance().getUser().school_identity == 0){
            mTvSwitchIndentity.setText("切换学生");
        }
    }
    @Override
    public void refreshContent() {
        // Only dv_status 2 shows the teacher fragment. For example, 0 or 1 takes the else branch
        // and shows the chooser, and the label is refreshed in both cases.
        if( ClassProviderManager.getInstance().getUser().dv_status == 2){
            switchToTeacher();
        }else{
            switchToStudent();
        }
        updateSwitchText();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's constructor calls setPresenter on this view, so mPresenter is set
        // without keeping the new object here.
        new FZSchoolHomePresenter(this, new ClassModel());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_school, container, false);
        // Binding must happen before initData and initListener, because both use
        // mTvSwitchIndentity and it would still be null.
        ButterKnife.bind(this, view);
        initData(view);
        initListener();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData(View view) {
        teacherFragment = new FZSchoolTeacherFragment();
        mTvSwitchIndentity.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        mTvSwitchIndentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(mActivity)
                        .setMenuItems(new String[]{"老师", "学生"})
                        .setOnItemClickListener(new MenuDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View view) {
                                // The menu position maps to the identity code sent to the server:
                                // the first item sends 1 and the second sends 2. The screen only
                                // changes after the presenter saves the returned user.
                                if(position==0){
                                    mPresenter.switchIdentity(1);
                                }else if(position==1){
                                    mPresenter.switchIdentity(2);
                                }
                            }
                        }).show();
            }
        });

    }

    private void switchToTeacher(){
        mTvSwitchIndentity.setVisibility(View.VISIBLE);
        // replace removes whatever child is currently in layout_content, so only one of the two
        // fragments is shown at a time.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_content, teacherFragment).commit();
    }

    private void switchToStudent(){
        mTvSwitchIndentity.setVisibility(View.VISIBLE);
        if(chooseTeacherFragment==null){
            chooseTeacherFragment = new FZChooseTeacherFragment();
        }
        getChildFragmentManager().beginTransaction().replace(R.id.layout_content, chooseTeacherFragment).commit();
        // commit only schedules the replace, so this direct onResume call runs before the
        // transaction executes.
        chooseTeacherFragment.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guest users skip the network refresh; the presenter makes the same check again.
        if(!ClassProviderManager.getInstance().mLoginProvider.isGuesterUser()){
            mPresenter.refreshTeacherAuthStatus();
        }
        FZLogger.error(TAG, "onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FZLogger.error(TAG, "setUserVisibleHint");
        // The hint can arrive before onCreateView, while the bound TextView is still null, so the
        // label is only updated once the view exists.
        if(isVisibleToUser && mTvSwitchIndentity != null) {
            updateSwitchText();
        }
    }
}
