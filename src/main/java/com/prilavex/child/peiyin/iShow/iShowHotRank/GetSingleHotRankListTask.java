/*
 * Fetches a single rank list for one time type and one area type in the background, then hands it
 * to an ITaskResult callback. call runs the blocking request. On success the list is passed
 * through unchanged, and an exception is reported by calling onSuccess(null), so receivers must
 * treat null as failure.
 */
package com.prilavex.child.peiyin.iShow.iShowHotRank;

import android.app.Activity;

import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

import java.util.List;

public class GetSingleHotRankListTask extends ProgressRoboAsyncTask<List<DubbingArt>> {
    public ITaskResult mTaskResult;
    private int mIshowType;
    private int mAreaType;
    private int mTimeType = 0;

    public interface ITaskResult {
        void onSuccess(List<DubbingArt> showCourses);
    }

    /**
     * The time type given here replaces the field's default of 0, so every instance requests
     * exactly the time type it was built with.
     */
    public GetSingleHotRankListTask(Activity context, ITaskResult taskResult, int ishowType,
                                    int timeType, int areaType) {
        super(context);
        this.mTaskResult = taskResult;
        this.mIshowType = ishowType;
        mTimeType = timeType;
        mAreaType = areaType;
    }

    @Override
    public List<DubbingArt> call() throws Exception {
        List<DubbingArt> courses = NetInterface.getInstance().getRankList(
                context,
                mIshowType,
                mTimeType,
                mAreaType,
                -1,
                0,
                100
        );
        return courses;
    }

    @Override
    public void onSuccess(List<DubbingArt> t) throws Exception {
        super.onSuccess(t);
        if (mTaskResult != null) {
            mTaskResult.onSuccess(t);
        }
    }

    @Override
    protected void onException(Exception e) throws RuntimeException {
        super.onException(e);
        if (mTaskResult != null) {
            // As in the multi-list task, null here means the request failed rather than that there
            // were no results.
            mTaskResult.onSuccess(null);
        }
    }
}
