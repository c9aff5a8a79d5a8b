/*
 * Finds the student fragment's class list, task list, class info views and empty-state layout in
 * the inflated layout and assigns them to its fields. unbind clears those fields again, and it can
 * be called only once.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description ：班级
 */

public class FZSchoolStudentFragment_ViewBinding implements Unbinder {
    public FZSchoolStudentFragment fragment;

    @UiThread
    public FZSchoolStudentFragment_ViewBinding(FZSchoolStudentFragment fragment, View source) {
        this.fragment = fragment;

        // Each lookup throws right away if the layout lacks the id or the view has another type,
        // so a layout change shows up when binding rather than later.
        fragment.mRecyclerViewClasses = Utils.findRequiredViewAsType(source, R.id.fz_class_recycler, "field 'mRecyclerViewClasses'", RecyclerView.class);
        fragment.mTvAddClass = Utils.findRequiredViewAsType(source, R.id.tv_add_class, "field 'mTvAddClass'", TextView.class);
        fragment.mLayoutClassInfo = Utils.findRequiredViewAsType(source, R.id.layout_class_info, "field 'mLayoutClassInfo'", RelativeLayout.class);
        fragment.mTvClassCode = Utils.findRequiredViewAsType(source, R.id.tv_class_code, "field 'mTvClassCode'", TextView.class);
        fragment.mTvClassSetting = Utils.findRequiredViewAsType(source, R.id.tv_class_setting, "field 'mTvClassSetting'", TextView.class);
        // The task list is a SwipeRefreshRecyclerView, while the class list above is a plain
        // RecyclerView.
        fragment.mRecyclerViewTasks = Utils.findRequiredViewAsType(source, R.id.fz_task_recycler, "field 'mRecyclerViewTasks'", SwipeRefreshRecyclerView.class);
        fragment.mTvInvideStudent = Utils.findRequiredViewAsType(source, R.id.tv_invide_student, "field 'mTvInvideStudent'", TextView.class);
        fragment.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
        // layout_content is still checked for presence and LinearLayout type, but it is kept only
        // in a local variable. No field receives it, so unbind has nothing to clear for it.
        LinearLayout layout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        fragment.mLayoutTasksEmpty = Utils.findRequiredViewAsType(source, R.id.layout_tasks_empty, "field 'mLayoutTasksEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // PatchProxy may take over the call; when it reports support, the fields keep their views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSchoolStudentFragment _fragment = fragment;
        // Clearing fragment first makes any repeated unbind fail here instead of nulling the
        // fields twice.
        if (_fragment == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        // Setting each bound field to null stops the fragment from holding the old views after
        // unbinding.
        _fragment.mRecyclerViewClasses = null;
        _fragment.mTvAddClass = null;
        _fragment.mLayoutClassInfo = null;
        _fragment.mTvClassCode = null;
        _fragment.mTvClassSetting = null;
        _fragment.mRecyclerViewTasks = null;
        _fragment.mTvInvideStudent = null;
        _fragment.mTvClassNum = null;
        _fragment.mLayoutTasksEmpty = null;
    }

    /**
     * Static hook that PatchProxy reads whenever unbind is called.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
