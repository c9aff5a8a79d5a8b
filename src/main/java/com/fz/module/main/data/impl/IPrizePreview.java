/*
 * Read-only view of a prize: its name, an int drawable id and a count.
 */
package com.fz.module.main.data.impl;

import com.fz.lib.childbase.data.IKeep;

public interface IPrizePreview extends IKeep {

    String getName();

    int getDrawableId();

    int getCount();
}
