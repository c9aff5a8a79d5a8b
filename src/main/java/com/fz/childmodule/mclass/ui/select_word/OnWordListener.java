package com.fz.childmodule.mclass.ui.select_word;

/**
 * Marker interface with no members; implementers gain no callbacks from it.
 */
public interface OnWordListener {
}
