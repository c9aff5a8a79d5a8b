/*
 * Fills a selections list in one of two modes fixed by the constructor. Given a video list,
 * loadData emits that list through an Observable, tags the videos that need buying with the view's
 * tag, and appends them all to the data list at once. Given a category id, it requests one page of
 * FZTV items for that category and tags them the same way before calling success. mTag is a string
 * resource chosen by mode and read back through getFreeListenTag.
 */
package refactor.business.tv.presenter;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.tv.contract.FZTVSelectionsContract;
import refactor.business.tv.model.FZTVModel;
import refactor.business.tv.model.bean.FZTV;
import refactor.business.tv.model.bean.FZTVVideo;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.Observable;
import rx.Subscriber;

public class FZTVSelectionsPresenter extends FZListDataPresenter<FZTVSelectionsContract.SelectionsView, FZTVModel, FZICourseVideo> implements FZTVSelectionsContract.IPresenter {
    boolean isIntentByDetail;
    int mCateId;
    ArrayList<FZTVVideo> mVideos = new ArrayList<>();
    String mTag;


    public FZTVSelectionsPresenter(FZTVSelectionsContract.SelectionsView view,int cate) {
        super(view, new FZTVModel());
        mCateId = cate;
        mTag = ResUtil.getString(R.string.test_listening);
    }
    /**
     * The videos are added into mVideos, so later additions or removals in the caller's list do
     * not reach this presenter.
     */
    public FZTVSelectionsPresenter(FZTVSelectionsContract.SelectionsView view,ArrayList<FZTVVideo> list) {
        super(view, new FZTVModel());
        isIntentByDetail = true;
        mVideos.addAll(list);
        mTag = ResUtil.getString(R.string.payment);
    }

    @Override protected void loadData() {
        if(isIntentByDetail){
            mSubscriptions.a(RequestHelper.request(Observable.create(new Observable.OnSubscribe<List<FZTVVideo>>() {

                @Override
                public void call(Subscriber<? super List<FZTVVideo>> subscriber) {
                    // Tags are set on the video objects themselves, so the same instances the
                    // caller holds are changed.
                    for (FZICourseVideo video : mVideos) {
                        if (video.isNeedBuy()) {
                            video.setTag(mView.getTag());
                        }
                    }
                    subscriber.onNext(mVideos);
                    subscriber.onCompleted();
                }
            }), new Subscriber<List<FZTVVideo>>() {
                @Override public void onNext(List<FZTVVideo> ret) {
                    getDataList().addAll(ret);
                    // Everything arrives in one onNext, so the data list gains every video in a
                    // single step before showList(false).
                    mView.showList(false);
                }
                @Override public void onCompleted() {
                }

                @Override public void onError(Throwable e) {

                }
            }));
        }else{
            // The category id is sent as a string, with null and 1 as the second and third
            // arguments, alongside the paging values mStart and mRows.
            mSubscriptions.a(RequestHelper.request(mModel.getTVs(mCateId+"", null, 1, mStart, mRows), new ResponseCallback<FZResponse<List<FZTV>>>() {
                @Override public void onSuccess(FZResponse<List<FZTV>> response) {
                    super.onSuccess(response);
                    List<FZICourseVideo> list = new ArrayList<>();
                    // A null or empty page yields an empty list, which is still passed to success.
                    if(response.data !=null && response.data.size() >0){
                        list.addAll(response.data);
                    }
                    for(FZICourseVideo video:list){
                        if (video.isNeedBuy()){video.setTag(mView.getTag());}
                    }
                    success(list);
                }
                @Override public void onFail(String errorMsg) {
                    fail(errorMsg);
                }
            }));
        }
    }

    @Override public boolean isIntentByDetail() {
        return isIntentByDetail;
    }
    @Override public String getFreeListenTag() {
        return mTag;
    }
}
