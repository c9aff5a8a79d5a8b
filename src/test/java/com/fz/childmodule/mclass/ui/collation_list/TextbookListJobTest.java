package com.fz.childmodule.mclass.ui.collation_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ui_clickread.FZMaterialDetailActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apiserver.ApiServer;

/** Job: textbook click-read: the textbooks of the chosen grade and publisher are listed, and one opens. */
@RunWith(RobolectricTestRunner.class)
public class TextbookListJobTest {
    private ApiServer api;
    private ActivityController<FZCollationListActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theGradesTextbooksAreListedAndATappedOneOpens() throws Exception {
        api = AppHost.startApi("{'click/bookList':[{'id':'b1','name':'三年级上册','book_type':0},{'id':'b2','name':'三年级下册','book_type':0}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User student = new User();
        student.uid = 509;
        ModuleLoginManager.getInstance().saveUser(student);

        screen = Robolectric.buildActivity(FZCollationListActivity.class, FZCollationListActivity
                .buildJump(RuntimeEnvironment.getApplication(), 3, "5", "人教版", "").intent).setup();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen.get()).contains("三年级下册"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(texts.toString(), texts.contains("三年级上册") && texts.contains("三年级下册"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("click/bookList")
                && r.query.contains("volume=3") && r.query.contains("publish_id=5")));

        View book = find(screen.get().getWindow().getDecorView(), "三年级下册");
        while (!(book.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            book = (View) book.getParent();
        }
        book.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FZMaterialDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b2", next.getStringExtra("id"));
    }
}
