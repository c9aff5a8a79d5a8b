/*
 * Benefit settings for one institution_id, with free score, pay and VIP-free values per content
 * kind. Every value is a String, so a reader must parse any numeric ones.
 */
package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class InstituteEquity implements IKeep {

    public String institution_id;
    public String album_cate_free_score;
    public String illustration_free_score;
    public String illustration_vip_see;
    public String match_free_score;
    public String match_pay;
    public String match_vip_free;
    public String material_free_score;
    public String material_pay;
    public String material_vip_free;
    public String task_free_score;
    public String task_pay;
    public String task_vip_free;
}
