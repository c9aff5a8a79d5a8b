// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// The player view: a FrameLayout with a SurfaceView that the attached player draws into; it has no
// built-in controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final SurfaceView mSurfaceView;
    private Player mPlayer;
    private boolean mUseController;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        if (mPlayer == player) {
            return;
        }
        if (mPlayer instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) mPlayer).setVideoSurfaceHolder(null);
        }
        mPlayer = player;
        if (player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) player).setVideoSurfaceHolder(mSurfaceView.getHolder());
        }
    }

    public Player getPlayer() {
        return mPlayer;
    }

    public void setUseController(boolean useController) {
        mUseController = useController;
    }

    public void onResume() {
        // a plain SurfaceView needs no resume
    }

    public void onPause() {
        // a plain SurfaceView needs no pause
    }
}
