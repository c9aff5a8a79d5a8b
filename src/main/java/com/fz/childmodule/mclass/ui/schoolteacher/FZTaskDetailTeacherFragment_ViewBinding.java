/*
 * Binds eleven views of an FZTaskDetailTeacherFragment to its fields from a root view, and later
 * releases them. The constructor looks up each id and assigns the typed view. unbind first clears
 * the back reference and then nulls every field, so the fragment no longer holds the view tree.
 * Each binding can be unbound only once.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZTaskDetailTeacherFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZTaskDetailTeacherFragment fragment;

    @UiThread
    public FZTaskDetailTeacherFragment_ViewBinding(FZTaskDetailTeacherFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        fragment.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        fragment.mTvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'mTvFinishNum'", TextView.class);
        fragment.mTvClassAverage = Utils.findRequiredViewAsType(source, R.id.tv_class_average, "field 'mTvClassAverage'", TextView.class);
        fragment.mTvErrorWordMore = Utils.findRequiredViewAsType(source, R.id.tv_error_word_more, "field 'mTvErrorWordMore'", TextView.class);
        fragment.mRecyclerError = Utils.findRequiredViewAsType(source, R.id.recycler_error, "field 'mRecyclerError'", RecyclerView.class);
        fragment.mTvSelectClassStar = Utils.findRequiredViewAsType(source, R.id.select_class_start, "field 'mTvSelectClassStar'", TextView.class);
        fragment.mRecyclerStudent = Utils.findRequiredViewAsType(source, R.id.recycler_student, "field 'mRecyclerStudent'", RecyclerView.class);
        fragment.mTvSendReport = Utils.findRequiredViewAsType(source, R.id.tv_send_report, "field 'mTvSendReport'", TextView.class);
        fragment.mLayoutErrorWords = Utils.findRequiredViewAsType(source, R.id.layout_error_words, "field 'mLayoutErrorWords'", LinearLayout.class);
        fragment.mProgressFinish = Utils.findRequiredViewAsType(source, R.id.progress_finish, "field 'mProgressFinish'", CircularSeekBar.class);
        fragment.mProgressAvarage = Utils.findRequiredViewAsType(source, R.id.progress_avarage, "field 'mProgressAvarage'", CircularSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12486, new Class[0], Void.TYPE).isSupported) return;

        FZTaskDetailTeacherFragment fragment = this.fragment;
        // A second unbind fails here, because the first one already set fragment to null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        // The back reference is cleared before the fields, so the binding no longer keeps the
        // fragment reachable.
        this.fragment = null;

        fragment.mTvEndTime = null;
        fragment.mTvFinishNum = null;
        fragment.mTvClassAverage = null;
        fragment.mTvErrorWordMore = null;
        fragment.mRecyclerError = null;
        fragment.mTvSelectClassStar = null;
        fragment.mRecyclerStudent = null;
        fragment.mTvSendReport = null;
        fragment.mLayoutErrorWords = null;
        fragment.mProgressFinish = null;
        fragment.mProgressAvarage = null;
    }
}
