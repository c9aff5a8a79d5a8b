/*
 * Declares the presenter and view pairs for an audio listening screen and for its channel picker.
 * The home presenter holds the channel, current item and playlist state, and moves through it with
 * next, previous, select and switch calls. The home view only renders what it is told, such as the
 * title, cover, subtitle lines, collect state, loading and errors, and it starts playback of a
 * given FZEarInfo. In the channel pair, the presenter loads and exposes an ArrayList of channels
 * and the view redraws them.
 */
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

public interface FZEarAudioContract {

    interface IHomePresenter extends FZIBasePresenter {

        List<FZEarChannel> getChannelList();

        void loadHomeData();

        FZEarChannel getCurrentChannel();

        FZEarInfo getCurrentEarInfo();

        void playNext();

        List<FZEarInfo> getEarInfoList();

        void playPrevious();

        void selectChannel(int position, boolean b);





        @Override
        void subscribe();

        FZEarInfo getCurrentInfo ();

        List<FZEarChannel> getChannels();

        List<FZEarInfo> getAudioList ();

        void selectAudio(int position, boolean autoPlay);

        void syncPlayProgress ();

        List<FZEarChannel> getRecentChannels ();

        void toggleCollect();

        void switchChannel(FZEarChannel channel);

        void switchChannelWithView(FZEarChannel channel, View view);
    }

    interface IHomeView extends FZIBaseView<IHomePresenter> {

        Context getContext();


        void hideLoading();

        void showLoading();





        void showTitle(String title);



        void refreshChannels();

        void showCover(String url);

        void refreshSrt(List<FZEarSrt> srts);

        void showError();

        void showCollectGuide(View view);

        /**
         * The presenter passes the item to play to the view, so the actual player sits on the view
         * side of this contract.
         */
        void playAudio(FZEarInfo item);

        void showCollectState(FZEarInfo item);
    }

    interface IChannelPresenter extends FZIBasePresenter {


        ArrayList<FZEarChannel> getChannels();


        void loadData();
    }

    interface IChannelView extends FZIBaseView<IChannelPresenter> {

        void showChannels();

        void refreshChannels();
    }
}
