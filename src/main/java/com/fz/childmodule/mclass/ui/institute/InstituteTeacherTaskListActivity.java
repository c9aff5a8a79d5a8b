/*
 * Hosts the fragment that lists a teacher's click-read course task and connects it to a presenter.
 * onCreate injects the routed extras and registers a receiver that tells the presenter to save and
 * exit when a course is added. It finishes early if the task has no entries. initData rereads the
 * course info and downloads its book, and InstituteTeacherTaskListActivity$2 uses that book to
 * fill in sentence counts and titles. Pages delivered by a later intent go to the presenter, and
 * pressing back returns the presenter's catalogues and pages as the result.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.EventBean;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 老师布置机构课程列表
 */
public class InstituteTeacherTaskListActivity extends FZBaseFragmentActivity {

    @Autowired(name = "key_id")
    public String mTaskId;
    @Autowired(name = "KEY_INS_ID")
    public String mInsId;
    @Autowired(name = "KEY_COURSE_INFO")
    public FZTeacherTaskDetail.FZClickReadInfo mTaskCourseClickInfo;
    @Autowired(name = "KEY_IS_CLICK_READ")
    public boolean mIsClickRead;

    @Autowired(name = "key_page_beans")
    public ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans;

    /**
     * Builds the launch for viewing a task. KEY_IS_CLICK_READ is always true on this path, and the
     * course info travels as an object extra that initData reads back.
     */
    public static OriginJump createJumpIntent(Context context, String id, String insId,
                                              FZTeacherTaskDetail.FZClickReadInfo readBookInfo, String from) {
        return CommonHelper.originJumpWithString(context, InstituteTeacherTaskListActivity.class, "key_jump_from", from)
                .putExtra("key_id", id)
                .putExtra("", insId)
                .putExtra("KEY_IS_CLICK_READ", true)
                .putExtra("KEY_COURSE_INFO", readBookInfo);
    }

    /**
     * Carries only the page list, which is the extra that onNewIntent reads and submits to the
     * presenter.
     */
    public static OriginJump createPagesJumpIntent(Context context,
                                              ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans) {
        return new OriginJump(context, InstituteTeacherTaskListActivity.class)
                .putExtra("key_page_beans",(Serializable) pageBeans);
    }

    public InstituteTeacherTaskListContract.IPresenter presenter;

    public BroadcastReceiver actionReceiver;
    public Intent currentIntent;

    @Override
    public String getTrackName() {
        return "";
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed runs, so the caller receives the current
        // catalogues and pages.
        setResult(Activity.RESULT_OK,
                new Intent()
                        .putExtra("RESULT_TASK_KEY", presenter.getCatalogues())
                        .putExtra("key_page_beans",presenter.getPageBeans()));
        // When FZUtils.isEmptyList reports the page list empty, the activity is treated as
        // deleted. Listeners are told through an EventBus event and a broadcast, and a toast
        // confirms the deletion.
        if (FZUtils.isEmptyList(presenter.getPageBeans())) {
            EventBus.getDefault().post(new EventBean());
            mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
            FZToast.showShortToast(mActivity, "点读活动删除成功");
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注入 arouter 的字段
        ARouter.getInstance().inject(this);
        // Registered before the empty-task check. Because onDestroy unregisters it, it is released
        // even when the activity finishes early below.
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("action.BROADCAST_ADD_COURSE_SUCCESS".equals(intent.getAction())) {
                    presenter.saveAndExit();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.BROADCAST_ADD_COURSE_SUCCESS");
        registerReceiver(actionReceiver, intentFilter);
        hideToolbar();

        // Needs at least one entry in task_lists. Otherwise it shows a toast and finishes without
        // creating a presenter.
        if (mTaskCourseClickInfo == null || mTaskCourseClickInfo.task_lists == null
                || mTaskCourseClickInfo.task_lists.size() <= 0) {
            FZToast.showShortToast(this, "没有活动信息!");
            finish();
            return;
        }
        // mFragment is cast to the contract view, so the fragment from createFragment has to
        // implement InstituteTeacherTaskListContract.IView.
        presenter = new InstituteTeacherTaskListPresenter((InstituteTeacherTaskListContract.IView) mFragment, mTaskId,
                mInsId, mTaskCourseClickInfo);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    @Override
    public Fragment createFragment() {
        return InstituteTeacherTaskListFragment.newInstance();
    }

    public FZMaterialJsonData materialData;

    @Override
    public void initData() {
        super.initData();
        currentIntent = getIntent();
        // Read again with getSerializableExtra, overwriting the injected value, to match how
        // createJumpIntent passes the course info.
        mTaskCourseClickInfo = (FZTeacherTaskDetail.FZClickReadInfo) currentIntent.getSerializableExtra("KEY_COURSE_INFO");
        if (mTaskCourseClickInfo == null) {
            return;
        }
        downloadBookData();
    }

    private void downloadBookData() {
        // Passes the book id and JSON url. The callback dereferences
        // mTaskCourseClickInfo.task_lists and the presenter, so both must be set when the data
        // arrives.
        ClickBookUtils2.getInstance().getBookData(mTaskCourseClickInfo.book_info.id,
                mTaskCourseClickInfo.book_info.json_url, new InstituteTeacherTaskListActivity$2(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see the new extras. Only a non-empty page list is
        // submitted to the presenter.
        if(intent!=null){
            setIntent(intent);
            pageBeans = (ArrayList<FZMaterialJsonData.BookBean.PageBean>) intent.getSerializableExtra("key_page_beans");
            if(pageBeans!=null&&pageBeans.size()>0){
                presenter.submitWithPages(pageBeans);
            }
        }

    }
}
