/*
 * Holds an edited name in a single public field, set by the constructor.
 */
package com.fz.childmodule.mclass.ui.classsetting.event;

public class SuccessEditName {
    public String name;

    public SuccessEditName(String name) {
        this.name = name;
    }
}
