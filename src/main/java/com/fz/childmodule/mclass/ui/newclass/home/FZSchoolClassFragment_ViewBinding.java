/*
 * Copies the views of an FZSchoolClassFragment's layout into the fragment's fields and later
 * clears them. The constructor looks up each id in source and writes the typed view straight into
 * a field of target. It must therefore run after the layout is inflated and before the fragment
 * reads those fields. unbind() reverses this for the stored fields and can succeed only once per
 * binding.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolClassFragment_ViewBinding implements Unbinder {
    /**
     * PatchProxy reads this hook in unbind(). When a Robust patch has set it, the patched body can
     * run in place of the code below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the fragment currently bound. It becomes null in unbind(), and that is how a
     * repeated unbind is detected.
     */
    public FZSchoolClassFragment target;

    @UiThread
    public FZSchoolClassFragment_ViewBinding(FZSchoolClassFragment target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is missing from
        // source or the view is not of the given class. A layout that lacks any of these ids
        // therefore fails here rather than later through a null field.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
        target.mTvManagerClass = Utils.findRequiredViewAsType(source, R.id.tv_class_manager, "field 'mTvManagerClass'", TextView.class);
        target.mTvAddTask = Utils.findRequiredViewAsType(source, R.id.tv_add_task, "field 'mTvAddTask'", ImageView.class);
        target.mRecyclerViewTasks = Utils.findRequiredViewAsType(source, R.id.fz_task_recycler, "field 'mRecyclerViewTasks'", SwipeRefreshRecyclerView.class);
        target.mRecyclerViewClasses = Utils.findRequiredViewAsType(source, R.id.fz_class_recycler, "field 'mRecyclerViewClasses'", RecyclerView.class);
        // 以下视图只做存在校验，结果不保存
        RelativeLayout layoutClassInfo = Utils.findRequiredViewAsType(source, R.id.layout_class_info, "field 'mLayoutClassInfo'", RelativeLayout.class);
        TextView tvClassCode =  Utils.findRequiredViewAsType(source, R.id.tv_class_code, "field 'mTvClassCode'", TextView.class);
        target.mTvClassSetting = Utils.findRequiredViewAsType(source, R.id.tv_class_setting, "field 'mTvClassSetting'", TextView.class);
        target.mTvInvideStudent = Utils.findRequiredViewAsType(source, R.id.tv_invide_student, "field 'mTvInvideStudent'", TextView.class);
        TextView tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
        target.mBtnCreateClassEmpty = Utils.findRequiredViewAsType(source, R.id.btn_create_class_empty, "field 'mBtnCreateClassEmpty'", Button.class);
        target.mLayoutClassesEmpty = Utils.findRequiredViewAsType(source, R.id.layout_classes_empty, "field 'mLayoutClassesEmpty'", LinearLayout.class);
        target.mLayoutTasksEmpty = Utils.findRequiredViewAsType(source, R.id.layout_tasks_empty, "field 'mLayoutTasksEmpty'", LinearLayout.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When an installed patch reports isSupported, the patch has handled the call. The
        // original body below is then skipped, including the already-cleared check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSchoolClassFragment target = this.target;
        // target is cleared before the fields are reset, so a second unbind() reaches this check
        // and throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields the constructor assigned are reset. The three views that were checked
        // but not stored hold no reference in the fragment.
        target.mCoordinatorLayout = null;
        target.mBanner = null;
        target.mTvManagerClass = null;
        target.mTvAddTask = null;
        target.mRecyclerViewTasks = null;
        target.mRecyclerViewClasses = null;
        target.mTvClassSetting = null;
        target.mTvInvideStudent = null;
        target.mBtnCreateClassEmpty = null;
        target.mLayoutClassesEmpty = null;
        target.mLayoutTasksEmpty = null;
        target.mTvSubTitle = null;
    }
}
