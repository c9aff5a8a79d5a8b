/*
 * Selectable entry with an id and a title; setSelected makes its flag mutable.
 */
package com.fz.childmodule.mclass.data.impl;

public interface VideoFilterSubInfo {
    boolean isSelected();
    void setSelected(boolean selected);
    String getId();
    String getTitle();
}
