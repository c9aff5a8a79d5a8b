/*
 * Presenter for the study-park screen. It fetches the page's module list for the user's grade,
 * filters and reshapes it into dataList, and tells the view to show loading, data or an error.
 * subscribe runs the first load and registers on EventBus, so a course-payment event reloads the
 * page until unsubscribe unregisters it. The success handler walks the response once, keeps the
 * modules the screen renders, merges every wrapper's main-course items into one built main-course
 * entry, and hands exposure tracking to background threads. Each method first asks PatchProxy
 * whether a patch handles the call, and if so returns without running its own body.
 */
package com.fz.childmodule.studypark.ui.persenter;

import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.childmodule.studypark.ui.contracter.ParkContracter;
import com.fz.childmodule.studypark.utils.ParkPreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.event.FZEventCoursePaySuccess;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ParkPresenter extends FZBasePresenter implements ParkContracter.IPersenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ParkContracter.IView view;

    /**
     * Shared with the view through getDataList. Each successful load clears and refills this same
     * instance rather than replacing it, so a reference the view holds stays current.
     */
    public List<StudyIndexWrapper> dataList = new ArrayList<>();
    public ParkNetApi netApi;
    /**
     * Grade and page are recomputed at the start of every loadData and passed to the request.
     */
    public int grade;
    public int page;
    public Context context;

    public ParkPresenter(Context context, ParkContracter.IView view) {
        this.view = view;
        this.context = context;
        this.netApi = new ParkNetApi();
    }

    @Override
    public List<StudyIndexWrapper> getDataList() {
        return this.dataList;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25315, new Class[0], void.class).isSupported) {
            return;
        }
        // The login provider and its user must both be present before the grade is looked up.
        // Otherwise the request is made with grade 0 and page 0.
        if (StudyProviderManager.getInstance().mILoginProvider == null || StudyProviderManager.getInstance().mILoginProvider.getUser() == null) {
            this.grade = 0;
            this.page = 0;
        } else {
            User user = StudyProviderManager.getInstance().mILoginProvider.getUser();
            String gradeStr = StudyProviderManager.getInstance().mPicBookProvider.getGrade(context, user.getUid());
            // Example: a stored grade of "3" gives grade 3 and page 1. A null or non-numeric grade
            // throws NumberFormatException, and the catch resets both to 0, so page is 1 only when
            // the grade parsed.
            try {
                this.grade = Integer.parseInt(gradeStr);
                this.page = Integer.parseInt("1");
            } catch (Exception e) {
                this.grade = 0;
                this.page = 0;
            }
        }

        // Loading is shown before the request. onSuccess ends with showData, while onFail and the
        // error consumer call showError.
        view.showLoading();
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(
                netApi.getParkData(grade, page),
                new FZNetBaseSubscriber<FZResponse<List<StudyIndexWrapper>>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25324, new Class[]{String.class}, void.class).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<List<StudyIndexWrapper>> t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 25323, new Class[]{FZResponse.class}, void.class).isSupported) {
                            return;
                        }
                        super.onSuccess(t);
                        // The list is emptied only once a successful response arrives, so a failed
                        // reload leaves the previous modules in place.
                        dataList.clear();
                        // Makes sure the built main-course entry is added only once. It goes at
                        // the position of the first wrapper that carries mainCourse and that no
                        // earlier module check claimed.
                        boolean mIsAddList = false;
                        // Module checks run in order and the first match wins. A study-report
                        // module is dropped, an ad module is kept only when its ad list is
                        // non-empty, and a wrapper with no matching module and no mainCourse is
                        // skipped.
                        for (StudyIndexWrapper wrapper : t.data) {
                            if (StudyIndexWrapper.MODULE_AD.equals(wrapper.module)) {//广告
                                if (!Utils.isListEmpty(wrapper.ad)) dataList.add(wrapper);
                            } else if (StudyIndexWrapper.MODULE_STUDYREPORT.equals(wrapper.module)) {//学习报告
                            } else if (StudyIndexWrapper.MODULE_CARTOON.equals(wrapper.module)) {
                                dataList.add(wrapper);
                                // The red-dot flag is reset first and set back to true on the
                                // first cartoon with displayType "1" that is not learned today, so
                                // the stored value reflects only this response.
                                ParkPreferenceHelper.getInstance(view.getContext()).setCartoonShowRedDot(false);
                                for (Cartoon data : wrapper.cartoon) {
                                    if ("1".equals(data.displayType) && data.isTodayLearned == 0) {
                                        ParkPreferenceHelper.getInstance(view.getContext()).setCartoonShowRedDot(true);
                                        break;
                                    }
                                }
                                // The broadcast is sent after the flag is saved, so any receiver
                                // that reads the preference on receipt sees the updated value.
                                Intent intent = new Intent();
                                intent.setAction("ACTION_REFRESH_PARK_TAB");
                                view.getContext().sendBroadcast(intent);
                            } else if (StudyIndexWrapper.MODULE_SCHEME.equals(wrapper.module)) {
                                dataList.add(wrapper);
                            } else if (StudyIndexWrapper.MODULE_MAGIC_SCHOOL.equals(wrapper.module)) {//魔法学院
                                dataList.add(wrapper);
                            } else if (StudyIndexWrapper.MODULE_RATE_LEVEL.equals(wrapper.module)) {//魔法评级
                                // Read through the presenter's context and the user's string uid.
                                // The short-circuit checks keep getUser() from being dereferenced
                                // when there is no login provider or user.
                                boolean hideEvaluation = StudyProviderManager.getInstance().mILoginProvider != null
                                        && StudyProviderManager.getInstance().mILoginProvider.getUser() != null
                                        && ParkPreferenceHelper.getInstance(context).getHideEvaluation(StudyProviderManager.getInstance().mILoginProvider.getUser().getStringUid());
                                if (wrapper.rateLevel.getLevelInt() != 0) {
                                    // A rated level is shown only when the user has not hidden the
                                    // evaluation and magic_level_day is at least 60; a level of 0
                                    // skips the day check. With no logged-in user the evaluation
                                    // counts as not hidden.
                                    if (!hideEvaluation && wrapper.rateLevel.magic_level_day >= 60)
                                        dataList.add(wrapper);
                                } else {
                                    if (!hideEvaluation)
                                        dataList.add(wrapper);
                                }
                            } else if (wrapper.mainCourse != null && !mIsAddList/*主线课数据*/) {
                                //创建主线课正常列表
                                StudyIndexWrapper listWrapper = new StudyIndexWrapper();
                                listWrapper.title = "主线课";//标题字段
                                listWrapper.module = StudyIndexWrapper.MODULE_MAINCOURSE;//模块名
                                // getMainCoursList scans the whole response, not just this
                                // wrapper, so main-course items from all wrappers end up in this
                                // one entry. Later wrappers with mainCourse and no matching module
                                // are skipped because mIsAddList is now true.
                                listWrapper.mMainCourseList = getMainCoursList(t.data);
                                dataList.add(listWrapper);

                                //打点
                                if (listWrapper.mMainCourseList != null && listWrapper.mMainCourseList.size() > 0) {
                                    // The tracking thread reads the same list object that is
                                    // stored in listWrapper and shown by the view.
                                    trackMainCourse(listWrapper.mMainCourseList);
                                }

                                mIsAddList = true;
                            } else if (StudyIndexWrapper.MODULE_MAGICGAMMA.equals(wrapper.module)) {//魔法伽玛
                                dataList.add(wrapper);
                            } else if (StudyIndexWrapper.MODULE_SELECTEDHANDOUTS.equals(wrapper.module)) {//精选讲义
                                dataList.add(wrapper);
                            } else if (StudyIndexWrapper.MODULE_ILLUSTRATION.equals(wrapper.module)) {//插画
                                dataList.add(wrapper);
                            }
                            //打点
                            if (wrapper.selectedHandouts != null && wrapper.selectedHandouts.size() > 0) {
                                trackPublisher(wrapper.selectedHandouts, wrapper.module);
                            }
                        }
                        // Called once after all wrappers are handled. An empty t.data leaves
                        // dataList empty and still reaches this call.
                        view.showData();
                    }
                }, new Consumer<Throwable>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25325, new Class[]{Throwable.class}, void.class).isSupported) {
                            // The view gets the throwable's message, which can be null.
                            view.showError(throwable.getMessage());
                        }
                    }
                })

        );

    }

    /**
     * 打点
     */
    private void trackPublisher(final List<FZChoosePublisher> publishers, final String type) {
        if (PatchProxy.proxy(new Object[]{publishers, type}, this, changeQuickRedirect, false, 25319, new Class[]{List.class, String.class}, void.class).isSupported) {
            return;
        }
        // Each call starts a new thread for the event loop, so tracking does not run on the thread
        // that delivers the response.
        new Thread(new ParkPresenter$4(this, publishers, type)).start();
    }

    /**
     * 打点
     */
    private void trackMainCourse(final List<StudyIndexWrapper.MainCourseItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 25317, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Follows the same pattern as trackPublisher: one new thread per call walks the list and
        // sends one event per item.
        new Thread(new ParkPresenter$3(this, list)).start();
    }

    private List<StudyIndexWrapper.MainCourseItem> getMainCoursList(List<StudyIndexWrapper> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 25318, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // For each wrapper with mainCourse, collects its paid items and then its recommended
        // items, editing the wrapper's own lists in place.
        List<StudyIndexWrapper.MainCourseItem> list = new ArrayList<>();
        for (StudyIndexWrapper wrapper : data) {
            if (wrapper.mainCourse != null) {
                if (!Utils.isListEmpty(wrapper.mainCourse.paid)) {

                    // Non-empty paid lists end with exactly three entries. Example: one paid
                    // course becomes [course mType 2 learning, new item mType 3, new item mType
                    // 1]. Two become [mType 2, mType 2, new mType 3]. Three are left unchanged,
                    // and five are cut to the first three.
                    if (wrapper.mainCourse.paid.size() == 1) {
                        StudyIndexWrapper.MainCourseItem first = wrapper.mainCourse.paid.get(0);
                        first.mType = 2;
                        first.mIsLearing = true;
                        wrapper.mainCourse.paid.set(0, first);

                        StudyIndexWrapper.MainCourseItem second = new StudyIndexWrapper.MainCourseItem();
                        second.mType = 3;
                        wrapper.mainCourse.paid.add(second);

                        StudyIndexWrapper.MainCourseItem three = new StudyIndexWrapper.MainCourseItem();
                        three.mType = 1;
                        wrapper.mainCourse.paid.add(three);
                    } else if (wrapper.mainCourse.paid.size() == 2) {
                        StudyIndexWrapper.MainCourseItem first = wrapper.mainCourse.paid.get(0);
                        first.mType = 2;
                        first.mIsLearing = true;
                        wrapper.mainCourse.paid.set(0, first);

                        StudyIndexWrapper.MainCourseItem second = wrapper.mainCourse.paid.get(1);
                        second.mType = 2;
                        second.mIsLearing = true;
                        wrapper.mainCourse.paid.set(1, second);

                        StudyIndexWrapper.MainCourseItem three = new StudyIndexWrapper.MainCourseItem();
                        three.mType = 3;
                        wrapper.mainCourse.paid.add(three);
                    } else if (wrapper.mainCourse.paid.size() > 3) {
                        // 只保留前3个
                        wrapper.mainCourse.paid.subList(3, wrapper.mainCourse.paid.size()).clear();
                    }
                    list.addAll(wrapper.mainCourse.paid);
                }

                if (!Utils.isListEmpty(wrapper.mainCourse.recommend)) {
                    // Recommended items are capped at three, and each is flagged mIsRecommend.
                    // Example: one paid and four recommended give three paid-position entries plus
                    // three recommended, six items in all.
                    if (wrapper.mainCourse.recommend.size() > 3) {
                        // 只保留前3个
                        wrapper.mainCourse.recommend.subList(3, wrapper.mainCourse.recommend.size()).clear();
                    }
                    for (int i = 0; i < wrapper.mainCourse.recommend.size(); i++) {
                        StudyIndexWrapper.MainCourseItem item = wrapper.mainCourse.recommend.get(i);
                        item.mIsRecommend = true;
                        wrapper.mainCourse.recommend.set(i, item);
                    }

                    list.addAll(wrapper.mainCourse.recommend);
                }
            }
        }
        // Because the wrapper lists are edited in place, a second call on the same data sees the
        // padded or trimmed lists. A padded list of three is then left as it is.
        return list;
    }


    @Subscribe
    public void onPaySuccess(FZEventCoursePaySuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 25316, new Class[]{FZEventCoursePaySuccess.class}, void.class).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "onPaySuccess .. ");
        // Reloads the whole page after a course purchase. The event is delivered only while the
        // presenter is registered, between subscribe and unsubscribe.
        loadData();
    }


    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25313, new Class[0], void.class).isSupported) {
            return;
        }
        super.subscribe();
        // The first load starts before registration, so payment events can only trigger reloads
        // after this initial request is issued.
        loadData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25314, new Class[0], void.class).isSupported) {
            return;
        }
        super.unsubscribe();
        // Unregistering stops payment events from calling loadData after unsubscribe.
        EventBus.getDefault().unregister(this);
    }
}
