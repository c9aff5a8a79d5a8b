/*
 * Runs the teacher's class home page: an advert banner, a menu, a horizontal strip of classes and
 * the task list of the selected class. onCreateView binds the views, registers for EventBus,
 * creates the presenter and the class adapter, and wires every listener. It then calls
 * refreshData, which asks the presenter for the teacher auth status and the home data and clears
 * the class strip. The presenter answers through the IView methods: showClassHome fills the class
 * strip and the banner, and the class adapter's first-load listener selects the first class and
 * loads its tasks. Each of the five subscribed events triggers the same refreshData.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZClassHomeData;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.data.eventbus.FZEventCompleteTask;
import com.fz.childmodule.mclass.data.eventbus.FZEventCreateClass;
import com.fz.childmodule.mclass.data.eventbus.FZEventQuitClass;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassPresenter;
import com.fz.childmodule.mclass.ui.newclass.home.vh.FZSchoolMenuVH;
import com.fz.childmodule.mclass.ui.schoolteacher.FZClassTeacherAdapter;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventRefreshDubReportF;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZSchoolClassFragment extends FZBaseFragment<FZSchoolClassConstract.IPresenter> implements FZSchoolClassConstract.IView {

    /**
     * Redirect hook consulted by every PatchProxy.proxy call in this class; when it handles a
     * call, the guarded code after that check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Found by id in onCreateView rather than bound, and receives the menu view built there.
     */
    public LinearLayout menuContainer;
    @BindView(3198)
    public ConvenientBanner mBanner;
    @BindView(3610)
    public LinearLayout mLayoutClassesEmpty;
    @BindView(3358)
    public RecyclerView mRecyclerViewClasses;
    @BindView(3267)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(4604)
    public TextView mTvSubTitle;
    @BindView(4482)
    public TextView mTvManagerClass;
    @BindView(3664)
    public LinearLayout mLayoutTasksEmpty;
    @BindView(3359)
    public SwipeRefreshRecyclerView mRecyclerViewTasks;
    @BindView(4520)
    public TextView mTvInvideStudent;
    @BindView(4486)
    public TextView mTvClassSetting;
    @BindView(4460)
    public ImageView mTvAddTask;
    @BindView(3228)
    public Button mBtnCreateClassEmpty;

    /**
     * Last auth status passed to showTeacherAuth; handed on to the create-class screen.
     */
    public FZTeacherAuthStatus teacherAuthStatus;
    /**
     * The class the bottom buttons act on. It is set by a class card tap, or by the settings and
     * invite buttons when only one class exists, and is null until then.
     */
    public FZClassBean currentClass;
    public FZClassTeacherAdapter classAdapter;
    public CommonRecyclerAdapter<FZTask> taskAdapter;
    /**
     * Index into classAdapter.classes of the selected class; set to 0 on first load and read by
     * refresh and load-more.
     */
    public int currentClassIndex;
    /**
     * Display name of the last share channel, written by the share listener.
     */
    public String shareChannel;
    public FZShareDialog shareDialog;
    public Map<String, Object> shareExtras = new HashMap<>();
    /**
     * One entity reused by every share: cover, text and type are set once in onCreateView, and
     * title and url are set on each invite tap.
     */
    public final ShareEntity shareEntity = new ShareEntity();
    public boolean hasActivity;
    public Unbinder unbinder;

    @Override
    public FZClassBean getCurrentClass() {
        return currentClass;
    }

    /**
     * Class type sent with the home data request and passed to the rank, activity and
     * class-manager screens; it is 1 here, and a subclass may override this method.
     */
    public int getClassType() {
        return 1;
    }

    /**
     * Restarts loading from scratch. It requests the auth status and the home data for this class
     * type, empties the class strip if it holds anything, and resets the presenter's start index.
     * Nothing happens until both the presenter and the class adapter exist.
     */
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPresenter != null && classAdapter != null) {
            mPresenter.loadTeacherAuth();
            // Concatenating with an empty string turns the type into text, so type 1 is sent as
            // "1".
            mPresenter.loadClassHome(getClassType() + "", "");
            // Entries from an earlier load are dropped here; showClassHome adds the new classes
            // through addClasses.
            if (classAdapter.getItemCount() > 0) {
                classAdapter.clear();
            }
            mPresenter.initStartIndex();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11692, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11693, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // ButterKnife fills every BindView field here, so those fields are usable only after this
        // step; the Unbinder is kept for onDestroyView.
        View rootView = inflater.inflate(R.layout.child_class_fragment_school_class_teacher, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered with each view and unregistered in onDestroyView, so the events reach the
        // page whenever its view exists.
        EventBus.getDefault().register(this);
        menuContainer = (LinearLayout) rootView.findViewById(R.id.layout_menu_container);

        // The type is read from the arguments under key_type and defaults to 1 when there are no
        // arguments or no such key. It goes only to the presenter; getClassType() still returns 1
        // in this class.
        int type = 1;
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("key_type", 1);
        }
        // The presenter must exist before refreshData at the end of this method, which skips all
        // loading while mPresenter is null.
        setPresenter(new FZSchoolClassPresenter(this, type));

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11710, new Class[0], Void.TYPE).isSupported) {
            // Turning starts with a 3000 ms interval even though the banner has no pages yet;
            // showClassHome supplies them later.
            mBanner.startTurning(3000L);
            // showMenu() supplies the flag passed to the holder, true here, and the
            // FZSchoolClassFragment$2 callback handles its taps.
            FZSchoolMenuVH vh = new FZSchoolMenuVH(showMenu(), new FZSchoolClassFragment$2(this));
            vh.bindView(requireContext());
            menuContainer.addView(vh.getItemView());

            // The class adapter must be created here, ahead of the wiring below, which assigns its
            // firstLoadListener and onItemClickListener fields.
            classAdapter = new FZClassTeacherAdapter(mActivity);
            mRecyclerViewClasses.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRecyclerViewClasses.setAdapter(classAdapter);

            // initClassesView, initViews, initTasksView and setHasClasses all have empty bodies
            // here, and a subclass may override them.
            initClassesView();
            initViews();
        }

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11711, new Class[0], Void.TYPE).isSupported) {
            mTvManagerClass.setOnClickListener(new FZSchoolClassFragment$3(this));
            // 创建班级
            mBtnCreateClassEmpty.setOnClickListener(new FZSchoolClassFragment$4(this));

            // 班级列表首次加载
            classAdapter.firstLoadListener = new FZSchoolClassFragment$5(this);

            // 班级列表点击
            classAdapter.onItemClickListener = new FZSchoolClassFragment$6(this);

            // 作业列表刷新
            mRecyclerViewTasks.setRefreshListener(new FZSchoolClassFragment$7(this));

            // Footer holder for the task list, built with a fixed text and an empty second string.
            mRecyclerViewTasks.setMoreViewHolder(new VerticalMoreViewHolder("没有数据了", ""));

            // 设置班级
            mTvClassSetting.setOnClickListener(new FZSchoolClassFragment$8(this));

            // 邀请学生
            mTvInvideStudent.setOnClickListener(new FZSchoolClassFragment$9(this));
            // 发布作业
            mTvAddTask.setOnClickListener(new FZSchoolClassFragment$10(this));
            taskAdapter.setOnItemClickListener(new FZSchoolClassFragment$11(this));
            initTasksView();
        }
        // refreshData runs after all listeners are set, so the first-load and click listeners
        // already exist when class data arrives.
        refreshData();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11713, new Class[0], Void.TYPE).isSupported) {
            shareEntity.coverUrl = "http://cdn.example/ic_app_logo.png";
            shareEntity.text = "趣味配音,学习不烦";
            shareEntity.type = 0;
            // share_is_success starts as 1, and the share callback overwrites it with true after a
            // successful share.
            shareExtras.put("share_is_success", 1);
            // The dialog gets the FZSchoolClassFragment$12 listener, which maps the chosen
            // platform and shares shareEntity.
            shareDialog = new FZShareDialog(mActivity, new FZSchoolClassFragment$12(this));
        }
        // hasActivity is read only here, so the subtitle text is picked once each time the view is
        // created.
        mTvSubTitle.setText(hasActivity ? "快给学生布置活动" : "老师还没布置活动");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the views bound in onCreateView; bound fields must not be used after this line.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The boolean is boxed as a Byte, 1 or 0, for the redirect call, while the declared
        // parameter type stays boolean.
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11695, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Apart from calling super, this method, onResume and setUserVisibleHint only log a fixed
        // tag and their own name at error level.
        FZLogger.error("老师端", "onHiddenChanged");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        FZLogger.error("老师端", "onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11696, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        FZLogger.error("老师端", "setUserVisibleHint");
    }

    public void initViews(){}
    public void initTasksView(){}
    public void initClassesView(){}
    /**
     * Called by showClassHome with whether the class strip holds any class; it does nothing here.
     */
    public void setHasClasses(boolean hasClasses){}

    /**
     * Menu flag passed to FZSchoolMenuVH in onCreateView; true here.
     */
    public boolean showMenu() {
        return true;
    }

    /**
     * showContent and showEmpty toggle only the empty-tasks layout; showClassHome handles the
     * empty-classes layout.
     */
    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLayoutTasksEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11701, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLayoutTasksEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTasks(List<FZTask> tasks) {
    }

    @Override
    public void showList(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11699, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mRecyclerViewTasks.showList(isShow);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11700, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRecyclerViewTasks.showLoading();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
    }

    @Override
    public void showTeacherAuth(FZTeacherAuthStatus authStatus) {
        // Only stored for the create-class button; no view is updated here.
        teacherAuthStatus = authStatus;
    }

    /**
     * Walks the home modules in order. A group module adds its classes, then sets the class area
     * and the empty layout by the adapter's count. A banner module logs one AD_impression per
     * advert, sizes the banner and sets its pages. Modules with any other name are ignored.
     */
    @Override
    public void showClassHome(List<FZClassHomeData> homeDatas) {
        if (PatchProxy.proxy(new Object[]{homeDatas}, this, changeQuickRedirect, false, 11704, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < homeDatas.size(); i++) {
            if ("group".equals(homeDatas.get(i).module)) {
                List<FZClassBean> classBeans = homeDatas.get(i).group;
                // An empty or null group adds nothing, but the visibility check below still runs,
                // so a group module with no classes and an empty adapter shows the empty layout.
                if (classBeans != null && classBeans.size() > 0) {
                    classAdapter.addClasses(homeDatas.get(i).group);
                }

                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11702, new Class[0], Void.TYPE).isSupported) {
                    int sizeFirst = classAdapter.getItemCount();

                    // For example, 0 classes hides the coordinator and shows the empty-classes
                    // layout, while 3 classes show the coordinator and hide that layout.
                    if (sizeFirst == 0) {
                        mCoordinatorLayout.setVisibility(View.GONE);
                        setHasClasses(false);
                        mLayoutClassesEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mCoordinatorLayout.setVisibility(View.VISIBLE);
                        setHasClasses(true);
                        mLayoutClassesEmpty.setVisibility(View.GONE);
                    }
                }
            } else if ("banner".equals(homeDatas.get(i).module)) {
                List<FZAdvertBean> banner = homeDatas.get(i).banner;
                if (!PatchProxy.proxy(new Object[]{banner}, this, changeQuickRedirect, false, 11698, new Class[]{List.class}, Void.TYPE).isSupported) {
                    if (banner != null && banner.size() > 0) {
                        mBanner.setVisibility(View.VISIBLE);
                        for (int k = 0; k < banner.size(); k++) {
                            HashMap<String, Object> map = CommonHelper.hashMapOfOne("Ad_site", "班级老师首页");
                            map.put("Ad_name", banner.get(k).title);
                            // Ad_number is the advert's index as a string, so the third advert is
                            // logged as "2".
                            map.put("Ad_number", k + "");
                            map.put("Ad_id", banner.get(k).id);
                            ClassProviderManager.getInstance().mTrackProvider.track("AD_impression", map);
                        }
                        // 横幅宽度为屏幕宽度减去 30dp，高度按 345:120 的比例
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
                        layoutParams.width = FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 30);
                        // Integer math: at 3x density, a 1080 px screen gives a width of 1080 - 90
                        // = 990 and a height of 990 * 120 / 345 = 344 after truncation.
                        layoutParams.height = layoutParams.width * 120 / 345;
                        mBanner.setLayoutParams(layoutParams);
                    } else {
                        mBanner.setVisibility(View.GONE);
                    }

                    // Pages are set even when the list is null or empty; the banner has already
                    // been hidden in that case.
                    mBanner.setPages(new FZSchoolClassFragment$1(this), banner);
                    mBanner.setPageIndicator(new int[]{R.drawable.child_class_ic_banner_indicator_normal, R.drawable.child_class_ic_banner_indicator_selected});
                    mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                }
            }
        }
    }

    /**
     * Each of the five event handlers runs on the main thread and reloads the whole page through
     * refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventCompleteTask event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11706, new Class[]{FZEventCompleteTask.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventQuitClass event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11707, new Class[]{FZEventQuitClass.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventRefreshDubReportF event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11708, new Class[]{FZEventRefreshDubReportF.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventTask event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11709, new Class[]{FZEventTask.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventCreateClass event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11705, new Class[]{FZEventCreateClass.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    /**
     * Called by the listener classes with their fragment. It sends class_teacher_click with
     * page_status, click_location and class_homework_state, and swallows any failure of the track
     * provider.
     */
    public static void trackTeacherClick(FZSchoolClassFragment fragment, String pageStatus, String clickLocation, String classHomeState) {
        // Two redirect checks guard this method, the first for the static entry and the second
        // with the fragment as target; if either one handles the call, the event is not sent.
        if (PatchProxy.proxy(new Object[]{fragment, pageStatus, clickLocation, classHomeState}, null, changeQuickRedirect, true, 11715, new Class[]{FZSchoolClassFragment.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{pageStatus, clickLocation, classHomeState}, fragment, changeQuickRedirect, false, 11714, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            try {
                HashMap<String, Object> map = new HashMap<>();
                FZLogger.debug("class_teacher_click");
                map.put("page_status", pageStatus);
                map.put("click_location", clickLocation);
                map.put("class_homework_state", classHomeState);
                ClassProviderManager.getInstance().mTrackProvider.track("class_teacher_click", map);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static accessors used by the listener classes; each one returns the fragment's mActivity or
     * mPresenter as it is.
     */
    public static Activity getFragmentActivity(FZSchoolClassFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getOwnerActivity(FZSchoolClassFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getBasePresenter(FZSchoolClassFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterInstance(FZSchoolClassFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getHostActivity(FZSchoolClassFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getCurrentPresenter(FZSchoolClassFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getAttachedActivity(FZSchoolClassFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getContextActivity(FZSchoolClassFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getBoundActivity(FZSchoolClassFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getLiveActivity(FZSchoolClassFragment fragment) {
        return fragment.mActivity;
    }
}
