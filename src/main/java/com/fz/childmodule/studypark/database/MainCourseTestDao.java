/*
 * Looks up stored test results through a lazily created ORMLite DAO held by a singleton. queryTest
 * matches uid, main course, unit, lesson and test ids together using the column constants on
 * DbMainCourseTest and returns the first row. Writes go through the createOrUpdate and update
 * methods inherited from the base DAO.
 */
package com.fz.childmodule.studypark.database;

import androidx.annotation.Nullable;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Description 主课课程中相关测试的操作
 */

public class MainCourseTestDao extends FZBaseDao<DbMainCourseTest>{

    public Dao<DbMainCourseTest, Object> dao;
    public static MainCourseTestDao instance;

    public static MainCourseTestDao getInstance() {
        if (instance == null) {
            instance = new MainCourseTestDao();
        }
        return instance;
    }

    @Override
    public Dao<DbMainCourseTest, Object> getDao() throws SQLException {
        if (dao == null) {
            dao = ParkSqliteOpenHelper.getHelper().getDao(DbMainCourseTest.class);
        }
        return dao;
    }


    @Nullable
    public DbMainCourseTest queryTest(String uid, String mainCourseId, String unitId, String lessonId, String testId) {
        DbMainCourseTest test = null;
        // A SQLException is printed and leaves the result null, the same value returned when no
        // row matches.
        try {
            test = getDao().queryBuilder().where()
                    .eq(DbMainCourseTest.COLUMN_UID, uid)
                    .and().eq(DbMainCourseTest.COLUMN_MAIN_COURSE_ID, mainCourseId)
                    .and().eq(DbMainCourseTest.COLUMN_UNIT_ID, unitId)
                    .and().eq(DbMainCourseTest.COLUMN_LESSON_ID, lessonId)
                    .and().eq(DbMainCourseTest.COLUMN_TEST_ID, testId)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return test;
    }
}
