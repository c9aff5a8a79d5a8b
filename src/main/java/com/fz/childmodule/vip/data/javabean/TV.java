/*
 * A plain public data holder for a TV entry: id, title and picture.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class TV implements IKeep {
    public String id;
    public String title;
    public String pic;
}
