package com.fz.module.main.util;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.childbase.utils.PreferenceHelper;

/**
 * Flags of the main screen and the home page, in the "file_module_main" preferences file: the
 * one-off tab tips, the pad guide, the teenager-mode tip and the pet space's message state.
 */
public class MainPreferenceHelper extends PreferenceHelper {
    public static final String PRE_NAME = "file_module_main";
    public static final String KEY_SHOW_TIP_MAGIC = "show_tip_magic";
    public static final String KEY_SHOW_TIP_MAGIC_THREE = "show_tip_magic_three";
    public static final String KEY_SHOW_TIP_REPORT = "show_tip_report";
    public static final String KEY_SHOW_PAD_CHANGE_STATUS = "show_pad_change_status";
    public static final String KEY_TEENAGER_TIP_SHOWN = "teenager_tip_shown";
    public static final String KEY_HAS_PLAY_ONCE_SOUND = "has_play_once_sound";
    public static final String KEY_SHOW_NEW_USER_MSG_TIME = "show_new_user_msg_time";
    public static final String KEY_HAS_ENTER_PET_ZONE = "has_enter_pet_zone";
    public static final String KEY_POP_CLICK_QUEUE = "pop_click_queue";
    /** Ids kept in the clicked-message queue of one user; the oldest drop out. */
    public static final int POP_CLICK_QUEUE_SIZE = 50;

    private static MainPreferenceHelper instance;

    public MainPreferenceHelper(Context context) {
        super(context, PRE_NAME);
    }

    /**
     * One helper for the process, made with the application context of the first caller.
     */
    public static MainPreferenceHelper getInstance(Context context) {
        synchronized (MainPreferenceHelper.class) {
            if (instance == null) {
                instance = new MainPreferenceHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    /** The study-tab tip shows until the user has seen it once. */
    public boolean isShowTipMagic() {
        return getBoolean(0, KEY_SHOW_TIP_MAGIC, true);
    }

    public void setShowTipMagic(boolean show) {
        putWithUid(0, KEY_SHOW_TIP_MAGIC, show);
    }

    public boolean isShowTipMagicThree() {
        return getBoolean(0, KEY_SHOW_TIP_MAGIC_THREE, true);
    }

    public void setShowTipMagicThree(boolean show) {
        putWithUid(0, KEY_SHOW_TIP_MAGIC_THREE, show);
    }

    /** The me-tab study report tip shows until the user has seen it once. */
    public boolean isShowTipReport() {
        return getBoolean(0, KEY_SHOW_TIP_REPORT, true);
    }

    public void setShowTipReport(boolean show) {
        putWithUid(0, KEY_SHOW_TIP_REPORT, show);
    }

    /** True once the pad guide has been shown. */
    public boolean isShowPadChangeStatus() {
        return getBoolean(0, KEY_SHOW_PAD_CHANGE_STATUS, false);
    }

    public void setShowPadChangeStatus(boolean shown) {
        putWithUid(0, KEY_SHOW_PAD_CHANGE_STATUS, shown);
    }

    /** The teenager-mode tip shows once per user. */
    public boolean isTeenagerTipShown(int uid) {
        return getBoolean(uid, KEY_TEENAGER_TIP_SHOWN, false);
    }

    public void setTeenagerTipShown(int uid) {
        putWithUid(uid, KEY_TEENAGER_TIP_SHOWN, true);
    }

    public boolean getHasPlayOnceSound() {
        return getBoolean(0, KEY_HAS_PLAY_ONCE_SOUND, false);
    }

    public void setHasPlayOnceSound(boolean played) {
        putWithUid(0, KEY_HAS_PLAY_ONCE_SOUND, played);
    }

    /** Time in ms the new-user pet message was last shown; 0 if never. */
    public long getShowNewUserMsgTime() {
        return getLong(0, KEY_SHOW_NEW_USER_MSG_TIME, 0L);
    }

    public void setShowNewUserMsgTime(long time) {
        putWithUid(0, KEY_SHOW_NEW_USER_MSG_TIME, time);
    }

    public boolean getHasEnterPetZone(int uid) {
        return getBoolean(uid, KEY_HAS_ENTER_PET_ZONE, false);
    }

    public void setHasEnterPetZone(int uid) {
        putWithUid(uid, KEY_HAS_ENTER_PET_ZONE, true);
    }

    /** Whether the user has clicked the pet message with this id. */
    public boolean isPopClicked(int uid, String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        for (String clicked : getString(uid, KEY_POP_CLICK_QUEUE, "").split(",")) {
            if (id.equals(clicked)) {
                return true;
            }
        }
        return false;
    }

    /** Records a clicked pet message id for the user, keeping the last POP_CLICK_QUEUE_SIZE ids. */
    public void addPopClickQueue(int uid, String id) {
        if (TextUtils.isEmpty(id) || isPopClicked(uid, id)) {
            return;
        }
        String queue = getString(uid, KEY_POP_CLICK_QUEUE, "");
        String[] ids = TextUtils.isEmpty(queue) ? new String[0] : queue.split(",");
        StringBuilder builder = new StringBuilder();
        for (int i = Math.max(0, ids.length - POP_CLICK_QUEUE_SIZE + 1); i < ids.length; i++) {
            builder.append(ids[i]).append(',');
        }
        builder.append(id);
        putWithUid(uid, KEY_POP_CLICK_QUEUE, builder.toString());
    }
}
