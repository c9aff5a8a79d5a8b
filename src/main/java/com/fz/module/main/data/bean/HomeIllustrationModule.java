/*
 * Groups illustration items under one module name with a title and subtitle, as carried by
 * HomeFeeds.illustration.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HomeIllustrationModule implements Serializable {
    public String module;
    public String title;
    public String sub_title;
    public List<HomeIllustration> illustration;
}
