/*
 * Switches the module's main area between a placeholder, institute teacher, institute student and
 * class-zone child fragment as the presenter decides, keeping the title, drop arrow and switch
 * text in step. It rechecks identity when an institution-join broadcast, a refresh event or a
 * login arrives, and retries loading on resume after a failed institute load. Tapping the title
 * bar opens a popup of institutes, and the chosen position goes back to the presenter. Each switch
 * also posts an FZInstititeInfo event with the institute's name and logos, or empty values outside
 * an institute.
 */
package com.fz.childmodule.mclass.ui.module_main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshModuleMain;
import com.fz.childmodule.mclass.ui.classmain.ClassMainFragment;
import com.fz.childmodule.mclass.ui.institute.InstituteStudentFragment;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherFragment;
import com.fz.childmodule.mclass.ui.institute_class.InstituteClassListActivity;
import com.fz.childmodule.mclass.ui_common.CommonPlaceholderFragment;
import com.fz.childmodule.mclass.widget.popwin.InstitutePopWin;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZInstititeInfo;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleMainFragment extends FZBaseFragment<ModuleMainContract.IPresenter>
        implements View.OnClickListener, ModuleMainContract.IView {

    private ViewGroup layoutBar;
    private TextView title;
    private ImageView dropIcon;
    private TextView switchText;
    private FrameLayout fragmentContainer;
    /**
     * The currently open institute popup, or null; onClick dismisses any earlier one before
     * building a new one, so at most one is held.
     */
    private InstitutePopWin popWin;

    /**
     * The last class-zone fragment built by showClassMain, kept so the switch text click can reach
     * it.
     */
    private ClassMainFragment classMainFragment;
    private CommonPlaceholderFragment placeholderFragment;

    /**
     * Registered in onCreateView and unregistered and nulled in onDestroyView; the null check
     * there keeps a second destroy from unregistering twice.
     */
    private BroadcastReceiver identityReceiver;


    public static ModuleMainFragment newInstance(String jumpFrom) {
        Bundle args = new Bundle();
        args.putString("key_jump_from", jumpFrom);
        ModuleMainFragment fragment = new ModuleMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh presenter is made on every view creation; its constructor calls setPresenter on
        // this fragment, so mPresenter is set before any listener below can use it.
        mPresenter = new ModuleMainPresenter(this);
        View rootView = inflater.inflate(R.layout.child_class_fragment_main, container, false);
        layoutBar = (ViewGroup) rootView.findViewById(R.id.mLayoutBar);
        title = (TextView) rootView.findViewById(R.id.mTvTitle);
        layoutBar.setOnClickListener(this);
        View statsBar = rootView.findViewById(R.id.mStatsBar);
        //自适应顶部的uistatusbar
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZSystemBarUtils.a((Context) mActivity));
        statsBar.setLayoutParams(lp);

        dropIcon = (ImageView) rootView.findViewById(R.id.mImageDrop);
        switchText = (TextView) rootView.findViewById(R.id.mTvSwitch);
        switchText.setOnClickListener(this);
        fragmentContainer = (FrameLayout) rootView.findViewById(R.id.mFragmentContainer);

        // Reacts only to the institution-join action and asks the presenter to recheck identity,
        // which then reloads institutes or picks a screen.
        identityReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.prilavex.child.peiyin.intent.action.ACTION_INS_ADD_SUCCESS".equals(intent.getAction())){
                    FZLogger.debug(TAG, "收到加入机构广播，刷新界面");
                    mPresenter.checkInsIdentity();
                }
            }
        };
        IntentFilter  filter = new IntentFilter();
        filter.addAction("com.prilavex.child.peiyin.intent.action.ACTION_INS_ADD_SUCCESS");
        // The receiver is registered on the host activity, so onDestroyView must unregister it
        // from that same activity.
        mActivity.registerReceiver(identityReceiver, filter);
        // Enables onEventBus; it is paired with the unregister in onDestroyView, so the fragment
        // gets no events once its view is gone.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if(identityReceiver != null){
            mActivity.unregisterReceiver(identityReceiver);
            identityReceiver = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadFailed is set only when the presenter's institute request fails and is cleared when
        // it succeeds, so a resume retries just that failed load and not the identity check.
        if(mPresenter.isLoadFailed()){
            mPresenter.loadData();
        }
    }

    /**
     * A posted FZEventRefreshModuleMain triggers the same identity recheck as the join broadcast.
     */
    @Subscribe(a = ThreadMode.MAIN)
    public void onEventBus(FZEventRefreshModuleMain eventRefreshModuleMain) {
        FZLogger.debug(TAG, "显示班级Fragment");
        mPresenter.checkInsIdentity();
    }

    /**
     * 游客或非机构用户的默认界面
     */
    @Override
    public void showDefault() {
        // Institution members keep the drop arrow so the popup can still open; everyone else has
        // both arrow and switch text hidden. A new placeholder is built from the member and group
        // flags on each call, and the institute event is reset before the swap.
        title.setText("班级");
        if (mPresenter.isInstitutionMember()) {
            dropIcon.setVisibility(View.VISIBLE);
            switchText.setVisibility(View.GONE);
        } else {
            switchText.setVisibility(View.GONE);
            dropIcon.setVisibility(View.GONE);
        }
        placeholderFragment = CommonPlaceholderFragment.a(mPresenter.isInstitutionMember(),
                mPresenter.isGroupMember());
        resetInstitute();
        replaceFragment(placeholderFragment);
    }

    /**
     * 机构老师
     */
    @Override
    public void showTeacher() {
        // getCurrentInstitute returns null on an empty list, so this must run only after the
        // presenter has filled the institute list, as loadData and selectTab do before calling it.
        title.setText(mPresenter.getCurrentInstitute().short_name);
        dropIcon.setVisibility(View.VISIBLE);
        switchText.setVisibility(View.VISIBLE);
        switchText.setText("我的班级");
        // This listener replaces any earlier one on switchText, including the fragment itself; it
        // passes 1 with the current institute id to InstituteClassListActivity.a.
        switchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstituteClassListActivity.a(mActivity,
                        1,
                        mPresenter.getCurrentInstitute().id)
                        .b();
            }
        });
        // Posts the current institute's short name and both logos so subscribers can update their
        // display.
        switchInstitute(mPresenter.getCurrentInstitute().short_name,
                mPresenter.getCurrentInstitute().logo,
                mPresenter.getCurrentInstitute().logo_dark);
        replaceFragment(InstituteTeacherFragment.b(mPresenter.getCurrentInstitute().id,
                mPresenter.getCurrentInstitute().getEllipsisName()));
    }

    /**
     * 机构学生
     */
    @Override
    public void showStudent() {
        // Same steps as showTeacher, but the switch text passes 2 to InstituteClassListActivity.a
        // and the content is an InstituteStudentFragment; the same non-empty list precondition
        // applies.
        title.setText(mPresenter.getCurrentInstitute().short_name);
        dropIcon.setVisibility(View.VISIBLE);
        switchText.setVisibility(View.VISIBLE);
        switchText.setText("我的班级");
        switchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstituteClassListActivity.a(mActivity,
                        2,
                        mPresenter.getCurrentInstitute().id)
                        .b();
            }
        });
        switchInstitute(mPresenter.getCurrentInstitute().short_name,
                mPresenter.getCurrentInstitute().logo,
                mPresenter.getCurrentInstitute().logo_dark);
        replaceFragment(InstituteStudentFragment.a(mPresenter.getCurrentInstitute().id,
                mPresenter.getCurrentInstitute().getEllipsisName()));
    }


    /**
     * 班级专区
     */
    @Override
    public void showClassMain() {
        // The arrow shows only for institution members. The switch text's label is not set here;
        // it comes later from the identity-change listener registered below.
        title.setText("班级专区");
        dropIcon.setVisibility(mPresenter.isInstitutionMember() ? View.VISIBLE : View.GONE);
        switchText.setVisibility(View.VISIBLE);
        switchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap to the stored class-zone fragment, if one has been built.
                if(classMainFragment != null){
                    classMainFragment.e();
                }
            }
        });
        resetInstitute();
        // A new ClassMainFragment is made on every call and replaces the stored reference, so the
        // switch text click always reaches the one now on screen.
        classMainFragment = ClassMainFragment.a("TAB");
        classMainFragment.a(new OnIdentityChangedListener() {
            @Override
            public void onIdentityChanged(String identity) {
                switchText.setText(identity);
            }
        });
        replaceFragment(classMainFragment);
    }

    /**
     * Callback through which ClassMainFragment reports identity text; showClassMain uses it to set
     * the switch text label.
     */
    public interface OnIdentityChangedListener{
        void onIdentityChanged(String identity);
    }

    /**
     * After login the identity is fetched again from the network, while logout goes straight to
     * the default screen with no request.
     */
    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        mPresenter.checkInsIdentity();
    }

    @Override
    public void onLogOutSuccess() {
        super.onLogOutSuccess();
        showDefault();
    }

    /**
     * Only title bar taps do anything here; showTeacher, showStudent and showClassMain replace
     * this fragment as switchText's listener, so its branch stays empty.
     */
    @Override
    public void onClick(View v) {
        if (v == layoutBar) {
            // Closing an open popup first keeps repeated taps from stacking popups; non-members
            // get only this dismissal.
            if (popWin != null) {
                popWin.dismiss();
                popWin = null;
            }
            if (!mPresenter.isInstitutionMember()) {
                return;
            }
            //展示机构列表
            popWin = new InstitutePopWin(mActivity, mPresenter.getInstituteList(), new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mPresenter.selectTab(position);
                    popWin.dismiss();
                }
            });
            // Whatever closes the popup, the normal arrow comes back; the active arrow is set just
            // before the popup shows.
            popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dropIcon.setBackgroundResource(R.drawable.child_class_icon_droparrow);
                }
            });
            dropIcon.setBackgroundResource(R.drawable.child_class_icon_droparrow_active);
            popWin.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, FZUtils.b(mActivity, 78));
        } else if (v == switchText) {

        }
    }

    /**
     * Posts an institute event with all three fields empty, for the default and class-zone
     * screens.
     */
    private void resetInstitute(){
        FZLogger.debug(TAG, "切换到班级或默认");
        switchInstitute("", "", "");
    }

    /**
     * Builds a new FZInstititeInfo on each call and posts it on the default EventBus for any
     * subscriber that shows the institute.
     */
    private void switchInstitute(String name, String mLogoNormal, String mLogoSelected){
        FZLogger.debug(TAG, "切换机构， name == " + name + ", logo == " + mLogoNormal +", selLogo == " + mLogoSelected);
        FZInstititeInfo instititeInfo = new FZInstititeInfo();
        instititeInfo.name = name;
        instititeInfo.mLogoNormal = mLogoNormal;
        instititeInfo.mLogoSelected = mLogoSelected;
        EventBus.getDefault().post(instititeInfo);
    }

    /**
     * Does nothing when the fragment manager is null or no fragment is given. Replacing through
     * the child manager with commitAllowingStateLoss means a swap after state save is not
     * rejected, though it may not survive a restore.
     */
    private void replaceFragment(Fragment fragment){
        if(getFragmentManager() == null || fragment == null){
            return ;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.mFragmentContainer, fragment).commitAllowingStateLoss();
    }
}
