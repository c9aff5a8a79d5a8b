/*
 * Loads user search results page by page into a list that the view's adapter shares, and toggles
 * follow state. searchUser asks for mRows rows from offset mStart, appends them and moves mStart
 * forward by the number received. A call made while mStart is 0 clears the list first, which is
 * why initStartIndex must come before a new keyword. A non-empty page also sends a
 * search_results_browse tracking event. follow and unFollow call the server and, on status 1, flip
 * the flag of every listed user with that uid and refresh the view.
 */
package com.fz.childmodule.square.ui.search.result.user;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.ui.search.result.user.bean.SearchUser;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果列表
 *
 */
@Keep
public class SearchResultUserPresenter extends FZBasePresenter implements SearchResultUserConstract.Presenter {
    public SearchResultUserConstract.View mView;
    public SquareModel mModel;
    /**
     * Offset of the next page; after a reset it equals the number of results held.
     */
    public int mStart = 0;
    /**
     * Page size, also the count at which load-more is switched on.
     */
    public int mRows = 20;
    public List<SearchUser> mDataList = new ArrayList<>();
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;
    /**
     * Reused across pages, so each tracking event overwrites the previous entries.
     */
    public Map<String,Object> mMapBrowse = new HashMap<>();


    public SearchResultUserPresenter(SearchResultUserConstract.View view) {
        // Must come before anything uses mITrackProvider or mIPlatformProvider.
        ARouter.getInstance().inject(this);
        mView = view;
        mView.setPresenter(this);
        mModel = new SquareModel();
    }

    @Override
    public List<SearchUser> getDataList() {
        return mDataList;
    }

    @Override
    public void initStartIndex() {
        mStart = 0;
    }

    @Override
    public void searchUser(String keyword) {
        // The list is cleared as soon as the request is sent, before any response arrives.
        if (mStart == 0) {
            mDataList.clear();
        }
        CommonHelper.logInfoConcat("searchUser, keyword == ", keyword, "TAG");
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.searchUser(keyword, mStart, mRows), new FZNetBaseSubscriber<FZResponse<List<SearchUser>>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                mView.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<SearchUser>> response) {
                // Any status other than 1 leaves the view unchanged.
                if (response.status == 1) {
                    if (response.data != null && response.data.size() > 0) {
                        mDataList.addAll(response.data);
                        // For example, mStart 20 plus a page of 20 gives 40 for the next request.
                        mStart += response.data.size();
                        // Load-more is enabled once at least mRows items are held. For
                        // example, with mRows 20, one full page of 20 gives true.
                        boolean isShowList = mDataList.size() >= mRows;
                        mView.showList(isShowList);
                        // The list is already shown here, so an exception while building or
                        // sending the tracking event is only printed.
                        try {
                            mMapBrowse.put("search_key_word",keyword);
                            // Falls back to the given default when no search type was stored.
                            String searchType = (String) SquareSPUtil.get(mIPlatformProvider.getApplication(), "search_word_type","自定义搜索词");
                            mMapBrowse.put("search_word_type",searchType);
                            mMapBrowse.put("search_type","用户");
                            if(mDataList.size() > 0){
                                mMapBrowse.put("search_return_user",1);
                            }else{
                                mMapBrowse.put("search_return_user",0);
                            }

                            mITrackProvider.track("search_results_browse",mMapBrowse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An empty page shows the empty state when nothing is held; otherwise it
                        // keeps the list, turns off load-more and reports that there is no more.
                        if (mDataList.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showList(false);
                            mView.hasNoMore();
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void follow(String uid) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.followUser(uid), new FZNetBaseSubscriber<FZResponse<List<SearchUser>>>() {
            @Override
            public void onFail(String msg) {
                // A failed call changes neither the data nor the view.
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<List<SearchUser>> response) {
                if (response.status == 1) {
                    changeFollowStatus(uid);
                }
            }
        }));
    }

    @Override
    public void unFollow(String uid) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.unFollowUser(uid), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (response.status == 1) {
                    changeFollowStatus(uid);
                }
            }
        }));
    }

    private void changeFollowStatus(String uid){
        for (SearchUser data : mDataList) {
            if (uid.equals(String.valueOf(data.uid))) {
                // With values 0 and 1, 1 minus the value swaps them. Every entry with a matching
                // uid is flipped, not only the first one.
                data.is_following = 1 - data.is_following;
            }
        }
        mView.updateList();
    }
}
