/*
 * One answered exercise: its id and type, the user's answer, the score and whether it was correct.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class ExerciseAnswerRecord implements IKeep {
    public String exercise_type;
    public String id;
    public boolean isCorrect;
    public String score;
    public String userResult;
}
