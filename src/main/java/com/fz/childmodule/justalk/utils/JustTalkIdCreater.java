package com.fz.childmodule.justalk.utils;

import android.text.TextUtils;

import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.login.service.User;

/**
 * Builds and reads the JusTalk account ids used for chat and calls.
 * <p>
 * A user's own id is the uid as text ("12345"). A teacher's id names the teacher id and the
 * teacher's account id: "teacher_" + teacherId + "_" + peerId for a teacher,
 * "foreigner_" + teacherId + "_" + peerId for a foreign teacher. The uid read back from an id
 * (parseUid, getUid, createId) is the user's uid or the teacher id, 0 when the id holds none.
 */
public class JustTalkIdCreater {

    public static final String TEACHER_PREFIX = "teacher_";
    public static final String FOREIGNER_PREFIX = "foreigner_";
    public static final String SEPARATOR = "_";

    /** The logged-in user's id, "" when nobody is logged in. */
    public static String getJustalkId() {
        User user = FZLoginManager.getInstance().getUser();
        if (user == null || user.uid <= 0) {
            return "";
        }
        return String.valueOf(user.uid);
    }

    /** The id messages are sent from: the logged-in user's id. */
    public static String getSelfId() {
        return getJustalkId();
    }

    public static String getSenderId() {
        return getJustalkId();
    }

    /** The id the JusTalk login uses now: the logged-in user's id. */
    public static String getCurrentId() {
        return getJustalkId();
    }

    /** Chat id of a foreign teacher (teacher id, the teacher's account id). */
    public static String createTeacherId(int teacherId, int peerId) {
        return createForeignerTalkId(teacherId, peerId);
    }

    /** Call id of a foreign teacher. */
    public static String createForeignerTalkId(int teacherId, int peerId) {
        return FOREIGNER_PREFIX + teacherId + SEPARATOR + peerId;
    }

    /** Call id of a (Chinese) teacher. */
    public static String createTalkId(int teacherId, int peerId) {
        return TEACHER_PREFIX + teacherId + SEPARATOR + peerId;
    }

    /** True for a foreign teacher's id. */
    public static boolean isForeigner(String id) {
        return id != null && id.startsWith(FOREIGNER_PREFIX);
    }

    /**
     * The uid an id stands for: the user's uid, or the teacher id of a teacher's id; 0 when the
     * id is empty or holds no number.
     */
    public static int parseUid(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        String number = id;
        if (id.startsWith(FOREIGNER_PREFIX)) {
            number = id.substring(FOREIGNER_PREFIX.length());
        } else if (id.startsWith(TEACHER_PREFIX)) {
            number = id.substring(TEACHER_PREFIX.length());
        }
        int end = number.indexOf(SEPARATOR);
        if (end >= 0) {
            number = number.substring(0, end);
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Same as parseUid: the uid (teacher id for a teacher) of a call's peer id. */
    public static int getUid(String id) {
        return parseUid(id);
    }

    /** Same as parseUid: the peer uid a message to this id is filed under. */
    public static int createId(String id) {
        return parseUid(id);
    }
}
