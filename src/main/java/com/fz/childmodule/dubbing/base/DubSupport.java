/*
 * Data holder with one public int field, kept from shrinking by @Keep.
 */
package com.fz.childmodule.dubbing.base;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class DubSupport implements IKeep {

    public int is_support;

}
