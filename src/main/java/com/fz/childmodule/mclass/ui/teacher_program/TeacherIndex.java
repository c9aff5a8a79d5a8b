package com.fz.childmodule.mclass.ui.teacher_program;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Answer of group/teacherIndex (ClassApi.getTeacherIndexData), the teacher's home data. No screen
 * reads its fields, so it holds none.
 */
public class TeacherIndex implements Serializable, IKeep {
}
