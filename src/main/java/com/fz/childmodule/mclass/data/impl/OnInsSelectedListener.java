/*
 * Single callback that receives the selected id as a string.
 */
package com.fz.childmodule.mclass.data.impl;

public interface OnInsSelectedListener {
    void onInsSelected(String insId);
}
