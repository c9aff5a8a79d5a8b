package com.fz.childmodule.justalk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fz.childmodule.justalk.data.javabean.FZHotSearch;
import com.fz.childmodule.justalk.data.javabean.FZSearchHistory;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** Job: the teacher searches kept on the device come back as the search screen's hot words. */
@RunWith(RobolectricTestRunner.class)
public class SearchTeacherJobTest {

    @Test
    public void keptSearchesComeBackThroughAnotherThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.handRouteTables(app);
        JustalkNetApi api = new JustalkNetApi();
        api.saveSearchHistory(app, new FZSearchHistory("Lily", System.currentTimeMillis(), FZSearchHistory.SEARCH_TYPE_TEACHER));

        List<FZHotSearch.Word> words = api.fetchHotSearchWords(app, FZSearchHistory.SEARCH_TYPE_TEACHER, 10)
                .observeOn(Schedulers.single()).blockingFirst();

        assertEquals(1, words.size());
        assertEquals("Lily", words.get(0).keyword);
    }
}
