/*
 * Background task that fetches the Ishow home page data and hands it to an ITaskResult. It runs
 * through ProgressRoboAsyncTask's call() and onSuccess.
 */
package com.prilavex.child.peiyin.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.IshowHomePageData;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

public class GetIshowHomeTask extends ProgressRoboAsyncTask<IshowHomePageData> {
    private ITaskResult mTaskResult;

    public GetIshowHomeTask(Activity context,ITaskResult taskResult) {
        super(context);
        mTaskResult = taskResult;
    }

    @Override
    public IshowHomePageData call() throws Exception {
        // Throws up to the base class on failure, so the callback below is reached only for a
        // completed call.
        return NetInterface.getInstance().getIshowHomePage(context);
    }

    @Override
    public void onSuccess(IshowHomePageData t) throws Exception {
        // The base class runs its own success handling first, then the caller is notified if one
        // was supplied.
        super.onSuccess(t);
        if(mTaskResult != null){
            mTaskResult.onSuccess(t);
        }
    }

    public interface ITaskResult{
        void onSuccess(IshowHomePageData homePageData);
    }
}
