package com.fz.childmodule.dubbing.work.works.detail;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.work.works.data.WorkNetEntity;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.mine.service.data.City;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of one tab of the works feed ("hot", "area" or "new"): pages the works from
 * show/getShows and turns them into feed rows.
 */
public class WorkDetailPresenter extends FZListDataPresenter<WorksDetailContract.View, DubModel, Object> implements WorksDetailContract.Presenter {

    /**
     * Feed type sent to the server.
     */
    public String type;

    public WorkDetailPresenter(WorksDetailContract.View view, String type) {
        super(view, new DubModel());
        this.type = type;
    }

    private WorksApi worksApi() {
        return DubProviderManager.getInstance().getINetProvider().createApi(WorksApi.class);
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("start", String.valueOf(pageOffset));
        params.put("rows", String.valueOf(pageSize));
        if ("area".equals(type)) {
            params.put("area", DubProviderManager.getInstance().mLoginProvider.getUser().area);
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().getShows(params), new FZNetBaseSubscriber<FZResponse<List<WorkNetEntity>>>() {
            @Override
            public void onSuccess(FZResponse<List<WorkNetEntity>> response) {
                super.onSuccess(response);
                List<Object> rows = new ArrayList<>();
                if (response.data != null) {
                    for (WorkNetEntity work : response.data) {
                        rows.add(WorksFollowEntity.from(work));
                    }
                }
                handleData(rows);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                onError(message);
            }
        }));
    }

    @Override
    public void zanWork(int showId, int showUid, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("show_id", String.valueOf(showId));
        params.put("show_uid", String.valueOf(showUid));
        params.put("type", String.valueOf(type));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().supportShow(params), new FZNetBaseSubscriber<FZResponse>()));
    }

    @Override
    public void follow(WorksFollowEntity entity) {
        if (entity != null) {
            follow(entity.getUid());
        }
    }

    @Override
    public void follow(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", uid);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().addFan(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                // Every row of this author shows the new state.
                for (Object row : dataList) {
                    if (row instanceof WorksFollowEntity && uid.equals(((WorksFollowEntity) row).getUid())
                            && WorkNetEntity.FOLLOW_STATE_FOLLOW_ME.equals(((WorksFollowEntity) row).getFollowState())) {
                        ((WorksFollowEntity) row).setFollowState(WorkNetEntity.FOLLOW_STATE_FOLLOWED);
                    }
                }
            }
        }));
    }

    @Override
    public void delete(final WorksFollowEntity entity) {
        if (entity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("show_id", entity.getShowId());
        mSubscriptions.add(FZNetBaseSubscription.subscribe(worksApi().deleteShow(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                dataList.remove(entity);
                if (dataList.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showList(hasMore);
                }
            }
        }));
    }

    @Override
    public void updateUserArea(final City city) {
        if (city == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("area", String.valueOf(city.id));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().editMember(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                DubProviderManager.getInstance().mLoginProvider.getUser().area = String.valueOf(city.id);
                view.onUserInfoUpdated();
            }
        }));
    }
}
