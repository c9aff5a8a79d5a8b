/*
 * Shows one birthday entry and its comments as a paged list. On a refresh, one request fetches
 * both the detail and the first comment page, and the detail is kept in mDetail. Later pages fetch
 * comments only. Support and cancel change the local count and the local database record, then
 * call the server. Adding and deleting comments act on the comment last passed to
 * setCurSelectComment: they edit the in-memory list, either a top-level entry or a reply inside
 * its parent, and then notify the view.
 */
package refactor.business.main.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.login.LoginManager;
import refactor.business.main.contract.FZBirthDayDetailContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZBirthDayDetail;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.service.db.manager.DbManager;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.ThirdPartyLogger;

import rx.b.h;
import rx.c_2;

/**
 * 生日祝福 presenter
 */
public class FZBirthDayPresenter extends FZListDataPresenter<FZBirthDayDetailContract.BirthDayDetailView, MainModel, Object>
        implements FZBirthDayDetailContract.IPresenter{

    /**
     * Owner id of the birthday entry; it keys every request and the local support record.
     */
    String mUid;
    /**
     * Filled only by the refresh branch of loadData; onSuccess treats a null value as a failed
     * load.
     */
    FZBirthDayDetail mDetail;
    /**
     * The comment chosen in the view. Null means a new comment is top-level. An empty getCommentId
     * means the selection is itself top-level; otherwise it is a reply whose parent id is
     * getCommentId.
     */
    FZIComment mCurSelectComment;

    public FZBirthDayPresenter(FZBirthDayDetailContract.BirthDayDetailView view, String uid){
        super(view, new MainModel());
        mUid = uid;
    }

    @Override
    protected void loadData() {
        // Both branches produce the same comment-list response type, so a single callback below
        // handles refresh and paging.
        c_2<FZResponse<List<FZCommentBase<FZCommentBase>>>> observableToCall = null;
        if(isRefresh()){
            // 刷新时同时获取详情和评论
            observableToCall = c_2.a(
                    ((MainModel)mModel).getBirthDayDetail(mUid)
                    , ((MainModel)mModel).getComments(mUid, mStart, mRows)
                    , new h<FZResponse<FZBirthDayDetail>, FZResponse<List<FZCommentBase<FZCommentBase>>>, FZResponse<List<FZCommentBase<FZCommentBase>>>>(){
                        @Override
                        public FZResponse<List<FZCommentBase<FZCommentBase>>> a(FZResponse<FZBirthDayDetail> detail
                                , FZResponse<List<FZCommentBase<FZCommentBase>>> listFZResponse) {
                            // Keeps the detail as a side effect and passes only the comment
                            // response on to the callback.
                            mDetail = detail.data;
                            return listFZResponse;
                        }
                    });
        }else{
            // A later page fetches comments only and keeps the detail from the last refresh.
            observableToCall = ((MainModel)mModel).getComments(mUid, mStart, mRows);
        }

        mSubscriptions.add(RequestHelper.request(observableToCall,
                new ResponseCallback<FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZCommentBase<FZCommentBase>>> data) {
                        // If no detail has been loaded, the page is reported as a failure with an
                        // empty message, even if comments arrived.
                        if(mDetail == null){
                            fail("");
                        }else{
                            List<Object> dataList = new ArrayList<>();
                            // A refresh with no comments adds one empty FZCommentBase, so the
                            // first page holds a single item and the view is told there are no
                            // comments.
                            if(isRefresh() && (data.data == null || data.data.size() <= 0)){
                                dataList.add(new FZCommentBase());
                                mView.setHasComment(false);
                            }else{
                                // A later page with no comments reaches success with an empty
                                // list.
                                if(data.data != null && data.data.size() > 0) {
                                    mView.setHasComment(true);
                                    dataList.addAll(data.data);
                                }
                            }

                            success(dataList);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        fail(msg);
                    }
                }));
    }

    @Override
    public void suport() {
        // The count and the local record change before the server answers, and nothing in the
        // callback reverts them.
        mDetail.supports++;
        DbManager.getInstance().saveSupport(mUid, "birthday");
        mSubscriptions.add(RequestHelper.request(((MainModel)mModel).supportBirthDay(mUid),
                new ResponseCallback() {
                    @Override
                    public void onFail(String msg) {

                    }
                }));
    }

    @Override
    public void cancleSuport() {
        mDetail.supports--;
        // The local record is removed by owner id, the "birthday" type and the logged-in user's
        // uid.
        DbManager.getInstance().removeSupport(mUid, "birthday",
                LoginManager.getInstance().getUser().uid + "");
        mSubscriptions.add(RequestHelper.request(((MainModel)mModel).cancelSupportBirthDay(mUid),
                new ResponseCallback() {
                    @Override
                    public void onFail(String msg) {

                    }
                }));
    }

    @Override
    public void addComment(String comment) {
        mView.showProgress();
        // The reply target is the selected comment's id, or null for a top-level comment.
        mSubscriptions.add(RequestHelper.request(((MainModel)mModel).addComment(
                mCurSelectComment == null ? null :mCurSelectComment.getId() ,
                    mUid , comment),
                new ResponseCallback<FZResponse<FZCommentBase>>() {
                    @Override
                    public void onSuccess(FZResponse<FZCommentBase> data) {
                        mView.hideProgress();
                        try {
                            // With no selection, the new comment goes to index 0 of the data list.
                            if (mCurSelectComment == null) {
                                getDataList().add(0, data.data);
                            } else {
                                for (Object object : getDataList()) {
                                    if (object instanceof FZIComment) {
                                        FZCommentBase baseComment = (FZCommentBase) object;
                                        // The selection is top-level, so the reply is appended to
                                        // the entry with the same id, creating its reply list if
                                        // needed.
                                        if (TextUtils.isEmpty(mCurSelectComment.getCommentId())) {
                                            if (baseComment.getId().equals(mCurSelectComment.getId())) {
                                                if (baseComment.reply == null) {
                                                    baseComment.reply = new ArrayList<FZCommentBase>();
                                                }
                                                baseComment.reply.add(data.data);
                                            }
                                        } else {
                                            // The selection is a reply, so the new reply is
                                            // appended to the parent whose id equals the
                                            // selection's commentId. Any exception here, such as a
                                            // null reply list, is caught below and only logged.
                                            if (baseComment.getId().equals(mCurSelectComment.getCommentId())) {
                                                baseComment.reply.add(data.data);
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            // The view is notified even after a logged exception, so it redraws
                            // whatever part of the change was applied.
                            ThirdPartyLogger.log(getClass().getSimpleName(), "addComment: " + e.getMessage());
                        }
                        mView.notifyDataChanged();
                    }

                    @Override
                    public void onFail(String msg) {
                        mView.hideProgress();
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void delComment() {
        // Without a selected comment, nothing is sent and no progress is shown.
        if(mCurSelectComment != null){
            mView.showProgress();
            mSubscriptions.add(RequestHelper.request(((MainModel)mModel).deleteComment(
                    mCurSelectComment.getId() , mUid),
                    new ResponseCallback<FZResponse>() {
                        @Override
                        public void onSuccess(FZResponse data) {
                            mView.hideProgress();
                            try {
                                // Top-level is decided the same way as in addComment: an empty
                                // commentId.
                                boolean isTopComment = TextUtils.isEmpty(mCurSelectComment.getCommentId());
                                Iterator<Object> iterator = getDataList().iterator();
                                while (iterator.hasNext()) {
                                    Object object=iterator.next();
                                    if (object instanceof FZIComment) {
                                        FZCommentBase baseComment = (FZCommentBase) object;

                                        if (isTopComment) {
                                            if (baseComment.getId().equals(mCurSelectComment.getId())) {
                                                // Removing through the iterator lets entries be
                                                // dropped while the list is being walked.
                                                iterator.remove();
                                            }
                                        } else {
                                            if (baseComment.getId().equals(mCurSelectComment.getCommentId())) {
                                                // For a reply, only the parent's reply list is
                                                // searched, and the first reply with a matching id
                                                // is removed before the loop stops.
                                                Iterator<FZCommentBase> subComment = baseComment.reply.iterator();
                                                while (subComment.hasNext()) {
                                                    if (subComment.next().getId().equals(mCurSelectComment.getId())) {
                                                        subComment.remove();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                ThirdPartyLogger.log(getClass().getSimpleName(), "delComment: " + e.getMessage());
                            }
                            mView.notifyDataChanged();
                        }

                        @Override
                        public void onFail(String msg) {
                            mView.hideProgress();
                            super.onFail(msg);
                        }
                    }));
        }
    }

    @Override
    public void setCurSelectComment(FZIComment comment) {
        // The selection stays until it is replaced; addComment and delComment both read it.
        mCurSelectComment = comment;
    }

    @Override
    public FZBirthDayDetail getDetail() {
        return mDetail;
    }
}
