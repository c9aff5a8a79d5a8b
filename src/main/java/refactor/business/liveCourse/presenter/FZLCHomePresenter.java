/*
 * Loads and presents the live-course lesson list for a home screen. subscribe shows loading and
 * checks login; on success getUserInfo stores the user and calls loadData. loadData first reports
 * a first-time visit to the server when needed, then calls getListLessons. handleAllLessons turns
 * the lesson data into date groups for the user's current level, clearEmptyLesson removes empty
 * groups, and one lesson is selected, preferring the id given to the constructor. After that step
 * mDatas holds only FZLessonWrapper objects, which getDatas, changeLessonStatus and
 * handleSubscribeLessons rely on when they cast. mLiBuLessons keeps the raw server beans that
 * joinLesson and getListBean look up by lesson id.
 */
package refactor.business.liveCourse.presenter;

import android.text.TextUtils;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.BusinessManager;
import refactor.business.liveCourse.contract.FZLCHomeContract;
import refactor.business.liveCourse.model.LiveCourseJoinHelper;
import refactor.business.liveCourse.model.LiveCourseModel;
import refactor.business.liveCourse.model.bean.FZCourseList;
import refactor.business.liveCourse.model.bean.FZLCLesson;
import refactor.business.liveCourse.model.bean.FZLCLessonStatus;
import refactor.business.liveCourse.model.bean.FZLCLevelChoose;
import refactor.business.liveCourse.model.bean.FZLCPay;
import refactor.business.liveCourse.model.bean.FZLCRank;
import refactor.business.liveCourse.model.bean.FZLCTitle;
import refactor.business.liveCourse.model.bean.FZLessonWrapper;
import refactor.business.login.LoginManager;
import refactor.common.utils.DateUtil2;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.ThirdPartyLogger;

