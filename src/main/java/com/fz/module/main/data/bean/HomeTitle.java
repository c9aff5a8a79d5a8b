/*
 * Serializable pair of a title and a time string, both set through the constructor.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HomeTitle implements Serializable {

    public HomeTitle(String title, String time) {
        this.title = title;
        this.time = time;
    }

    public String title;
    public String time;
}
