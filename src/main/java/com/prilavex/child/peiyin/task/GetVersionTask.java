/*
 * Background task that asks the server for the current app version and passes the Version to an
 * ITaskResult.
 */
package com.prilavex.child.peiyin.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.Version;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

public class GetVersionTask extends ProgressRoboAsyncTask<Version> {
    /**
     * Stored from the constructor; the code shown never reads it, because call() uses no context.
     */
    private Activity mContext;
    private ITaskResult mTaskResult;

    public GetVersionTask(Activity context,ITaskResult taskResult) {
        super(context);
        mContext = context;
        mTaskResult = taskResult;
    }

    @Override
    public Version call() throws Exception {
        // Failures propagate to ProgressRoboAsyncTask, so onSuccess runs only after the request
        // completes.
        return NetInterface.getInstance().getVersion();
    }

    @Override
    public void onSuccess(Version t) throws Exception {
        // Base success handling first, then the optional listener.
        super.onSuccess(t);
        if(mTaskResult != null){
            mTaskResult.onSuccess(t);
        }
    }

    public interface ITaskResult{
        void onSuccess(Version version);
    }
}
