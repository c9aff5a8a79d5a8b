/*
 * LessonTest holding PickData choices; the no-picture and no-text tests extend it with question
 * text or a picture.
 */
package com.fz.childmodule.studypark.data.javabean;

public class PickPictureTextTest extends LessonTest {
    public PickData pickData;

    public PickPictureTextTest(PickData pickData){
        this.pickData = pickData;
    }

    public PickData getPickData() {
        return pickData;
    }

    public void setPickData(PickData pickData) {
        this.pickData = pickData;
    }
}
