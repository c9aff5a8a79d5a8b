/*
 * A RelativeLayout that shows a play-state icon over a circular progress ring and maps integer
 * play-state codes to an icon, a spinning animation and progress resets. setPlayState applies a
 * given state directly. switchPlayState takes the current state and applies the next one: idle
 * goes to buffering, playing goes to paused, and paused goes to playing. The playState field
 * starts at 5 and afterwards holds whatever setPlayState last received.
 */
package refactor.business.strategy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.widget.FZAroundCircleView;

public class FZPlayProgressView extends RelativeLayout {

    @BindView(R.id.img_state)
    ImageView mImgState;
    @BindView(R.id.aroundView)
    FZAroundCircleView mAroundView;

    private Context context;
    private View rootView;
    /**
     * Starts at the idle code 5 and is overwritten by every setPlayState call; getPlayState
     * returns it unchanged.
     */
    private int playState = 5;

    public FZPlayProgressView(Context context) {
        super(context);
        initView(context);
    }

    public FZPlayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZPlayProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors route here, and the binding must follow inflation, because mImgState
     * and mAroundView are null until ButterKnife fills them from rootView.
     */
    private void initView(Context context) {
        this.context = context;
        playState = 5;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.fz_view_play_progress, this);
        ButterKnife.bind(this, rootView);
    }

    public void setProgress(int progress) {
        mAroundView.setProgress(progress);
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int state) {
        playState = state;
        // Clearing first stops the buffering spin when leaving state 2; without it, the pause or
        // play icon would keep rotating.
        mImgState.clearAnimation();
        switch (state) {
            case 2://buffering
                mImgState.setImageResource(R.drawable.guide_icon_bigloading);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fz_video_progress);
                mImgState.startAnimation(animation);
                mAroundView.setProgress(0);
                break;
            case 3://playing
                mImgState.setImageResource(R.drawable.guide_icon_bigpause);
                break;
            case 4://pause
                mImgState.setImageResource(R.drawable.guide_icon_bigplay);
                break;
            case 5://idle
                mImgState.setImageResource(R.drawable.guide_icon_bigplay);
                mAroundView.setProgress(0);
                break;
            // Any code other than 2 to 5 is treated like idle: the play icon is shown and the ring
            // is emptied.
            default:
                mImgState.setImageResource(R.drawable.guide_icon_bigplay);
                mAroundView.setProgress(0);
                break;
        }
    }

    /**
     * 切换播放状态
     *
     * @param state 当前播放状态
     */
    public void switchPlayState(int state) {
        // Takes the current state, not the target. For example, 3 (playing) leads to
        // setPlayState(4), which shows the play icon. State 2 is ignored, so repeated taps while
        // buffering don't restart it.
        switch (state) {
            case 5://idle
                setPlayState(2);
                break;
            case 2://buffering
                break;
            case 3:
                setPlayState(4);
                break;
            case 4:
                setPlayState(3);
                break;
            default:
                setPlayState(3);
                break;
        }
    }
}
