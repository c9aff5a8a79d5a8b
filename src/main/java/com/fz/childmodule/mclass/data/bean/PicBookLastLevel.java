/*
 * Holds a single level id string, last_level_id, bound from response data.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class PicBookLastLevel implements IKeep {
    public String last_level_id;
}
