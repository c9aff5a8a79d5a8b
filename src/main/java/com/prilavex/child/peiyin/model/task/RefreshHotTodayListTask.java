/*
 * Requests a fresh HomePageContent for a module and id, passing a caller-chosen rand_num to
 * NetInterface.refreshHotCourseList, and delivers it to an optional listener under the task name.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.HomePageContent;
import com.prilavex.child.peiyin.net.NetInterface;

public class RefreshHotTodayListTask extends ProgressTask<HomePageContent> {

    public static final String TASK_NAME = "RefreshHotTodayListTask";
    private int rand_num;
    private String module;
    private int id;
    private OnLoadFinishListener mOnLoadFinishListener;

    public RefreshHotTodayListTask(Context context, String module, int id, int rand_num, OnLoadFinishListener listener) {
        super(context, TASK_NAME);
        // rand_num is stored as supplied; this class never generates it, so repeated refreshes
        // differ only if the caller changes it.
        this.rand_num = rand_num;
        this.module = module;
        this.id = id;
        mOnLoadFinishListener = listener;
    }

    @Override
    protected HomePageContent getData() throws Exception {
        return NetInterface.getInstance().refreshHotCourseList(module, id, rand_num);
    }

    @Override
    protected void onTaskFinishedBase(HomePageContent result) {
        // A null listener drops the result.
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinished(taskName, result);
        }
    }

}
