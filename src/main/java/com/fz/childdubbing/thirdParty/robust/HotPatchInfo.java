/*
 * Carries the server's hot patch reply; RobustSDK reads only its url field.
 */
package com.fz.childdubbing.thirdParty.robust;

import com.fz.lib.childbase.data.IKeep;

public class HotPatchInfo implements IKeep{
    public int versionCode;
    public String hashCode;
    public String url;
    public String title;
}
