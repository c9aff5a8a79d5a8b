package com.fz.childdubbing.main;

import android.content.Intent;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.data.bean.MagicCartoonCoupon;
import com.fz.childdubbing.net.MainModel;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.mine.data.javabean.UnreadMessageCount;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.prilavex.child.peiyin.DubbingApplication;

/**
 * Presenter of the main screen: the tab to open, the me tab's unread messages (told to
 * MainFragment by the "action_refresh_mine_tab" broadcast it listens to), and the contest and
 * magic codes MainFragment finds in the clipboard.
 */
public class MainPresenter extends FZBasePresenter implements MainContract.Presenter {
    public static final String ACTION_REFRESH_MINE_TAB = "action_refresh_mine_tab";

    public MainContract.View mView;
    public MainModel mModel;
    public int mDefaultIndex;

    public MainPresenter(MainContract.View view, int defaultIndex) {
        mView = view;
        mDefaultIndex = defaultIndex;
        mModel = new MainModel();
        mView.setPresenter(this);
    }

    @Override
    public int getDefaultIndex() {
        return mDefaultIndex;
    }

    @Override
    public void checkUnReadMsgCount() {
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(false)) {
            sendMineTabRedPoint(false);
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getSystemMsg(),
                new FZNetBaseSubscriber<FZResponse<UnreadMessageCount>>() {
                    @Override
                    public void onSuccess(FZResponse<UnreadMessageCount> response) {
                        super.onSuccess(response);
                        UnreadMessageCount count = response.data;
                        if (count == null) {
                            return;
                        }
                        int total = count.comments + count.fans + count.shares + count.gifts
                                + count.visitors + count.supports + count.group + count.systems;
                        sendMineTabRedPoint(total > 0);
                    }
                }));
    }

    private void sendMineTabRedPoint(boolean show) {
        Intent intent = new Intent(ACTION_REFRESH_MINE_TAB);
        intent.putExtra("show", show);
        DubbingApplication.getApplication().sendBroadcast(intent);
    }

    @Override
    public void checkContestInfo(final String code) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.queryMatches(code),
                new FZNetBaseSubscriber<FZResponse<FZContestQueryResult>>() {
                    @Override
                    public void onSuccess(FZResponse<FZContestQueryResult> response) {
                        super.onSuccess(response);
                        if (response.data != null) {
                            mView.showJoinContestDialog(code, response.data);
                        }
                    }
                }));
    }

    @Override
    public void checkMagicContestInfo(final String code) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.queryMagicCartoon(code),
                new FZNetBaseSubscriber<FZResponse<MagicCartoonCoupon>>() {
                    @Override
                    public void onSuccess(FZResponse<MagicCartoonCoupon> response) {
                        super.onSuccess(response);
                        if (response.data != null) {
                            mView.showMagicDialog(code, response.data);
                        }
                    }
                }));
    }
}
