package com.fz.childmodule.mclass.ui.publishwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: the "task published" page — 完成 goes back to the class tab and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseSuccessJobTest {

    @Test
    public void doneLeavesForTheClassTabAndClosesThePage() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        FZReleaseTaskSucBean published = new FZReleaseTaskSucBean();
        published.share_title = "新作业";
        published.share_url = "http://127.0.0.1/task";
        Intent intent = FZReleaseSuccessActivity.createIntent(RuntimeEnvironment.getApplication(), published, "一年级1班", 0);
        ActivityController<FZReleaseSuccessActivity> controller = Robolectric.buildActivity(FZReleaseSuccessActivity.class, intent).setup();
        FZReleaseSuccessActivity page = controller.get();
        assertEquals("一年级1班", page.textClazzName.getText().toString());

        page.mTvTitleRight.performClick();
        assertNotNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(page.isDestroyed());
    }

    @Test
    public void thePageOpensWhenNoTaskBeanCameAlong() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        Intent intent = FZReleaseSuccessActivity.createIntent(RuntimeEnvironment.getApplication(), null, "一年级1班", 0);
        ActivityController<FZReleaseSuccessActivity> controller = Robolectric.buildActivity(FZReleaseSuccessActivity.class, intent).setup();
        assertEquals("一年级1班", controller.get().textClazzName.getText().toString());
        controller.pause().stop().destroy();
    }
}
