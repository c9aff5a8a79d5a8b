package com.fz.childdubbing.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskStuReportActivity;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The manifest's audio receiver: a report page that leaves the screen sends it a stop, and on its end a release. */
@RunWith(RobolectricTestRunner.class)
public class AudioManagerRecevierTest {
    private static final String URL = "http://127.0.0.1:18080/audio.mp3";

    @Test
    public void aReportPageStopsThenReleasesThePlayingAudio() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        FZAudioHelper2 audio = FZAudioHelper2.getInstance();
        ActivityController<WeexOpenTaskStuReportActivity> page =
                Robolectric.buildActivity(WeexOpenTaskStuReportActivity.class).setup();
        audio.play(URL);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isPlaying());

        page.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isPlaying());
        assertTrue(audio.mediaPlayer != null);

        page.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(audio.mediaPlayer);
    }
}
