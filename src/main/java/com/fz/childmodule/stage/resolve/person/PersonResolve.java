/*
 * Serializable data for one sentence analysis: English text, Chinese meaning, audio source and
 * difficult-point note, passed between screens as an Intent extra.
 */
package com.fz.childmodule.stage.resolve.person;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class PersonResolve implements IKeep, Serializable {
    public String en;
    public String cn;
    public String audio;
    public String difficult_point;
}
