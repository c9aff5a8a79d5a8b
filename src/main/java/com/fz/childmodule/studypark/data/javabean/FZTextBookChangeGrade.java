/*
 * Holds the grade number chosen for a textbook, fixed when the object is created.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZTextBookChangeGrade implements IKeep {

    public int grade;

    public FZTextBookChangeGrade(int grade) {
        this.grade = grade;
    }
}
