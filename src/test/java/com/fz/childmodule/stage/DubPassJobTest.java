package com.fz.childmodule.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.stage.dubpass.PassActiviy;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.lib.childbase.anima.CommonPassActivity;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import apiserver.ApiServer;

/** The dubbing pass: the pass's word question is answered, the pass result goes up and the trophy page opens. */
@RunWith(RobolectricTestRunner.class)
public class DubPassJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        // the answer sounds play as on a phone
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        User user = new User();
        user.uid = 42;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aFinishedPassUploadsItsResultAndShowsTheTrophy() throws Exception {
        api = AppHost.startApi("{\"DunbbingPass/questionLists\": [{\"id\": \"201\", \"difficulty\": \"1\", \"is_auto_generate\": 1,"
                + " \"ai_exercise_type\": 1, \"grasp_type\": 1, \"is_end\": 1, \"cn_to_en\": {\"cn\": \"狗\", \"root_en\": \"dog\","
                + " \"in_cn_to_en\": {\"choose\": [{\"option\": \"cat\", \"is_correct\": 0}, {\"option\": \"dog\", \"is_correct\": 1},"
                + " {\"option\": \"pig\", \"is_correct\": 0}, {\"option\": \"cow\", \"is_correct\": 0}]}}}],"
                + " \"LevelTest/upAnswerRecord\": {}, \"DunbbingPass/upDubbingPassResult\": {\"magic_stone\": 0, \"right_num\": \"1\"}}");
        Intent intent = ARouter.getInstance().navigation(IStageService.class).createPassIntent(
                RuntimeEnvironment.getApplication(), "course 8", new ArrayList<>(Arrays.asList("5", "6")), "9");
        PassActiviy pass = Robolectric.buildActivity(PassActiviy.class, intent).setup().get();
        LevelTestTest.waitFor(() -> pass.fragmentAdapter != null);
        while (shadowOf(pass).getNextStartedActivity() != null) {
            // the microphone permission request the page makes on opening
        }
        assertTrue(api.requests().get(0).body, api.requests().get(0).body.contains("\"id\":\"5,6\""));
        View root = pass.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View question = pass.fragmentAdapter.getItem(0).getView();
        assertEquals("狗", ((TextView) question.findViewById(R.id.tv_content)).getText().toString());

        question.findViewById(R.id.tv_option_2).performClick();
        TextView sure = question.findViewById(R.id.tv_sure);
        sure.performClick();
        assertEquals(1, pass.progress);
        sure.performClick();
        LevelTestTest.waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("DunbbingPass/upDubbingPassResult")));
        LevelTestTest.waitFor(() -> shadowOf(pass).peekNextStartedActivity() != null);

        ApiServer.Request result = api.requests().stream().filter(r -> r.path.equals("DunbbingPass/upDubbingPassResult")).findFirst().get();
        assertTrue(result.body, result.body.contains("\"id\":\"9\"") && result.body.contains("\"right_num\":\"1\""));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("LevelTest/upAnswerRecord") && r.body.contains("201")));
        assertEquals(CommonPassActivity.class.getName(), shadowOf(pass).getNextStartedActivity().getComponent().getClassName());
    }
}
