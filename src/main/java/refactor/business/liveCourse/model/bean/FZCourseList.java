/*
 * Mirrors one live-course schedule record as received. Every scalar field is a String, including
 * ids, status flags and times. FZLCLesson.getLesson reads this record, parsing lesson_id and
 * status as integers, comparing if_schedule with "1", and copying title, tips and cover from the
 * nested course.
 */
package refactor.business.liveCourse.model.bean;

import refactor.common.base.FZBean;

public class FZCourseList implements FZBean{

    /**
     * An empty outer class serves only as a namespace for this record and its nested course, cover
     * and teacher parts.
     */
    public static class DataBean implements FZBean{
        public String id;
        public String sid;
        public String title;
        /**
         * Must hold a decimal integer, because getLesson passes it to Integer.parseInt and a null
         * or non-numeric value throws NumberFormatException.
         */
        public String lesson_id;
        public String uid;
        public String stages;
        public String show_stage;
        public String show_age;
        /**
         * getLesson parses this with Integer.parseInt as well, and FZLCLesson treats 1 as in
         * progress and 2 as ended.
         */
        public String status;
        public String type;
        public String teacher_id;
        public String duration;
        public String consume_points;
        public String actual_consume_points;
        public String actual_consume_time;
        public String actual_start_time;
        public String actual_end_time;
        public String teacher_cancel_time;
        public String student_cancel_time;
        public String join_status;
        public String user_course_package_id;
        public String created_at;
        public String updated_at;
        public String deleted_at;
        /**
         * getLesson reads this in the pattern yyyy-MM-dd HH:mm:ss, both to derive the HH:mm
         * display time and, later, to time the start window.
         */
        public String start_time;
        public String end_time;
        public String teacher_name;
        public String public_course;
        public String resource_url;
        public String wait_page;
        public String end_page;
        public String share_title;
        public String share_desc;
        public String share_url;
        public String share_pic;
        public String course_time;
        public String course_id;
        /**
         * This may be null, in which case getLesson leaves the lesson's title, title_zh, tips and
         * cover_src unset.
         */
        public CourseBean course;
        public CoverDataBean cover_data;
        public String orgs_str;
        /**
         * getLesson calls equals on this field, so it must not be null; only the exact string "1"
         * marks the lesson as subscribed.
         */
        public String if_schedule;
        public String is_formal;
        public String name;
        public TeacherBean teacher;

        public static class CourseBean implements FZBean{
            public String course_id;
            public String type;
            public String stage;
            public String title;
            public String title_zh;
            public String cover_src;
            public String ipad_cover_src;
            public String resource_url;
            public String introduce;
            public String tips;
        }

        public static class CoverDataBean implements FZBean{
            public String course_id;
            public String phone_props_data;
            public String phone_avatar_data;
            public String ipad_props_data;
            public String ipad_avatar_data;
        }

        public static class TeacherBean implements FZBean{
            public String uid;
            public String name;
            public String avatar;
        }
    }
}
