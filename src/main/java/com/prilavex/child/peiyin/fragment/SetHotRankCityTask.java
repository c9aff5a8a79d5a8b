/*
 * A progress task that sends the chosen city id to NetInterface.setCity in getData and passes the
 * returned Result, tagged with the task's name, to the listener in onLoadFinished.
 */
package com.prilavex.child.peiyin.fragment;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class SetHotRankCityTask extends ProgressTask<Result> {
    private int cityId;
    private OnLoadFinishListener finishListener;
    /**
     * Protected, so only code in this package or a subclass can create it.
     */
    protected SetHotRankCityTask(Context context, int cityId, OnLoadFinishListener finishListener) {
        super(context, "SetHotRankCityTask");
        this.cityId = cityId;
        this.finishListener = finishListener;
    }


    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().setCity(cityId);
    }

    @Override
    protected void onLoadFinished(Result result) {
        // With no listener the result is dropped.
        if (finishListener != null)
            finishListener.OnLoadFinished(taskName, result);
    }
}
