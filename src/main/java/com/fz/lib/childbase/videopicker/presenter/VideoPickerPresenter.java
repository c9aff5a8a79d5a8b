/*
 * Loads the video list for a picker screen on an io thread and reports the result on the main
 * thread. subscribe creates a VideoProvider from the view's Context and fills the videos field
 * from it in the background. It then calls onVideosLoaded or showEmpty depending on whether the
 * list is empty, and an error in the stream also ends in showEmpty. getVideos returns that same
 * field, so it is null until loading has assigned it. Selection mode and counts are stored as
 * given and only read back.
 */
package com.fz.lib.childbase.videopicker.presenter;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.videopicker.VideoInfo;
import com.fz.lib.childbase.videopicker.VideoProvider;
import com.fz.lib.childbase.videopicker.contract.VideoPickerContract$Presenter;
import com.fz.lib.childbase.videopicker.contract.VideoPickerContract$View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoPickerPresenter extends FZBasePresenter implements VideoPickerContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int maxCount;
    public int minCount;
    public boolean multiSelect;
    public VideoPickerContract$View view;
    // 视频提供器
    public VideoProvider videoProvider;
    // 所有的视频列表
    public List<VideoInfo> videos;

    public VideoPickerPresenter(VideoPickerContract$View view, boolean multiSelect, int minCount, int maxCount) {
        this.view = view;
        view.setPresenter(this);
        this.multiSelect = multiSelect;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28554, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
            // A new provider is made on each subscribe, from the view's Context.
            videoProvider = new VideoProvider(view.getContext());
            Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 28555, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                        // Written on the io thread and read by the consumer on the main thread
                        // after onNext.
                        videos = videoProvider.getVideos();
                        // The emitted value is only a signal; the consumer ignores it and reads
                        // the videos field.
                        emitter.onNext(-1);
                    }
                }
            });
            mSubscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object o) throws Exception {
                    // If either proxy check reports the call as supported, neither view callback
                    // is made.
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28557, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (!PatchProxy.proxy(new Object[]{(Integer) o}, this, changeQuickRedirect, false, 28556, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                        if (Utils.isListEmpty(videos)) {
                            view.showEmpty();
                        } else {
                            view.onVideosLoaded();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // An exception thrown by getVideos arrives here, so a failed load looks the
                    // same as an empty one to the view.
                    view.showEmpty();
                }
            }));
        }
    }

    @Override
    public boolean isMultiSelect() {
        return multiSelect;
    }

    @Override
    public List<VideoInfo> getVideos() {
        return videos;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getMinCount() {
        return minCount;
    }
}
