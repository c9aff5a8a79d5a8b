/*
 * One exercise option with dot_time, desc, pic and an int is_correct field.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

public class ExerciseOptionModel implements IKeep{

    public String dot_time;
    public String desc;
    public int is_correct;
    public String pic;
}
