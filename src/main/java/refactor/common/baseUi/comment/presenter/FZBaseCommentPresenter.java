/*
 * Builds and maintains one mixed row list for a comment screen: headings, hot comments, newest
 * comments, a load-more row and paged comments, plus the empty marker. It also handles posting
 * text or audio comments and replies, deleting, liking, collecting and subscribing. loadData picks
 * a request based on paging and on whether a particular comment must be located, then rebuilds or
 * extends mDataList, which the view reads through getDataList. mStart tracks normal paging, while
 * mLocationStart tracks a separate fill of the gap between the newest block and a located page
 * through loadLocationMoreData. Every request is added to mSubscriptions, and unsubscribe also
 * cancels a pending audio upload.
 */
package refactor.common.baseUi.comment.presenter;

import android.text.TextUtils;

import com.welvonor.publicutils.KeyUtils;
import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import refactor.business.learn.model.bean.FZSubscribe;
import refactor.business.login.LoginManager;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseBean.FZCollection;
import refactor.common.baseUi.comment.contract.FZBaseCommentContract;
import refactor.common.baseUi.comment.model.CommentModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentEmpty;
import refactor.common.baseUi.comment.model.bean.FZCommentLoadMore;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.common.baseUi.comment.model.bean.FZCommentTitle;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.service.db.dao.DbManager;
import refactor.service.net.ApiManager;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.ThirdPartyLogger;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func3;

/**
 * 统一处理评论逻辑
 */
