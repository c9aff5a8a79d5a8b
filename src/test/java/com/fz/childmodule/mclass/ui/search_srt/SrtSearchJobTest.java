package com.fz.childmodule.mclass.ui.search_srt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Job: a teacher searches the courses' subtitles for a word to pick videos for a task. */
@RunWith(RobolectricTestRunner.class)
public class SrtSearchJobTest {
    private ApiServer api;
    private ActivityController<SrtSearchActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aTypedWordIsSearchedShownAndKeptInTheHistory() throws Exception {
        api = AppHost.startApi("{'group/searchHotWords':['sunny','beach'],"
                + "'group/searchCourse':[{'id':'801','title':'Sunny Day','srt':{'include':{'en':'It is a sunny day','cn':'今天是晴天'}}},"
                + "{'id':'802','title':'Sun Song','srt':{'include':{'en':'Sunny sunny sky','cn':'晴朗的天空'}}}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        ModulePreferenceHelper.instance = null;
        User teacher = new User();
        teacher.uid = 514;
        ModuleLoginManager.getInstance().saveUser(teacher);
        screen = Robolectric.buildActivity(SrtSearchActivity.class,
                SrtSearchActivity.createJump(RuntimeEnvironment.getApplication(), null, "布置作业").intent).setup();
        waitFor(() -> AppHost.visibleTexts(screen.get()).contains("beach"));
        assertTrue(AppHost.visibleTexts(screen.get()).toString(), AppHost.visibleTexts(screen.get()).contains("sunny"));

        SrtSearchFragment search = (SrtSearchFragment) screen.get().mFragment;
        ((EditText) screen.get().findViewById(R.id.et_search)).setText("sunny");
        screen.get().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> search.mPresenter.getDataList().size() == 2);

        assertEquals(2, search.mPresenter.getDataList().size());
        assertTrue(AppHost.visibleTexts(screen.get()).toString(), AppHost.visibleTexts(screen.get()).contains("It is a sunny day"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/searchCourse")
                && r.query.contains("keyword=sunny") && r.query.contains("start=0")));
        List<String> history = ModulePreferenceHelper.getInstance(screen.get()).getSearchWords();
        assertEquals("sunny", history.get(0));
    }

    @Test
    public void aFailedSearchShowsTheErrorPageInsteadOfLoadingOnAndOn() throws Exception {
        api = AppHost.startApi("{'group/searchHotWords':['sunny','beach']}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        ModulePreferenceHelper.instance = null;
        User teacher = new User();
        teacher.uid = 515;
        ModuleLoginManager.getInstance().saveUser(teacher);
        screen = Robolectric.buildActivity(SrtSearchActivity.class,
                SrtSearchActivity.createJump(RuntimeEnvironment.getApplication(), null, "布置作业").intent).setup();
        waitFor(() -> AppHost.visibleTexts(screen.get()).contains("beach"));

        SrtSearchFragment search = (SrtSearchFragment) screen.get().mFragment;
        ((EditText) screen.get().findViewById(R.id.et_search)).setText("rain");
        screen.get().findViewById(R.id.tv_cancel).performClick();
        String error = ((PlaceHolderView) search.mSrvSearchResult.getPlaceHolderView()).errorText;
        waitFor(() -> AppHost.visibleTexts(screen.get()).contains(error));

        assertTrue(AppHost.visibleTexts(screen.get()).toString(), AppHost.visibleTexts(screen.get()).contains(error));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/searchCourse") && r.query.contains("keyword=rain")));
    }
}
