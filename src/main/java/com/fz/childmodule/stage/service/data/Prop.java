/*
 * Serializable prop record with an id, a name, two counts and a resource id, plus three int type
 * codes.
 */
package com.fz.childmodule.stage.service.data;

import java.io.Serializable;

public class Prop implements Serializable{
    public static final int TYPE_DUBBING = 1;
    public static final int TYPE_DUBBING_STAGE = 2;
    public static final int TYPE_TASK = 3;

    public int id;
    public String name;
    public int num;
    public int extra_num;
    public int resId;

    public Prop() {}

    /**
     * Leaves extra_num and resId at their default of 0.
     */
    public Prop(int id, String name, int num) {
        this.id = id;
        this.name = name;
        this.num = num;
    }
}
