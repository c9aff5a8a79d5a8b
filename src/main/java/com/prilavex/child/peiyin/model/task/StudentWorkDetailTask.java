/*
 * Loads the list of ClazzCourse entries for one task id and user id via
 * NetInterface.getOwnWorkDetail and passes it to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.ClazzCourse;
import com.prilavex.child.peiyin.net.NetInterface;

import java.util.List;

public class StudentWorkDetailTask extends ProgressTask<List<ClazzCourse>> {
    private int task_id;
    private int user_id;
    private OnLoadFinishListener listener;

    public StudentWorkDetailTask(Context context, int task_id, int user_id, OnLoadFinishListener listener) {
        super(context);
        this.task_id = task_id;
        this.user_id = user_id;
        this.listener = listener;
    }

    @Override
    protected List<ClazzCourse> getData() throws Exception {
        return NetInterface.getInstance().getOwnWorkDetail(task_id, user_id);
    }

    @Override
    protected void onTaskFinishedBase(List<ClazzCourse> result) {
        // The tag is the literal "StudentWorkDetailTask", not taskName, since this class passes no
        // name to the base constructor.
        if (listener != null)
            listener.onLoadFinished("StudentWorkDetailTask", result);
    }

}
