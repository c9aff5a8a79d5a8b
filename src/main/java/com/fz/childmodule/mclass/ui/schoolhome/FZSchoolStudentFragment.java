/*
 * Drives the student side of the school home screen: a horizontal list of classes on top and a
 * refreshable list of the selected class's tasks below. onCreateView binds views, registers with
 * EventBus, attaches an FZSchoolStudentPresenter, builds both adapters, wires the $1 to $10
 * listener classes and calls reload. Those classes share state through the public fields
 * classAdapter, taskAdapter, selectedIndex and selectedClass. They reach the base fragment's
 * activity and presenter through static accessors. Join, quit and task-complete events each reload
 * the class list, and most methods first skip their body when a Robust patch supports the call.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.eventbus.FZEventCompleteTask;
import com.fz.childmodule.mclass.data.eventbus.FZEventJoinClass;
import com.fz.childmodule.mclass.data.eventbus.FZEventQuitClass;
import com.fz.childmodule.mclass.ui.class_join.ClassJoinActivity;
import com.fz.childmodule.mclass.ui.schoolteacher.FZClassTeacherAdapter;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic type ties mPresenter to IPresenter, but the accessors return IBasePresenter, so
 * every listener casts the result back.
 */
public class FZSchoolStudentFragment extends FZBaseFragment<FZSchoolStudentConstract.IPresenter> implements FZSchoolStudentConstract.IView{
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layout_class_info)
    public RelativeLayout mLayoutClassInfo;
    @BindView(R2.id.recycler_view_classes)
    public RecyclerView mRecyclerViewClasses;
    @BindView(R2.id.tv_add_class)
    public TextView mTvAddClass;
    @BindView(R2.id.tv_class_code)
    public TextView mTvClassCode;
    @BindView(R2.id.tv_class_num)
    public TextView mTvClassNum;
    @BindView(R2.id.tv_class_setting)
    public TextView mTvClassSetting;
    @BindView(R2.id.tv_invide_student)
    public TextView mTvInvideStudent;
    /**
     * The $1 adapter. Listeners notify it after clearing the presenter's tasks, and showTasks
     * replaces its rows.
     */
    public CommonRecyclerAdapter<FZTask> taskAdapter;
    @BindView(R2.id.recycler_view_tasks)
    public SwipeRefreshRecyclerView mRecyclerViewTasks;
    @BindView(R2.id.layout_tasks_empty)
    public LinearLayout mLayoutTasksEmpty;
    /**
     * Set in onCreateView and used in onDestroyView, so onCreateView must have run first.
     */
    public Unbinder unbinder;

    /**
     * Created in initView. Listeners index its classes list with selectedIndex, reload clears it,
     * and showClasses appends to it.
     */
    public FZClassTeacherAdapter classAdapter;
    /**
     * Index into classAdapter.classes for the class whose tasks are shown. The first-load handler
     * sets it to 0 and a class tap sets it to the tapped position; nothing here checks it against
     * the list size.
     */
    public int selectedIndex;
    /**
     * Set by a class tap, or by the settings and invite handlers when exactly one class exists.
     * Those handlers show their toast only when it is non-null.
     */
    public FZClassBean selectedClass;

    // 供监听类访问受保护的成员
    public static Activity hostActivity(FZSchoolStudentFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Used by the first-load, class-tap, refresh and task-click handlers, which cast the result to
     * IPresenter.
     */
    public static IBasePresenter hostPresenter(FZSchoolStudentFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Returns the same mActivity as hostActivity. The task-click handler uses this one, and the
     * add-class, settings and invite handlers use hostActivity.
     */
    public static Activity activityOf(FZSchoolStudentFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Same mPresenter as hostPresenter, and only the class-list scroll handler uses this one.
     */
    public static IBasePresenter presenterOf(FZSchoolStudentFragment fragment) {
        return fragment.mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A patch that supports onCreateView supplies the whole view, skipping binding,
        // registration and setup below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 12108, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.child_class_fragment_school_student, container, false);
        // Binding must precede initView and setListeners, both of which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView. greenrobot EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        // The presenter is set before reload, which returns early while mPresenter is null.
        setPresenter(new FZSchoolStudentPresenter(this));
        // 初始化view
        initView();
        // 设置事件
        setListeners();
        // initView has already created classAdapter by now, and reload also returns early without
        // it.
        reload();
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12110, new Class[0], void.class).isSupported) {
            return;
        }
        classAdapter = new FZClassTeacherAdapter(mActivity);
        // Classes scroll horizontally with a plain LinearLayoutManager. Tasks use the
        // exception-catching manager from $2.
        mRecyclerViewClasses.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewClasses.setAdapter(classAdapter);

        taskAdapter = new FZSchoolStudentFragment$1(this);
        mRecyclerViewTasks.setLayoutManager(new FZSchoolStudentFragment$2(this, getContext()));
        // Refresh starts enabled, and showTasks turns it off again whenever a load leaves the task
        // adapter empty.
        mRecyclerViewTasks.setRefreshEnable(true);
        mRecyclerViewTasks.setAdapter(taskAdapter);
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12111, new Class[0], void.class).isSupported) {
            return;
        }
        mTvAddClass.setOnClickListener(new FZSchoolStudentFragment$3(this));
        // Must run after initView, otherwise the adapter fields assigned here would be null. The
        // listeners keep this fragment and read its public fields when they fire, not when they
        // are created.
        classAdapter.firstLoadListener = new FZSchoolStudentFragment$4(this);
        classAdapter.onItemClickListener = new FZSchoolStudentFragment$5(this);
        mRecyclerViewClasses.addOnScrollListener(new FZSchoolStudentFragment$6(this));
        mRecyclerViewTasks.setRefreshListener(new FZSchoolStudentFragment$7(this));
        mTvClassSetting.setOnClickListener(new FZSchoolStudentFragment$8(this));
        mTvInvideStudent.setOnClickListener(new FZSchoolStudentFragment$9(this));
        taskAdapter.setOnItemClickListener(new FZSchoolStudentFragment$10(this));
    }

    /**
     * 显示选中班级的邀请码和人数
     */
    public void updateClassInfo(final int selectedIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectedIndex)}, this, changeQuickRedirect, false, 12116,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Returns without change while no classes are loaded. Otherwise selectedIndex must be a
        // valid index into classes.
        if (classAdapter == null  || classAdapter.classes == null || classAdapter.getItemCount() <= 0) {
            return;
        }
        // An entry with id -1 hides the invite-code and member-count panel. Any other id shows the
        // panel, with a fixed label prefix followed by the entry's code and cur_num.
        if (classAdapter.classes.get(selectedIndex).id == -1) {
            mLayoutClassInfo.setVisibility(View.GONE);
        } else {
            mLayoutClassInfo.setVisibility(View.VISIBLE);
            CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("邀请码："), classAdapter.classes.get(selectedIndex).code, mTvClassCode);
            CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("班级人数："), classAdapter.classes.get(selectedIndex).cur_num , mTvClassNum);
        }
    }

    /**
     * 页面重新加载
     */
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12112, new Class[0], void.class).isSupported) {
            return;
        }
        // Returns without loading while either the presenter or the adapter is still null.
        if (mPresenter == null || classAdapter == null) {
            return;
        }
        // Existing classes are cleared so the next load starts from an empty list. initStartIndex
        // is called before loadClasses asks for classes.
        if (classAdapter.getItemCount() > 0) {
            classAdapter.clear();
        }
        mPresenter.initStartIndex();
        mPresenter.loadClasses();
    }

    @Override
    public void showList(boolean show) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array; the other
        // boolean methods do the same.
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12118,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        mRecyclerViewTasks.showList(show);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12119, new Class[0], void.class).isSupported) {
            return;
        }
        mRecyclerViewTasks.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12120, new Class[0], void.class).isSupported) {
            return;
        }
        // Only shows the empty layout. hideTasksEmpty is the one place in this class that hides it
        // again.
        mLayoutTasksEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTasksEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12121, new Class[0], void.class).isSupported) {
            return;
        }
        mLayoutTasksEmpty.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12122,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        mRecyclerViewTasks.setRefreshEnable(enable);
    }

    @Override
    public void setClassListVisible(boolean visible) {
        // Unlike the other view methods, this has no patch check, so its body always runs.
        mRecyclerViewClasses.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showClasses(List<FZClassBean> classes) {
        if (PatchProxy.proxy(new Object[]{classes}, this, changeQuickRedirect, false, 12115, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // Non-empty lists are appended. A null or empty list adds nothing and leaves earlier
        // classes in place.
        if (classes != null && classes.size() > 0) {
            classAdapter.addClasses(classes);
        }
        // 没有班级，跳转到添加班级
        if (classAdapter.getItemCount() == 0 && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12123,
                new Class[0], void.class).isSupported) {
            // The jump runs only when the adapter is still empty after appending and no patch
            // supports the extra proxy check. For example, an empty first load opens
            // ClassJoinActivity, while an empty later list after three classes does nothing.
            ClassJoinActivity.createJump(mActivity, getTrackName()).start();
        }

    }

    @Override
    public void showTasks(List<FZTask> tasks) {
        if (PatchProxy.proxy(new Object[]{tasks}, this, changeQuickRedirect, false, 12117, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // setDatas replaces the rows with this list, and refresh is enabled only when at least one
        // task is shown. For example, 0 tasks turn pull-to-refresh off and 3 turn it on.
        taskAdapter.setDatas(tasks);
        if (taskAdapter.getItemCount() <= 0) {
            //没有作业
            setRefreshEnabled(false);
        } else {
            setRefreshEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12109, new Class[0], void.class).isSupported) {
            return;
        }
        // super runs first. Then the ButterKnife views are unbound and the EventBus registration
        // from onCreateView is removed.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12113,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Only logs under TAG, and a visibility change triggers no reload.
        Log.e(TAG, "onHiddenChanged");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12114,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Logs only, and the task and class lists are left as they are.
        Log.e(TAG, "setUserVisibleHint");
    }

    /**
     * Each of the three event handlers runs on the main thread, as ThreadMode.MAIN requires, and
     * rebuilds the class list from empty through reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventJoinClass event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12124,
                new Class[]{FZEventJoinClass.class}, void.class).isSupported) {
            return;
        }
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventQuitClass event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12125,
                new Class[]{FZEventQuitClass.class}, void.class).isSupported) {
            return;
        }
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventCompleteTask event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12126,
                new Class[]{FZEventCompleteTask.class}, void.class).isSupported) {
            return;
        }
        reload();
    }
}
