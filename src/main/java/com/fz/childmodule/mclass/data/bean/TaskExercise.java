/*
 * Holds one exercise attached to a task: its linked ids, average right rate, creation time and
 * institution, all as strings, plus its exercise items.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskExercise implements IKeep, Serializable {
    public String id;
    public String task_id;
    public String type_id;
    public String book_id;
    public String grade_id;
    public String publish_id;
    public String unit_id;
    public String kp_id;
    public String avg_right_rate;//答题正确率
    public String create_time;
    public String institution_id;


    /**
     * Java serialization of a non-empty list requires ExerciseItemInfo to be Serializable too.
     */
    public ArrayList<ExerciseItemInfo> exercise_infos;
}
