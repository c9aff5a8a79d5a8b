/*
 * Serializable group name and id with a mutable selection flag.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZGroupBean implements Serializable, IKeep {
    public String group_name;
    public String group_id;
    public boolean isSelect;
}
