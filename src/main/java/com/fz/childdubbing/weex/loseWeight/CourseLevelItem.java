/*
 * Holds one course level as public fields filled from data, including lock and pass flags, a star
 * count and a duration; getDurationString turns course_duration into display text through
 * Utils.formatSeconds.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;

public class CourseLevelItem implements IKeep{
    /**
     * is_lock : 1   (0解锁 1上锁)
     * is_pass : 1  (0没闯关 1已闯关)
     */

    public int id;
    public int course_id;
    public String title;
    public int star;
    public int is_lock;
    public int is_pass;
    public int course_duration;
    public String course_pic;
    public String cp_id;
    public int show_id;

    public String share_pic;
    public String share_title;
    public String share_desc;
    public String share_html;

    public String word_knowledge;
    public String sentence_knowledge;

    public String getDurationString(){
        return Utils.formatSeconds(course_duration);
    }
}
