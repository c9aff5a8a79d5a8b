/*
 * Event that hands the created class bean to subscribers; the constructor stores the reference as
 * passed, without a null check.
 */
package com.fz.childmodule.mclass.data.eventbus;

import com.fz.childmodule.mclass.data.bean.FZClassBean;

/**
 * 描述：创建班级成功通知
 */

public class FZEventCreateClass {

    public FZClassBean clazz;

    /**
     * 创建班级成功通知
     *
     * @param clazz  创建的班级
     */
    public FZEventCreateClass(FZClassBean clazz) {
        this.clazz = clazz;
    }
}
