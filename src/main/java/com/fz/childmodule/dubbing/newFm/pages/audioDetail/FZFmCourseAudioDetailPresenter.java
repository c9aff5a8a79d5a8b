/*
 * Presenter for a course audio detail page. It holds the course detail, the ordered course items
 * and a parallel list of playable audio, and keeps each item's current and playing flags in step
 * with the shared audio player. subscribe must run first: it requests the task state, shows the
 * header or loads detail and items through a chained request, and registers for player callbacks,
 * which unsubscribe removes. Player status and progress callbacks move currentPosition and restore
 * a saved offset. Other methods toggle subscription and collection on the server, download and
 * parse subtitles, and cycle subtitle language flags.
 */
package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlaysevice;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZIAudio;
import com.fz.childmodule.dubbing.newFm.model.FZCollection;
import com.fz.childmodule.dubbing.newFm.model.FZEventFmCollect;
import com.fz.childmodule.dubbing.newFm.model.FZSubscribe;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmAudioHeader;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseAudioDetail;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.childmodule.dubbing.newFm.pages.FmSrtLanguage;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FmAudioSrtVH;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.trans.utils.MD5Utils;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZFmCourseAudioDetailPresenter extends FZBasePresenter
        implements FZFmCourseAudioDetailContract.Presenter, FZAudioPlaysevice.AudioPlayListener {
    /**
     * Both counts are filled by the task status subscriber; they stay 0 until that request returns
     * data.
     */
    public int commentCount;
    public int communityLevel;
    public String courseId;
    public FZFmCourseDetail courseDetail;
    public DubModel model;
    public FZFmCourseAudioDetailContract.View view;
    /**
     * Index into courseContents and into the parallel audioList; every get on it assumes the list
     * has that many items.
     */
    public int currentPosition;
    /**
     * 课程详情
     */
    public FZFmCourseAudioDetailPresenter(FZFmCourseAudioDetailContract.View view, DubModel model, FZFmCourseAudioDetail args, String albumPic) {
        super();
        this.albumPic = albumPic;
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        this.view.setPresenter(this);
        courseDetail = args.fmCourseDetail;
        currentPosition = args.position;
        currentDuration = args.currentDuration;
        needSeek = args.isNeedSeek;
        audioId = args.audioId;
        // If the shared player is already playing, the saved offset from args is not applied, so
        // playback is not moved.
        if (FZAudioPlayManager.getInstance().isPlaying()) {
            needSeek = false;
        }
        // With a detail passed in, items come from args and are indexed now. Without one, only the
        // course id is kept, and subscribe loads both over the network.
        if (courseDetail != null) {
            courseId = courseDetail.id;
            courseContents.addAll(args.fmCourseContentList);
            audioList.addAll(courseContents);
            // A positive audioId overrides the position given in args.
            if (audioId > 0) {
                currentPosition = findAudioPosition();
            }
            updateContentStates();
        } else {
            courseId = args.fmCourseId;
        }
    }

    /**
     * 查找播放点
     *
     * @return 位置
     */
    public final int findAudioPosition() {
        // Linear scan for the first item whose numeric audio id equals audioId, falling back to 0
        // when nothing matches. A non-numeric id makes parseInt throw. Example: ids "11", "12",
        // "13" with audioId 12 give 1.
        int index = 0;
        for (FZFmCourseContent content : courseContents) {
            if (Integer.parseInt(content.getAudioId()) == audioId) {
                return index;
            }
            index++;
        }
        return 0;
    }

    public List<FmAudioSrtVH.FmAudioSrt> srtList = new ArrayList<>();
    public FZFmAudioHeader audioHeader = new FZFmAudioHeader();
    /**
     * Cleared once the player reports a playing status and set again only by status 9. While it is
     * set, tapping the current free item restarts it instead of toggling pause.
     */
    public boolean autoPlay = true;

    @Override
    public boolean isPlaying() {
        // True only when the first item is current; the player is not queried.
        return currentPosition == 0;
    }

    @Override
    public void refreshContent() {
        FmSrtLanguage language = srtLanguage;
        // 按枚举序号切换字幕语言
        switch (language.ordinal()) {
            // Ordinal 0 moves to EN, ordinal 1 to ZH and any other ordinal to ALL; the next call
            // continues from the new value.
            case 0:
                srtLanguage = FmSrtLanguage.EN;
                break;
            case 1:
                srtLanguage = FmSrtLanguage.ZH;
                break;
            default:
                srtLanguage = FmSrtLanguage.ALL;
        }
        if (FZUtils.isNotEmptyList(srtList)) {
            for (FmAudioSrtVH.FmAudioSrt srt : srtList) {
                // ALL sets both flags, EN sets only highlighted, and ZH sets only selected.
                srt.highlighted = (srtLanguage != FmSrtLanguage.ZH);
                srt.selected = (srtLanguage != FmSrtLanguage.EN);
            }
            // The view is refreshed only when subtitle rows exist.
            view.showLoading();
        }
    }

    @Override
    public List<FmAudioSrtVH.FmAudioSrt> getSrtList() {
        return this.srtList;
    }

    public List<FZFmCourseContent> courseContents = new ArrayList<>();
    /**
     * Holds the same items as courseContents in the same order. The whole list is handed to the
     * player, and onStatusChanged indexes courseContents with the position the player reports.
     */
    public List<FZIAudio> audioList = new ArrayList<>();
    public String albumPic;

    @Override
    public List<FZFmCourseContent> getContents() {
        return this.courseContents;
    }

    @Override
    public void playNext() {
        // The subtitle file is saved in the temp dir under the MD5 of its URL, so each URL gets
        // its own file. If hashing throws, a fixed name is used with overwrite on.
        boolean overwrite = false;
        String path;
        String srtUrl = getCurrentContent().getSrtUrl();
        FZLogger.debug(TAG, srtUrl);
        try {
            path = IFileConstants.APP_TEMP_DIR + '/' + MD5Utils.md5(srtUrl) + "";
        } catch (Exception e) {
            path = IFileConstants.APP_TEMP_DIR + '/' + "fm_audio_detail.srt";
            overwrite = true;
        }
        // Shared with the listener, which parses the downloaded file into this list before
        // building srtList.
        final List srts = new ArrayList();
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newTaskBuilder();
        builder.url = srtUrl;
        builder.overwrite = overwrite;
        builder.savePath = path;
        builder.listener = new FZFmCourseAudioDetailPresenter$3(this, path, srts);
        builder.build().start();
    }

    @Override
    public FZFmCourseContent getCurrentContent() {
        // Throws if the list is empty or currentPosition is past its end.
        return courseContents.get(currentPosition);
    }

    @Override
    public void playPrevious() {
        // Nothing is sent unless the course can be subscribed or already is. The current state
        // picks the call: subscribe with the course id, or unsubscribe with the stored
        // subscribe_id.
        if (courseDetail.isCanSubscribe() || courseDetail.isSubscribed()) {
            view.showProgress();
            Observable observable;
            if (!courseDetail.isSubscribed()) {
                observable = model.subscribe(courseDetail.id);
            } else {
                observable = model.unsubscribe(courseDetail.subscribe_id);
            }
            mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    super.onSuccess(response);
                    view.hideProgress();
                    // After a subscribe, the returned id is stored and the buy control is shown.
                    // After an unsubscribe, the id becomes "0" and the collect control is shown.
                    if (!courseDetail.isSubscribed()) {
                        FZSubscribe data = (FZSubscribe) response.data;
                        courseDetail.subscribe_id = data.subscribe_id + "";
                        view.setBuyVisible(true);
                    } else {
                        courseDetail.subscribe_id = "0";
                        view.setCollectVisible(true);
                    }
                    view.updateCourseDetail(courseDetail);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    view.hideProgress();
                    // On failure, the same control as in the success branch is updated with false.
                    if (!courseDetail.isSubscribed()) {
                        view.setBuyVisible(false);
                    } else {
                        view.setCollectVisible(false);
                    }
                }
            }));
        }
    }

    @Override
    public FZFmCourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public boolean isCollected() {
        // True only when the last item is current. With an empty list, size()-1 is -1, so the
        // result is false.
        return currentPosition == courseContents.size() - 1;
    }

    @Override
    public boolean isSubscribed() {
        // Reports the current item's free-listen flag, which updateContentStates forces to true
        // for every item once the course is bought.
        return courseContents.get(currentPosition).isFreeListen();
    }

    @Override
    public void onStatusChanged(FZIAudio audio, int status, String error) {
        // A status from another album means a different course has the player. The current item is
        // marked stopped, and needSeek is set so the saved offset is restored when this course
        // plays again.
        if (!audio.getAlbumId().equals(courseId)) {
            if (!courseContents.isEmpty()) {
                courseContents.get(currentPosition).isPlaying = false;
                view.showAudioList(false);
                view.showError();
                needSeek = true;
            }
            return;
        }
        if (courseContents.isEmpty()) {
            return;
        }
        // The reported position indexes courseContents directly, which works because the player
        // was given audioList, the mirror of courseContents.
        int audioPos = audio.getAudioPosition();
        FZFmCourseContent content = courseContents.get(audioPos);
        switch (status) {
            // 播放中的状态
            case 1:
            case 3:
                // Clearing autoPlay makes later taps on this item toggle pause instead of
                // restarting it.
                autoPlay = false;
                // Moving to another item clears the old item's flags. If the position is
                // unchanged, the view is refreshed only when the flags were out of sync, so
                // repeated status 1 or 3 for the same item does nothing.
                if (currentPosition != audioPos) {
                    if (currentPosition >= 0) {
                        FZFmCourseContent last = courseContents.get(currentPosition);
                        last.isPlaying = false;
                        last.isCurrent = false;
                    }
                    currentPosition = audioPos;
                    content.isPlaying = true;
                    content.isCurrent = true;
                    view.showAudioList(false);
                    view.hideContent();
                    view.showError();
                } else if (!content.isCurrent || !content.isPlaying) {
                    currentPosition = audioPos;
                    content.isPlaying = true;
                    content.isCurrent = true;
                    view.showAudioList(false);
                    view.showError();
                }
                break;
            // 未在播放的状态
            case 4:
            case 5:
            case 9:
            case 0:
                // Only status 9 re-arms autoPlay, so the next tap on the current item starts
                // playback again instead of toggling.
                autoPlay = (status == 9);
                // The old item is cleared, then the reported item becomes current but not playing.
                // Status 0 also resets the progress display to 0 of 0.
                if (currentPosition >= 0) {
                    FZFmCourseContent last = courseContents.get(currentPosition);
                    last = courseContents.get(currentPosition);
                    last.isPlaying = false;
                    last.isCurrent = false;
                }
                currentPosition = audioPos;
                content.isPlaying = false;
                content.isCurrent = true;
                view.showAudioList(false);
                view.showError();
                view.hideContent();
                if (status == 0) {
                    view.showPlayProgress(0, 0);
                }
                break;
        }
    }

    @Override
    public void togglePlay() {
        // Steps to the previous item through seekTo; at the first item it does nothing.
        if (currentPosition > 0) {
            seekTo(currentPosition - 1);
        }
    }

    /**
     * Last known playback offset: taken from args at first, then updated by each progress callback
     * for this course.
     */
    public long currentDuration;
    /**
     * When true, the next progress callback for this course seeks the player to currentDuration,
     * once.
     */
    public boolean needSeek;
    public int audioId;

    @Override
    public String getAlbumPic() {
        return albumPic;
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void seekTo(int pos) {
        // Free items go to the player. currentPosition is not changed here; onStatusChanged moves
        // it when the player reports the new item.
        if (courseContents.get(pos).isFreeListen()) {
            if (currentPosition != pos) {
                FZAudioPlayManager.getInstance().play(audioList.get(pos), audioList);
            } else {
                // On the current item, playback restarts from the list when an offset must be
                // restored or autoplay is still armed. Otherwise pause is toggled.
                if (needSeek || autoPlay) {
                    autoPlay = false;
                    FZAudioPlayManager.getInstance().play(audioList.get(pos), audioList);
                } else {
                    FZAudioPlayManager.getInstance().togglePlayPause();
                }
            }
        } else {
            // A locked item cannot play. Any playing item is paused, and the locked item becomes
            // current but not playing, with progress shown as 0 of 0.
            if (currentPosition != pos) {
                FZFmCourseContent last = courseContents.get(currentPosition);
                if (last.isPlaying) {
                    FZAudioPlayManager.getInstance().pause();
                }
                last.isPlaying = false;
                last.isCurrent = false;
                currentPosition = pos;
            }
            currentPosition = pos;
            FZFmCourseContent courseContent = courseContents.get(pos);
            courseContent.isCurrent = true;
            courseContent.isPlaying = false;
            view.showError();
            view.showAudioList(false);
            view.showPlayProgress(0, 0);
        }

    }

    @Override
    public void onProgress(FZIAudio audio, int pos, int duration) {
        if (!audio.getAlbumId().equals(courseId)) {
            return;
        }
        // Example: with needSeek true and currentDuration 30000, the first callback shows and
        // seeks to 30000 of the reported duration. needSeek is then cleared, and currentDuration
        // takes the reported pos.
        if (needSeek) {
            view.showPlayProgress((int) currentDuration, duration);
            FZAudioPlayManager.getInstance().seekTo((int) currentDuration, duration);
            needSeek = false;
        } else {
            view.showPlayProgress(pos, duration);
        }
        currentDuration = pos;
    }

    @Override
    public void setPlaying(final boolean collect) {
        Observable observable;
        // collect true adds the course to the collection; false deletes it by collect_id. On
        // success, the new collect_id, or "0" after a delete, is posted on the default EventBus.
        if (collect) {
            observable = model.getAudioCollection(courseDetail.id);
        } else {
            observable = model.deleteCollect(courseDetail.collect_id);
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                if (collect) {
                    FZCollection data = (FZCollection) response.data;
                    courseDetail.collect_id = data.collect_id;
                } else {
                    courseDetail.collect_id = "0";
                }
                EventBus.getDefault().post(new FZEventFmCollect(courseDetail.collect_id));
                view.setPlayVisible(collect);
                //初始化并执行埋点
                //专辑收藏
                HashMap<String, Object> map = new HashMap<>();
                map.put("collection_type", "");
                map.put("collection_id", courseDetail.id);
                DubProviderManager.getInstance().mITrackProvider.track("collection", map);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // Failure reports the requested state through setSubscribeVisible, not
                // setPlayVisible.
                view.setSubscribeVisible(collect);
            }
        }));
    }

    /**
     * Starts at ALL, so newly parsed subtitles get both flags; only refreshContent changes it.
     */
    public FmSrtLanguage srtLanguage = FmSrtLanguage.ALL;

    @Override
    public void switchLanguage() {
        // Steps to the next item through seekTo; at the last item it does nothing. Example: with 5
        // items, position 4 stays put.
        if (currentPosition < courseContents.size() - 1) {
            seekTo(currentPosition + 1);
        }
    }

    @Override
    public FmSrtLanguage getSrtLanguage() {
        return srtLanguage;
    }

    @Override
    public void subscribe() {
        // Order: task state request, then header or load, then listener registration. With a
        // detail from args, the header is shown at once; otherwise the content subscriber calls
        // updateHeader after loading.
        super.subscribe();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getUserTaskState(), new FZFmCourseAudioDetailPresenter$6(this)));
        if (courseDetail != null) {
            updateHeader();
        } else {
            loadData();
        }
        FZAudioPlayManager.getInstance().addListener(this);
    }

    private void loadData() {
        // The detail request is chained by flat-map into the content request, and the content
        // subscriber receives the result; the subscription is added to mSubscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getFmCourseDetail(courseId)
                .flatMap(new FZFmCourseAudioDetailPresenter$2(this)), new FZFmCourseAudioDetailPresenter$1(this)));
    }

    public final void updateContentStates() {
        for (FZFmCourseContent content : courseContents) {
            // indexOf returns the first equal item, so with distinct items each position equals
            // the item's list index.
            content.position = courseContents.indexOf(content);
            content.isCurrent = (content.position == currentPosition);
            // A bought course makes every item free-listen. Nothing here clears the flag, so
            // courses that are not bought keep their existing flags.
            if (courseDetail.isBuy()) {
                content.setIsFreeListen(true);
            }
        }
    }

    /**
     * 填充头部信息并展示课程详情
     */
    public final void updateHeader() {
        // Needs courseDetail and an item at currentPosition. The description comes from the
        // current item's course_id, and the subscribed flag comes from isSoldOut.
        audioHeader.description = courseContents.get(currentPosition).course_id;
        audioHeader.isSubscribed = courseDetail.isSoldOut();
        audioHeader.recommendCourses = courseDetail.recommend_audio;
        view.showCourseDetail(courseDetail);
    }

    @Override
    public void onBackPressed() {
        // Marks the course bought locally and reapplies item states, which makes every item
        // free-listen, then refreshes the list.
        courseDetail.setIsBuy(true);
        updateContentStates();
        view.showAudioList(false);
        view.hideContent();
        view.showError();
    }

    @Override
    public FZFmAudioHeader getAudioHeader() {
        return audioHeader;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Removes the player listener added in subscribe, so callbacks stop reaching this
        // presenter.
        FZAudioPlayManager.getInstance().removeListener(this);
    }
}
