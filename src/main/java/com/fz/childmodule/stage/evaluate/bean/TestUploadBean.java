/*
 * Holds one answer record for upload, and the constructor sets all of its fields.
 */
package com.fz.childmodule.stage.evaluate.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class TestUploadBean implements IKeep, Serializable{

    /**
     * The parameter isAutoGeneration is stored in is_auto_generation. The other four keep their
     * names and come in the same order as the fields below.
     */
    public TestUploadBean(String pe_id, int grasp_type, int exercise_type, int answer_results, int isAutoGeneration) {
        this.pe_id = pe_id;
        this.grasp_type = grasp_type;
        this.exercise_type = exercise_type;
        this.answer_results = answer_results;
        this.is_auto_generation = isAutoGeneration;
    }

    public String pe_id;
    public int grasp_type;//掌握类型
    public int exercise_type;//题目类型
    public int answer_results;
    public int is_auto_generation;

}
