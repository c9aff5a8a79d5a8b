/*
 * Data holder with two public int fields, kept from shrinking by @Keep.
 */
package com.fz.childmodule.dubbing.base;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class DubCollection implements IKeep {

    public int is_collect;

    public int collect_id;

}
