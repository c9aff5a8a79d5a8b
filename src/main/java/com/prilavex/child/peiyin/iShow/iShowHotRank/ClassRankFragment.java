/*
 * Rank list variant used for the "clazz" tab. It only changes the area type passed to the fetch,
 * to 1.
 */
package com.prilavex.child.peiyin.iShow.iShowHotRank;

import roboguice.util.RoboAsyncTask;

public class ClassRankFragment extends IShowTopRankFragment {

    @Override
    protected RoboAsyncTask<?> getDataTask() {
        return new GetIShowHotRankListTask(getActivity(), this, 1, getTimes(), 1, courseId);
    }
}
