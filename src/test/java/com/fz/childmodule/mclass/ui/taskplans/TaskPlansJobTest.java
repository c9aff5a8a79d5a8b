package com.fz.childmodule.mclass.ui.taskplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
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

/** Job: a teacher browses the ready-made teaching plans to assign one. */
@RunWith(RobolectricTestRunner.class)
public class TaskPlansJobTest {
    private ApiServer api;
    private ActivityController<FZTaskPlanListActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void thePlansOfTheServersCategoriesAreListed() throws Exception {
        api = AppHost.startApi("{'group/schemeCategory':[{'id':'1','title':'自然拼读','grade_volume':[]}],"
                + "'group/schemeList':[{'id':'p1','title':'Phonics week one','desc':'Five short cartoons','cate_id':'1','choose_num':'12'}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 510;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);

        screen = Robolectric.buildActivity(FZTaskPlanListActivity.class,
                FZTaskPlanListActivity.createJump(RuntimeEnvironment.getApplication(), "").intent).setup();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen.get()).contains("Phonics week one"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(texts.toString(), texts.contains("Phonics week one") && texts.contains("Five short cartoons"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/schemeCategory")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/schemeList")));
    }

    private FZTaskPlansListFragment openPlans(String records) throws Exception {
        api = AppHost.startApi(records);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 511;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);
        screen = Robolectric.buildActivity(FZTaskPlanListActivity.class,
                FZTaskPlanListActivity.createJump(RuntimeEnvironment.getApplication(), "").intent).setup();
        for (int i = 0; i < 500 && api.requests().stream().noneMatch(r -> r.path.equals("group/schemeCategory")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return (FZTaskPlansListFragment) screen.get().mFragment;
    }

    /** Taps the filter row at the position, as laid out on a phone screen. */
    private static void tapFilterRow(FZTaskPlansListFragment plans, int position) {
        RecyclerView rows = plans.mRecyclerViewFilter;
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickingAllGradesBeforeThePlansLoadedKeepsTheScreen() throws Exception {
        FZTaskPlansListFragment plans = openPlans("{}");

        plans.mLayoutItem_2.performClick();
        tapFilterRow(plans, 0);

        assertEquals(View.GONE, plans.mWrapRecycler.getVisibility());
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void theGradeFilterOffersThePickedCategorysGrades() throws Exception {
        FZTaskPlansListFragment plans = openPlans("{'group/schemeCategory':[{'id':'1','title':'自然拼读',"
                + "'grade_volume':[{'grade':{'id':'3','title':'三年级'},'volume':[{'id':'31','title':'上册'}]}]}],"
                + "'group/schemeList':[{'id':'p1','title':'Phonics week one','desc':'Five short cartoons','cate_id':'1','choose_num':'12'}]}");

        for (int i = 0; i < 500 && plans.workPlanCategories == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        plans.mLayoutItem_1.performClick();
        tapFilterRow(plans, 1);
        plans.mLayoutItem_2.performClick();

        assertEquals(2, plans.filterAdapter.getItemCount());
        assertEquals("三年级", plans.filterAdapter.categories.get(1).title);
    }
}
