/*
 * Id, name and selected flag for one selectable entry.
 */
package com.fz.childmodule.mclass.data.impl;

public interface InstitutePopWinData {

    String getId();
    String getName();
    boolean isSelected();
}
