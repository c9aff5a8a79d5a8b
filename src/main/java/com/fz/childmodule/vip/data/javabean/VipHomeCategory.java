/*
 * Plain serializable holder for one home category entry; TYPE_TV and TYPE_FM name two type values,
 * and isChecked is a mutable selection flag kept with the data.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class VipHomeCategory implements IKeep, Serializable {
    public static final String TYPE_TV = "tv";
    public static final String TYPE_FM = "fm";
    public String pic;
    public String class_id;
    public String name;
    public String nature_id;
    public String type;

    public String title;
    public String bag_id;

    public boolean isChecked;
}
