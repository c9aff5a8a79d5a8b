/*
 * One nature tag of a course, id and title, as listed in HomeCourse.album_nature.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HomeNatureBean implements Serializable{
    public String nature_id;
    public String nature_title;
}