public class FZLCHomePresenter extends FZBasePresenter implements FZLCHomeContract.IPresenter, LiveCourseJoinHelper.JoinListener {
    FZLCHomeContract.HomeView mView;
    LiveCourseModel mModel;
    /**
     * Raw lesson beans in server order, with an empty bean added for each date title, so it lines
     * up with the flat title-and-lesson list that handleAllLessons builds before grouping.
     */
    List<FZCourseList.DataBean> mLiBuLessons = new ArrayList<>();
    /**
     * Display data: titles and lessons only while handleAllLessons runs, FZLessonWrapper groups
     * after it.
     */
    List<Object> mDatas = new ArrayList<>();
    FZLCPay mPackages;
    FZLCLesson mSelectedLesson;
    FZLCPay.Package mPackage;
    /**
     * Lesson to preselect; 0 or below means none was requested.
     */
    int mLessonId;
    /**
     * Index of the requested lesson in the flat title-and-lesson list built by handleAllLessons.
     */
    int mSelectedLessonPosition;
    boolean mHasLessons;
    /**
     * Level markers. The cached current level is matched against them with contains. A lesson
     * whose show_stage is contained in level1 goes to the level1 group; every other lesson goes to
     * the level2 group.
     */
    String level1 = "L1";
    String level2 ="stage7-10";
    public FZLCHomePresenter(FZLCHomeContract.HomeView view, int lessonId) {
        mView = view;
        mModel = new LiveCourseModel();
        mView.setPresenter(this);
        mLessonId = lessonId;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        // The user record is fetched only once the login check reports ready; an error just shows
        // its message.
        LiveCourseJoinHelper.checkLogin(new LiveCourseJoinHelper.JoinCallback() {
            @Override
            public void onReady() {
                getUserInfo();
            }

            @Override
            public void onError(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void selectLesson(FZLCLesson lesson) {
        mSelectedLesson = lesson;
        // Marks the given lesson as selected, then gives the view the single lesson and asks it to
        // redraw the list.
        lesson.isSelected = true;
        mView.showLesson(lesson);
        mView.showLessons();
    }

    void getUserInfo() {
        mSubscriptions.add(RequestHelper.request(mModel.getUserInfo(),
                new ResponseCallback<FZResponse<User>>() {
                    @Override
                    public void onSuccess(FZResponse<User> userFZResponse) {
                        if (userFZResponse.data != null) {
                            LoginManager.getInstance().saveUser(userFZResponse.data);
                            mView.showJoined();
                            loadData(userFZResponse.data);
                        } else {
                            // A response without a user shows an empty toast, and the lesson list
                            // is not loaded.
                            mView.showToast("");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        mView.showToast(error);
                    }
                }));
    }

    @Override
    public void subscribeLesson() {
        mView.showProgress();
        // Subscribes to the currently selected lesson; on success that lesson is flagged
        // subscribed and redrawn without reloading the list.
        final FZLCLesson lesson = mSelectedLesson;
        mSubscriptions.add(RequestHelper.request(mModel.subscribeLesson("" + lesson.lesson_id), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse fzResponse) {
                mView.hideProgress();
                mSelectedLesson.isSubscribed = true;
                mView.showLesson(mSelectedLesson);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                mView.hideProgress();
            }
        }));
    }

    @Override
    public void joinLesson() {
        mView.showProgress();
        // Lesson ids are strings in the raw beans and ints in FZLCLesson, so the int is turned
        // into a string for the match. Each matching bean is passed to LiveCourseJoinHelper with
        // this presenter as listener, and its callbacks hide the progress shown here.
        for (FZCourseList.DataBean bean : mLiBuLessons) {
            if (("" + mSelectedLesson.lesson_id).equals(bean.lesson_id)) {
                LiveCourseJoinHelper.join(IShowDubbingApplication.getInstance().getCurActivity(), bean,this);
            }
        }
    }

    void loadData(User user) {
        // First-time users are reported to the server before the list loads. On success, both
        // BusinessManager flags that getListLessons reads for its one-time prompts are cleared,
        // and the user record is reloaded.
        if (user.isLibuFirst()) {
            mSubscriptions.add(RequestHelper.request(mModel.getLibuFirst(), new ResponseCallback<FZResponse>() {
                @Override
                public void onSuccess(FZResponse fzResponse) {
                    getListLessons(false);
                    BusinessManager.getInstance().setFirstEnter(false);
                    BusinessManager.getInstance().setLevelChosen(false);
                    refreshVip();
                }

                @Override
                public void onFail(String error) {
                    mView.showToast(error);
                }
            }));
        } else {
            //请求所有的理部课程
            getListLessons(false);
        }
    }

    @Override
    public void getListLessons(final boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        mSubscriptions.add(RequestHelper.request(mModel.getLessons(), new ResponseCallback<FZResponse<List<FZCourseList.DataBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZCourseList.DataBean>> data) {
                super.onSuccess(data);
                if (showProgress) {
                    mView.hideProgress();
                }
                // Regroups the list and then drops date groups with no lessons, so every remaining
                // group has a first lesson for the get(0) below.
                handleAllLessons(data.data);
                clearEmptyLesson();
                if(mDatas.size() == 0){
                    mView.showStatus();
                }else{
                    // The default selection is the first lesson of the first group. Any lesson
                    // whose id equals a positive mLessonId replaces it, and the last match wins
                    // when ids repeat.
                    FZLessonWrapper wrapper = (FZLessonWrapper) mDatas.get(0);
                    FZLCLesson target = wrapper.lessons.get(0);
                    for (Object o : mDatas) {
                        for (FZLCLesson lessonTmp : ((FZLessonWrapper) o).lessons) {
                            if (mLessonId > 0 && lessonTmp.lesson_id == mLessonId) {
                                target = lessonTmp;
                            }
                        }
                    }
                    selectLesson(target);
                }

                // While the first-entry flag is false, the empty prompt is shown once and the flag
                // is set. Otherwise, if no level has been chosen yet, the level is set to L1, the
                // subscribed prompt is shown and the level is marked as chosen. Each prompt
                // therefore appears once until the flags are cleared again.
                if(!BusinessManager.getInstance().isFirstEnter()){
                    mView.showEmpty();
                    BusinessManager.getInstance().setFirstEnter(true);
                }else {
                    if(BusinessManager.getInstance().isLevelChosen()){

                    }else{
                        BusinessManager.getInstance().setCurrentLevel("L1");
                        mView.showSubscribed();
                        BusinessManager.getInstance().setLevelChosen(true);
                    }
                }
                mView.hideLoading();

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                if (showProgress) {
                    mView.hideProgress();
                }
                mView.showToast(error);
            }
        }));
    }

    @Override
    public void onJoinSuccess() {
        mView.hideProgress();
    }

    @Override
    public void onJoinError(String msg) {
        mView.hideProgress();
    }

    @Override
    public List<Object> getDatas() {
        return mDatas;
    }

    @Override
    public void changeLessonStatus(FZLCLessonStatus lesson) {
        if (lesson != null) {
            for (Object obj : mDatas) {
                FZLessonWrapper wrapper = (FZLessonWrapper) obj;
                for (FZLCLesson lessonTmp : wrapper.lessons) {
                    ThirdPartyLogger.log(getClass().getSimpleName(), "changeLessonStatus: " + lessonTmp.lesson_id + "  " + lesson.getLessonId());
                    if (lessonTmp.lesson_id == lesson.getLessonId()) {
                        lessonTmp.status = lesson.getStatus();
                        if(lessonTmp.lesson_id == getCurLesson().lesson_id){
                            ThirdPartyLogger.log(getClass().getSimpleName(), "changeLessonStatus: " + lessonTmp.status + "  " + lesson.getStatus());
                            mView.showLesson(lessonTmp);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void chooseLevel(int level) {
        mSubscriptions.add(RequestHelper.request(mModel.getLevels(level), new ResponseCallback<FZResponse<List<FZLCLevelChoose>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZLCLevelChoose>> response) {
                super.onSuccess(response);
                mView.showLevels(response.data);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));

    }

    @Override
    public void getTotalStars(int type, String lesson_id) {
        mSubscriptions.add(RequestHelper.request(mModel.getRank(type,lesson_id), new ResponseCallback<FZResponse<FZLCRank>>() {
            @Override
            public void onSuccess(FZResponse<FZLCRank> response) {
                super.onSuccess(response);
                mView.showTotalStars(response.data.total_stars);
            }


            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));
    }

    /**
     * Rebuilds mLiBuLessons and mDatas from the server list in two passes. The first pass skips
     * lessons whose status is 2. It inserts an FZLCTitle whenever the start date, formatted as
     * MM月dd日, differs from the previous lesson's, so the input must be ordered by date for each
     * day to get a single title. The second pass splits each date's lessons into a level1 and a
     * level2 wrapper and keeps only the one matching the current level.
     */
    void handleAllLessons(List<FZCourseList.DataBean> data) {
        mLiBuLessons.clear();
        mDatas.clear();
        int position = 0;
        String lastTitle = "";
        for (FZCourseList.DataBean packageBean : data) {
            // status is parsed as an int, so a non-numeric status throws NumberFormatException.
            if (Integer.parseInt(packageBean.status) != 2) {
                //start_time 转换成 MM月dd日
                String newTime = DateUtil2.formatDate(packageBean.start_time, "yyyy-MM-dd HH:mm:ss", "MM月dd日");
                if (!lastTitle.equals(newTime)) {
                    FZLCTitle titleObject = new FZLCTitle();
                    titleObject.title = "" + newTime;
                    mDatas.add(titleObject);
                    // The empty bean stands in for the title row, keeping mLiBuLessons and
                    // position in step with mDatas.
                    mLiBuLessons.add(new FZCourseList.DataBean());
                    position++;
                    lastTitle = newTime;
                }
                mDatas.add(FZLCLesson.getLesson(packageBean));
                mLiBuLessons.add(packageBean);
                // Records the requested lesson's flat position and builds a separate FZLCLesson
                // for it; getListLessons later selects the grouped instance by id.
                if (mLessonId > 0 && ("" + mLessonId).equals(packageBean.lesson_id)) {
                    mSelectedLessonPosition = position;
                    mSelectedLesson = FZLCLesson.getLesson(packageBean);
                }
                ThirdPartyLogger.log(getClass().getSimpleName(), "handleAllLessons: " + packageBean.lesson_id+" : "+packageBean.start_time + ": "+newTime );
                position++;
            }
        }

        //根据课程级别（1.2） 分离到  level1  level2
        String currentLevel = BusinessManager.getInstance().getCurrentLevel();//获取当前用户缓存级别
        List<FZLessonWrapper> listLevel = new ArrayList<>();
        FZLessonWrapper levelWrapper1 = null;
        FZLessonWrapper levelWrapper2 = null;
        // Example with current level L1 and the flat list [title day X, A (show_stage L1), B
        // (show_stage stage8), title day Y, C (show_stage L1)]. At the day Y title the level1
        // wrapper of day X, holding A, is added; B went to the level2 wrapper, which is dropped.
        // After the loop the wrapper holding C is added, giving two groups. If the current level
        // contains neither marker, no group is kept.
        for (Object o : mDatas) {
            if (o instanceof FZLCTitle) {
                //将上一组中当前级别的wrapper加入结果
                if(currentLevel.contains(level1) && levelWrapper1 != null){
                    listLevel.add(levelWrapper1);
                }else if(currentLevel.contains(level2) && levelWrapper2 != null){
                    listLevel.add(levelWrapper2);
                }
                FZLCTitle title = (FZLCTitle) o;
                //保存1新对象
                levelWrapper1 = new FZLessonWrapper();
                levelWrapper1.title = title.title;
                //保存2新对象
                levelWrapper2 = new FZLessonWrapper();
                levelWrapper2.title = title.title;
            } else if (o instanceof FZLCLesson) {
                FZLCLesson lesson = (FZLCLesson) o;
                // The check asks whether level1 contains show_stage, so show_stage L1 qualifies
                // while stage values fall to level2.
                if(level1.contains(lesson.show_stage)){
                    levelWrapper1.lessons.add(lesson);
                }else{
                    levelWrapper2.lessons.add(lesson);
                }
            }
        }
        //将最后一组中当前级别的wrapper加入结果
        if(currentLevel.contains(level1)&&levelWrapper1!=null){
            listLevel.add(levelWrapper1);
        }else if(currentLevel.contains(level2) && levelWrapper2 != null){
                listLevel.add(levelWrapper2);
        }

        //刷新mDatas
        mDatas.clear();
        mDatas.addAll(listLevel);
    }

    //该课已经预约
    void handleSubscribeLessons(List<FZLCLesson> data) {
        // Flags every displayed lesson whose id appears in data as subscribed; mDatas must already
        // hold wrappers.
        for (FZLCLesson lesson : data) {
            for (Object o : mDatas) {
                FZLessonWrapper wrapper = (FZLessonWrapper) o;
                for (FZLCLesson lessonTmp : wrapper.lessons) {
                    if (lessonTmp.lesson_id == lesson.lesson_id) {
                        lessonTmp.isSubscribed = true;
                    }
                }
            }
        }
    }

    //清空stage中无课程的wrapper(空壳)
    void clearEmptyLesson() {
        // Removing through the iterator avoids ConcurrentModificationException during the walk;
        // entries that are not wrappers stay in place.
        Iterator<Object> it = mDatas.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (o instanceof FZLessonWrapper) {
                FZLessonWrapper wrapper = (FZLessonWrapper) o;
                if (wrapper.lessons == null || wrapper.lessons.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Reloads the user under the progress indicator, which is hidden on both outcomes; a returned
     * user is stored and the joined state is shown again.
     */
    void refreshVip() {
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(mModel.getUserInfo(), new ResponseCallback<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> userResponse) {
                mView.hideProgress();
                if (userResponse.data != null) {
                    LoginManager.getInstance().saveUser(userResponse.data);
                    mView.showJoined();
                }
            }

            @Override
            public void onFail(String error) {
                mView.hideProgress();
            }
        }));
    }

    @Override
    public FZCourseList.DataBean getListBean() {
        // Returns the raw bean whose string id equals the selected lesson's id, or a new empty
        // bean if none matches; beans with blank ids are skipped.
        FZCourseList.DataBean lessonBean = new FZCourseList.DataBean();
        for (FZCourseList.DataBean listBeanTmp : mLiBuLessons) {
            if (!TextUtils.isEmpty(listBeanTmp.lesson_id)
                    && listBeanTmp.lesson_id.equals("" + mSelectedLesson.lesson_id)) {
                lessonBean = listBeanTmp;
            }
        }
        return lessonBean;
    }

    @Override
    public FZLCLesson getCurLesson() {
        return mSelectedLesson;
    }

    @Override
    public void unsubscribe() {
        // Clears the static WeChat Pay listener before the base teardown.
        WXPayEntryActivity.wxPayListener = null;
        super.unsubscribe();
    }

}
