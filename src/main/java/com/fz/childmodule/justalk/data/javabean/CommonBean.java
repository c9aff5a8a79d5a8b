package com.fz.childmodule.justalk.data.javabean;

/**
 * 通用的 javabean 类
 */
public class CommonBean {

}
