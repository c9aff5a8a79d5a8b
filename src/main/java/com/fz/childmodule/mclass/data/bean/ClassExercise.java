/*
 * One unit's name with its word exercises and sentence exercises kept as two lists.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class ClassExercise implements IKeep {
    public List<ClassExerciseItem> sentense_exercises;
    public String unit_name;
    public List<ClassExerciseItem> word_exercises;
}
