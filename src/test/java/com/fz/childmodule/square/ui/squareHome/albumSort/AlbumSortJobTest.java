package com.fz.childmodule.square.ui.squareHome.albumSort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.dubbing.album.NatureAlbumActivity;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.square.ui.search.SearchJobTest;
import com.fz.childmodule.square.ui.squareHome.SquareHomeActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

/** The square's album-sort tab lists the server's album categories with their sub-categories; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class AlbumSortJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppHost.startApi("{'album/nature':[{'id':'1','nature_title':'Cartoons','sub':["
                + "{'id':'11','pid':'1','nature_title':'Animals'},{'id':'12','pid':'1','nature_title':'Princesses'}]}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void albumSortTabListsTheCategories() throws Exception {
        SquareHomeActivity square = Robolectric.buildActivity(SquareHomeActivity.class,
                SquareHomeActivity.createTagJump(RuntimeEnvironment.getApplication(), "专辑分类").getIntent()).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 500 && (texts == null || !texts.contains("Princesses")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = AppHost.visibleTexts(square);
            Thread.sleep(20);
        }
        // the sort tab asks for the album sort ("1")
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("album/nature") && r.query.contains("1")));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Cartoons", "Animals", "Princesses")));

        SearchJobTest.tap(square.getWindow().getDecorView(), "Princesses");
        Intent albums = shadowOf(square).getNextStartedActivity();
        assertEquals(NatureAlbumActivity.class.getName(), albums.getComponent().getClassName());
        assertEquals("专辑分类", albums.getStringExtra("jump"));
        AlbumNature nature = (AlbumNature) albums.getSerializableExtra("albumNature");
        assertEquals("12", nature.nature_id);
    }
}