public abstract class FZBaseCommentPresenter<V extends FZBaseCommentContract.CommentView, M extends CommentModel<D>, D extends FZIComment> extends
        FZBasePresenter implements FZBaseCommentContract.IPresenter {
    protected V mView;
    protected M mModel;

    /**
     * Offset of the next page to request; loadData's success path advances it by the number of
     * comments received, and the located branch may jump it forward.
     */
    int mStart;
    int mRows = 10;
    /**
     * How many newest comments sit above a located page when the located comment is deep in the
     * list.
     */
    int mShowNewRows = 3;

    boolean mHasMore = true;

    /**
     * Target of replies and deletes; when null, addComment posts a new top-level comment and
     * delComment does nothing.
     */
    FZIComment mCurSelectComment;
    /**
     * Holds heterogeneous rows (title, empty, load-more objects and comments), so code that walks
     * it checks instanceof before casting.
     */
    List<Object> mDataList = new ArrayList<>();
    List<D> mHotComments = new ArrayList<>();
    List<D> mNewComments = new ArrayList<>();
    protected FZCommentParamas mParamas = new FZCommentParamas();

    /**
     * Single shared instance, so it can be removed from mDataList by identity once the gap above a
     * located page is filled.
     */
    FZCommentLoadMore mCommentLoadMore = new FZCommentLoadMore("查看更多评论");
    /**
     * Reused object whose title field is rewritten in place whenever the total comment count
     * changes, so the list row updates without being replaced.
     */
    FZCommentTitle mCommentNewTitle = new FZCommentTitle("");

    /**
     * Kept so unsubscribe can cancel the most recent audio upload.
     */
    private String mUploadAudioKey;
    /**
     * Offset for filling the gap between the newest block and the located page; set to
     * mShowNewRows once the three-part located load finishes.
     */
    int mLocationStart;

    public FZBaseCommentPresenter(V view, M model, String locationCommentId, int locationCommentRank) {
        mView = view;
        mModel = model;

        // Registers with the view before any request is made; the location id and rank then steer
        // the first loadData call.
        mView.setPresenter(this);

        mParamas.locationCommentId = locationCommentId;
        mParamas.locationCommentRankRow = locationCommentRank;
    }

    /**
     * With no location id, or for any later page, this is a plain page request. For the first page
     * with a location id, the page holding the located comment is fetched directly when enough
     * comments precede it. Example with mRows 10 and mShowNewRows 3: total 50 and rank 12 give a
     * location start of 38, so the hot comments, the newest 3 and the page 30..39 are requested
     * together.
     */
    void loadData(final int start) {
        Observable<FZResponse<List<D>>> observer;
        if (TextUtils.isEmpty(mParamas.locationCommentId)) {
            observer = getComments(start, mRows);
        } else {
            if (start > 0) {
                observer = getComments(start, mRows);
            } else {
                // A location start below mRows means the comment already falls in the first page,
                // so the plain request below is enough.
                if (mParamas.totalComments > mRows && getLocationCommentStart() >= mRows) {
                    // Small totals are loaded in one request of mRows + mShowNewRows rows instead.
                    // For example, a total of 12 fits within 13 rows.
                    if (mParamas.totalComments <= mRows + mShowNewRows) {
                        observer = getComments(start, mRows + mShowNewRows);
                    } else {
                        // Rounds the location start down to a multiple of mRows, so 38 becomes 30
                        // and the page boundaries match later loadMore calls.
                        mStart = getLocationCommentStart() - getLocationCommentStart() % mRows;

                        observer = Observable.a(mModel.getHotComments(mParamas), getComments(0, mShowNewRows), getComments
                                        (mStart, mRows),
                                new Func3<FZResponse<List<D>>, FZResponse<List<D>>, FZResponse<List<D>>,
                                        FZResponse<List<D>>>() {
                                    @Override
                                    public FZResponse<List<D>> call(FZResponse<List<D>> data1, FZResponse<List<D>>
                                            data2, FZResponse<List<D>> data3) {
                                        // Hot and newest results are stored in fields as a side
                                        // effect; the success callback reads them when it rebuilds
                                        // the first page.
                                        mHotComments.clear();
                                        if (data1.data != null && data1.data.size() > 0) {
                                            querySuport(data1.data);
                                            mHotComments.addAll(data1.data);
                                        }

                                        mNewComments.clear();
                                        if (data2.data != null && data2.data.size() > 0) {
                                            querySuport(data2.data);
                                            mNewComments.addAll(data2.data);
                                        }

                                        // The newest 3 rows are already shown, so filling the gap
                                        // continues from offset 3.
                                        mLocationStart = mShowNewRows;

                                        // Only the located page reaches onSuccess as the comments
                                        // to append.
                                        return data3;
                                    }
                                });
                    }
                } else {
                    observer = getComments(start, mRows);
                }
            }
        }

        mSubscriptions.add(RequestHelper.request(observer, new ResponseCallback<FZResponse<List<D>>>() {
            @Override
            public void onSuccess(FZResponse<List<D>> data) {
                int locationIndex = 0;
                List<D> comments = data.data;
                if (comments != null && comments.size() > 0) {
                    // A first page rebuilds the whole list in this order: an optional hot heading
                    // with the hot comments, the newest title with the total, then the newest
                    // block and the load-more row. The newest block is present only after a
                    // located load, because refresh clears it.
                    if (start <= 0) {
                        mDataList.clear();
                        if (mHotComments != null && mHotComments.size() > 0) {
                            mDataList.add(new FZCommentTitle("热门评论"));
                            mDataList.addAll(mHotComments);
                        }

                        mCommentNewTitle.title = "最新评论(" + mParamas.totalComments + ")";
                        mDataList.add(mCommentNewTitle);

                        if (mNewComments != null && mNewComments.size() > 0) {
                            mDataList.addAll(mNewComments);
                            mDataList.add(mCommentLoadMore);
                        }

                        // Computed before the page is appended, because the position counts from
                        // the current end of mDataList.
                        locationIndex = getLocationCommentPosition(comments);
                    }

                    querySuport(comments);
                    mDataList.addAll(comments);
                    // In located mode mStart already points at the located page, so later loadMore
                    // calls continue after it rather than from zero.
                    mStart += comments.size();
                    // Any non-empty page keeps paging open, even a short one; only an empty later
                    // page ends it.
                    mHasMore = true;
                    mView.setHasMore(true);

                    if (locationIndex > 0) {
                        mView.onRowsUpdated(locationIndex);
                        // Cleared so later pages and refreshes do not try to locate the comment
                        // again.
                        mParamas.locationCommentId = null;
                    }
                } else {
                    if (start > 0) {
                        mHasMore = false;
                        mView.setHasMore(false);
                    } else {
                        // An empty first page replaces everything with a single empty marker,
                        // which addComment's size check later relies on.
                        mDataList.clear();
                        mDataList.add(new FZCommentEmpty());
                        mView.setHasMore(false);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mView.onError();
            }
        }));
    }

    @Override
    public void loadLocationMoreData(final int index) {
        // The first gap request asks for mRows - mShowNewRows rows, 7 with the defaults, so later
        // requests start on multiples of mRows. After that it asks for full pages of mRows.
        mSubscriptions.add(RequestHelper.request(getComments(mLocationStart, mLocationStart <= mShowNewRows ? mRows -
                        mShowNewRows : mRows),
                new ResponseCallback<FZResponse<List<D>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<D>> data) {
                        List<D> comments = data.data;
                        if (comments != null && comments.size() > 0) {
                            mCommentLoadMore.isLoading = false;
                            querySuport(comments);
                            // New rows are inserted before the caller-supplied position minus one,
                            // so the caller's index decides where the gap content lands.
                            mDataList.addAll(index - 1, comments);
                            mLocationStart += comments.size();

                            // Uses the same rounded page start as loadData. With start 30, gap
                            // offsets go 3, 10, 20, 30, and the load-more row is removed once the
                            // offset reaches 30.
                            int start = getLocationCommentStart() - getLocationCommentStart() % mRows;

                            if (mLocationStart >= start) {
                                mDataList.remove(mCommentLoadMore);
                            }

                            mView.setHasMore(mHasMore);
                        } else {
                            // An empty gap response also removes the load-more row, because
                            // nothing more lies between the two blocks.
                            mDataList.remove(mCommentLoadMore);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        mCommentLoadMore.isLoading = false;
                        mView.setHasMore(mHasMore);
                    }
                }));
    }

    /**
     * First-page requests always bring the hot comments too, which are stored in mHotComments
     * while the paged response is passed on. Later pages request only comments.
     */
    private Observable<FZResponse<List<D>>> getComments(int start, int rows) {
        if (start <= 0) {
            return Observable.a(mModel.getHotComments(mParamas), mModel.getComments(mParamas, start, rows), new
                    Func2<FZResponse<List<D>>, FZResponse<List<D>>, FZResponse<List<D>>>() {
                @Override
                public FZResponse<List<D>> call(FZResponse<List<D>> hotCommentRequest, FZResponse<List<D>> allCommentRequest) {
                    // 保存热门评论数据
                    mHotComments.clear();
                    if (hotCommentRequest.data != null && hotCommentRequest.data.size() > 0) {
                        querySuport(hotCommentRequest.data);
                        mHotComments.addAll(hotCommentRequest.data);
                    }

                    return allCommentRequest;
                }
            });
        }

        return mModel.getComments(mParamas, start, rows);
    }

    @Override
    public void setCurSelectComment(FZIComment comment) {
        mCurSelectComment = comment;
    }

    @Override
    public void addComment(String audioPath, final int duration) {
        // Ignores a null or empty path and shows no loading state in that case.
        if (audioPath == null || audioPath.isEmpty()) {
            return;
        }

        mView.showLoading();

        // The key is kept in a field so unsubscribe can cancel this upload.
        mUploadAudioKey = KeyUtils.generateKey(audioPath);
        ApiManager.getInstance().upload(audioPath, LoginManager.getInstance().getUserInfo().upload_token,
                mUploadAudioKey, new ApiManager.UploadCallback() {
                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error + "");
                    }

                    @Override
                    public void onProgress(double progress) {

                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // The upload response JSON is stored as the audio value with its duration.
                        // The text overload is then called with null, which keeps these audio
                        // fields.
                        mParamas.audio = data.toString();
                        mParamas.auidoTimeLen = duration;

                        addComment(null);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void addComment(String content) {
        mView.showLoading();

        // Text clears any audio fields left from an earlier voice comment. Empty text sends the
        // voice-comment label and keeps the audio.
        if (!TextUtils.isEmpty(content)) {
            mParamas.content = content;
            mParamas.audio = null;
            mParamas.auidoTimeLen = 0;
        } else {
            mParamas.content = "语音评论";
        }

        // A selected comment turns the post into a reply to it; otherwise commentId is cleared.
        mParamas.commentId = mCurSelectComment != null ? mCurSelectComment.getId() : null;

        mSubscriptions.add(RequestHelper.request(mModel.addComment(mParamas), new ResponseCallback<FZResponse<D>>() {
            @Override
            public void onSuccess(FZResponse<D> data) {
                mView.hideLoading();

                try {
                    // 非回复状态
                    if (mCurSelectComment == null) {
                        // A new top-level comment raises the total used in the newest title.
                        mParamas.totalComments += 1;

                        // A list of one row holds only the empty marker, or nothing at all, so it
                        // is replaced by a title and the new comment.
                        if (getDataList().size() <= 1) {
                            List<Object> datas = new ArrayList<Object>();
                            datas.add(new FZCommentTitle(String.format(ResUtil.getString(R.string.comment_new),
                                    mParamas.totalComments)));
                            datas.add(data.data);
                            getDataList().clear();
                            getDataList().addAll(datas);
                        } else {
                            if (mHotComments.size() > 0) {
                                // Inserts right after the newest title. With 3 hot comments, the
                                // hot heading is at 0, hot comments at 1 to 3 and the title at 4,
                                // so the new comment goes to 5. Without hot comments the title is
                                // at 0, so it goes to 1.
                                getDataList().add(mHotComments.size() + 2, data.data);
                            } else {
                                getDataList().add(1, data.data);
                            }
                            mCommentNewTitle.title = "最新评论(" + mParamas.totalComments + ")";
                        }
                    } else {
                        for (Object object : getDataList()) {
                            if (!(object instanceof FZIComment)) {
                                continue;
                            }

                            FZCommentBase item = (FZCommentBase) object;
                            // A selected comment with no parent id is top-level and gets the reply
                            // in its own list, created on first use. Otherwise the reply goes to
                            // the parent named by the selected comment's parent id.
                            if (TextUtils.isEmpty(mCurSelectComment.getCommentId())) {
                                if (item.getId().equals(mCurSelectComment.getId())) {
                                    if (item.reply == null) {
                                        item.reply = new ArrayList<>();
                                    }

                                    item.reply.add(data.data);
                                }
                            } else {
                                if (item.getId().equals(mCurSelectComment.getCommentId())) {
                                    item.reply.add(data.data);
                                }
                            }
                        }
                    }

                    // Skipped if patching the list threw, because the exception is logged in the
                    // catch below.
                    mView.onCommentClicked(data.data);
                } catch (Exception e) {
                    ThirdPartyLogger.log(getClass().getSimpleName(), "addFmAudioComment: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                mView.hideLoading();
                super.onFailure(error);
            }
        }));
    }

    @Override
    public void delComment() {
        if (mCurSelectComment == null) {
            return;
        }

        mView.showLoading();

        // The delete request names the selected comment itself.
        mParamas.commentId = mCurSelectComment.getId();

        mSubscriptions.add(RequestHelper.request(mModel.deleteComment(mParamas), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                mView.hideLoading();

                try {
                    // True when the selected comment has no parent id. The comment is then removed
                    // from the list itself and the total drops. Otherwise only its entry in the
                    // parent's reply list is removed.
                    boolean isReply = TextUtils.isEmpty(mCurSelectComment.getCommentId());
                    Iterator<Object> iterator = getDataList().iterator();
                    while (iterator.hasNext()) {
                        Object object = iterator.next();
                        if (!(object instanceof FZIComment)) {
                            continue;
                        }

                        FZCommentBase item = (FZCommentBase) object;
                        if (isReply) {
                            if (item.getId().equals(mCurSelectComment.getId())) {
                                mParamas.totalComments--;
                                iterator.remove();
                            }
                        } else {
                            if (item.getId().equals(mCurSelectComment.getCommentId())) {
                                Iterator reply = item.reply.iterator();
                                while (reply.hasNext()) {
                                    FZCommentBase replyItem = (FZCommentBase) reply.next();
                                    if (replyItem.getId().equals(mCurSelectComment.getId())) {
                                        reply.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    mCommentNewTitle.title = "最新评论(" + mParamas.totalComments + ")";
                } catch (Exception e) {
                    ThirdPartyLogger.log(getClass().getSimpleName(), "delComment: " + e.getMessage());
                }

                // Called even when patching the list threw, so the view always refreshes after a
                // successful delete.
                mView.onCommentDeleted(null);
            }

            @Override
            public void onFailure(String error) {
                mView.hideLoading();
                super.onFailure(error);
            }
        }));
    }

    @Override
    public void suportComment(String id) {
        mParamas.commentId = id;

        // Records the like locally before the request, and the empty callback ignores the result,
        // so the local record stays even if the request fails.
        DbManager.getInstance().addSupport(id, mParamas.dataType);

        mSubscriptions.add(RequestHelper.request(mModel.supportComment(mParamas), new ResponseCallback() {
        }));
    }

    @Override
    public void collect() {
        mSubscriptions.add(RequestHelper.request(mModel.collect(mParamas), new ResponseCallback<FZResponse<FZCollection>>() {
            @Override
            public void onSuccess(FZResponse<FZCollection> data) {
                // The server returns the id as a string; it is kept so delCollect can send it, and
                // it is reset to 0 there.
                mParamas.collect_id = Integer.parseInt(data.data.collect_id);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                mView.onCommentsLoaded();
            }
        }));
    }

    @Override
    public void delCollect() {
        mSubscriptions.add(RequestHelper.request(mModel.deleteCollect(mParamas), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                mParamas.collect_id = 0;
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                mView.onLoadFailed();
            }
        }));
    }

    @Override
    public void addSubscribe() {
        mSubscriptions.add(RequestHelper.request(mModel.subscribe(mParamas), new ResponseCallback<FZResponse<FZSubscribe>>() {
            @Override
            public void onSuccess(FZResponse<FZSubscribe> data) {
                mParamas.subscribe_id = data.data.subscribe_id;

                // Also records the subscription with the tv_eps parameter.
                FZSubscribe.addSubcribe(mParamas.subscribe_id, mParamas.getIntParama("tv_eps"));
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                mView.onSubscribed();
            }
        }));
    }

    @Override
    public void delSubscribe() {
        mSubscriptions.add(RequestHelper.request(mModel.deleteSubscribe(mParamas), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                FZSubscribe.delSubcribe(mParamas.subscribe_id);
                mParamas.subscribe_id = 0;
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                mView.onCollected();
            }
        }));
    }

    @Override
    public void setStart(int start) {
        mStart = start;
    }

    @Override
    public void setRows(int rows) {
        mRows = rows;
    }

    @Override
    public void setShowNewRows(int rows) {
        mShowNewRows = rows;
    }

    @Override
    public List<Object> getDataList() {
        return mDataList;
    }

    @Override
    public void refresh() {
        // Also clears the newest block so the rebuilt first page leaves it out; hot comments are
        // fetched again by getComments.
        mStart = 0;
        mHasMore = true;
        mNewComments.clear();

        loadData(mStart);
    }

    @Override
    public void loadMore() {
        // Continues from mStart, which after a located load already sits past the located page.
        loadData(mStart);
    }

    @Override
    public FZCommentParamas getParamas() {
        return mParamas;
    }

    void querySuport(List<D> list) {
        // Likes are looked up per current user id in string form, using the same data type that
        // suportComment stores under.
        String uid = LoginManager.getInstance().getUserInfo().uid + "";
        for (D item : list) {
            if (item instanceof FZCommentBase) {
                FZCommentBase commentItem = (FZCommentBase) item;
                commentItem.isSupport = DbManager.getInstance().hasSupport(commentItem.id, mParamas.dataType, uid);
                if (commentItem.isSupport) {
                    // Increments the shown count once for each comment this user liked locally, on
                    // top of the count the server returned.
                    commentItem.supports += 1;
                }
            }
        }
    }

    @Override
    public void unsubscribe() {
        // Besides the base unsubscribe, cancels the upload for the last key generated by the audio
        // addComment.
        super.unsubscribe();

        ApiManager.getInstance().cancelUpload(mUploadAudioKey);
    }

    /**
     * Returns 0 when nothing is being located. Otherwise it returns the current list size plus the
     * number of page items before the match, and it flags the match. Example: 9 rows and a match
     * at the fourth item give 12. With no match, the result is the list size plus the page length.
     */
    int getLocationCommentPosition(List<D> list) {
        int index = 0;
        if (!TextUtils.isEmpty(mParamas.locationCommentId)) {
            index = mDataList.size();
            for (D item : list) {
                if (item.getId().equals(mParamas.locationCommentId)) {
                    item.setIsLocationedComment(true);
                    break;
                }

                index++;
            }
        }
        return index;
    }

    /**
     * Offset of the located comment counted from the newest one. For example, total 50 and rank 12
     * give 38.
     */
    int getLocationCommentStart() {
        return mParamas.totalComments - mParamas.locationCommentRankRow;
    }
}
