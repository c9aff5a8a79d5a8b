/*
 * Shows one of two child views and swaps between them: child 0, a WaterWaveView showing the stored
 * progress, and child 1, a ShineButton that plays an animation. Calling start() sets the running
 * flag, shows the button and hands it child 2 as the image to animate, with this layout registered
 * as its listener. When the button calls back through onAnimationEnd, progress is reset to 0,
 * running is cleared and the wave view comes back at zero. The children must be placed in that
 * order, because they are found by index and cast.
 */
package com.cytato.liveclass.widget.shine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytato.liveclass.widget.WaterWaveView;

public class LikeComponet extends RelativeLayout implements ShineButton.ShineCallback{

    private int progress;
    private boolean running = false;
    private Context context;

    public LikeComponet(Context context) {
        this(context,null);
    }

    public LikeComponet(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public LikeComponet(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;

    }

    @Override
    public void onAnimationEnd() {
        progress=0;
        running= false;
        refreshChildren();

    }


    /**
     * Running always wins and shows the button. Otherwise any progress of 100 or less shows the
     * wave view, and a value above 100 leaves both children as they were.
     */
    public void refreshChildren(){
        if(running) {
            setChildVisible(1);
        } else {
            if(progress==100) {
                setChildVisible(0);
            } else if(progress<100) {
                setChildVisible(0);
            }
        }
    }

    /**
     * Only 0 and 1 have an effect; any other index changes nothing.
     */
    public void setChildVisible(int index) {
        WaterWaveView wwv=(WaterWaveView) getChildAt(0);
        ShineButton sb=(ShineButton) getChildAt(1);
        switch (index) {
            case 0:
                wwv.setProgress(progress);
                wwv.setVisibility(VISIBLE);
                sb.setVisibility(GONE);
                break;
            case 1:
                sb.setVisibility(VISIBLE);
                // Every pass through this case restarts the scale animation and adds new shine
                // views to the root, because setViewAnim does both each time it is called.
                sb.setViewAnim((ImageView) getChildAt(2));
                sb.setListener(this);
                wwv.setVisibility(GONE);
                // Resets the wave so it starts from zero the next time it is shown.
                wwv.setProgress(0);
                break;
        }
    }


    public void setProgress(int progress) {
        this.progress = progress;
        refreshChildren();
    }

    public void start() {
        running = true;
        refreshChildren();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

    }

}
