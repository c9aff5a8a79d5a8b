/*
 * Fetches one rank list per time type in the background and returns them in a SparseArray keyed by
 * that time type. call makes one blocking network request per entry of the time list, in list
 * order. onSuccess and onException both forward to the ITaskResult callback, and a failure is
 * reported as onSuccess(null), so receivers must treat a null result as no data.
 */
package com.prilavex.child.peiyin.iShow.iShowHotRank;

import android.app.Activity;
import android.util.SparseArray;

import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

import java.util.List;

public class GetIShowHotRankListTask extends ProgressRoboAsyncTask<SparseArray<List<DubbingArt>>> {

    public ITaskResult mTaskResult;
    private int mIshowType;
    private int mAreaType;
    /**
     * call iterates this list directly, so it must not be null; an empty list yields an empty
     * SparseArray with no requests made.
     */
    private List<Integer> mTimeType = null;
    private long courseId;

    public interface ITaskResult {
        void onSuccess(SparseArray<List<DubbingArt>> showCourses);
    }

    GetIShowHotRankListTask(Activity context, ITaskResult taskResult, int ishowType,
                            List<Integer> timeType, int areaType, long courseId) {
        super(context);
        this.mTaskResult = taskResult;
        this.mIshowType = ishowType;
        this.mTimeType = timeType;
        this.mAreaType = areaType;
        this.courseId = courseId;
    }

    @Override
    public SparseArray<List<DubbingArt>> call() throws Exception {
        SparseArray<List<DubbingArt>> sCourse = new SparseArray<>();
        // Each time type gets its own request. For example [1, 2, 3] makes three calls stored
        // under keys 1, 2 and 3. A duplicate value overwrites the earlier entry for that key.
        for (int i : mTimeType) {
            List<DubbingArt> courses = NetInterface.getInstance().
                    getIshowRankList(
                            context,
                            mIshowType,
                            i,
                            mAreaType,
                            courseId,
                            0,
                            100
                    );
            sCourse.put(i, courses);
        }
        return sCourse;
    }

    @Override
    public void onSuccess(SparseArray<List<DubbingArt>> t) throws Exception {
        super.onSuccess(t);
        if (mTaskResult != null) {
            mTaskResult.onSuccess(t);
        }
    }

    @Override
    protected void onException(Exception e) throws RuntimeException {
        super.onException(e);
        if (mTaskResult != null) {
            // The failure goes through the success callback with null. IShowTopRankFragment treats
            // that null as "show the no-data view".
            mTaskResult.onSuccess(null);
        }
    }
}
