/*
 * Extends the simple listener with per-item denial and rationale callbacks.
 */
package com.fz.lib.permission;

public interface FZPermissionListener extends FZSimplePermissionListener {
    void onPermissionDenied(FZPermissionItem item);

    void onPermissionRationale(FZPermissionItem item);
}
