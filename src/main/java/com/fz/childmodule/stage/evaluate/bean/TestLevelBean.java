/*
 * Pairs a numeric level id with its level name.
 */
package com.fz.childmodule.stage.evaluate.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class TestLevelBean implements IKeep, Serializable{
    public int id;
    public String level;
}
