/*
 * Model holding one collection id string, marked with the IKeep interface.
 */
package com.fz.childmodule.dubbing.newFm.model;

import com.fz.lib.childbase.data.IKeep;

public class FZCollection implements IKeep {

    public String collect_id;
}
