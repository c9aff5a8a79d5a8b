/*
 * Holds three integer counts, one per pet area named in the field notes.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HomePetDot implements Serializable {
    public int attire;//着装室
    public int msg;//消息盒子
    public int task;//每日任务
}
