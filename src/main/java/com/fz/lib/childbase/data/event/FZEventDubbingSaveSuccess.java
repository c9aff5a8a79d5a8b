/*
 * Event carrying the ids of a saved dubbing (course, show, album, class, class task and magic
 * school) plus the isSign flag. The constructor copies each argument, in order, into a public
 * non-final field.
 */
package com.fz.lib.childbase.data.event;

/**
 * 配音保存成功事件
 */
public class FZEventDubbingSaveSuccess {
    public String courseId;
    public String showId;
    public String albumId;
    public String classId;
    public String classTaskId;
    public boolean isSign;
    public String magicSchoolId;

    public FZEventDubbingSaveSuccess(String courseId, String showId, String albumId, String classId, String classTaskId, boolean isSign, String magicSchoolId) {
        this.courseId = courseId;
        this.showId = showId;
        this.albumId = albumId;
        this.classId = classId;
        this.classTaskId = classTaskId;
        this.isSign = isSign;
        this.magicSchoolId = magicSchoolId;
    }
}
