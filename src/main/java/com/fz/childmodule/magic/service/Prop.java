/*
 * Serializable prop record holding an id, a name, a resource id and a count. The TYPE constants
 * label three kinds of prop: dubbing, dubbing stage and task.
 */
package com.fz.childmodule.magic.service;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Prop implements Serializable {
    public static final int TYPE_DUBBING = 1;//配音包
    public static final int TYPE_DUBBING_STAGE = 2;//配音流程包
    public static final int TYPE_TASK = 3;//任务包
    public int id;
    public String name;
    public int resId;
    public int num;

    public Prop() {
    }

    /**
     * Leaves resId at its default of 0.
     */
    public Prop(int id, String name, int num) {
        this.id = id;
        this.name = name;
        this.num = num;
    }
}
