package com.fz.childmodule.dubbing.work.videoplayer.player;

import android.content.Context;

/**
 * Makes the media engine of a VideoView.
 */
public abstract class PlayerFactory {

    public abstract AbstractPlayer createPlayer(Context context);
}
