package refactor.business.dub.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.welvonor.publicutils.ConfigHelper;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.dub.contract.FZOCourseContract;
import refactor.business.dub.model.CourseModel;
import refactor.business.dub.model.FZCourseCollectCheckBean;
import refactor.business.dub.model.FZCourseDetailBean;
import refactor.business.dub.model.FZCourseDubPeopleBean;
import refactor.business.dub.model.FZOCourseDubRankBean;
import refactor.business.dub.model.FZOCourseRelatedBean;
import refactor.business.login.LoginManager;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.ThirdPartyLogger;
import refactor.thirdParty.copyrightVideo.CopyrightVideo;

public class FZOCoursePresenter extends FZBasePresenter implements FZOCourseContract.IPresenter {

    private long albumId;
    private String courseId;
    private FZCourseDetailBean detailBean;
    /**
     * Entries from loadCourseRank are appended with addAll. getRankBeans returns this same list,
     * so the view sees later additions.
     */
    private List<FZOCourseDubRankBean> rankBeans = new ArrayList<>();
    private int itemIndex = -1;
    private String groupId;
    private String taskId;

    private FZOCourseContract.IView iView;
    private CourseModel model;
    /**
     * The level from the Intent, written over the server's level in success().
     */
    private int level;

    /**
     * Registers itself with the view at once, so the view holds this presenter before initParams
     * or subscribe run.
     */
    public FZOCoursePresenter(FZOCourseContract.IView iView) {
        this.iView = iView;
        this.iView.setPresenter(this);
        model = new CourseModel();
    }

    @Override
    public void collect() {
        // Reads detailBean.album_id, so it needs subscribe's detail request to have succeeded
        // first. On failure the tab goes back to 0; on success it moves to 1.
        mSubscriptions.add(RequestHelper.request(model.collectCourse(courseId, detailBean.album_id + ""), new ResponseCallback<FZResponse>() {

            @Override
            public void onFail(String errCode) {
                super.onFail(errCode);
                iView.showTab(0);
            }

            @Override
            public void onSuccess(FZResponse response) {
                iView.showTab(1);
            }
        }));
    }

    @Override
    public void cancelCollect() {
        // Mirrors collect: a failure restores tab 1 and a success shows tab 0.
        mSubscriptions.add(RequestHelper.request(model.cancelCollectCourse(courseId, detailBean.album_id + ""), new ResponseCallback<FZResponse>() {

            @Override
            public void onFail(String errCode) {
                super.onFail(errCode);
                iView.showTab(1);
            }

            @Override
            public void onSuccess(FZResponse response) {
                iView.showTab(0);
            }
        }));
    }

    @Override
    public void subscribe() {
        iView.showLoading();
        mSubscriptions.add(RequestHelper.request(model.getCourseDetail(courseId), new ResponseCallback<FZResponse<FZCourseDetailBean>>() {

            @Override
            public void onFail(String errCode) {
                // The error goes to showGroupId, which the view shows in its error state.
                iView.showGroupId(errCode);
            }

            @Override
            public void onSuccess(FZResponse<FZCourseDetailBean> response) {
                // A null data field shows the empty state and leaves detailBean unchanged, so none
                // of the follow-up requests run.
                if(response.data != null){
                    detailBean = response.data;
                    if (detailBean.isCpyrightVideo()) {
                        copyrightVideo();
                    } else {
                        success();
                    }
                }
                else {
                    iView.showEmpty();
                }
            }
        }));
    }

    /**
     * Called only after detailBean is set. Both showDetail and updateDetail receive the same
     * object, already carrying the level from the Intent.
     */
    void success() {
        iView.hideLoading();
        detailBean.level = level;
        iView.showDetail(detailBean);
        iView.updateDetail(detailBean);

        // When show_peoples is above 0, rank and dub people load side by side, and related courses
        // follow only from loadCourseRank. When it is 0 or less, the rank spinner stops and
        // related courses load at once.
        if(detailBean.show_peoples > 0){
            loadCourseRank();
            loadCourseFinished();
        }
        else {
            iView.showRankLoading(false);
            loadCourseRelated();
        }

        // The collection state is requested only when LoginChecker reports that no login is
        // needed.
        if(!LoginChecker.needLogin(false)) {
            checkCourseCollect();
        }
    }

