package com.fz.childmodule.square.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fz.childmodule.square.R;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apiserver.ApiServer;

/** Search: the server's hot words are listed; tapping one searches courses and albums and lists the found courses. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // the hot-word grid (the square's today-hot adapter) always has six cells, so the server sends six words
        api = AppHost.startApi("{'search/hotSearch':{'list':[{'keyword':'Peppa Pig'},{'keyword':'Frozen'},"
                + "{'keyword':'Cars'},{'keyword':'Coco'},{'keyword':'Moana'},{'keyword':'Zootopia'}]},"
                + "'search/courseAlbum':{'course_list':[{'id':'71','title':'Peppa goes swimming','pic':'','views':'9'}],"
                + "'album_list':[]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    static void waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 500 && !AppHost.visibleTexts(activity).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Taps the text the way a finger does: the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        View cell = find(root, text);
        while (!cell.hasOnClickListeners() && cell.getParent() instanceof View) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tappingAHotWordFindsItsCourses() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.createJump(RuntimeEnvironment.getApplication(), "home").getIntent()).setup().get();
        waitForText(search, "Frozen");
        tap(search.getWindow().getDecorView(), "Peppa Pig");
        waitForText(search, "Peppa goes swimming");

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("search/courseAlbum")
                && r.query.contains("keyword=Peppa%20Pig")));
        assertTrue(AppHost.visibleTexts(search).toString(), AppHost.visibleTexts(search).contains("Peppa goes swimming"));
    }

    /** The pad home opens the landscape search with its hot word; searching it and tapping the found course opens that course. */
    @Test
    public void landSearchOpensTheTappedCourse() throws Exception {
        LandSearchActivity land = Robolectric.buildActivity(LandSearchActivity.class, LandSearchActivity.createJump(
                RuntimeEnvironment.getApplication(), "land").getIntent().putExtra("keyword", "Peppa Pig")).setup().get();
        waitForText(land, "Frozen");
        ((EditText) land.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(land, "Peppa goes swimming");
        tap(land.getWindow().getDecorView(), "Peppa goes swimming");

        Intent course = shadowOf(land).getNextStartedActivity();
        assertEquals("71", course.getStringExtra("course_id"));
        // the pad home's search carries no institute, so the course opens without one
        assertFalse(course.hasExtra("INS_ID"));
    }
}
