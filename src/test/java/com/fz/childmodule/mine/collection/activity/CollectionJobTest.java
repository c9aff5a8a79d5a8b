package com.fz.childmodule.mine.collection.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.view.FZCollectionFragment;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job: "my collections" opens on the picture-book tab, lists the collected books and counts them in the tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void collectedPictureBooksAreListedAndCounted() throws Exception {
        api = AppHost.startApi("{\"illustration/myIllustrationCollect\": [{\"id\": \"12\", \"title\": \"小熊的生日\", \"update_time\": 1700000000}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);

        FZTabCollectionActivity screen = Robolectric.buildActivity(FZTabCollectionActivity.class,
                FZTabCollectionActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 500 && !(AppHost.visibleTexts(screen).contains("小熊的生日")
                && AppHost.visibleTexts(screen).contains("绘本(1)")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("illustration/myIllustrationCollect")
                && r.query.contains("start=0")));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("小熊的生日"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("绘本(1)"));
    }

    @Test
    public void albumRowShowsTheSubtitleOfASearchHitAfterARowWithout() throws Exception {
        subtitleShownAfterSearch(1, "course/myAlbumCollect", "album_title");
    }

    @Test
    public void courseRowShowsTheSubtitleOfASearchHitAfterARowWithout() throws Exception {
        subtitleShownAfterSearch(3, "course/myCourseCollect", "title");
    }

    private void subtitleShownAfterSearch(int tab, String path, String titleKey) throws Exception {
        String row = "{\"" + path + "\": [{\"" + titleKey + "\": \"小熊\"";
        api = AppHost.startApi(row + "}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);
        FZTabCollectionActivity screen = Robolectric.buildActivity(FZTabCollectionActivity.class,
                FZTabCollectionActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        FZCollectionFragment tabs = (FZCollectionFragment) FZTabCollectionActivity.getActivityFragment(screen);
        tabs.viewPager.setCurrentItem(tab);
        JobWait.until(() -> AppHost.visibleTexts(screen).contains("小熊"));

        api.putRecords(row + ", \"sub_title\": \"第二季\"}]}");
        TextView search = tabs.fragments.get(tab).getView().findViewById(R.id.editSearch);
        search.setText("小熊");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobWait.until(() -> AppHost.visibleTexts(screen).contains("第二季"));

        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("第二季"));
    }
}
