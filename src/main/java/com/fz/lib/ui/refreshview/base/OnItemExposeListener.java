package com.fz.lib.ui.refreshview.base;

/**
 * Told about list items on screen, for exposure tracking: onItemViewVisible for each item in view
 * (true when it is completely visible), onItemExpose when an item comes into view (true) or leaves
 * it (false).
 */
public interface OnItemExposeListener {

    void onItemViewVisible(boolean visible, int position);

    void onItemExpose(boolean exposed, int position);

    /** A list item whose exposure is tracked. */
    interface ExposeItem {
    }

    /** Base of list items whose exposure is tracked. */
    abstract class BaseExposeItem implements ExposeItem {
    }
}
