/*
 * Bundles a group's details, the user's exercise record and a raw list into one serializable
 * object.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseRecord implements Serializable, IKeep {
    public ExerciseExerciseRecord exerciseExerciseRecord;
    public ExerciseGroupDetail exerciseGroupDetail;
    public ArrayList list;

    /**
     * The constructor takes the group detail first and the record last, while the fields are
     * declared in a different order.
     */
    public ExerciseRecord(ExerciseGroupDetail exerciseGroupDetail, ArrayList list,
            ExerciseExerciseRecord exerciseExerciseRecord) {
        this.exerciseGroupDetail = exerciseGroupDetail;
        this.exerciseExerciseRecord = exerciseExerciseRecord;
        this.list = list;
    }
}
