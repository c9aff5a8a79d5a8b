/*
 * Presents a player screen for audio or video albums, called channels here, each holding a list of
 * episodes. subscribe fetches the channel list and then, through flatMap, the episodes of the
 * chosen channel. On the same day of the year it restores the last-played channel and episode from
 * FZEarHistory. Channel switches, episode selection, wrap-around playback and collect toggles all
 * update the shared fields currentChannel, previousChannel, recentChannels, episodes and
 * currentInfo, then tell the view to redraw. Every public step ends in loadEpisodes or
 * selectEpisode, so those two keep episodes and currentInfo consistent with currentChannel.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.childmodule.mclass.data.bean.FZEarHistory;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every method starts with a PatchProxy check; when it reports isSupported, a hot-fix patch has
 * handled the call and the method body is skipped, returning the patched result where there is
 * one.
 */
public class FZEarVideoPresenter extends FZBasePresenter implements FZEarVideoContract.IHomePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives all UI updates; the constructor registers this presenter with it before anything
     * else runs.
     */
    public FZEarVideoContract.IHomeView view;
    /**
     * The episode being played; null until a first episode list arrives, and toggleCollect does
     * nothing while it is null.
     */
    public FZEarInfo currentInfo;
    public ClassModel model;
    public List<FZEarInfo> episodes = new ArrayList<>();
    /**
     * Set by selectChannel to the channel that was current before; loadEpisodes falls back to it
     * when a new channel turns out to have no episodes.
     */
    public FZEarChannel previousChannel;
    /**
     * Row view kept while switching to a collect channel, so the view can restore it if that
     * channel loads empty; while set, switchChannel does not trim recentChannels.
     */
    public View pendingView;
    public FZEarChannel currentChannel;
    public List<FZEarChannel> channels = new ArrayList<>();
    /**
     * Computed once in the constructor from the network at that moment; it only changes again
     * through setNotWifi.
     */
    public boolean notWifi;

    @Override
    public boolean isNotWifi() {
        return notWifi;
    }

    @Override
    public void setNotWifi(boolean notWifi) {
        this.notWifi = notWifi;
    }

    @Override
    public FZEarInfo getCurrentInfo() {
        return currentInfo;
    }

    @Override
    public List<FZEarChannel> getChannels() {
        return channels;
    }

    @Override
    public FZEarChannel getCurrentChannel() {
        return currentChannel;
    }

    @Override
    public List<FZEarChannel> getRecentChannels() {
        return recentChannels;
    }

    /**
     * Short list of channels shown as recent, with the selected one placed first when it is not
     * among the first two loaded channels.
     */
    public List<FZEarChannel> recentChannels = new ArrayList<>();

    public FZEarVideoPresenter(FZEarVideoContract.IHomeView view) {
        this.view = view;
        model = new ClassModel();
        this.view.setPresenter(this);
        // A missing context, service or active network makes isWifi return false, so notWifi
        // starts as true in those cases.
        notWifi = !isWifi(FZProviderManager.getInstance().getApplication());
    }

    private boolean isWifi(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11030, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only an active network of type TYPE_WIFI counts; mobile data, ethernet or no connection
        // all give false.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }
        }
        return false;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11017, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // The episode request is chained after the channel request, so both loads finish in one
        // subscription and the episodes always belong to whichever channel the lambda selects.
        Observable<FZResponse<List<FZEarInfo>>> observable = model.getEarChannels().flatMap(stringFZResponse -> {
            // Both lists are cleared first so a repeated subscribe does not add channels twice.
            recentChannels.clear();
            channels.clear();
            FZEarHistory lastPlay = null;
            int day = getCurrentDay();
            // History is only restored when the stored day matches today's day of year; on a new
            // day the day is stored and playback starts from the first channel.
            if (day == ModulePreferenceHelper.getInstance(view.getContext()).getPlayVideoDay(1)) {
                lastPlay = FZEarHistory.queryLastPlay(0);
            } else {
                ModulePreferenceHelper.getInstance(view.getContext()).setPlayVideoDay(day, 1);
            }
            // Counts the channels that come before the last-played one; when it is found at index
            // 3, recentChannels ends as [that channel, first, second].
            int index = 0;
            //查询历史记录
            if (lastPlay != null) {
                for (FZEarChannel earInfo : stringFZResponse.data) {
                    if (earInfo.id.equals(lastPlay.albumId)) {
                        earInfo.isSelected = true;
                        selectChannel(earInfo);
                        break;
                    }
                    index++;
                }
            }
            // Covers no history, a new day, and a first run where the history channel was not in
            // the list: the first channel becomes current.
            if (currentChannel == null || lastPlay == null) {
                selectChannel(stringFZResponse.data.get(0));
            }
            channels.addAll(stringFZResponse.data);

            // The first two channels seed the recent list; with one channel the list holds just
            // that one.
            if (channels.size() >= 2) {
                recentChannels.addAll(channels.subList(0, 2));
            } else {
                recentChannels.addAll(channels);
            }

            // A last-played channel at index 0 or 1 is already among the first two, so it is only
            // put in front when it sits further back.
            if (index >= 2) {
                recentChannels.add(0, currentChannel);
            }

            return model.getEarInfo(currentChannel.id);
        });

        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZEarInfo>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZEarInfo>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11035, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty episode list for the chosen channel moves selection to the first recent
                // channel with a different id and loads that one instead.
                if (FZUtils.isNotEmptyList(response.data)) {
                    view.showList();
                    afterLoadEpisodes(response.data);
                    view.refreshChannels();
                    view.showChannelTitle(currentChannel.title);
                } else {
                    try {
                        currentChannel.isSelected = false;
                        for (FZEarChannel channel : recentChannels) {
                            if (!channel.id.equals(currentChannel.id)) {
                                currentChannel = channel;
                                currentChannel.isSelected = true;
                                break;
                            }
                        }
                        view.showChannelTitle(currentChannel.title);

                        view.refreshChannels();
                        loadEpisodes();
                        view.showList();

                    } catch (Exception e) {
                        view.showError();
                    }
                }
            }

            @Override
            public void onFail(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11036, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.showError();
            }
        }));

        // Runs right after the request is started, without waiting for it, so stored playing time
        // is reported on every subscribe.
        syncPlayProgress();
    }

    @Override
    public void syncPlayProgress() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11027, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Stored playing time is only sent once it exceeds 40; at 40 or below nothing is sent.
            int time = ModulePreferenceHelper.getInstance(view.getContext()).getPlayVideoTime(1);
            if (time > 40) {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(model.uploadStudySeconds(time), new FZNetBaseSubscriber<FZResponse>() {

                    @Override
                    public void onSuccess(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11043, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Called with -1 only after a successful upload; a failed upload leaves
                        // the stored value untouched, and all exceptions here are swallowed.
                        ModulePreferenceHelper.getInstance(view.getContext()).addPlayVideoTime(-1, 1);
                    }

                    @Override
                    public void onFail(String str) {
                    }
                }));
            }
        } catch (Exception e) {
            //不处理
        }
    }

    private int getCurrentDay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11028, new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Stays -1 if the calendar throws, which then never equals a stored real day of year.
        int day = -1;
        try {
            day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {
            //ignore
        }
        return day;
    }

    public final void loadEpisodes() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11018, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike subscribe, this shows the smaller progress indicator, because the channel list is
        // already on screen.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getEarInfo(currentChannel.id), new FZNetBaseSubscriber<FZResponse<List<FZEarInfo>>>() {

            @Override
            public void onSuccess(FZResponse<List<FZEarInfo>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11037, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                if (FZUtils.isNotEmptyList(response.data)) {
                    afterLoadEpisodes(response.data);
                } else {
                    // An empty channel undoes the switch: selectChannel(previousChannel) makes the
                    // empty channel the new previousChannel, and the saved row view is restored
                    // first when there is one.
                    if (previousChannel != null) {
                        if (pendingView != null) {
                            view.restoreChannelView(pendingView);
                            pendingView = null;
                        }
                        selectChannel(previousChannel);
                        view.showChannelTitle(currentChannel.title);
                        view.refreshChannels();
                    }
                }
            }

            @Override
            public void onFail(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11038, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(str);
                view.hideProgress();
            }
        }));
    }

    /**
     * Replaces the episode list, applies saved resume time from history and picks the episode to
     * show.
     */
    private void afterLoadEpisodes(List<FZEarInfo> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11019, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        episodes.clear();
        episodes.addAll(data);
        int index = 0;
        boolean played = false;
        //查询剧集历史
        FZEarHistory lastPlayEpisode = FZEarHistory.queryByAlbumId(currentChannel.id, 0);
        for (FZEarInfo episode : episodes) {
            episode.setAudioPosition(index);
            // On a match the episode gets the saved currentDuration, so playback can resume
            // mid-episode; without a match the first episode is chosen.
            if (lastPlayEpisode != null && lastPlayEpisode.courseId.equals(episode.id)) {

                currentInfo = episode;
                episode.currentDuration = lastPlayEpisode.currentDuration;
                played = true;
            }

            //记录当前专辑的分类
            episode.cate_id = currentChannel.id;
            index += 1;
        }
        if (!played) {
            currentInfo = episodes.get(0);
        }
        // Selection goes through selectEpisode so the highlight, view update and time sync run the
        // same way as for a user tap.
        selectEpisode(currentInfo.position);
    }

    @Override
    public void switchChannel(FZEarChannel channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 11020, new Class[]{FZEarChannel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Choosing the channel that is already current is ignored, so it is not reloaded.
        if (channel == null || channel.id.equals(currentChannel.id)) {
            return;
        }

        // Keeps the recent list at three by dropping its last entry before a new one may be
        // prepended; with [A, B, C] and a switch to D it becomes [D, A, B], and a switch to C
        // gives [C, A, B].
        if (recentChannels.size() >= 3 && pendingView == null) {
            recentChannels.remove(recentChannels.size() - 1);
        }

        // A channel already in the recent list keeps its place and only gets the selected flag;
        // every other recent entry is cleared.
        boolean isRecent = false;
        for (FZEarChannel recentChannel : recentChannels) {
            if (recentChannel.id.equals(channel.id)) {
                isRecent = true;
                recentChannel.isSelected = true;
                selectChannel(recentChannel);
            } else {
                recentChannel.isSelected = false;
            }
        }

        if (!isRecent) {
            channel.isSelected = true;
            recentChannels.add(0, channel);
            selectChannel(channel);
        }

        // The full channel list is matched by id because it may hold different objects than
        // recentChannels for the same channel.
        for (FZEarChannel existedChannel : channels) {
            if (existedChannel.id.equals(currentChannel.id)) {
                existedChannel.isSelected = true;
            } else {
                existedChannel.isSelected = false;
            }
        }

        view.showChannelTitle(currentChannel.title);
        view.refreshChannels();
        // Episodes load after the view shows the new title; an empty result reverts to
        // previousChannel in loadEpisodes.
        loadEpisodes();
    }

    @Override
    public void switchChannelWithView(FZEarChannel channel, View view) {
        if (PatchProxy.proxy(new Object[]{channel, view}, this, changeQuickRedirect, false, 11021, new Class[]{FZEarChannel.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only collect channels keep the tapped view, so only they can have it restored if they
        // load empty.
        if (channel.isCollect()) {
            pendingView = view;
        } else {
            pendingView = null;
        }
        switchChannel(channel);
    }

    /**
     * Moves the selected flag from the old current channel to the new one and records the old one
     * as previousChannel.
     */
    public void selectChannel(FZEarChannel channel) {
        previousChannel = currentChannel;
        if (previousChannel != null) {
            previousChannel.isSelected = false;
        }
        currentChannel = channel;
        currentChannel.isSelected = true;
    }

    @Override
    public List<FZEarInfo> getEpisodes() {
        return episodes;
    }

    @Override
    public void selectEpisode(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11023, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // When a patch does not handle this second check, the episode at the given position
        // becomes current, and any exception from get falls back to the first episode.
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11029, new Class[]{int.class}, Void.TYPE).isSupported) {
            try {
                currentInfo = episodes.get(position);
            } catch (Exception e) {
                currentInfo = episodes.get(0);
            }
        }


        currentInfo.isSelected = true;

        // Compared by reference, so only the exact current object stays selected.
        for (FZEarInfo episode : episodes) {
            if (episode != currentInfo) {
                episode.isSelected = false;
            }
        }
        view.showEpisode(currentInfo);

        // Each episode change also reports stored playing time, through the same 40-unit threshold
        // as subscribe.
        syncPlayProgress();
    }

    @Override
    public void playNext() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11025, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Wraps around at the end: with five episodes, position 4 fails hasNext since 4 is not
        // below 4, so episode 0 plays next.
        if (hasNext()) {
            selectEpisode(currentInfo.position + 1);
        } else {
            selectEpisode(0);
        }
    }

    private boolean hasNext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11026, new Class[]{}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false while no episode is current, so playNext then selects position 0.
        return currentInfo != null && currentInfo.position < episodes.size() - 1;
    }

    @Override
    public void toggleCollect() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11022, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (currentInfo == null) {
            return;
        }
        // The server call comes first; the local collect flag and its icon only change after a
        // successful response.
        if (!currentInfo.isCollected()) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.addCollect(currentInfo.id), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse fzResponse) {
                    if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 11041, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Sets collect to 1 only after the server accepts the add, then redraws the
                    // collect icon and shows a short toast.
                    currentInfo.collect = 1;
                    view.refreshCollectState(currentInfo);

                    FZToast.showShortToast(view.getContext(), "已经加入我的收藏了哦");
                }

                @Override
                public void onFail(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11042, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(str);
                }
            }));
        } else {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.cancelCollect(currentInfo.id), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse fzResponse) {
                    if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 11039, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Sets collect to 0 after a successful removal; a failed call leaves the flag
                    // as it was.
                    currentInfo.collect = 0;
                    view.refreshCollectState(currentInfo);

                    FZToast.showShortToast(view.getContext(), "已经从我的收藏移除了哦");
                }

                @Override
                public void onFail(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11040, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(str);
                }
            }));
        }
    }
}
