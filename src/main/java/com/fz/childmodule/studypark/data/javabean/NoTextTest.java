/*
 * Pick test that adds a picture string for the question to the shared PickData choices.
 */
package com.fz.childmodule.studypark.data.javabean;

public class NoTextTest extends PickPictureTextTest {
    public String picture;

    public NoTextTest(PickData pickData , String picture) {
        super(pickData);
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }
}
