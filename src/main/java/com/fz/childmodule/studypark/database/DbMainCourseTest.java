/*
 * ORMLite row for one test result within a lesson, identified by uid, main course, unit, lesson
 * and test ids, with grasp type, test type and score stored as ints. Column names live in
 * constants, so the field annotations and the queries in MainCourseTestDao share one spelling.
 */
package com.fz.childmodule.studypark.database;

import com.fz.lib.childbase.data.IKeep;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description 主课课程中相关测试的数据库
 */
@DatabaseTable(tableName = DbMainCourseTest.TABLE_NAME)
public class DbMainCourseTest implements IKeep{

    /**
     * Referenced by the DatabaseTable annotation; renaming it changes the table the ORM reads and
     * writes, and rows under the old name are no longer seen.
     */
    public final static String TABLE_NAME = "MainCourseTest";

    public final static String COLUMN_UNIT_ID = "unit_id";
    public final static String COLUMN_LESSON_ID = "lesson_id";
    public final static String COLUMN_TEST_ID = "test_id";
    public final static String COLUMN_GRASP_TYPE = "grasp_type";
    public final static String COLUMN_TEST_TYPE = "test_type";
    public final static String COLUMN_UID = "uid";
    public final static String COLUMN_MAIN_COURSE_ID = "main_course_id";
    public final static String COLUMN_SCORE = "score";

    /**
     * Assigned by the database; queryTest matches on the five id columns, not on this.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(columnName = COLUMN_UID)
    public String uid;

    @DatabaseField(columnName = COLUMN_MAIN_COURSE_ID)
    public String mainCourseId;

    @DatabaseField(columnName = COLUMN_UNIT_ID)
    public String unitId;

    @DatabaseField(columnName = COLUMN_LESSON_ID)
    public String lessonId;

    @DatabaseField(columnName = COLUMN_TEST_ID)
    public String testId;

    @DatabaseField(columnName = COLUMN_GRASP_TYPE)
    public int graspType;

    @DatabaseField(columnName = COLUMN_TEST_TYPE)
    public int testType;

    @DatabaseField(columnName = COLUMN_SCORE)
    public int score;

    public DbMainCourseTest() {
        // all persisted classes must define a no-arg constructor with at least package visibility
    }

    /**
     * Fills every column except id, which stays 0 until the row is stored.
     */
    public DbMainCourseTest(String uid, String mainCourseId, String unitId, String lessonId, String testId, int graspType, int testType, int score) {
        this.uid = uid;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        this.lessonId = lessonId;
        this.testId = testId;
        this.graspType = graspType;
        this.testType = testType;
        this.score = score;
    }

}
