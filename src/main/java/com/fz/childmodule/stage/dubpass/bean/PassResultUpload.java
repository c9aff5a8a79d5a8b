/*
 * Carries an int magic_stone and a String right_num as public fields, with no logic.
 */
package com.fz.childmodule.stage.dubpass.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class PassResultUpload implements IKeep, Serializable {

    public int magic_stone;
    public String right_num;
}
