/*
 * A landscape variant of the show-detail video holder: isLandscape always returns true, and the
 * whole-screen button toggles an enlarged flag. Each tap flips the flag, swaps the button icon,
 * and reports the new state through clickListener.onPlayModeChanged.
 */
package com.fz.childmodule.dubbing.landscape.landshow.view;

import android.view.View;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.show.view.ShowDetailVideoVH;

public class LandShowDetailVideoVH extends ShowDetailVideoVH {
    /**
     * Starts false and changes only through the whole-screen button, so it reflects the last
     * toggle rather than any other resize.
     */
    public boolean enlarged = false; //是否处于放大状态

    public LandShowDetailVideoVH(ShowDetailVideoClickListener listener) {
        super(listener);
    }

    @Override
    public boolean isLandscape() {
        return true;
    }

    @Override
    public void createVideoView(boolean isDubed) {
        // super has to run first so videoView and its action view exist; setting this listener
        // replaces whatever click handler super put on the button.
        super.createVideoView(isDubed);
        videoView.getFZVideoActionView().wholeScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from normal to enlarged shows fz_lib_media_icon_full, and going back shows
                // the enlarge icon; the callback receives the state after the flip.
                if (!enlarged) {
                    enlarged = true;
                    videoView.getFZVideoActionView().wholeScreenButton.setImageResource(R.drawable.fz_lib_media_icon_full);
                } else {
                    enlarged = false;
                    videoView.getFZVideoActionView().wholeScreenButton.setImageResource(R.drawable.lib_childbase_dub_icon_progressenlarge);
                }
                clickListener.onPlayModeChanged(enlarged);
            }
        });
    }
}
