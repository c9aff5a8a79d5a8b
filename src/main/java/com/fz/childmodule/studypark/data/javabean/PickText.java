package com.fz.childmodule.studypark.data.javabean;

//全是文字
public class PickText extends PickData{

}
