package com.fz.lib.childbase.anima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.dubbing.JobWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: the level-pass screen as the dubbing pass opens it — the meteor and cup base play, the gold trophy follows, then the screen closes as passed. */
@RunWith(RobolectricTestRunner.class)
// Lottie times its frames with System.nanoTime: instrumented, it reads the looper's clock as Android's own animators do
@Config(instrumentedPackages = "com.airbnb.lottie")
public class CommonPassJobTest {

    @Test
    public void theTrophyPlaysAndThePassScreenClosesAsPassed() throws Exception {
        PropWrap wrap = new PropWrap.Builder().setShowStar(false).setTrophyType(PropWrap.TROPHY_GLOD).build();
        Intent intent = CommonPassActivity.createLaunchIntentWithFlags(RuntimeEnvironment.getApplication(), wrap, false, false);
        CommonPassActivity screen = Robolectric.buildActivity(CommonPassActivity.class, intent).setup().get();
        // meteor and cup base play at once, the trophy 1.2 s into the cup base; the looper runs their frames
        JobWait.until(screen::isFinishing);

        assertNotNull(screen.meteorAnim.getComposition());
        assertNotNull(screen.cupBottomAnim.getComposition());
        assertNotNull(screen.cupAnim.getComposition());
        // the trophy played to its end, and its end closed the page with the pass result
        assertEquals(screen.cupAnim.getMaxFrame(), screen.cupAnim.getFrame(), 0.5f);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
