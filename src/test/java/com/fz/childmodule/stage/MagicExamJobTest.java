package com.fz.childmodule.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.magic.ui.PropGetActivity;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.stage.ui.MagicPrizeShareActivity;
import com.fz.childmodule.stage.weex.CartoonWeexViewActivity;
import com.fz.childmodule.stage.weex.WXEvaluationActivity;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;
import com.fz.lib.childbase.anima.CommonPassActivity;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;
import com.taobao.weex.bridge.JSCallback;

import org.apache.weex.WXSDKEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

/**
 * The cartoon and magic exam pages are Weex pages: their scripts call the exam module the stage module registers
 * with the engine (the stand-in engine renders nothing, so the test calls the module as a script would).
 */
@RunWith(RobolectricTestRunner.class)
public class MagicExamJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 57;
        user.nickname = "Ann";
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    /** The module as the engine makes it for a page: the class registered under its name, bound to the page's instance. */
    @SuppressWarnings("unchecked")
    private static FZWeexExamModule scriptModule(AbsWeexBaseActivity<?> page) throws Exception {
        java.lang.reflect.Field modules = WXSDKEngine.class.getDeclaredField("sModules");
        modules.setAccessible(true);
        Class<?> registered = ((Map<String, Class<?>>) modules.get(null)).get("FZWeexExamModule");
        FZWeexExamModule module = (FZWeexExamModule) registered.getDeclaredConstructor().newInstance();
        module.mWXSDKInstance = page.mWxsdkInstance;
        return module;
    }

    private static CartoonWeexViewActivity openCartoon() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = ARouter.getInstance().navigation(IStageService.class).createCartoonWeex(home, "9");
        return Robolectric.buildActivity(CartoonWeexViewActivity.class, intent).setup().get();
    }

    @Test
    public void aPageWhoseScriptCannotRenderStopsLoadingAndShowsTheError() {
        CartoonWeexViewActivity page = openCartoon();
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in engine fails the render, as the SDK does when the script cannot be loaded
        List<String> texts = AppHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(page.mPlaceHolderView.errorText));
        assertFalse(texts.toString(), texts.contains(page.mPlaceHolderView.loadingText));
    }

    @Test
    public void thePrizeIsShownAndOfferedForSharing() throws Exception {
        CartoonWeexViewActivity page = openCartoon();
        scriptModule(page).shareMagicSpacePic(
                "{\"text1\": \"Ann\", \"text2\": \"Magic star\", \"text3\": \"Sunny school\", \"text4\": \"2026-12-13\"}");

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MagicPrizeShareActivity.class.getName(), next.getComponent().getClassName());
        MagicPrizeShareActivity prize = Robolectric.buildActivity(MagicPrizeShareActivity.class, next).setup().get();
        // the certificate itself stays hidden: only its snapshot is shown, in the share dialog
        List<String> texts = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.mTvName, R.id.mTvContent, R.id.mTvInsName, R.id.mTvTime}) {
            texts.add(((TextView) prize.findViewById(id)).getText().toString());
        }
        assertEquals(List.of("Ann", "Magic star", "Sunny school", "2026-12-13"), texts);
        // once laid out, the certificate is saved as an image and offered for sharing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCartoonExamWithoutRecordingsIsHandedInAndItsPiecesShown() throws Exception {
        api = AppHost.startApi("{\"cartoon/upExam\": [{\"id\": 4, \"name\": \"Dragon scale\", \"num\": 1}]}");
        CartoonWeexViewActivity page = openCartoon();
        FZWeexExamModule module = scriptModule(page);
        Map<String, String> exam = new HashMap<>();
        exam.put("packId", "9");
        exam.put("piece", "[{\"right_num\":1,\"question_id\":3,\"question_type\":1,\"remark\":\"\"}]");
        exam.put("audioJson", "[{\"follow_audio\": \"\", \"localPcmPath\": \"\"}]");
        AtomicReference<Object> answer = new AtomicReference<>();
        module.upLoadCartoonUpExam(exam, new JSCallback() {
            @Override
            public void invoke(Object data) {
                answer.set(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answer.set(data);
            }
        });
        LevelTestTest.waitFor(() -> answer.get() != null);

        ApiServer.Request sent = api.requests().get(0);
        assertEquals("cartoon/upExam", sent.path);
        assertTrue(sent.body, sent.body.contains("\"packId\":\"9\"") && sent.body.contains("question_id"));
        assertEquals("success", ((JSONObject) answer.get()).getString("state"));
        // the page's script then asks for the won pieces
        module.showDialog();
        Intent pieces = shadowOf(page).getNextStartedActivity();
        assertEquals(PropGetActivity.class.getName(), pieces.getComponent().getClassName());
    }

    @Test
    public void aMagicExamIsHandedInUnderItsIdAndTheRewardShown() throws Exception {
        api = AppHost.startApi("{\"magicSchool/examDetail\": [{\"id\": 1}], "
                + "\"magicSchool/handInExamExercise\": {\"star\": 4, \"oldStar\": 2, \"bonus\": []}}");
        Activity school = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(IStageService.class).openMagicCheckPointActivity(school, "12", "Magic school");
        LevelTestTest.waitFor(() -> shadowOf(school).peekNextStartedActivity() != null);
        assertTrue(api.requests().get(0).query, api.requests().get(0).query.contains("examId=12"));
        Intent examIntent = shadowOf(school).getNextStartedActivity();
        WXEvaluationActivity exam = Robolectric.buildActivity(WXEvaluationActivity.class, examIntent).setup().get();

        JSONArray answers = new JSONArray();
        for (int i = 0; i < 5; i++) {
            answers.add(new JSONObject());
        }
        Map<String, Object> result = new HashMap<>();
        result.put("correctSum", 4);
        result.put("questionResults", answers);
        scriptModule(exam).examFinished(result, null);
        // the reward page opens for a result, from the page's result fragment
        LevelTestTest.waitFor(() -> shadowOf(exam.getApplication()).peekNextStartedActivity() != null);

        ApiServer.Request sent = api.requests().get(1);
        assertEquals("magicSchool/handInExamExercise", sent.path);
        // four of five right: four stars, handed in under the exam's id
        assertTrue(sent.body, sent.body.contains("\"examId\":\"12\"") && sent.body.contains("\"star\":\"4\""));
        assertEquals(CommonPassActivity.class.getName(), shadowOf(exam.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPracticeWithEveryAnswerRightEarnsTwoStarsAndGoesOnToDubbing() throws Exception {
        api = AppHost.startApi("{\"magicSchool/trainDetail\": {\"exercises\": [{\"id\": 1}, {\"id\": 2}, {\"id\": 3}]}}");
        Activity school = Robolectric.buildActivity(Activity.class).setup().get();
        MagicExtra extra = new MagicExtra("21", "5");
        ARouter.getInstance().navigation(IStageService.class).openMagicCourseExamActivity(school, "21", extra, "Lesson 1");
        LevelTestTest.waitFor(() -> shadowOf(school).peekNextStartedActivity() != null);
        WXEvaluationActivity practice = Robolectric.buildActivity(WXEvaluationActivity.class,
                shadowOf(school).getNextStartedActivity()).setup().get();

        // the page scores against the questions the server gave: three of three right
        Map<String, Object> result = new HashMap<>();
        result.put("correctSum", 3);
        scriptModule(practice).examFinished(result, null);

        assertEquals(2, extra.starBeta);
        assertEquals(DubbingActivity.class.getName(), shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
    }
}
