/*
 * Serializable holder for three integer settings, all zero until a caller or deserializer fills
 * them.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class DubbingAnalysisConfig implements IKeep, Serializable {
    public int continuousDubTimes;
    public int leadSvipSwitch;
    public int notSvipFreeTimes;
}
