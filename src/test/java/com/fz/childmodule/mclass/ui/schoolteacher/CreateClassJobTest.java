package com.fz.childmodule.mclass.ui.schoolteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** Job: a verified teacher creates a class at their school, and the new class's page follows. */
@RunWith(RobolectricTestRunner.class)
public class CreateClassJobTest {
    private ApiServer api;
    private ActivityController<FZCreateClassActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theTeacherNamesTheClassPicksAGradeAndTheCreatedClassOpens() throws Exception {
        api = AppHost.startApi("{'group/chatAdd':{'id':41,'name':'三年二班','code':'XYZ789'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 503;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);
        FZTeacherAuthStatus auth = new FZTeacherAuthStatus();
        auth.status = 1;
        auth.school = "7";
        screen = Robolectric.buildActivity(FZCreateClassActivity.class,
                FZCreateClassActivity.createIntent(RuntimeEnvironment.getApplication(), auth)).setup();
        FZCreateClassFragment form = (FZCreateClassFragment) FZCreateClassActivity.getFragment(screen.get());

        form.classNameEdit.setText("三年二班");
        assertFalse(form.createButton.isEnabled());
        form.gradeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) shadowOf(picker).getView()).setValue(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.createButton.isEnabled());
        form.createButton.performClick();
        for (int i = 0; i < 500 && shadowOf(screen.get()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().get(0);
        assertEquals("group/chatAdd", sent.path);
        assertTrue(sent.body, sent.body.contains("grade") && sent.body.contains("3") && sent.body.contains("school"));
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FZCreateClassResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41, ((FZClassBean) next.getSerializableExtra("key_class_data")).id);
        assertTrue(screen.get().isFinishing());
    }
}
