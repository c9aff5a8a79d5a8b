/*
 * Shows an overlay with loop-playback controls. attachTo inflates the layout into a parent and
 * adds it there; the other methods read the itemView that attachTo sets. show makes the overlay
 * visible and toggles playback. The play button flips isPlaying and reports onPlay or onPause to
 * the listener. Tapping the root view shows or hides the control bar and back button, and each
 * time they are shown, a run is queued for five seconds later to hide the bar again. Stop or back
 * hides the whole overlay and reports onStop.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.ResUtil;

public class FZCollationHomeLoopActionVH extends BaseViewHolder implements  Runnable{
    /**
     * The auto-hide delay passed to postDelayed is 5 * 1000 = 5000 ms.
     */
    final int hideDelayMillis = 5 * 1000;
    /**
     * Starts false, so the first show reports onPlay rather than onPause.
     */
    boolean isPlaying;


    @BindView(R.id.layoutRootPlay)
    RelativeLayout layoutRootPlay;
    @BindView(R.id.layoutBack)
    RelativeLayout layoutBack;

    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.textPlay)
    TextView textPlay;
    LoopActionListener listener;

    public FZCollationHomeLoopActionVH(LoopActionListener listener) {
        this.listener = listener;
    }


    @Override public int getLayoutId() {
        return R.layout.fz_view_collation_home_loop;
    }

    @Override public void bindData(Object o, int position) {

    }
    @Override public void initView(View view) {
        super.initView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                toggleControls();
            }
        });
    }

    public boolean isShowing(){
        return itemView.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.layoutPlay, R.id.layoutStop, R.id.imgBack}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPlay:
                togglePlay();
                break;
            case R.id.imgBack:
            case R.id.layoutStop:
                stop();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is called before isPlaying is set when starting, and after it is cleared when
     * pausing. The button always redraws from the new state.
     */
    void togglePlay() {
        if(!isPlaying){
            listener.onPlay();
            isPlaying = true;
        }else {
            isPlaying = false;
            listener.onPause();
        }
        updatePlayButton();

    }

    public void attachTo(ViewGroup parent ) {
        setItemView(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getItemView());
    }

    public void show() {
        itemView.setVisibility(View.VISIBLE);
        // Because show toggles, a second show without a stop in between pauses instead of playing.
        // stop resets isPlaying, so a show after stop always starts playback.
        togglePlay();
    }

    public void stop() {
        // Cleared before hiding so that the next show begins with onPlay.
        isPlaying = false;
        itemView.setVisibility(View.GONE);
        listener.onStop();
    }

    void updatePlayButton() {
        if (!isPlaying) {
            imgPlay.setImageResource(R.drawable.reading_icon_play);
            textPlay.setTextColor(ResUtil.getColor(R.color.c1));
            textPlay.setText("播放");
        } else {
            imgPlay.setImageResource(R.drawable.reading_icon_pause);
            textPlay.setTextColor(ResUtil.getColor(R.color.c1));
            textPlay.setText("暂停");
        }

    }
    void toggleControls() {
        // The bound views may still be null if no layout has been bound yet, so nothing happens
        // then.
        if (layoutRootPlay != null) {
            if (layoutRootPlay.getVisibility() == View.VISIBLE) {
                layoutRootPlay.setVisibility(View.GONE);
                layoutBack.setVisibility(View.GONE);
                listener.onControlsHidden();
                // Cancels any pending auto-hide, since the bar is already hidden by hand.
                layoutRootPlay.removeCallbacks(this);
            } else {
                layoutRootPlay.setVisibility(View.VISIBLE);
                layoutBack.setVisibility(View.VISIBLE);
                listener.onControlsShown();
                // Removing first keeps at most one pending hide, so each show restarts the full
                // 5000 ms countdown.
                layoutRootPlay.removeCallbacks(this);
                layoutRootPlay.postDelayed(this, hideDelayMillis);
            }
        }
    }
    /**
     * The delayed hide only sets layoutRootPlay to GONE. layoutBack stays as it was and no
     * listener call is made. The next root tap sees the bar hidden and shows both views again.
     */
    @Override public void run() {
        if (layoutRootPlay != null) {
            layoutRootPlay.setVisibility(View.GONE);
        }

    }

    public interface LoopActionListener {
        void onPlay();
        void onPause();
        void onStop();
        void onControlsShown();
        void onControlsHidden();
    }
}
