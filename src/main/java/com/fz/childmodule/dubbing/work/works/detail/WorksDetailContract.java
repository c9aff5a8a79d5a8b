package com.fz.childmodule.dubbing.work.works.detail;

import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.mine.service.data.City;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of one tab of the works feed: a paged list of works (WorksFollowEntity rows) that can
 * be liked, deleted, and whose authors can be followed.
 */
public interface WorksDetailContract {

    interface Presenter extends FZListDataContract.Presenter<Object> {
        /**
         * Likes (type 1) or unlikes (type 0) a work.
         */
        void zanWork(int showId, int showUid, int type);

        void follow(WorksFollowEntity entity);

        void follow(String uid);

        void delete(WorksFollowEntity entity);

        /**
         * Stores the city as the user's area; the local-works tab then loads that city's works.
         */
        void updateUserArea(City city);
    }

    interface View extends FZListDataContract.View<Presenter> {
        /**
         * The user's profile changed (e.g. the area): the list is loaded again.
         */
        void onUserInfoUpdated();
    }
}
