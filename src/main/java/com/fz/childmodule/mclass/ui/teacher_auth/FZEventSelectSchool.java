/*
 * Event object that carries the one SchoolAndArea given to its constructor as the selected school.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import com.fz.childmodule.mclass.data.bean.SchoolAndArea;

/**
 * 选择学校事件
 */
public class FZEventSelectSchool {
    public SchoolAndArea school;

    public FZEventSelectSchool(SchoolAndArea school) {
        this.school = school;
    }

}
