/*
 * Teacher home-page fragment built on an MVP presenter. onCreateView binds views, registers for
 * events and creates the presenter. It then builds the class strip and task list, wires the
 * FZSchoolTeacherFragment$2 to $14 handlers, loads data and prepares sharing. The presenter calls
 * back into the show and hide methods with auth status, adverts, classes and tasks, while the
 * handlers read and write this fragment's public fields: classAdapter, taskAdapter, selectedIndex,
 * currentClass and shareEntity. Create-class, quit-class and task events each rerun refreshData.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.data.eventbus.FZEventCreateClass;
import com.fz.childmodule.mclass.data.eventbus.FZEventQuitClass;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.fz.childmodule.mclass.ui.schoolteacher.presenter.FZSchoolTeacherPresenter;
import com.fz.childmodule.mclass.vh.FZSchoolTeacherADVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 学校老师
 * desc 选择班级index默认选择0
 */

public class FZSchoolTeacherFragment extends FZBaseFragment<FZSchoolTeacherConstract.IPresenter> implements
        FZSchoolTeacherConstract.IView {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    public Unbinder unbinder;
    //add class
    @BindView(4458)
    public TextView mTvAddClass;
    @BindView(3358)
    public RecyclerView mRecyclerViewClasses;
    @BindView(3198)
    public ConvenientBanner mBanner;
    @BindView(3610)
    public LinearLayout mLayoutClassesEmpty;
    @BindView(3228)
    public Button mBtnCreateClassEmpty;
    @BindView(3267)
    public CoordinatorLayout mCoordinatorLayout;
    //班级信息
    @BindView(3608)
    public RelativeLayout mLayoutClassInfo;
    @BindView(4478)
    public TextView mTvClassCode;
    @BindView(4485)
    public TextView mTvClassNum;
    @BindView(4486)
    public TextView mTvClassSetting;
    @BindView(4520)
    public TextView mTvInvideStudent;
    //add task
    @BindView(4460)
    public ImageView mTvAddTask;

    @BindView(3359)
    public SwipeRefreshRecyclerView mRecyclerViewTasks;
    @BindView(3664)
    public LinearLayout mLayoutTasksEmpty;

    /**
     * The task click handler reads the presenter's getTasks() at the tapped position, so this
     * adapter must show that same list in the same order.
     */
    public CommonRecyclerAdapter<FZTask> taskAdapter;
    /**
     * Owns the classes list that selectedIndex and every handler index into; it is created in
     * initRecyclerView and is null before that.
     */
    public FZClassTeacherAdapter classAdapter;
    /**
     * The last status passed to showAuthStatus, forwarded to the create-class screen; it is null
     * until the presenter reports one.
     */
    public FZTeacherAuthStatus authStatus;

    //当前选择的班级
    public FZClassBean currentClass;
    //默认选择的是第一个班级
    public int selectedIndex;
    //share
    public FZShareDialog shareDialog;
    /**
     * Analytics extras for sharing: initShare seeds share_is_success, and the share callback
     * overwrites it when a share succeeds.
     */
    public Map<String, Object> shareExtras = new HashMap<>();
    /**
     * Label of the most recently chosen share channel, written by the share listener.
     */
    public String shareChannel;
    /**
     * A single entity reused for every share: initShare fixes its cover, text and type, and the
     * invite handler sets its title and url for each class.
     */
    public final ShareEntity shareEntity = new ShareEntity();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_school_teacher, container, false);
        // Views are bound first because initRecyclerView and initListener both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // Registered with each view and unregistered in onDestroyView, so the events reach the
        // page whenever its view exists.
        EventBus.getDefault().register(this);
        // refreshData returns early while mPresenter is null, so the presenter is set before it
        // runs.
        setPresenter(new FZSchoolTeacherPresenter(this));

        // initRecyclerView must come before initListener, which attaches handlers to the
        // classAdapter and taskAdapter created there; refreshData also returns early without
        // classAdapter.
        initRecyclerView();
        initListener();
        refreshData();
        //init share
        initShare();
        return view;
    }

    private void initShare() {
        shareEntity.coverUrl = "http://static.example/ic_app_logo.png";
        shareEntity.text = "趣味配音,学习不烦";
        shareEntity.type = 0;
        // The success flag starts as Integer 1; a successful share replaces it with Boolean true.
        shareExtras.put("share_is_success", 1);
        // The dialog forwards the chosen item to FZSchoolTeacherFragment$14, which shares
        // shareEntity as the invite handler last filled it.
        shareDialog = new FZShareDialog(mActivity, new FZSchoolTeacherFragment$14(this));
    }

    /**
     * Each handler created here keeps a reference to this fragment and reads its public fields
     * only when it fires.
     */
    private void initListener() {
        //add class
        mTvAddClass.setOnClickListener(new FZSchoolTeacherFragment$4(this));
        mBtnCreateClassEmpty.setOnClickListener(new FZSchoolTeacherFragment$5(this));

        // firstLoadListener resets the selection to the first class, and onItemClickListener moves
        // it to a tapped class.
        classAdapter.firstLoadListener = new FZSchoolTeacherFragment$6(this);
        classAdapter.onItemClickListener = new FZSchoolTeacherFragment$7(this);

        mRecyclerViewClasses.addOnScrollListener(new FZSchoolTeacherFragment$8(this));

        //task list下拉刷新
        mRecyclerViewTasks.setRefreshListener(new FZSchoolTeacherFragment$9(this));
        //设置
        mTvClassSetting.setOnClickListener(new FZSchoolTeacherFragment$10(this));
        mTvInvideStudent.setOnClickListener(new FZSchoolTeacherFragment$11(this));
        //发布作业
        mTvAddTask.setOnClickListener(new FZSchoolTeacherFragment$12(this));
        //跳作业
        taskAdapter.setOnItemClickListener(new FZSchoolTeacherFragment$13(this));
    }

    @Override
    public void showClasses(List<FZClassBean> classBeans) {
        classAdapter.addClasses(classBeans);
        // After classes arrive, hideRefresh switches between the class content and the empty
        // layout based on the new count.
        hideRefresh();
    }

    @Override
    public void showTasks(List<FZTask> tasks) {
        //task
        taskAdapter.setDatas(tasks);
        // Pull-to-refresh stays enabled only while the adapter holds at least one task; zero tasks
        // disable it.
        if (taskAdapter.getItemCount() <= 0) {
            setRefreshing(false);
        } else {
            setRefreshing(true);
        }
    }

    @Override
    public void showList(boolean isShowList) {
        mRecyclerViewTasks.showList(isShowList);
    }

    @Override
    public void showLoading() {
        mRecyclerViewTasks.showLoading();
    }

    @Override
    public void showEmpty() {
        mLayoutTasksEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefresh() {
        // Zero classes hide the coordinator content and the add-task icon and show the
        // empty-classes layout; any other count does the reverse.
        if (classAdapter.getItemCount() == 0) {
            mCoordinatorLayout.setVisibility(View.GONE);
            mTvAddTask.setVisibility(View.GONE);
            mLayoutClassesEmpty.setVisibility(View.VISIBLE);
        } else {
            mCoordinatorLayout.setVisibility(View.VISIBLE);
            mTvAddTask.setVisibility(View.VISIBLE);
            mLayoutClassesEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopLoading() {
        // Only hides the empty-tasks layout that showEmpty made visible.
        mLayoutTasksEmpty.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Maps to setRefreshEnable, so this turns pull-to-refresh on or off rather than showing or
        // hiding a spinner.
        mRecyclerViewTasks.setRefreshEnable(isRefreshing);
    }

    private void initRecyclerView() {
        // 设置banner
        mBanner.startTurning(3000L);
        //班级
        classAdapter = new FZClassTeacherAdapter(mActivity);
        // The class strip scrolls horizontally and is not reversed.
        mRecyclerViewClasses.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        mRecyclerViewClasses.setAdapter(classAdapter);

        //作业
        taskAdapter = new FZSchoolTeacherFragment$2(this);
        mRecyclerViewTasks.setLayoutManager(new FZSchoolTeacherFragment$3(this, getContext()));
        // Refresh starts enabled; showTasks later turns it on or off from the task count.
        mRecyclerViewTasks.setRefreshEnable(true);
        mRecyclerViewTasks.setAdapter(taskAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // EventBus rejects registering the same subscriber twice, so unregistering here lets the
        // next onCreateView register again.
        EventBus.getDefault().unregister(this);
    }

    public void refreshData() {
        // Returns without doing anything before onCreateView has created the presenter and the
        // class adapter.
        if (mPresenter == null || classAdapter == null) {
            return;
        }
        mPresenter.loadTeacherStatus();
        mPresenter.loadAdvert();
        // Loaded classes are cleared first; the presenter then resets its start index and loads
        // the classes again, in that order.
        if (classAdapter.getItemCount() > 0) {
            classAdapter.clear();
        }
        mPresenter.initStartIndex();
        mPresenter.loadClasses();
    }

    /**
     * Each of the three subscribed event types triggers a full refreshData, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventCreateClass event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventQuitClass event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventTask event) {
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This and the two visibility hooks below only log at error level under the 老师端 tag; none
        // of them reloads data.
        FZLogger.error("老师端", "onResume");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FZLogger.error("老师端", "onHiddenChanged");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FZLogger.error("老师端", "setUserVisibleHint");
    }

    @Override
    public void showAuthStatus(FZTeacherAuthStatus status) {
        // Only stored for the create-class handlers; nothing is redrawn here.
        this.authStatus = status;
    }

    @Override
    public void showAdverts(List<FZAdvertBean> adverts) {
        // Null or empty adverts hide the banner, yet the pages and indicator below are still set
        // with that same list.
        if (adverts != null && adverts.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            for (int i = 0; i < adverts.size(); i++) {
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put("Ad_site", "班级老师首页");
                objectHashMap.put("Ad_name", adverts.get(i).title);
                // Each advert sends one AD_impression event with its zero-based index as a string;
                // e.g. the second advert sends Ad_number "1".
                objectHashMap.put("Ad_number", i + "");
                objectHashMap.put("Ad_id", adverts.get(i).id);
                ClassProviderManager.getInstance().mTrackProvider.track("AD_impression", objectHashMap);
            }
            //配置banner
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mBanner
                    .getLayoutParams();
            // Width is the screen width minus 30 dp, and height keeps a 345:120 ratio. For
            // example, a 1080 px screen at density 3 gives 1080 - 90 = 990 px wide and 990 * 120 /
            // 345 = 344 px high, with the integer division dropping the fraction.
            int width = FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 30);
            int height = width * 120 / 345;
            params.width = width;
            params.height = height;
            mBanner.setLayoutParams(params);
        } else {
            mBanner.setVisibility(View.GONE);
        }
        //设置pager
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new FZSchoolTeacherADVH(mActivity);

            }
        }, adverts);
        mBanner.setPageIndicator(new int[]{R.drawable.child_class_ic_banner_indicator_normal, R.drawable
                .child_class_ic_banner_indicator_selected});
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    /**
     * 切换班级的时候显示班级的基本信息
     * @param index
     */
    public void showClassInfo(int index) {
        // Does nothing with no adapter, a null class list or zero classes; otherwise index must be
        // within the list.
        if (classAdapter != null && classAdapter.classes != null && classAdapter.getItemCount() > 0) {
            // A class whose id is -1 hides the info panel; any other id shows its invite code and
            // current member count.
            if (classAdapter.classes.get(index).id == -1) {
                mLayoutClassInfo.setVisibility(View.GONE);
            } else {
                mLayoutClassInfo.setVisibility(View.VISIBLE);
                mTvClassCode.setText("邀请码：" + classAdapter.classes.get(index).code);
                mTvClassNum.setText("班级人数：" + classAdapter.classes.get(index).cur_num);
            }
        }
    }

    /**
     * Sends one class_teacher_click event with page state, click location and homework state. Any
     * exception from the tracker is swallowed, so a tracking failure cannot break the click
     * handlers that call this.
     */
    public static void trackClassTeacherClick(FZSchoolTeacherFragment fragment, String pageStatus, String clickLocation,
                                              String classHomeworkState) {
        try {
            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
            FZLogger.debug("class_teacher_click");
            objectObjectHashMap.put("page_status", pageStatus);
            objectObjectHashMap.put("click_location", clickLocation);
            objectObjectHashMap.put("class_homework_state", classHomeworkState);
            ClassProviderManager.getInstance().mTrackProvider.track("class_teacher_click",
                    objectObjectHashMap);
        } catch (Exception e) {

        }
    }

    // static accessors used by the listener classes
    public static IBasePresenter getPresenterForClick(FZSchoolTeacherFragment fragment) {
        // All three presenter accessors return the same mPresenter typed as IBasePresenter;
        // callers cast it to FZSchoolTeacherConstract.IPresenter.
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForPullRefresh(FZSchoolTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForRefresh(FZSchoolTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getActivityForClick(FZSchoolTeacherFragment fragment) {
        // All three activity accessors return the same mActivity field.
        return fragment.mActivity;
    }

    public static Activity getActivityForShare(FZSchoolTeacherFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getHostActivity(FZSchoolTeacherFragment fragment) {
        return fragment.mActivity;
    }
}
