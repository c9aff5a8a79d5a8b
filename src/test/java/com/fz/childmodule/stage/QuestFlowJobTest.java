package com.fz.childmodule.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.AutoResolveFragment;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenListenAndFillBlanks;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.TestActivity;
import com.fz.childmodule.stage.test.personQuest.senListenFillBank.PersonSenListenFillBlankAdapter;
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
import java.util.List;

import apiserver.ApiServer;

/**
 * The test questions: the server's questions of two kinds are answered page by page (a wrong answer offers its
 * explanation, which opens the word's resolve page), and the answers go up as LevelTest/upAnswerRecord.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestFlowJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        // the answer sounds play as on a phone
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        User user = new User();
        user.uid = 41;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static String options(String field, String right, String... wrong) {
        StringBuilder s = new StringBuilder("\"" + field + "\": {\"choose\": [{\"option\": \"" + right + "\", \"is_correct\": 1}");
        for (String w : wrong) {
            s.append(", {\"option\": \"").append(w).append("\", \"is_correct\": 0}");
        }
        return s.append("]}").toString();
    }

    private static View page(TestActivity test, int index) {
        View root = test.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return test.questFragment.fragments.get(index).getView();
    }

    @Test
    public void questionsOfTwoKindsAreAnsweredAndTheAnswersUploaded() throws Exception {
        api = AppHost.startApi("{\"Test/manualEntryQuestions\": ["
                + "{\"id\": \"101\", \"difficulty\": \"1\", \"is_auto_generate\": 1, \"ai_exercise_type\": 1, \"grasp_type\": 1,"
                + " \"cn_to_en\": {\"cn\": \"苹果\", \"root_en\": \"apple\", \"soundmark\": \"ˈæpl\","
                + options("in_cn_to_en", "apple", "pear", "milk", "book") + "}},"
                + "{\"id\": \"102\", \"difficulty\": \"2\", \"is_auto_generate\": 1, \"ai_exercise_type\": 2, \"grasp_type\": 1, \"is_end\": 1,"
                + " \"en_to_cn\": {\"en\": \"cat\", \"root_en\": \"cat\"," + options("in_en_to_cn", "猫", "狗", "鱼", "鸟") + "}}],"
                + " \"LevelTest/upAnswerRecord\": {}, \"words/add\": {}}");
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        LevelTestTest.waitFor(() -> test.questFragment != null && test.questFragment.viewPager != null);
        assertEquals(2, test.questFragment.fragments.size());

        // first question, Chinese to English: a wrong pick shows the explanation button, which opens the word
        View first = page(test, 0);
        assertEquals("苹果", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        first.findViewById(R.id.tv_option_2).performClick();
        first.findViewById(R.id.tv_sure).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_analysis).getVisibility());
        first.findViewById(R.id.tv_analysis).performClick();
        Intent resolve = shadowOf(test).getNextStartedActivity();
        assertEquals(AutoResolveActivity.class.getName(), resolve.getComponent().getClassName());
        AutoResolveActivity word = Robolectric.buildActivity(AutoResolveActivity.class, resolve).setup().get();
        AutoResolveFragment explained = (AutoResolveFragment) word.getSupportFragmentManager().getFragments().get(0);
        assertEquals("apple", explained.wordText.getText().toString());
        assertEquals("苹果", explained.meaningText.getText().toString());
        explained.newWordIcon.performClick();
        LevelTestTest.waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("words/add")));
        assertTrue(api.requests().stream().filter(r -> r.path.equals("words/add")).findFirst().get().body.contains("apple"));

        // next question, English to Chinese, answered right: it is the last, so the answers are uploaded
        first.findViewById(R.id.tv_sure).performClick();
        assertEquals(1, test.questFragment.viewPager.getCurrentItem());
        View second = page(test, 1);
        second.findViewById(R.id.tv_option_1).performClick();
        second.findViewById(R.id.tv_sure).performClick();
        LevelTestTest.waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("LevelTest/upAnswerRecord")));
        String sent = api.requests().stream().filter(r -> r.path.equals("LevelTest/upAnswerRecord")).findFirst().get().body;
        assertTrue(sent, sent.contains("101") && sent.contains("102"));
        assertTrue(sent, sent.replace("\\", "").matches(".*\"answer_results\":0.*\"answer_results\":1.*"));
    }

    @Test
    public void aPickedWordThatOnlyContainsTheAnswerWordIsGradedWrong() throws Exception {
        api = AppHost.startApi("{\"Test/manualEntryQuestions\": ["
                + "{\"id\": \"103\", \"difficulty\": \"1\", \"is_auto_generate\": 1, \"ai_exercise_type\": 8, \"grasp_type\": 2, \"is_end\": 1,"
                + " \"sentence_translate_to_en\": {\"cn\": \"猫\", \"in_sentence_translate_to_en\": {\"answer\": [\"cat\"], \"sentence_choose\": [\"cats\", \"dog\"]}}}],"
                + " \"LevelTest/upAnswerRecord\": {}}");
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        LevelTestTest.waitFor(() -> test.questFragment != null && test.questFragment.viewPager != null);

        View only = page(test, 0);
        ((ViewGroup) only.findViewById(R.id.flow_layout_options)).getChildAt(0).performClick();
        only.findViewById(R.id.tv_sure).performClick();
        LevelTestTest.waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("LevelTest/upAnswerRecord")));
        String sent = api.requests().stream().filter(r -> r.path.equals("LevelTest/upAnswerRecord")).findFirst().get().body;
        assertTrue(sent, sent.replace("\\", "").contains("\"answer_results\":0"));
    }

    @Test
    public void aFillBlankWhoseAnswerBeginsAnotherWordIsGradedAndUploaded() throws Exception {
        api = AppHost.startApi("{}");
        // "an" also begins "and": only the placeholder is a blank, so picking "an" and confirming grades it
        SenListenAndFillBlanks.InSenListenAndFillBlanksBean in = new SenListenAndFillBlanks.InSenListenAndFillBlanksBean();
        in.subject = "I have _ apple and a pen";
        in.answer = Arrays.asList("an");
        in.options = Arrays.asList("an", "a");
        QuestBean quest = new QuestBean();
        quest.id = "201";
        quest.sen_listen_and_fill_blanks = new SenListenAndFillBlanks();
        quest.sen_listen_and_fill_blanks.in_sen_listen_and_fill_blanks = in;
        quest.sen_listen_and_fill_blanks.analysis = new SenListenAndFillBlanks.AnalusisBean();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PersonSenListenFillBlankAdapter adapter = new PersonSenListenFillBlankAdapter(page, "test", quest, "", 1);
        List<QuestUploadBean> uploads = new ArrayList<>();
        adapter.actionListener = new OnQuestActionListener() {
            public void onQuestUpload(QuestUploadBean bean) { uploads.add(bean); }
            public void onComplete(boolean complete) { }
            public void onQuestNext() { }
        };
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(page), 0);
        adapter.onBindViewHolder(holder, 0);
        ((ViewGroup) holder.itemView.findViewById(R.id.flow_layout_options)).getChildAt(0).performClick();
        holder.itemView.findViewById(R.id.tv_sure).performClick();
        assertEquals(1, uploads.size());
        assertEquals(1, uploads.get(0).answer_results);
    }
}
