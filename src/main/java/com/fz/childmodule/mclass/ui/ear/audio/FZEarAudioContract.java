package com.fz.childmodule.mclass.ui.ear.audio;

import android.content.Context;
import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.childmodule.mclass.data.bean.FZEarSrt;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the audio ear screen. The home pair drives channel playback and subtitles, and the
 * channel pair loads the list of channels.
 */
public interface FZEarAudioContract {

    interface IHomePresenter extends FZIBasePresenter {

        List<FZEarChannel> getChannelList();

        void loadHomeData();

        FZEarChannel getCurrentChannel();

        FZEarInfo getCurrentEarInfo();

        void playNext();

        List<FZEarInfo> getEarInfoList();

        void playPrevious();

        /**
         * The boolean travels along with the position; its meaning depends on the implementation.
         */
        void selectChannel(int position, boolean b);

        List<FZEarChannel> getSelectedChannels();

        void playChannel(FZEarChannel channel);

        void showChannelView(FZEarChannel channel, View view);

        void togglePlayState();

        /**
         * subscribe is redeclared so the audio home presenter states it on its own interface.
         */
        @Override
        void subscribe();
    }

    interface IHomeView extends FZIBaseView<IHomePresenter> {

        Context getContext();

        void showChannelPanel(View v);

        void hideLoading();

        void showLoading();

        void showSubtitle(String content);

        /**
         * Unlike the video contract, the audio view shows subtitles both as one line and as a full
         * list.
         */
        void showSubtitles(List<FZEarSrt> srt);

        void showEarInfo(FZEarInfo earInfo);

        void showEarInfoDetail(FZEarInfo earInfo);

        void showTitle(String title);

        void showPlayButton();

        void showPauseButton();
    }

    interface IChannelPresenter extends FZIBasePresenter {

        void loadChannels();

        ArrayList<FZEarChannel> getChannels();

    }

    interface IChannelView extends FZIBaseView<IChannelPresenter> {

        void showChannels();
    }
}
