/*
 * Drives an audio screen: it loads the channel list, picks a current channel from play history or
 * a default, fetches that channel's audio list, chooses the current audio, loads its subtitles,
 * toggles collection and uploads play time. subscribe() chains the channel request into the audio
 * request for the chosen channel and ends in setAudioList; switchChannel reorders recentChannels
 * and reloads through loadAudioList. selectAudio, playNext and playPrevious then move within
 * audioList. The fields currentChannel, previousChannel, currentInfo, audioList and recentChannels
 * are shared by all of these, so methods that read currentInfo need a loaded, non-empty list
 * first.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.childmodule.mclass.data.bean.FZEarHistory;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.childmodule.mclass.data.bean.FZEarSrt;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.media.audio.FZAudioHistory;
import com.fz.lib.media.audio.FZAudioPlayManager;
import com.fz.lib.media.audio.FZIAudio;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FZEarAudioPresenter extends FZBasePresenter implements FZEarAudioContract.IHomePresenter {

    public FZEarAudioContract.IHomeView          view;
    public ClassModel                            model;
    /**
     * Holds whichever channel was current before the last selectChannel call; loadAudioList
     * returns to it when the new channel yields no audio.
     */
    public FZEarChannel previousChannel; // 上一个听力
    /**
     * Filled from the first four channels, plus the current channel when it lies beyond them;
     * switchChannel drops index 0 once this holds five or more entries.
     */
    public List<FZEarChannel> recentChannels; // 最近5个听力
    /**
     * These lists are created once and later cleared and refilled in place, so references returned
     * by the getters stay valid across reloads.
     */
    public List<FZEarChannel> channels; // 已请求到的听力
    public FZEarChannel currentChannel; // 当前听力
    public FZEarInfo currentInfo; // 当前音频
    public List<FZEarInfo>                 audioList;
    /**
     * Set only by switchChannelWithView for collect channels, and handed to view.resetChannelView
     * and cleared when that channel comes back empty.
     */
    public View                            pendingView;


    /**
     * The view must be non-null, since the presenter registers itself on it right away.
     */
    public FZEarAudioPresenter(FZEarAudioContract.IHomeView view) {
        recentChannels = new ArrayList<>();
        channels = new ArrayList<>();
        audioList = new ArrayList<>();
        model = new ClassModel();
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public FZEarInfo getCurrentInfo (){
        return currentInfo;
    }

    @Override
    public List<FZEarChannel> getChannels() {
        return channels;
    }

    @Override
    public List<FZEarInfo> getAudioList () {
        return audioList;
    }

    @Override
    public void playPrevious() {
        // Wraps around: with five items at position 0, this selects index 4. It relies on position
        // matching the list index, which setAudioList assigns.
        if (currentInfo.position >= 1) {
            selectAudio(currentInfo.position - 1, false);
        } else {
            selectAudio(audioList.size() - 1, false);
        }
    }

    @Override
    public void playNext() {
        // Wraps around: with five items, position 4 goes back to index 0.
        if (currentInfo.position < audioList.size() - 1) {
            selectAudio(currentInfo.position + 1, false);
        } else {
            selectAudio(0, false);
        }
    }

    @Override
    public void selectAudio(int position, boolean autoPlay) {
        currentInfo = audioList.get(position);
        currentInfo.isSelected = true;
        for (FZEarInfo info : audioList) {
            if (currentInfo != info) {
                info.isSelected = false;
            }
        }
        view.showTitle(currentInfo.title);
        view.updateAudio(currentInfo);
        if (autoPlay) {
            getSrt();
        }
        syncPlayProgress();
    }

    @Override
    public void syncPlayProgress () {
        try {
            int playTime = FZAudioPlayManager.getInstance().getPlayTime();
            // Uploads only once the counter exceeds 40. The counter is reset only after a
            // successful upload, so failed uploads keep accumulating, and any exception is
            // swallowed.
            if (playTime > 40) {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(model.uploadStudySeconds(playTime), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response){
                        FZAudioPlayManager.getInstance().resetPlayTime();
                    }

                    @Override
                    public void onFail(String message) {
                    }
                }));
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null channel throws at the isSelected assignment. Passing the current channel again makes
     * previousChannel equal to currentChannel.
     */
    public void selectChannel(FZEarChannel channel) {
        if (currentChannel != null) {
            currentChannel.isSelected = false;
        }
        previousChannel = currentChannel;
        currentChannel = channel;
        currentChannel.isSelected = true;
    }

    @Override
    public FZEarChannel getCurrentChannel() {
        return currentChannel;
    }

    @Override
    public List<FZEarChannel> getRecentChannels () {
        return recentChannels;
    }

    @Override
    public void toggleCollect() {
        // Guest users get no request at all.
        if (ClassProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            return;
        }

        // The local collect flag changes only after the server call succeeds; failures go to the
        // base subscriber's onFail and leave the state unchanged.
        if (currentInfo.isCollected()) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.uncollectEarAudio(currentInfo.id), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    currentInfo.collect = 0;
                    view.updateAudio(currentInfo);
                    FZToast.showShortToast(view.getContext(), "已经从我的收藏移除了哦");
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                }
            }));
        } else {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.collectEarAudio(currentInfo.id), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    currentInfo.collect = 1;
                    view.updateAudio(currentInfo);
                    FZToast.showShortToast(view.getContext(), "已经加入我的收藏了哦");
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                }
            }));
        }
    }

    /**
     * Handles three cases. Cached subtitles are shown directly, a missing subtitle source shows an
     * empty list, and otherwise the subtitles are fetched and cached on the audio.
     */
    public final void getSrt() {
        if (FZUtils.isNotEmptyList(currentInfo.srts)) {
            view.showSrts(currentInfo.srts);
            return;
        }

        if (FZUtils.isEmptyString(currentInfo.srt)) {
            view.showSrts(new ArrayList<FZEarSrt>());
            return;
        }

        // Captured so a response that arrives after the user has moved to another audio is dropped
        // instead of being shown against the wrong item.
        final FZEarInfo requestedInfo = currentInfo;
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(model.fetchEarSrtList(currentInfo.srt), new Consumer<List<FZEarSrt>>() {
            @Override
            public void accept(List<FZEarSrt> fzEarSrts) throws Exception {
                if (requestedInfo != currentInfo) {
                    return;
                }
                if (FZUtils.isNotEmptyList(fzEarSrts)) {
                    int i = 0;
                    for (FZEarSrt srt : fzEarSrts) {
                        srt.startTime = srt.time;
                        // Each entry ends where the next one starts, and the last ends at its own
                        // time times 1000. Example: times 0, 2.5 and 6 give end times 2.5, 6 and
                        // 6000.
                        if (i < fzEarSrts.size() - 1) {
                            srt.endTime = fzEarSrts.get(i + 1).time;
                        } else {
                            srt.endTime = srt.time * 1000.0F;
                        }
                        i++;
                    }
                    // Caching here means the next getSrt for this audio skips the network.
                    currentInfo.srts = fzEarSrts;
                    view.showSrts(fzEarSrts);
                } else {
                    view.showSrts(new ArrayList<FZEarSrt>());
                }
            }
        }, new Consumer<Throwable>() {
            // Fetch errors leave the view without any subtitle update.
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ignore
            }
        }));
    }

    @Override
    public void subscribe() {
        view.showLoading();

        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getEarChannels().flatMap(new Function<FZResponse<List<FZEarChannel>>, ObservableSource<FZResponse<List<FZEarInfo>>>>() {
            @Override
            public ObservableSource<FZResponse<List<FZEarInfo>>> apply(FZResponse<List<FZEarChannel>> listFZResponse) throws Exception {
                // Clearing first keeps repeated subscribe calls from duplicating entries.
                recentChannels.clear();
                channels.clear();

                FZEarHistory history = null;

                //当天第一次进入听力，不带播放记录
                int curDay = getCurDay();
                int preDay = ModulePreferenceHelper.getInstance(view.getContext()).getPlayVideoDay(2);
                // History is used only when audio is already playing or the stored day equals
                // today; otherwise today is stored and the screen starts without history. Because
                // DAY_OF_YEAR is compared, the same day number in another year also counts as the
                // same day.
                if (FZAudioPlayManager.getInstance().isPlaying() || curDay == preDay) {
                    history = FZEarHistory.queryLastPlay(1);
                } else {
                    ModulePreferenceHelper.getInstance(view.getContext()).setPlayVideoDay(curDay, 2);
                }

                // 定位到上一次播放的频道
                int selectedCursor = 0;
                // selectedCursor ends at the matched channel's index, or at the list size when no
                // channel matches the history.
                if (history != null) {
                    for (FZEarChannel channel : listFZResponse.data) {
                        if (channel.id.equals(history.albumId)) {
                            channel.isSelected = true;
                            selectChannel(channel);
                            break;
                        }
                        selectedCursor++;
                    }
                }

                boolean selected = false;
                // 如果没有最后的记录，标记一个默认的听力;
                if (history == null || currentChannel == null) {
                    selectedCursor = 0;
                    for (FZEarChannel channel : listFZResponse.data) {
                        selected = channel.isDefaultSelected();
                        if (selected) {
                            channel.isSelected = true;
                            selectChannel(channel);
                        }

                        if (selected || selectedCursor >= 3) {
                            break;
                        }
                        selectedCursor ++;
                    }

                    // 上述条件下都找不到默认的则取第一个为默认选中
                    if (!selected) {
                        selectChannel(listFZResponse.data.get(0));
                    }
                }

                channels.addAll(listFZResponse.data);
                // The quick-access row starts with the first four channels.
                if (channels.size() <= 4) {
                    recentChannels.addAll(channels);
                } else {
                    recentChannels.addAll(channels.subList(0, 4));
                }

                //最终又如果没有选中的，则必然是Last存在且超出4个召回区域
                if (selectedCursor >= recentChannels.size()) {
                    recentChannels.add(0, currentChannel);
                }

                // Depends on currentChannel having been set by one of the branches above.
                return model.getEarStats(currentChannel.id);
            }
        }), new FZNetBaseSubscriber<FZResponse<List<FZEarInfo>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZEarInfo>> response) {
                if (FZUtils.isNotEmptyList(response.data)) {
                    view.showContent();
                    view.refreshChannels();

                    // saveRecord is true here, so the current audio is chosen from the app-wide
                    // last-played record.
                    setAudioList(response.data, true);
                } else {
                    // An empty list moves to the first recent channel with a different id and
                    // loads it. currentChannel is assigned directly, so isSelected flags are left
                    // unchanged, and any exception shows the error state.
                    try {
                        for (FZEarChannel channel : recentChannels) {
                            if (!channel.id.equals(currentChannel.id)) {
                                currentChannel = channel;
                                break;
                            }
                        }
                        loadAudioList();
                        view.showContent();
                    } catch (Exception e) {
                        view.showError();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                view.showError();
            }
        }));

        // Runs right away, independent of the requests above.
        syncPlayProgress();
    }

    /**
     * Pauses playback and loads currentChannel's audio. An empty result reverts to
     * previousChannel, resetting pendingView first, and progress is hidden on both success and
     * failure.
     */
    public final void loadAudioList() {
        view.showProgress();
        FZAudioPlayManager.getInstance().pause();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getEarStats(currentChannel.id), new FZNetBaseSubscriber<FZResponse<List<FZEarInfo>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZEarInfo>> response) {
                view.hideProgress();
                if (FZUtils.isNotEmptyList(response.data)) {
                    setAudioList(response.data, false);
                } else {
                    if (previousChannel != null) {
                        if (pendingView != null) {
                            view.resetChannelView(pendingView);
                            pendingView = null;
                        }
                        selectChannel(previousChannel);
                        view.refreshChannels();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                view.hideProgress();
            }
        }));
    }

    /**
     * Chooses the current audio from history: the app-wide last play when saveRecord is true,
     * otherwise this channel's own record. It then falls back to index 0, so list must be
     * non-empty, which both callers check.
     */
    private void setAudioList(List<FZEarInfo> list, boolean saveRecord) {
        audioList.clear();
        audioList.addAll(list);

        // 当前有音频在播放,暂时只考虑听力
        if (FZAudioPlayManager.getInstance().isPlaying()) {
            FZIAudio audio = FZAudioPlayManager.getInstance().getCurrentAudio();
        }

        String audioId = null;
        long duration = 0;
        if (saveRecord) {
            FZAudioHistory history = FZAudioHistory.queryLastPlay(FZProviderManager.getInstance().getApplication());
            if (history != null) {
                audioId = history.audioId;
                duration = history.currentDuration;
            }
        } else { // 若是切换频道，则从频道中查询历史
            FZEarHistory history = FZEarHistory.queryByAlbumId(currentChannel.id, 1);
            if (history != null) {
                audioId = history.courseId;
                duration = history.currentDuration;
            }
        }

        boolean selected = false;
        int i = 0;
        for (FZEarInfo info : audioList) {
            // Positions 0 to n-1 assigned here are what playNext and playPrevious step through.
            info.setAudioPosition(i++);
            if (audioId != null && audioId.equals(info.id)) {
                currentInfo = info;
                currentInfo.currentDuration = duration;
                currentInfo.isSelected = true;
                selected = true;
            }
            info.cate_id = currentChannel.id;
        }

        if (!selected) {
            currentInfo = audioList.get(0);
            currentInfo.isSelected = true;
        }

        // Audio that is already playing is not re-initialised, but cover, title and subtitles
        // still switch to currentInfo.
        if (!FZAudioPlayManager.getInstance().isPlaying()) {
            view.initAudio(currentInfo);
        }
        view.showCover(currentInfo.pic);
        view.showTitle(currentInfo.title);
        getSrt();
    }

    @Override
    public void switchChannel(FZEarChannel channel) {
        // currentChannel must be non-null here. Reselecting the same id does nothing, so there is
        // no pause and no reload.
        if (channel == null || channel.id.equals(currentChannel.id)) {
            return;
        }
        FZAudioPlayManager.getInstance().pause();
        //最多显示5个频道,如果原来的5个中没有当前频道,挤掉一个
        if (recentChannels.size() >= 5) {
            recentChannels.remove(0);
        }

        boolean selected = false;
        for (FZEarChannel recent : recentChannels) {
            if (recent.id.equals(channel.id)) {
                selected = true;
                recent.isSelected = true;
                selectChannel(recent);
            } else {
                recent.isSelected = false;
            }
        }

        // 最近频道中找不到的频道
        if (!selected) {
            // A channel that is not in the row is prepended as its first entry.
            channel.isSelected = true;
            recentChannels.add(0, channel);
            selectChannel(channel);
        }

        // The full list is synced by id, since it and recentChannels can hold different objects
        // for the same channel.
        for (FZEarChannel recent : channels) {
            if (recent.id.equals(currentChannel.id)) {
                recent.isSelected = true;
            } else {
                recent.isSelected = false;
            }
        }
        view.refreshChannels();

        loadAudioList();
    }

    @Override
    public void switchChannelWithView(FZEarChannel channel, View view) {
        // pendingView is remembered only for collect channels, so loadAudioList can reset that
        // view if the switch comes back empty.
        if (channel.isCollect()) {
            pendingView = view;
        }
        switchChannel(channel);
    }

    /**
     * Returns the day of the year, 1 to 366, or -1 if reading the calendar throws.
     */
    private int getCurDay () {
        try {
            return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {
            return -1;
        }
    }
}
