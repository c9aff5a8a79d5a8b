/*
 * Loads one course for the detail screen and drives the comment list for whichever of its videos
 * is current. subscribe fetches the course and stamps each video with purchase, album, order and
 * paid-access flags. It then picks the starting video, notifies the view, points the shared
 * comment parameters at that video and refreshes. refreshCourseVideo repeats that last step on a
 * video switch, and buyCourseSuc updates purchase flags in place. Read before onCoursePrepared,
 * the course and current video are still null.
 */
package refactor.business.tv.presenter;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.tv.contract.FZTVDetailContract;
import refactor.business.tv.model.FZTVModel;
import refactor.business.tv.model.bean.FZTV;
import refactor.business.tv.model.bean.FZTVVideo;
import refactor.business.tv.model.bean.FZVideoHistory;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.presenter.FZBaseCommentPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZTVDetailPresenter extends
        FZBaseCommentPresenter<FZTVDetailContract.DetailView, FZTVModel, FZCommentBase<FZCommentBase>>
        implements FZTVDetailContract.IPresenter {

    FZTV mCourse;
    List<FZTV> mResCourses = new ArrayList<>();

    /**
     * Values above 0 select that video by id; 0 or less falls back to saved history.
     */
    int mVideoId = 0;
    String mCourseId;
    FZTVVideo mCurCourseVideo;

    public FZTVDetailPresenter(FZTVDetailContract.DetailView view, String courseId, int videoId,
                               String mtag, int mtype) {
        super(view, new FZTVModel(), mtag, mtype);
        mCourseId = courseId;
        mVideoId = videoId;
        mParamas.addOtherParamas("tv_course_id", mCourseId);
        // objectId starts as the requested video id and is replaced by the chosen video's id once
        // the course loads.
        mParamas.objectId = "" + videoId;
    }

    @Override
    public void subscribe() {
        mView.showLoading();
        mSubscriptions.a(RequestHelper.request(mModel.getTVDetail(mCourseId), new
                ResponseCallback<FZResponse<FZTV>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTV> response) {
                        mCourse = response.data;
                        // An offline course the user has not bought goes no further: the offline
                        // text is passed to onCommentAdded, and no current video is chosen.
                        if (mCourse.isOffline() && !mCourse.isBuy()) {
                            mView.onCommentAdded(ResUtil.getString(R.string.content_offline));
                            return;
                        }
                        mParamas.addOtherParamas("tv_eps", mCourse.eps + "");
                        mParamas.subscribable = mCourse.subscribable;
                        mParamas.subscribe_id = mCourse.subscribe_id;
                        mParamas.collect_id = mCourse.collect_id;
                        int index = 0;
                        for (FZTVVideo video : mCourse.videos) {
                            video.is_buy = mCourse.isBuy();
                            video.albumId = mCourseId;
                            // When the course needs no purchase, every non-free video is marked as
                            // audition, so the isNeedBuy flag set below ends false for all of
                            // them.
                            if (!mCourse.isNeedBuy() && !video.isFree()) {
                                video.is_audition = 1;
                            }
                            // This runs after the line above, so a video needs buying only if the
                            // course does and the video is not free; position records the 0-based
                            // order.
                            video.setIsNeedBuy(mCourse.isNeedBuy() && !video.isFree());
                            video.position = index++;
                        }
                        // e.g. mVideoId 7 with video ids "5","7" selects index 1; an unmatched id
                        // selects the first video.
                        if (mVideoId > 0) {
                            mCurCourseVideo = mCourse.videos.get(getPositionByVideoId());
                            mParamas.report_url = mCurCourseVideo.report_url;
                        } else {
                            FZVideoHistory history = FZVideoHistory.queryByAlbumId(mCourseId);
                            // A saved position of 3 for a course that now holds 3 videos is out of
                            // range, so the first video is used; otherwise the saved progress is
                            // restored.
                            if (history != null && history.position < mCourse.videos.size()) {//防止历史记录与新课程落差产生的映射错误
                                mCurCourseVideo = mCourse.videos.get(history.position);
                                mCurCourseVideo.currentDuration = history.currentDuration;
                            } else {
                                mCurCourseVideo = mCourse.videos.get(0);
                            }
                            mParamas.report_url = mCurCourseVideo.report_url;
                        }
                        // The view is told before objectId and totalComments change, and refresh()
                        // then runs with the current video's values.
                        mView.onCoursePrepared();
                        mParamas.objectId = mCurCourseVideo.id;
                        mParamas.totalComments = mCurCourseVideo.comments;
                        refresh();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        mView.showError();
                    }
                }));
    }

    @SuppressWarnings("all")
    int getPositionByVideoId() {
        try {
            int index = 0;
            for (FZTVVideo video : mCourse.videos) {
                if (Integer.parseInt(video.id) == mVideoId) {
                    return index;
                }
                index++;
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public void refreshCourseVideo(FZTVVideo curCourseVideo) {
        mCurCourseVideo = curCourseVideo;
        mParamas.report_url = mCurCourseVideo.report_url;
        // The new video's id, report URL and comment total are set between unsubscribe() and
        // refresh(), so the refresh works on the new video.
        unsubscribe();
        mParamas.objectId = mCurCourseVideo.id;
        mParamas.totalComments = mCurCourseVideo.comments;
        refresh();
    }

    @Override
    public void reportTVViews(String url) {
        mSubscriptions.a(RequestHelper.request(mModel.reportTVViews(mCourseId, url), new
                ResponseCallback<FZResponse>() {
                    @Override
                    public void onFail(String msg) {
                    }
                }));
    }

    @Override
    public void buyCourseSuc() {
        // Sets the course's is_buy to 1 and copies the course's isBuy() result onto every loaded
        // video; no request is sent.
        mCourse.is_buy = 1;
        for (FZTVVideo video : mCourse.videos) {
            video.is_buy = mCourse.isBuy();
        }
    }

    @Override
    public FZTVVideo getCurCourseVideo() {
        return mCurCourseVideo;
    }

    @Override
    public FZTV getCourse() {
        return mCourse;
    }

    @Override
    public List<FZTV> getResCourses() {
        return mResCourses;
    }
}
