/*
 * Loads a paged rank list from one of several requests chosen by mode, and splits each first page
 * into the top three entries kept in rankList and the remaining entries passed to handleData.
 * Callers set grade and timeType through loadRankListPage before the list reloads. For mode 0,
 * loadData first shows the rank cached in the local database, then replaces that cache with the
 * network result. After each first page, topInfo and rankList are updated and an
 * FZEventRefreshRankTop carrying the mode is posted on the default EventBus.
 */
package com.fz.module.main.rank;

import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.event.FZEventRefreshRankTop;
import com.fz.module.main.rank.bean.FZRank;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZRankListPresenter extends FZListDataPresenter<FZRankListContract.IView,FZRankModel,FZRank.RankInfo> implements FZRankListContract.IPresenter {
    /**
     * Header data of the latest first page, from the cache or the network, and passed to
     * view.showTopInfo.
     */
    public FZRank.TopInfo topInfo;

    public int timeType;

    public int grade;

    /**
     * Selects the request in loadData: 0 calls fetchRank with grade and area "-1", 1 calls
     * loadRankTop20, 3 calls fetchRankByTime, and any other value calls fetchRank with grade -1
     * and the user's area.
     */
    public int mode;

    /**
     * First three entries of the latest first page; cleared and refilled on each first page and
     * left untouched by later pages.
     */
    public List<FZRank.RankInfo> rankList = new ArrayList<>();

    public FZRankListPresenter(FZRankListContract.IView view, FZRankModel model, int listType) {
        super(view, model);
        this.mode = listType;
        // Each request asks for 20 rows starting at pageOffset.
        pageSize = 20;
    }


    @Override
    public void subscribe() {
        // Only modes other than 0 show the loading indicator here; mode 0 instead gets the cached
        // list in loadData.
        if (mode != 0) {
            view.showLoading();
        }
    }


    @Override
    public int getPageCount() {
        return timeType;
    }


    /** 按条件查询排行榜
     */
    @Override
    public void loadRankListPage(int grade, int timeType) {
        // Stored before refresh() so that the next loadData sends the new values; grade is only
        // sent in mode 0, and timeType is sent in every mode but 1.
        this.grade = grade;
        this.timeType = timeType;
        refresh();
    }


    @Override
    public void loadRankList(int showId, int showUid, int type) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.loadRankList(showId, showUid, type), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse s) {
                super.onSuccess(s);

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);

            }
        }));
    }


    @Override
    public int getListType() {
        return mode;
    }

    @Override
    public void loadRankByKeyword(String keyword) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.loadRankByKeyword(keyword), new FZNetBaseSubscriber<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> data) {
                super.onSuccess(data);
                // The returned user is saved before the refresh; the area branch of loadData reads
                // its area from ProviderManager.getInstance().getUser().
                ProviderManager.getInstance().mLoginProvider.saveUser(data.data);
                refresh();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));
    }

    @Override
    public void loadData() {
        Observable observable = null;
        if (mode == 0) {
            observable = ((FZRankModel)model).fetchRank(grade,timeType, "-1", pageOffset, pageSize);
        } else if (mode == 1) {
            observable = ((FZRankModel)model).loadRankTop20(pageOffset, pageSize);
        } else if (mode == 3) {
            observable = ((FZRankModel)model).fetchRankByTime(timeType, pageOffset, pageSize);
        } else {
            // Sends grade -1 together with the user's area.
            String area = ProviderManager.getInstance().getUser().area;
            observable = ((FZRankModel) model).fetchRank(-1, timeType, area, pageOffset, pageSize);
        }

        // 先展示本地缓存的榜单
        try {
            // The cache is read only in mode 0, as the single FZRank row written in onSuccess; any
            // exception here is swallowed, so the network request below still runs.
            if (mode == 0) {
                List<FZRank> daoSessionFZBookEntityList = ProviderManager.getDaoSession().getFZRankDao().queryBuilder().build().list();
                if (!daoSessionFZBookEntityList.isEmpty()) {
                    FZRank data = daoSessionFZBookEntityList.get(0);
                    if (data != null) {
                        topInfo = data.top_info;
                        view.showTopInfo(topInfo);
                        rankList.clear();
                        final ArrayList<FZRank.RankInfo> rankInfos = new ArrayList<>();
                        // 前三名放入 rankList，其余作为列表数据
                        if (data != null && data.lists != null && data.lists.size() > 0) {
                            // Example: 25 cached entries put 3 in rankList and pass 22 to
                            // handleData.
                            int i = 0;
                            for (FZRank.RankInfo rankInfo : data.lists) {
                                if (i< 3){
                                    rankList.add(rankInfo);
                                } else {
                                    rankInfos.add(rankInfo);
                                }
                                i = i+1;
                            }
                        }

                        // The cached top three are announced with 0, the only mode that reaches
                        // this branch.
                        EventBus.getDefault().post(new FZEventRefreshRankTop(0));
                        handleData(rankInfos);
                    }
                }
            }
        } catch (Exception e) {

        }

        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZRank>>() {
            @Override
            public void onFail(String error) {
                // Network failures go to the base presenter's onError.
                FZRankListPresenter.this.onError(error);
            }

            @Override
            public void onSuccess(FZResponse<FZRank> data) {
                try {
                    if (mode == 0) {
                        // Deleting before inserting keeps at most one cached FZRank, which the
                        // cache read takes as get(0); any failure here is ignored and the list is
                        // still shown.
                        ProviderManager.daoSession.deleteAll(FZRank.class);
                        ProviderManager.daoSession.insert(data.data);
                    }
                } catch (Exception e) {

                }


                final ArrayList<FZRank.RankInfo> rankInfos = new ArrayList<>();
                // Cleared on every successful response; the field starts true.
                loaded = false;

                // Only the first page is split: a first page with 2 entries puts both in rankList
                // and passes an empty list to handleData.
                if (isFirstPage()) {
                    FZRank info = data.data;
                    // top_info is only read and shown when the first page carries data.
                    if (info != null) {
                        topInfo = info.top_info;
                        view.showTopInfo(topInfo);
                    }
                    rankList.clear();
                    if (info != null && info.lists != null && info.lists.size() > 0) {
                        int i = 0;
                        for (FZRank.RankInfo rankInfo : info.lists) {
                            if (i< 3){
                                rankList.add(rankInfo);
                            } else {
                                rankInfos.add(rankInfo);
                            }
                            i = i+1;

                        }
                    }


                    EventBus.getDefault().post(new FZEventRefreshRankTop(mode));
                } else {
                    // Later pages append every returned entry, with no top-three split and no
                    // event.
                    if (data.data != null) {
                        List<FZRank.RankInfo> list = data.data.lists;
                        if (list != null) {
                            rankInfos.addAll(list);
                        }
                    }
                }

                // Also called with an empty list when the response has no entries.
                handleData(rankInfos);
            }
        }));
    }

    public boolean loaded = true;

}
