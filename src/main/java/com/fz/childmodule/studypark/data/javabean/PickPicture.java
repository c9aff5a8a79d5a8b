package com.fz.childmodule.studypark.data.javabean;

//全是图片
public class PickPicture extends PickData {

}
