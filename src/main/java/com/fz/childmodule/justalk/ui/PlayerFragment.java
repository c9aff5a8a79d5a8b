/*
 * Measures the screen and prepares centred layout params when created, inflates the player layout,
 * and records when its view exists. The MediaPlayer, SurfaceHolder and click callbacks it
 * registers for have empty bodies. Two animation listeners share the animating flag: both set it
 * while an animation runs and make the top and bottom controls visible at its start. Only
 * controlsAnimListener hides the controls again when the animation ends.
 */
package com.fz.childmodule.justalk.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.fz.childmodule.justalk.R;
import com.fz.lib.base.fragment.BaseFragment;

public class PlayerFragment extends BaseFragment implements View.OnClickListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    private String path = "";
    private boolean showControls = true;
    private RelativeLayout topControls;
    private RelativeLayout bottomControls;
    /**
     * Screen sides are stored by length rather than as width and height, so they stay the same
     * whatever the orientation.
     */
    private int screenShortSide;
    private int screenLongSide;
    private RelativeLayout.LayoutParams videoParams;
    private RelativeLayout.LayoutParams surfaceParams;
    private boolean animating;
    private int maxRetries = 6;

    private Activity mActivity;

    private void readArguments() {
        Bundle argument = getArguments();
    }

    private void initScreenMetrics() {
        DisplayMetrics display = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(display);

        // Example: 1920 by 1080 in landscape gives short 1080 and long 1920, and 1080 by 1920 in
        // portrait gives the same pair.
        if (display.widthPixels > display.heightPixels) {
            screenShortSide = display.heightPixels;
            screenLongSide = display.widthPixels;
        } else {
            screenShortSide = display.widthPixels;
            screenLongSide = display.heightPixels;
        }

        // Both params start at zero width and height and are centred in their RelativeLayout
        // parent.
        surfaceParams = new RelativeLayout.LayoutParams(0, 0);
        videoParams = new RelativeLayout.LayoutParams(0, 0);
        surfaceParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    /**
     * True once onViewCreated has run.
     */
    private boolean viewCreated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity must be set first, because initScreenMetrics reads its window manager.
        mActivity = getActivity();
        initScreenMetrics();
        readArguments();
        initPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.module_justalk_fragment_player, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onClick(View v) {}

    private void initPlayer() {}

    @Override
    public void onCompletion(MediaPlayer mp) {}

    @Override
    public void onPrepared(MediaPlayer mp) {}

    @Override
    public void surfaceCreated(SurfaceHolder holder) {}

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}

    /**
     * Used for hiding the controls: they stay visible while the animation plays, then become
     * INVISIBLE when it ends.
     */
    private Animation.AnimationListener controlsAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animating = true;
            bottomControls.setVisibility(View.VISIBLE);
            topControls.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animating = false;
            bottomControls.setVisibility(View.INVISIBLE);
            topControls.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Used for showing the controls: they turn visible at the start and stay visible, and only the
     * animating flag is cleared at the end.
     */
    private Animation.AnimationListener animationStateListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animating = true;
            bottomControls.setVisibility(View.VISIBLE);
            topControls.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
}
