package com.fz.childdubbing.weex.magicSchoolUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childdubbing.weex.loseWeight.BoundItem;
import com.fz.childdubbing.weex.module.FZWeexNetWorkingModule;
import com.fz.childdubbing.webview.js.FZJSExportObjectJS2Test;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.R;

import org.apache.weex.bridge.JSCallback;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import apiserver.ApiServer;

/**
 * A kiddubbing://go_level link opens the magic-school level, a Weex page: it asks the engine (here the
 * stand-in, which has no JS engine and reports a failed render) for its script with the user and the level.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexLevelPageTest {

    @Before
    public void setUp() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        User user = new User();
        user.uid = 31;
        user.nickname = "Ann";
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @Test
    public void levelLinkOpensTheWeexPage() {
        String url = "http://127.0.0.1:1/magic.html";
        FZWebViewActivity page = FZJSExportObjectJS2Test.openPage(url);
        WebView web = page.mFragment.mFZWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        assertTrue(client.shouldOverrideUrlLoading(web, "kiddubbing://go_level?levelId=7"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WeexMagicListActivity.class.getName(), next.getComponent().getClassName());
        WeexMagicListActivity level = Robolectric.buildActivity(WeexMagicListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String bundle = level.getBundleUrl();
        assertTrue(bundle, bundle.contains("userId=31") && bundle.contains("levelId=7"));
        // the failed render leaves the page open on its placeholder
        assertFalse(level.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void openedChestHandsItsItemsToThePage() throws Exception {
        ApiServer api = AppHost.startApi("{'magicSchool/lootChest':[{'id':3,'name':'魔法石','pic':'','num':2}]}");
        final List<Object> answers = new ArrayList<>();
        JSCallback page = new JSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        };
        new FZWeexNetWorkingModule().queryMagicSchoolBoxAwardWithParameters(new HashMap<String, String>(), page);
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        api.stop();
        assertEquals(1, answers.size());
        List<BoundItem> items = (List<BoundItem>) answers.get(0);
        assertEquals("魔法石", items.get(0).name);
        assertEquals(2, items.get(0).num);
    }

    @Test
    public void knowledgeRowsAreNotRepeatedWhenTheListIsBoundAgain() throws Exception {
        ApiServer api = AppHost.startApi("{'magicSchool/checkpointDetail':{'checkpoint':{'title':'Greetings','goal':'Say hello',"
                + "'course_nums':1,'word_kps':[{'id':'1','root_en':'hello'},{'id':'2','root_en':'friend'}]},"
                + "'trains':[{'id':5,'course_id':88,'title':'Peppa Says Hello','course_duration':65}]}}");
        Activity screen = Robolectric.buildActivity(MagicCourseListActivity.class,
                MagicCourseListActivity.createJump(RuntimeEnvironment.getApplication(), 31, 2, 1).getIntent()).setup().get();
        boolean shown = JobWait.until(() -> screen.findViewById(R.id.mLayoutContent) != null);
        api.stop();
        assertTrue(shown);
        View row = screen.findViewById(R.id.mLayoutContent);
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row;
        list.getAdapter().notifyDataSetChanged(); // the row is bound again, as when it is recycled
        assertTrue(JobWait.until(() -> !list.isLayoutRequested() && !list.hasPendingAdapterUpdates()));
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.mLayoutContent)).getChildCount());
    }
}
