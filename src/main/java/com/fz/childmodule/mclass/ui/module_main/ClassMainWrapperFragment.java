/*
 * Renders the class home screen: a title bar with a drop arrow, a switch button and a back button,
 * above a container whose child fragment is swapped by the four show methods of the view contract.
 * Each show method rewrites the bar, installs its own switch click handler, posts an
 * FZInstititeInfo event on EventBus (with empty strings for the class pages) and replaces the
 * child fragment. The presenter is created in onCreate, and onCreateView binds the views and
 * registers a broadcast receiver and EventBus, both undone in onDestroyView. Join broadcasts,
 * refresh events, login and becoming visible (when shouldRefresh allows) all call
 * refreshData(false). The layout bar opens an institute picker that calls selectInstitute.
 */
package com.fz.childmodule.mclass.ui.module_main;

import com.fz.childmodule.mclass.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshModuleMain;
import com.fz.childmodule.mclass.ui.classmain.ClassMainFragment;
import com.fz.childmodule.mclass.ui.institute.InstituteStudentFragment;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherFragment;
import com.fz.childmodule.mclass.ui.institute_class.InstituteClassListActivity;
import com.fz.childmodule.mclass.ui_institution.InstituteTogetherFragment;
import com.fz.childmodule.mclass.widget.popwin.InstitutePopWin;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.event.FZEventShowClass;
import com.fz.lib.childbase.data.event.FZInstititeInfo;
import com.fz.lib.childbase.data.javabean.FZInsFeedBackBean;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.FZLandUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组合Fragment，含标题、班级专区、机构列表
 */
