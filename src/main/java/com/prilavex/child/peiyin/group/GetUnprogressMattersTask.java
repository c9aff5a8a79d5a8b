/*
 * Fetches the list of unprocessed matters from the network in a single call with the arguments 0
 * and 1000. onLoadFinished forwards the list to the optional listener only when it is non-null.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.List;

public class GetUnprogressMattersTask extends ProgressTask<List<UnprogressedMatter>>{

    private OnLoadFinishListener finishListener;

    protected GetUnprogressMattersTask(Context context, OnLoadFinishListener finishListener) {
        super(context, "GetUnprogressMattersTask");
        this.finishListener = finishListener;
    }

    @Override
    protected List<UnprogressedMatter> getData() throws Exception {
        List<UnprogressedMatter> unprogressedMatters = NetInterface.getInstance().getUnprogressMatterList(context, 0, 1000);
        return unprogressedMatters;
    }

    @Override
    protected void onLoadFinished(List<UnprogressedMatter> t) {
        // A null list is dropped silently and the listener gets no callback, unlike the account
        // bind task, which forwards null.
        if(t != null) {
            if(finishListener != null){
                finishListener.OnLoadFinished(taskName, t);
            }
        }
    }
}
