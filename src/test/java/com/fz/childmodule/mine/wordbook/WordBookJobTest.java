package com.fz.childmodule.mine.wordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.ui.widget.SimpleDialog;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Job: the word book lists my new words; deleting the selected words sends them and the list follows the server. */
@RunWith(RobolectricTestRunner.class)
public class WordBookJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void deletingEveryWordEmptiesTheBook() throws Exception {
        api = AppHost.startApi("{\"words/index\": [{\"word\": \"apple\", \"meaning\": \"苹果\"},"
                + " {\"word\": \"pear\", \"meaning\": \"梨\"}], \"words/delete\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 56;
        ModuleLoginManager.getInstance().saveUser(user);
        WordBookActivity screen = Robolectric.buildActivity(WordBookActivity.class).setup().get();
        WordBookFragment book = (WordBookFragment) screen.mFragment;
        waitFor(() -> book.mPresenter.getDataList().size() == 2);
        assertEquals("apple", book.mPresenter.getDataList().get(0).word);

        screen.mTvTitleRight.performClick(); // edit
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = book.mRefreshListView.getRecyclerView();
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        book.deleteBtn.performClick();
        api.putRecords("{\"words/index\": []}"); // the server's book after the delete
        ((SimpleDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        waitFor(() -> api.requests().size() == 3);
        shadowOf(Looper.getMainLooper()).idle();

        ApiServer.Request delete = api.requests().get(1);
        assertEquals("words/delete", delete.path);
        assertTrue(delete.body, delete.body.contains("\"word\":\"apple,pear,\""));
        assertEquals("words/index", api.requests().get(2).path);
        assertEquals(0, book.mPresenter.getDataList().size());
    }

    @Test
    public void tappingAWordsSpeakerAnimatesIt() throws Exception {
        api = AppHost.startApi("{\"words/index\": [{\"word\": \"apple\", \"meaning\": \"苹果\"}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 56;
        ModuleLoginManager.getInstance().saveUser(user);
        WordBookActivity screen = Robolectric.buildActivity(WordBookActivity.class).setup().get();
        WordBookFragment book = (WordBookFragment) screen.mFragment;
        waitFor(() -> book.mPresenter.getDataList().size() == 1);
        RecyclerView list = book.mRefreshListView.getRecyclerView();
        list.getChildAt(0).performClick(); // open the word
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // the word's sound

        ImageView speaker = list.getChildAt(0).findViewById(com.fz.childmodule.mine.R.id.speak);
        speaker.performClick(); // plays the word and starts the speaker's animation
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(speaker.getDrawable() instanceof AnimationDrawable);
    }
}
