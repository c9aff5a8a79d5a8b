/*
 * Pick test that adds nothing to PickPictureTextTest; only its class tells it apart.
 */
package com.fz.childmodule.studypark.data.javabean;

public class NoPictureTextTest extends PickPictureTextTest{

    public NoPictureTextTest(PickData pickData) {
        super(pickData);
    }
}
