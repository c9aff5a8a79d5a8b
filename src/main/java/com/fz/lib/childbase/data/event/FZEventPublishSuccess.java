/*
 * Has the same seven fields as FZEventDubbingSaveSuccess, set by a constructor that takes them in
 * the same order. Because the two are distinct classes, neither can be passed where the other is
 * expected.
 */
package com.fz.lib.childbase.data.event;

public class FZEventPublishSuccess {

    public String courseId;
    public String showId;
    public String albumId;
    public String classId;
    public String classTaskId;
    public boolean isSign;
    public String magicSchoolId;

    public FZEventPublishSuccess(String courseId, String showId, String albumId, String classId, String classTaskId, boolean isSign, String magicSchoolId) {
        this.courseId = courseId;
        this.showId = showId;
        this.albumId = albumId;
        this.classId = classId;
        this.classTaskId = classTaskId;
        this.isSign = isSign;
        this.magicSchoolId = magicSchoolId;
    }
}
