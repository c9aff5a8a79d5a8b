/*
 * Describes one unit: its picture, string x and y coordinates, title, description, video with
 * video_srt, order and status. For each of word, watch, sentence and exercise it keeps an int star
 * field and a matching user_unit_ star field, and user_unit_star is a separate int.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

public class UnitModel implements IKeep{

    public String pic;
    public String x_coordinates;
    public String description;
    public String id;
    public long create_time;
    public int user_unit_star;
    public int watch_star;
    public String user_unit_id;
    public String scene_pic_index;
    public String y_coordinates;
    public int user_unit_sentence_star;
    public long update_time;
    public int exercise_star;
    public int sentence_star;
    public int user_unit_exercise_star;
    public int user_unit_watch_star;
    public int user_unit_word_star;
    public String chapter_id;
    public String sort;
    public String status;
    public String video;
    public String video_srt;
    public String title;
    public int word_star;
}
