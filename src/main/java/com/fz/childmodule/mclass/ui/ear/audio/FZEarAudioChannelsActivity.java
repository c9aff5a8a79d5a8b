/*
 * Hosts the channel picker. createIntentWithChannels puts the channel list into the intent as a
 * serializable extra. onCreate reads that list back and hands it, with the fragment from
 * createFragment, to FZEarAudioChannelsPresenter. The chosen channel goes back to the caller
 * through the fragment's activity result.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class FZEarAudioChannelsActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntentWithChannels(Context context, ArrayList<FZEarChannel> channels) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{context, channels}, null, changeQuickRedirect, true, 10818, new Class[]{Context.class, ArrayList.class}, Intent.class);
        if (redirect.isSupported) {
            return (Intent) redirect.result;
        }
        Intent intent = new Intent(context, FZEarAudioChannelsActivity.class);
        // The ArrayList travels as a Serializable extra, and the "channels" key must match the key
        // read in onCreate.
        intent.putExtra("channels", channels);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10819, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A title is set before the toolbar is hidden.
        setTvTile("频道列表");
        hideToolbar();
        // getSerializableExtra returns null when the extra is missing, so the presenter can
        // receive a null list. The fragment cast requires FZEarAudioContract.IChannelView.
        new FZEarAudioChannelsPresenter((FZEarAudioContract.IChannelView) mFragment,
                (ArrayList<FZEarChannel>) getIntent().getSerializableExtra("channels"));
    }

    @Override
    public FZEarAudioChannelsFragment createFragment() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10820, new Class[0], FZEarAudioChannelsFragment.class);
        if (redirect.isSupported) {
            return (FZEarAudioChannelsFragment) redirect.result;
        }
        return new FZEarAudioChannelsFragment();
    }
}
