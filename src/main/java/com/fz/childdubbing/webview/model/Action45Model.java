/*
 * Wraps one string value, isHealth, set through the constructor.
 */
package com.fz.childdubbing.webview.model;

import com.fz.lib.childbase.data.IKeep;

public class Action45Model implements IKeep {
    public String isHealth;

    public Action45Model(String isHealth) {
        this.isHealth = isHealth;
    }
}
