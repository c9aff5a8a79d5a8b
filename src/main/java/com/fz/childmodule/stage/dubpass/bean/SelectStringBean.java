/*
 * Pairs display text with a selection flag; the constructor sets only the text, so isSelected
 * starts false.
 */
package com.fz.childmodule.stage.dubpass.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class SelectStringBean implements IKeep, Serializable {

    public String text;
    public boolean isSelected;

    public SelectStringBean(String text) {
        this.text = text;
    }
}
