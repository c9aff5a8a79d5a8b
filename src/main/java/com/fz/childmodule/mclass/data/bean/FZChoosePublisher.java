/*
 * Selectable publisher entry with picture, name, initial, id, value and volume strings, plus a
 * chosen flag.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZChoosePublisher implements IKeep {
    public String pic;
    public String name;
    public String initial;
    public boolean isChose;
    public String value;
    public String id;
    public String volume;
}
