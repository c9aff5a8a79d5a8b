/*
 * Reads and writes an institution id under the "instituteId" key, on Bundles and on OriginJump
 * extras. The put methods skip null targets and empty ids, so a page given no id has no key, and
 * isInstitute returns false for it.
 */
package com.fz.lib.childbase.utils;

import android.os.Bundle;

import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZUtils;

/**
 * 机构id传递
 */

public class FZInstituteUtil {
    public static boolean isValidInstituteId(String instituteId) {
        return !FZUtils.isEmptyString(instituteId);
    }

    public static boolean hasInstituteId(Bundle bundle) {
        return bundle != null && bundle.containsKey("instituteId");
    }

    /**
     * Whether the page was opened for an institution (its arguments carry an institution id).
     */
    public static boolean isInstitute(Bundle bundle) {
        return hasInstituteId(bundle);
    }

    /**
     * Returns the same bundle so calls can be chained; with an empty id the bundle is left
     * unchanged.
     */
    public static Bundle putInstituteId(Bundle bundle, String instituteId) {
        if (bundle != null && !FZUtils.isEmptyString(instituteId)) {
            bundle.putString("instituteId", instituteId);
        }
        return bundle;
    }

    public static OriginJump withInstituteId(OriginJump originJump, String instituteId) {
        if (originJump != null && !FZUtils.isEmptyString(instituteId)) {
            return originJump.putExtra("instituteId", instituteId);
        }
        return originJump;
    }

    /**
     * Returns null when the bundle is null or lacks the key.
     */
    public static String getInstituteId(Bundle bundle) {
        if (bundle != null) {
            return bundle.getString("instituteId");
        }
        return null;
    }
}