public class ClassMainWrapperFragment extends FZBaseFragment<ClassMainWrapperContract.IPresenter>
        implements ClassMainWrapperContract.IView, View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call in this class and its listeners. When a call reports
     * isSupported, the method returns at once; click handlers still report the click to
     * SensorsData first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key under which newInstance stores the jumpFrom label.
     */
    private static final String KEY_JUMP_CODE = "key_jump_from";
    /**
     * Header bar; clicking it opens the institute picker, but only for joined users.
     */
    public ViewGroup layoutBar;
    public ImageView dropArrow;
    public TextView titleView;
    /**
     * Right-hand action button. Each show method replaces its click listener, so what a tap does
     * depends on the page last shown.
     */
    public TextView switchView;
    /**
     * Registered on the activity in onCreateView; it is unregistered and set to null in
     * onDestroyView, so the null check there skips a second unregister.
     */
    public BroadcastReceiver receiver;
    /**
     * The activity window's attributes, read in onCreateView. Alpha is set to 0.7 while the picker
     * is open and back to 1.0 when it closes.
     */
    public WindowManager.LayoutParams windowParams;

    //选择机构弹窗
    public InstitutePopWin institutePopWin;
    /**
     * Set only by showClassZone. The class-zone switch button uses it to refresh the identity.
     */
    public ClassMainFragment classFragment;
    /**
     * Non-null only while the together page is the shown child, because every other show method
     * resets it. onEventAction uses it as that flag.
     */
    public InstituteTogetherFragment togetherFragment;
    public ImageView backView;

    /**
     * Builds the fragment with jumpFrom stored in its arguments under KEY_JUMP_CODE. Callers
     * should use this rather than the constructor.
     */
    public static ClassMainWrapperFragment newInstance(String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jumpFrom}, null, changeQuickRedirect, true, 11529, new Class[]{String.class}, ClassMainWrapperFragment.class);
        if (result.isSupported) {
            return (ClassMainWrapperFragment) result.result;
        }
        Bundle bundle = CommonHelper.bundleOf(KEY_JUMP_CODE, jumpFrom);
        ClassMainWrapperFragment fragment = new ClassMainWrapperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showInstituteState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires getCurrentInstitute to be non-null here; every field below is read from it
        // again on each use.
        titleView.setText(mPresenter.getCurrentInstitute().short_name);
        dropArrow.setVisibility(View.VISIBLE);
        switchView.setVisibility(View.VISIBLE);
        switchView.setText("我的班级");
        switchView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11548, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The institute id is read at click time, so it follows any selection made after
                // this page was shown. The student page passes 2 here, while the teacher page
                // passes 1.
                InstituteClassListActivity.createJump(mActivity, 2, mPresenter.getCurrentInstitute().id).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Announces the selected institute's short name and its two logos to EventBus subscribers.
        postInstituteChanged(
                mPresenter.getCurrentInstitute().short_name,
                mPresenter.getCurrentInstitute().logo,
                mPresenter.getCurrentInstitute().logo_dark
        );
        showFragment(InstituteStudentFragment.newInstance(mPresenter.getCurrentInstitute().id, mPresenter.getCurrentInstitute().getEllipsisName()));
        // Loads the feedback configuration for this institute. Only onNext acts; errors and
        // completion are dropped without effect.
        FZApplicationGlobalData.getInstance().getFeedBackConfig(mPresenter.getCurrentInstitute().id, true)
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 11550, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZInsFeedBackBean fzInsFeedBackBean = (FZInsFeedBackBean) o;
                        // Only a non-null bean overwrites the shared feedBackBean, so a null
                        // emission keeps the previous value.
                        if (!PatchProxy.proxy(new Object[]{fzInsFeedBackBean}, this, changeQuickRedirect, false, 11549, new Class[]{FZInsFeedBackBean.class}, Void.TYPE).isSupported && fzInsFeedBackBean != null) {
                            FZApplicationGlobalData.getInstance().feedBackBean = fzInsFeedBackBean;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Leaving the together page, so together-page events stop triggering refreshes.
        togetherFragment = null;
    }

    @Override
    public void showClassZone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText("班级专区");
        // The arrow only hints at the picker, which onClick opens only for joined users, so it is
        // hidden otherwise.
        dropArrow.setVisibility(mPresenter.isJoined() ? View.VISIBLE : View.GONE);
        switchView.setVisibility(View.VISIBLE);
        switchView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11551, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // classFragment is assigned just below. This null check covers a tap before the
                // assignment or after the field is cleared elsewhere.
                if (classFragment != null) {
                    classFragment.refreshIdentity();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Clears the institute branding with empty strings, because the class zone belongs to no
        // institute.
        resetInstitute();
        classFragment = ClassMainFragment.newInstance("TAB");
        // The listener is attached before showFragment so the switch button text follows the
        // identity that ClassMainFragment reports.
        classFragment.identityListener = new OnIdentityChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIdentityChanged(String identity) {
                if (PatchProxy.proxy(new Object[]{identity}, this, changeQuickRedirect, false, 11552, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                switchView.setText(identity);
            }
        };
        showFragment(classFragment);
        togetherFragment = null;
    }

    @Override
    public void showTeacherInstitute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(mPresenter.getCurrentInstitute().short_name);
        dropArrow.setVisibility(View.VISIBLE);
        switchView.setVisibility(View.VISIBLE);
        switchView.setText("我的班级");
        switchView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11547, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Tracking failures are swallowed so that they can never block the navigation
                // below.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("click_location", "我的班级");
                    params.put("org_name", mPresenter.getCurrentInstitute().name);
                    ClassProviderManager.getInstance().mTrackProvider.track("org_homepage_click", params);
                } catch (Exception ignored) {

                }

                InstituteClassListActivity.createJump(mActivity, 1, mPresenter.getCurrentInstitute().id).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        postInstituteChanged(
                mPresenter.getCurrentInstitute().short_name,
                mPresenter.getCurrentInstitute().logo,
                mPresenter.getCurrentInstitute().logo_dark
        );
        // Only the teacher page records this id-to-short-name pair in ModuleClassGlobalData.
        ModuleClassGlobalData.getInstance().put(mPresenter.getCurrentInstitute().id, mPresenter.getCurrentInstitute().short_name);
        showFragment(InstituteTeacherFragment.newInstance(mPresenter.getCurrentInstitute().id, mPresenter.getCurrentInstitute().getEllipsisName(), mPresenter.getCurrentInstitute().name));
        togetherFragment = null;
    }

    /**
     * Posts an event with an empty name and empty logos. Called by the class-zone and together
     * pages to drop any institute branding.
     */
    public final void resetInstitute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(this.TAG, "切换到班级或默认");
        postInstituteChanged("", "", "");
    }

    @Override
    public void showTogetherPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText("班级");
        // The switch button is hidden in both branches; only the drop arrow depends on whether the
        // user has joined.
        if (mPresenter.isJoined()) {
            dropArrow.setVisibility(View.VISIBLE);
            switchView.setVisibility(View.GONE);
        } else {
            switchView.setVisibility(View.GONE);
            dropArrow.setVisibility(View.GONE);
        }
        // togetherFragment is assigned before showFragment; from then on it also flags that the
        // together page is current.
        togetherFragment = InstituteTogetherFragment.newInstance(mPresenter.isJoined(), mPresenter.isTogetherMode());
        resetInstitute();
        showFragment(togetherFragment);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11542, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == layoutBar) {
            // Dismissing an earlier picker runs its dismiss listener, which restores the window
            // alpha and the arrow icon before a new picker is built.
            if (institutePopWin != null) {
                institutePopWin.dismiss();
                institutePopWin = null;
            }

            // Unjoined users get no picker; the click is still reported before returning.
            if (!mPresenter.isJoined()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            //弹出机构选择窗
            institutePopWin = new InstitutePopWin(mActivity, mPresenter.getInstitutes(), new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 11553, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The clicked position is passed straight to selectInstitute, as an index into
                    // the list given by getInstitutes.
                    mPresenter.selectInstitute(position);
                    institutePopWin.dismiss();
                }
            });
            institutePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11554, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Undoes the dimming applied when the picker opened; windowParams is the same
                    // object that was changed.
                    windowParams.alpha = 1.0f;
                    getActivity().getWindow().setAttributes(windowParams);
                    dropArrow.setBackgroundResource(R.drawable.child_class_icon_droparrow);
                }
            });
            // Shows the active arrow and dims the window to 0.7 while the picker sits 78 dp below
            // the top, centred horizontally.
            dropArrow.setBackgroundResource(R.drawable.child_class_icon_droparrow_active);
            institutePopWin.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, FZUtils.dpToPx(mActivity, 78));
            windowParams.alpha = 0.7f;
            getActivity().getWindow().setAttributes(windowParams);
        } else if (view != switchView && view == backView) {
            mActivity.finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11530, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists. setUserVisibleHint can run earlier
        // still, which is why it checks mPresenter for null.
        mPresenter = new ClassMainWrapperPresenter(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 11531, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View inflate = layoutInflater.inflate(R.layout.child_class_fragment_main, viewGroup, false);
        // Read once here and reused for every dim and restore of the picker.
        windowParams = getActivity().getWindow().getAttributes();

        layoutBar = inflate.findViewById(R.id.mLayoutBar);
        titleView = inflate.findViewById(R.id.mTvTitle);
        backView = inflate.findViewById(R.id.iv_back);

        layoutBar.setOnClickListener(this);
        backView.setOnClickListener(this);
        // The back button is shown only on tablets; elsewhere it keeps its layout default.
        if (FZLandUtils.isTablet(mActivity)) {
            backView.setVisibility(View.VISIBLE);
        }

        View mStatusBar = inflate.findViewById(R.id.mStatsBar);
        // Makes the spacer exactly as tall as the system status bar, so the title bar sits below
        // it.
        mStatusBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                FZSystemBarUtils.getStatusBarHeight(mActivity)
        ));
        dropArrow = inflate.findViewById(R.id.mImageDrop);
        switchView = inflate.findViewById(R.id.mTvSwitch);
        // A placeholder listener; the first show method called replaces it.
        switchView.setOnClickListener(this);
        FrameLayout mFragmentContainer = inflate.findViewById(R.id.mFragmentContainer);
        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 11546, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                // A successful institute join reloads the data without a bottom refresh. The other
                // registered action currently triggers nothing.
                if (IBroadCastConstants.ACTION_INS_ADD_SUCCESS.equals(action)) {
                    FZLogger.debug(TAG, "收到加入机构广播，刷新界面");
                    mPresenter.refreshData(false);
                } else if ("task_detail_complete_status".equals(action)) {
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadCastConstants.ACTION_INS_ADD_SUCCESS);
        intentFilter.addAction("task_detail_complete_status");
        mActivity.registerReceiver(receiver, intentFilter);

        // Pairs with the unregister in onDestroyView. Registering again without it would throw in
        // EventBus.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
            receiver = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * A show-class event refreshes only while the together page is current, that is, while
     * togetherFragment is non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(FZEventShowClass fzEventShowClass) {
        if (PatchProxy.proxy(new Object[]{fzEventShowClass}, this, changeQuickRedirect, false, 11535, new Class[]{FZEventShowClass.class}, Void.TYPE).isSupported) {
            return;
        }
        if (togetherFragment != null) {
            mPresenter.refreshData(false);
        }
    }

    /**
     * Any module-main refresh event reloads unconditionally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FZEventRefreshModuleMain fzEventRefreshModuleMain) {
        if (PatchProxy.proxy(new Object[]{fzEventRefreshModuleMain}, this, changeQuickRedirect, false, 11534, new Class[]{FZEventRefreshModuleMain.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(this.TAG, "显示班级Fragment");
        mPresenter.refreshData(false);
    }

    /**
     * 登出成功，UI初始化
     */
    @Override
    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLogOutSuccess();
        // After logout the together page is shown directly, with no reload from the presenter.
        showTogetherPage();
    }

    /**
     * After login the presenter reloads, and the resulting page is chosen from fresh data.
     */
    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        mPresenter.refreshData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is boxed as a Byte (1 or 0) for the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11533, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        FZLogger.debug(this.TAG, "setUserVisibleHint .. ");
        // Reloads only when visible, when the presenter exists, and when the presenter reports
        // stale data. For example, a hint arriving before onCreate finds mPresenter null and is
        // ignored.
        if (mPresenter != null && isVisibleToUser && mPresenter.shouldRefresh()) {
            mPresenter.refreshData(false);
        }
    }

    /**
     * 用传入的Fragment替换容器中的内容
     */
    public final void showFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 11545, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null fragment is ignored. commitAllowingStateLoss lets a replace after the state is
        // saved go through instead of throwing, at the cost of that change possibly being lost on
        // restore.
        if (getFragmentManager() != null && fragment != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.mFragmentContainer, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 通过EventBus发送机构信息变更事件
     *
     * @param name        机构名称
     * @param mLogoNormal 未选中Logo
     * @param mLogoSelected 选中Logo
     */
    public final void postInstituteChanged(String name, String mLogoNormal, String mLogoSelected) {
        if (PatchProxy.proxy(new Object[]{name, mLogoNormal, mLogoSelected}, this, changeQuickRedirect, false, 11544, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs the name and both logos before posting, which helps trace institute switches,
        // including the empty resets.
        FZLogger.debug(this.TAG, CommonHelper.concatFive("切换机构， name == ", name, ", logo == ", mLogoNormal, ", selLogo == ").append(mLogoSelected).toString());
        FZInstititeInfo instititeInfo = new FZInstititeInfo();
        instititeInfo.name = name;
        instititeInfo.mLogoNormal = mLogoNormal;
        instititeInfo.mLogoSelected = mLogoSelected;
        // Posts a new FZInstititeInfo on the default bus; which subscribers react depends on who
        // registered for that type.
        EventBus.getDefault().post(instititeInfo);
    }

    /**
     * Lets ClassMainFragment report the current identity text; showClassZone uses it to label the
     * switch button.
     */
    public interface OnIdentityChangedListener {

        void onIdentityChanged(String identity);
    }
}
