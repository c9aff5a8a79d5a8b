/*
 * A two-method callback that request callers supply to hear how a permission request ended.
 */
package com.fz.lib.permission;

public interface FZSimplePermissionListener {
    void onPermissionCancle();
    void onPermissionFinish();
}
