/*
 * Holds a category's id and display name, both as strings.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZCategory implements IKeep {
    public String id;
    public String name;

}
