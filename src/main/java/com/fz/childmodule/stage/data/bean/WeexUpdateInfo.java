/*
 * Pairs a version string with a compressUrl string for an update.
 */
package com.fz.childmodule.stage.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class WeexUpdateInfo implements IKeep {
    public String version;
    public String compressUrl;
}
