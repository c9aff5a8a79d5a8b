/*
 * Data holder for one category: a title, an id, a list of nested entries and a selection flag.
 * Both classes are serializable and carry the Keep annotation, so code shrinking keeps them and
 * their field names.
 */
package com.fz.childmodule.square.ui.squareHome.assortment.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AssortBean implements IKeep, Serializable {

    public String nature_title;
    public String nature_id;
    public List<RightBean> lists;

    public boolean isSelected;

    @Keep
    public static class RightBean implements IKeep, Serializable {
        public String nature_title;
        public String nature_id;
        public String pid;
        public String pic;
    }
}
