/*
 * Declares the presenter and view pairs for a video listening screen and for its channel picker.
 * The home presenter keeps channel and episode state, and a non-Wi-Fi flag that callers can read
 * and set. It also handles collect toggling and channel switching. The home view shows video info,
 * titles, loading, content and errors, and it updates the subscribe icon for a given FZEarInfo.
 * The channel presenter loads an ArrayList of channels that the channel view redraws.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.content.Context;
import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Video version of the ear contract. It has no playPrevious and no subtitles.
 */
public interface FZEarVideoContract {

    interface IHomePresenter extends FZIBasePresenter {

        List<FZEarChannel> getChannelList();

        void loadHomeData();

        FZEarChannel getCurrentChannel();

        FZEarInfo getCurrentEarInfo();

        void playNext();

        List<FZEarInfo> getEarInfoList();

        List<FZEarChannel> getSelectedChannels();




        @Override
        void subscribe();




        boolean isNotWifi();

        void setNotWifi(boolean notWifi);

        FZEarInfo getCurrentInfo();

        List<FZEarChannel> getChannels();

        List<FZEarChannel> getRecentChannels();

        void syncPlayProgress();

        void switchChannel(FZEarChannel channel);

        void switchChannelWithView(FZEarChannel channel, View view);

        List<FZEarInfo> getEpisodes();

        /**
         * Picks an episode by its index in the list returned by getEpisodes.
         */
        void selectEpisode(int position);

        void toggleCollect();
    }

    interface IHomeView extends FZIBaseView<IHomePresenter> {

        Context getContext();


        void showLoading();





        void refreshChannelList();

        void setTitle(String title);

        void showError();

        void showCollectGuide(View channelView);

        void showVideoInfo(FZEarInfo info);

        void showContent();

        void updateSubscribeIcon(FZEarInfo info);
    }

    interface IChannelPresenter extends FZIBasePresenter {


        ArrayList<FZEarChannel> getChannels();

        void loadData();
    }

    interface IChannelView extends FZIBaseView<IChannelPresenter> {


        void refreshChannels();
    }
}
