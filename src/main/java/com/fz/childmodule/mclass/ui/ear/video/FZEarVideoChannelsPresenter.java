/*
 * Holds the channel list passed in by the activity and serves it to the view. The constructor
 * links itself to the view through setPresenter. loadData fetches nothing; it only asks the view
 * to redraw from the list already held.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.lib.childbase.FZBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Supplies the channel list handed over by the activity to the channel view.
 */
public class FZEarVideoChannelsPresenter extends FZBasePresenter implements FZEarVideoContract.IChannelPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayList<FZEarChannel> channels;
    public FZEarVideoContract.IChannelView view;

    public FZEarVideoChannelsPresenter(FZEarVideoContract.IChannelView view, ArrayList<FZEarChannel> channels) {
        this.channels = channels;
        this.view = view;
        // view must be non-null. Through setPresenter the fragment gets the mPresenter that its
        // onCreateView reads from.
        view.setPresenter(this);
    }

    @Override
    public ArrayList<FZEarChannel> getChannels() {
        return channels;
    }

    @Override
    public void loadData() {

        if (
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.refreshChannels();
    }


}
