package com.fz.childmodule.vip.data.javaimpl;

/**
 * 返回生日状态
 */
public interface FZIBirthday {

    /**
     * true：当前处于生日周
     * false：非当前生日周
     */
    boolean isBirthday();
}
