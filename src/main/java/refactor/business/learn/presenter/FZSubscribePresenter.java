/*
 * Loads a paged list of subscriptions of one type through FZListDataPresenter. For type 2 it also
 * requests recommended videos during a refresh that has none yet. The combining function stores
 * the recommendations as a side effect and passes on only the subscription response, so the
 * callback handles a single response type. On success each item is stamped with the type, bottom
 * lines are adjusted across page boundaries, and the recommendations are shown either in the empty
 * state or after a short final page.
 */
package refactor.business.learn.presenter;

import java.util.ArrayList;
import java.util.List;

import com.prilavex.child.peiyin.R;

import refactor.business.learn.contract.FZSubscribeContract;
import refactor.business.learn.model.SubscribeModel;
import refactor.business.learn.model.bean.FZSubscribe;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.b.h;
import rx.c_2;

public class FZSubscribePresenter extends FZListDataPresenter<FZSubscribeContract.View2, SubscribeModel, FZSubscribe>
        implements FZSubscribeContract.IPresenter {

    /**
     * Defaults to 2, the only type that requests recommendations; the constructor overwrites it.
     */
    public int                 mSubscribeType  = 2;
    /**
     * Recommendations kept across loads. Once this list is non-empty it is not requested again,
     * because only a refresh with it empty triggers the fetch.
     */
    public List<FZICourseVideo> mReComs         = new ArrayList<>();

    public FZSubscribePresenter(FZSubscribeContract.View2 view, int subscribeType) {
        super(view, new SubscribeModel());
        mSubscribeType = subscribeType;
    }

    @Override
    protected void loadData() {
        c_2 fzSubscribeList;
        //是否查询推荐列表
        boolean isQuery;

        // Recommendations are fetched only on a refresh that has none stored, so later refreshes
        // reuse the stored list.
        if (this.isRefresh() && mReComs.isEmpty()) {
            isQuery =  true;
        }else {
            isQuery = false;
        }

        if (isQuery && mSubscribeType == 2) {
            fzSubscribeList = c_2.a(mModel.getSubscribes(mSubscribeType, mStart, mRows),
                                               mModel.getRecommends(0, 6),
                                                    new h<FZResponse<List<FZSubscribe>>, FZResponse<List<FZTV>>, FZResponse<List<FZSubscribe>>>() {
                                                        @Override
                                                        public FZResponse<List<FZSubscribe>> a(FZResponse<List<FZSubscribe>> fzResponse1, FZResponse<List<FZTV>> fzResponse2) {
                                                            if (fzResponse2.data != null && fzResponse2.data.size() > 0) {
                                                                mReComs.clear();
                                                                mReComs.addAll(fzResponse2.data);
                                                                addAuditionTag(mReComs);
                                                            }
                                                            return fzResponse1;
                                                        }
                                                    });
        }else {
            fzSubscribeList = mModel.getSubscribes(mSubscribeType, mStart, mRows);
        }

        mSubscriptions.a(RequestHelper.request(fzSubscribeList,
                new ResponseCallback<FZResponse<List<FZSubscribe>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZSubscribe>> response) {
                        // The last item of the new page hides its bottom line, and every item's
                        // cid is set to the subscription type.
                        if (response.data != null && response.data.size() > 0) {
                            response.data.get(response.data.size() - 1).setShowBottomLine(false);
                            for (FZSubscribe item : response.data) {
                                item.cid = mSubscribeType;
                            }
                        }
                        // When a non-empty page arrives and rows already exist, the current last
                        // row of mDataList gets its bottom line back; this runs before
                        // success(response).
                        if (!mDataList.isEmpty() && response.data != null && response.data.size() > 0) {
                            mDataList.get(mDataList.size() - 1).setShowBottomLine(true);
                        }
                        success(response);
                        // After success, a refresh that leaves no rows shows the recommendations
                        // as the empty state.
                        if (isRefresh() && mDataList.isEmpty()) {
                            mView.showEmptyRecommends(mReComs);
                        }else  if (!mDataList.isEmpty() && ( ( response.data != null && response.data.size() > 0 && response.data.size() < mRows) || (response.data == null || response.data.size() <= 0))) {
                            mView.showData(false);
                            mView.showRecommends(mReComs);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        fail(errorMsg);
                    }
                }));
    }

    @Override
    public int getSubscribeType() {
        return mSubscribeType;
    }

    /**
     * Courses that need purchase get the free-use string resource as their tag; all other courses
     * get an empty tag, which replaces any earlier tag.
     */
    void addAuditionTag(List<FZICourseVideo> courseVideos) {
        for (FZICourseVideo courseVideo : courseVideos) {
            if (courseVideo.isNeedBuy()) {
                courseVideo.setTag(ResUtil.getString(R.string.free_use));
            }else {
                courseVideo.setTag("");
            }
        }
    }
}
