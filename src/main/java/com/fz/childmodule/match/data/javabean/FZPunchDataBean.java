/*
 * Serializable punch data: a header with institution, group flag, id and time window, then one
 * DataBean per course. Each DataBean lists its joined users as JoinInfosBean entries. All values
 * are strings, including counts, times and flags.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class FZPunchDataBean implements Serializable, IKeep {
    public String institution_id;
    public String is_group;
    public String punch_id;
    public String begin_time;
    public String end_time;
    public List<DataBean> data;

    public static class DataBean implements Serializable, IKeep {
        public String course_id;
        public String title;
        public String complete_num;
        public String pic;
        public String punch_group_name;
        public String punch_id;
        public String dif_level;
        public List<JoinInfosBean> join_infos;

        /**
         * Defaults to "-1" on a newly built instance until a class id is assigned, so it does not
         * start out null.
         */
        public String mClassId = "-1";

        public static class JoinInfosBean implements Serializable, IKeep {
            public String create_time;
            public String uid;
            public String duration;
            public String nickname;
            public String score;
            public String group_id;
            public String group_name;
            public String show_id;
            public String is_cur;
        }
    }
}
