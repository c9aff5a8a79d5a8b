/*
 * Holds the two addresses used by the membership-expiry popup.
 */
package com.fz.childmodule.dubbing.course.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

/**
 * 会员过期弹窗
 */
@Keep
public class FZOverTimeModel implements IKeep {

    public String url;
    public String targetUrl;//跳转链接
}
