/*
 * Fetches a TalkReportUrl for one teacher id and one cid through the NetInterface singleton, then
 * passes the result, tagged with the base class's taskName, to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.nicetalk.TalkReportUrl;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetTalkReportUrlTask extends ProgressTask<TalkReportUrl> {

    public static final String TASK_NAME = "GetTalkReportUrlTask";
    private int mTchId;
    private long mCid;
    private OnLoadFinishListener mOnLoadFinishListener;

    public GetTalkReportUrlTask(Activity activity, int tch_id, long cid, OnLoadFinishListener listener) {
        super(activity, false, TASK_NAME);

        mTchId = tch_id;
        mCid = cid;
        mOnLoadFinishListener = listener;
    }

    @Override
    protected TalkReportUrl getData() throws Exception {
        // Both ids are fixed at construction, so one instance always requests the same report.
        return NetInterface.getInstance().getTalkReportUrl(mTchId, mCid);
    }

    @Override
    protected void onTaskFinishedBase(TalkReportUrl result) {
        // A null listener is allowed; the result is then dropped.
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinished(taskName, result);
        }
    }

}
