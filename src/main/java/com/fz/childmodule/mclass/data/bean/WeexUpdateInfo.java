/*
 * Holds compressUrl and version strings as public fields with no logic.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class WeexUpdateInfo implements IKeep {
    public String compressUrl;
    public String version;
}
