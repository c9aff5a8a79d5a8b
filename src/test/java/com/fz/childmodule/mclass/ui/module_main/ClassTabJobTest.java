package com.fz.childmodule.mclass.ui.module_main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Job: the class tab, opened through the class provider, shows the page that the user's identity calls for. */
@RunWith(RobolectricTestRunner.class)
public class ClassTabJobTest {
    private ApiServer api;
    private ActivityController<ClassMainWrapperActivity> tab;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (tab != null) {
            tab.pause().stop().destroy();
        }
        api.stop();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> openTab(int schoolIdentity, String records, String expected) throws Exception {
        api = AppHost.startApi(records);
        User user = new User();
        user.uid = 501;
        user.nickname = "小明";
        user.school_identity = schoolIdentity;
        ModuleLoginManager.getInstance().saveUser(user);
        IClassServiceProvider classes = (IClassServiceProvider) ARouter.getInstance()
                .build("/class/router/IClassServiceProvider").navigation();
        Intent intent = classes.gotoLandClassMainWapperActivity(RuntimeEnvironment.getApplication());
        tab = Robolectric.buildActivity(ClassMainWrapperActivity.class, intent).setup();
        waitFor(() -> AppHost.visibleTexts(tab.get()).contains(expected));
        return AppHost.visibleTexts(tab.get());
    }

    @Test
    public void aStudentInAClassSeesTheClassZoneWithTheirClass() throws Exception {
        List<String> texts = openTab(2, "{'institution/checkIdentity':{'uid':'501','is_group_member':1,'institution_identity':0},"
                + "'group/index':{'is_group':1,'group_id':'31','group_name':'三年二班'},"
                + "'newGroup/appIndex':[{'module':'group','group':[{'id':31,'name':'三年二班','code':'ABC123'}]}]}", "三年二班");

        assertTrue(texts.toString(), texts.contains("班级专区"));
        assertTrue(texts.toString(), texts.contains("切换老师"));
        assertTrue(texts.toString(), texts.contains("三年二班"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("newGroup/appIndex") && r.query.contains("identity=2")));
    }

    @Test
    public void aVerifiedTeacherSeesTheTeachersClassPage() throws Exception {
        List<String> texts = openTab(1, "{'institution/checkIdentity':{'uid':'501','is_group_member':1,'institution_identity':0},"
                + "'group/teacherInfo':{'status':1},"
                + "'newGroup/appIndex':[{'module':'group','group':[{'id':41,'name':'四年一班','code':'XYZ789'}]}]}", "四年一班");

        assertTrue(texts.toString(), texts.contains("切换学生"));
        assertTrue(texts.toString(), texts.contains("四年一班"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("newGroup/appIndex") && r.query.contains("identity=1")));
    }

    @Test
    public void aTeacherNotYetVerifiedIsAskedToVerify() throws Exception {
        List<String> texts = openTab(1, "{'institution/checkIdentity':{'uid':'501','is_group_member':1,'institution_identity':0},"
                + "'group/teacherInfo':{'status':0}}", "亲爱的老师您好");

        assertTrue(texts.toString(), texts.contains("亲爱的老师您好"));
        assertTrue(texts.toString(), texts.contains("立即认证"));
        assertTrue(api.requests().stream().noneMatch(r -> r.path.equals("newGroup/appIndex")));
    }

    @Test
    public void anInstitutionTeacherSeesTheirInstitutionsPage() throws Exception {
        List<String> texts = openTab(0, "{'institution/checkIdentity':{'uid':'501','institution_id':'9','is_group_member':0,'institution_identity':3},"
                + "'institution/all':[{'id':'9','name':'阳光英语学校','short_name':'阳光英语'}]}", "阳光英语");

        assertTrue(texts.toString(), texts.contains("阳光英语"));
        assertTrue(texts.toString(), texts.contains("我的班级"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("institution/all") && r.query.contains("institution_identity=3")));
    }

    @Test
    public void whenTheIdentityCheckFailsTheTabFallsBackToTheJoinPage() throws Exception {
        openTab(2, "{}", "班级");
        waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("institution/checkIdentity")));
        List<String> texts = AppHost.visibleTexts(tab.get());

        assertTrue(texts.toString(), texts.contains("班级"));
        assertTrue(texts.toString(), !texts.contains("班级专区"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("institution/checkIdentity")));
    }
}
