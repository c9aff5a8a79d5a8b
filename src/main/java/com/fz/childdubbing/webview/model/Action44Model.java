/*
 * Carries three int values for status bar, notch and indicator, all set together by the
 * constructor.
 */
package com.fz.childdubbing.webview.model;

import com.fz.lib.childbase.data.IKeep;

public class Action44Model implements IKeep {
    public int statusBar;

    public int isNotch;

    public int indicator;

    public Action44Model(int statusBar, int isNotch, int indicator) {
        this.statusBar = statusBar;
        this.isNotch = isNotch;
        this.indicator = indicator;
    }
}
