/*
 * Pairs a follow_audio string with a localPcmPath string, both null until set.
 */
package com.fz.childmodule.stage.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class AudioJsonItem implements IKeep {
    public String follow_audio;
    public String localPcmPath;
}
