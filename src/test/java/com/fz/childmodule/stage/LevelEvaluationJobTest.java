package com.fz.childmodule.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.stage.evaluate.ui.pass.TestPassActivity;
import com.fz.childmodule.stage.evaluate.ui.result.TestResultActivity;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.weex.WXEvaluationActivity;
import com.fz.childmodule.stage.weex.evalutaion.WeexEvaluationIndexActivity;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;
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

import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The level test's rounds (the evaluation page's script hands each finished round to the exam module): a middling
 * round keeps the level for another round, and a second round at the same level uploads LevelTest/upLevelTestResult
 * and opens the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEvaluationJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 43;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** A round of five vocabulary questions (type 4), three answered right. */
    private static Map<String, Object> round() {
        JSONArray answers = new JSONArray();
        for (int i = 0; i < 5; i++) {
            JSONObject answer = new JSONObject();
            answer.put("id", String.valueOf(300 + i));
            answer.put("exercise_type", 4);
            answer.put("isCorrect", i < 3);
            answers.add(answer);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("correctSum", 3);
        result.put("questionResults", answers);
        return result;
    }

    @Test
    public void aSecondRoundAtTheSameLevelUploadsTheLevelResult() throws Exception {
        api = AppHost.startApi("{\"LevelTest/upLevelTestResult\": {}}");
        Activity evaluation = Robolectric.buildActivity(Activity.class).setup().get();
        WXEvaluationActivity.examType = 3;
        StageSPUtil.setLevel(evaluation, 3);
        FZWeexExamModule.mLevelCountMap = null;
        FZWeexExamModule exam = new FZWeexExamModule();

        exam.examFinished(round(), null);
        Intent again = shadowOf(evaluation).getNextStartedActivity();
        assertEquals(TestPassActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(3, again.getIntExtra("testLevel", 0));
        assertTrue(api.requests().isEmpty());

        exam.examFinished(round(), null);
        LevelTestTest.waitFor(() -> shadowOf(evaluation).peekNextStartedActivity() != null);
        ApiServer.Request sent = api.requests().get(0);
        assertEquals("LevelTest/upLevelTestResult", sent.path);
        assertTrue(sent.body, sent.body.contains("\"id\":\"43\"") && sent.body.contains("\"level\":\"3\""));
        // three of five vocabulary answers right
        assertTrue(sent.body, sent.body.contains("\"vocabulary\":\"0.6\""));
        assertEquals(TestResultActivity.class.getName(), shadowOf(evaluation).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoodRoundMovesUpOneLevel() throws Exception {
        api = AppHost.startApi("{}");
        Activity evaluation = Robolectric.buildActivity(Activity.class).setup().get();
        WXEvaluationActivity.examType = 3;
        StageSPUtil.setLevel(evaluation, 3);
        FZWeexExamModule.mLevelCountMap = null;
        Map<String, Object> good = round();
        good.put("correctSum", 4);

        new FZWeexExamModule().examFinished(good, null);
        assertEquals(4, shadowOf(evaluation).getNextStartedActivity().getIntExtra("testLevel", 0));
        assertEquals(4, StageSPUtil.getLevel(evaluation));
    }

    @Test
    public void theIndexPageIsNotFetchedOverTheNetwork() throws Exception {
        api = AppHost.startApi("{}");
        WeexEvaluationIndexActivity index = Robolectric.buildActivity(WeexEvaluationIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the render's outcome names what the page was rendered from
        String tip = index.tipView.getText().toString();
        assertFalse(tip, tip.contains("http"));
    }
}
