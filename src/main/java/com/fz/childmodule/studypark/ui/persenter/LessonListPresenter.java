/*
 * Loads a unit's lessons from the network, turns them into display items for a lesson list view,
 * updates lock flags from locally stored lesson records, and posts video progress back to the
 * server on exit. subscribe fills lessons and items from api.getUnitLessons. refreshLockState and
 * submitSchedules then read those two lists, using the user id, course id and unit id fixed at
 * construction to query MainCourseLessonDao for each lesson. Each of the three paths ends in a
 * view callback, so the view either redraws from getItems or leaves once the work settles.
 */
package com.fz.childmodule.studypark.ui.persenter;

import androidx.annotation.NonNull;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.LessonListItem;
import com.fz.childmodule.studypark.data.javabean.MainCourseLesson;
import com.fz.childmodule.studypark.database.DbMainCourseLesson;
import com.fz.childmodule.studypark.database.MainCourseLessonDao;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.LessonListContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LessonListPresenter extends FZBasePresenter implements LessonListContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ParkNetApi api;
    public LessonListContract.View view;

    /**
     * Raw lesson list from the last successful load. It is null until then, and submitSchedules
     * treats that as empty and exits at once.
     */
    public List<MainCourseLesson> lessons;
    /**
     * Display items shown by the view. Successful loads append to this list rather than replace
     * it, so each later load adds its entries, and another closing type 4 item, after those
     * already present.
     */
    public List<LessonListItem> items = new ArrayList<>();
    public String mainCourseId;
    public String unitId;
    /**
     * User id read once in the constructor. Together with mainCourseId and unitId it keys every
     * MainCourseLessonDao lookup.
     */
    public String uid;

    public LessonListPresenter(@NonNull LessonListContract.View view,
            @NonNull ParkNetApi api,
            @NonNull String mainCourseId,
            @NonNull String unitId) {
        this.api = api;
        this.view = view;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;

        uid = StudyProviderManager.getInstance().getUser().getStringUid();
        // Registered last so the view only ever receives a presenter whose fields are all set.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // When the patch proxy reports the call as supported, the rest of the body is skipped. The
        // same guard opens every method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // Progress shows before the request. The success, failure and error handlers each hide it
        // again and ask the view to redraw.
        view.showProgress();
        mSubscriptions.add(
                FZNetBaseSubscription.subscribeWithErrorHandler(api.getUnitLessons(mainCourseId, unitId), new FZNetBaseSubscriber<FZResponse<List<MainCourseLesson>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<MainCourseLesson>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25244, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);

                        List<MainCourseLesson> data = response.data;
                        // The raw list is kept for submitSchedules, which needs each lesson's type
                        // and id rather than the display items.
                        lessons = data;

                        // lesson types 1 and 3 become learn items (1), lesson type 2 becomes item type 3
                        List<LessonListItem> itemList = new ArrayList<>();
                        for (MainCourseLesson lesson : data) {
                            if (lesson.getType() == 1
                                    || lesson.getType() == 3) {
                                itemList.add(new LessonListItem(1,
                                        lesson.getTitle(),
                                        lesson.getPic(),
                                        lesson.getId()));
                            } else if (lesson.getType() == 2) {
                                itemList.add(new LessonListItem(3,
                                        lesson.getId()));
                            }
                        }
                        // A type 4 item with an empty id closes the list, so it is present after
                        // every successful load, even one with no lessons. For example, lessons of
                        // types 1, 2 and 3 give items of types 1, 3, 1 and 4.
                        itemList.add(new LessonListItem(4, ""));

                        items.addAll(itemList);

                        view.refreshLessons();
                        view.hideProgress();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 25245, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(errMsg);
                        // On failure items keeps whatever it already held, so the redraw shows the
                        // previous list or an empty one.
                        view.refreshLessons();
                        view.hideProgress();
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25247, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25246, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.refreshLessons();
                        view.hideProgress();
                    }
                })
        );
    }

    @Override
    public void refreshLockState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(
                FZNetBaseSubscription.subscribeWithErrorHandler(Observable.just(1).delay(500, TimeUnit.MILLISECONDS), new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object integer) throws Exception {
                        if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 25249, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Forwards to the Integer overload below, where the work happens.
                        accept((Integer) integer);
                    }

                    public void accept(Integer integer) throws Exception {
                        if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 25248, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // With no items nothing is queried and the view is not redrawn.
                        if (FZUtils.isNotEmptyList(items)) {
                            for (LessonListItem item : items) {
                                // Only items of type 2 have their lock recomputed. Items of other
                                // types keep their current lock state.
                                if (item.getType() == 2) {
                                    DbMainCourseLesson lesson = MainCourseLessonDao.getInstance().queryLesson(uid, mainCourseId, unitId, item.getId());
                                    // locked until the stored lesson is completed
                                    item.setLock(lesson == null ? true : !lesson.testComplete);
                                }
                            }

                            view.refreshLessons();
                        }
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 25250, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        accept((Throwable) o);
                    }

                    // Errors from the delayed pass are dropped, and lock flags stay as they were.
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
        );
    }

    @Override
    public void submitSchedules() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty lesson list skips all work and goes straight to onLessonsLoadedAndExit.
        if (FZUtils.isNotEmptyList(lessons)) {
            JSONArray array = new JSONArray();

            // schedules are only submitted when every lesson is of type 3
            boolean canSubmit = true;
            for (MainCourseLesson lesson : lessons) {
                if (lesson.getType() == 3) {
                    DbMainCourseLesson dbLesson = MainCourseLessonDao.getInstance().queryLesson(uid, mainCourseId, unitId, lesson.getId());

                    JSONObject json = new JSONObject();
                    try {
                        json.put("lesson_id", lesson.getId());
                        // A lesson with no stored record reports 0. For example, two type 3
                        // lessons where only the first has a stored videoProgress of 40 give
                        // [{lesson_id: first, schedule: 40}, {lesson_id: second, schedule: 0}].
                        json.put("schedule", dbLesson != null ? dbLesson.videoProgress : 0);
                        array.put(json);
                    } catch (JSONException e) {
                        // A failed put is printed, that lesson is left out of the array, and the
                        // loop goes on.
                        e.printStackTrace();
                    }
                } else {
                    canSubmit = false;
                    // Breaking at the first lesson of another type leaves canSubmit false, so
                    // whatever the array holds so far is never sent.
                    break;
                }
            }

            // Both conditions must hold to post. Otherwise the view exits without any request
            // being made.
            if (array.length() > 0 && canSubmit) {
                view.showProgress();
                // The request is subscribed on the io scheduler and run directly, outside
                // mSubscriptions.
                api.submitLessonSchedules(mainCourseId, unitId, array.toString()).subscribeOn(Schedulers.io())
                        .subscribe(new FZNetBaseSubscriber<FZResponse>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(FZResponse groupFZResponse) {
                                if (PatchProxy.proxy(new Object[]{groupFZResponse}, this, changeQuickRedirect, false, 25251, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.onSuccess(groupFZResponse);

                                // Success and failure both end in onLessonsLoadedAndExit, so the view
                                // gets the same callback whatever the outcome.
                                view.onLessonsLoadedAndExit();
                            }

                            @Override
                            public void onFail(String msg) {
                                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25252, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.onFail(msg);

                                view.onLessonsLoadedAndExit();
                            }
                        });
            } else {
                view.onLessonsLoadedAndExit();
            }
        } else {
            view.onLessonsLoadedAndExit();
        }
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public String getMainCourseId() {
        return mainCourseId;
    }

    @Override
    public List<LessonListItem> getItems() {
        // Returns the live list rather than a copy, so the view sees lock changes made by
        // refreshLockState and entries appended by later loads.
        return items;
    }
}
