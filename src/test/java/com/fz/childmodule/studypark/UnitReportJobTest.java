package com.fz.childmodule.studypark;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fz.childmodule.studypark.data.javabean.MasterList;
import com.fz.childmodule.studypark.ui.UnitReportActivity;
import com.fz.childmodule.studypark.ui.UnitReportFragment;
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

import java.util.List;

import apiserver.ApiServer;

/** A unit report: the unit's scores and the words and sentences learned, as the server reports them. */
@RunWith(RobolectricTestRunner.class)
public class UnitReportJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{\"main/unitAchieve\": {\"grasp_percent\": 80, \"correct_answer_percent\": 75,"
                + " \"pronun_avg_score\": 90, \"words_nums\": 1, \"sentences_nums\": 1,"
                + " \"words\": [{\"content\": \"apple\", \"translate\": \"苹果\"}],"
                + " \"sentences\": [{\"content\": \"I like apples.\", \"translate\": \"我喜欢苹果。\"}]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void theUnitsReportShowsTheLearnedWordsAndSentences() throws Exception {
        UnitReportActivity page = Robolectric.buildActivity(UnitReportActivity.class,
                UnitReportActivity.createJump(RuntimeEnvironment.getApplication(), "31", "4").getIntent()).setup().get();
        UnitReportFragment report = (UnitReportFragment) page.mFragment;
        StudyParkHomeTest.waitFor(() -> report.adapter.getDataSize() > 0);
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("main/unitAchieve")
                && r.query.contains("main_course_id=31") && r.query.contains("unit_id=4")));
        // the summary with the scores, then the learned words, then the learned sentences
        List<String> texts = AppHost.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("90") && texts.contains("掌握度80%"));
        MasterList words = (MasterList) report.adapter.getItem(1);
        MasterList sentences = (MasterList) report.adapter.getItem(2);
        assertTrue(words.getMasterWordList().get(0).getWord().equals("apple") && words.getCount() == 1);
        assertTrue(sentences.getMasterSentenceList().get(0).getSentence().equals("I like apples."));
    }
}
