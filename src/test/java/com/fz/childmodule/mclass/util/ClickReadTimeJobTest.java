package com.fz.childmodule.mclass.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a click-read work reports how long the child read; the time counts up to now while reading goes on. */
@RunWith(RobolectricTestRunner.class)
public class ClickReadTimeJobTest {

    @Test
    public void durationAfterPauseAndResumeCountsUpToNow() {
        ClickReadTimeHelper timer = ClickReadTimeHelper.getInstance();
        timer.resetTimer();
        timer.startTimer();
        timer.pauseTimer();
        timer.resumeTimer();
        // Reading started two minutes ago.
        timer.startTime -= 120 * 1000;

        long duration = timer.getDuration();

        assertTrue(String.valueOf(duration), duration >= 119 * 1000 && duration <= 121 * 1000);
        timer.resetTimer();
    }
}
