/*
 * Carries one banner entry of the home page, listed in PopularContentBean.ad. Every field is a
 * public String or an open list, so values such as type, sort, score or create_time stay as text
 * and any numeric meaning comes from the code that reads them. Because the class is Serializable,
 * renaming a field changes its serialized form.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe  banner实体类
 **/
@Keep
public class ADBean implements IKeep, Serializable {

    public String id;
    public String title;
    public String sub_title;
    public String content;
    public String son_type;
    public String type;
    public String scheme_url;
    public String url;
    public String pic;
    public String share_pic;
    public String is_share;
    public String html;
    public String create_time;
    public String sort;
    public String user_type;
    public String score;
    public String weight;
    public String reg_days;
    /**
     * 如果是问卷调查，则表示问卷调查id
     */
    public String show_id;
    /**
     * 如果是问卷调查，则表示问卷调查类型
     */
    public String show_type;
    public String shows;
    public String views;
    public String tyid;
    public String pshow;
    public String score_type;
    /**
     * Element types are left open as List<?>, so a reader must cast each element itself.
     */
    public List<?> clickreport;
    public List<?> displayreport;
}
