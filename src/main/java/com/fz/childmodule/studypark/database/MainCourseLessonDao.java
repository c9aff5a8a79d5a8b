/*
 * Reads and writes lesson progress rows. save finds any row already stored for the same uid, main
 * course, unit and lesson, copies its id onto the incoming object, then calls createOrUpdate, so
 * repeated saves update one row instead of adding duplicates.
 */
package com.fz.childmodule.studypark.database;

import androidx.annotation.Nullable;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class MainCourseLessonDao extends FZBaseDao<DbMainCourseLesson>{

    public Dao<DbMainCourseLesson, Object> dao;
    public static MainCourseLessonDao instance;

    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static MainCourseLessonDao getInstance() {
        if (instance == null) {
            instance = new MainCourseLessonDao();
        }
        return instance;
    }

    @Override
    public Dao<DbMainCourseLesson, Object> getDao() throws SQLException {
        // Fetched from the shared helper on first use and reused afterwards.
        if (dao == null) {
            dao = ParkSqliteOpenHelper.getHelper().getDao(DbMainCourseLesson.class);
        }
        return dao;
    }

    public boolean save(DbMainCourseLesson dbMainCourseLesson) {
        DbMainCourseLesson lesson = queryLesson(dbMainCourseLesson.uid, dbMainCourseLesson.mainCourseId, dbMainCourseLesson.unitId, dbMainCourseLesson.lessonId);

        if (lesson != null) {
            dbMainCourseLesson.id = lesson.id;
        }
        return createOrUpdate(dbMainCourseLesson);
    }

    @Nullable
    public DbMainCourseLesson queryLesson(String uid, String mainCourseId, String unitId, String lessonId) {
        DbMainCourseLesson lesson = null;
        // Returns the first match or null; a SQLException is printed and also yields null, so
        // callers cannot tell a missing row from a failed query.
        try {
            lesson = getDao().queryBuilder().where()
                    .eq("uid", uid)
                    .and().eq("main_course_id", mainCourseId)
                    .and().eq("unit_id", unitId)
                    .and().eq("lesson_id", lessonId)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return lesson;
    }
}
