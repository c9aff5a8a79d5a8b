/*
 * Wraps a lesson-list reply: an integer status, an error text, and data holding an institution id
 * and its lessons. The nested classes repeat the fields of TVListBean's classes under the same
 * names, but as distinct types. Code that already handles one set cannot take the other without
 * copying, and a change to one shape is not reflected in the other.
 */
package cn.galvetor.fltv.bean;

import java.util.List;

/**
 * The top level adds only status and error; the lesson content sits under data.
 */
public class TVListBeans {


    /**
     * status
     */
    public int status;
    /**
     * data
     */
    public DataBean data;
    /**
     * error
     */
    public String error;

    /**
     * Same fields as TVListBean itself: institution_id and the list of lessons.
     */
    public static class DataBean {
        /**
         * institution_id
         */
        public int institution_id;
        /**
         * list
         */
        public List<ListBean> list;

        /**
         * One lesson: ids as ints, with age, stage and page texts and the start, end and actual
         * times all held as Strings rather than parsed dates.
         */
        public static class ListBean {
            /**
             * course_id
             */
            public int course_id;
            /**
             * course
             */
            public CourseBean course;
            /**
             * lesson_id
             */
            public int lesson_id;
            /**
             * teacher
             */
            public TeacherBean teacher;
            /**
             * teacher_id
             */
            public int teacher_id;
            /**
             * status
             */
            public int status;
            /**
             * show_age
             */
            public String show_age;
            /**
             * show_stage
             */
            public String show_stage;
            /**
             * wait_page
             */
            public String wait_page;
            /**
             * cover_data
             */
            public CoverDataBean cover_data;
            /**
             * duration
             */
            public int duration;
            /**
             * end_page
             */
            public String end_page;
            /**
             * actual_end_time
             */
            public String actual_end_time;
            /**
             * actual_start_time
             */
            public String actual_start_time;
            /**
             * start_time
             */
            public String start_time;
            /**
             * end_time
             */
            public String end_time;

            /**
             * Course fields match TVListBean.ListBean.CourseBean, here with ipad_cover_src
             * documented like the rest.
             */
            public static class CourseBean {
                /**
                 * title
                 */
                public String title;
                /**
                 * cover_src
                 */
                public String cover_src;
                /**
                 * ipad_cover_src
                 */
                public String ipad_cover_src;
                /**
                 * introduce
                 */
                public String introduce;
                /**
                 * type
                 */
                public int type;
                /**
                 * resource_url
                 */
                public String resource_url;
                /**
                 * tips
                 */
                public String tips;
            }

            /**
             * Four per-device data Strings plus an int course_id, the same set as TVListBean's
             * cover data.
             */
            public static class CoverDataBean {
                /**
                 * ipad_avatar_data
                 */
                public String ipad_avatar_data;
                /**
                 * ipad_props_data
                 */
                public String ipad_props_data;
                /**
                 * phone_avatar_data
                 */
                public String phone_avatar_data;
                /**
                 * phone_props_data
                 */
                public String phone_props_data;
                /**
                 * course_id
                 */
                public int course_id;
            }

            /**
             * Teacher with an int uid, avator and name, the same as in TVListBean.
             */
            public static class TeacherBean {
                /**
                 * uid
                 */
                public int uid;
                /**
                 * avator
                 */
                public String avator;
                /**
                 * name
                 */
                public String name;
            }
        }
    }
}
