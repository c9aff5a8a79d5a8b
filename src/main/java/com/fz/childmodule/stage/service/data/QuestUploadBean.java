/*
 * Per-question answer record; its auto-generation flag is is_auto_generation, unlike
 * is_auto_generate in QuestBean, so copy it explicitly.
 */
package com.fz.childmodule.stage.service.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class QuestUploadBean implements Serializable {
    public String id;
    public int answer_results;
    public int exercise_type;
    public int grasp_type;
    public int is_auto_generation;
}
