// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// Runtime permission check.
package com.xs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AuthorityUtils {
    public static boolean permissionChecks(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
