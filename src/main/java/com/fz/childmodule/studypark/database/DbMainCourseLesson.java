/*
 * ORMLite row for one user's progress in one lesson. MainCourseLessonDao finds rows by the uid,
 * main course, unit and lesson columns, not by the generated id.
 */
package com.fz.childmodule.studypark.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description 主课课程数据库
 */
@DatabaseTable(tableName = "MainCourseLesson")
public class DbMainCourseLesson {

    /**
     * Assigned by the database on insert; save copies an existing row's id here so createOrUpdate
     * updates that row instead of inserting another.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(columnName = "uid")
    public String uid;

    @DatabaseField(columnName = "main_course_id")
    public String mainCourseId;

    @DatabaseField(columnName = "unit_id")
    public String unitId;

    @DatabaseField(columnName = "lesson_id")
    public String lessonId;

    @DatabaseField(columnName = "last_test_index")
    public int lastTestIndex; //最后做完的那道测试题的index

    @DatabaseField(columnName = "video_position")
    public int videoPosition;

    @DatabaseField(columnName = "video_progress")
    public int videoProgress;

    @DatabaseField(columnName = "video_watch_out")
    public boolean videoWatchOut;

    @DatabaseField(columnName = "test_complete")
    public boolean testComplete;

    public DbMainCourseLesson() {
        // all persisted classes must define a no-arg constructor with at least package visibility
    }

    /**
     * Sets only the four key fields; the progress fields stay 0 or false until assigned.
     */
    public DbMainCourseLesson(String uid, String mainCourseId, String unitId, String lessonId) {
        this.uid = uid;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        this.lessonId = lessonId;
    }
}
