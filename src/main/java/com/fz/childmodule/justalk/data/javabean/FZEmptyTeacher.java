/*
 * Placeholder item carrying the text shown when no teachers are listed.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZEmptyTeacher implements IKeep {

    public String emptyText;

    public FZEmptyTeacher(String emptyText) {
        this.emptyText = emptyText;
    }

}
