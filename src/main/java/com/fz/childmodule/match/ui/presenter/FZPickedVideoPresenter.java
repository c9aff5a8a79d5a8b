/*
 * Creates or edits a contest and loads an existing contest's details for the contest-create view.
 * The constructor binds the view and presenter to each other. submit picks the create or edit
 * endpoint by whether matchId is empty and records that choice in isEdit, then sends a tracking
 * event and subscribes; the success callback reads isEdit to tell the view which case finished.
 * loadData fetches the detail for matchId and moves the view through its loading, content and
 * error states.
 */
package com.fz.childmodule.match.ui.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.data.javabean.FZContestCreateInfo;
import com.fz.childmodule.match.data.javabean.FZContestEditInfo;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZContestCreateContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class FZPickedVideoPresenter extends FZBasePresenter implements FZContestCreateContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZContestCreateContract.IView view;
    public MatchNetApi netApi;
    public String matchId;
    public String instituteId;
    /**
     * Set by each submit call and read later in that call's success callback; true when matchId
     * was non-empty.
     */
    public boolean isEdit;

    public FZPickedVideoPresenter(FZContestCreateContract.IView view, String matchId, String instituteId) {
        this.view = view;
        // Registers this presenter with the view before any request can run, so the view can call
        // back into it.
        view.setPresenter(this);
        this.netApi = new MatchNetApi();
        this.matchId = matchId;
        this.instituteId = instituteId;
    }

    @Override
    public String getMatchId() {
        return matchId;
    }

    /**
     * Contest id and match id are the same value in this presenter.
     */
    @Override
    public String getContestId() {
        return matchId;
    }

    @Override
    public void saveContest(FZContestCreateInfo createInfo) {
        // Saving takes the same path as submitting, so it also chooses create or edit from
        // matchId.
        submit(createInfo);
    }

    @Override
    public void submit(FZContestCreateInfo createInfo) {
        // When the hot-patch redirect reports the call as handled, the rest of the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{createInfo}, this, changeQuickRedirect, false, 9207, new Class[]{FZContestCreateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        // Overwrites whatever institute id the caller put on createInfo with the one given to the
        // constructor.
        createInfo.mInstituteId = instituteId;
        Observable<FZResponse<Object>> observable;
        // An empty or null matchId means there is no existing contest, so a new one is created;
        // otherwise the contest under matchId is edited.
        if (TextUtils.isEmpty(matchId)) {
            isEdit = false;
            observable = netApi.createContest(createInfo);
        } else {
            isEdit = true;
            observable = netApi.editContest(matchId, createInfo);
        }

        // Example: is_group true, an empty prize_json and certificate_rank 2 give is_grouping "1",
        // is_prize false and is_citation true; is_grouping is a string while the other two are
        // booleans.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("is_grouping", createInfo.is_group ? "1" : "0");
            map.put("is_prize", !TextUtils.isEmpty(createInfo.prize_json));
            map.put("is_citation", createInfo.certificate_rank != 0);
            MatchProviderManager.getInstance().mITrackProvider.track("match_byself", map);
        } catch (Exception e) {
            // tracking failures must not block the submission
        }


        // The progress shown above is hidden on every outcome: success, failure, or a throwable
        // passed to the error consumer, which also shows a toast.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable,
                new FZNetBaseSubscriber<FZResponse<Object>>() {
                    @Override
                    public void onSuccess(FZResponse<Object> fzResponse) {
                        super.onSuccess(fzResponse);
                        view.hideProgress();
                        FZLogger.debug("创建成功");
                        // Reads the field when the callback runs, so it reflects the branch chosen
                        // by the latest submit.
                        if (isEdit) {
                            view.onContestSubmitted();
                        } else {
                            view.onContestCreated();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        FZLogger.debug("创建失败");
                        view.hideProgress();
                    }
                },
                (Consumer<Throwable>) throwable -> {
                    FZToast.showShortToast(view.getContext(), "创建时发生错误");
                    view.hideProgress();
                }));
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // Fetches by matchId, so it only returns a contest when an existing id was given; a
        // failure switches the view to its error state.
        Observable<FZResponse<FZContestEditInfo>> observable = netApi.getContestDetail(matchId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable,
                new FZNetBaseSubscriber<FZResponse<FZContestEditInfo>>() {
                    @Override
                    public void onSuccess(FZResponse<FZContestEditInfo> fzResponse) {
                        super.onSuccess(fzResponse);
                        view.showContent();
                        view.showEditInfo(fzResponse.data);
                    }

                    @Override
                    public void onFail(@Nullable String error) {
                        super.onFail(error);
                        view.showError();
                    }
                }));
    }

}
