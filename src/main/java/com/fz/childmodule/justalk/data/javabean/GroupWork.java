/*
 * Serializable group task record holding its course works in course_list.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class GroupWork implements Serializable ,IKeep{
    private static final long serialVersionUID = 1L;

    public int id;
    public int uid;
    public String rank;
    public String group_id;
    public int           course_num;
    public String        nickname;
    public long         create_time;
    public int           left_time;
    public long         end_time;
    public String        remark;
    public String        img;
    public int level;

    public List<Work>  course_list;

    /**
     * Static nested class, so each Work serializes without an enclosing GroupWork; completeness
     * stays a string and isalbum an int flag.
     */
    public static class Work implements Serializable {
        private static final long      serialVersionUID = 1L;
        public int id;
        public int task_id;
        public long course_id;
        public String course_name;
        public String img;
        public String completeness;
        public int    isalbum;
      public int show_id;
    }



}
