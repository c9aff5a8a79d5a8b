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
 * Video version of the ear contract. It has no playPrevious and no subtitles, and it adds an
 * auto-play flag read through isAutoPlay.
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

        /**
         * Channels are chosen by index alone here, while the audio contract also takes a boolean.
         */
        void selectChannelIndex(int position);

        void playChannel(FZEarChannel channel);

        void showChannelView(FZEarChannel channel, View v);

        @Override
        void subscribe();

        /**
         * The value set here is what isAutoPlay returns.
         */
        void setAutoPlay(boolean b);

        boolean isAutoPlay();

        void togglePlayState();
    }

    interface IHomeView extends FZIBaseView<IHomePresenter> {

        Context getContext();

        void showChannelPanel(View v);

        void hideLoading();
        void showLoading();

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
