/*
 * Event that hands the joined class bean to subscribers; the constructor stores the reference
 * directly, without validation.
 */
package com.fz.childmodule.mclass.data.eventbus;

import androidx.annotation.Keep;

import com.fz.childmodule.mclass.data.bean.FZClassBean;

/**
 * 描述：加入班级成功通知
 */
@Keep
public class FZEventJoinClass {

    public FZClassBean clazz;

    /**
     * 加入班级成功通知
     *
     * @param clazz  加入的班级
     */
    public FZEventJoinClass(FZClassBean clazz) {
        this.clazz = clazz;
    }
}
