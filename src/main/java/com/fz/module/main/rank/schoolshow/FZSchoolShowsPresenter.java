package com.fz.module.main.rank.schoolshow;

import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.net.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The dubbing works of one school (show/schoolShow) for the ranking's period, page by page.
 */
public class FZSchoolShowsPresenter extends FZListDataPresenter<FZListDataContract.View, HomeModel, FZICourseVideo> {
    public final String schoolId;
    public final int timeType;

    public FZSchoolShowsPresenter(FZListDataContract.View view, String schoolId, int timeType) {
        super(view, new HomeModel());
        this.schoolId = schoolId;
        this.timeType = timeType;
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(HomeModel.getApi().getSchoolShows(schoolId, timeType, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZHomeWrapper.Course>> response) {
                        handleData(response.data == null ? null : new ArrayList<FZICourseVideo>(response.data));
                    }

                    @Override
                    public void onFail(String message) {
                        onError(message);
                    }
                }));
    }
}
