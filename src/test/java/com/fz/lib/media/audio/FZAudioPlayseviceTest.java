package com.fz.lib.media.audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.mclass.data.bean.FZEarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

/** The manifest's background audio service: the manager binds it, it plays a track and pauses and resumes it. */
@RunWith(RobolectricTestRunner.class)
public class FZAudioPlayseviceTest {
    private static final String URL = "http://127.0.0.1:18080/ear.mp3";

    @Test
    public void theManagerBindsTheServiceWhichPlaysPausesAndResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: Robolectric runs no service on bind, so it hands over the binder the service gives
        FZAudioPlaysevice running = Robolectric.buildService(FZAudioPlaysevice.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FZAudioPlaysevice.class),
                running.onBind(new Intent(app, FZAudioPlaysevice.class)));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));

        FZAudioPlayManager manager = FZAudioPlayManager.getInstance();
        manager.getService();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.service);
        assertTrue(shadowOf(app).getNextStartedService().getComponent().getClassName().endsWith("FZAudioPlaysevice"));

        FZEarInfo track = new FZEarInfo();
        track.url = URL;
        manager.play(track, Collections.singletonList(track), 0);
        for (int i = 0; i < 100 && !manager.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(manager.isPlaying());

        manager.toggle();
        assertFalse(manager.isPlaying());
        manager.toggle();
        assertTrue(manager.isPlaying());
    }

    @Test
    public void aPlayBeforeTheServiceIsBoundStartsOnceItIs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FZAudioPlaysevice running = Robolectric.buildService(FZAudioPlaysevice.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FZAudioPlaysevice.class),
                running.onBind(new Intent(app, FZAudioPlaysevice.class)));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));

        // the first play after app start: the manager has not bound the service yet
        FZAudioPlayManager manager = new FZAudioPlayManager();
        FZEarInfo track = new FZEarInfo();
        track.url = URL;
        manager.play(track, Collections.singletonList(track), 0);
        for (int i = 0; i < 100 && !manager.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(manager.isPlaying());
    }
}
