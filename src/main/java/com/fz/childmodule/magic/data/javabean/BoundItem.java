/*
 * Holds one reward entry as public fields. MagicReport turns each entry into a Prop from its id,
 * name and num, and toString prints all four fields.
 */
package com.fz.childmodule.magic.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BoundItem implements Serializable {
    public int id;
    public String name;
    public String pic;
    public int num;

    @Override
    public String toString() {
        return "BoundItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", num=" + num +
                '}';
    }
}
