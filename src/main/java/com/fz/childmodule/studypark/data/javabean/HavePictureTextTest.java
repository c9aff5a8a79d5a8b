package com.fz.childmodule.studypark.data.javabean;

/**
 * A pick question with both a picture and a text; the options come from pickData.
 */
public class HavePictureTextTest extends PickPictureTextTest {

    public String picture;
    public String text;

    public HavePictureTextTest(PickData pickData, String picture, String text) {
        super(pickData);
        this.picture = picture;
        this.text = text;
    }

    public String getPicture() {
        return picture;
    }

    public String getText() {
        return text;
    }
}
