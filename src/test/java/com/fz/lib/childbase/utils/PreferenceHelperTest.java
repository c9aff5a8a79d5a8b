package com.fz.lib.childbase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A setting is saved and read back, per user, in the app's preferences file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    @Test
    public void savedValuesReadBackByTypeAndUser() {
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());

        helper.putWithUid(42, PreferenceHelper.KEY_INS_NAME, "阳光幼儿园");
        helper.putWithUid(42, PreferenceHelper.KEY_SAVE_DRAFT_COUNT, 3);
        helper.putWithUid(42, "splashPrivacyAgree", true);
        helper.putWithUid(42, "last_time", 1700000000000L);

        assertEquals("阳光幼儿园", helper.getString(42, PreferenceHelper.KEY_INS_NAME, ""));
        assertEquals(3, helper.getInt(42, PreferenceHelper.KEY_SAVE_DRAFT_COUNT, 0));
        assertTrue(helper.getBoolean(42, "splashPrivacyAgree", false));
        assertEquals(1700000000000L, helper.getLong(42, "last_time", 0L));
        // another user sees the defaults
        assertEquals(0, helper.getInt(7, PreferenceHelper.KEY_SAVE_DRAFT_COUNT, 0));
        assertNull(helper.getString(7, PreferenceHelper.KEY_INS_NAME, null));
        // the values live in the shared "file_common" file under per-user keys
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("file_common", 0)
                .contains("uid_42_key_" + PreferenceHelper.KEY_INS_NAME));

        helper.remove(42, PreferenceHelper.KEY_INS_NAME);
        assertEquals("", helper.getString(42, PreferenceHelper.KEY_INS_NAME, ""));
        helper.clear();
        assertFalse(helper.getBoolean(42, "splashPrivacyAgree", false));
    }
}
