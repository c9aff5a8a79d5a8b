package com.prilavex.child.peiyin.sdkinit;

import com.fz.lib.permission.FZPermissionConfig;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The listener SDKInit gives the permission SDK for a permission asked again too soon after the
 * user denied it. FZPermissionSDK.requestPermissions then shows, for an item that needs the
 * settings page, a dialog whose buttons go to {@link SDKInit$1$1}.
 */
public class SDKInit$1 implements FZPermissionConfig.DeniedRequestListener {
    /** Read by FZPermissionSDK's patch check; no patch is ever installed. */
    public static ChangeQuickRedirect changeQuickRedirect;
}
