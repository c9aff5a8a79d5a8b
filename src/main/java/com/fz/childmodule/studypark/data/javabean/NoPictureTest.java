/*
 * Pick test whose question is text without a picture: the choices come from PickData and the
 * question text is kept here.
 */
package com.fz.childmodule.studypark.data.javabean;

//文本无图片  pickData + QuestionText
public class NoPictureTest extends PickPictureTextTest {
    public String text;

    public NoPictureTest(PickData pickData , String text){
        super(pickData);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
