/*
 * Holds one runtime permission as a Serializable value: the system permission string, a display
 * name, the tip shown when asking, the tip shown when the user must go to settings, a caller tag
 * and a needs-settings flag. The single-argument constructor fills name and request tip from
 * FZPermissionConstant, while the others take them from the caller. Only the five-argument
 * constructor derives the flag. Being Serializable lets FZPermissionSDK pass a list of items to
 * FZPermissionActivity as an Intent extra. Tag plus value form the key under which
 * FZPermissionPrefreHelper looks up the last request time.
 */
package com.fz.lib.permission;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class FZPermissionItem implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mPermissionName;
    public String mPermissionRequestTip;
    public String mPermissionSettingTip;
    public String mPermissionTag;
    public String mPermissionValue;
    /**
     * True means the user must be sent to settings; requestPermissions builds a settings tip only
     * for an item with this set.
     */
    public boolean mNeedSettting;

    public FZPermissionItem(String permissionValue) {
        this.mPermissionValue = permissionValue;
        this.mPermissionName = FZPermissionConstant.getPermissionLabel(permissionValue);
        this.mPermissionRequestTip = FZPermissionConstant.getPermissionDescription(permissionValue);
    }

    public String getPermissionName() {
        return this.mPermissionName;
    }

    public String getPermissionRequestTip() {
        return this.mPermissionRequestTip;
    }

    public String getPermissionSettingTip() {
        return this.mPermissionSettingTip;
    }

    public String getPermissionTag() {
        return this.mPermissionTag;
    }

    public String getPermissionValue() {
        return this.mPermissionValue;
    }

    public boolean isNeedSettting() {
        return this.mNeedSettting;
    }

    public void setNeedSettting(boolean needSettting) {
        this.mNeedSettting = needSettting;
    }

    public void setPermissionName(String permissionName) {
        this.mPermissionName = permissionName;
    }

    public void setPermissionRequestTip(String permissionRequestTip) {
        this.mPermissionRequestTip = permissionRequestTip;
    }

    public void setPermissionSettingTip(String permissionSettingTip) {
        this.mPermissionSettingTip = permissionSettingTip;
    }

    public void setPermissionTag(String permissionTag) {
        this.mPermissionTag = permissionTag;
    }

    public void setPermissionValue(String permissionValue) {
        this.mPermissionValue = permissionValue;
    }

    public FZPermissionItem(String permissionValue, String permissionName) {
        this.mPermissionName = permissionName;
        this.mPermissionValue = permissionValue;
    }

    public FZPermissionItem(String permissionValue, String permissionName, String requestTip) {
        this.mPermissionName = permissionName;
        this.mPermissionValue = permissionValue;
        this.mPermissionRequestTip = requestTip;
    }

    public FZPermissionItem(String permissionValue, String permissionName, String requestTip, String tag) {
        this.mPermissionName = permissionName;
        this.mPermissionValue = permissionValue;
        this.mPermissionRequestTip = requestTip;
        this.mPermissionTag = tag;
    }

    public FZPermissionItem(String permissionValue, String permissionName, String requestTip, String settingTip, String tag) {
        this.mPermissionName = permissionName;
        this.mPermissionValue = permissionValue;
        this.mPermissionRequestTip = requestTip;
        this.mPermissionTag = tag;
        this.mPermissionSettingTip = settingTip;
        // The flag is set only for a non-null, non-empty setting tip, e.g. null or "" gives false;
        // the other constructors leave it false, and setNeedSettting is the only other way to
        // change it.
        this.mNeedSettting = this.mPermissionSettingTip != null && !"".equals(this.mPermissionSettingTip);
    }
}
