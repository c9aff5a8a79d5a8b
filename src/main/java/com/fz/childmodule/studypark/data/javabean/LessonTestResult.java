/*
 * Result of one lesson exercise: an id with grasp type, exercise type and grasp score, all given
 * to the constructor and changeable through setters.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class LessonTestResult implements IKeep {
    public String id;
    public int grasp_type;
    public int exercise_type;
    public int grasp_score;

    /**
     * The score argument fills grasp_score; no no-argument constructor is declared, so every
     * instance is built with all four values.
     */
    public LessonTestResult(String id, int grasp_type, int exercise_type , int score){
        this.id = id;
        this.grasp_type = grasp_type;
        this.exercise_type = exercise_type;
        this.grasp_score = score;
    }

    public void setExercise_type(int exercise_type) {
        this.exercise_type = exercise_type;
    }

    public int getGrasp_score() {
        return grasp_score;
    }

    public void setGrasp_score(int grasp_score) {
        this.grasp_score = grasp_score;
    }

    public int getExercise_type() {
        return exercise_type;
    }

    public int getGrasp_type() {
        return grasp_type;
    }

    public void setGrasp_type(int grasp_type) {
        this.grasp_type = grasp_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
