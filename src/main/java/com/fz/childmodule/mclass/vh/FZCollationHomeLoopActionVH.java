/*
 * Runs a loop-playback control overlay that is added to a parent at runtime rather than bound as a
 * list row. attachTo inflates the layout, binds it and adds it to the parent. After that,
 * togglePlay, show and hide drive the playing flag and report each change to the
 * CollationHomeLoopActionListener given to the constructor. Tapping the overlay root toggles the
 * control panel and tells the listener to show or hide the tool bar. The holder is also the
 * Runnable posted to auto-hide the panel after five seconds.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCollationHomeLoopActionVH extends FZBaseViewHolder implements View.OnClickListener, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RelativeLayout backLayout;
    public ImageView playImage;
    public TextView playText;
    public RelativeLayout rootPlayLayout;
    public ViewGroup playLayout;
    public ViewGroup stopLayout;
    public ImageView backImage;
    /**
     * True while the listener has been told to play; hide clears it, so the next show draws the
     * play button.
     */
    public boolean playing;
    public CollationHomeLoopActionListener listener;

    /**
     * Callbacks for the host: the three play methods mirror the buttons, and the tool-bar pair
     * keeps the host's tool bar visible only while the control panel is hidden.
     */
    public interface CollationHomeLoopActionListener{
        void startPlay();
        void pausePlay();
        void stopPlay();
        void showToolBar();
        void hideToolBar();
    }

    public FZCollationHomeLoopActionVH(CollationHomeLoopActionListener listener){
        this.listener = listener;
    }

    @Override
    public void attachTo(ViewGroup parent) { if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15857, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
        return;
    }
        // The layout is inflated without attaching, so it joins the parent only once, through the
        // addView call below, after bindView has processed it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
bindView(itemView);
parent.addView(getItemView());
    }

    public void togglePlay(){ if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15856, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // Starting notifies the listener before setting playing, while pausing clears playing
        // before notifying; either way, updatePlayUI then draws the new state.
        if (!playing){//从暂停切换到 播放
            listener.startPlay();
            playing = true;
        }else{//从播放切换到 暂停
            playing = false;
            listener.pausePlay();
        }
        updatePlayUI();
    }

    /**
     * Shows the overlay in its current play state.
     */
    public void show() {
        // Leaves playing unchanged, so the button redraws in the last state set; after hide, that
        // is the paused state.
        mItemView.setVisibility(View.VISIBLE);
        if (rootPlayLayout != null) {
            rootPlayLayout.setVisibility(View.VISIBLE);
        }
        updatePlayUI();
    }

    public void hide() { if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15859, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // Hiding ends playback: playing resets to false and the listener gets stopPlay rather than
        // pausePlay.
        playing = false;
        mItemView.setVisibility(View.GONE);
        listener.stopPlay();
    }

    @Override
    public void findView(View rootView) { if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15853, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
    }
        backLayout = rootView.findViewById(R.id.layoutBack);
        playImage = rootView.findViewById(R.id.imgPlay);
        playText = rootView.findViewById(R.id.textPlay);
        rootPlayLayout = rootView.findViewById(R.id.layoutRootPlay);
        stopLayout = rootView.findViewById(R.id.layoutStop);
        stopLayout.setOnClickListener(this);
        playLayout = rootView.findViewById(R.id.layoutPlay);
        playLayout.setOnClickListener(this);
        backImage = rootView.findViewById(R.id.imgBack);
        backImage.setOnClickListener(this);
        // Taps that miss the buttons reach the root and toggle the control panel.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) { if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15863, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
                FZCollationHomeLoopActionVH.this.clickLoopAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_view_collation_home_loop;
    }

    private void clickLoopAction() { if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15861, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // findViewById returns null when the layout lacks the id, and in that case taps on the
        // root do nothing.
        if (rootPlayLayout != null){
            boolean visible = rootPlayLayout.getVisibility() == View.VISIBLE;
            if (visible){
                rootPlayLayout.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                listener.showToolBar();
                // Cancels any pending auto-hide so it cannot fire after the panel is already
                // hidden.
                rootPlayLayout.removeCallbacks(this);
            }else{
                rootPlayLayout.setVisibility(View.VISIBLE);
                backLayout.setVisibility(View.VISIBLE);
                listener.hideToolBar();
                // Removing before posting keeps at most one auto-hide pending, so repeated taps
                // restart the five-second timer instead of stacking hides.
                rootPlayLayout.removeCallbacks(this);
                rootPlayLayout.postDelayed(this,5000);//5秒后自动隐藏
            }
        }
    }

    private void updatePlayUI() { if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15860, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // While paused, the button shows the play icon and label, the action a tap will take;
        // while playing, it shows the pause icon and label.
        if (!playing){
            playImage.setImageResource(R.drawable.reading_icon_play);
            playText.setTextColor(mContext.getResources().getColor(R.color.c1));
            playText.setText("播放");
        }else{
            playImage.setImageResource(R.drawable.reading_icon_pause);
            playText.setTextColor(mContext.getResources().getColor(R.color.c1));
            playText.setText("暂停");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15855, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;

        }if (v == playLayout){
            togglePlay();
        }else if (v == stopLayout){
            // The stop button and the back image both hide the overlay, which also stops playback.
            hide();
        }else if (v == backImage){
            hide();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void run() { if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15862, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // Fired by the delayed post from clickLoopAction; it hides only the control panel, leaving
        // backLayout and the tool bar as they were.
        if (rootPlayLayout != null){
            rootPlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing to bind: the overlay carries no list data and is driven through attachTo and the
     * play methods instead.
     */
    @Override
    public void updateView(Object data, int position) {
    }
}
