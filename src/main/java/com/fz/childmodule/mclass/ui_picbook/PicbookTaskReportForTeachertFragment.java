/*
 * Adds nothing to PicbookTaskDetailForStudentFragment; the teacher report activity hosts it.
 */
package com.fz.childmodule.mclass.ui_picbook;

public class PicbookTaskReportForTeachertFragment extends PicbookTaskDetailForStudentFragment {
}
