/*
 * Describes one exercise: its audio, its content, its follow and explain parts, its file, order
 * and status, and its exercise_option choices. exercise_type, sort, id and unit_id are strings,
 * while create_time and update_time are longs.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class ExercisesModel implements IKeep{

    public String exercise_audio;
    public String exercise_type;
    public String sort;
    public String file_type;
    public String id;
    public long create_time;
    public String unit_id;
    public String status;
    public String file;
    public long update_time;
    public String follow_audio;
    public String explain_audio;
    public String explain_content;
    public String exercise_content;
    public String follow_content;
    public List<ExerciseOptionModel> exercise_option;
}
