/*
 * Reports a share event, given a show_id, type and is_done value, to
 * NetInterface.statisticsShareChannels. It shows no progress dialog and makes no use of the reply.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

/**
 * 分享点击率统计
 */
public class StatisticsShareChannelsTask extends ProgressTask<Result> {
    private int show_id;
    private int type;
    private int is_done;

    public StatisticsShareChannelsTask(Context context, int show_id, int type, int is_done) {
        super(context);
        this.show_id = show_id;
        this.type = type;
        this.is_done = is_done;
        setShowProgressDialog(false);
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().statisticsShareChannels(context, show_id, type, is_done);
    }

    /**
     * The Result is ignored, so a failed report is silent to the caller.
     */
    @Override
    protected void onTaskFinishedBase(Result result) {

    }
}
