package com.fz.childmodule.mclass.ui.teacher_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;

/**
 * Job: a teacher fills in the verification form. Submit opens only once name, phone, school and card photo are
 * given; when the card photo cannot be uploaded (the user holds no upload token) the form says so and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherAuthJobTest {
    private ApiServer api;
    private ActivityController<FZTeacherAuthActivity> screen;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void submitWaitsForTheWholeFormAndAFailedUploadKeepsTheForm() throws Exception {
        api = AppHost.startApi("{}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 601;
        ModuleLoginManager.getInstance().saveUser(teacher);
        screen = Robolectric.buildActivity(FZTeacherAuthActivity.class,
                FZTeacherAuthActivity.createJump(RuntimeEnvironment.getApplication(), "test").intent).setup();
        FZTeacherAuthFragment form = (FZTeacherAuthFragment) screen.get().mFragment;

        form.nameEdit.setText("王芳");
        form.phoneEdit.setText("13800000000");
        Intent school = new Intent().putExtra("area_code", "110101").putExtra("school_area_id", "12")
                .putExtra("school_name", "实验小学");
        screen.get().onActivityResult(3, Activity.RESULT_OK, school);
        assertFalse(form.submitButton.isEnabled());

        File card = File.createTempFile("card", ".jpg");
        Files.write(card.toPath(), new byte[]{1, 2, 3});
        form.photoPickerDialog.listener.onPhotoPickSuc(card);
        assertTrue(form.submitButton.isEnabled());
        form.phoneEdit.setText("");
        assertFalse(form.submitButton.isEnabled());
        form.phoneEdit.setText("13800000000");

        form.submitButton.performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                JobWait.until(() -> "网络错误，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(screen.get().isFinishing());
        assertTrue(api.requests().toString(), api.requests().stream().noneMatch(r -> r.path.equals("group/teacherAuth")));
    }

    @Test
    public void theNewSchoolFormOpensTheCityPickerAndAsksForTheAddressBeforeSaving() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        ActivityController<FZSchoolAddActivity> add = Robolectric.buildActivity(FZSchoolAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FZSchoolAddActivity.class).putExtra("name", "实验小学")).setup();
        try {
            add.get().findViewById(R.id.textAddress).performClick();
            Intent picker = shadowOf(add.get()).getNextStartedActivityForResult().intent;
            assertEquals(ChangeRankCityActivity.class.getName(), picker.getComponent().getClassName());

            add.get().findViewById(R.id.textSave).performClick();
            assertEquals("学校地址不能为空哦!", String.valueOf(ShadowToast.getTextOfLatestToast()));
            assertFalse(add.get().isFinishing());
        } finally {
            add.pause().stop().destroy();
        }
    }
}
