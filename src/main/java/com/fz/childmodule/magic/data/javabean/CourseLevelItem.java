/*
 * Holds one training level of a course as public fields, including its lock, pass and star status
 * and its share texts. getDurationString passes the raw course_duration to Utils.formatDuration,
 * which decides the unit and the text format.
 */
package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;

public class CourseLevelItem implements IKeep {

    public int id;
    public int is_lock;
    public int is_pass;
    public int star;
    public int show_id;
    public int course_id;
    public String course_pic;
    public int course_duration;
    public String title;
    public String word_knowledge;
    public String sentence_knowledge;
    public String cp_id;

    public String share_title;
    public String share_desc;
    public String share_html;
    public String share_pic;

    public String getDurationString(){
        return Utils.formatDuration(course_duration);
    }
}
