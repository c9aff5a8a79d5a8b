/*
 * Describes one live lesson as the screens show it and decides which action label its button
 * shows. getLesson converts a raw FZCourseList.DataBean into this form. changeActions later reads
 * status, start_time and isSubscribed to set the button's text and background, and it records the
 * chosen action in type.
 */
package refactor.business.liveCourse.model.bean;

import android.widget.TextView;

import com.prilavex.child.peiyin.R;

import refactor.common.utils.DateUtil2;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZBean;

public class FZLCLesson implements FZBean {
    /**
     * These five codes are the only values changeActions writes to type; before changeActions
     * runs, type keeps its default of 0.
     */
    public static final int SUBSCRIED_TYPE = 1;
    public static final int SUBSCRI_TYPE = 2;
    public static final int STARTED_TYPE = 3;
    public static final int START_TYPE = 4;
    public static final int END_TYPE = 5;

    public int lesson_id;//课节 ID
    public String title;//课节标题
    public String title_zh;//课节中文标题
    public String tips;//课节标签
    public String show_age;//课节年龄说明
    public String show_stage;//课节标签显示数据
    public String share_url;//分享链接
    public String share_title;//分享标题
    public String share_desc;//分享描述
    public String share_pic;//分享图片
    public String cover_src;//封面图片 URL
    public String time;//开课时间(HH:mm)
    public String start_time;//课节开始时间(yyyy-MM-dd HH:mm:ss)
    public String end_time;//课节结束时间(yyyy-MM-dd HH:mm:ss)
    public boolean isSelected;//被选中
    public boolean isSubscribed;//是否预约
    public int status;//课节状态 1 进行中 2 已结束
    public int type;//类型

    public void changeActions(TextView action) {
        // Any exception is swallowed, including one from parsing start_time before a branch is
        // chosen. In that case the button and type stay unchanged.
        try {
            //获取指定日期的毫秒:
            long startlong = DateUtil2.parseDate(start_time, "yyyy-MM-dd HH:mm:ss").getTime();
            long nowLong = DateUtil2.getNow(System.currentTimeMillis());
            // Server status is checked before the time window, so an in-progress or ended lesson
            // never shows the start label, even within 15 minutes of its start.
            if (status == 1) {
                action.setText(ResUtil.getString(R.string.live_course_starting));
                type = STARTED_TYPE;
                action.setBackgroundResource(R.drawable.fz_bg_oval_c1);
            } else if (status == 2) {
                action.setText(ResUtil.getString(R.string.live_course_end));
                type = END_TYPE;
                action.setBackgroundResource(R.drawable.fz_bg_oval_c7);
            }else if(startlong-nowLong>=0&&startlong - nowLong<=15*60*1000){//15min之内
                action.setText(ResUtil.getString(R.string.live_course_start));
                type = START_TYPE;
                action.setBackgroundResource(R.drawable.fz_bg_oval_c10);
            } else if (isSubscribed) {
                action.setText(ResUtil.getString(R.string.live_course_subcribed));
                type = SUBSCRIED_TYPE;
                action.setBackgroundResource(R.drawable.fz_bg_oval_c7);
            } else {
                action.setText(ResUtil.getString(R.string.live_course_subcribe));
                type = SUBSCRI_TYPE;
                action.setBackgroundResource(R.drawable.fz_bg_oval_c1);
            }
        } catch (Exception e) {
        }

    }


    /**
     * Integer.parseInt on lesson_id and status throws for null or non-numeric input, and a null
     * if_schedule throws NullPointerException. isSelected and type keep their defaults.
     */
    public static FZLCLesson getLesson(FZCourseList.DataBean data) {
        FZLCLesson lesson = new FZLCLesson();
        lesson.lesson_id = Integer.parseInt(data.lesson_id);
        lesson.end_time = data.end_time;
        lesson.time = DateUtil2.formatDate(data.start_time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        lesson.start_time = data.start_time;
        lesson.status = Integer.parseInt(data.status);
        lesson.show_age = data.show_age;
        lesson.show_stage = data.show_stage;
        lesson.isSubscribed = data.if_schedule.equals("1");
        lesson.share_url = data.share_url;
        lesson.share_title = data.share_title;
        lesson.share_desc = data.share_desc;
        lesson.share_pic = data.share_pic;
        if (data.course != null) {
            lesson.title = data.course.title;
            lesson.title_zh = data.course.title_zh;
            lesson.tips = data.course.tips;
            lesson.cover_src = data.course.cover_src;
        }
        return lesson;
    }
}
