/*
 * Position, id and type of one exercise in a sequence.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class ExerciseItemInfo implements IKeep, Serializable {
    public String id;
    public int sort;
    public String type;

    public ExerciseItemInfo() {
    }

    public ExerciseItemInfo(int sort, String id, boolean isTypeOne) {
        this.sort = sort;
        this.id = id;
        // The flag becomes the type string "1" when true and "2" when false.
        this.type = isTypeOne ? "1" : "2";
    }
}
