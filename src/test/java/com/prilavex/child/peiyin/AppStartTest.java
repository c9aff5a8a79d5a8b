package com.prilavex.child.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.main.view.SplashPrivacyProtectDialog;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.sdkinit.SDKInit;
import com.prilavex.child.peiyin.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** The start as a phone runs it: the Application, the splash with its privacy prompt, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ApiServer api;
    private ActivityController<SplashActivity> splash;

    @Before
    public void setUp() throws Exception {
        SDKInit.dangerSdkFirstStepDone = false;
        SDKInit.dangerSdkSecondStepDone = false;
        SDKInit.dangerSdkLevel = 0;
        SDKInit.privacyDialog = null;
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
        api = AppHost.startApi("{}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // the event bus outlives the test: the splash leaves it as the app would
        splash.destroy();
        api.stop();
    }

    @Test
    public void firstLaunchAsksForTheAgreementAndAgreeingGoesOnToTheMainScreen() {
        assertFalse(SDKInit.isPrivacyAgreed());
        splash = Robolectric.buildActivity(SplashActivity.class).setup();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof SplashPrivacyProtectDialog);
        assertTrue(prompt.isShowing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        ((SplashPrivacyProtectDialog) prompt).mBtnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SDKInit.isPrivacyAgreed());
        assertTrue(SDKInit.dangerSdkFirstStepDone);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchWithTheAgreementStoredGoesStraightOn() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningTheAgreementLeavesTheApp() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ((SplashPrivacyProtectDialog) ShadowDialog.getLatestDialog()).mBtnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SDKInit.isPrivacyAgreed());
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
