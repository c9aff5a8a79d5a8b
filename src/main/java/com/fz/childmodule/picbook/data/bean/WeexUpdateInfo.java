/*
 * Result of ChildNetApi.checkWeexUpgrade: the newest bundle version and its compressUrl.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class WeexUpdateInfo implements IKeep {
    /**
     * version : 2.0.1
     */

    public String compressUrl;
    public String version;
}
