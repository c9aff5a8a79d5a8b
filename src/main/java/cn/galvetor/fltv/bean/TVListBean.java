/*
 * Describes an institution and its list of lessons, each with course, teacher and cover details.
 * The shape matches TVListBeans.DataBean but has no status and error wrapper. Its nested classes
 * are separate types, so values move between the two only field by field.
 */
package cn.galvetor.fltv.bean;

import java.util.List;

public class TVListBean {

    /**
     * institution_id
     */
    public int institution_id;
    /**
     * list
     */
    public List<ListBean> list;

    /**
     * One lesson entry; teacher_id and course_id sit beside the nested teacher and course objects,
     * and every time field is kept as a String.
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
         * Course details: title, introduction, tips, two cover sources, a resource URL and an
         * integer type.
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

            public String ipad_cover_src;
            /**
             * tips
             */
            public String tips;

        }

        /**
         * Avatar and props data for ipad and phone, all kept as Strings, with its own int
         * course_id.
         */
        public static class CoverDataBean {

            public int course_id;
            public String ipad_avatar_data;
            public String ipad_props_data;
            public String phone_avatar_data;
            public String phone_props_data;
        }

        /**
         * Teacher identity: an int uid, avator text and a name.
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
