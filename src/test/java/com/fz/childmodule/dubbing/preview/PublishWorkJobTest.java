package com.fz.childmodule.dubbing.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.pubsuc.PublishSuccessActivity;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import apiserver.ApiServer;

/**
 * Job 4, preview and publish a work: "publish" reports the work to the server (show/add) even though the
 * storage upload can't be reached here, and the success page opens with the server's share data.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishWorkJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
        ModuleLoginManager.getInstance().saveUser(new User()); // no member: the stored user outlives the test
    }

    @Test
    public void publishingReportsTheWorkAndOpensTheSuccessPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(app);
        User user = new User();
        user.uid = 77;
        user.nickname = "小红";
        ModuleLoginManager.getInstance().saveUser(user);
        api = AppHost.startApi("{\"show/add\":{\"show_id\":901,\"share_url\":\"https://example.org/show/901\",\"share_title\":\"Lily's dub\"}}");
        DubbingPreview preview = new DubbingPreview();
        preview.courseId = "88";
        preview.courseTitle = "Peppa at the Beach";
        preview.isSaved = true;
        preview.audioPath = new File(app.getCacheDir(), "88.aac").getPath();
        Activity screen = Robolectric.buildActivity(DubbingPreviewActivity.class,
                DubbingPreviewActivity.createIntent(app, preview)).setup().get();

        screen.findViewById(R.id.btnPublish).performClick();
        assertTrue(JobWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublishSuccessActivity.class.getName(), success.getComponent().getClassName());
        ApiServer.Request add = api.requests().stream().filter(r -> r.path.equals("show/add")).findFirst().get();
        assertTrue(add.body, add.body.contains("88"));
        assertEquals("901", preview.showId);
        assertEquals("https://example.org/show/901", preview.shareUrl);
    }

    @Test
    public void theBackButtonLeavesThePreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(app);
        api = AppHost.startApi("{}");
        DubbingPreview preview = new DubbingPreview();
        preview.courseId = "88";
        preview.courseTitle = "Peppa at the Beach";
        preview.audioPath = new File(app.getCacheDir(), "88.aac").getPath();
        Activity screen = Robolectric.buildActivity(DubbingPreviewActivity.class,
                DubbingPreviewActivity.createIntent(app, preview)).setup().get();

        screen.findViewById(R.id.mImageBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRecordingsAreCopiedIntoTheTempFolderBeforeZipping() throws Exception {
        File recordings = new File(RuntimeEnvironment.getApplication().getCacheDir(), "records");
        File temp = new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp_records");
        recordings.mkdirs();
        java.nio.file.Files.write(new File(recordings, "0.wav").toPath(), new byte[]{1, 2, 3});
        api = AppHost.startApi("{}");

        DubbingPreviewPresenter.copyDir(recordings.getPath(), temp.getPath());

        assertEquals(3, new File(temp, "0.wav").length());
    }
}
