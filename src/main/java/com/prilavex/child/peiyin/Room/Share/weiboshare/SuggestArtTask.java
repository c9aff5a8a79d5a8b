/*
 * Asks the server, through the NetInterface singleton, to run suggestArt for one art id, and hands
 * the Result, tagged with the task name, to an optional listener.
 */
package com.prilavex.child.peiyin.Room.Share.weiboshare;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class SuggestArtTask extends ProgressTask<Result> {
    private int artId;
    private OnLoadFinishListener finishListener;
    protected SuggestArtTask(Context context, String name,
            OnLoadFinishListener finishListener, int artId) {
        super(context, name);
        this.artId = artId;
        this.finishListener = finishListener;
    }

    @Override
    protected Result getData() throws Exception {
        // artId is fixed at construction, so each task instance targets one art item.
        return NetInterface.getInstance().suggestArt(artId);
    }

    @Override
    protected void onLoadFinished(Result result) {
        // With no listener the result is simply dropped.
        if(finishListener != null) {
            finishListener.OnLoadFinished(taskName, result);
        }
    }

}
