/*
 * Loads one FM course's detail, shares it with the content presenter and the introduce view, and
 * toggles whether the course is collected. subscribe() fetches the detail by courseId and stores
 * it in courseDetail, which the audio count callback, refreshDetail() and the EventBus collect
 * handler all read. The constructor wires the count listener and registers with EventBus, and
 * unsubscribe() releases work and unregisters. courseDetail must have loaded before a collect
 * toggle or collect event arrives. Each patched method first asks PatchProxy whether a patch takes
 * the call, and returns early if it does.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.model.FZCollection;
import com.fz.childmodule.dubbing.newFm.model.FZEventFmCollect;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * FM课程详情
 */
public class FZFmCourseDetailPresenter extends FZBasePresenter implements FZFmCourseDetailContract.Presenter {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; when a call
     * reports isSupported, the method returns at once, with the patched result where it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DubModel model;
    public String courseId;
    public FZFmCourseDetailContract.View view;
    public FZFmCourseContentContract.Presenter contentPresenter;
    public FZFmCourseDetailContract.IntroduceView introduceView;
    /**
     * Null until the detail request succeeds; refreshDetail and onEvent dereference it without a
     * check.
     */
    public FZFmCourseDetail courseDetail;

    public FZFmCourseDetailPresenter(FZFmCourseDetailContract.View view, DubModel model, String courseId,
                                     FZFmCourseContentContract.Presenter contentPresenter,
                                     FZFmCourseDetailContract.IntroduceView introduceView) {
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        this.introduceView = FZUtils.checkNotNull(introduceView);
        this.view.setPresenter(this);

        this.courseId = courseId;
        this.contentPresenter = FZUtils.checkNotNull(contentPresenter);
        this.contentPresenter.setAudioCountListener(new FZFmCourseContentPresenter.AudioCountListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /** The loaded audios against the series' planned total (its audio count when none is planned). */
            @Override
            public void onCount(int dataSize) {
                // Counts reported before the detail arrives are dropped, and nothing in this class
                // reports them again later.
                if (courseDetail == null) {
                    return;
                }
                // For example, estimate_eps 20 and eps 12 give a total of 20, while estimate_eps 0
                // and eps 12 give 12.
                int total = courseDetail.estimate_eps > 0 ? courseDetail.estimate_eps : courseDetail.eps;
                FZFmCourseDetailPresenter.this.view.showCount(dataSize, total);
            }
        });
        // Registration happens only here, but unsubscribe() unregisters, so after unsubscribe a
        // later subscribe() gets the detail again yet no longer receives collect events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public List<FZFmCourseContent> getCourseContents() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4758, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Returns the content presenter's list itself, so callers see the same list it holds.
        return contentPresenter.getDataList();
    }

    @Override
    public FZFmCourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public void refreshDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Precondition: courseDetail is set, otherwise the next line throws a
        // NullPointerException.
        view.showProgress();
        // A collected course sends a delete by its collect_id; any other course sends the collect
        // request by course id.
        Observable observable = courseDetail.isCollected() ? model.deleteCollect(courseDetail.collect_id) : model.getAudioCollection(courseDetail.id);
        // Kept in mSubscriptions, the collection inherited from FZBasePresenter.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4764, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.hideProgress();
                // courseDetail has not changed since the request unless a collect event arrived
                // meanwhile, so this branch normally matches the request that was sent.
                if (!courseDetail.isCollected()) {
                    // The response data is cast to FZCollection; if it is null, the next line
                    // throws a NullPointerException.
                    FZCollection collection = (FZCollection) response.data;
                    courseDetail.collect_id = collection.collect_id;
                    view.setLoadingVisible(true);
                } else {
                    // After a delete succeeds, collect_id is reset to "0".
                    courseDetail.collect_id = "0";
                    view.setCollected(true);
                }
                view.updateDetail(courseDetail);
                // 收藏
                HashMap<String, Object> properties = new HashMap<>();
                // The analytics "collection" event is sent after every successful toggle,
                // whichever way it went.
                properties.put("collection_type", "FM");
                properties.put("collection_id", courseDetail.id);
                DubProviderManager.getInstance().mITrackProvider.track("collection", properties);
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4765, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(message);
                view.hideProgress();
                // Mirrors the success branches with false, so the view settles in the same visible
                // state either way.
                if (!courseDetail.isCollected()) {
                    view.setLoadingVisible(false);
                } else {
                    view.setCollected(false);
                }
            }
        }));

    }

    @Override
    public FZFmCourseContentContract.Presenter getContentPresenter() {
        return contentPresenter;
    }


    @Subscribe
    public void onEvent(FZEventFmCollect event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4760, new Class[]{FZEventFmCollect.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event's collectId replaces the stored one, so the next refreshDetail picks its
        // request from it. An event that arrives before the detail loads throws here.
        courseDetail.collect_id = event.collectId;
        view.updateDetail(courseDetail);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // The detail request runs after the base setup, and its result drives the content
        // presenter and both views.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getFmCourseDetail(courseId), new FZNetBaseSubscriber<FZResponse<FZFmCourseDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<FZFmCourseDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4762, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // courseDetail is assigned before the content presenter gets it, so any count
                // callback fired later finds it non-null.
                courseDetail = response.data;
                contentPresenter.setFmCourseDetail(courseDetail);
                introduceView.showUsers(courseDetail.audio_html_url, courseDetail.edit_user, courseDetail.check_user);
                view.showDetail(courseDetail);
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4763, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure only the base handling runs: courseDetail stays null, and the views
                // are never filled.
                super.onFail(message);
            }
        }));
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        // Pairs with the registration in the constructor.
        EventBus.getDefault().unregister(this);
    }
}
