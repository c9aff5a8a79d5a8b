/*
 * Holds a learning-report summary and its sharing fields. start_time and end_time are numeric
 * longs, while the counts, such as stars, ranking, lessons and minutes, arrive as strings.
 */
package refactor.business.liveCourse.model.bean;

import refactor.common.base.FZBean;

public class FZLCReport implements FZBean {
    public String desc;
    public String share_url;
    public String share_title;
    public String share_desc;
    public String share_pic;
    public long start_time;
    public long end_time;
    public String days;
    public String total_stars;
    public String ranking_nums;
    public String lessons;
    public String interact_nums;
    public String read_answer_nums;
    public String learn_duration_min;
}
