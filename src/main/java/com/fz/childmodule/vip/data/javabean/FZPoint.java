/*
 * Holds a single selection flag and no other data.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZPoint implements IKeep {
    public boolean isSelected;
}
