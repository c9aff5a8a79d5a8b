/*
 * Pairs a collection id with an is_collect flag value.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class DubCollection implements IKeep {
    public int collect_id;
    public int is_collect;
}
