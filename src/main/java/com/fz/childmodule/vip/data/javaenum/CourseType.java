/*
 * Int codes for course kinds, checked by lint through @CourseType. VipSimpleCourse.getCourseType
 * returns 3, the ALBUM value.
 */
package com.fz.childmodule.vip.data.javaenum;

import androidx.annotation.IntDef;

@IntDef({CourseType.NORMAL, CourseType.FM, CourseType.TV, CourseType.ALBUM, CourseType.MAIN_COURSE})
public @interface CourseType {

    int NORMAL = 0;
    int FM = 1;  //听
    int TV = 2;  //看
    int ALBUM = 3; //专辑
    int MAIN_COURSE = 4; //主课
}
