/*
 * Feeds a fixed list of channels to the channel view. The constructor stores the list and
 * registers itself with the view, loadData only tells the view to show channels, and the view
 * reads them back through getChannels.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.lib.childbase.FZBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class FZEarAudioChannelsPresenter extends FZBasePresenter implements FZEarAudioContract.IChannelPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZEarAudioContract.IChannelView view;
    public ArrayList<FZEarChannel> channels;

    public FZEarAudioChannelsPresenter(FZEarAudioContract.IChannelView view, ArrayList<FZEarChannel> channels) {
        this.channels = channels;
        this.view = view;
        // Registering here means the view already has its presenter before anyone calls loadData.
        this.view.setPresenter(this);
    }


    @Override
    public ArrayList<FZEarChannel> getChannels() {
        return channels;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showChannels();
    }
}
