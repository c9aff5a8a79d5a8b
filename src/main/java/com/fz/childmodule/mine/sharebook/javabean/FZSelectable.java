package com.fz.childmodule.mine.sharebook.javabean;

/**
 * A list item that can be ticked on a selection list (e.g. the fans and follows a textbook is
 * shared with).
 */
public class FZSelectable {
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
