/*
 * Rank list variant used for the "school" tab. It only changes the area type passed to the fetch,
 * to 2.
 */
package com.prilavex.child.peiyin.iShow.iShowHotRank;

import roboguice.util.RoboAsyncTask;

public class SchoolRankFragment extends IShowTopRankFragment {

    @Override
    protected RoboAsyncTask<?> getDataTask() {
        return new GetIShowHotRankListTask(getActivity(), this, 1, getTimes(), 2, courseId);
    }
}
