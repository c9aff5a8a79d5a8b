/*
 * Groups teacher comments by score range: each range carries its label and student count plus a
 * list of CommentBean entries, and both levels keep an isSelect flag for selection.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class FZTeacherCommentBean implements Serializable, IKeep {

    public String range_type;
    public String range_label;
    public String stu_num;

    /**
     * Ranges start out selected, while each CommentBean's isSelect defaults to false.
     */
    public boolean isSelect = true;
    public String commentString;

    public List<CommentBean> comment;

    public static class CommentBean implements Serializable, IKeep {

        public String name_comment;
        public String comment;

        public boolean isSelect;
    }

}
