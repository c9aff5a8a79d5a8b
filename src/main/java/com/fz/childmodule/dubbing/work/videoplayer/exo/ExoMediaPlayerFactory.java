/*
 * Creates ExoMediaPlayer instances for callers that obtain players through the PlayerFactory
 * contract. The factory holds no state of its own.
 */
package com.fz.childmodule.dubbing.work.videoplayer.exo;

import android.content.Context;

import com.fz.childmodule.dubbing.work.videoplayer.player.AbstractPlayer;
import com.fz.childmodule.dubbing.work.videoplayer.player.PlayerFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ExoPlayer播放器工厂类
 */
public class ExoMediaPlayerFactory extends PlayerFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public AbstractPlayer createPlayer(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7408, new Class[]{Context.class}, AbstractPlayer.class);
        if (result.isSupported) {
            return (AbstractPlayer) result.result;
        }
        // A second PatchProxy check, typed to ExoMediaPlayer, can also supply the instance. A new
        // player is built from the context only when neither redirect handles the call.
        PatchProxyResult exoResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7407, new Class[]{Context.class}, ExoMediaPlayer.class);
        if (exoResult.isSupported) {
            return (ExoMediaPlayer) exoResult.result;
        }
        return new ExoMediaPlayer(context);
    }
}