    void copyrightVideo() {
        if (detailBean.copyright == 5) {
            CopyrightVideo.getVideoByCourse(detailBean.id + "",
                    ConfigHelper.getInstance().getConfig(IShowDubbingApplication.getInstance()), new CopyrightVideo.CopyrightVideoCallback() {
                        @Override
                        public void onVideo(String video) {
                            // A null or empty URL keeps the server's video; success() runs either
                            // way, so the page still loads.
                            if (!TextUtils.isEmpty(video)) {
                                detailBean.video = video;
                                ThirdPartyLogger.log(FZOCoursePresenter.this.getClass().getSimpleName(),
                                        "TYPE_WAIYANSHE copyrightVideo: " + detailBean.video);
                            }
                            success();
                        }
                    });
        } else if (detailBean.copyright == 6) {
            // Concatenating with "" turns a null bookOriginalId into the text "null".
            CopyrightVideo.getVideoByBook(LoginManager.getInstance().getUser().uid + "", "" + detailBean.bookOriginalId,
                    ConfigHelper.getInstance().getConfig(IShowDubbingApplication.getInstance()),
                    new CopyrightVideo.CopyrightVideoCallback() {
                        @Override
                        public void onVideo(String video) {
                            if (!TextUtils.isEmpty(video)) {
                                detailBean.video = video;
                                ThirdPartyLogger.log(FZOCoursePresenter.this.getClass().getSimpleName(),
                                        "TYPE_WAWAYAYA copyrightVideo: " + detailBean.video);
                            }
                            success();
                        }
                    });
        } else {
            success();
        }
    }

    void loadCourseFinished() {
        // Requests dub people with the fixed arguments 0 and 20. A failure passes null to the
        // view, while a success passes response.data as it is, which may also be null.
        mSubscriptions.add(RequestHelper.request(model.getCourseDubPeople(0, 20, courseId), new ResponseCallback<FZResponse<List<FZCourseDubPeopleBean>>>() {

            @Override
            public void onFail(String errCode) {
                // The cast fixes the parameter type of the null argument.
                iView.showDubPeople((List<FZCourseDubPeopleBean>)null);
            }

            @Override
            public void onSuccess(FZResponse<List<FZCourseDubPeopleBean>> response) {
                iView.showDubPeople(response.data);
            }
        }));
    }

    @Override
    public void loadCourseRelated() {
        // Runs from success() or loadCourseRank with the fixed arguments 0, 20 and 0, and like
        // collect it reads detailBean.album_id.
        mSubscriptions.add(RequestHelper.request(model.getCourseRelated(0, 20, courseId, detailBean.album_id + "", 0), new ResponseCallback<FZResponse<List<FZOCourseRelatedBean>>>() {

            @Override
            public void onFail(String errCode) {
                iView.showRelated((List<FZOCourseRelatedBean>) null);
            }

            @Override
            public void onSuccess(FZResponse<List<FZOCourseRelatedBean>> response) {
                iView.showRelated(response.data);
            }
        }));
    }

    void loadCourseRank() {
        mSubscriptions.add(RequestHelper.request(model.getCourseRank(0, 20, courseId), new ResponseCallback<FZResponse<List<FZOCourseDubRankBean>>>() {

            @Override
            public void onFail(String errCode) {
                // Unlike an empty result, a failure does not go on to load related courses.
                iView.showNoRank();
            }

            @Override
            public void onSuccess(FZResponse<List<FZOCourseDubRankBean>> response) {
                // The size check counts every entry accumulated so far. With 1 or 2 entries,
                // related courses are also loaded; with 3 or more, showCollectState is called and
                // no related list is requested.
                if(response.data != null && response.data.size() > 0) {
                    rankBeans.addAll(response.data);
                    iView.showRankLoading(false);

                    if(rankBeans.size() <= 2) {
                        loadCourseRelated();
                    }
                    else {
                        iView.showCollectState();
                    }
                }
                else {
                    iView.showNoRank();
                    loadCourseRelated();
                }
            }
        }));
    }

    void checkCourseCollect() {
        mSubscriptions.add(RequestHelper.request(model.checkCourseCollect(courseId, detailBean.album_id + ""), new ResponseCallback<FZResponse<FZCourseCollectCheckBean>>() {

            @Override
            public void onFail(String errCode) {

            }

            @Override
            public void onSuccess(FZResponse<FZCourseCollectCheckBean> response) {
                if(response.data != null) {
                    // is_collect, 0 or 1, is used directly as the tab index.
                    iView.showTab(response.data.is_collect);
                }
            }
        }));
    }

    @Override
    public void initParams(Intent intent) {
        // A null Intent leaves every field at its default, so courseId stays null and itemIndex
        // stays -1.
        if(intent == null) return;
        // A missing course id extra gives "0", because the long default 0 is turned into text. Any
        // exception is swallowed, so fields read before it keep their values and the rest keep
        // their defaults.
        try {
            albumId = intent.getLongExtra(FZOCourseActivity.albumIdExtra, 0L);
            itemIndex = intent.getIntExtra(FZOCourseActivity.itemIndexExtra, -1);
            level = intent.getIntExtra(FZOCourseActivity.levelExtra, 0);

            courseId = intent.getLongExtra(FZOCourseActivity.courseIdExtra, 0L) + "";
            groupId = intent.getStringExtra(FZOCourseActivity.groupIdExtra);
            taskId = intent.getStringExtra(FZOCourseActivity.taskIdExtra);
        } catch (Exception e) {
            // 数据转换错误
        }
    }

    @Override
    public FZCourseDetailBean getDetailBean() {
        return detailBean;
    }

    @Override
    public List<FZOCourseDubRankBean> getRankBeans() {
        return rankBeans;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

}
