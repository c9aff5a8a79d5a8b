/*
 * Sets up a class-task release screen whose header is an FZCheckVideoHeaderVH, with
 * FZPublishDubTaskForClassPresenter as the presenter. The header is created in setupHeader. It
 * refreshes each time the screen resumes and each time an FZEventUpdateTaskCourse event arrives on
 * EventBus. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.eventbus.FZEventUpdateTaskCourse;
import com.fz.childmodule.mclass.ui.publishwork.presenter.FZPublishDubTaskForClassPresenter;
import com.fz.childmodule.mclass.ui.publishwork.vh.FZCheckVideoHeaderVH;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * scene: 老师发布 配音课 作业
 */
public class FZPublishDubTaskForClassActivity extends AbsReleaseTaskActivity {
    /**
     * Stays null until setupHeader runs, so every method that uses it checks for null first.
     */
    public FZCheckVideoHeaderVH courseHeader = null;

    @Override
    public void setupViews() {
        mPresenter = new FZPublishDubTaskForClassPresenter(this, groupId);
    }

    /**
     * onResume and the event handler both use this, so the two refresh the header the same way.
     */
    public void refreshCourseHeader() {
        if (this.courseHeader != null) {
            this.courseHeader.refreshCourses((List) null, 0);
        }
    }

    @Override
    public void setupHeader(ViewGroup headerParent) {
        this.courseHeader = new FZCheckVideoHeaderVH();
        this.courseHeader.bindView(LayoutInflater.from(this.mActivity).inflate(R.layout.child_class_vh_header_check_video, (ViewGroup) null, false));
        this.courseHeader.attachTo(headerParent);
    }

    @Override
    public void showPicBooks(List<String> list) {
        if (this.courseHeader != null) {
            // The list is not drawn here; it is stored on the header as its selected class ids.
            this.courseHeader.selectedClassIds = list;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.courseHeader != null) {
            this.courseHeader.updateSelectCount();
        }
        refreshCourseHeader();
    }

    /**
     * MAIN delivers the event on the UI thread, so the header views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventUpdateTaskCourse event) {
        refreshCourseHeader();
    }
}
